/*
 * Reads the current display width in pixels from the context's resources.
 */
package com.oblarix.android.utils;

import android.content.Context;

public class ScreenUtils {

    /**
     * 屏幕宽度 px
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
