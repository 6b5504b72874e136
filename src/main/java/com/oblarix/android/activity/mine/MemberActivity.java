/*
 * Shows one member's details. onCreate sets the layout, binds views, sets the title and fires a
 * profile request whose reply comes back to handler as a Message. On success with the request's
 * tag, handleMessage fills the name, job and contact texts and a rounded avatar from the returned
 * MineInfoBean. The close button finishes the activity.
 */
package com.oblarix.android.activity.mine;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblarix.android.R;
import com.oblarix.android.base.BaseActivity;
import com.oblarix.android.bean.mine.MineInfoBean;
import com.oblarix.android.http.API;
import com.oblarix.android.http.HttpAPI;
import com.oblarix.android.utils.ImageUtils;
import com.oblarix.android.utils.PreferencesUtils;

public class MemberActivity extends BaseActivity {


    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    ImageView memberAvatar;
    TextView memberName;
    TextView memberJob;
    TextView memberPhone;
    TextView memberWx;
    TextView memberDh;
    TextView memberEmail;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_detail);
        // Binding must come after setContentView and before initView, which writes viewTitle, and
        // before any reply can reach handler and write the member views.
        ButterKnife.bind(this);
        initView();
        initHttp();
    }


    private void initHttp() {
        Message message = handler.obtainMessage();
        // arg2 1000 tags this request, and handleMessage acts only on that tag. The member id
        // comes from the launching Intent's "id" extra, and the caller's uid comes from
        // preferences.
        message.arg2 = 1000;
        message.setTarget(handler);
        HttpAPI.getMyInfo(message, PreferencesUtils.getString("uid"), getIntent().getStringExtra("id"));
    }


    private void initView() {


        viewTitle.setText("成员详情");


    }


    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only REQUEST_SUCCESS is handled; any other outcome is dropped without touching the
            // views.
            switch (msg.what) {
                case API.REQUEST_SUCCESS:
                    switch (msg.arg2) {
                        case 1000:
                            MineInfoBean msgBean = (MineInfoBean) msg.obj;
                            MineInfoBean.DataBean dataBean = msgBean.data;

                            // Only the first avatar's path is loaded; with a null or empty list
                            // the avatar view keeps whatever the layout gives it.
                            if (dataBean.avatar != null && dataBean.avatar.size()>0){

                                ImageUtils.loadImageNormalRound(MemberActivity.this,dataBean.avatar.get(0).path,memberAvatar);

                            }

                            memberName.setText(dataBean.name);
                            memberJob.setText(dataBean.job);
                            memberPhone.setText(dataBean.phone);
                            memberWx.setText(dataBean.wechat);
                            // memberDh shows the same phone value as memberPhone.
                            memberDh.setText(dataBean.phone);
                            memberEmail.setText(dataBean.email);
                            break;
                    }
                    break;

            }
        }
    };

    public void onViewClicked() {
        finish();
    }
}
