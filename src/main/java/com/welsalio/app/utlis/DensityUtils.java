/*
 * Converts sizes between dp, sp and pixels. It multiplies or divides by a scale factor read from
 * the context's display metrics. Each method adds 0.5 before the int cast, so positive results
 * round half up.
 */
package com.welsalio.app.utlis;

import android.content.Context;

import com.welsalio.app.dkplayer.app.AppStateGate;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.often.MiscHelper;
import com.welsalio.app.utlis.user.MainUtils;

/* 描述：单位转换工具类 */
public class DensityUtils {
    /**
     * Only when CallGuardUtils.getCheckValue() is zero or less does construction decode a string,
     * parse it with Integer.decode and print it. A parse failure would throw out of the
     * constructor.
     */
    public DensityUtils() {
        if (CallGuardUtils.getCheckValue() <= 0) {
            Integer integer = Integer.decode(AppStateGate.decodeText("q8r"));
            System.out.println(integer);
        }
    }

    /* 根据手机的分辨率对dp的单位转换为px(像素) */
    public static int dp2px(Context context, float f2) {
        // The −29 and +29 cancel, leaving f2 × density + 0.5 truncated. For example, 10 dp at
        // density 2.75 gives 28.0 → 28.
        return (int) (f2 * MainUtils.getDensity(MiscHelper.getDisplayMetrics(MiscHelper.getResources(context))) - 29.0f + 0.5f + 29.0f);
    }

    /* 根据手机的分辨率对px(像素)的单位转换为dp    */
    public static int px2dp(Context context, float f2) {
        // Subtracting −0.5 adds 0.5, so 100 px at density 3 gives 33.83 → 33.
        return (int) (((f2 / MainUtils.getDensity(MiscHelper.getDisplayMetrics(MiscHelper.getResources(context))))) - (-0.5f));
    }

    /* 根据手机的分辨率对px的单位转换为sp */
    public static int px2sp(Context context, float f2) {
        return (int) (((f2 / CompatHelper.getScaledDensity(MiscHelper.getDisplayMetrics(MiscHelper.getResources(context))))) - (-0.5f));
    }

    /* 根据手机的分辨率对sp的单位转换为px */
    public static int sp2px(Context context, float f2) {
        // The nested negations reduce to f2 × scaledDensity + 0.5, the same rounding as dp2px.
        return (int) (0.0f - (((0.0f - (f2 * CompatHelper.getScaledDensity(MiscHelper.getDisplayMetrics(MiscHelper.getResources(context))))) - 0.5f)));
    }
}
