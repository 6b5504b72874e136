/*
 * Hosts a three-tab customer pager and three entry points that open other screens. onCreateView
 * binds the views, builds the tab list and pager, then creates a prompt dialog. onViewClicked
 * reads the stored "end_time_cord" value on every tap. When that value is "-1" it shows the shared
 * dialog, with a cancel action and an action that opens the membership screen; otherwise it opens
 * the screen for the tapped layout.
 */
package com.oblarix.android.fragment.customer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.oblarix.android.R;
import com.oblarix.android.activity.WebActivity;
import com.oblarix.android.activity.custom.LabelActivity;
import com.oblarix.android.activity.custom.XbCustomActivity;
import com.oblarix.android.activity.mine.OpenVipActivity;
import com.oblarix.android.adapter.custom.CustomPagerAdapter;
import com.oblarix.android.base.BaseFrag;
import com.oblarix.android.bean.custom.CustomTabBean;
import com.oblarix.android.utils.ActivityTools;
import com.oblarix.android.utils.PreferencesUtils;
import com.oblarix.android.view.PromptDialog;

import java.util.ArrayList;
import java.util.List;

public class CustomFragment extends BaseFrag {
    private CustomPagerAdapter pagerAdapter;
    TabLayout customTab;
    ViewPager customPager;
    /**
     * Created in onCreateView right after initView, so it exists before any click can reach
     * onViewClicked.
     */
    private PromptDialog promptDialog;
    LinearLayout customAiLayout;
    LinearLayout customBqLayout;
    LinearLayout customXbLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View frgView = LinearLayout.inflate(getActivity(), R.layout.frag_kehu_layout, null);
        ButterKnife.bind(this, frgView);
        initView();
        promptDialog = new PromptDialog(getActivity(), false);
        return frgView;
    }

    private void initView() {
        // Each tab bean carries an id, a short title and a longer message; the adapter receives
        // them in list order, so the bean with id "0" is the first tab.
        List<CustomTabBean> list = new ArrayList<>();
        CustomTabBean allTab = new CustomTabBean();
        allTab.id = "0";
        allTab.title = "全部";
        allTab.msg = "全部客户";
        list.add(allTab);

        CustomTabBean followUpTab = new CustomTabBean();
        followUpTab.id = "1";
        followUpTab.title = "跟进";
        followUpTab.msg = "跟进中客户";
        list.add(followUpTab);

        CustomTabBean dealTab = new CustomTabBean();
        dealTab.id = "2";
        dealTab.title = "成交";
        dealTab.msg = "已成交客户";
        list.add(dealTab);

        // The child fragment manager is used because the pages are nested inside this fragment, so
        // their lifecycle follows this fragment's rather than the activity's.
        pagerAdapter = new CustomPagerAdapter(getChildFragmentManager(), list);
        customPager.setAdapter(pagerAdapter);
        //TabLayout与ViewPager建立联动
        customTab.setupWithViewPager(customPager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; the pager adapter and dialog fields are kept until the
        // fragment itself goes.
        ButterKnife.unbind(this);
    }

    /**
     * Called by the view binder for the three layouts; any other id matches no case and does
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.custom_ai_layout:
                // equals is called on the literal, so a null or missing stored value does not
                // match and the tap goes to the else branch. The value is read on each tap, so a
                // change takes effect on the next tap without reloading the fragment.
                if ("-1".equals(PreferencesUtils.getString("end_time_cord"))) {
                    // The dialog is shown first and its listeners are attached afterwards, on
                    // every tap that reaches this branch.
                    promptDialog.show();
                    promptDialog.setCanCancel(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            promptDialog.dismiss();
                        }
                    });
                    // The dialog is dismissed before the membership screen is opened, so it is not
                    // left showing behind the new screen.
                    promptDialog.setSubmit(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            promptDialog.dismiss();
                            //开通会员
                            ActivityTools.goNextActivity(getActivity(), OpenVipActivity.class);
                        }
                    });
                } else {
                    // The web screen receives a title and a URL made by appending the stored uid
                    // as the uid query parameter.
                    Bundle bundleAi = new Bundle();
                    bundleAi.putString("title", "AI报表");
                    bundleAi.putString("url", "http://reports.example/wechathtml/baobiao.html?uid=" + PreferencesUtils.getString("uid"));
                    ActivityTools.goNextActivity(getActivity(), WebActivity.class, bundleAi);
                }
                break;
            case R.id.custom_bq_layout:
                // Same check and the same dialog handling as the AI entry, with the label screen
                // as the target.
                if ("-1".equals(PreferencesUtils.getString("end_time_cord"))) {
                    promptDialog.show();
                    promptDialog.setCanCancel(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            promptDialog.dismiss();
                        }
                    });
                    promptDialog.setSubmit(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            promptDialog.dismiss();
                            //开通会员
                            ActivityTools.goNextActivity(getActivity(), OpenVipActivity.class);
                        }
                    });
                } else {
                    // Opens the label screen with no extras.
                    ActivityTools.goNextActivity(getActivity(), LabelActivity.class);
                }
                break;
            case R.id.custom_xb_layout:
                // Same check and the same dialog handling as the other two entries, with the
                // customization screen as the target.
                if ("-1".equals(PreferencesUtils.getString("end_time_cord"))) {
                    promptDialog.show();
                    promptDialog.setCanCancel(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            promptDialog.dismiss();
                        }
                    });
                    promptDialog.setSubmit(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            promptDialog.dismiss();
                            //开通会员
                            ActivityTools.goNextActivity(getActivity(), OpenVipActivity.class);
                        }
                    });
                } else {
                    //小B定制
                    ActivityTools.goNextActivity(getActivity(), XbCustomActivity.class);
                }

                break;
        }
    }
}
