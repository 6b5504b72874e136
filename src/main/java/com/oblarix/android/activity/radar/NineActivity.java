/*
 * Shows radar entries for one name, grouped under their dates, in a list that can be pulled to
 * refresh and filtered by a day option. initHttp sends the request with the current page and day,
 * the name extra and the stored card_id and uid, and tags it so the reply reaches handler as a
 * reload. handler rebuilds timeList and listMap from the reply and hands both to RadarTopAdapter,
 * which the recycler shows through a LuRecyclerViewAdapter wrapper. Pull-to-refresh and the four
 * day buttons each call initHttp again. When the stored end_time_cord is "-1", only the first
 * three entries are used, and radarPersonOpen appears if the reply had more.
 */
package com.oblarix.android.activity.radar;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.oblarix.android.R;
import com.oblarix.android.activity.mine.OpenVipActivity;
import com.oblarix.android.adapter.radar.RadarTopAdapter;
import com.oblarix.android.base.BaseActivity;
import com.oblarix.android.bean.radar.RadarTimeListBean;
import com.oblarix.android.callback.RadarOpenCallback;
import com.oblarix.android.http.API;
import com.oblarix.android.http.HttpAPI;
import com.oblarix.android.utils.ActivityTools;
import com.oblarix.android.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * 雷达中九宫格的列表展示界面
 */
