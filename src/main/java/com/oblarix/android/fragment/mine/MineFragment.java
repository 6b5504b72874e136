/*
 * Shows the signed-in user's profile and team panel and routes taps on its entries to other
 * screens. Each time the fragment resumes or is unhidden, initHttp requests the user info with a
 * Message aimed at handler. handleMessage copies the reply into PreferencesUtils and then, if the
 * view still exists, fills the views from those stored values. The preferences are therefore the
 * shared state between this refresh and the click handlers. onViewClicked, reached through the
 * binder's listeners, branches on the view id and the stored companyId to open a screen, show a
 * dialog or log out.
 */
package com.oblarix.android.fragment.mine;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblarix.android.R;
import com.oblarix.android.activity.LoginActivity;
import com.oblarix.android.activity.WebActivity;
import com.oblarix.android.activity.home.CardActivity;
import com.oblarix.android.activity.mine.AddCompanyActivity;
import com.oblarix.android.activity.mine.CompanyActivity;
import com.oblarix.android.activity.mine.CompanyAdminsActivity;
import com.oblarix.android.activity.mine.CompanyInfoActivity;
import com.oblarix.android.activity.mine.HelpActivity;
import com.oblarix.android.activity.mine.MineTgCardActivity;
import com.oblarix.android.activity.mine.OpenVipActivity;
import com.oblarix.android.activity.mine.ShopManagerActivity;
import com.oblarix.android.base.BaseFrag;
import com.oblarix.android.bean.WxLoginBean;
import com.oblarix.android.http.API;
import com.oblarix.android.http.HttpAPI;
import com.oblarix.android.utils.ActivityCollector;
import com.oblarix.android.utils.ActivityTools;
import com.oblarix.android.utils.Constant;
import com.oblarix.android.utils.ImageUtils;
import com.oblarix.android.utils.PreferencesUtils;
import com.oblarix.android.view.PromptDialog;

/**
 * The view fields are assigned by the generated binder during onCreateView and nulled in
 * onDestroyView, so they are only usable while the fragment's view exists.
 */
