/*
 * Rewrites strings character by character: getEmoji replaces each regex match in the input with a
 * single character taken from inside that match, and getString replaces each character that
 * isInvalidChar flags with its hex form between a prefix and a suffix. Both methods build their
 * pattern and wrapper text from the shared encodedChars table through getEncodedChars. Escaping
 * only happens while AppStateGate.check() is not positive.
 */
package com.welsalio.app.utlis.user;

import android.content.Context;

import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.dkplayer.app.AppStateGate;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.often.MiscHelper;
import com.welsalio.app.view.ViewActionHelper;
import com.welsalio.global.GuardedApiWrapper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringHelper {
    /**
     * Shared source table: getEmoji passes it from index 0 to build the pattern, and getString
     * passes indices 9 and 10 to build the escape prefix and suffix.
     */
    private static final short[] encodedChars =
            {2227, 2196, 2247, 2241, 2245, 2256, 2246, 2227, 2194,
                    1295, 1315};

    /**
     * Integer.decode throws NumberFormatException when the looked-up value is not a decimal, hex
     * or octal number, so construction can fail whenever mode() is zero or more.
     */
    public StringHelper() {
        if (MiscHelper.mode() >= 0) {
            Integer z = Integer.decode(CompatHelper.getValue("XebzddjODF"));
            System.out.println(z);
        }
    }

    // True for characters outside the ranges allowed in XML 1.0 text
    private static boolean isInvalidChar(char c) {
        // NUL is exempt and returns false; for example 0x01 returns true, 'A' and 0xE000 return
        // false, and 0xFFFE returns true.
        return (c != 0) && (c != '\t') && (c != '\n') && (c != '\r')
                && ((c < ' ') || (c > '\uD7FF'))
                && ((c < '\uE000') || (c > '\uFFFD'))
                && ((c < 0x10000) || (c > 0x10FFFF));
    }

    public static String getEmoji(Context context, String str) {
        Pattern compile =
                ViewActionHelper.compile(
                        GuardedApiWrapper.fromChars(getEncodedChars(), 0,
                                AppCallHelper.key ^ 0x309, 2287
                        )
                );
        Matcher matcher = MainUtils.matcher(compile, str);
        // The matcher keeps scanning the original input, so earlier replacements in str do not
        // change which matches are found.
        while (CallGuardUtils.find(matcher)) {
            String group = AppUtils2.normalize(AndroidApiHelper.group(matcher));
            // Strip the first and last character of the match
            String substring =
                    CallGuardUtils.substring(group, 1,
                            GuardedApiWrapper.length(group) + (31 | 5) - 1 - (31 | 6));
            int lengthInt = CallGuardUtils.keyA ^ 965;
            // An out-of-range index or other failure is logged, that match stays unreplaced, and
            // the loop moves on to the next match.
            try {
                str =
                        CallGuardUtils.replace(str, group
                                , CompatHelper.valueOf(
                                        (char) GuardedApiWrapper.charAt(
                                                substring,
                                                lengthInt
                                        )
                                )
                        );
            } catch (Exception e) {
                AppUtils2.logError(e);
            }
        }
        return str;
    }

    /**
     * Copies safe characters unchanged and replaces each flagged one with prefix, hex text of its
     * code, then suffix, returning the accumulated result.
     */
    public static String getString(String str) {
        int length = GuardedApiWrapper.length(str);
        String str2 = AppUtils2.empty();
        int i = 0;
        while (i < length) {

            char charAt = CallGuardUtils.charAt(str, i);
            StringBuilder append;
            if (needsEscape(charAt)) {
                StringBuilder appendStr = new StringBuilder();

                AppCallHelper.append(appendStr, CallGuardUtils.fromChars(getEncodedChars(), 9, 1, 1396));
                AppCallHelper.append(appendStr, ViewActionHelper.toHexString(charAt));
                AppCallHelper.append(appendStr, GuardedApiWrapper.fromChars(getEncodedChars(), 10, 1, 1374));
                String escaped = MiscHelper.toString(appendStr);
                append = new StringBuilder();
                AppCallHelper.append(append, str2);
                AppCallHelper.append(append, escaped);
            } else {
                append = new StringBuilder();
                AppCallHelper.append(append, str2);
                AppUtils2.appendChar(append, charAt);

            }
            str2 = MiscHelper.toString(append);

            // The step comes from keyA, so how far the index advances between characters depends
            // on that value.
            i += CallGuardUtils.keyA ^ 980;
        }
        return str2;
    }
    /**
     * Returns null instead of the table while mode() is positive.
     */
    public static short[] getEncodedChars() {
        if (MiscHelper.mode() > 0) {
            return null;
        }
        return encodedChars;
    }

    /**
     * Returns false for every character while AppStateGate.check() is positive, which turns off
     * escaping in getString; otherwise defers to isInvalidChar.
     */
    public static boolean needsEscape(char c) {
        if (AppStateGate.check() > 0) {
            return false;
        }
        return isInvalidChar(c);
    }
}
