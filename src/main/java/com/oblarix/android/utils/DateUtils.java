package com.oblarix.android.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    /**
     * Seconds since the epoch as "yyyy-MM-dd HH:mm".
     */
    public static String timeStampToStr(int seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(seconds * 1000L));
    }

    /**
     * Milliseconds since the epoch as "yyyy-MM-dd".
     */
    public static String timeStampToStr2(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    public static String getTimeYMD(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }
}