public class MineFragment extends BaseFrag {
    /**
     * The view fields are package-private so the binder in the same package can assign them
     * directly.
     */
    ImageView mineAvatar;
    TextView mineName;
    TextView mineMsg;
    TextView mineOutLogin;
    LinearLayout mineCompany;
    LinearLayout mineGuide;
    LinearLayout mineHelp;
    LinearLayout mineUpdateCompanyInfo;
    TextView mineCompanyName;
    TextView mineCompanyTime;
    TextView mineInfo;
    LinearLayout mineUpdateCompanyAdmin;
    /**
     * One dialog is created per view creation and reused by both no-team prompts in onViewClicked.
     * Each prompt sets the title, message and buttons again before use.
     */
    private PromptDialog promptDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means no layout params are taken from container. The
        // fragment framework attaches the returned view itself.
        View inflate = LinearLayout.inflate(getActivity(), R.layout.frag_mine_layout, null);
        // This must run before anything touches the view fields. It also attaches the listeners
        // that call onViewClicked.
        ButterKnife.bind(this, inflate);
        promptDialog = new PromptDialog(getActivity(), false);
        return inflate;
    }

    /**
     * handleMessage expects the reply on this same message, with what set to API.REQUEST_SUCCESS
     * and a WxLoginBean in obj. setTarget routes it to handler, and arg2 1000 is the tag
     * handleMessage checks. The request is keyed by the stored unionid.
     */
    private void initHttp() {
        Message mes = handler.obtainMessage();
        mes.arg2 = 1000;
        mes.setTarget(handler);
        HttpAPI.getMineInfo(mes, PreferencesUtils.getString("unionid"));
    }

    @Override
    public void onResume() {
        // The data is refreshed on every resume, so returning from any screen opened in
        // onViewClicked reloads the profile and team data.
        super.onResume();
        initHttp();
        Log.e("sdf", "onResume");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initHttp();
        }
        Log.e("sdf", "" + hidden);
    }

    /**
     * Built with the no-argument constructor while the fragment is constructed, so it uses that
     * thread's Looper and runs handleMessage there. The view updates below depend on that being
     * the main thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only a reply with what API.REQUEST_SUCCESS carrying the 1000 tag is handled.
            // Everything else is ignored.
            if (msg.what == API.REQUEST_SUCCESS && msg.arg2 == 1000) {
                WxLoginBean wxLoginBean = (WxLoginBean) msg.obj;
                WxLoginBean.DataBean data = wxLoginBean.data;
                // The "" + prefix stores a null as the text "null" and a number as its decimal
                // text. codeqr, end_time and companyName below are stored without it.
                PreferencesUtils.putString("uid", "" + data.id);
                PreferencesUtils.putString("nickname", "" + data.nickName);
                PreferencesUtils.putString("companyId", "" + data.company_id);
                // Card fields are saved only when card is present. Otherwise the name, job, avatar
                // and codeqr stored earlier are kept, and the views below show them.
                if (data.card != null) {
                    PreferencesUtils.putString("name", "" + data.card.name);
                    // Only the first avatar path is kept. An empty or missing list leaves the
                    // avatar stored earlier.
                    if (data.card.avatar != null && data.card.avatar.size() > 0) {
                        PreferencesUtils.putString("avatar", "" + data.card.avatar.get(0).path);
                    }
                    PreferencesUtils.putString("job", "" + data.card.job);
                    PreferencesUtils.putString("codeqr", data.card.qr);
                }

                if (data.company != null) {
                    PreferencesUtils.putString("status_text", "" + data.company.status_text);
                    PreferencesUtils.putString("end_time", data.company.end_time);
                    PreferencesUtils.putString("companyName", data.company.name);
                }

                // end_time_cord stores data.end_time, the same value whose sign picks the open or
                // renew label below.
                PreferencesUtils.putString("card_id", "" + data.card_id);
                PreferencesUtils.putString("end_time_cord", "" + data.end_time);
                // The views below are gone once onDestroyView has unbound them.
                if (getView() == null) return;
                // companyId 69 stands for a user without a team
                if (!"69".equals(PreferencesUtils.getString("companyId"))) {
                    // A negative end_time selects "去开通", and zero or more selects "续费". Either
                    // label is replaced by status_text at the end of this method.
                    if (data.end_time < 0) {
                        mineOpen.setText("去开通");
                    } else {
                        mineOpen.setText("续费");
                    }
                    mineOpen.setVisibility(View.VISIBLE);
                    mineCompanyTime.setVisibility(View.VISIBLE);
                    // Builds the staff and expiry line: with staff_number 5 it reads "5人 | "
                    // followed by the stored end_time and "到期".
                    mineCompanyTime.setText("" + data.company.staff_number + "人 | " + PreferencesUtils.getString("end_time") + "到期");
                    mineCompanyName.setText(PreferencesUtils.getString("companyName"));
                    mineCompanyLayout.setVisibility(View.VISIBLE);

                    // The admin panel appears only when the user's id equals the company's
                    // admin_user. This is worked out again on every refresh, so a user who is no
                    // longer admin sees it hidden again.
                    if (data.id == data.company.admin_user) {
                        mineAdminLayout.setVisibility(View.VISIBLE);
                    } else {
                        mineAdminLayout.setVisibility(View.GONE);
                    }


                } else {
                    // Without a team, the name slot shows a prompt and the company details are
                    // hidden. mineOpen is made INVISIBLE rather than GONE, so it still takes up
                    // its space.
                    mineCompanyName.setText("完善团队信息");
                    mineCompanyLayout.setVisibility(View.GONE);
                    mineOpen.setVisibility(View.INVISIBLE);
                    mineCompanyTime.setVisibility(View.GONE);
                }
                // These values are read back from preferences, so values saved by an earlier reply
                // fill in when this reply has no card.
                mineName.setText(PreferencesUtils.getString("name"));
                mineMsg.setText(PreferencesUtils.getString("job"));
                ImageUtils.loadImageCircleAvater(getActivity(), PreferencesUtils.getString("avatar"), mineAvatar);

                // This runs last, so the open or renew label set above is overwritten with the
                // stored status_text. When this reply has no company, that text comes from an
                // earlier reply.
                mineOpen.setText(PreferencesUtils.getString("status_text"));
            }
        }
    };
    ImageView mineVip;
    TextView mineOpen;
    LinearLayout mineCompanyLayout;
    LinearLayout mainCard;
    LinearLayout mineTg;
    LinearLayout mineCompanyLayout1;
    LinearLayout mineShopManager;
    LinearLayout mineNetManager;
    LinearLayout mineAdminLayout;
    LinearLayout yinsi;

    /**
     * Dispatches on the view id. Ids that the binder wires to this method but that have no case
     * here (mine_avatar, mine_name, mine_msg and mine_company_name) do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_company://企业
                ActivityTools.goNextActivity(getActivity(), CompanyActivity.class);
                break;
            case R.id.main_guide://使用指南
                Bundle guideBundle = new Bundle();
                guideBundle.putString("title", "使用指南");
                // WebActivity and HelpActivity get their page through the "title" and "url" bundle
                // keys.
                guideBundle.putString("url", Constant.make);
                ActivityTools.goNextActivity(getActivity(), WebActivity.class, guideBundle);
                break;
            case R.id.mine_help://帮助、反馈
                Bundle feedbackBundle = new Bundle();
                feedbackBundle.putString("title", "意见反馈");
                // The stored uid is appended to the feedback page address as a query parameter.
                feedbackBundle.putString("url", "http://portal.example/wechathtml/fankui.html?uid=" + PreferencesUtils.getString("uid"));
                ActivityTools.goNextActivity(getActivity(), HelpActivity.class, feedbackBundle);
                break;
            case R.id.mine_outLogin://退出登录
                // Preferences are cleared first so the next login starts with no stored ids. Then
                // the tracked activities are closed, and the login screen is started from this
                // fragment's activity.
                PreferencesUtils.clear(getActivity());
                ActivityCollector.removeAllActivityAtList();
                ActivityTools.goNextActivity(getActivity(), LoginActivity.class);
                break;
            case R.id.mine_update_company_info: //修改团队信息

                ActivityTools.goNextActivity(getActivity(), CompanyInfoActivity.class);
                break;
            case R.id.mine_update_company_admin: //修改管理员团队信息
                ActivityTools.goNextActivity(getActivity(), CompanyAdminsActivity.class);
                break;
            case R.id.mine_company_layout1:

                // Only users without a team, found by the same companyId check as the refresh, are
                // sent to create one. For everyone else this tap does nothing.
                if ("69".equals(PreferencesUtils.getString("companyId"))) {
                    ActivityTools.goNextActivity(getActivity(), AddCompanyActivity.class);
                }
                break;
            case R.id.mine_open://开通
                ActivityTools.goNextActivity(getActivity(), OpenVipActivity.class);
                break;
            case R.id.mine_shop_manager://商铺管理
                ActivityTools.goNextActivity(getActivity(), ShopManagerActivity.class);
                break;
            case R.id.mine_tg: //合伙人

                Bundle partnerBundle = new Bundle();
                partnerBundle.putString("url", "http://portal.example//wechathtml/tuiparter.html");
                partnerBundle.putString("title", "合伙人权益");

                ActivityTools.goNextActivity(getActivity(), WebActivity.class, partnerBundle);

                break;
            case R.id.main_card://我的名片
                // Users without a team get a prompt whose confirm button goes on to
                // AddCompanyActivity. Users with a team go straight to MineTgCardActivity.
                if ("69".equals(PreferencesUtils.getString("companyId"))) {
                    promptDialog.setTitle("温馨提示");
                    promptDialog.setMessage("暂无团队，请开通团队");
                    promptDialog.show();
                    // The listeners are set after show and again on every tap, because the same
                    // promptDialog also serves the mine_info prompt.
                    promptDialog.setSubmit(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            promptDialog.dismiss();
                            ActivityTools.goNextActivity(getActivity(), AddCompanyActivity.class);
                        }
                    });
                    promptDialog.setCanCancel(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            promptDialog.dismiss();
                        }
                    });
                } else {
                    ActivityTools.goNextActivity(getActivity(), MineTgCardActivity.class);
                }
                break;
            case R.id.yinsi:
                Bundle privacyBundle = new Bundle();
                privacyBundle.putString("title", "隐私协议");
                privacyBundle.putString("url", "http://portal.example/wechathtml/yinsi.html?uid="+PreferencesUtils.getString("uid"));
                ActivityTools.goNextActivity(getActivity(), WebActivity.class, privacyBundle);
                break;
            case R.id.mine_info://我的名片
                // This shows the same prompt as the main_card case. With a team, CardActivity is
                // opened with an empty bundle instead.
                if ("69".equals(PreferencesUtils.getString("companyId"))) {
                    promptDialog.setTitle("温馨提示");
                    promptDialog.setMessage("暂无团队，请开通团队");
                    promptDialog.show();
                    promptDialog.setSubmit(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            promptDialog.dismiss();
                            ActivityTools.goNextActivity(getActivity(), AddCompanyActivity.class);
                        }
                    });
                    promptDialog.setCanCancel(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            promptDialog.dismiss();
                        }
                    });
                } else {
                    Bundle bundle = new Bundle();
                    ActivityTools.goNextActivity(getActivity(), CardActivity.class, bundle);
                }
                break;
            case R.id.mine_my_tg: //推广赚钱

                Bundle promoteBundle = new Bundle();
                promoteBundle.putString("title", "推广赚钱");
                promoteBundle.putString("url", Constant.tuiguang);

                ActivityTools.goNextActivity(getActivity(), WebActivity.class, promoteBundle);

                break;
            case R.id.mine_vip: //vip

                Bundle vipBundle = new Bundle();
                // Uses the same title and URL as the mine_my_tg case, so both entries open the
                // same page.
                vipBundle.putString("title", "推广赚钱");
                vipBundle.putString("url", Constant.tuiguang);

                ActivityTools.goNextActivity(getActivity(), WebActivity.class, vipBundle);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the view fields are null. A reply still pending will update preferences but
        // stops before it touches any view.
        ButterKnife.unbind(this);
    }
}
