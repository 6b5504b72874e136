/*
 * Loads video categories from a server and shows them as tabs over a pager. onCreate binds the
 * views and runs initView for the fixed title and the hidden category button. It then calls
 * initHttp, which posts the stored uid and card_id with type 2 asynchronously. The reply is parsed
 * on an OkHttp worker thread into HomeHkVideoClassBean objects and passed as a message to handler.
 * handler runs on the main thread, builds the pager adapter, links the tabs and hands over the
 * list with an extra leading entry. A failed request or an unparsable reply leaves the pager
 * without an adapter.
 */
package com.oblarix.android.activity.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.oblarix.android.R;
import com.oblarix.android.adapter.home.HomeVideoPagerAdapter;
import com.oblarix.android.base.BaseActivity;
import com.oblarix.android.bean.home.HomeHkVideoClassBean;
import com.oblarix.android.utils.ActivityTools;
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

public class VideoGetActivity extends BaseActivity {

    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    TabLayout tabLayout;
    ImageView articleVideoClass;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_video);
        ButterKnife.bind(this);
        initView();
        initHttp();
    }

    private void initHttp() {
        // A new client is built per call, with 10-second limits on connecting, reading and
        // writing, and a timeout ends in onFailure.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        // Form fields are the user and card ids read from preferences and a fixed type of "2".
        RequestBody requestBody = new FormBody.Builder()
                .add("uid", PreferencesUtils.getString("uid"))
                .add("card_id", PreferencesUtils.getString("card_id"))
                .add("type", "2")
                .build();
        Request request = new Request.Builder().post(requestBody)
                .url("https://api.example//index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=manage_new/Poster/classAppLst&channel=pc")
                .build();
        // enqueue returns at once, and both callbacks run on an OkHttp background thread, so no
        // view may be touched inside them.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Reads the whole body as one string. A body can be read only once, so this string
                // serves both the parsing and the log below.
                String voString = response.body().string();
                List<HomeHkVideoClassBean> videoClassBeanList = new ArrayList<>();
                try {
                    // The reply must be a top-level JSON array. Any other shape, or a missing or
                    // non-numeric key in any item, throws JSONException, discards the whole list
                    // and sends no message.
                    JSONArray jsonArray = new JSONArray(voString);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        HomeHkVideoClassBean video = new HomeHkVideoClassBean();
                        JSONObject object = (JSONObject) jsonArray.get(i);
                        video.id = object.getInt("id");
                        video.pid = object.getInt("pid");
                        video.sort = object.getInt("sort");
                        video.userid = object.getInt("userid");
                        video.is_del = object.getInt("is_del");
                        video.created_at = object.getString("created_at");
                        video.name = object.getString("name");
                        video.type = object.getInt("type");
                        videoClassBeanList.add(video);
                    }
                    // obtainMessage returns a pooled message already targeted at handler. what 1
                    // with arg2 1000 is the only pair handleMessage acts on, and obj carries the
                    // list to the main thread.
                    Message message = handler.obtainMessage();
                    message.obj = videoClassBeanList;
                    message.what = 1;
                    message.arg2 = 1000;
                    handler.sendMessage(message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Logged whether or not parsing succeeded.
                Log.e("请求成功", voString);
            }
        });
    }

    /**
     * Created by a field initializer while the activity is constructed on the main thread, so this
     * no-argument Handler delivers to the main looper and handleMessage may update views.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The reply can arrive after the activity has been destroyed, and such messages are
            // then ignored instead of touching its views.
            if (isDestroyed()) return;
            if (msg.what == 1) {
                switch (msg.arg2) {
                    case 1000:
                        List<HomeHkVideoClassBean> videoClassBeanList = (List<HomeHkVideoClassBean>) msg.obj;
                        // Built per reply with the activity's fragment manager, so the pager only
                        // gets an adapter after the data has come in.
                        HomeVideoPagerAdapter pagerAdapter = new HomeVideoPagerAdapter(getSupportFragmentManager());
                        viewPager.setAdapter(pagerAdapter);
                        //实现联动
                        tabLayout.setupWithViewPager(viewPager);
                        // prepend an "all" tab with id 0 before the loaded categories
                        HomeHkVideoClassBean class0 = new HomeHkVideoClassBean();
                        class0.id = 0;
                        class0.name = "全部";
                        // Inserting at index 0 shifts the loaded categories back one place. For
                        // example, three loaded entries give four tabs: the id 0 entry at position
                        // 0 and the others at positions 1 to 3.
                        videoClassBeanList.add(0, class0);
                        pagerAdapter.setTabList(videoClassBeanList);
                        break;
                }
            }
        }
    };

    private void initView() {
        viewTitle.setText("获客视频");
        // Hidden from the start, so the category branch in onViewClicked cannot be reached while
        // the image stays gone.
        articleVideoClass.setVisibility(View.GONE);
    }

    /**
     * Dispatches clicks from the two bound views by id. The category image would open
     * ArticleClassActivity for a result with request code 1000.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                finish();
                break;
            case R.id.article_video_class:
                ActivityTools.goNextActivityForResult(VideoGetActivity.this, ArticleClassActivity.class, 1000);
                break;
        }
    }
}
