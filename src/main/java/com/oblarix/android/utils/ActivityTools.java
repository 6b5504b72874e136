/*
 * Starts other screens from a context, optionally with a Bundle of extras. The shorter overloads
 * pass a null bundle, which skips putExtras. The ForResult pair needs an Activity so the result
 * returns to its onActivityResult under requestCode.
 */
package com.oblarix.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 页面跳转
 */
public class ActivityTools {

    public static void goNextActivity(Context context, Class<?> cls) {
        goNextActivity(context, cls, null);
    }

    /**
     * A context that is not an Activity (an adapter's application context) starts the page in a
     * new task.
     */
    public static void goNextActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void goNextActivityForResult(Activity activity, Class<?> cls, int requestCode) {
        goNextActivityForResult(activity, cls, null, requestCode);
    }

    public static void goNextActivityForResult(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Unlike goNextActivity, no FLAG_ACTIVITY_NEW_TASK is added here, because the caller is
        // always an Activity.
        activity.startActivityForResult(intent, requestCode);
    }
}
