/*
 * Shows one fetched list in two parts: the first six items in a three-column grid, the rest in a
 * vertical list. A radio group selects a day value from 0 to 3. Each change stores it and resends
 * the request with page, the stored card_id and uid. On a successful reply tagged 1000, the
 * handler rebuilds both lists from scratch and passes them to the top and bottom adapters. No code
 * here changes page, so it stays 1 and only the day varies between requests.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.oblarix.android.R;
import com.oblarix.android.adapter.radar.RadarActionBottomAdapter;
import com.oblarix.android.adapter.radar.RadarActionTopAdapter;
import com.oblarix.android.base.BaseFrag;
import com.oblarix.android.bean.radar.RadarLeiBean;
import com.oblarix.android.http.API;
import com.oblarix.android.http.HttpAPI;
import com.oblarix.android.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class RadarActionFragment extends BaseFrag {

    RadioGroup actionGroup;
    RecyclerView radarActionGridView;
    LuRecyclerView radarActionRecycler;
    private RadarActionTopAdapter topAdapter;
    private RadarActionBottomAdapter bottomAdapter;

    private LuRecyclerViewAdapter adapter;

    private List<RadarLeiBean.DataBean> topBeans = new ArrayList<>();
    private List<RadarLeiBean.DataBean> bottomBeans = new ArrayList<>();

    private int page = 1;
    /**
     * Day filter sent with each request, set from the checked button; it is 0 for the first load,
     * before any button is checked.
     */
    private int day = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LinearLayout.inflate(getActivity(), R.layout.frag_radar_action_layout, null);
        ButterKnife.bind(this, view);
        initView();
        initHttp();
        return view;
    }

    private void initHttp() {
        Message mes = handler.obtainMessage();
        mes.arg2 = 1000;
        mes.setTarget(handler);

        HttpAPI.getLeiMake(mes,
                page + "", PreferencesUtils.getString("card_id"),
                PreferencesUtils.getString("uid"), day + "");
    }


    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == API.REQUEST_SUCCESS) {

                switch (msg.arg2) {
                    case 1000:

                        // Both lists are rebuilt on every reply, so switching days replaces the
                        // shown items instead of adding to them.
                        topBeans.clear();
                        bottomBeans.clear();

                        // For example, with 8 items, indices 0 to 5 fill topBeans and 6 and 7 fill
                        // bottomBeans; with six or fewer items the bottom list stays empty.
                        List<RadarLeiBean.DataBean> beans = ((RadarLeiBean) msg.obj).data;
                        // the first six items go to the grid, the rest to the list
                        for (int i = 0; i < beans.size(); i++) {
                            if (i < 6) {
                                topBeans.add(beans.get(i));
                            } else {
                                bottomBeans.add(beans.get(i));
                            }

                        }
                        topAdapter.setTopBeans(topBeans);
                        bottomAdapter.setDataList(bottomBeans);
                        break;
                }

            }
        }
    };


    private void initView() {
        // Three columns, so the six top items fill two rows.
        GridLayoutManager layout = new GridLayoutManager(getActivity(), 3);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        radarActionGridView.setLayoutManager(layout);
        topAdapter = new RadarActionTopAdapter(getActivity());
        radarActionGridView.setAdapter(topAdapter);

        LinearLayoutManager recycLayout = new LinearLayoutManager(getActivity());
        recycLayout.setOrientation(LinearLayoutManager.VERTICAL);
        radarActionRecycler.setLayoutManager(recycLayout);
        bottomAdapter = new RadarActionBottomAdapter(getActivity());
        // bottomAdapter holds the data, while the LuRecyclerView is given this wrapper around it.
        adapter = new LuRecyclerViewAdapter(bottomAdapter);
        radarActionRecycler.setAdapter(adapter);


        // The listener fires only when the checked button changes; each of the four ids stores its
        // day and refetches, and any other id does nothing.
        actionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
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
        // Nulls the three bound view fields through the binder.
        ButterKnife.unbind(this);
    }


}