public class NineActivity extends BaseActivity implements RadarOpenCallback {
    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    RadioButton actionGroup0;
    RadioButton actionGroup1;
    RadioButton actionGroup2;
    RadioButton actionGroup3;
    RadioGroup actionGroup;
    LuRecyclerView radarPersonRecycler;
    SwipeRefreshLayout radarPersonSwipe;
    LinearLayout radarPersonOpen;
    private LuRecyclerViewAdapter adapter;
    private RadarTopAdapter topAdapter;
    /**
     * Maps a date, the text before the first space of update_time, to the entries whose
     * update_time contains it; the same map object is given to RadarTopAdapter at creation and
     * passed again on every reply.
     */
    private Map<String, List<RadarTimeListBean.DataBeanX.DataBean>> listMap = new HashMap<>();
    /**
     * Sent as text with each request; pull-to-refresh puts it back to 1.
     */
    private int page = 1;
    /**
     * Day option from the radio buttons, 0 to 3, sent as text with each request; starts at 0.
     */
    private int day = 0;
    /**
     * Date of each entry in reply order, repeats included; the repeats are removed only in the
     * copy handed to the adapter.
     */
    private List<String> timeList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radar_nine_layout);
        ButterKnife.bind(this);
        initView();
        initHttp();
    }

    /**
     * Each call reads the intent's name extra and the stored ids afresh, so a change in either
     * takes effect on the next request; with page 1 and day 2 the request carries "1" and "2".
     */
    private void initHttp() {
        Message msg = handler.obtainMessage();
        // arg2 1000 makes handler treat the reply as a full reload rather than an append.
        msg.arg2 = 1000;
        msg.setTarget(handler);
        HttpAPI.getLeiPeople(msg, page + "", getIntent().getStringExtra("name"), PreferencesUtils.getString("card_id"), PreferencesUtils.getString("uid"), day + "");
    }

    /**
     * Acts only on REQUEST_SUCCESS messages. arg2 picks reload (1000) or append (2000).
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any other what leaves the list and the refresh indicator as they were.
            if (msg.what == API.REQUEST_SUCCESS) {
                switch (msg.arg2) {
                    case 1000://加载数据
                        // Both collections are emptied first so a reload replaces the previous
                        // data instead of adding to it.
                        listMap.clear();
                        timeList.clear();
                        List<RadarTimeListBean.DataBeanX.DataBean> list1 = ((RadarTimeListBean) msg.obj).data.data;
                        for (int i = 0; i < list1.size(); i++) {
                            // The stored end_time_cord is read again for every entry; if it is
                            // "-1" only indices 0 to 2 add a date, and load-more is turned off.
                            // With an empty reply the loop body never runs, so radarPersonOpen
                            // keeps its previous visibility.
                            if (("-1").equals(PreferencesUtils.getString("end_time_cord"))) {//只展示前三条
                                if (i < 3)
                                    timeList.add(list1.get(i).update_time.split(" ")[0]);
                                if (list1.size() > 3) {
                                    radarPersonOpen.setVisibility(View.VISIBLE);
                                } else {
                                    radarPersonOpen.setVisibility(View.GONE);
                                }
                                radarPersonRecycler.setLoadMoreEnabled(false);
                            } else {//展示全部
                                timeList.add(list1.get(i).update_time.split(" ")[0]);
                            }
                        }
                        // Groups entries by date: for update_times D1 10:00, D1 12:00 and D2
                        // 09:00, timeList is [D1, D1, D2] and listMap ends as D1 to the first two
                        // entries and D2 to the third. A repeated date rebuilds an equal list and
                        // replaces the earlier one.
                        for (int i = 0; i < timeList.size(); i++) {
                            List<RadarTimeListBean.DataBeanX.DataBean> nearbyBeans = new ArrayList<>();
                            for (int j = 0; j < list1.size(); j++) {
                                if (("-1").equals(PreferencesUtils.getString("end_time_cord"))) {//只展示前三条
                                    // In the limited mode entries past the first three are not
                                    // grouped either, so they never reach listMap.
                                    if (j < 3) {
                                        if (list1.get(j).update_time.contains(timeList.get(i))) {
                                            nearbyBeans.add(list1.get(j));
                                            // list1.get(i) is the entry that produced
                                            // timeList.get(i), so the key is the same date being
                                            // matched.
                                            listMap.put(list1.get(i).update_time.split(" ")[0], nearbyBeans);
                                        }
                                    }
                                } else {//展示全部
                                    if (list1.get(j).update_time.contains(timeList.get(i))) {
                                        nearbyBeans.add(list1.get(j));
                                        listMap.put(list1.get(i).update_time.split(" ")[0], nearbyBeans);
                                    }
                                }
                            }
                        }
                        // Drops repeated dates and keeps the order of the reply, newest first.
                        topAdapter.setDataList(new ArrayList<>(new LinkedHashSet<>(timeList)));
                        topAdapter.setList(listMap);
                        // Stops the pull-to-refresh spinner started by the gesture.
                        radarPersonSwipe.setRefreshing(false);
                        break;
                    // timeList and listMap are not cleared here, so the new dates are added after
                    // the ones already shown and this reply's entries are grouped against every
                    // date in timeList; the three-entry limit is not applied.
                    case 2000://加载更多
                        List<RadarTimeListBean.DataBeanX.DataBean> list2 = ((RadarTimeListBean) msg.obj).data.data;
                        for (int i = 0; i < list2.size(); i++) {
                            timeList.add(list2.get(i).update_time.split(" ")[0]);
                        }
                        for (int i = 0; i < timeList.size(); i++) {
                            List<RadarTimeListBean.DataBeanX.DataBean> nearbyBeans = new ArrayList<>();
                            for (int j = 0; j < list2.size(); j++) {
                                if (list2.get(j).update_time.contains(timeList.get(i))) {
                                    nearbyBeans.add(list2.get(j));
                                    listMap.put(list2.get(i).update_time.split(" ")[0], nearbyBeans);
                                }
                            }
                        }
                        // Same de-duplication as the reload branch, again in reply order.
                        topAdapter.setDataList(new ArrayList<>(new LinkedHashSet<>(timeList)));
                        topAdapter.setList(listMap);
                        // setNoMore(false) leaves the list open for further load-more calls.
                        radarPersonRecycler.setNoMore(false);
                        break;
                }
            }
        }
    };

    private void initView() {
        viewTitle.setText(getIntent().getStringExtra("title"));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        radarPersonRecycler.setLayoutManager(layoutManager);
        // The adapter receives listMap itself, and the wrapper around it is what the recycler
        // holds, so later data changes go through topAdapter.
        topAdapter = new RadarTopAdapter(this, listMap);
        adapter = new LuRecyclerViewAdapter(topAdapter);
        radarPersonRecycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        //设置下拉刷新样式颜色
        radarPersonSwipe.setColorSchemeColors(getResources().getColor(R.color.bg_color_13C85F));
        // A pull resets page to 1 and reloads with the current day, so the swipe is always a full
        // reload.
        radarPersonSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                initHttp();
            }
        });
        // Load-more starts off.
        radarPersonRecycler.setLoadMoreEnabled(false);
        actionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each button sets day and reloads without resetting page; the listener fires only
                // when the checked button changes, so tapping the one already checked sends
                // nothing.
                switch (checkedId) {
                    case R.id.action_group_0:
                        day = 0;
                        initHttp();
                        break;
                    case R.id.action_group_1:
                        day = 1;
                        initHttp();
                        break;
                    case R.id.action_group_2:
                        day = 2;
                        initHttp();
                        break;
                    case R.id.action_group_3:
                        day = 3;
                        initHttp();
                        break;
                }
            }
        });
    }

    /**
     * Receives clicks from the binder for view_close, which ends the activity, and
     * radar_person_swipe, which opens OpenVipActivity; other ids are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close://关闭
                finish();
                break;
            case R.id.radar_person_swipe://立即开启
                ActivityTools.goNextActivity(this, OpenVipActivity.class);
                break;
        }
    }

    @Override
    public void onItemClick(int position) {

    }
}
