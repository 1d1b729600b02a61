/*
 * Formats and parses times through eight static SimpleDateFormat instances, and turns clock
 * strings and timestamps into millisecond counts, day counts and display text. The format patterns
 * are sliced out of one shared short array when the class loads. The same array also supplies the
 * conversionDay results, separators and suffixes, each read by offset. Public methods never read
 * the format fields directly. Each field getter returns its field only when a helper flag check
 * passes, and otherwise returns null, and that check runs again on every call.
 */
package com.welsalio.app.utlis.user;

import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.dkplayer.app.AppStateGate;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.often.MiscHelper;
import com.welsalio.app.view.ViewActionHelper;
import com.welsalio.global.GuardedApiWrapper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    /**
     * Every pattern, conversionDay result, separator and suffix here is a slice of this array,
     * chosen by start offset and read through getEncodedText. The patterns use offsets 0, 10, 26,
     * 45, 50 and 55, conversionDay uses 66 to 72, and single pieces use 73 and 75 to 78, so the
     * entries must stay at those positions.
     */
    private static final short[] encodedText = {675, 675, 675, 675, 759, 663, 663, 759, 702, 702, 475, 475, 475, 475, 399,
            495, 495, 399, 454, 454, 386, 490, 490, 408, 463, 463, 1444, 1444, 1444, 1444, 1520, 1424, 1424, 1520, 1465,
            1465, 1533, 1429, 1429, 1511, 1456, 1456, 1511, 1454, 1454, 1344, 1344, 1330, 1381, 1381, 2129, 2129, 2097,
            2168, 2168, 2051, 2051, 2147, 2090, 2090, 2158, 2054, 2054, 2164, 2083, 2083, 26254, 22799, 19689, 21769,
            18913, 19870, 18529, 23421, 20505, 1392, 424, 1497, 2576};

    private static DateFormat dateParser;

    private static SimpleDateFormat secondFormat;
    private static SimpleDateFormat minuteFormat;
    private static SimpleDateFormat monthFormat;

    private static SimpleDateFormat timeFormat;

    private static SimpleDateFormat millisecondFormat;


    private static SimpleDateFormat roomCreateFormat;

    private static SimpleDateFormat chatSendFormat;

    static {
        // The array field is declared before this block, so it is already initialized when
        // getEncodedText reads it here. If that getter's guard fails, the slice calls receive null
        // instead of the array.
        String timePattern = AppUtils2.decodeText(getEncodedText(), 0, MainUtils.keyA ^ 0x2b4, 730);
        String secondPattern = AppCallHelper.decodeText(getEncodedText(), 10, ViewActionHelper.maskB ^ 0xffffff0c, 418);
        String millisecondPattern = MainUtils.decodeText(getEncodedText(), 26, AndroidApiHelper.maskC ^ 0x2bf, 1501);
        String monthPattern = AndroidApiHelper.decodeText(getEncodedText(), 50, MainUtils.keyA ^ 0x2bb, 2076);
        String roomCreatePattern = AppCallHelper.decodeText(getEncodedText(), 55, AndroidApiHelper.maskC ^ 0x2a7, 2126);
        String minutePattern = AppUtils2.decodeText(getEncodedText(), 45, MiscHelper.maskD ^ 0x3b4, 1288);
        // One pattern feeds two separate instances: dateParser and timeFormat share one, and
        // minuteFormat and chatSendFormat share another. The one-argument constructor takes its
        // symbols from the default locale.
        dateParser = new SimpleDateFormat(timePattern);
        timeFormat = new SimpleDateFormat(timePattern);
        secondFormat = new SimpleDateFormat(secondPattern);
        millisecondFormat = new SimpleDateFormat(millisecondPattern);
        minuteFormat = new SimpleDateFormat(minutePattern);
        monthFormat = new SimpleDateFormat(monthPattern);
        roomCreateFormat = new SimpleDateFormat(roomCreatePattern);
        chatSendFormat = new SimpleDateFormat(minutePattern);
    }

    public DateUtils() {
        if (ViewActionHelper.flagB() <= 0) {
            long value = Long.parseLong(MainUtils.decodeString("hcH3QTe"));
            System.out.println(value);
        }
    }

    // 分钟按 60000 毫秒换算，再加上秒部分
    private static int timeDifference(String minutes, String seconds) {
        // Both strings go through the same parse-and-convert chain. Subtracting the negated minute
        // term adds it, so the result is seconds times (AppUtils2.maskE ^ 0x24f), plus 60000 per
        // minute, plus (MiscHelper.maskD ^ 0x3b1). For a minute value of 2 the minute part is
        // 120000. The int product overflows once the minute value passes 35791.
        int minuteValue = ViewActionHelper.toInt(CompatHelper.toIntValue(AndroidApiHelper.parseValue(minutes)));
        int mask = MiscHelper.maskD;
        return ViewActionHelper.toInt(CompatHelper.toIntValue(AndroidApiHelper.parseValue(seconds)))
                * (AppUtils2.maskE ^ 0x24f) - (0 - (0xEA60 * minuteValue + (mask ^ 0x3b1)));
    }

    public static String conversionDay(int day) {
        String result;
        // Values 1 to 7 each read a one-element slice, with the offset falling as the value rises:
        // 1 reads 72 and 7 reads 66. Any other value, including 0 and negatives, gets
        // AppUtils2.emptyString().
        switch (day) {
            case 1:
                result = AppCallHelper.decodeText(getEncodedText(), 72, 1, 1633);
                break;
            case 2:
                result = CompatHelper.decodeText(getEncodedText(), 71, 1, 786);
                break;
            case 3:
                result = AppStateGate.decodeText(getEncodedText(), 70, 1, 2024);
                break;
            case 4:
                result = AppCallHelper.decodeText(getEncodedText(), 69, 1, 978);
                break;
            case 5:
                result = AppCallHelper.decodeText(getEncodedText(), 68, 1, 637);
                break;
            case 6:
                result = AppStateGate.decodeText(getEncodedText(), 67, 1, 2146);
                break;
            case 7:
                result = MainUtils.decodeText(getEncodedText(), 66, 1, 875);
                break;
            default:
                result = AppUtils2.emptyString();
        }

        return result;
    }

    public static String getChatSendTime() {
        return AndroidApiHelper.formatWith(getChatSendFormat(), CompatHelper.boxLong(CallGuardUtils.dateToLong(new Date())));
    }

    public static String getDateTime() {
        // timeFormat shares its pattern with dateParser, so this output has the layout that
        // getDifferTime parses.
        return MiscHelper.formatDate(getTimeFormat(), new Date());
    }

    public static long getDifferTime(String start, String end) {
        long difference = 0L;

        try {
            Date startDate = CallGuardUtils.parseDate(getDateParser(), start);
            Date endDate = CallGuardUtils.parseDate(getDateParser(), end);
            Long startMillis = CompatHelper.boxLong(CallGuardUtils.dateToLong(startDate));
            Long endMillis = CompatHelper.boxLong(CallGuardUtils.dateToLong(endDate));
            // The -10 and +10 cancel, leaving end minus start in milliseconds. The four divisions
            // then divide by 86,400,000 in total, giving whole days truncated toward zero. For
            // example, a 36-hour gap of 129,600,000 becomes 5,400,000, then 90,000, then 1,500,
            // and finally 1. An end before the start gives a negative count.
            difference = MainUtils.unboxLong(endMillis) - 10L - MainUtils.unboxLong(startMillis) + 10L;
            difference /= 24L;
            difference /= 60L;
            difference /= 60L;
            difference /= 1000L;
        } catch (ParseException e) {
            // If either string fails to parse, the error is printed and 0 is returned, the same
            // result that a gap shorter than one day gives.
            MiscHelper.printError(e);
        }

        return difference;
    }

    public static String getMinute(long time) {
        // The time is epoch milliseconds, boxed and handed to the shared formatWith helper.
        // minuteFormat uses the same pattern as chatSendFormat, so this matches getChatSendTime's
        // layout.
        return AndroidApiHelper.formatWith(getMinuteFormat(), CompatHelper.boxLong(time));
    }

    public static String getMonth(long time) {
        return AndroidApiHelper.formatWith(getMonthFormat(), CompatHelper.boxLong(time));
    }

    public static String getRoomCreateTime(long time) {
        return AndroidApiHelper.formatWith(getRoomCreateFormat(), CompatHelper.boxLong(time));
    }

    public static String getString(long value) {
        String result;
        // The range checks run in order and the first match wins, so a value accepted by
        // isLongRange never reaches the later branches. Values matched by no check go to
        // formatDuration.
        if (MiscHelper.isLongRange(value)) {
            result = CallGuardUtils.formatPlain(value);
        } else if (ViewActionHelper.isRange(value)) {
            // This branch builds its text from longToPart(value) combined with
            // CompatHelper.digitCount(), then appends the offset-73 slice as a suffix.
            StringBuilder builder = new StringBuilder();
            long part = AppUtils2.longToPart(value);
            String combined = AppUtils2.combineParts(part, CompatHelper.digitCount());
            CallGuardUtils.appendPart(builder, combined);
            String suffix = AppCallHelper.decodeText(getEncodedText(), 73, GuardedApiWrapper.maskG ^ 0xc9, 596);
            AppCallHelper.appendTo(builder, suffix);
            result = MiscHelper.toStringOf(builder);
        } else if (MainUtils.isSmallRange(value)) {
            result = GuardedApiWrapper.formatLong(value);
        } else {
            result = AppCallHelper.formatDuration(value);
        }

        return result;
    }

    public static String getTime(long time) {
        return AndroidApiHelper.formatWith(getTimeFormat(), CompatHelper.boxLong(time));
    }

    public static String getTimeMillisecond(long time) {
        return AndroidApiHelper.formatWith(getMillisecondFormat(), CompatHelper.boxLong(time));
    }

    public static String getTimeSecond(long time) {
        return AndroidApiHelper.formatWith(getSecondFormat(), CompatHelper.boxLong(time));
    }

    public static boolean isDifferMinute(int minute, long time, long currentTime) {
        // The -24 and +24 cancel, so this is true when at least minute minutes separate time from
        // currentTime. For minute 5, currentTime 1,000,000 and time 700,000, the test is 700,000
        // >= 700,000, which is true. minute * 60000 is computed in int before widening, so it
        // overflows for minute above 35791.
        return currentTime - 24L - minute * 60000 + 24L >= time;
    }

    public static boolean isSameDate(long date1, long date2) {
        Calendar cal1 = AndroidApiHelper.newCalendar();
        CallGuardUtils.setTime(cal1, date1);

        Calendar cal2 = AndroidApiHelper.newCalendar();
        CallGuardUtils.setTime(cal2, date2);
        int mask = ViewActionHelper.maskB;
        // Field 1 is Calendar.YEAR. The later fields come from mask expressions, and through &&
        // each comparison runs only when every earlier field matched.
        boolean isSameYear = ViewActionHelper.getField(cal1, 1) == ViewActionHelper.getField(cal2, 1);
        boolean isSameMonth = isSameYear && ViewActionHelper.getField(cal1, mask ^ 0xffffff1e) == ViewActionHelper.getField(cal2, mask ^ 0xffffff1e);
        int field = AppCallHelper.maskF ^ 0x305;
        return isSameMonth && ViewActionHelper.getField(cal1, field) == ViewActionHelper.getField(cal2, field);
    }

    public static String removeLeadingZero(String time) {
        String separator = GuardedApiWrapper.decodeText(getEncodedText(), 75, 1, 1373);
        // Fewer than two parts make array[1] throw ArrayIndexOutOfBoundsException. Parts after the
        // second are dropped from the rebuilt string.
        String[] array = CallGuardUtils.split(time, separator);
        String min = array[0];
        String sec = array[1];
        String prefix = CompatHelper.decodeText(getEncodedText(), 76, 1, 408);
        // A part loses its first character only when it equals the offset-76 slice as a whole, not
        // when it merely starts with it. The separator from offset 75 is put back between the two
        // parts.
        min = MainUtils.equalsText(min, prefix) ? AndroidApiHelper.substringFrom(min, 1) : min;
        sec = MainUtils.equalsText(sec, prefix) ? AndroidApiHelper.substringFrom(sec, 1) : sec;
        StringBuilder builder = new StringBuilder();
        AppCallHelper.appendTo(builder, min);
        AppCallHelper.appendTo(builder, separator);
        AppCallHelper.appendTo(builder, sec);
        return MiscHelper.toStringOf(builder);
    }

    public static int schedule(String timeStr) {
        // null, the empty string and the offset-77 slice all return 0 before any split. Split
        // results with other than two or three parts also fall through to 0.
        if (timeStr == null || GuardedApiWrapper.isSameText(AppUtils2.emptyString(), timeStr) || GuardedApiWrapper.isSameText(AppUtils2.decodeText(getEncodedText(), 77, 1, 1513), timeStr)) {
            return 0;
        }

        String separator = AppUtils2.decodeText(getEncodedText(), 78, 1, 2602);
        String[] timeArray = CallGuardUtils.split(timeStr, separator);

        switch (timeArray.length) {
            case 2:
                // 分、秒
                return guardedTimeDifference(timeArray[0], timeArray[1]);
            // Three parts are read as hours, minutes and seconds. The +28 and -28 cancel, and the
            // first part adds 3,600,000 per hour, so a value of 2 adds 7,200,000. The int product
            // overflows once the hour value passes 596.
            case 3:
                // 时、分、秒
                return guardedTimeDifference(timeArray[1], timeArray[2]) + 28
                        + ViewActionHelper.toInt(CompatHelper.toIntValue(AndroidApiHelper.parseValue(timeArray[0]))) * 3600000 - 28;
        }

        return 0;
    }

    /**
     * 如果是两位且首位为零就去掉 用来美化
     * 比如 01 == 1
     *
     * @param time 时间
     * @return 去掉之后的字符串
     */
    public static String truncationFirst(String time) {
        // Only strings of exactly two characters can change, so "0" and "007" come back as given.
        if (GuardedApiWrapper.lengthOf(time) == 2 && '0' == CallGuardUtils.charAt(time, 0)) {
            return AndroidApiHelper.substringFrom(time, 1);
        }

        return time;
    }

    public static SimpleDateFormat getRoomCreateFormat() {
        SimpleDateFormat result = null;
        // When AndroidApiHelper.flagG() is negative, this returns null and that null reaches
        // getRoomCreateTime's formatting call.
        if (AndroidApiHelper.flagG() >= 0) {
            result = roomCreateFormat;
        }

        return result;
    }

    public static SimpleDateFormat getMonthFormat() {
        SimpleDateFormat result = null;
        // This getter and getEncodedText pass only on a negative guardFlagA(), unlike the other
        // getters, which accept zero on one side.
        if (AppUtils2.guardFlagA() < 0) {
            result = monthFormat;
        }

        return result;
    }

    public static short[] getEncodedText() {
        short[] result = null;
        // The static initializer and every slice lookup call this, so a non-negative guardFlagA()
        // gives all of them null instead of the array.
        if (AppUtils2.guardFlagA() < 0) {
            result = encodedText;
        }

        return result;
    }

    public static SimpleDateFormat getMillisecondFormat() {
        SimpleDateFormat result = null;
        if (GuardedApiWrapper.flagH() <= 0) {
            result = millisecondFormat;
        }

        return result;
    }

    public static int guardedTimeDifference(Object minutes, Object seconds) {
        int result = 0;
        // Both arguments are cast to String, so any other type throws ClassCastException. A
        // negative flagG() skips the calculation and yields 0, which schedule adds into its
        // result.
        if (AndroidApiHelper.flagG() >= 0) {
            result = timeDifference((String) minutes, (String) seconds);
        }

        return result;
    }

    public static SimpleDateFormat getChatSendFormat() {
        SimpleDateFormat result = null;
        if (GuardedApiWrapper.flagH() <= 0) {
            result = chatSendFormat;
        }

        return result;
    }

    public static DateFormat getDateParser() {
        DateFormat result = null;
        // getDifferTime calls this once per string, so the flag is checked before each parse.
        if (MiscHelper.dateParserFlag() <= 0) {
            result = dateParser;
        }

        return result;
    }

    public static SimpleDateFormat getSecondFormat() {
        SimpleDateFormat result = null;
        if (AppStateGate.flagI() <= 0) {
            result = secondFormat;
        }

        return result;
    }

    public static SimpleDateFormat getMinuteFormat() {
        SimpleDateFormat result = null;
        // This getter requires a strictly positive flagG(), while getTimeFormat and
        // getRoomCreateFormat also accept zero.
        if (AndroidApiHelper.flagG() > 0) {
            result = minuteFormat;
        }

        return result;
    }

    public static SimpleDateFormat getTimeFormat() {
        SimpleDateFormat result = null;
        if (AndroidApiHelper.flagG() >= 0) {
            result = timeFormat;
        }

        return result;
    }
}
