/*
 * Shows the user's own videos in a two-column grid with load-more and per-item delete. Every
 * request goes through HttpAPI with a Message whose target is handler, and arg2 names the request:
 * 1000 for page 1, 2000 for a later page and 3000 for a delete, with arg1 holding the deleted
 * video id. The handler replaces, extends or trims the shared videos list and refreshes the
 * wrapped adapter. The item adapter reports delete taps back through onItemDeleteClick.
 */
package com.oblarix.android.fragment.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.oblarix.android.R;
import com.oblarix.android.adapter.home.HomeHkMineVideoAdapter;
import com.oblarix.android.base.BaseFrag;
import com.oblarix.android.bean.home.HomeMainVideoBean;
import com.oblarix.android.callback.VideoDeleteCallback;
import com.oblarix.android.http.API;
import com.oblarix.android.http.HttpAPI;
import com.oblarix.android.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeMineVideoFragment extends BaseFrag implements VideoDeleteCallback {

    /**
     * mineToday and mineNum both show the total from the page-1 reply.
     */
    TextView mineToday;
    TextView mineNum;
    LuRecyclerView homeMineRecycler;
    private LuRecyclerViewAdapter adapter;
    /**
     * 1-based page; load-more raises it, and initHttp reads it to choose arg2.
     */
    private int page = 1;
    private HomeHkMineVideoAdapter listAdapter;
    private List<HomeMainVideoBean.DataBeanX.DataBean> videos = new ArrayList<>();
    /**
     * Holds the position found by the delete branch; -1 when no row matches.
     */
    private int index = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = LinearLayout.inflate(getActivity(), R.layout.frag_mine_video_layout, null);
        ButterKnife.bind(this, inflate);
        initView();
        initHttp();
        return inflate;
    }

    private void initHttp() {
        // arg2 is 1000 for page 1, whose response replaces the list, and 2000 for load-more, which
        // appends. HttpAPI delivers the result to this message's target.
        Message message = handler.obtainMessage();
        message.arg2 = page == 1 ? 1000 : 2000;
        message.setTarget(handler);
        // The page is sent as a string together with the stored card_id.
        HttpAPI.getHomeMineVideoList(message, page + "", PreferencesUtils.getString("card_id"));
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Replies that arrive after onDestroyView are dropped here, since getView() is then
            // null.
            if (getView() == null) return;
            // Only what == API.REQUEST_SUCCESS is handled. Anything else is ignored.
            if (msg.what == API.REQUEST_SUCCESS) {
                HomeMainVideoBean homeVideoBean;
                int requestCode = msg.arg2;
                switch (requestCode) {
                    case 1000:
                        videos.clear();
                        homeVideoBean = (HomeMainVideoBean) msg.obj;
                        HomeMainVideoBean.DataBeanX data = homeVideoBean.data;
                        // videos is rebound to the response's own list, and later appends and
                        // removals act on it.
                        videos = data.data;
                        // The page-1 rows go to listAdapter through addAll, and the header counts
                        // come from data.total.
                        listAdapter.addAll(videos);
                        adapter.notifyDataSetChanged();
                        mineToday.setText("" + data.total);
                        mineNum.setText("" + data.total);
                        break;
                    case 2000:


                        homeVideoBean = (HomeMainVideoBean) msg.obj;
                        HomeMainVideoBean.DataBeanX nextPage = homeVideoBean.data;
                        // Example: 10 rows and a next page of 10 gives 20 rows passed to
                        // listAdapter.
                        videos.addAll(nextPage.data);
                        listAdapter.setDataList(videos);
                        homeMineRecycler.refreshComplete(videos.size());
                        adapter.notifyDataSetChanged();
                        // A page with no rows means the end was reached, so the footer stops
                        // asking for more.
                        if (nextPage.data.size() < 1) {
                            homeMineRecycler.setNoMore(true);
                        }
                        break;
                    case 3000:
                        // Removes, once the delete response arrives, the row of the video id that
                        // the request carried in arg1, so each reply removes its own row.
                        index = -1;
                        // Linear scan in which the last match wins. Example: ids 5, 9, 7 with arg1
                        // 9 give index 1.
                        for (int k = 0; k < videos.size(); k++) {
                            if (videos.get(k).id == msg.arg1) index = k;
                        }
                        // An id no longer in the list leaves it unchanged.
                        if (index < 0) break;
                        videos.remove(index);
                        listAdapter.setDataList(videos);
                        adapter.notifyDataSetChanged();
                        break;
                }

            }
        }
    };


    private void initView() {

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        homeMineRecycler.setLayoutManager(gridLayoutManager);
        listAdapter = new HomeHkMineVideoAdapter(getActivity());
        // Delete and item taps in the grid call back into this fragment.
        listAdapter.setCallback(this);
        adapter = new LuRecyclerViewAdapter(listAdapter);


        homeMineRecycler.setAdapter(adapter);

        homeMineRecycler.setFooterViewColor(R.color.bg_color_13C85F, R.color.bg_color_13C85F, R.color.bg_color_trans);
        homeMineRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Raised before initHttp so the request and its arg2 use the new page.
                page++;
                initHttp();
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemDeleteClick(int index) {
        // The index must be valid in videos here. The row's id goes with the request for the 3000
        // branch, which removes that row.
        Message message = handler.obtainMessage();
        // The id goes both in arg1, to find the row when the reply comes, and as a string in the
        // request.
        message.arg1 = videos.get(index).id;
        message.arg2 = 3000;
        message.setTarget(handler);
        HttpAPI.getMyVideoDel(message, videos.get(index).id + "", PreferencesUtils.getString("card_id"));

    }

    /**
     * Item taps are ignored.
     */
    @Override
    public void onItemClick(int index) {
    }
}
