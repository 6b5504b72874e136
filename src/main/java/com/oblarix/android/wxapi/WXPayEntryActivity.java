/*
 * Receives WeChat Pay results through the app-wide IWXAPI from App, both at creation and when an
 * existing instance gets a new intent. onResp maps the error code to a toast: -2 cancelled, -1
 * failed, 0 succeeded. On success it calls the static callback, records status_text as opened in
 * preferences and finishes. Codes other than these three show nothing and leave the activity open.
 */
package com.oblarix.android.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.oblarix.android.base.App;
import com.oblarix.android.base.BaseActivity;
import com.oblarix.android.callback.PaySuccessCallback;
import com.oblarix.android.utils.PreferencesUtils;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {


    private static PaySuccessCallback successCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getIwxapi().handleIntent(getIntent(), this);
    }

    //支付成功回调
    public static void setSuccessCallback(PaySuccessCallback successCallback1) {
        // Static, so it must be set before payment starts for the success branch to reach it.
        successCallback = successCallback1;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        App.getIwxapi().handleIntent(intent, this);
    }


    @Override
    public void onReq(BaseReq baseReq) {
        // Requests are only logged; the activity is not closed here.
        Log.e("zhifu", new Gson().toJson(baseReq));
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e("zhi12fu", new Gson().toJson(resp));
        switch (resp.errCode) {
            case -2:
                Toast.makeText(this, "支付取消", Toast.LENGTH_SHORT).show();
                this.finish();
                break;
            case -1://错误
                Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
                this.finish();
                break;
            case 0://成功
                Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
                // Relies on setSuccessCallback having been called earlier, since the field is used
                // directly.
                successCallback.onSuccess();
                // Writes the same key the login handler fills from company data, so the status
                // reads as opened until the next login overwrites it.
                PreferencesUtils.putString("status_text", "已开通");
                this.finish();
                break;
        }
    }
}
