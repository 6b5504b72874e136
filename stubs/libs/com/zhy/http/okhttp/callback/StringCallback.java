// Stand-in for com.zhy okhttputils: callback that receives the reply body as a String.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class StringCallback {
    public abstract void onResponse(String response);

    public abstract void onError(Call call, Exception e);
}
