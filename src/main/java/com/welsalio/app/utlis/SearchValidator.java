/*
 * Classifies user-entered text for search by comparing the input, through containment or a
 * regular-expression match, with a piece of text decoded from a slice of encodedSearchValues. The
 * table and the containment helper sit behind guard checks, so getEncodedSearchValues and
 * containsSafe fall back to null and false when those checks fail. decodeValue returns null while
 * GuardedApiWrapper.checkFlag() is non-negative.
 */
package com.welsalio.app.utlis;

import com.welsalio.app.dkplayer.app.AppStateGate;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.often.MiscHelper;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.user.MainUtils;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.app.view.ViewActionHelper;
import com.welsalio.global.GuardedApiWrapper;

public class SearchValidator {

    private static final short[] encodedSearchValues = {2564, 2563, 2645, 2595, 2563, 2646, 2562, 2532, 2528, 2530, 2466, 2494, 2494, 2490, 2544, 2533, 2533, 2486, 2466, 2494, 2494, 2490, 2489, 2544, 2533, 2533, 2486, 2532, 2473, 2469, 2471, 2486, 2532, 2473, 2468, 2531, 2532, 2528, 1626, 1631, 1588, 1577, 1597, 1625, 1582, 873, 891, 876, 775, 794, 782, 854, 794, 845, 886, 794, 877, 874, 844, 768, 842, 3134, 3130, 3128, 3192, 3172, 3172, 3168, 3114, 3135, 3135, 3180, 3192, 3172, 3172, 3168, 3171, 3114, 3135, 3135, 3180, 3134, 3187, 3199, 3197, 3180, 3134, 3187, 3198, 3129, 3134, 3130};

    public SearchValidator() {
        if (MainUtils.checkState() >= 0) {
            Long l1 = Long.valueOf(MiscHelper.convertText("NcAeJeWs6oXFn"));
            System.out.println(l1);
        }
    }

    /**
     * Decodes data with text decoded from the block at offset 0 plus AppUtils2.getDecodeKey(), and
     * is reached only through decodeValue.
     */
    private static String decode(String data) {
        return MiscHelper.decodeWith(data, AppStateGate.decodeValue(getEncodedSearchValues(), 0, AppStateGate.STEP_D ^ 0xfffffd62, 2655), AppUtils2.getDecodeKey());
    }

    /**
     * Passes its arguments to containsText in reverse order, so containsSafe(a, b) ends up as
     * containsText(b, a).
     */
    private static boolean contains(String str, String substr) {
        return AppUtils2.containsText(substr, str);
    }

    /**
     * The input is decoded first and then checked against the text at offset 7; when decodeValue
     * returns null, that null is the operand passed on to containsSafe.
     */
    public static boolean checkSearch(String str) {
        String decode = decodeValue(str);
        return containsSafe(GuardedApiWrapper.decodeName(getEncodedSearchValues(), 7, CompatHelper.STEP_F ^ 0x391, 2506), decode);
    }

    // True when the text does not contain the decoded marker.
    public static boolean isCollectionSplicing(String str) {
        if (str == null) return false;
        return !AppUtils2.containsText(str,
                CallGuardUtils.decodeField(getEncodedSearchValues(), 38, ViewActionHelper.STEP_E ^ 0xffffff1b, 1540));
    }

    // The decoded text is the pattern a whole code matches.
    public static boolean isInvitationCode(String searchKry) {
        return AppUtils2.matchesRegex(searchKry, AppUtils2.decodeName(getEncodedSearchValues(), 45, GuardedApiWrapper.STEP_E ^ 0xdb, 823));
    }

    /**
     * Three rules apply in order: null or equal to the decode key gives false, more than 8
     * characters gives false, and otherwise the result is true unless the text at offset 61 is
     * found. For example, a 9-character query is rejected before any table access, and while
     * containsSafe's guard returns false, every shorter non-key query passes.
     */
    public static boolean isSearch(String query) {
        if (query == null || GuardedApiWrapper.isEqual(AppUtils2.getDecodeKey(), query)) return false;
        if (GuardedApiWrapper.length(query) > 8) return false;
        return !containsSafe(AppUtils2.decodeName(getEncodedSearchValues(), 61, CallGuardUtils.STEP_G ^ 0x3ca, 3088), query);
    }

    /**
     * obj is cast to String, so a non-String argument throws ClassCastException once the guard
     * lets decoding proceed.
     */
    public static String decodeValue(Object obj) {
        if (GuardedApiWrapper.checkFlag() >= 0) {
            return null;
        }
        return decode((String) obj);
    }

    // Returns the encoded table only while the guard check allows it.
    public static short[] getEncodedSearchValues() {
        if (CallGuardUtils.debugLevel() > 0) {
            return encodedSearchValues;
        }
        return null;
    }

    /**
     * Returns false whenever AndroidApiHelper.debugLevel() is zero or less, whatever the
     * arguments; otherwise both arguments are cast to String.
     */
    public static boolean containsSafe(Object obj, Object obj2) {
        if (AndroidApiHelper.debugLevel() > 0) {
            return contains((String) obj, (String) obj2);
        }
        return false;
    }
}
