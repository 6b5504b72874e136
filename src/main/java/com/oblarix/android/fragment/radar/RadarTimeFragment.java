/*
 * Shows radar records grouped by the date part of update_time, with paging through pull-to-refresh
 * and load-more. Requests carry a Message for handler, with arg2 1000 for a first load and 2000
 * for a further page. timeList gathers one date per record, and listMap maps each date to its
 * records; the adapter gets the dates without repeats, in order, plus listMap. When
 * "end_time_cord" is "-1", only the first three records are grouped, load-more is off, and an open
 * panel to OpenVipActivity can show. Failures end the spinners and show a toast.
 */
package com.oblarix.android.fragment.radar;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.oblarix.android.R;
import com.oblarix.android.activity.mine.OpenVipActivity;
import com.oblarix.android.adapter.radar.RadarTopAdapter;
import com.oblarix.android.base.BaseEntity;
import com.oblarix.android.base.BaseFrag;
import com.oblarix.android.bean.radar.RadarTimeListBean;
import com.oblarix.android.http.API;
import com.oblarix.android.http.HttpAPI;
import com.oblarix.android.utils.ActivityTools;
import com.oblarix.android.utils.PreferencesUtils;
import com.oblarix.android.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public class RadarTimeFragment extends BaseFrag {

    LuRecyclerView radarTimeRecycler;
    SwipeRefreshLayout radarTimeSwipe;
    LinearLayout radarTimeOpen;
    private RadarTopAdapter topAdapter;
    private LuRecyclerViewAdapter recyclerViewAdapter;
    private int page = 1;
    /**
     * Maps a date string to its records. The same map object goes to RadarTopAdapter's constructor
     * and to setList.
     */
    private Map<String, List<RadarTimeListBean.DataBeanX.DataBean>> listMap = new HashMap<>();
    /**
     * Holds one date per record received, repeats included; repeats are removed only when the list
     * is handed to the adapter.
     */
    private List<String> timeList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = LinearLayout.inflate(getActivity(), R.layout.frag_radar_time_layout, null);
        ButterKnife.bind(this, inflate);
        initView();
        initHttp();
        return inflate;
    }

    private void initHttp() {
        Message message = handler.obtainMessage();
        // arg2 1000 selects the handler's first-load branch, which clears timeList and listMap
        // before grouping.
        message.arg2 = 1000;
        message.setTarget(handler);
        HttpAPI.getLeiTimeList(message, page + "", PreferencesUtils.getString("card_id"), PreferencesUtils.getString("uid"));
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        radarTimeRecycler.setLayoutManager(manager);
        topAdapter = new RadarTopAdapter(getActivity(), listMap);
        recyclerViewAdapter = new LuRecyclerViewAdapter(topAdapter);
        radarTimeRecycler.setAdapter(recyclerViewAdapter);

        radarTimeSwipe.setColorSchemeColors(getResources().getColor(R.color.bg_color_13C85F));
        radarTimeSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                initHttp();
            }
        });
        radarTimeRecycler.setFooterViewColor(R.color.bg_color_13C85F, R.color.bg_color_13C85F, R.color.bg_color_trans);
        radarTimeRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request; the REQUEST_FAIL branch takes it back if
                // this load fails.
                page++;
                Message message = handler.obtainMessage();
                message.arg2 = 2000;
                message.setTarget(handler);
                HttpAPI.getLeiTimeList(message, page + "", PreferencesUtils.getString("card_id"), PreferencesUtils.getString("uid"));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // After onDestroyView the bound fields are null, so replies that arrive late are
            // ignored here.
            if (getView() == null) return;
            switch (msg.what) {
                case API.REQUEST_SUCCESS:
                    switch (msg.arg2) {

                        case 1000:
                            // Both are cleared so a refresh replaces the groups instead of merging
                            // with earlier pages.
                            listMap.clear();
                            timeList.clear();
                            RadarTimeListBean data = (RadarTimeListBean) msg.obj;
                            RadarTimeListBean.DataBeanX data1 = data.data;
                            List<RadarTimeListBean.DataBeanX.DataBean> data2 = data1.data;
                            // An empty reply leaves timeList empty, and neither load-more nor the
                            // panel is touched.
                            for (int i = 0; i < data2.size(); i++) {
                                // With "-1", only indexes 0 to 2 add a date. The load-more and
                                // panel settings are repeated on each pass with the same outcome;
                                // for example, 5 records give 3 dates and a visible panel.
                                if ("-1".equals(PreferencesUtils.getString("end_time_cord"))) {
                                    if (i < 3) {
                                        // split(" ")[0] keeps the text before the first space, and
                                        // a value with no space is kept whole.
                                        timeList.add(data2.get(i).update_time.split(" ")[0]);
                                    }
                                    radarTimeRecycler.setLoadMoreEnabled(false);
                                    if (data2.size() > 3) {
                                        radarTimeOpen.setVisibility(View.VISIBLE);
                                    } else {
                                        radarTimeOpen.setVisibility(View.GONE);
                                    }
                                } else {
                                    timeList.add(data2.get(i).update_time.split(" ")[0]);
                                }
                            }

                            // Each timeList entry, repeats included, builds a fresh list of the
                            // records whose update_time contains that date text anywhere.
                            for (int i = 0; i < timeList.size(); i++) {
                                List<RadarTimeListBean.DataBeanX.DataBean> list = new ArrayList<>();
                                for (int j = 0; j < data2.size(); j++) {
                                    if ("-1".equals(PreferencesUtils.getString("end_time_cord"))) {
                                        if (j < 3) {
                                            if (data2.get(j).update_time.contains(timeList.get(i))) {
                                                list.add(data2.get(j));
                                                // timeList was built from data2 in order, so
                                                // data2.get(i) gives the same date as
                                                // timeList.get(i). If records A and B share a date,
                                                // both passes build [A, B], and the second put
                                                // replaces the first with an equal list.
                                                listMap.put(data2.get(i).update_time.split(" ")[0], list);
                                            }
                                        }
                                    } else {
                                        if (data2.get(j).update_time.contains(timeList.get(i))) {
                                            list.add(data2.get(j));
                                            listMap.put(data2.get(i).update_time.split(" ")[0], list);
                                        }
                                    }

                                }
                            }
                            // The LinkedHashSet removes repeated dates and keeps reply order, so
                            // the newest date comes first.
                            topAdapter.setDataList(new ArrayList(new LinkedHashSet(timeList)));
                            // Hands over listMap after the order list, and then stops the
                            // pull-to-refresh spinner.
                            topAdapter.setList(listMap);
                            radarTimeSwipe.setRefreshing(false);
                            break;
                        case 2000:
                            List<RadarTimeListBean.DataBeanX.DataBean> listAll = ((RadarTimeListBean) msg.obj).data.data;
                            for (int i = 0; i < listAll.size(); i++) {
                                // Dates from this page are added after those of earlier pages, and
                                // on this path they are not limited to three.
                                timeList.add(listAll.get(i).update_time.split(" ")[0]);
                            }

                            // A date of this page gets the new records after its earlier ones,
                            // and dates absent from this page keep their earlier groups.
                            Map<String, List<RadarTimeListBean.DataBeanX.DataBean>> earlier = new HashMap<>(listMap);
                            // The copy is taken before the loop, so each pass starts from the
                            // groups as they were before this page. If date D held [A], this page
                            // brings B, and D appears twice, both passes build [A, B] rather than
                            // [A, B, B].
                            for (int i = 0; i < timeList.size(); i++) {
                                List<RadarTimeListBean.DataBeanX.DataBean> list = new ArrayList<>();
                                if (earlier.containsKey(timeList.get(i))) {
                                    list.addAll(earlier.get(timeList.get(i)));
                                }
                                for (int j = 0; j < listAll.size(); j++) {
                                    if (listAll.get(j).update_time.contains(timeList.get(i))) {
                                        list.add(listAll.get(j));
                                        // timeList also holds earlier pages, so its index does not match listAll
                                        listMap.put(timeList.get(i), list);
                                    }
                                }
                            }

                            topAdapter.setDataList(new ArrayList(new LinkedHashSet(timeList)));
                            topAdapter.setList(listMap);
                            // Marks the load as done with more pages possible, so the footer can
                            // call onLoadMore again.
                            radarTimeRecycler.setNoMore(false);
                            break;
                    }
                    break;
                case API.REQUEST_FAIL:
                    // A failed refresh or load-more ends its spinner, a failed load-more gives its
                    // page back, and the reason is shown.
                    radarTimeSwipe.setRefreshing(false);
                    if (msg.arg2 == 2000) {
                        page--;
                        radarTimeRecycler.refreshComplete(0);
                    }
                    // If obj is a BaseEntity, its message is shown; otherwise a fixed fallback
                    // text is shown.
                    ToastUtil.show(msg.obj instanceof BaseEntity ? ((BaseEntity) msg.obj).message : "请求失败");
                    break;
            }
        }
    };

    /**
     * Runs when the open panel is clicked, as wired by the ViewBinder, and opens OpenVipActivity.
     */
    public void onViewClicked() {
        ActivityTools.goNextActivity(getActivity(), OpenVipActivity.class);
    }
}
