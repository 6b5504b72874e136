/*
 * Ties the account to the openid1 value passed in the intent, using a phone number and SMS code.
 * Tapping get-code sends a code request, and a successful reply starts a timer on that view.
 * Tapping bind sends a login with the phone and code. A successful login stores the returned user
 * data in preferences and chains a bind request with openid1 and the user id. A successful bind
 * opens MainActivity and finishes this screen.
 */
package com.oblarix.android.wxapi;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblarix.android.R;
import com.oblarix.android.activity.MainActivity;
import com.oblarix.android.base.BaseActivity;
import com.oblarix.android.bean.LoginBean;
import com.oblarix.android.http.API;
import com.oblarix.android.utils.ActivityTools;
import com.oblarix.android.utils.PreferencesUtils;
import com.oblarix.android.utils.TimerCount;
import com.oblarix.android.utils.ToastUtil;

public class WxLoginActivity extends BaseActivity {

    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    EditText wxPhone;
    EditText wxCode;
    TextView wxGet;
    TextView wxBing;
    /**
     * Set from the login reply and read at once for the preferences and the bind request's user
     * id.
     */
    private LoginBean.DataBean loginData;
    /**
     * All replies come in with what == API.REQUEST_SUCCESS, and arg2 says which request they
     * answer: 1000 means the code was sent, 2000 is login and 3000 is bind. Any other what value
     * is ignored.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case API.REQUEST_SUCCESS:
                    switch (msg.arg2) {
                        case 1000:
                            // Started only after the server confirms the code was sent, with 60000
                            // ms in total and a 1000 ms interval.
                            new TimerCount(wxGet, 60000L, 1000L).start();
                            break;
                        case 2000:
                            LoginBean bean = (LoginBean) msg.obj;
                            loginData = bean.data;
                            // Each value is joined with "" so a null is stored as the text "null";
                            // an id of 42 is stored as "42".
                            PreferencesUtils.putString("uid", loginData.id + "");
                            PreferencesUtils.putString("avatar", loginData.img_url + "");
                            PreferencesUtils.putString("nickname", loginData.cn_name + "");
                            PreferencesUtils.putString("wx", loginData.wechat_token + "");
                            PreferencesUtils.putString("card_id", loginData.card_id + "");
                            // Only the first team's id is saved; with an empty list companyId
                            // keeps whatever value was stored before.
                            if (loginData.team.size() > 0) {
                                PreferencesUtils.putString("companyId", loginData.team.get(0).id + "");
                            }
                            // The bind reply comes back to this same handler with arg2 3000, which
                            // moves the chain from login to bind.
                            Message bindMessage = handler.obtainMessage();
                            bindMessage.arg2 = 3000;
                            bindMessage.setTarget(handler);
                            // openid1 is read from the intent that started this activity;
                            // getStringExtra gives null if the extra is absent.
                            API.getWxLoginBan(bindMessage, getIntent().getStringExtra("openid1"), loginData.id + "");
                            break;
                        case 3000:
                            ToastUtil.show("绑定成功");
                            ActivityTools.goNextActivity(WxLoginActivity.this, MainActivity.class);
                            // Finishing after starting MainActivity keeps this screen off the back
                            // stack.
                            finish();
                            break;
                    }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView because the binder looks the views up in the
        // inflated layout. initView must follow bind because it uses viewTitle.
        setContentView(R.layout.activity_wx_phone);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        viewTitle.setText("微信绑定");
    }

    /**
     * The binder's listeners call this for the close, get-code and bind views.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                finish();
                break;
            case R.id.wx_get:
                if (TextUtils.isEmpty(wxPhone.getText().toString())) {
                    ToastUtil.show("手机号不能为空");
                    return;
                }
                initGetCode(wxPhone.getText().toString(), "1");
                break;
            case R.id.wx_bing:
                if (TextUtils.isEmpty(wxPhone.getText().toString())) {
                    ToastUtil.show("手机号不能为空");
                    return;
                }
                // Both inputs are checked only for empty text; the phone number's format is not
                // checked here.
                if (TextUtils.isEmpty(wxCode.getText().toString())) {
                    ToastUtil.show("验证码不能为空");
                    return;
                }
                initGetLogin(wxPhone.getText().toString(), wxCode.getText().toString());
                break;
        }
    }

    private void initGetCode(String phone, String type) {
        // A new Message is used here instead of handler.obtainMessage(); setTarget routes the
        // reply to handler in either case.
        Message message = new Message();
        message.arg2 = 1000;
        message.setTarget(handler);
        API.getCode(message, phone, type);
    }

    private void initGetLogin(String phone, String code) {
        Message message = handler.obtainMessage();
        message.arg2 = 2000;
        message.setTarget(handler);
        API.getLogin(message, phone, code);
    }

}
