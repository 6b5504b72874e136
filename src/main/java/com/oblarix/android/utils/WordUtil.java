/*
 * Reads string resources, plain or formatted, from a Resources object cached from App.getApp().
 */
package com.oblarix.android.utils;

import android.content.res.Resources;

import com.oblarix.android.base.App;

/**
 * 文字获取工具类
 */
public class WordUtil {
    private static Resources sResources;

    static {
        // Runs once when the class loads, so App.getApp() must return the application before
        // WordUtil is first used.
        sResources = App.getApp().getResources();
    }

    public static String getString(int resId) {
        return sResources.getString(resId);
    }

    public static String getString(int resId, Object... formatArgs) {
        return sResources.getString(resId, formatArgs);
    }
}
