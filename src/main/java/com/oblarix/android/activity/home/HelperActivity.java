package com.oblarix.android.activity.home;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.oblarix.android.R;
import com.oblarix.android.adapter.home.Helperadapter;
import com.oblarix.android.base.BaseActivity;
import com.oblarix.android.bean.home.HomeHelperBean;
import com.oblarix.android.callback.HelperCopyCallback;
import com.oblarix.android.utils.FileUtils;
import com.oblarix.android.utils.PreferencesUtils;
import com.oblarix.android.utils.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen listing helper entries fetched from the server. Copying an entry puts its text on the
 * clipboard and downloads all of its images. A progress dialog stays up until every image of that
 * entry has ended.
 */
public class HelperActivity extends BaseActivity implements HelperCopyCallback {

    private LuRecyclerViewAdapter adapter;
    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    LuRecyclerView helperRecycler;

    private Helperadapter helperAdapter;
    LinearLayout helperClick;
    private HomeHelperBean helperBean;
    /**
     * Counts the ended (finished or failed) downloads of the entry in helperBean. It is reset to 0
     * on each copy and compared with img_id.size() in taskComplete and taskFail.
     */
    private int endedDownloads = 0;

    /**
     * The network callback runs off the main thread, so the parsed list is posted here to touch
     * the adapter on the UI thread. A message with what == 1 must carry a List<HomeHelperBean>,
     * and that list replaces the whole content.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                helperAdapter.clear();
                List<HomeHelperBean> list = (List<HomeHelperBean>) msg.obj;
                helperAdapter.addAll(list);
                // The notification goes to the wrapping LuRecyclerViewAdapter, because that is the
                // adapter attached to the recycler view.
                adapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_helper);
        ButterKnife.bind(this);
        // Registering routes Aria task events to the taskXxx methods through the download listener
        // proxy. It has to happen before ItemClickCopy starts any download.
        Aria.download(this).register();
        // initView runs before initHttp so that helperAdapter and adapter exist before the handler
        // can receive a result.
        initView();
        initHttp();
    }

    /**
     * Posts the stored uid as "duid" and expects a JSON array of entries in reply. It runs on
     * create and on each helper_click tap. A failed request leaves the current list unchanged.
     */
    private void initHttp() {
        OkHttpClient client = new OkHttpClient.Builder().
                connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        FormBody body = new FormBody.Builder()
                .add("duid", PreferencesUtils.getString( "uid"))
                .build();
        Request request = new Request.Builder()
                .post(body)
                .url("https://api.example//index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=manage_new/circle/app_lst&channel=pc")
                .build();
        Call call = client.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so the whole string is kept in result for
                // parsing and logging.
                String result = response.body().string();
                    List<HomeHelperBean> list = new ArrayList<>();
                    JSONArray jsonArray;
                    // Any missing key or non-object element throws JSONException. The whole
                    // response is then dropped, so no partial list is ever posted.
                    try {
                        jsonArray = new JSONArray(result);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            HomeHelperBean bean = new HomeHelperBean();
                            JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                            bean.id = jsonObject.getInt("id");
                            bean.content = jsonObject.getString("content");
                            List<HomeHelperBean.ImgIdBean> beanList = new ArrayList<>();
                            bean.img_id = beanList;
                            JSONArray imgIdArray = jsonObject.getJSONArray("img_id");
                            for (int j = 0; j < imgIdArray.length(); j++) {
                                HomeHelperBean.ImgIdBean imgIdBean = new HomeHelperBean.ImgIdBean();
                                JSONObject imgIdObject = (JSONObject) imgIdArray.get(j);
                                imgIdBean.id = imgIdObject.getString("id");
                                imgIdBean.path = imgIdObject.getString("path");
                                imgIdBean.path_thumb = imgIdObject.getString("path_thumb");
                                beanList.add(imgIdBean);
                            }
                            bean.is_del = jsonObject.getInt("is_del");
                            bean.ctime = jsonObject.getInt("ctime");
                            bean.utime = jsonObject.getInt("utime");
                            list.add(bean);
                        }
                        // This is sent even for an empty array, in which case the list on screen
                        // is cleared.
                        Message message = handler.obtainMessage();
                        message.obj = list;
                        message.what = 1;
                        handler.sendMessage(message);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                Log.e("请求成功",result);
            }
        });
    }

    /**
     * Relies on ButterKnife.bind having already filled viewTitle and helperRecycler.
     */
    private void initView() {
        viewTitle.setText(getIntent().getStringExtra("title"));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        helperRecycler.setLayoutManager(linearLayoutManager);
        helperAdapter = new Helperadapter(this);
        helperAdapter.setCallback(this);
        // Helperadapter holds the data and LuRecyclerViewAdapter wraps it. Data changes go to
        // helperAdapter; change notifications go to adapter.
        adapter = new LuRecyclerViewAdapter(helperAdapter);
        helperRecycler.setAdapter(adapter);
    }

    /**
     * Called back from Helperadapter. helperBean and endedDownloads are set before any download
     * starts, so that taskComplete counts against this entry. Each image becomes one download
     * under FileUtils.VIDEO_PATH.
     */
    @Override
    public void ItemClickCopy(HomeHelperBean bean) {
        helperBean = bean;
        endedDownloads=0;
        ClipboardManager manager = (ClipboardManager) this.getSystemService(this.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", bean.content);
        manager.setPrimaryClip(clipData);
        for (int i = 0; i < bean.img_id.size(); i++) {
            // the file name is taken from the ninth segment of the image path
            String[] path = bean.img_id.get(i).path.split("/");
            // Each image path must split on "/" into at least nine segments, or path[8] throws
            // ArrayIndexOutOfBoundsException.
            Aria.download(this)
                    .load(bean.img_id.get(i).path)
                    .setFilePath(FileUtils.createFile(FileUtils.VIDEO_PATH, path[8]))
                    .create();
        }
        // The dialog is closed in taskComplete or taskFail once the last image of the entry has
        // ended. An entry without images downloads nothing, so it shows no dialog.
        if (bean.img_id.size() == 0) {
            return;
        }
        dialog = new ProgressDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage("正在下载");
        dialog.show();
    }

    private ProgressDialog dialog;

    /**
     * The Aria callbacks below are invoked by HelperActivity$$DownloadListenerProxy. Those left
     * empty ignore their event.
     */
    void taskWait(DownloadTask task) {
    }

    /**
     * Returns early on a null task or entity. Otherwise the failed image counts as ended, so the
     * dialog closes after the last image, and the user is told.
     */
    void taskFail(DownloadTask task) {
        if (task == null || task.getEntity() == null) {
            return;
        }
        endedDownloads++;
        ToastUtil.show("图片下载失败");
        if (endedDownloads == helperBean.img_id.size()) {
            dialog.cancel();
        }
    }

    void taskStop(DownloadTask task) {
    }

    void taskCancel(DownloadTask task) {

    }

    void taskResume(DownloadTask task) {

    }

    void taskStart(DownloadTask task) {

    }

    /**
     * Runs once per finished image. For example, with 3 images that all finish, the third
     * completion closes the dialog. Only the file of that last task is then sent to the media
     * scanner.
     */
    void taskComplete(DownloadTask task) {
        Log.d("洗澡",task.getKey());
        endedDownloads++;
        if (endedDownloads == helperBean.img_id.size()) {
            dialog.cancel();
            Uri uri = Uri.fromFile(new File(task.getKey()));
            // 通知图库更新
            Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            scannerIntent.setData(uri);
            this.sendBroadcast(scannerIntent);
        }
    }

    /**
     * The view binder routes clicks on view_close and helper_click here. helper_click fetches the
     * list again.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                finish();
                break;
            case R.id.helper_click:
                initHttp();
                break;
        }
    }
}
