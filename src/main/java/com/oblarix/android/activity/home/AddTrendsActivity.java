package com.oblarix.android.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.oblarix.android.R;
import com.oblarix.android.adapter.home.GridImgAdapter;
import com.oblarix.android.base.BaseActivity;
import com.oblarix.android.bean.home.AddImgBean;
import com.oblarix.android.callback.TrendsAddCallback;
import com.oblarix.android.http.API;
import com.oblarix.android.http.HttpAPI;
import com.oblarix.android.utils.PreferencesUtils;
import com.oblarix.android.utils.ToastUtil;
import com.oblarix.android.view.LoadProgressDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Screen for publishing a post with text and images. fileUrl backs the image grid and may hold the
 * "000000" add-image placeholder, which is never uploaded.
 */
public class AddTrendsActivity extends BaseActivity implements TrendsAddCallback {
    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    EditText addTrendsTitle;
    EditText addTrendsMsg;
    TextView addTrendsSubmit;
    RecyclerView addTrendsImg;
    private GridImgAdapter imgAdapter;
    private static final int REQUEST_CAMERA_CODE_IMG = 1000;
    private List<String> fileUrl = new ArrayList<>();
    private List<String> fileId = new ArrayList<>();
    private LoadProgressDialog loadProgressDialog;
    private String urlId = "";
    /**
     * Only REQUEST_SUCCESS with arg2 == REQUEST_CAMERA_CODE_IMG counts as a successful publish. It
     * hands result code 1000 back to the caller and closes the screen. Other messages are ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case API.REQUEST_SUCCESS:
                    if (msg.arg2 == REQUEST_CAMERA_CODE_IMG) {
                        ToastUtil.show("添加成功");
                        setResult(1000, getIntent());
                        finish();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_trends);
        ButterKnife.bind(this);
        initView();
        loadProgressDialog = new LoadProgressDialog(this, false);
    }

    private void initView() {
        viewTitle.setText("发布动态");
        // "000000" is the placeholder entry for the "add image" cell
        fileUrl.add("000000");
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        addTrendsImg.setLayoutManager(manager);
        imgAdapter = new GridImgAdapter(this, fileUrl);
        imgAdapter.setCallback(this);
        addTrendsImg.setAdapter(imgAdapter);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                finish();
                break;
            case R.id.add_trends_submit:
                // fileUrl.size() == 1 means only the placeholder is left, so a post needs either
                // text or at least one image.
                if (TextUtils.isEmpty(addTrendsMsg.getText().toString()) && fileUrl.size() == 1) {
                    ToastUtil.show("请选择发布内容");
                    return;
                }
                // Each submit starts its ids afresh, so a retry after a failed upload sends no id
                // twice.
                fileId.clear();
                urlId = "";
                // This is a text-only post: it publishes at once with the empty urlId and uploads
                // nothing.
                if (fileUrl.size() == 1) {
                    Message message = handler.obtainMessage();
                    message.arg2 = REQUEST_CAMERA_CODE_IMG;
                    message.setTarget(handler);
                    HttpAPI.getAddTrends(message, PreferencesUtils.getString("companyId"),
                            addTrendsMsg.getText().toString(), urlId, PreferencesUtils.getString("uid"), PreferencesUtils.getString("card_id"));
                } else {
                    loadProgressDialog.setMessage("正在发布");
                    loadProgressDialog.show();
                    // Each image is uploaded by its own asynchronous request. The publish call is
                    // made from the response handler of whichever upload completes last.
                    for (int i = 0; i < fileUrl.size(); i++) {
                        if (!"000000".equals(fileUrl.get(i))) {
                            uploadImage("https://upload.example/index.php?uniacid=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=article/api/upload&channel=pc&type=picture", fileUrl.get(i));
                        }
                    }
                }
                break;
        }
    }

    /**
     * Posts one file as the multipart field "file" and appends the returned id to fileId and
     * urlId. Ids are appended in response order, which need not match grid order. A failed request,
     * or a reply without data, closes the progress dialog and tells the user; the post is not
     * published and submit may be tapped again.
     */
    public void uploadImage(String url, String filePath) {
        OkHttpClient okHttpClient = new OkHttpClient();
        File file = new File(filePath);
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), file);
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", filePath, fileBody)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                Log.e("山川", e.getMessage());
                loadProgressDialog.dismiss();
                ToastUtil.show("网络错误，请检查");
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                String s = response.body().string();
                AddImgBean bean = new Gson().fromJson(s, new TypeToken<AddImgBean>() {
                }.getType());
                // A reply without data (an error status) counts as a failed upload.
                if (bean == null || bean.data == null) {
                    onFailure(call, new IOException(s));
                    return;
                }
                // The add and the count check are one step, so only the reply that completes
                // the set publishes, and it publishes once.
                synchronized (fileId) {
                    fileId.add(bean.data.id);
                    urlId += bean.data.id + ",";
                    // The placeholder is left out of the count. For example, the placeholder plus 3
                    // images gives 3.
                    int imageCount = fileUrl.contains("000000") ? fileUrl.size() - 1 : fileUrl.size();
                    // all images uploaded: drop the trailing comma and publish
                    if (fileId.size() == imageCount) {
                        // Drops the trailing comma, so "12,34," becomes "12,34".
                        urlId = urlId.substring(0, urlId.length() - 1);
                        loadProgressDialog.dismiss();
                        Message message = handler.obtainMessage();
                        message.arg2 = REQUEST_CAMERA_CODE_IMG;
                        message.setTarget(handler);
                        HttpAPI.getAddTrends(message, PreferencesUtils.getString("companyId"),
                                addTrendsMsg.getText().toString(), urlId, PreferencesUtils.getString("uid"), PreferencesUtils.getString("card_id"));
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // New picks are appended after the placeholder at index 0. Once the list reaches 10
        // entries (the placeholder plus 9 images), the first entry is removed, so the add cell
        // disappears.
        if (requestCode == REQUEST_CAMERA_CODE_IMG) {
            if (resultCode == RESULT_OK) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : selectList) {
                    fileUrl.add(media.getPath());
                }
                if (fileUrl.size() >= 10) {
                    fileUrl.remove(0);
                }
                Log.e("图片路径", new Gson().toJson(fileUrl));
                imgAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The add cell opens the multi-select gallery with the camera enabled; position is not used.
     * At most the free places of the nine can be picked (the list holds the placeholder and
     * size - 1 images). The picks arrive in onActivityResult under REQUEST_CAMERA_CODE_IMG.
     */
    @Override
    public void onItemClick(int position) {
        PictureSelector.create(AddTrendsActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(10 - fileUrl.size())
                .minSelectNum(1)
                .previewImage(false)
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(true)
                .enableCrop(false)
                .compress(true)
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)
                .rotateEnabled(true)
                .forResult(REQUEST_CAMERA_CODE_IMG);
    }

    /**
     * If fewer than 9 entries remain after the removal, the placeholder goes back at index 0 and
     * the add cell reappears. For example, removing one of 9 images leaves 8 images, and the list
     * grows back to 9 entries. The contains check prevents a second placeholder.
     */
    @Override
    public void onItemRemoveClick(int position) {
        fileUrl.remove(position);
        if (fileUrl.size() < 9 && !fileUrl.contains("000000")) {
            fileUrl.add(0, "000000");
        }
        imgAdapter.notifyDataSetChanged();
    }
}
