/*
 * Creates a new team from a form of avatar, nickname, team name and post, filling avatar and
 * nickname from stored preferences. Submitting checks that the team name is present and sends the
 * form through HttpAPI.getAddCompany with a Message aimed at handler; a success reply tagged 1000
 * stores the new company id and card id, shows a toast and closes the screen. A popup can start
 * the camera or gallery after a runtime permission check, and onActivityResult puts the chosen
 * file's path into fileUrl and shows the image. uploadImage posts a file with OkHttp and, when the
 * reply comes, submits the form with the returned id in place of fileUrl.
 */
package com.oblarix.android.activity.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.oblarix.android.R;
import com.oblarix.android.base.BaseActivity;
import com.oblarix.android.bean.home.AddImgBean;
import com.oblarix.android.bean.mine.AddCompanyBean;
import com.oblarix.android.http.API;
import com.oblarix.android.http.HttpAPI;
import com.oblarix.android.utils.FileUtils;
import com.oblarix.android.utils.ImageUtils;
import com.oblarix.android.utils.PreferencesUtils;
import com.oblarix.android.utils.ToastUtil;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class AddCompanyActivity extends BaseActivity {
    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    ImageView addCompanyAvatar;
    EditText addCompanyNickname;
    EditText addCompanyName;
    EditText addCompanyPost;
    TextView addCompanySubmit;


    /**
     * The avatar chooser popup, kept in a field so its buttons can dismiss it.
     */
    private PopupWindow popview;
    /**
     * Request codes that onActivityResult uses to tell a camera result from a gallery result.
     */
    private static final int REQUEST_CAPTURE = 100;
    private static final int REQUEST_PICK = 101;
    /**
     * File the camera writes into; it must still be set when onActivityResult handles
     * REQUEST_CAPTURE.
     */
    private File tempFile;
    /**
     * Request codes passed with the two permission prompts in initAvatorPopup.
     */
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;
    /**
     * Avatar value sent on submit: it starts as the stored avatar URL and becomes a local file
     * path once the user picks or shoots a photo.
     */
    private String fileUrl = "";
    /**
     * Id taken from the upload reply and sent in place of fileUrl by uploadImage's follow-up
     * submit.
     */
    private String fileId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_company);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Title text is fixed, the stored avatar is drawn rounded into the image view, and the stored
     * name fills the nickname field.
     */
    private void initView() {
        viewTitle.setText("创建团队");
        fileUrl = PreferencesUtils.getString("avatar");
        ImageUtils.loadImageNormalRound(this, fileUrl, addCompanyAvatar);
        addCompanyNickname.setText(PreferencesUtils.getString("name"));
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case API.REQUEST_SUCCESS:
                    switch (msg.arg2) {
                        case 1000:
                            // Overwrites the stored companyId and card_id with the new team's
                            // values, so later reads of these keys refer to it.
                            AddCompanyBean companyBean = ((AddCompanyBean) msg.obj);
                            AddCompanyBean.DataBean dataBean = companyBean.data;
                            PreferencesUtils.putString("companyId", dataBean.list.id);
                            PreferencesUtils.putString("card_id", dataBean.list.card_id);
                            ToastUtil.show("创建成功");
                            finish();
                            break;
                    }
                    break;
            }
        }
    };

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                finish();
                break;
            case R.id.add_company_submit: //提交创建
                // Only the team name is required; an empty nickname or post is sent as an empty
                // string.
                if (TextUtils.isEmpty(addCompanyName.getText().toString())) {
                    ToastUtil.show("请填写团队名称");
                    return;
                }

                Message message = handler.obtainMessage();
                message.arg2 = 1000;
                message.setTarget(handler);
                // Arguments go in the order avatar, nickname, post, team name, so post comes
                // before name, unlike the form layout.
                HttpAPI.getAddCompany(message, fileUrl, addCompanyNickname.getText().toString(),
                        addCompanyPost.getText().toString(), addCompanyName.getText().toString(), "1", "0",
                        PreferencesUtils.getString("uid"));
                break;
        }
    }

    /**
     * Each call builds a new OkHttpClient and sends the file as the multipart form field "file",
     * with the full path as its file name.
     */
    public void uploadImage(String serverURL, String filePath) {
        OkHttpClient client = new OkHttpClient();

        // 创建一个MediaType对象，用于表示文件的Mime类型
        MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");

        // 创建一个File对象，指定要上传的文件路径
        File file = new File(filePath);

        // 创建一个RequestBody对象，指定文件的MediaType和文件对象
        RequestBody requestFile = RequestBody.create(MEDIA_TYPE_PNG, file);

        // 创建一个MultipartBody对象，并添加文件字段
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", filePath,
                        requestFile)
                .build();

        // 创建一个Request对象，指定上传的URL和方法
        Request request = new Request.Builder()
                .url(serverURL)
                .post(requestBody)
                .build();
        // enqueue returns at once; both callbacks run on an OkHttp worker thread, not the main
        // thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // A failed upload is only logged, so no team is created on that path.
                Log.e("lumo", e.getMessage());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // The body can be read only once, so it is taken as a string and then parsed.
                String result = response.body().string();
                final AddImgBean bean = new Gson().fromJson(result, new TypeToken<AddImgBean>() {
                }.getType());
                // The reply must contain data.id, which becomes the avatar argument of the submit
                // below.
                fileId = bean.data.id;

                //上传成功后在调接口
                //提交创建
                Message message = handler.obtainMessage();
                message.arg2 = 1000;
                message.setTarget(handler);
                HttpAPI.getAddCompany(message, fileId, addCompanyNickname.getText().toString(),
                        addCompanyPost.getText().toString(), addCompanyName.getText().toString(), "1", "0",
                        PreferencesUtils.getString("uid"));
            }
        });
    }

    /**
     * 弹框选择图片
     */
    private void initAvatorPopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.update_avatar, null);
        // The popup fills the screen and takes focus, so key and touch events go to it while it
        // shows.
        popview = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A background drawable lets touches outside the content dismiss the popup; the
        // transparent color keeps the screen behind visible.
        popview.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popview.setFocusable(true);
        popview.setOutsideTouchable(true);
        // With clipping off the popup may extend past the screen edges, which lets it cover the
        // whole window.
        popview.setClippingEnabled(false);
        popview.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popview.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        RelativeLayout relativeLayout = view.findViewById(R.id.relativeLayout);
        TextView cancel = view.findViewById(R.id.photo_cancel);
        TextView takePhoto = view.findViewById(R.id.photo_take);
        TextView selectPhoto = view.findViewById(R.id.photo_select);
        //取消
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popview.dismiss();
            }
        });

        //点击pop之外的区域取消弹框
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popview.dismiss();
            }
        });
        //拍照
        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //检查文件读写的运行时权限
                if (ContextCompat.checkSelfPermission(AddCompanyActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(AddCompanyActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                } else {
                    gotoCamera();
                }
                // The popup is closed in both branches, before the camera or the permission dialog
                // takes over.
                popview.dismiss();
            }
        });
        //从相册选
        selectPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //检查相册的运行时权限
                if (ContextCompat.checkSelfPermission(AddCompanyActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(AddCompanyActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, READ_EXTERNAL_STORAGE_REQUEST_CODE);
                } else {
                    gotoPhoto();
                }
                popview.dismiss();
            }
        });
    }

    //打开照相机
    private void gotoCamera() {
        Log.d("orin", "*****************打开相机********************");
        //创建拍照存储的图片文件
        tempFile = new File(FileUtils.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"), System.currentTimeMillis() + ".jpg");
        //跳转到调用系统相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From Android 7.0 a file URI passed to another app raises FileUriExposedException, so a
        // content URI from FileProvider is used; the authority must match the provider declared in
        // the manifest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {   //如果在Android7.0以上,使用FileProvider获取Uri
            // Lets the camera app write into the content URI it receives.
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(this, "com.oblarix.android.fileProvider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        } else {    //否则使用Uri.fromFile(file)方法获取Uri
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    //打开图库
    private void gotoPhoto() {
        Log.d("orin", "*****************打开图库********************");
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Wrapping the pick intent in a chooser lets the user choose which gallery app to use.
        Intent wrapperIntent = Intent.createChooser(intent, "请选择图片");
        startActivityForResult(wrapperIntent, REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CAPTURE: //调用相机后返回
                if (resultCode == RESULT_OK) {
                    //用相机返回的图片uri取出图片路径后再换回位图
                    Uri uri = Uri.fromFile(tempFile);
                    if (uri == null) {
                        return;
                    }
                    // The URI is turned into a filesystem path, the full-size bitmap is decoded
                    // from it, and the path replaces fileUrl for the next submit.
                    String path = FileUtils.getRealFilePathFromUri(this.getApplicationContext(), uri);
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    fileUrl = path;
                    addCompanyAvatar.setImageBitmap(bitmap);
                }
                break;
            case REQUEST_PICK: //调用图库后返回
                if (resultCode == RESULT_OK) {
                    // The gallery returns the chosen image as a content URI in the result intent.
                    Uri uri = data.getData();
                    if (uri == null) {
                        return;
                    }
                    String path = FileUtils.getRealFilePathFromUri(this.getApplicationContext(), uri);
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    fileUrl = path;
                    addCompanyAvatar.setImageBitmap(bitmap);
                }
                break;
            default:
                break;
        }
    }
}
