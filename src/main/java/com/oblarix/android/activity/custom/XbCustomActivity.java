/*
 * Shows a paged, searchable customer list with pull-to-refresh and load-more. onCreate binds the
 * views and calls initView, which wires the recycler, swipe refresh, load more and the search box.
 * It then sends the first request. Every request goes through HttpAPI.getAllCustomList with a
 * Message targeted at handler. page and customListBeans are the shared state: refresh and search
 * reset page to 1, load more increments it before sending, and handler merges each reply into
 * customListBeans according to arg2.
 */
package com.oblarix.android.activity.custom;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.oblarix.android.R;
import com.oblarix.android.adapter.custom.CustomListAdapter;
import com.oblarix.android.base.BaseActivity;
import com.oblarix.android.bean.custom.CustomListBean;
import com.oblarix.android.http.API;
import com.oblarix.android.http.HttpAPI;
import com.oblarix.android.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

//星标客户
public class XbCustomActivity extends BaseActivity {

    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    EditText addSelect;
    LuRecyclerView xbLayoutRecycler;
    SwipeRefreshLayout xbLayoutSwipe;
    LinearLayout layoutCustomOpen;

    private LuRecyclerViewAdapter adapter;
    private CustomListAdapter customListAdapter;
    /**
     * The single list handed to the adapter through setDataList; every reply case edits this list
     * before passing it back.
     */
    private List<CustomListBean.DataBeanX.DataBean> customListBeans = new ArrayList<>();
    /**
     * The page last requested; handler never changes it, only the request paths do.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xb_layout);
        ButterKnife.bind(this);
        // initView must run first so the adapter exists when the first reply reaches handler.
        initView();
        initHttp();
    }

    /**
     * First load of the starred list: page 1 with an empty keyword. Refresh, load more and search
     * repeat this call with a different page, the search box's keyword and another arg2 tag. The
     * tag decides how handleMessage merges the reply: 1000 first load, 2000 replace, 3000 append.
     */
    private void initHttp() {
        Message message = handler.obtainMessage();
        message.arg2 = 1000;
        message.setTarget(handler);
        HttpAPI.getAllCustomList(message,
                "" + page,
                PreferencesUtils.getString("card_id"),
                "",
                "3",
                PreferencesUtils.getString("uid"));
    }

    /**
     * Wires the recycler through a LuRecyclerViewAdapter wrapper, which supplies the load-more
     * footer and the refreshComplete and setNoMore calls that handler uses later.
     */
    private void initView() {
        viewTitle.setText("星标客户");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        xbLayoutRecycler.setLayoutManager(manager);
        customListAdapter = new CustomListAdapter(this);
        adapter = new LuRecyclerViewAdapter(customListAdapter);
        xbLayoutRecycler.setAdapter(adapter);

        // Sets the refresh spinner's color; the swipe layout calls onRefresh below when the user
        // pulls down.
        xbLayoutSwipe.setColorSchemeColors(getResources().getColor(R.color.bg_color_13C85F));
        xbLayoutSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh goes back to page 1 and is tagged 2000 so the reply replaces the list.
                // It sends the search box's keyword, so a typed search is kept.
                page = 1;
                Message message = handler.obtainMessage();
                message.arg2 = 2000;
                message.setTarget(handler);
                HttpAPI.getAllCustomList(
                        message,
                        "" + page,
                        PreferencesUtils.getString("card_id"),
                        addSelect.getText().toString(),
                        "3",
                        PreferencesUtils.getString("uid"));
            }
        });

        // The footer colors belong to the load-more row that the recycler shows while a page
        // request is in flight.
        xbLayoutRecycler.setFooterViewColor(R.color.bg_color_13C85F, R.color.bg_color_13C85F, R.color.bg_color_trans);
        xbLayoutRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request, so after a refresh (page 1) the first
                // load more asks for page 2. Load more also sends the search box's keyword.
                page += 1;
                Message message = handler.obtainMessage();
                message.arg2 = 3000;
                message.setTarget(handler);
                HttpAPI.getAllCustomList(
                        message,
                        "" + page,
                        PreferencesUtils.getString("card_id"),
                        addSelect.getText().toString(),
                        "3",
                        PreferencesUtils.getString("uid"));
            }

        });

        addSelect.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Returning true consumes IME_ACTION_SEARCH. Search restarts at page 1 and uses
                // tag 2000, so its results replace the list instead of being appended.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    Message message = handler.obtainMessage();
                    message.arg2 = 2000;
                    message.setTarget(handler);
                    HttpAPI.getAllCustomList(
                            message,
                            "" + page,
                            PreferencesUtils.getString("card_id"),
                            addSelect.getText().toString(),
                            "3",
                            PreferencesUtils.getString("uid"));
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * The only click target bound to this method is the close button, so it just finishes the
     * screen.
     */
    public void onViewClicked() {
        finish();
    }

    /**
     * Acts only on REQUEST_SUCCESS messages; an arg2 outside 1000, 2000 and 3000 is ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == API.REQUEST_SUCCESS) {
                switch (msg.arg2) {
                    case 1000: //初始化
                        // The first load neither calls refreshComplete nor stops the spinner,
                        // since no refresh or load more is in progress yet.
                        customListBeans.clear();
                        CustomListBean.DataBeanX data = ((CustomListBean) msg.obj).data;
                        customListBeans.addAll(data.data);
                        customListAdapter.setDataList(customListBeans);
                        //不超过3条时隐藏
                        if (data.data.size() > 3) {//展开显示
                            layoutCustomOpen.setVisibility(View.VISIBLE);
                        } else {
                            layoutCustomOpen.setVisibility(View.GONE);
                        }
                        break;
                    case 2000: //下拉刷新
                        customListBeans.clear();
                        // Both the shared list and the adapter are emptied before refilling, so a
                        // refresh or search never mixes old rows with new ones.
                        customListAdapter.clear();
                        CustomListBean.DataBeanX refreshData = ((CustomListBean) msg.obj).data;
                        customListBeans.addAll(refreshData.data);
                        // Tells the recycler how many items are now shown so its load-more state
                        // finishes before the adapter gets the new list.
                        xbLayoutRecycler.refreshComplete(customListBeans.size());
                        customListAdapter.setDataList(customListBeans);
                        // Search also arrives under 2000, so this call also runs when no pull
                        // gesture started a refresh.
                        xbLayoutSwipe.setRefreshing(false);
                        break;
                    case 3000: //上拉加载
                        CustomListBean.DataBeanX moreData = ((CustomListBean) msg.obj).data;
                        // The new page is appended; a reply for page 3 adds its rows after those
                        // of pages 1 and 2.
                        customListBeans.addAll(moreData.data);
                        customListAdapter.setDataList(customListBeans);
                        xbLayoutRecycler.refreshComplete(customListBeans.size());
                        //刷新适配器
                        adapter.notifyDataSetChanged();
                        // An empty page makes the recycler stop offering load more, so page is not
                        // advanced further by this path.
                        if (moreData.data.size() < 1) {
                            xbLayoutRecycler.setNoMore(true);
                        }
                        break;
                }
            }
        }
    };
}
