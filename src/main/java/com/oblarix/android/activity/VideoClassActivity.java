/*
 * Shows a four-column grid of video classes fetched from a web endpoint and returns the class the
 * user picks to the caller. onCreate binds the views, starts the asynchronous POST in initHttp,
 * then sets up the grid in initView. The OkHttp callback parses the JSON array into
 * HomeHkVideoClassBean items on a worker thread and hands them to handler. handler marks the class
 * matching the launching intent's "id" extra and installs a new HomeClassAdapter. Clicks reach
 * onClassItemClick through the static callback set on HomeClassAdapter.
 */
package com.oblarix.android.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.oblarix.android.R;
import com.oblarix.android.adapter.home.HomeClassAdapter;
import com.oblarix.android.base.BaseActivity;
import com.oblarix.android.bean.home.HomeHkVideoClassBean;
import com.oblarix.android.callback.HomeClassCallback;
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

/**
 * Implements HomeClassCallback so that the adapter can report the chosen class back to this
 * activity.
 */
public class VideoClassActivity extends BaseActivity implements HomeClassCallback {

    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    RecyclerView typeListRecycler;

    /**
     * Created only in handler once the list arrives, so it is null until then.
     */
    private HomeClassAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type_list);
        ButterKnife.bind(this);
        // initHttp runs before initView, but the reply reaches the UI only through handler on the
        // main thread, after onCreate returns. By then typeListRecycler already has its layout
        // manager when the adapter is set.
        initHttp();
        initView();
    }

    private void initView() {
        viewTitle.setText("视频分类");
        GridLayoutManager manager = new GridLayoutManager(this,4);
        typeListRecycler.setLayoutManager(manager);

        // The callback is registered on the class rather than on an adapter instance, so it also
        // applies to the adapter that handler creates later.
        HomeClassAdapter.setCallback(this);
    }

    public void onViewClicked() {
        finish();
    }

    private void initHttp()
    {
        // A new client with 10-second connect, read and write timeouts is built for this single
        // request.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)       //设置超时时间
                .readTimeout(10, TimeUnit.SECONDS)          //设置读取超时时间
                .writeTimeout(10, TimeUnit.SECONDS)     //设置写入超时时间
                .build();
        // uid and card_id are read from PreferencesUtils at request time; type is always sent as
        // "2".
        RequestBody reqBody = new FormBody.Builder()
                .add("uid", PreferencesUtils.getString("uid"))
                .add("card_id", PreferencesUtils.getString("card_id"))
                .add("type","2")
                .build();
        //创建一个请求对象
        Request request = new Request.Builder()
                .post(reqBody)
                .url("https://video-api.example//index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=manage_new/Poster/classAppLst&channel=pc")
                .build();
        //发送请求获取响应
        Call call = okHttpClient.newCall(request);
        // enqueue runs the request off the main thread, and both callbacks run on an OkHttp worker
        // thread. For that reason the views are touched only via handler.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once into resString, which is then both parsed and logged.
                String resString = response.body().string();
                List<HomeHkVideoClassBean> beanList = new ArrayList<>();
                try {
                    // The reply must be a top-level JSON array, and each element must have all
                    // eight keys. getInt or getString throws JSONException on a missing key, which
                    // abandons the whole list, and then no message is sent.
                    JSONArray dataArray = new JSONArray(resString);
                    for (int i=0; i<dataArray.length(); i++){
                        HomeHkVideoClassBean homeTypeListBean = new HomeHkVideoClassBean();
                        JSONObject object = (JSONObject) dataArray.get(i);
                        homeTypeListBean.id = object.getInt("id");
                        homeTypeListBean.pid = object.getInt("pid");
                        homeTypeListBean.sort = object.getInt("sort");
                        homeTypeListBean.userid = object.getInt("userid");
                        homeTypeListBean.is_del = object.getInt("is_del");
                        homeTypeListBean.created_at = object.getString("created_at");
                        homeTypeListBean.name = object.getString("name");
                        homeTypeListBean.type = object.getInt("type");
                        beanList.add(homeTypeListBean);
                    }
                    // what 1 together with arg2 1000 is the pair that handleMessage checks for;
                    // the list travels in obj.
                    Message msg = handler.obtainMessage();
                    msg.obj = beanList;
                    msg.what = 1;
                    msg.arg2 = 1000;
                    handler.sendMessage(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.e("请求成功",resString);
            }
        });
    }

    @Override
    public void onClassItemClick(HomeHkVideoClassBean homeTypeListBean) {
        // The launching intent itself becomes the result, so its other extras also go back to the
        // caller. id is sent as a string, e.g. id 12 becomes "12", and result code 1000 is used.
        Intent resultIntent = getIntent();
        resultIntent.putExtra("name",homeTypeListBean.name);
        resultIntent.putExtra("id",homeTypeListBean.id+"");
        setResult(1000, resultIntent);
        this.finish();
    }

    /**
     * Created with the no-argument constructor while the activity is constructed, so handleMessage
     * runs on the main thread's looper.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if(msg.what == 1){
                if(msg.arg2 == 1000){
                    List<HomeHkVideoClassBean> beanList = (List<HomeHkVideoClassBean>)msg.obj;
                    Log.e("点击id",getIntent().getStringExtra("id"));
                    // An "id" extra of "0" skips matching, so no class starts checked. Otherwise
                    // ids are compared as strings: extra "12" checks every bean whose id is 12.
                    if(!getIntent().getStringExtra("id").equals("0")){
                        for(int i = 0; i < beanList.size(); i++){
                            if(getIntent().getStringExtra("id").equals(beanList.get(i).id+"")){
                                beanList.get(i).isCheck =true;
                            }
                        }
                    }

                    // A fresh adapter replaces any earlier one each time a list arrives.
                    adapter = new HomeClassAdapter(VideoClassActivity.this,beanList);
                    typeListRecycler.setAdapter(adapter);
                }
            }
        }
    };
}
