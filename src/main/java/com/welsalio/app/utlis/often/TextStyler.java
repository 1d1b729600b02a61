/*
 * Restyles a TextView by one int style code, setting text colour, text size and, for most styles,
 * typeface. STYLE_NONE is handled first and returns early. The other styles share a colour string
 * decoded from encodedData at index 0, which STYLE_DEFAULT and STYLE_EMPHASIS parse, while
 * STYLE_HIGHLIGHT uses black. A style value outside -1 to 2 still decodes the colour string but
 * changes nothing on the view.
 */
package com.welsalio.app.utlis.often;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.app.utlis.user.MainUtils;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.app.view.ViewActionHelper;

/**
 * 文本样式修订器。
 */
public class TextStyler {
    /**
     * 样式：无
     */
    public final static int STYLE_NONE = -1;
    /**
     * The codes run consecutively from STYLE_NONE at -1 up to STYLE_EMPHASIS at 2, and reviseText
     * compares against each one by equality.
     */
    public final static int STYLE_DEFAULT = 0;
    public final static int STYLE_HIGHLIGHT = 1;
    public final static int STYLE_EMPHASIS = 2;

    // 编码后的字符串数据
    private static final short[] encodedData = new short[]{
            1463, 1442, 1446, 1442, 1446, 1442, 1446
    };

    public TextStyler() {
        if (AppUtils2.getGuardValue() >= 0) {
            int parseInt = Integer.parseInt(MiscHelper.decodeString("ES1EMhcfTlkJfjpcuqAh5MpANRkp"));
            System.out.println(parseInt);
        }
    }

    /**
     * 根据样式,修订文本.
     *
     * @param textView 操作对象
     * @param style    样式
     */
    public static void reviseText(TextView textView, int style) {
        // STYLE_NONE gives black, size 20 and bold, and it is checked before decoding so it never
        // needs encodedData.
        if (style == STYLE_NONE) {
            AppUtils2.setViewColor(textView, Color.BLACK);
            MainUtils.setTextSize(textView, 20.0f);
            ViewActionHelper.setTypeface(textView, CompatHelper.getTypeface(Typeface.BOLD));
            return;
        }

        // 解码颜色字符串
        String number = AndroidApiHelper.decodeShortsAt(getEncodedData(), 0, ViewActionHelper.XOR_KEY_A ^ 0xffffff1b, 1428);
        if (style == STYLE_DEFAULT) {
            AppUtils2.setViewColor(textView, MainUtils.parseColor(number));
            MainUtils.setTextSize(textView, 20.0f);
            ViewActionHelper.setTypeface(textView, CompatHelper.getTypeface(Typeface.NORMAL));
        } else if (style == STYLE_HIGHLIGHT) {
            AppUtils2.setViewColor(textView, Color.BLACK);
            MainUtils.setTextSize(textView, 22.0f);
        } else if (style == STYLE_EMPHASIS) {
            AppUtils2.setViewColor(textView, MainUtils.parseColor(number));
            MainUtils.setTextSize(textView, 20.0f);
            ViewActionHelper.setTypeface(textView, CompatHelper.getTypeface(Typeface.BOLD));
        }
    }

    // 获取编码数据
    public static short[] getEncodedData() {
        // Returns null when MiscHelper.getCheckResult() is positive, and reviseText passes this
        // straight to the decoder.
        if (MiscHelper.getCheckResult() <= 0) {
            return encodedData;
        }
        return null;
    }
}
