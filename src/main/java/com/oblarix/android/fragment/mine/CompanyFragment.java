/*
 * Lists a company's members page by page. initHttp asks HttpAPI for the current page with a
 * handler message whose arg2 marks the reply, and the handler either replaces or extends the rows.
 * Swipe-to-refresh resets page to 1 and scrolling to the end advances it; both go through
 * initHttp, so page is the state that every request and the handler share.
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

public class CompanyFragment extends BaseFrag{
    LuRecyclerView homeWorkRecycler;
    SwipeRefreshLayout homeSwipe;
    private LuRecyclerViewAdapter adapter;

    private MainVerifyAdapter listAdapter;
    /**
     * Holds the same rows as listAdapter, in the same order, because both are cleared and filled
     * together.
     */
    private List<AdminsListBean.DataBeanX.DataBean> listBeans =  new ArrayList<>();

    private int page =1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LinearLayout.inflate(getActivity(), R.layout.layout_view_frag_list,null);
        ButterKnife.bind(this,view);
        initView();
        // a new view lists from the first page again
        page = 1;
        initHttp();
        return view;
    }


    private void initHttp() {
        Message message = handler.obtainMessage();
        // page 1 replaces the rows (1000), a later page is added below them (2000)
        message.arg2 = page == 1 ? 1000 : 2000;
        message.setTarget(handler);
        // companyId and uid come from stored preferences, "2" is passed as is, and page is sent as
        // text.
        HttpAPI.getMyCompanyMemberList(message,
                PreferencesUtils.getString("companyId"),
                "2",
                ""+page,PreferencesUtils.getString("uid"));
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        homeWorkRecycler.setLayoutManager(manager);
        listAdapter = new MainVerifyAdapter(getActivity());

        adapter = new LuRecyclerViewAdapter(listAdapter);

        homeWorkRecycler.setAdapter(adapter);
        homeSwipe.setColorSchemeColors(getResources().getColor(R.color.bg_color_13C85F));
        homeSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page =1;
                initHttp();
            }
        });
        homeWorkRecycler.setFooterViewColor(R.color.bg_color_13C85F,R.color.bg_color_13C85F,R.color.bg_color_trans);
        homeWorkRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: once page 1 is shown, the first load-more asks for page 2 with arg2
                // 2000, so its rows are appended.
                page++;
                initHttp();
            }
        });
    }

    /**
     * Expects msg.obj to be an AdminsListBean when what is REQUEST_SUCCESS; any other result is
     * ignored and leaves the refresh spinner as it is.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A reply that arrives after onDestroyView would find the bound views null.
            if (getView() == null) return;
            if(msg.what == API.REQUEST_SUCCESS){
                if(msg.arg2 == 1000 || msg.arg2 == 2000){
                    if(msg.arg2 == 1000){
                        listBeans.clear();
                        listAdapter.clear();
                    }
                    AdminsListBean.DataBeanX data = ((AdminsListBean) msg.obj).data;
                    listBeans.addAll(data.data);
                    listAdapter.addAll(data.data);
                    adapter.notifyDataSetChanged();
                    // Stops the pull-to-refresh spinner once either kind of page has been applied.
                    homeSwipe.setRefreshing(false);
                }
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
