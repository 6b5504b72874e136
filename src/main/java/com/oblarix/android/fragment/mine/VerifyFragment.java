/*
 * Shows a paged list of company members, fetched with the stored companyId and uid. Each request
 * carries the current page and is tagged 1000 for page 1 or 2000 for a later page. The handler
 * then replaces or appends rows, and keeps listBeans and the adapter's data in step.
 * Pull-to-refresh resets page to 1 and load-more increments it before resending, so page is the
 * state shared by the two listeners, initHttp and the handler.
 */
package com.oblarix.android.fragment.mine;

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
import com.oblarix.android.adapter.mine.MainVerifyAdapter;
import com.oblarix.android.base.BaseFrag;
import com.oblarix.android.bean.mine.AdminsListBean;
import com.oblarix.android.http.API;
import com.oblarix.android.http.HttpAPI;
import com.oblarix.android.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class VerifyFragment extends BaseFrag {


    LuRecyclerView homeWorkRecycler;
    SwipeRefreshLayout homeSwipe;
    private MainVerifyAdapter listAdapter;

    private LuRecyclerViewAdapter adapter;
    /**
     * Holds the same rows as listAdapter; it is cleared and filled in the same steps.
     */
    private List<AdminsListBean.DataBeanX.DataBean> listBeans = new ArrayList<>();
    /**
     * Page of the latest request, counting from 1; reset by refresh, incremented by load-more.
     */
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LinearLayout.inflate(getActivity(), R.layout.layout_view_frag_list, null);
        ButterKnife.bind(this, view);
        initHttp();
        initView();
        return view;
    }

    private void initHttp() {
        Message mes = handler.obtainMessage();
        // 1000 tags page 1 and 2000 a later page; both match a case in handleMessage.
        mes.arg2 = page == 1 ? 1000 : 2000;
        mes.setTarget(handler);

        // All values are sent as strings: companyId, a fixed "1", the page (for example "3" for
        // page 3) and uid.
        HttpAPI.getMyCompanyMemberList(mes,
                PreferencesUtils.getString("companyId"),
                "1", page + "", PreferencesUtils.getString("uid"));
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A reply that arrives after onDestroyView would find the bound view fields nulled by
            // unbind, so it is dropped.
            if (getView() == null) return;
            if (msg.what == API.REQUEST_SUCCESS) {

                switch (msg.arg2) {
                    case 1000:
                        // Page 1 replaces the whole list: listBeans and the adapter are both
                        // emptied before the new items are added.
                        listBeans.clear();
                        listAdapter.clear();
                        // A later page (2000) skips the clearing and is added below the rows.
                    case 2000:
                        // Both tags read the items from the nested data field of the reply bean.
                        AdminsListBean.DataBeanX data = ((AdminsListBean) msg.obj).data;
                        listBeans.addAll(data.data);
                        listAdapter.addAll(data.data);
                        adapter.notifyDataSetChanged();
                        // Stops the refresh spinner after every successful page, including pages
                        // from load-more.
                        homeSwipe.setRefreshing(false);
                        break;
                }
            }

        }
    };

    private void initView() {


        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        homeWorkRecycler.setLayoutManager(layout);
        listAdapter = new MainVerifyAdapter(getActivity());
        adapter = new LuRecyclerViewAdapter(listAdapter);
        homeWorkRecycler.setAdapter(adapter);

        homeSwipe.setColorSchemeColors(getResources().getColor(R.color.bg_color_13C85F));
        homeSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With page reset to 1, initHttp tags the request 1000, so the reply replaces the
                // list.
                page = 1;
                initHttp();

            }
        });
        homeWorkRecycler.setFooterViewColor(R.color.bg_color_13C85F, R.color.bg_color_13C85F, R.color.bg_color_trans);
        homeWorkRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // For example, after page 1 this requests page 2, tagged 2000, and its items are
                // appended below the current rows.
                page++;
                initHttp();
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the getView() check in the handler covers replies that
        // come in after this.
        ButterKnife.unbind(this);
    }


}
