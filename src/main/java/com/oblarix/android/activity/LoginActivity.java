/*
 * Decides at startup between skipping login and showing it. When shown, it binds its views,
 * registers itself as the login callback, and waits for a button tap. The WeChat tap sends an auth
 * request through WxLogin.api, and the phone tap opens PhoneLoginActivity.
 */
package com.oblarix.android.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblarix.android.R;
import com.oblarix.android.base.App;
import com.oblarix.android.base.BaseActivity;
import com.oblarix.android.callback.WxLoginCallback;
import com.oblarix.android.utils.ActivityTools;
import com.oblarix.android.utils.PreferencesUtils;
import com.oblarix.android.utils.ToastUtil;
import com.oblarix.android.wxapi.WXEntryActivity;
import com.oblarix.android.wxapi.WxLogin;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * Start screen. A stored uid goes straight to MainActivity; otherwise it offers WeChat login (the
 * reply comes back through WXEntryActivity, which calls onSuccess) and phone login.
 */
public class LoginActivity extends BaseActivity implements WxLoginCallback {

    /**
     * These are package-private and filled by LoginActivity$$ViewBinder during ButterKnife.bind,
     * so they are null before that call.
     */
    TextView loginAppTitle;
    Button loginWx;
    Button loginPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check runs before setContentView, so a stored uid never inflates the layout. return
        // stops the rest of onCreate once finish is called.
        if (!TextUtils.isEmpty(PreferencesUtils.getString("uid"))) {
            ActivityTools.goNextActivity(this, MainActivity.class);
            finish();
            return;
        }
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Registration happens before any button can be tapped, so the callback is already in
        // place when a WeChat reply arrives.
        WXEntryActivity.setLoginCallback(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_wx:
                // The installation check goes through the API object held by App; if WeChat is
                // missing, a toast is shown and no request is built.
                if (!App.getIwxapi().isWXAppInstalled()) {
                    ToastUtil.show("请先安装微信应用");
                    return;
                }
                SendAuth.Req req = new SendAuth.Req();
                // The snsapi_userinfo scope requests the user's profile, and WeChat returns state
                // "login" unchanged with its reply.
                req.scope = "snsapi_userinfo";
                req.state = "login";
                WxLogin.api.sendReq(req);
                break;
            case R.id.login_phone:
                ActivityTools.goNextActivity(this, PhoneLoginActivity.class);
                break;
        }
    }

    @Override
    public void onSuccess() {
        // Closes the login screen once WeChat login reports success.
        finish();
    }
}
