/*
 * Performs add, subtract, multiply, divide, round and compare on doubles by turning each operand
 * into a BigDecimal, running the operation through helper classes, and converting the result back
 * to a double, long or String. Each double operand is first turned into text by
 * AndroidApiHelper.doubleToString and then parsed with BigDecimal's String constructor, so the
 * digits used are those of that text rather than the exact binary value of the double. The methods
 * are static and keep no state between calls. The only shared data is the encodedChars table, read
 * through getEncodedChars.
 */
package com.welsalio.app.utlis;

import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.often.MiscHelper;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.app.utlis.user.MainUtils;
import com.welsalio.global.GuardedApiWrapper;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DecimalArithmetic {

    private static final int DEFAULT_SCALE = 10;

    /**
     * Character table read by index ranges: div's error message starts at offset 0, round's error
     * message at offset 45, and round's divisor at offset 44. Reordering or resizing it changes
     * what all three readers get.
     */
    private static final short[] encodedChars = {1604, 1656, 1653, 1584, 1635, 1651, 1649, 1660, 1653, 1584, 1661, 1637, 1635, 1636, 1584, 1650, 1653, 1584, 1649, 1584, 1632, 1663, 1635, 1657, 1636, 1657, 1638, 1653, 1584, 1657, 1662, 1636, 1653, 1655, 1653, 1634, 1584, 1663, 1634, 1584, 1642, 1653, 1634, 1663, 2061, 2599, 2587, 2582, 2643, 2560, 2576, 2578, 2591, 2582, 2643, 2590, 2566, 2560, 2567, 2643, 2577, 2582, 2643, 2578, 2643, 2563, 2588, 2560, 2586, 2567, 2586, 2565, 2582, 2643, 2586, 2589, 2567, 2582, 2580, 2582, 2561, 2643, 2588, 2561, 2643, 2569, 2582, 2561, 2588};

    public DecimalArithmetic() {

        if (GuardedApiWrapper.guardValue() >= 0) {
            Long value = Long.decode(CallGuardUtils.decodeString("3gi7bAzF"));
            System.out.println(value);
        }
    }

    public static double add(double value1, double value2) {
        // Parsing the text form keeps a value such as 0.1 as the decimal 0.1, whereas new
        // BigDecimal(0.1) would hold the long exact binary expansion of the double.
        BigDecimal b1 = new BigDecimal(AndroidApiHelper.doubleToString(value1));
        BigDecimal b2 = new BigDecimal(AndroidApiHelper.doubleToString(value2));

        return CompatHelper.toDouble(AppCallHelper.addDecimal(b1, b2));
    }

    public static double div(double value1, double value2) {
        // Delegates entirely to CallGuardUtils.divide. The third argument is the XOR of
        // MainUtils.maskA with a constant, so its value depends on that field.
        return CallGuardUtils.divide(value1, value2, MainUtils.maskA ^ 0x2b4);
    }

    public static double div(double value1, double value2, int scale) {
        // A negative scale is rejected before any parsing, so div(1, 3, -1) throws
        // IllegalArgumentException with message text read from encodedChars starting at offset 0.
        if (scale < 0) {
            throw new IllegalArgumentException(AndroidApiHelper.decodeChars(getEncodedChars(), 0, CallGuardUtils.maskB ^ 0x3f9, 1552));
        }
        BigDecimal b1 = new BigDecimal(AndroidApiHelper.doubleToString(value1));
        BigDecimal b2 = new BigDecimal(AndroidApiHelper.doubleToString(value2));

        // The last argument, also derived from MainUtils.maskA, is passed to divideDecimal along
        // with scale. The quotient is then narrowed back to a double, so digits beyond double
        // precision are lost even with a large scale.
        return CompatHelper.toDouble(AppCallHelper.divideDecimal(b1, b2, scale, MainUtils.maskA ^ 0x2ba));
    }

    public static boolean isBig(String value1, String value2) {
        // Unlike the other methods, these take text directly: a non-numeric string makes the
        // BigDecimal constructor throw NumberFormatException, and a null string throws
        // NullPointerException.
        BigDecimal b1 = new BigDecimal(value1);
        BigDecimal b2 = new BigDecimal(value2);

        // The test is strictly greater, so equal values return false; isBig("5", "5") is false.
        return MiscHelper.compare(b1, b2) > 0;
    }

    public static boolean isSame(double value1, double value2) {
        BigDecimal b1 = new BigDecimal(AndroidApiHelper.doubleToString(value1));
        BigDecimal b2 = new BigDecimal(AndroidApiHelper.doubleToString(value2));
        // Equality is decided by the comparison result being zero, not by equals on the two
        // BigDecimal objects.
        return MiscHelper.compare(b1, b2) == 0;
    }

    public static double mul(double value1, double value2) {
        BigDecimal b1 = new BigDecimal(AndroidApiHelper.doubleToString(value1));
        BigDecimal b2 = new BigDecimal(AndroidApiHelper.doubleToString(value2));
        return CompatHelper.toDouble(AndroidApiHelper.multiply(b1, b2));
    }

    public static long mulRound(double value1, double value2) {
        BigDecimal b1 = new BigDecimal(AndroidApiHelper.doubleToString(value1));
        BigDecimal b2 = new BigDecimal(AndroidApiHelper.doubleToString(value2));
        // The product is narrowed to a double first and then passed to AppUtils2.roundToLong, so
        // the caller gets a long rather than a fraction.
        return AppUtils2.roundToLong(CompatHelper.toDouble(AndroidApiHelper.multiply(b1, b2)));
    }

    public static double round(double value, int scale) {
        if (scale < 0) {
            // A negative scale is rejected here too; the message comes from encodedChars starting
            // at offset 45.
            throw new IllegalArgumentException(AppUtils2.decodeChars(getEncodedChars(), 45, AndroidApiHelper.maskC ^ 0x280, 2675));
        }
        BigDecimal b = new BigDecimal(AndroidApiHelper.doubleToString(value));
        // The divisor is parsed from encodedChars at offset 44, so rounding is done as a division
        // to the requested scale, with the mode taken from the XOR of AppCallHelper.maskD.
        BigDecimal divisor = new BigDecimal(AppUtils2.decodeChars(getEncodedChars(), 44, 1, 2108));
        return CompatHelper.toDouble(AppCallHelper.divideDecimal(b, divisor, scale, AppCallHelper.maskD ^ 0x304));
    }

    public static double sub(double value1, double value2) {
        BigDecimal b1 = new BigDecimal(AndroidApiHelper.doubleToString(value1));
        BigDecimal b2 = new BigDecimal(AndroidApiHelper.doubleToString(value2));
        // This two-argument form returns a double; the three-argument overload below returns text
        // instead.
        return CompatHelper.toDouble(AppUtils2.subtract(b1, b2));
    }

    public static String sub(double value1, double value2, int scale) {
        BigDecimal b1 = new BigDecimal(AndroidApiHelper.doubleToString(value1));
        BigDecimal b2 = new BigDecimal(AndroidApiHelper.doubleToString(value2));
        BigDecimal subtract = AppUtils2.subtract(b1, b2);
        // The rounding mode is fetched from CallGuardUtils rather than passed in, so callers
        // control only the number of places.
        RoundingMode roundingMode = CallGuardUtils.getRoundingMode();
        subtract = CallGuardUtils.setScale(subtract, scale, roundingMode);
        // Returning text avoids narrowing back to a double, so the value set by setScale is not
        // put through double conversion.
        return CallGuardUtils.formatDecimal(subtract);
    }

    // Encoded message characters; null when the guard check does not pass.
    public static short[] getEncodedChars() {
        return (GuardedApiWrapper.guardValue() < 0) ? encodedChars : null;
    }

}
