/*
 * Shows a paged list of history rows for the cid and cuid given in the fragment's arguments,
 * fetched with HttpAPI.getTimeListFollow. Requests start from three places, and all of them share
 * the page counter. The plain load comes from onResume, lazyLoad and the RadarActivity success
 * callback, pull-to-refresh comes from the swipe layout, and load-more comes from the recycler
 * view. Each path sets or raises page, tags a Message obtained from handler with 1000, 3000 or
 * 2000 in arg2, and sends it. handleMessage then uses that tag to replace beanList or append to it
 * before notifying the wrapping adapter.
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
import com.oblarix.android.activity.radar.RadarActivity;
import com.oblarix.android.adapter.radar.RadarHistoryAdapter;
import com.oblarix.android.base.LazyLoadFrag;
import com.oblarix.android.bean.custom.CustomHistoryBean;
import com.oblarix.android.callback.RadarSuccessCallback;
import com.oblarix.android.http.API;
import com.oblarix.android.http.HttpAPI;
import com.oblarix.android.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class RadarHistoryFragment extends LazyLoadFrag implements RadarSuccessCallback {

    /**
     * Set by the generated ViewBinder in onCreateView and set to null again when onDestroyView
     * unbinds.
     */
    LuRecyclerView fragCustomRecycler;
    SwipeRefreshLayout fragCustomSwipe;
    /**
     * Holds the rows. adapter wraps it, and that wrapper is what the recycler view is given and
     * what gets notified.
     */
    private RadarHistoryAdapter historyAdapter;
    /**
     * Every row shown so far. A plain load or refresh empties it, load-more appends to it, and it
     * is then handed to historyAdapter.
     */
    private List<CustomHistoryBean.DataBeanX.DataBean> beanList = new ArrayList<>();
    private LuRecyclerViewAdapter adapter;
    /**
     * Both are read from the "cid" and "cuid" arguments in onCreate and sent with every request.
     */
    private String cid = "";
    private String c_uid = "";
    /**
     * Page number sent to the server. Load-more raises it, and pull-to-refresh and the plain load
     * reset it to 1.
     */
    private int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // getArguments is dereferenced directly, so the fragment must be created with an arguments
        // Bundle.
        cid = bundle.getString("cid");
        c_uid = bundle.getString("cuid");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LinearLayout.inflate(getActivity(), R.layout.frag_custom_list_layout, null);
        ButterKnife.bind(this, view);
        //注册回调，成功后重新加载列表
        RadarActivity.setCallback(this);
        // initData uses the fields that ButterKnife.bind has just filled, so it has to run after
        // the bind.
        initData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment reloads page 1, and the 1000 branch then drops any rows
        // gathered by load-more.
        initHttp();
    }

    private void initHttp() {
        // arg2 tags the request so the handler can tell which list action the response belongs to.
        // 1000 is the plain load, which shows the first page again.
        page = 1;
        // handleMessage picks its branch from arg2, so the tag set here decides how the response
        // is applied to the list.
        Message message = handler.obtainMessage();
        message.arg2 = 1000;
        message.setTarget(handler);
        // The page goes as text. For example, page 1 is sent as "1".
        HttpAPI.getTimeListFollow(message, page + "" ,cid,c_uid, PreferencesUtils.getString("card_id"), PreferencesUtils.getString("card_id"), PreferencesUtils.getString("uid"));
    }

    /*
     * 记录历史
     * */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A response can arrive after the view is destroyed and the bound fields are null.
            // Returning here keeps the handler away from them.
            if (getView() == null) return;
            // Only what == API.REQUEST_SUCCESS changes the list. Any other value is ignored.
            if (msg.what == API.REQUEST_SUCCESS) {
                switch (msg.arg2) {
                    case 1000:
                        beanList.clear();
                        beanList.clear();
                        // The list is replaced with the page that was returned. No refreshComplete
                        // or setRefreshing call is needed, because no footer or swipe spinner was
                        // started for this request.
                        beanList.addAll(((CustomHistoryBean) msg.obj).data.data);
                        historyAdapter.setDataList(beanList);
                        adapter.notifyDataSetChanged();
                        break;
                    case 2000:
                        CustomHistoryBean.DataBeanX nextPage = ((CustomHistoryBean) msg.obj).data;
                        beanList.addAll(nextPage.data);
                        historyAdapter.setDataList(beanList);
                        // refreshComplete is given the number of rows that just arrived. A page
                        // that comes back empty, for example a request for page 4 with 0 rows,
                        // also reaches setNoMore below and marks the list as finished.
                        fragCustomRecycler.refreshComplete(nextPage.data.size());
                        adapter.notifyDataSetChanged();
                        if (nextPage.data.size() < 1) {
                            fragCustomRecycler.setNoMore(true);
                        }
                        break;
                    case 3000:
                        // The adapter's own list is cleared and refilled alongside beanList, so
                        // after a refresh both hold exactly the first page.
                        beanList.clear();
                        historyAdapter.clear();
                        CustomHistoryBean.DataBeanX firstPage = ((CustomHistoryBean) msg.obj).data;
                        beanList.addAll(firstPage.data);
                        historyAdapter.addAll(firstPage.data);
                        fragCustomRecycler.refreshComplete(firstPage.data.size());
                        adapter.notifyDataSetChanged();
                        // Ends the spinner that the swipe gesture started.
                        fragCustomSwipe.setRefreshing(false);
                        break;
                }
            }
        }
    };



    /*
     * 初始化数据
     * */
    private void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        fragCustomRecycler.setLayoutManager(layoutManager);
        historyAdapter = new RadarHistoryAdapter(getActivity());
        adapter = new LuRecyclerViewAdapter(historyAdapter);
        fragCustomRecycler.setAdapter(adapter);

        fragCustomSwipe.setColorSchemeColors(getResources().getColor(R.color.bg_color_13C85F));
        fragCustomSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh starts over at page 1 and uses tag 3000, which tells the handler
                // to replace the rows and stop the spinner.
                page = 1;
                Message message = handler.obtainMessage();
                message.arg2 = 3000;
                message.setTarget(handler);
                HttpAPI.getTimeListFollow(message, page + "" ,cid,c_uid, PreferencesUtils.getString("card_id"), PreferencesUtils.getString("card_id"), PreferencesUtils.getString("uid"));
            }
        });
        fragCustomRecycler.setFooterViewColor(R.color.bg_color_13C85F, R.color.bg_color_13C85F, R.color.bg_color_trans);
        fragCustomRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is raised before the request. After a plain load it goes from 1 to 2, and
                // the next load-more asks for 3.
                page++;
                Message message = handler.obtainMessage();
                message.arg2 = 2000;
                message.setTarget(handler);
                HttpAPI.getTimeListFollow(message, page + "" ,cid,c_uid, PreferencesUtils.getString("card_id"), PreferencesUtils.getString("card_id"), PreferencesUtils.getString("uid"));
            }
        });

    }

    @Override
    protected void lazyLoad() {
        // Runs the same first-page load as onResume whenever LazyLoadFrag calls it.
        initHttp();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields through the ViewBinder. After this, the getView check in
        // handler keeps late responses from using them.
        ButterKnife.unbind(this);
    }

    @Override
    public void onSuccess() {
        // Reached through the RadarSuccessCallback registered with RadarActivity in onCreateView.
        // It reloads page 1 with tag 1000.
        initHttp();
    }
}
