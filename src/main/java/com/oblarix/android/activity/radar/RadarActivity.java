/*
 * Shows one customer's detail screen. onCreate binds views, sets up the two horizontal lists and
 * asks the server for the detail. The reply arrives on the handler and fills the header, the four
 * info cards, the tag row and the three-page tab pager. Clicks go through onViewClicked to the
 * edit, follow-up, deal, star and phone actions; deal and star requests reply to the same handler,
 * which tells them apart by arg2. The data field holds the last loaded detail and gates most
 * actions, and returning from a child screen with result 1000 repeats the load and rebuilds the
 * screen.
 */
package com.oblarix.android.activity.radar;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.oblarix.android.R;
import com.oblarix.android.activity.custom.LabelActivity;
import com.oblarix.android.adapter.RadarTagAdapter;
import com.oblarix.android.adapter.custom.CustomAdapter;
import com.oblarix.android.adapter.custom.CustomFourAdapter;
import com.oblarix.android.adapter.home.PhoneAdapter;
import com.oblarix.android.base.BaseActivity;
import com.oblarix.android.bean.custom.CustomDetailBean;
import com.oblarix.android.bean.custom.CustomFourBean;
import com.oblarix.android.callback.RadarSuccessCallback;
import com.oblarix.android.callback.RadarTagListener;
import com.oblarix.android.fragment.radar.RadarAiFragment;
import com.oblarix.android.fragment.radar.RadarHistoryFragment;
import com.oblarix.android.fragment.radar.RadarLookFragment;
import com.oblarix.android.http.API;
import com.oblarix.android.http.HttpAPI;
import com.oblarix.android.utils.ActivityTools;
import com.oblarix.android.utils.ImageUtils;
import com.oblarix.android.utils.PreferencesUtils;
import com.oblarix.android.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements RadarTagListener so the tag adapter set up in initView can call back into onTagClick.
 */
public class RadarActivity extends BaseActivity implements RadarTagListener {

    /**
     * Filled by the generated ViewBinder during ButterKnife.bind and left package-visible because
     * the binder assigns them directly; they are null before onCreate binds and after unbind.
     */
    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    ImageView customAvatar;
    TextView customNickname;
    TextView customUpdate;
    TextView customFrom;
    TextView customTime;
    TextView customLv;
    CollapsingToolbarLayout personColl;
    TabLayout tabLayout;
    AppBarLayout personAppbar;
    ViewPager viewPager;
    CoordinatorLayout personCoor;
    ImageView customSuccessImg;
    TextView customSuccessText;
    LinearLayout customSuccessLayout;
    ImageView customFollowImg;
    TextView customFollowText;
    LinearLayout customFollowLayout;
    LinearLayout customSuccess;
    ImageView customAddMsg;
    RecyclerView customDetailFour;
    TextView customType1;
    RecyclerView customTagList;
    ImageView customTypeImg;
    TextView customTypeText;
    LinearLayout customTypeLayout;
    ImageView customTypeImg1;
    ImageView customPhone;

    private PopupWindow popview;
    private CustomAdapter pagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    private RadarLookFragment radarLookFragment;
    private RadarHistoryFragment radarHistoryFragment;
    private RadarAiFragment radarAiFragment;
    /**
     * is_Star holds the loaded star flag as text (is_stra 0 becomes "0"), and id holds the
     * customer id as text; both stay null until the first detail load succeeds.
     */
    private String is_Star, id;
    private RadarTagAdapter tagAdapter;
    /**
     * Backs the tag adapter and is also sent to the label screen; each load clears it and refills
     * it with the add entry followed by the server's labels.
     */
    private List<CustomDetailBean.DataBean.LabelsBean> labelsBeans = new ArrayList<>();
    private CustomDetailBean.DataBean data;
    /**
     * Static, so a callback set before the activity starts is seen by it; it is notified after
     * each successful detail load, reloads included.
     */
    private static RadarSuccessCallback callback;

