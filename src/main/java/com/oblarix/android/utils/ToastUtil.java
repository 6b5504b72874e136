package com.oblarix.android.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.oblarix.android.base.App;

/**
 * Short toast with the application context. It may be called from any thread: the toast is
 * always shown on the main thread.
 */
public class ToastUtil {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void show(final String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(App.mContext, msg, Toast.LENGTH_SHORT).show();
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(App.mContext, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
