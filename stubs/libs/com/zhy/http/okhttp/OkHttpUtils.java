// Stand-in for com.zhy okhttputils (not served by any registry): the GET chain the app calls,
// run on real okhttp3 with its default client (so the JVM proxy settings apply).
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;

import okhttp3.OkHttpClient;

public class OkHttpUtils {
    private static OkHttpClient client;

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    /** Replies are delivered on the main looper. */
    public static Handler getDelivery() {
        return new Handler(Looper.getMainLooper());
    }
}
