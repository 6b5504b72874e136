/*
 * Handles login and share results from the WeChat SDK: the SDK parses the incoming intent and
 * calls onResp, which chooses a path by error code and response type. A successful login runs
 * three chained requests: the authorization code is exchanged for an access token and openid,
 * those fetch the user profile, and the profile goes to the app's own login call through HttpAPI,
 * with the reply coming back as a Handler message. The handler stores user, card and company
 * fields in preferences, opens MainActivity, notifies the static login callback and finishes.
 * Denied or cancelled results, and failed or unparsable requests, show a toast and finish.
 */
package com.oblarix.android.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.oblarix.android.activity.MainActivity;
import com.oblarix.android.base.BaseActivity;
import com.oblarix.android.bean.WxLoginBean;
import com.oblarix.android.callback.WxLoginCallback;
import com.oblarix.android.http.API;
import com.oblarix.android.http.HttpAPI;
import com.oblarix.android.http.Method;
import com.oblarix.android.utils.ActivityTools;
import com.oblarix.android.utils.Constant;
import com.oblarix.android.utils.PreferencesUtils;
import com.oblarix.android.utils.UIUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    /**
     * Compared with resp.getType() to tell a login response (1) from a share response (2).
     */
    private static final int RETURN_MSG_TYPE_LOGIN = 1;
    private static final int RETURN_MSG_TYPE_SHARE = 2;
    private IWXAPI mWeixinAPI;
    /**
     * Static so a caller can set it before this activity is created; it stays set across instances
     * until replaced.
     */
    private static WxLoginCallback loginCallback;


    /**
     * Set before starting a login; it is invoked only after the backend login succeeds, never on a
     * share.
     */
    public static void setLoginCallback(WxLoginCallback callback) {
        loginCallback = callback;

    }
    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);

        // handleIntent reads the intent that started this activity and calls back onReq or onResp
        // on this instance.
        mWeixinAPI = WXAPIFactory.createWXAPI(this, Constant.APP_ID, true);
        mWeixinAPI.handleIntent(getIntent(), this);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onNewIntent runs when an existing instance is reused, so setIntent keeps getIntent in
        // step with the intent handled here.
        setIntent(intent);
        mWeixinAPI.handleIntent(intent, this);
    }


    @Override
    public void onReq(BaseReq arg0) {
        Log.e("-----", "onReq: " + arg0);
        // Requests sent into the app are not handled; the activity closes at once.
        finish();
    }


    @Override
    public void onResp(BaseResp resp) {


        Log.e("-----", "errStr: " + resp.errStr);
        Log.e("-----", "openId: " + resp.openId);
        Log.e("-----", "transaction: " + resp.transaction);
        Log.e("-----", "errCode: " + resp.errCode);
        Log.e("-----", "getType: " + resp.getType());
        Log.e("-----", "checkArgs: " + resp.checkArgs());


        // Only denied, cancelled and OK codes are handled; any other code leaves the activity open
        // with no toast.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                // The same error codes cover both flows, so the response type picks the message,
                // and every type other than share counts as login.
                if (RETURN_MSG_TYPE_SHARE == resp.getType()) {
                    UIUtils.runOnUIToast("分享失败");
                } else {
                    UIUtils.runOnUIToast("登录失败");
                }
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                switch (resp.getType()) {
                    // The activity is not finished here; it stays open until a later network step
                    // or the handler finishes it. The cast holds because a login response is a
                    // SendAuth.Resp.
                    case RETURN_MSG_TYPE_LOGIN:
                        //拿到了微信返回的code,立马再去请求access_token
                        String code = ((SendAuth.Resp) resp).code;

                        //用code发get请求获取access_token
                        getAccess_token(code);
                        Log.e("--------", "code received");
                        break;
                    // A successful share needs no further work, so it toasts and closes right
                    // away.
                    case RETURN_MSG_TYPE_SHARE:
                        UIUtils.runOnUIToast("微信分享成功");
                        finish();
                        break;
                }
                break;
        }
    }


    //第二步：通过code获取access_token的网络请求，这样就可以拿到昵称和头像了
    private void getAccess_token(String code) {
        //https://api.weixin.qq.com/sns/oauth2/access_token?appid=APPID&secret=SECRET&code=CODE&grant_type=authorization_code
        String path = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + Constant.APP_ID
                + "&secret=" + Constant.APP_SECRET
                + "&code=" + code
                + "&grant_type=authorization_code";
        // Step two: a GET with the app id, the credentials from Constant and the code; the JSON
        // reply carries openid and access_token.
        OkHttpUtils
                .get()
                .url(path)
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("-----", "onResponse");
                        try {
                            JSONObject json = new JSONObject(response);
                            // getString throws JSONException when a key is missing, so a reply
                            // without openid or access_token lands in the catch below instead of
                            // going on.
                            String openid = json.getString("openid").toString().trim();
                            String access_token = json.getString("access_token").toString().trim();
                            getUserMesg(access_token, openid);

                        } catch (JSONException mE) {
                            mE.printStackTrace();
                            UIUtils.runOnUIToast("登陆错误,请重新再试");
                            finish();
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        UIUtils.runOnUIToast("登录失败");
                        finish();
                    }
                });

    }


    //第3步：如果access_token可用，则可进行下一步请求用户个人信息
    private void getUserMesg(final String access_token, String openid) {
        //https://api.weixin.qq.com/sns/userinfo?access_token=ACCESS_TOKEN&openid=OPENID
        String path = "https://api.weixin.qq.com/sns/userinfo?access_token=" + access_token
                + "&openid=" + openid;
        // Step three: the user profile is fetched with the token and openid from step two.
        OkHttpUtils
                .get()
                .url(path)
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("------", "全部数据: " + response);
                        try {
                            JSONObject json = new JSONObject(response);
                            // All seven keys are read before anything is stored, so one missing
                            // key throws and nothing is saved or sent.
                            String unionid = json.getString("unionid");
                            String nickname = json.getString("nickname");
                            String headimgurl = json.getString("headimgurl");//头像地址
                            String city = json.getString("city");//城市
                            String province = json.getString("province");//省份
                            String country = json.getString("country");//国家
                            String language = json.getString("language");//语言

                            Log.e("---", "用户基本信息:");
                            // unionid is saved before the backend login has answered, so it stays
                            // stored even when that login fails.
                            PreferencesUtils.putString("unionid", unionid);
                            Log.e("method", Method.type + "");
                            getWxLogin(unionid, nickname, headimgurl, city, province, country, language);
                        } catch (JSONException mE) {
                            mE.printStackTrace();
                            UIUtils.runOnUIToast("登陆错误,请重新再试");
                            finish();
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        UIUtils.runOnUIToast("登录失败");
                        finish();
                    }
                });
    }

    /**
     * arg2 = 1000 tags the message; the handler treats a message as a login reply only when what
     * is REQUEST_SUCCESS and arg2 is 1000. The target is set to the handler before HttpAPI gets
     * the message, and on success obj must hold a WxLoginBean.
     */
    private void getWxLogin(String unionId, String nickName, String headerUrl, String city, String province, String country, String language) {

        Message mes = handler.obtainMessage();
        mes.arg2 = 1000;
        mes.setTarget(handler);
        HttpAPI.getWxLogin(mes, unionId, nickName, headerUrl, city, province, country, language);
    }


    //登陆请求
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message mes) {
            super.handleMessage(mes);
            // A success message with a different arg2 matches neither branch, so it is ignored and
            // the activity stays open.
            if (mes.what == API.REQUEST_SUCCESS && mes.arg2 == 1000) {
                WxLoginBean bean = (WxLoginBean) mes.obj;
                WxLoginBean.DataBean data = bean.data;
                // Appending "" turns numbers into text; a null field is stored as the text "null".
                PreferencesUtils.putString("uid", data.id + "");
                PreferencesUtils.putString("nickname", data.nickName + "");
                PreferencesUtils.putString("companyId", data.company_id + "");

                //判断是否存在当前人的名片信息
                if (data.card != null) {
                    // Card data is optional; name, job and QR are stored only when a card is
                    // present.
                    PreferencesUtils.putString("name", data.card.name + "");
                    // Only the first avatar path is kept, and nothing is written when the list is
                    // null or empty.
                    if (data.card.avatar != null && data.card.avatar.size() > 0) {
                        PreferencesUtils.putString("avatar", data.card.avatar.get(0).path + "");
                    }
                    PreferencesUtils.putString("job", data.card.job + "");
                    PreferencesUtils.putString("codeqr", data.card.qr );
                }
                //判断当前人是否开通
                if (data.company != null) {
                    // Company status, end time and name are stored only when the user has a
                    // company.
                    PreferencesUtils.putString("status_text", data.company.status_text + "");
                    PreferencesUtils.putString("end_time", data.company.end_time );
                    PreferencesUtils.putString("companyName", data.company.name);

                }
                PreferencesUtils.putString("card_id", data.card_id + "");
                PreferencesUtils.putString("end_time_cord", data.end_time + "");
                // The main screen is started before the callback runs and this activity finishes.
                ActivityTools.goNextActivity(WXEntryActivity.this, MainActivity.class);
                if (loginCallback != null) {
                    loginCallback.onSuccess();
                }
                finish();
            } else if (mes.what == API.REQUEST_FAIL) {
                // A failure is handled whatever arg2 holds.
                UIUtils.runOnUIToast("登录失败");
                finish();
            }
        }
    };

    /**
     * Only passes through to the superclass; no result is used here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
