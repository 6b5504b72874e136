/*
 * Shows video categories as tabs over a pager. When its view is created, it posts a form to the
 * backend, parses the JSON array reply into category beans on OkHttp's worker thread, and passes
 * the list to the handler in a message tagged what 1 and arg2 1000. The handler builds a fresh
 * pager adapter, links the tabs to the pager, and gives the adapter the categories with an extra
 * first entry. The bound views are shared by these steps and are released in onDestroyView.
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

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.oblarix.android.R;
import com.oblarix.android.adapter.home.HomeVideoPagerAdapter;
import com.oblarix.android.base.BaseFrag;
import com.oblarix.android.bean.home.HomeHkVideoClassBean;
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
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoFragment extends BaseFrag {
    TabLayout tabLayout;
    ViewPager viewPager;
    /**
     * The handler is created on the thread that constructs the fragment, so its messages are
     * handled there; this lets the reply reach views that the network callback thread must not
     * touch.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The reply can arrive after the view is gone, when unbind has already set the bound
            // fields to null.
            if (getView() == null) return;
            if(msg.what == 1){
                if(msg.arg2 == 1000){
                    List<HomeHkVideoClassBean> objects = (List<HomeHkVideoClassBean>) msg.obj;
                    HomeVideoPagerAdapter pagerAdapter = new HomeVideoPagerAdapter(getChildFragmentManager());
                    viewPager.setAdapter(pagerAdapter);
                    tabLayout.setupWithViewPager(viewPager);
                    HomeHkVideoClassBean bean = new HomeHkVideoClassBean();
                    bean.id =0;
                    bean.name = "全部";
                    // Index 0 puts a tab with id 0 and the name "全部" ahead of the server's
                    // categories, so a reply of three categories yields four tabs.
                    objects.add(0,bean);
                    pagerAdapter.setTabList(objects);
                }
            }
        }
    };
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LinearLayout.inflate(getActivity(), R.layout.frag_home_video_list,null);
        ButterKnife.bind(this,view);

        // The request starts on every view creation, so coming back to this fragment reloads the
        // categories.
        initHttp();
        return view;
    }

    private void initHttp() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();

        String url = "https://backend.example//index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=manage_new/Poster/classAppLst&channel=pc";
        // uid and card_id come from stored preferences; type is always "2".
        FormBody body = new FormBody.Builder().add("uid", PreferencesUtils.getString("uid"))
                .add("card_id", PreferencesUtils.getString("card_id"))
                .add("type", "2")
                .build();
        Request request = new Request.Builder().post(body).url(url).build();
        // enqueue returns at once and runs the callbacks on an OkHttp worker thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                List<HomeHkVideoClassBean> list = new ArrayList<>();
                try {
                    // A body that is not an array, or an object missing any of the read keys,
                    // throws JSONException; that drops the whole list and sends no message, so no
                    // tabs appear.
                    JSONArray array = new JSONArray(string);
                    for (int i = 0; i < array.length(); i++) {
                        HomeHkVideoClassBean bean = new HomeHkVideoClassBean();
                        //json里面多条数据
                        JSONObject obj = (JSONObject) array.get(i);

                        //获取json里面的key-value
                        bean.id = obj.getInt("id");
                        bean.pid = obj.getInt("pid");
                        bean.sort = obj.getInt("sort");
                        bean.userid = obj.getInt("userid");
                        bean.is_del = obj.getInt("is_del");
                        bean.created_at = obj.getString("created_at");
                        bean.name = obj.getString("name");
                        bean.type = obj.getInt("type");
                        list.add(bean);
                    }
                    Message message = handler.obtainMessage();
                    message.obj = list;
                    message.what = 1;
                    message.arg2 = 1000;
                    handler.sendMessage(message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.e("请求成功",string);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
