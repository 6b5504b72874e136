/*
 * Shows one class of articles as a paged vertical list with pull-to-refresh and load-more. Each
 * request passes HttpAPI.getArticleList a Message aimed at the fragment's handler. On success the
 * handler either replaces the list or appends the new page. The shared page counter decides which:
 * view creation and swipe refresh reset it to 1, while load-more raises it before asking. Views
 * must be bound before initView runs, because initView configures the bound recycler and swipe
 * layout.
 */
package com.oblarix.android.fragment.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.oblarix.android.R;
import com.oblarix.android.adapter.home.ArticleClassTabAdapter;
import com.oblarix.android.base.BaseFrag;
import com.oblarix.android.bean.home.ArticleListBean;
import com.oblarix.android.http.API;
import com.oblarix.android.http.HttpAPI;

import java.util.ArrayList;
import java.util.List;

public class HomeArticleFragment extends BaseFrag {

    /**
     * Wraps listAdapter for the recycler, so changes are announced through this wrapper rather
     * than through listAdapter.
     */
    private LuRecyclerViewAdapter adapter;
    SwipeRefreshLayout homeSwipe;
    LuRecyclerView homeWorkRecycler;
    private ArticleClassTabAdapter listAdapter;
    /**
     * One-based page sent as a string with each request. It also chooses the handler branch
     * through arg2.
     */
    private int page = 1;
    private List<ArticleListBean.DataBeanX.DataBean> data = new ArrayList<>();
    /**
     * Sent with every request. Bundle.getString gives null when the "id" key is absent.
     */
    private String class_id = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        class_id = getArguments().getString("id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No parent is passed, so the layout is not attached here and the container argument goes
        // unused.
        View inflate = LinearLayout.inflate(getActivity(), R.layout.layout_view_frag_list, null);
        // Must come before initView, which reads homeWorkRecycler and homeSwipe.
        ButterKnife.bind(this, inflate);

        initView();
        // A new view (the pager detaches pages it keeps off screen) starts again from page 1.
        page = 1;
        initHttp();
        return inflate;
    }

    private void initHttp() {
        Message message = handler.obtainMessage();
        // arg2 picks the handler branch; 1000 (page 1) means the reply replaces the current list,
        // 2000 (load-more) appends it.
        message.arg2 = page == 1 ? 1000 : 2000;
        message.setTarget(handler);
        HttpAPI.getArticleList(message, class_id, page + "");
    }

    /**
     * A Handler built without a Looper runs on the looper of the thread that constructed the
     * fragment.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Replies that arrive after the view is gone are dropped, since the bound fields are
            // null by then.
            if (getView() == null) return;
            // Only what == API.REQUEST_SUCCESS is handled; any other value is ignored.
            if (msg.what == API.REQUEST_SUCCESS) {
                int requestCode = msg.arg2;
                switch (requestCode) {
                    case 1000:
                        data.clear();
                        // data now refers to the reply's own list, and later load-more pages are
                        // appended into that list.
                        data = ((ArticleListBean) msg.obj).data.data;
                        listAdapter.setDataList(data);
                        adapter.notifyDataSetChanged();
                        // Passes the total item count, for example 10 after a 10-item first page.
                        homeWorkRecycler.refreshComplete(data.size());
                        homeSwipe.setRefreshing(false);
                        break;
                    case 2000:
                        List<ArticleListBean.DataBeanX.DataBean> list = ((ArticleListBean) msg.obj).data.data;
                        // Example: 10 items already shown and 10 more arrive, so data holds 20 and
                        // refreshComplete gets 20.
                        data.addAll(list);
                        listAdapter.setDataList(data);
                        homeWorkRecycler.refreshComplete(data.size());
                        adapter.notifyDataSetChanged();
                        // An empty page turns off further load-more calls.
                        if (list.size() < 1) {
                            homeWorkRecycler.setNoMore(true);
                        }

                        break;

                }
            }
        }
    };

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        homeWorkRecycler.setLayoutManager(linearLayoutManager);
        listAdapter = new ArticleClassTabAdapter(getActivity());
        adapter = new LuRecyclerViewAdapter(listAdapter);
        homeWorkRecycler.setAdapter(adapter);

        homeSwipe.setColorSchemeColors(getResources().getColor(R.color.bg_color_13C85F));
        homeSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting the page before the request makes the reply take the 1000 branch and
                // replace the list.
                page = 1;
                initHttp();
            }
        });

        homeWorkRecycler.setFooterViewColor(R.color.bg_color_13C85F, R.color.bg_color_13C85F, R.color.bg_color_trans);
        homeWorkRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: page goes from 1 to 2, so arg2 becomes 2000 and the reply is appended.
                page += 1;
                initHttp();
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views. The handler's getView check then skips any late reply.
        ButterKnife.unbind(this);
    }
}
