/*
 * Logs in with a phone number and an SMS code. The get-code button checks that a phone number is
 * present, starts a countdown on itself and requests a code. The login button also requires a code
 * and sends both values. Each request carries a message tagged by arg2, 1000 for a code and 2000
 * for login, and the handler matches the reply by that tag. A successful login saves the user's
 * details in preferences, opens MainActivity and closes this screen.
 */
package com.oblarix.android.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.oblarix.android.R;
import com.oblarix.android.bean.LoginBean;
import com.oblarix.android.http.API;
import com.oblarix.android.utils.ActivityTools;
import com.oblarix.android.utils.PreferencesUtils;
import com.oblarix.android.utils.TimerCount;
import com.oblarix.android.utils.ToastUtil;

public class PhoneLoginActivity extends AppCompatActivity {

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
    LinearLayout loginTitle;

    /**
     * Holds the data from the last successful login reply; the handler sets it.
     */
    private LoginBean.DataBean loginData;

    /**
     * Only successful replies are handled. Tag 1000 shows a "sent" toast; tag 2000 stores the
     * login data and moves on to MainActivity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case API.REQUEST_SUCCESS:
                    switch (msg.arg2) {
                        case 1000:
                            ToastUtil.show("发送成功");
                            break;
                        case 2000:
                            LoginBean loginBean = (LoginBean) msg.obj;
                            loginData = loginBean.data;
                            // Each value is joined to "" so that it is saved as a string; a null
                            // value is saved as the text "null".
                            PreferencesUtils.putString("uid", "" + loginData.id);
                            PreferencesUtils.putString("avatar", "" + loginData.img_url);
                            PreferencesUtils.putString("nickname", "" + loginData.cn_name);
                            PreferencesUtils.putString("wx", "" + loginData.wechat_token);
                            PreferencesUtils.putString("card_id",""+loginData.card_id);
                            ActivityTools.goNextActivity(PhoneLoginActivity.this,MainActivity.class);
                            // Finishing removes the login screen from the back stack once
                            // MainActivity opens.
                            finish();
                            break;
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_phone);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // This layout is reused for phone login, so the title and action text are set here and the
        // login title row is hidden.
        viewTitle.setText("手机号登录");
        wxBing.setText("登录");
        loginTitle.setVisibility(View.INVISIBLE);
    }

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
                // The countdown is given the get-code button, a total of 60000 ms and a tick of
                // 1000 ms. It starts before the request is sent, whatever the request's result.
                TimerCount timerCount = new TimerCount(wxGet, 60000L, 1000L);
                timerCount.start();
                initGetCode(wxPhone.getText().toString(), "1");
                break;
            case R.id.wx_bing:
                // Both checks return before any request is sent, showing a toast for the first
                // empty field found.
                if (TextUtils.isEmpty(wxPhone.getText().toString())) {
                    ToastUtil.show("手机号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(wxCode.getText().toString())) {
                    ToastUtil.show("验证码不能为空");
                    return;
                }
                initGetLogin(wxPhone.getText().toString(), wxCode.getText().toString());
                break;
        }
    }

    /**
     * Tags the request with arg2 1000 so the handler treats the reply as a code sent; the second
     * argument is passed through to API.getCode unchanged.
     */
    private void initGetCode(String phone, String code) {
        Message message = handler.obtainMessage();
        message.arg2 = 1000;
        message.setTarget(handler);
        API.getCode(message, phone, code);
    }

    /**
     * Tags the request with arg2 2000 so the handler reads the reply as a LoginBean.
     */
    private void initGetLogin(String phone, String code) {
        Message message = handler.obtainMessage();
        message.arg2 = 2000;
        message.setTarget(handler);
        API.getLogin(message, phone, code);
    }
}