    /**
     * Order matters: the views must be bound before initView touches them, and initView must
     * create tagAdapter before the reply to initHttp calls setDataList on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom);
        ButterKnife.bind(this);
        initView();
        initHttp();
    }

    /**
     * Every request started here replies to this handler. Only REQUEST_SUCCESS is handled; arg2 names
     * the request: 1000 is the detail load, 4000 sets the deal, 2000 sets the star and 3000 clears
     * it.
     */
    Handler handler = new Handler() {
        // The no-argument Handler uses the looper of the thread that builds the activity, which is
        // the main thread, so the view updates below run there.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == API.REQUEST_SUCCESS){
                // arg2 tells which request the response belongs to
                switch (msg.arg2){
                    // Detail loaded: rebuilds every part of the screen from the new bean, so the
                    // same path serves the first load and each reload from onActivityResult.
                    case 1000:
                        // Cleared first so a reload replaces the tag list instead of appending to
                        // it; this runs even when data turns out null.
                        labelsBeans.clear();
                        data = ((CustomDetailBean)msg.obj).data;
                        // A null detail shows a toast and leaves data null, so onViewClicked keeps
                        // ignoring every click except close.
                        if (data == null){
                            ToastUtil.show("暂无当前客户信息");
                            return;
                        }
                        id = data.id + "";
                        customNickname.setText(data.nick_name);
                        customTime.setText(data.deal_time);
                        customLv.setText(data.deal_rate + "%");
                        customFrom.setText("来自" + data.nickName + "的分享");
                        // Status 3 shows the dealt button and badge, and 2 shows the following-up
                        // badge with the deal button still offered. Any other status only resets
                        // the deal button and leaves customType1 showing whatever it had before.
                        if (data.status == 3){
                            customSuccessImg.setImageResource(R.mipmap.btndeal02);
                            customSuccessText.setText("已设为成交");
                            customType1.setText("已成交");
                            customType1.setTextColor(getResources().getColor(R.color.bg_color_3C8CAB));
                            customType1.setBackgroundResource(R.drawable.bg_dbebf8);
                        }else if (data.status == 2){
                            customSuccessImg.setImageResource(R.mipmap.btndeal01);
                            customSuccessText.setText("设为成交");
                            customType1.setText("跟进中");
                            customType1.setTextColor(getResources().getColor(R.color.bg_color_13C85F));
                            customType1.setBackgroundResource(R.drawable.bg_e7fbe6);
                        }else {
                            customSuccessImg.setImageResource(R.mipmap.btndeal01);
                            customSuccessText.setText("设为成交");
                        }
                        ImageUtils.loadImageNormalRound(RadarActivity.this,data.person_avatar,customAvatar);

                        // Builds exactly four cards in a fixed order (phone, team, position,
                        // email), each pairing a label with one detail field and an icon; a null
                        // field is passed to the adapter as is.
                        List<CustomFourBean> list = new ArrayList<>();
                        for (int i = 0; i < 4; i++){
                            CustomFourBean bean = new CustomFourBean();
                            if (i == 0){
                                bean.title = "电话号码";
                                bean.content = data.tel;
                                bean.url = R.mipmap.customericon01;
                            }else if (i == 1){
                                bean.title = "所属团队";
                                bean.content = data.company_name;
                                bean.url = R.mipmap.customericon03;
                            }else if (i == 2){
                                bean.title = "客户职位";
                                bean.content = data.position;
                                bean.url = R.mipmap.customericon04;
                            }else if (i == 3){
                                bean.title = "客户邮箱";
                                bean.content = data.email;
                                bean.url = R.mipmap.customericon06;
                            }
                            list.add(bean);
                        }
                        // Zero means not starred; any other value shows the starred state, and a
                        // tap in onViewClicked will then send a clear request.
                        is_Star = data.is_stra + "";
                        if (data.is_stra == 0){
                            customTypeText.setText("设为星标");
                            customTypeImg.setImageResource(R.mipmap.flagstar2);
                            customTypeImg1.setVisibility(View.GONE);
                        }else {
                            customTypeText.setText("取消星标");
                            customTypeImg.setImageResource(R.mipmap.flagstar);
                            customTypeImg1.setVisibility(View.VISIBLE);
                        }
                        // TextUtils.isEmpty covers both null and "", so the phone icon hides
                        // whenever the detail has no number.
                        if (TextUtils.isEmpty(data.tel)){
                            customPhone.setVisibility(View.GONE);
                        }else {
                            customPhone.setVisibility(View.VISIBLE);
                        }
                        CustomFourAdapter fourAdapter = new CustomFourAdapter(RadarActivity.this,list);
                        customDetailFour.setAdapter(fourAdapter);

                        // leading "add label" entry in the tag list
                        CustomDetailBean.DataBean.LabelsBean addLabelEntry = new CustomDetailBean.DataBean.LabelsBean();
                        addLabelEntry.id = -1;
                        addLabelEntry.name = "添加标签";
                        // The entry with id -1 is inserted at index 0 of the bean's own label
                        // list, so labelsBeans, and the list later sent to LabelActivity, both
                        // start with it.
                        data.labels.add(0,addLabelEntry);
                        labelsBeans.addAll(data.labels);

                        tagAdapter.setDataList(labelsBeans);
                        if (callback != null) callback.onSuccess();
                        // Rebuilt on every successful load, replacing the fragments and the pager
                        // adapter each time.
                        initTabLayout();
                        break;
                    // Deal set: repeats the status 3 look from the load case; data.status itself
                    // is not changed here.
                    case 4000:
                        ToastUtil.show("成交成功");
                        customSuccessImg.setImageResource(R.mipmap.btndeal02);
                        customSuccessText.setText("已设为成交");
                        customType1.setText("已成交");
                        customType1.setTextColor(getResources().getColor(R.color.bg_color_3C8CAB));
                        customType1.setBackgroundResource(R.drawable.bg_dbebf8);
                        break;
                    // 2000 and 3000 answer the star toggle in onViewClicked and set the flag and
                    // star views to the value that request sent.
                    case 2000:
                        is_Star = "1";
                        customTypeText.setText("取消星标");
                        customTypeImg.setImageResource(R.mipmap.flagstar);
                        customTypeImg1.setVisibility(View.VISIBLE);
                        break;
                    case 3000:
                        is_Star = "0";
                        customTypeText.setText("设为星标");
                        customTypeImg.setImageResource(R.mipmap.flagstar2);
                        customTypeImg1.setVisibility(View.GONE);
                        break;
                }
            }
        }
    };

    /**
     * Reads cid and c_uid from the launching intent, and the stored card_id and uid preferences,
     * on each call, so a reload repeats the same request; the reply arrives on handler with arg2
     * 1000.
     */
    private void initHttp(){
        Message message = handler.obtainMessage();
        message.arg2 = 1000;
        message.setTarget(handler);
        HttpAPI.getCustomDetail(message,getIntent().getStringExtra("cid"),
                getIntent().getStringExtra("c_uid"),PreferencesUtils.getString("card_id"), PreferencesUtils.getString("card_id"),
                PreferencesUtils.getString("uid"));
    }

    /**
     * The three titles pair by index with the three fragments, and the adapter also gets cid and
     * c_uid from the intent. fragments is cleared first so a reload does not leave six pages.
     */
    private void initTabLayout(){
        List<String> titles = new ArrayList<>();
        titles.add("浏览记录");
        titles.add("跟进记录");
        titles.add("AI分析");
        fragments.clear();
        radarLookFragment = new RadarLookFragment();
        radarHistoryFragment = new RadarHistoryFragment();
        radarAiFragment = new RadarAiFragment();
        fragments.add(radarLookFragment);
        fragments.add(radarHistoryFragment);
        fragments.add(radarAiFragment);
        pagerAdapter = new CustomAdapter(getSupportFragmentManager(),titles,fragments,getIntent().getStringExtra("cid"),getIntent().getStringExtra("c_uid"));
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Both recyclers scroll horizontally; the info-card adapter is attached anew on each load,
     * while the tag adapter is created once here and only receives new data per load.
     */
    private void initView() {
        viewTitle.setText("客户详情");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        customDetailFour.setLayoutManager(linearLayoutManager);

        LinearLayoutManager tagManager = new LinearLayoutManager(this);
        tagManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        customTagList.setLayoutManager(tagManager);
        tagAdapter = new RadarTagAdapter(this);
        tagAdapter.setListener(this);
        customTagList.setAdapter(tagAdapter);
    }

    /**
     * The ViewBinder routes the ids listed here to this method. Every branch except close reads
     * data, so until a detail load has finished they do nothing.
     */
    public void onViewClicked(View view) {
        if (data == null && view.getId() != R.id.view_close) return;
        switch (view.getId()) {
            case R.id.view_close:
                finish();
                break;
            // Concatenating with "" turns a null field into the text "null", so the edit screen
            // receives "null" rather than a missing extra for an empty field.
            case R.id.custom_update:
                Bundle updateBundle = new Bundle();
                updateBundle.putString("id",data.id + "");
                updateBundle.putString("nick_name", data.nick_name + "");
                updateBundle.putString("tel",data.tel + "");
                updateBundle.putString("sex",data.sex+"");
                updateBundle.putString("email",data.email+"");
                updateBundle.putString("company_name",data.company_name+"");
                updateBundle.putString("position",data.position+"");
                updateBundle.putString("address",data.address+"");
                updateBundle.putString("birthday",data.birthday+"");
                // The edit, follow-up and label screens all use request code 1000;
                // onActivityResult reloads only when the result code is also 1000.
                ActivityTools.goNextActivityForResult(this,RadarUpdateActivity.class, updateBundle,1000);
                break;
            case R.id.custom_success_layout:
                Message message = handler.obtainMessage();
                message.arg2 = 4000;
                message.setTarget(handler);
                // Sends status "3" for this customer; the screen changes only when the reply with
                // arg2 4000 succeeds.
                HttpAPI.setRadarStatus(message,"3",PreferencesUtils.getString("card_id"), data.id + "",PreferencesUtils.getString("uid"));
                break;
            case R.id.custom_follow_layout:
                Bundle bundle = new Bundle();
                // Opens the follow-up editor with id "0" together with the customer's card and
                // user ids from the loaded detail.
                bundle.putString("id","0");
                bundle.putString("cuid",data.c_uid + "");
                bundle.putString("cid",data.c_card_id + "");
                ActivityTools.goNextActivityForResult(this, RadarFollowActivity.class,bundle,1000);
                break;
            case R.id.custom_add_msg:
                initPhoneDialog();
                break;
            case R.id.custom_type_layout:
                // is_Star flips before the request is sent, and the handler sets it again on
                // success.
                if ("0".equals(is_Star)){
                    is_Star = "1";
                    Message starMessage = handler.obtainMessage();
                    starMessage.arg2 = 2000;
                    starMessage.setTarget(handler);
                    // The request carries the new value, "1" here, and the id saved by the last
                    // load.
                    HttpAPI.setRadarStar(starMessage,is_Star,PreferencesUtils.getString("card_id"),id,PreferencesUtils.getString("uid"));
                }else {
                    is_Star = "0";
                    Message starMessage = handler.obtainMessage();
                    starMessage.arg2 = 3000;
                    starMessage.setTarget(handler);
                    HttpAPI.setRadarStar(starMessage,is_Star,PreferencesUtils.getString("card_id"),id,PreferencesUtils.getString("uid"));
                }
                break;
        }
    }

    /**
     * Builds a new full-screen, focusable popup on each call, anchored at the bottom of the window
     * that holds customAddMsg. It lists the one number from the loaded detail; data is non-null
     * here because onViewClicked returns early otherwise.
     */
    private void initPhoneDialog() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_phone,null);
        popview = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                true);
        //点击 PopupWindow 以外区域 可以取消 PopupWindow
        popview.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popview.setFocusable(true);
        popview.setOutsideTouchable(true);
        // With clipping off, the popup window may be placed past the screen edges instead of being
        // kept inside them.
        popview.setClippingEnabled(false);
        popview.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popview.showAtLocation(customAddMsg, Gravity.BOTTOM, 0, 0);

        RelativeLayout relativeLayout = (RelativeLayout) contentView.findViewById(R.id.relativeLayout);
        RecyclerView layoutRecycler = (RecyclerView) contentView.findViewById(R.id.layout_recycler);
        TextView layoutCancel = (TextView) contentView.findViewById(R.id.layout_cancel);

        // A one-element array, so the list always shows a single row, even when tel is null or
        // empty.
        String[] phones = new String[1];
        phones[0] = data.tel;
        PhoneAdapter phoneAdapter = new PhoneAdapter(this,phones);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        layoutRecycler.setLayoutManager(linearLayoutManager);
        layoutRecycler.setAdapter(phoneAdapter);


        // A tap on the backdrop layout or on the cancel text dismisses the popup.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popview.dismiss();
            }
        });
        layoutCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popview.dismiss();
            }
        });
    }

    /**
     * Called by the tag adapter. The list is sent as the live ArrayList cast to Serializable,
     * leading add entry included, and a result code 1000 from the label screen triggers a reload.
     */
    @Override
    public void onTagClick() {
        Bundle bundle = new Bundle();
        bundle.putString("type","1");
        bundle.putString("id",id);
        bundle.putSerializable("list", (Serializable) labelsBeans);
        ActivityTools.goNextActivityForResult(this,LabelActivity.class,bundle,1000);
    }

    /**
     * Stores the callback for the whole process; a later call replaces it, and passing null stops
     * the notification.
     */
    public static void setCallback(RadarSuccessCallback callback) {
        RadarActivity.callback = callback;
    }

    /**
     * The intent parameter shadows the data field. Only the request and result codes are checked,
     * and a match refetches the detail, which also rebuilds the tags and tabs.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == 1000){
            initHttp();
        }
    }
}
