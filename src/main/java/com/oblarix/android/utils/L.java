/*
 * Wraps android.util.Log for verbose and error output, joining any number of message parts before
 * logging them under the given tag.
 */
package com.oblarix.android.utils;

import android.util.Log;

/**
 * Log wrapper used by API. The message parts are joined with " ".
 */
public class L {

    private static String join(String... msgs) {
        StringBuilder builder = new StringBuilder();
        for (String msg : msgs) {
            // A space goes in only between parts, so ("a", "b") logs "a b", and a null part shows
            // as "null".
            if (builder.length() > 0) {
                builder.append(" ");
            }
            builder.append(msg);
        }
        return builder.toString();
    }

    public static void v(String tag, String... msgs) {
        Log.v(tag, join(msgs));
    }

    public static void e(String tag, String... msgs) {
        Log.e(tag, join(msgs));
    }

    public static void e(String tag, Exception e) {
        Log.e(tag, e.toString(), e);
    }
}
