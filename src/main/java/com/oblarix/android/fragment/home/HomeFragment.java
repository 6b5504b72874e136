/*
 * Runs a home screen with a swipe-to-refresh area, an eight-icon grid, a flipper of notice lines
 * and two tabbed lists of articles and videos. onCreateView binds the views and builds the fixed
 * content and adapters. Each onResume, and each time the fragment is shown again, three requests
 * go out, each carrying a Message whose arg2 tags the reply. One shared handler reads that tag to
 * store user info in preferences, show it, and refill the list adapters. Pull-to-refresh sends the
 * same requests under other tags so their replies also stop the spinner. Clicks on bound views
 * reach onViewClicked, which opens other screens or a prompt dialog.
 */
package com.oblarix.android.fragment.home;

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
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.google.android.material.tabs.TabLayout;
import com.oblarix.android.R;
import com.oblarix.android.activity.home.CardActivity;
import com.oblarix.android.activity.home.MphbActivity;
import com.oblarix.android.activity.mine.AddCompanyActivity;
import com.oblarix.android.adapter.home.HomeGridAdapter;
import com.oblarix.android.adapter.home.HomeListAdapter;
import com.oblarix.android.adapter.home.HomePagerAdapter;
import com.oblarix.android.adapter.home.HomeVideoAdapter;
import com.oblarix.android.base.BaseFrag;
import com.oblarix.android.bean.WxLoginBean;
import com.oblarix.android.bean.home.HomeBean;
import com.oblarix.android.bean.home.HomeVideoBean;
import com.oblarix.android.bean.home.HomeWorkBean;
import com.oblarix.android.http.API;
import com.oblarix.android.http.HttpAPI;
import com.oblarix.android.utils.ActivityTools;
import com.oblarix.android.utils.ImageUtils;
import com.oblarix.android.utils.PreferencesUtils;
import com.oblarix.android.view.PromptDialog;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFrag {
    // Views are bound by HomeFragment$$ViewBinder
    ImageView homeSaoma;
    LinearLayout homeShare;
    ImageView homeAvatar;
    TextView homeName;
    TextView homeInfo;
    TextView homeZhiwei;
    LinearLayout homeIndex;
    ViewFlipper viewFlipper;
    LinearLayout homeNew;
    TabLayout tabLayout;
    ViewPager viewPager;
    RecyclerView gridRecycler;
    LinearLayout homeClickLayout;
    LuRecyclerView homeRecycler1;
    LuRecyclerView homeRecycler2;
    SwipeRefreshLayout homeSwipe;


    /**
     * Grid adapter built on homeBeans; the grid draws whatever that list holds.
     */
    private HomeGridAdapter gridAdapter;
    private HomePagerAdapter pagerAdapter;
    private PromptDialog promptDialog;


    /**
     * Shared with gridAdapter. Clearing or refilling it changes what the grid draws.
     */
    private List<HomeBean> homeBeans = new ArrayList<>();
    /**
     * Notice lines read once by initFlipper; a later change does not reach views already added to
     * the flipper.
     */
    private List<String> strings = new ArrayList<>();

    /**
     * Pages handed to pagerAdapter. The order must match the titles list in initViewPager, or a
     * tab would show the wrong page.
     */
    private List<Fragment> fragments = new ArrayList<>();


    private HomeListAdapter listAdapter1;
    private LuRecyclerViewAdapter adapter1;

    /**
     * Article page number sent with each request. This class only ever sets it to 1, so every
     * request asks for the first page.
     */
    private int page1 = 1;

    /**
     * Points at the list from the latest article reply once one has arrived, not at a copy.
     */
    private List<HomeWorkBean.DataBean> data1 = new ArrayList<>();


    private HomeVideoAdapter listAdapter2;
    private LuRecyclerViewAdapter adapter2;

    /**
     * Video page number, kept the same way as page1.
     */
    private int page2 = 1;

    private List<HomeVideoBean.DataBean> data2 = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params on the root of frag_home_layout are not
        // applied from a container.
        View inflate = View.inflate(getActivity(), R.layout.frag_home_layout, null);
        // Must run before any init method, since they all use the bound fields. Calling them first
        // would fail on a null field.
        ButterKnife.bind(this, inflate);
        // A second view of this fragment fills these lists again from empty.
        homeBeans.clear();
        strings.clear();
        fragments.clear();
        // initNineData must run before initGrid so the grid adapter starts with its eight entries,
        // and initMsgList before initFlipper, which adds one view per string.
        initNineData();
        initMsgList();
        initLists();
        initGrid();
        initViewPager();
        initFlipper();
        // Built after the views so onViewClicked, which can only fire on a shown view, always
        // finds a dialog.
        promptDialog = new PromptDialog(getActivity(), false);
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends the three requests on every resume. So returning from a screen opened here, for
        // example the card or company screen, refreshes the user info and both lists.
        initHttp();
    }

    private void initHttp() {
        // 获取用户信息
        Message msg1 = handler.obtainMessage();
        // arg2 is what handleMessage switches on; 1000, 2000 and 3000 mark replies that only
        // refill data, not replies to a pull-to-refresh.
        msg1.arg2 = 1000;
        msg1.setTarget(handler);
        HttpAPI.getMineInfo(msg1, PreferencesUtils.getString("unionid"));

        // 获取首页精选文章
        Message msg2 = handler.obtainMessage();
        msg2.arg2 = 2000;
        msg2.setTarget(handler);
        HttpAPI.getHotWorksList(msg2, page1, PreferencesUtils.getString("uid"));

        // 获取首页热门视频
        Message msg3 = handler.obtainMessage();
        msg3.arg2 = 3000;
        msg3.setTarget(handler);
        HttpAPI.getHotVideosList(msg3, page2, PreferencesUtils.getString("uid"));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment switched with hide and show gets no onResume, so coming back into view is the
        // only point here that reloads its data.
        if (!hidden) {
            initHttp();
        }
        Log.e("sdf", hidden + "");
    }

    private void initGrid() {
        // Four columns, so the eight entries from initNineData fill two full rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        gridRecycler.setLayoutManager(gridLayoutManager);
        gridAdapter = new HomeGridAdapter(getActivity(), homeBeans);
        gridRecycler.setAdapter(gridAdapter);
    }

    private void initViewPager() {
        List<String> titles = new ArrayList<>();
        titles.add("精选文章");
        titles.add("热门视频");
        fragments.add(new HomeWorkFragment());
        fragments.add(new HomeVideoFragment());
        // The child fragment manager ties the two pages to this fragment's lifecycle rather than
        // to the activity's.
        pagerAdapter = new HomePagerAdapter(getChildFragmentManager(), titles, fragments);
        viewPager.setAdapter(pagerAdapter);
        // Gives the tab layout one tab per pager title, in the same order: tab 0 is articles and
        // tab 1 is videos, the positions the tab listener in initLists checks.
        tabLayout.setupWithViewPager(viewPager);
    }


    private void initMsgList() {
        // Fills five copies of the same fixed text, so the flipper cycles through five equal
        // lines.
        for (int i = 0; i < 5; i++) {
            strings.add("130****0000用户注册会员");
        }
    }

    private void initFlipper() {
        for (String s : strings) {
            // Each line gets its own view because a ViewFlipper shows one child at a time.
            // Inflating with a null root gives a view that is not yet attached, as addView needs.
            TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_home_notice, null);
            textView.setText(s);
            viewFlipper.addView(textView);
        }
    }


    /**
     * Builds the eight fixed grid entries in display order. The adapter receives this same list in
     * initGrid.
     */
    private void initNineData() {
        HomeBean homeBean1 = new HomeBean();
        homeBean1.icon = R.mipmap.icon1;
        homeBean1.name = "获客文章";
        homeBeans.add(homeBean1);

        HomeBean homeBean2 = new HomeBean();
        homeBean2.icon = R.mipmap.icon2;
        homeBean2.name = "获客视频";
        homeBeans.add(homeBean2);

        HomeBean homeBean3 = new HomeBean();
        homeBean3.icon = R.mipmap.icon3;
        homeBean3.name = "获客海报";
        homeBeans.add(homeBean3);

        HomeBean homeBean4 = new HomeBean();
        homeBean4.icon = R.mipmap.icon4;
        homeBean4.name = "朋友圈助手";
        homeBeans.add(homeBean4);

        HomeBean homeBean5 = new HomeBean();
        homeBean5.icon = R.mipmap.icon5;
        homeBean5.name = "团队动态";
        homeBeans.add(homeBean5);

        HomeBean homeBean6 = new HomeBean();
        homeBean6.icon = R.mipmap.icon6;
        homeBean6.name = "文章截流";
        homeBeans.add(homeBean6);

        HomeBean homeBean7 = new HomeBean();
        homeBean7.icon = R.mipmap.icon7;
        homeBean7.name = "视频截流";
        homeBeans.add(homeBean7);


        HomeBean homeBean8 = new HomeBean();
        homeBean8.icon = R.mipmap.icon8;
        homeBean8.name = "超级客源";
        homeBeans.add(homeBean8);
    }


    private void initLists() {
        // Clears any children homeIndex holds before the lists are set up.
        homeIndex.removeAllViews();

        homeSwipe.setColorSchemeColors(getResources().getColor(R.color.bg_color_13C85F));
        homeSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 获取用户信息
                Message msg1 = handler.obtainMessage();
                msg1.arg2 = 1000;
                msg1.setTarget(handler);
                HttpAPI.getMineInfo(msg1, PreferencesUtils.getString("unionid"));

                // Set back to the first page before the request, so a refresh always reloads page
                // one.
                page1 = 1;
                // 获取首页精选文章 解析
                Message msg2 = handler.obtainMessage();
                // 4000 and 5000 differ from initHttp's tags only so the handler knows to stop the
                // refresh spinner after filling the list.
                msg2.arg2 = 4000;
                msg2.setTarget(handler);
                HttpAPI.getHotWorksList(msg2, page1, PreferencesUtils.getString("uid"));

                page2 = 1;
                // 获取首页热门视频 解析
                Message msg3 = handler.obtainMessage();
                msg3.arg2 = 5000;
                msg3.setTarget(handler);
                HttpAPI.getHotVideosList(msg3, page2, PreferencesUtils.getString("uid"));
            }
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Shows one list and hides the other; only positions 0 and 1 are handled, matching
                // the two tabs, so any other position changes nothing.
                if (tab.getPosition() == 0) {
                    homeRecycler1.setVisibility(View.VISIBLE);
                    homeRecycler2.setVisibility(View.GONE);
                } else if (1 == tab.getPosition()) {
                    homeRecycler2.setVisibility(View.VISIBLE);
                    homeRecycler1.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        // 精选文章
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity());
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        homeRecycler1.setLayoutManager(linearLayoutManager1);

        listAdapter1 = new HomeListAdapter(getActivity());
        // Replies go into listAdapter1, but notifyDataSetChanged is called on this wrapper, the
        // adapter the view actually holds.
        adapter1 = new LuRecyclerViewAdapter(listAdapter1);
        homeRecycler1.setAdapter(adapter1);


        // 热门视频
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity());
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        homeRecycler2.setLayoutManager(linearLayoutManager2);

        listAdapter2 = new HomeVideoAdapter(getActivity());
        adapter2 = new LuRecyclerViewAdapter(listAdapter2);
        homeRecycler2.setAdapter(adapter2);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, every bound view field is null, so the handler touches no view later.
        ButterKnife.unbind(this);

    }

    /**
     * Created without a Looper, so it runs on the looper of the thread that builds the fragment.
     * It is a field, so any reply that arrives later still reaches it.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Once the view is gone only the user info is still stored; no view is touched.
            if (getView() == null && msg.arg2 != 1000) return;
            // Only what API.REQUEST_SUCCESS is handled; any other value is dropped without
            // touching the views. The arg2 set by the sender picks the branch: 1000 is user info,
            // 2000 and 3000 are articles and videos from initHttp, and 4000 and 5000 are the same
            // lists from a pull-to-refresh.
            if (msg.what == API.REQUEST_SUCCESS) {
                // With the view gone the earlier check lets only 1000 through. So for the other
                // cases the list adapters and swipe view are still the ones from the live view.
                switch (msg.arg2) {
                    case 1000:
                        // 获取用户信息
                        WxLoginBean wxLoginBean = (WxLoginBean) msg.obj;
                        WxLoginBean.DataBean data = wxLoginBean.data;
                        // Concatenating with an empty string turns a null into the text "null".
                        // For example a missing nickName is stored as "null", not removed.
                        PreferencesUtils.putString("uid", data.id + "");
                        PreferencesUtils.putString("nickname", data.nickName + "");
                        PreferencesUtils.putString("companyId", data.company_id + "");

                        // When card is null, name, avatar, job and codeqr keep whatever earlier
                        // reply stored, and the header below shows those older values.
                        if (data.card != null) {
                            PreferencesUtils.putString("name", data.card.name + "");
                            // Only the first avatar's path is kept. A null or empty avatar list
                            // leaves the previous value in place.
                            if (data.card.avatar != null && data.card.avatar.size() > 0) {
                                PreferencesUtils.putString("avatar", data.card.avatar.get(0).path + "");
                            }
                            PreferencesUtils.putString("job", data.card.job + "");
                            // Stored without the empty-string concatenation, unlike the fields
                            // above, so the raw value goes in unchanged; end_time and companyName
                            // below are stored the same way.
                            PreferencesUtils.putString("codeqr", data.card.qr);
                        }
                        if (data.company != null) {
                            PreferencesUtils.putString("status_text", data.company.status_text + "");
                            PreferencesUtils.putString("end_time", data.company.end_time);
                            PreferencesUtils.putString("companyName", data.company.name);
                        }
                        PreferencesUtils.putString("card_id", data.card_id + "");
                        PreferencesUtils.putString("end_time_cord", data.end_time + "");
                        // Preferences are saved even when the fragment has no view; only the
                        // header update is skipped, as its views are null after unbinding.
                        if (getView() == null) break;

                        // Reads back from preferences instead of from data, so a reply without a
                        // card still shows the last stored name, job and avatar.
                        ImageUtils.loadImageCircleAvater(getActivity(), PreferencesUtils.getString("avatar"), homeAvatar);
                        homeName.setText(PreferencesUtils.getString("name"));
                        homeZhiwei.setText(PreferencesUtils.getString("job"));
                        break;
                    case 2000:
                        // 获取首页精选文章 解析
                        HomeWorkBean homeWorkBean = (HomeWorkBean) msg.obj;
                        // Clears the list data1 points at, then replaces the reference with the
                        // list from this reply. listAdapter1 is emptied and refilled, so it shows
                        // exactly this reply's items.
                        data1.clear();
                        listAdapter1.clear();
                        data1 = homeWorkBean.data;
                        listAdapter1.addAll(data1);
                        adapter1.notifyDataSetChanged();
                        break;
                    case 3000:
                        // 获取首页热门视频 解析
                        HomeVideoBean homeVideoBean = (HomeVideoBean) msg.obj;
                        data2.clear();
                        listAdapter2.clear();
                        data2 = homeVideoBean.data;
                        listAdapter2.addAll(data2);
                        adapter2.notifyDataSetChanged();
                        break;
                    case 4000:
                        // 下拉刷新：获取首页精选文章 解析
                        HomeWorkBean homeWorkBeans = (HomeWorkBean) msg.obj;
                        data1.clear();
                        listAdapter1.clear();
                        data1 = homeWorkBeans.data;
                        listAdapter1.addAll(data1);
                        adapter1.notifyDataSetChanged();
                        // Ends the pull-to-refresh animation. This case and 5000 each stop it, so
                        // it stops when the first of the two refresh replies is handled.
                        homeSwipe.setRefreshing(false);
                        break;
                    case 5000:
                        // 下拉刷新：获取首页热门视频 解析
                        HomeVideoBean homeVideoBeans = (HomeVideoBean) msg.obj;
                        data2.clear();
                        listAdapter2.clear();
                        data2 = homeVideoBeans.data;
                        listAdapter2.addAll(data2);
                        // Tells the wrapped list the refresh loaded data2.size() items, before the
                        // adapter is told its data changed.
                        homeRecycler2.refreshComplete(data2.size());
                        adapter2.notifyDataSetChanged();
                        homeSwipe.setRefreshing(false);
                        break;

                }
            }
        }
    };


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_saoma:
                break;
            case R.id.home_share:
                ActivityTools.goNextActivity(getActivity(), MphbActivity.class);
                break;
            case R.id.home_info:
                // Compares the stored text to "69". companyId is written from each user-info
                // reply, so the branch taken depends on the last reply received.
                if ("69".equals(PreferencesUtils.getString("companyId"))) {
                    promptDialog.setTitle("温馨提示");
                    promptDialog.setMessage("暂无团队，请开通团队");
                    promptDialog.show();
                    // Listeners are set after show, and set again on each click, replacing the
                    // ones from before. Submit closes the dialog before opening the company
                    // screen, so it is gone on return.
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
                    // An empty bundle is passed, so CardActivity receives no data from here.
                    Bundle bundle = new Bundle();
                    ActivityTools.goNextActivity(getActivity(), CardActivity.class, bundle);
                }
                break;
            // Opens the same screen as home_share.
            case R.id.home_click_layout:
                ActivityTools.goNextActivity(getActivity(), MphbActivity.class);
                break;
        }
    }


}
