// Stand-in for opencc-android's ConversionType (com.zqc.opencc.android.lib): the conversion direction.
package com.zqc.opencc.android.lib;

public enum ConversionType {
    T2S
}
