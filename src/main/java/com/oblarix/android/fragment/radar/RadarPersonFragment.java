/*
 * Shows a paged list of people from a radar request, filtered by a day value that four radio
 * buttons choose. Pull-to-refresh and a day change start again from page 1, and scrolling to the
 * end asks for the next page. Each request carries a Message aimed at handler, with arg2 1000 for
 * a first load and 2000 for a further page; the handler replaces or extends data and hands it to
 * RadarPersonAdapter, which is wrapped in LuRecyclerViewAdapter. When the "end_time_cord"
 * preference is "-1", only three records show and an open panel leading to OpenVipActivity can
 * appear.
 */
package com.oblarix.android.fragment.radar;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.oblarix.android.R;
import com.oblarix.android.activity.mine.OpenVipActivity;
import com.oblarix.android.adapter.radar.RadarPersonAdapter;
import com.oblarix.android.base.BaseFrag;
import com.oblarix.android.bean.radar.RadarPersonBean;
import com.oblarix.android.callback.RadarOpenCallback;
import com.oblarix.android.http.API;
import com.oblarix.android.http.HttpAPI;
import com.oblarix.android.utils.ActivityTools;
import com.oblarix.android.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class RadarPersonFragment extends BaseFrag implements RadarOpenCallback {

    /**
     * These four fields are assigned by the generated ViewBinder, so they stay package-visible;
     * they are null before bind and after onDestroyView.
     */
    RadioGroup actionGroup;
    LuRecyclerView radarPersonRecycler;
    SwipeRefreshLayout radarPersonSwipe;
    LinearLayout radarPersonOpen;
    private RadarPersonAdapter personAdapter;
    /**
     * This list is what personAdapter shows and what onItemClick indexes. On a first load without
     * the limit, this reference is replaced by the reply's own list.
     */
    private List<RadarPersonBean.DataBeanX.DataBean> data = new ArrayList<>();
    /**
     * The page number is 1-based and is sent as text, so page 3 goes out as "3".
     */
    private int page = 1;
    /**
     * Holds 0 to 3 from the radio group and is sent as the request's day parameter.
     */
    private int day = 0;

    private LuRecyclerViewAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = LinearLayout.inflate(getActivity(), R.layout.frag_radar_person_layout, null);
        // Binding has to run before initView, which uses the bound fields straight away.
        ButterKnife.bind(this, inflate);
        initView();
        // The request goes out after initView, because its reply reaches handler, which needs
        // personAdapter and the bound views.
        initHttp();
        return inflate;
    }

    private void initHttp() {
        Message message = handler.obtainMessage();
        // arg2 1000 sends the reply to the handler's first-load branch, which clears the list and
        // fills it again.
        message.arg2 = 1000;
        message.setTarget(handler);
        // card_id and uid are read from preferences on each call, and page and day are sent as
        // text.
        HttpAPI.getLeiPeople(message, page + "", PreferencesUtils.getString("card_id"), PreferencesUtils.getString("uid"), day + "");
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        radarPersonRecycler.setLayoutManager(manager);
        personAdapter = new RadarPersonAdapter(getActivity());
        personAdapter.setCallback(this);
        // The wrapper lets LuRecyclerView add its load-more footer around personAdapter's rows.
        adapter = new LuRecyclerViewAdapter(personAdapter);
        radarPersonRecycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        radarPersonSwipe.setColorSchemeColors(getResources().getColor(R.color.bg_color_13C85F));

        radarPersonSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the reply take the 1000 branch, which replaces the
                // list rather than extending it.
                page = 1;
                initHttp();
            }
        });
        radarPersonRecycler.setFooterViewColor(R.color.bg_color_13C85F, R.color.bg_color_13C85F, R.color.bg_color_trans);
        radarPersonRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request, and arg2 2000 makes the reply append to
                // data.
                page++;
                Message message = handler.obtainMessage();
                message.arg2 = 2000;
                message.setTarget(handler);
                HttpAPI.getLeiPeople(message, page + "", PreferencesUtils.getString("card_id"), PreferencesUtils.getString("uid"), day + "");
            }
        });

        actionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The four buttons map to day values 0 to 3, which are sent as the request's day
                // parameter. A new day starts again from page 1.
                page = 1;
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Once onDestroyView has unbound the fields, getView() is null, so a late reply
            // returns here instead of touching null views.
            if (getView() == null) return;
            // Only what == API.REQUEST_SUCCESS is handled. arg2, set when the request was made,
            // tells a first load (1000) from a further page (2000).
            switch (msg.what) {
                case API.REQUEST_SUCCESS:
                    switch (msg.arg2) {
                        case 1000:
                            //首次加载
                            data.clear();
                            // From here on the local shadows the field, so the field is reached as
                            // RadarPersonFragment.this.data.
                            RadarPersonBean data = (RadarPersonBean) msg.obj;
                            RadarPersonBean.DataBeanX data1 = data.data;
                            // With "-1", only indexes 0 to 2 are kept and load-more is turned off.
                            // For example, 5 records keep 3 and show the open panel, while 2
                            // records keep both and hide it.
                            if ("-1".equals(PreferencesUtils.getString("end_time_cord"))) {
                                for (int i = 0; i < data1.data.size(); i++) {
                                    if (i < 3) {
                                        RadarPersonFragment.this.data.add(data1.data.get(i));
                                    }
                                }
                                radarPersonRecycler.setLoadMoreEnabled(false);
                                if (data1.data.size() > 3) {
                                    radarPersonOpen.setVisibility(View.VISIBLE);
                                } else {
                                    radarPersonOpen.setVisibility(View.GONE);
                                }
                            } else {
                                // The field takes the reply's list itself, so later appends grow
                                // that list.
                                RadarPersonFragment.this.data = data1.data;
                            }
                            personAdapter.setDataList(RadarPersonFragment.this.data);
                            // Stops the pull-to-refresh spinner; a first load started from
                            // onCreateView or a day change also reaches this line.
                            radarPersonSwipe.setRefreshing(false);
                            break;
                        case 2000:
                            //加载更多
                            RadarPersonFragment.this.data.addAll(((RadarPersonBean) msg.obj).data.data);
                            personAdapter.setDataList(RadarPersonFragment.this.data);
                            // Marks the load as finished with more pages possible, so the footer
                            // can start the next onLoadMore.
                            radarPersonRecycler.setNoMore(false);
                            break;
                    }
                    break;
            }
        }
    };

    /**
     * Called by RadarPersonAdapter through RadarOpenCallback. It flips isTag on the record at pos
     * and redraws only that row, so pos must be an index into data.
     */
    @Override
    public void onItemClick(int pos) {
        data.get(pos).isTag = !data.get(pos).isTag;
        adapter.notifyItemChanged(pos);
    }

    /**
     * Runs when radarPersonOpen is clicked, as wired by the ViewBinder.
     */
    public void onViewClicked() {
        ActivityTools.goNextActivity(getActivity(), OpenVipActivity.class);
    }
}
