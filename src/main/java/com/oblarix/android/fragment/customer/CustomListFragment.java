/*
 * Shows one paged list of customers for the tab id passed in its arguments, with pull-to-refresh
 * and load-more. Each request goes through HttpAPI.getAllCustomList with a Message aimed at this
 * fragment's handler. arg2 tags the request: 1000 is the first load, 2000 a refresh and 3000 the
 * next page. The handler applies each successful result to the shared customListBeans list. When
 * the stored "end_time_cord" value is "-1", the first load shows at most three entries and can
 * reveal the open layout, which leads to the membership screen.
 */
package com.oblarix.android.fragment.customer;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.oblarix.android.R;
import com.oblarix.android.activity.mine.OpenVipActivity;
import com.oblarix.android.adapter.custom.CustomListAdapter;
import com.oblarix.android.base.BaseFrag;
import com.oblarix.android.bean.custom.CustomListBean;
import com.oblarix.android.http.API;
import com.oblarix.android.http.HttpAPI;
import com.oblarix.android.utils.ActivityTools;
import com.oblarix.android.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomListFragment extends BaseFrag {

    TextView layoutCustomTitle;
    TextView layoutCustomNum;
    LuRecyclerView layoutCustomRecycler;
    SwipeRefreshLayout layoutCustomSwipe;
    LinearLayout layoutCustomOpen;
    private CustomListAdapter customListAdapter;
    /**
     * Backing list for all three result paths: the first load and refresh clear it, while
     * load-more appends to it.
     */
    private List<CustomListBean.DataBeanX.DataBean> customListBeans = new ArrayList<>();
    private LuRecyclerViewAdapter adapter;
    /**
     * Sent with each request as a string. Refresh resets it to 1 and load-more increments it
     * before sending, so after a first load and two load-mores the last request asks for page 3.
     */
    private int page = 1;
    private String id;
    private String msg;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // The tab id arrives under the "name" key and the heading text under "msg"; arguments must
        // be set before the fragment is created.
        id = arguments.getString("name");
        msg = arguments.getString("msg");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View frgView = LinearLayout.inflate(getActivity(), R.layout.frag_custom_layout, null);
        ButterKnife.bind(this, frgView);
        initView();
        // Runs after initView, so the adapter and views already exist when the first result
        // reaches the handler.
        initHttp();
        return frgView;
    }

    private void initHttp() {
        Message message = handler.obtainMessage();
        // 1000 tells the handler to apply the first-load rules, including the three-entry limit.
        message.arg2 = 1000;
        message.setTarget(handler);
        HttpAPI.getAllCustomList(message, page + "", PreferencesUtils.getString("card_id"), "", id, PreferencesUtils.getString("uid"));
    }

    private void initView() {
        //创建默认的线性LayoutManager
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutCustomRecycler.setLayoutManager(manager);
        customListAdapter = new CustomListAdapter(getActivity());
        // The library adapter wraps the app adapter so the list can show its load-more footer; the
        // fragment signals changes on this wrapper with notifyDataSetChanged.
        adapter = new LuRecyclerViewAdapter(customListAdapter);
        layoutCustomRecycler.setAdapter(adapter);
        layoutCustomTitle.setText(msg);
        //刷新
        layoutCustomSwipe.setColorSchemeColors(getResources().getColor(R.color.bg_color_13C85F));
        layoutCustomSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 means a later load-more continues from page 2.
                page = 1;
                Message message = handler.obtainMessage();
                message.arg2 = 2000;
                message.setTarget(handler);
                HttpAPI.getAllCustomList(message, page + "", PreferencesUtils.getString("card_id"), "", id, PreferencesUtils.getString("uid"));
            }
        });
        //加载更多回调
        layoutCustomRecycler.setFooterViewColor(R.color.bg_color_13C85F, R.color.bg_color_13C85F, R.color.bg_color_trans);
        layoutCustomRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request, so page already holds the requested number when
                // the result arrives.
                page++;
                Message message = handler.obtainMessage();
                message.arg2 = 3000;
                message.setTarget(handler);
                HttpAPI.getAllCustomList(message, page + "", PreferencesUtils.getString("card_id"), "", id, PreferencesUtils.getString("uid"));
            }
        });
    }

    public void onViewClicked() {
        ActivityTools.goNextActivity(getActivity(), OpenVipActivity.class);
    }

    /**
     * Built with the default constructor, so it handles messages on the looper of the thread that
     * creates the fragment.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A result that arrives after the view is destroyed is dropped here, because the bound
            // fields are null by then.
            if (getView() == null) return;
            // Only success results are applied; a message with any other what value does nothing.
            if (msg.what == API.REQUEST_SUCCESS) {
                switch (msg.arg2) {
                    case 1000:
                        customListBeans.clear();
                        CustomListBean listBean = (CustomListBean) msg.obj;
                        CustomListBean.DataBeanX data = listBean.data;
                        // Example: with "-1" stored and five results, entries 0 to 2 are kept,
                        // load-more is turned off, the count shows 3 and the open layout appears;
                        // with three results the layout stays hidden.
                        if ("-1".equals(PreferencesUtils.getString("end_time_cord"))) {
                            for (int i = 0; i < data.data.size(); i++) {
                                if (i < 3) {
                                    customListBeans.add(data.data.get(i));
                                    layoutCustomRecycler.setLoadMoreEnabled(false);
                                }
                            }
                            if (data.data.size() > 3) {
                                layoutCustomOpen.setVisibility(View.VISIBLE);
                            } else {
                                layoutCustomOpen.setVisibility(View.GONE);
                            }
                        } else {
                            // In every other case the whole page is shown and load-more stays as
                            // it was.
                            customListBeans.addAll(data.data);
                        }
                        customListAdapter.setDataList(customListBeans);
                        // The count is the number of entries shown, not a total reported by the
                        // server.
                        layoutCustomNum.setText("共" + customListBeans.size() + "名");
                        break;
                    case 2000:
                        customListBeans.clear();
                        // Refresh replaces the list with the new first page in full; the
                        // three-entry check runs only in case 1000.
                        customListBeans.addAll(((CustomListBean) msg.obj).data.data);
                        layoutCustomRecycler.refreshComplete(customListBeans.size());
                        adapter.notifyDataSetChanged();
                        layoutCustomSwipe.setRefreshing(false);
                        break;
                    case 3000:
                        CustomListBean.DataBeanX nextPage = ((CustomListBean) msg.obj).data;
                        customListBeans.addAll(nextPage.data);
                        customListAdapter.setDataList(customListBeans);
                        layoutCustomRecycler.refreshComplete(customListBeans.size());
                        adapter.notifyDataSetChanged();
                        // An empty page marks the end, so the list stops asking for more pages.
                        if (nextPage.data.size() < 1) {
                            layoutCustomRecycler.setNoMore(true);
                        }
                        break;
                }

            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; the handler can still receive results afterwards, and the
        // getView check drops them.
        ButterKnife.unbind(this);
    }
}
