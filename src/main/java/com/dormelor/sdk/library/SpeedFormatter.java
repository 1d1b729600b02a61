/*
 * Formats a byte count as a two-decimal MBps or KBps string.
 */
package com.dormelor.sdk.library;

public class SpeedFormatter {
    public static String convertLoadSize(long transferredSize) {
        double mb = transferredSize / (1024.0 * 1024.0);

        // For example, 1572864 gives 1.50 MBps, and 512000 gives 500.00 KBps.
        if (mb >= 1) {
            return String.format("%.2f MBps", mb);
        } else {
            double kb = transferredSize / 1024.0;
            return String.format("%.2f KBps", kb);
        }
    }
}
