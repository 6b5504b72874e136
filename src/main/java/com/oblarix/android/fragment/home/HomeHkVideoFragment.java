/*
 * Loads one category's videos page by page into a two-column grid with pull-to-refresh and
 * load-more. initHttp posts a form through OkHttp with the stored ids, the category from the
 * arguments and the current page. The JSON array reply is parsed into beans on a background
 * thread, and the list is handed to handler. The handler replaces the list for page 1 and appends
 * later pages, using the shared page and data fields. Refresh sets page to 1 and load-more raises
 * it before each request, and the views must be bound and initView run before any request.
 */
package com.oblarix.android.fragment.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.oblarix.android.R;
import com.oblarix.android.adapter.home.HomeHkVideoAdapter;
import com.oblarix.android.base.BaseFrag;
import com.oblarix.android.bean.home.HomeHkVideoBean;
import com.oblarix.android.utils.PreferencesUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeHkVideoFragment extends BaseFrag {

    /**
     * Package-private so the generated binder in this package can assign it; null before bind and
     * after unbind.
     */
    LuRecyclerView homeWorkRecycler;
    SwipeRefreshLayout homeSwipe;
    /**
     * Wraps listAdapter for the LuRecyclerView; change notifications go to this wrapper, not to
     * listAdapter.
     */
    private LuRecyclerViewAdapter adapter;
    /**
     * 1-based page sent as the page form field; it is read again when a reply arrives, to choose
     * whether the reply replaces or extends the list.
     */
    private int page = 1;
    private HomeHkVideoAdapter listAdapter;
    private List<HomeHkVideoBean> data = new ArrayList<>();
    /**
     * Category id sent as pc_id; replaced in onCreate by the argument under key id.
     */
    private String class_id = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() returns null when the fragment was created without a bundle, so arguments
        // must be set before this runs.
        class_id = getArguments().getString("id");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = LinearLayout.inflate(getActivity(), R.layout.layout_view_frag_list, null);
        // Binding has to come before initView, which uses homeWorkRecycler and homeSwipe.
        ButterKnife.bind(this, inflate);
        initView();
        // A new view (the pager detaches pages it keeps off screen) starts again from page 1.
        page = 1;
        initHttp();
        return inflate;
    }

    private void initHttp() {
        // A new client with 10-second connect, read and write timeouts is built on every call.
        OkHttpClient okHttpClient =
                new OkHttpClient.Builder()
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .readTimeout(10, TimeUnit.SECONDS)
                        .writeTimeout(10, TimeUnit.SECONDS)
                        .build();

        // The stored uid is sent twice, as both uid and duid.
        RequestBody formBody = new FormBody.Builder()
                .add("uid", PreferencesUtils.getString("uid"))
                .add("card_id", PreferencesUtils.getString("card_id"))
                .add("duid", PreferencesUtils.getString("uid"))
                .add("pc_id", class_id)
                .add("page", page + "")
                .build();
        Request request = new Request.Builder()
                .post(formBody)
                .url("https://video-api.example//index.php?i=" + "26" + "&t=" + "26" + "&v=1.12&from=wxapp&c=entry&a=wxapp&do=" + "api" +
                        "&m=longbing_multi&s=manage_new/video/video_lst&channel=pc")
                .build();
        // enqueue runs both callbacks on a background thread, so results reach the views only
        // through handler. A failed request (what 2) stops the spinner and the footer.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(2);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // The body can be read as a string only once, so result is the one copy used for
                // both parsing and logging.
                String result = response.body().string();
                List<HomeHkVideoBean> homeVideoBeans = new ArrayList<>();
                try {

                    // The reply must be a top-level array of objects, each with an int id and
                    // string title and img_url; any other shape throws JSONException, caught
                    // below, and then no message is sent.
                    JSONArray jsonArray = new JSONArray(result);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        HomeHkVideoBean homeHkVideoBean = new HomeHkVideoBean();
                        JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                        homeHkVideoBean.id = jsonObject.getInt("id");
                        homeHkVideoBean.title = jsonObject.getString("title");
                        homeHkVideoBean.img_url = jsonObject.getString("img_url");
                        homeVideoBeans.add(homeHkVideoBean);

                    }

                    Message message = handler.obtainMessage();
                    message.obj = homeVideoBeans;
                    message.what = 1;
                    // Example: after two load-mores page is 3, so arg2 is 2000 and the handler
                    // appends; after a refresh page is 1 and arg2 is 1000.
                    if (page == 1) {
                        message.arg2 = 1000;
                    } else {
                        message.arg2 = 2000;
                    }
                    handler.sendMessage(message);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Logged for every reply, whether or not it parsed.
                Log.e("请求成功", result);
            }
        });


    }

    /**
     * Built with the default constructor, so it runs on the looper of the thread that creates the
     * fragment. what 1 carries a parsed list, with arg2 choosing replace or append; what 2 marks a
     * failed call.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // getView() is null once the view is destroyed, so late replies leave the views alone.
            if (getView() == null) return;
            switch (msg.what) {
                case 1:
                    int requestCode = msg.arg2;
                    switch (requestCode) {
                        case 1000:
                            data.clear();
                            // data now refers to the list built in onResponse, and load-more pages
                            // are appended to it.
                            data = (List<HomeHkVideoBean>) msg.obj;
                            listAdapter.setDataList(data);
                            adapter.notifyDataSetChanged();
                            // Ends the recycler's loading state with the new row count, and the
                            // pull-to-refresh spinner is stopped too.
                            homeWorkRecycler.refreshComplete(data.size());
                            homeSwipe.setRefreshing(false);


                            break;
                        case 2000:
                            List<HomeHkVideoBean> nextPage = (List<HomeHkVideoBean>) msg.obj;
                            // Example: 20 rows shown and a second page of 20 gives 40 rows.
                            data.addAll(nextPage);
                            listAdapter.setDataList(data);
                            homeWorkRecycler.refreshComplete(data.size());
                            adapter.notifyDataSetChanged();
                            // An empty page turns off further load-more calls.
                            if (nextPage.size() < 1) {
                                homeWorkRecycler.setNoMore(true);
                            }
                            break;
                    }
                    break;
                case 2:
                    // The failed page is asked for again by the next load-more.
                    if (page > 1) page--;
                    // The footer and the spinner are both reset, since the failure may come from
                    // either a refresh or a load-more.
                    homeWorkRecycler.refreshComplete(data.size());
                    homeSwipe.setRefreshing(false);
                    break;
            }
        }
    };

    private void initView() {

        // Two columns, scrolling vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        homeWorkRecycler.setLayoutManager(gridLayoutManager);
        listAdapter = new HomeHkVideoAdapter(getActivity());
        adapter = new LuRecyclerViewAdapter(listAdapter);
        homeWorkRecycler.setAdapter(adapter);
        homeSwipe.setColorSchemeColors(getResources().getColor(R.color.bg_color_13C85F));
        homeSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Page 1 makes the reply replace the list (arg2 1000).
                page = 1;
                initHttp();
            }
        });
        //---------loadingmore----------

        homeWorkRecycler.setFooterViewColor(R.color.bg_color_13C85F, R.color.bg_color_13C85F, R.color.bg_color_trans);

        homeWorkRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Raised before the request so it names the page being fetched; a failure steps it
                // back in the handler.
                page++;
                initHttp();
            }
        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, so the handler drops later replies.
        ButterKnife.unbind(this);
    }
}
