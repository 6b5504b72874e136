/*
 * Shows videos in a two-column grid whose contents come from handler messages. On a successful
 * reply arg2 picks the action: 1000 replaces the list, 2000 appends a page, and 3000 replaces it
 * after a pull-to-refresh and stops the spinner. Becoming visible and resuming both reset page to
 * 1 and call initHttp. The refresh listener asks HttpAPI for page 1 of hot videos with arg2 3000.
 */
package com.oblarix.android.fragment.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.oblarix.android.R;
import com.oblarix.android.adapter.home.HomeVideoAdapter;
import com.oblarix.android.base.BaseFrag;
import com.oblarix.android.bean.home.HomeVideoBean;
import com.oblarix.android.http.API;
import com.oblarix.android.http.HttpAPI;
import com.oblarix.android.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeVideoFragment extends BaseFrag {

    /**
     * Set by the generated binder, which is why these fields are not private.
     */
    LuRecyclerView homeWorkRecycler;
    SwipeRefreshLayout homeSwipe;
    private int page = 1;
    private LuRecyclerViewAdapter adapter;
    private HomeVideoAdapter listAdapter;
    /**
     * List shown in the grid; the 1000 and 3000 branches point it at the reply's own list.
     */
    private List<HomeVideoBean.DataBean> data = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = LinearLayout.inflate(getActivity(), R.layout.layout_view_frag_list, null);
        ButterKnife.bind(this, inflate);
        initView();
        return inflate;
    }

    /**
     * Called by a pager when this page's visibility changes; only becoming visible starts a page-1
     * load.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            page = 1;
            initHttp();
        }
    }

    /**
     * Page 1 is reloaded on every resume as well.
     */
    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        initHttp();
    }

    private void initHttp() {
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Only successful replies are handled; other what values are ignored.
            if (msg.what == API.REQUEST_SUCCESS) {
                HomeVideoBean homeVideoBean;
                int requestCode = msg.arg2;
                switch (requestCode) {
                    case 1000:
                        data.clear();
                        // Both the old list and the adapter's rows are cleared before the new
                        // page-1 rows are added.
                        listAdapter.clear();
                        homeVideoBean = (HomeVideoBean) msg.obj;
                        data = homeVideoBean.data;
                        listAdapter.addAll(data);
                        adapter.notifyDataSetChanged();
                        break;
                    case 2000:

                        homeVideoBean = (HomeVideoBean) msg.obj;
                        data.addAll(homeVideoBean.data);
                        listAdapter.setDataList(data);
                        // Ends the loading state with the total row count.
                        homeWorkRecycler.refreshComplete(data.size());
                        adapter.notifyDataSetChanged();
                        if (data.size() < 1) {
                            homeWorkRecycler.setNoMore(true);
                        }
                        break;
                    case 3000:
                        data.clear();
                        listAdapter.clear();
                        homeVideoBean = (HomeVideoBean) msg.obj;
                        data = homeVideoBean.data;
                        listAdapter.addAll(data);
                        homeWorkRecycler.refreshComplete(data.size());
                        adapter.notifyDataSetChanged();
                        homeSwipe.setRefreshing(false);
                        break;
                }

            }
        }
    };


    private void initView() {

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        homeWorkRecycler.setLayoutManager(gridLayoutManager);
        listAdapter = new HomeVideoAdapter(getActivity());
        adapter = new LuRecyclerViewAdapter(listAdapter);


        homeWorkRecycler.setAdapter(adapter);

        // Pull-to-refresh is turned off, so the user cannot pull to start the listener below.
        homeSwipe.setEnabled(false);


        homeSwipe.setColorSchemeColors(getResources().getColor(R.color.bg_color_13C85F));
        homeSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                Message message = handler.obtainMessage();
                // 3000 makes the reply replace the list and stop the spinner.
                message.arg2 = 3000;
                message.setTarget(handler);
                HttpAPI.getHotVideosList(message, page, PreferencesUtils.getString("uid"));
            }
        });
        //---------loadingmore----------

        homeWorkRecycler.setLoadMoreEnabled(false);


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields.
        ButterKnife.unbind(this);
    }
}
