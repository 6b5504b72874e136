/*
 * Shows a vertical list of works and refills it from server replies that arrive as Messages.
 * onCreateView inflates the layout, binds the views and sets up a LuRecyclerView that wraps a
 * HomeListAdapter. Replies come back through handler, where arg2 decides whether the list is
 * replaced or appended to. Both becoming visible and resuming reset page to 1 before calling
 * initHttp, and page and the data list are shared between the refresh listener and the handler.
 */
package com.oblarix.android.fragment.home;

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

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.oblarix.android.R;
import com.oblarix.android.adapter.home.HomeListAdapter;
import com.oblarix.android.base.BaseFrag;
import com.oblarix.android.bean.home.HomeWorkBean;
import com.oblarix.android.http.API;
import com.oblarix.android.http.HttpAPI;
import com.oblarix.android.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeWorkFragment extends BaseFrag {
    LuRecyclerView homeWorkRecycler;
    SwipeRefreshLayout homeSwipe;
    /**
     * Page to request; in this class it is only ever set to 1, before each reload.
     */
    private int page = 1;
    /**
     * The adapter actually set on the RecyclerView. listAdapter holds the items, and this wrapper
     * is the one that receives notifyDataSetChanged.
     */
    private LuRecyclerViewAdapter adapter;
    private HomeListAdapter listAdapter ;




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=LinearLayout.inflate(getActivity(),R.layout.layout_view_frag_list,null);
        ButterKnife.bind(this,view);
        initView();
        return view;
    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            page =1 ;
            initHttp();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        page =1 ;
        initHttp();
    }

    private void initView(){
        LinearLayoutManager mLayout=new LinearLayoutManager(getActivity());
        mLayout.setOrientation(LinearLayoutManager.VERTICAL);
        homeWorkRecycler.setLayoutManager(mLayout);
        listAdapter = new HomeListAdapter(getActivity());
        adapter = new LuRecyclerViewAdapter(listAdapter);
        homeWorkRecycler.setAdapter(adapter);
        // Pull gestures are disabled here, though the refresh listener below is still attached.
        homeSwipe.setEnabled(false);
        homeSwipe.setColorSchemeColors(getResources().getColor(R.color.bg_color_13C85F));
        homeSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page =1;
                // arg2 = 3000 tags the request so that handleMessage takes the branch that
                // replaces the list and then calls setRefreshing(false).
                Message message=handler.obtainMessage();
                message.arg2=3000;
                message.setTarget(handler);
                HttpAPI.getHotWorksList(message,page, PreferencesUtils.getString("uid"));
            }
        });
        homeWorkRecycler.setLoadMoreEnabled(false);
    }




    private void initHttp() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Current items. Codes 1000 and 3000 replace it with the reply's own list, and code 2000
     * appends to it.
     */
    private List<HomeWorkBean.DataBean> data=new ArrayList<>();
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == API.REQUEST_SUCCESS is handled. The request kind travels in arg2, which
            // the caller sets before sending.
            if (msg.what == API.REQUEST_SUCCESS) {
                switch (msg.arg2) {
                    case 1000:
                        // The old list is cleared before the reference is swapped, then the
                        // adapter is emptied and refilled from the new list.
                        data.clear();
                        listAdapter.clear();
                        data = ((HomeWorkBean) msg.obj).data;
                        listAdapter.addAll(data);
                        adapter.notifyDataSetChanged();
                        break;
                    case 2000:
                        // Appends the next page. For example, 10 items shown plus a 10-item page
                        // gives 20, and refreshComplete receives that total.
                        data.addAll(((HomeWorkBean) msg.obj).data);
                        listAdapter.setDataList(data);
                        homeWorkRecycler.refreshComplete(data.size());
                        adapter.notifyDataSetChanged();
                        // True only when the combined list is still empty after appending.
                        if (data.size() < 1) {
                            homeWorkRecycler.setNoMore(true);
                        }
                        break;
                    case 3000:
                        data.clear();
                        listAdapter.clear();
                        data = ((HomeWorkBean) msg.obj).data;
                        listAdapter.addAll(data);
                        adapter.notifyDataSetChanged();
                        // The spinner is stopped only after the new list has been handed to the
                        // adapter.
                        homeSwipe.setRefreshing(false);
                        break;
                }
            }
        }
    };
}
