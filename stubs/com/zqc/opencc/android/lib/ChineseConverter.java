// Stand-in for opencc-android's ChineseConverter: no OpenCC dictionaries here, so the text is returned unconverted.
package com.zqc.opencc.android.lib;

import android.content.Context;

public class ChineseConverter {
    public static String convert(String text, ConversionType type, Context context) {
        return text;
    }
}
