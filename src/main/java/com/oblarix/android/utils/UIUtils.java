/*
 * Static helpers that reach app resources, colors, strings and display metrics through
 * App.getApp(), plus dp, px and sp conversions and a toast wrapper.
 */
package com.oblarix.android.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

import com.oblarix.android.base.App;

public class UIUtils {

    private static Context mContext;

    public static void initContext(Context context) {

        mContext = context;
    }


    /**
     * 描述:showToast
     *
     * @param mgs showToast 的内容
     */
    public static void runOnUIToast(String mgs) {
        ToastUtil.show(mgs);
    }

    /**
     * 描述:得到全局context
     *
     * @return return
     */
    private static Context getContext() {
        return App.getApp();
    }

    private static Resources getResources() {

        return getContext().getResources();
    }

    /**
     * Resource lookups resolve through App.getApp(), not through the context stored by
     * initContext.
     */
    public static int getColor(int id) {

        return getResources().getColor(id);
    }

    public static int getColor(int id, Resources.Theme theme) {

        return getResources().getColor(id, theme);
    }

    public static int getColor(String colorStr) {

        return Color.parseColor(colorStr);
    }

    public static Drawable getDrawable(int id) {

        return getResources().getDrawable(id);
    }

    public static String getString(int id) {

        return getResources().getString(id);
    }

    public static String[] getStringArray(int id) {

        return getResources().getStringArray(id);
    }

    /**
     * 描述:dp转为px
     *
     * @param dpValue dp
     * @return return
     */
    public static int dp2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5 → 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 描述:px转dp
     *
     * @param pxValue px
     * @return return
     */
    public static int px2dp(float pxValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Rounds to the nearest dp: 100px at density 2.75 gives 36.36 + 0.5 → 36.
        return (int) (pxValue / scale + 0.5F);
    }

    /**
     * 描述:sp转px
     *
     * @param spValue sp
     * @return return
     */
    public static int sp2px(float spValue) {
        // Truncates the scaled value without rounding.
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,spValue,getResources().getDisplayMetrics());
    }

    /**
     * 获取手机屏幕信息
     *
     * @return return
     */
    public static DisplayMetrics getDisplayMetrics() {
        // Queries the default display on each call rather than caching.
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    /**
     * 描述:获取屏幕宽度px
     *
     * @return return
     */
    public static int getScreenWidth() {
        return UIUtils.getDisplayMetrics().widthPixels;
    }

    /**
     * 描述:获取屏幕高度px
     *
     * @return return
     */
    public static int getScreenHegith() {
        return UIUtils.getDisplayMetrics().heightPixels;
    }

}
