package com.welsalio.app.utlis.user;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The current date and time as text.
 */
public class DateTimeUtils {

    public static String getDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }
}
