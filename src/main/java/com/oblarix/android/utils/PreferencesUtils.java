/*
 * Stores string settings in one private SharedPreferences file named "app_config". Every method
 * opens that same file with MODE_PRIVATE, so reads see earlier writes and other apps cannot read
 * the file.
 */
package com.oblarix.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.oblarix.android.base.App;

/**
 * SharedPreferences wrapper. The one-argument forms use the application context. A missing key
 * reads as "".
 */
public class PreferencesUtils {

    private static final String PREFERENCE_NAME = "app_config";

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return getString(App.mContext, key, "");
    }

    public static String getString(Context context, String key, String defaultValue) {
        return getPrefs(context).getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        // apply() writes to disk in the background, but the new value is visible to getString at
        // once.
        getPrefs(App.mContext).edit().putString(key, value).apply();
    }

    /**
     * Removes every stored value (logout).
     */
    public static void clear(Context context) {
        getPrefs(context).edit().clear().apply();
    }
}
