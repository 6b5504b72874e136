/*
 * Lets the user edit a team's logo, name and categories, then save them. onCreate binds the views
 * and requests the current info; replies come back to the handler, tagged in arg2 as 1000 for load
 * and 2000 for save. A new logo comes from the camera or the gallery through a popup, and its
 * local path is kept in fileUrl. On submit, a set fileUrl means the image is uploaded first, and
 * the upload callback then sends the save with the returned id; otherwise the save reuses the
 * fileId from the load. Categories picked in CompanyClassActivity come back as a list and are
 * joined into comma-separated titles and ids.
 */
package com.oblarix.android.activity.mine;

import android.Manifest;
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

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.oblarix.android.R;
import com.oblarix.android.base.BaseActivity;
import com.oblarix.android.bean.home.AddImgBean;
import com.oblarix.android.bean.mine.CompanyClassBean;
import com.oblarix.android.bean.mine.MyCompanyInfoBean;
import com.oblarix.android.http.API;
import com.oblarix.android.http.HttpAPI;
import com.oblarix.android.utils.ActivityTools;
import com.oblarix.android.utils.FileUtils;
import com.oblarix.android.utils.ImageUtils;
import com.oblarix.android.utils.PreferencesUtils;
import com.oblarix.android.utils.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class CompanyInfoActivity extends BaseActivity {
    /**
     * Package-private so the generated binder in this package can assign them; all of them stay
     * null until ButterKnife.bind runs.
     */
    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    ImageView companyAvatar;
    EditText companyName;
    TextView companyClass;
    TextView companySubmit;

    /**
     * A new popup is created on every avatar tap and replaces the previous reference.
     */
    private PopupWindow popview;

    /**
     * The category picker does not use these constants; it uses the literal 1000 as both its
     * request code and its expected result code.
     */
    private static final int REQUEST_CAPTURE = 100;
    private static final int REQUEST_PICK = 101;
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;
    /**
     * Output file for the camera, set in gotoCamera and read back when the camera result arrives.
     */
    private File tempFile;
    /**
     * Server id of the logo, taken either from the load reply or from an upload reply.
     */
    private String fileId = "";
    /**
     * Comma-joined ids of the chosen categories, for example "3,7", sent as one string in the
     * save.
     */
    private String categoryId = "";
    /**
     * Local path of a newly picked image; a non-empty value means the image must be uploaded
     * before saving.
     */
    private String fileUrl = "";
    /**
     * Admin user id from the load reply, compared with the stored uid on submit; it stays empty
     * until that reply arrives.
     */
    private String userId = "";
    /**
     * Comma-joined category titles shown in companyClass.
     */
    private String titleName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_info);
        // Binding must come before initView, since viewTitle is null until the binder fills it.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        Message msg = handler.obtainMessage();
        // arg2 is the tag the handler switches on; 1000 marks this reply as the load.
        msg.arg2 = 1000;
        msg.setTarget(handler);
        HttpAPI.getCompanyInfo(msg,PreferencesUtils.getString("companyId"),PreferencesUtils.getString("uid"));
    }

    private void initView() {
        viewTitle.setText("企业信息");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                finish();
                break;
            // Opens the popup offering camera or gallery for a new logo.
            case R.id.company_avatar:
                initAvatorPopup();
                break;
            case R.id.company_class:
                Bundle bundle = new Bundle();
                bundle.putString("id",categoryId);
                // The current ids are passed so the picker can show them, and 1000 is both the
                // request code and the result code accepted in onActivityResult.
                ActivityTools.goNextActivityForResult(this,CompanyClassActivity.class,bundle,1000);
                break;
            case R.id.company_submit:
                // Checks run in order (admin, logo, name); the first one that fails shows a toast
                // and sends nothing.
                if (!userId.equals(PreferencesUtils.getString("uid"))){
                    ToastUtil.show("此操作需要团队管理员权限");
                    return;
                }
                // A logo counts as present if either a new local image or a server id from the
                // load exists.
                if (TextUtils.isEmpty(fileUrl) && TextUtils.isEmpty(fileId)){
                    ToastUtil.show("请上传团队Logo");
                    return;
                }
                if (TextUtils.isEmpty(companyName.getText().toString())){
                    ToastUtil.show("请填写团队名称");
                    return;
                }
                // With no new image, the save goes out at once with the existing fileId. With a
                // new image, the upload runs first and its callback sends the same save.
                if (TextUtils.isEmpty(fileUrl)) {
                    Message msg = handler.obtainMessage();
                    msg.arg2 = 2000;
                    msg.setTarget(handler);
                    HttpAPI.setCompanyInfo(msg,fileId,companyName.getText().toString(),categoryId,PreferencesUtils.getString("companyId"),PreferencesUtils.getString("uid"));
                }else {
                    uploadImage("https://api.app-server.example/index.php?uniacid=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=article/api/upload&channel=pc&type=picture", fileUrl);
                }
                break;
        }
    }

    /**
     * Sends the file as a multipart POST part named "file", declared as image/png whatever its
     * format, with the full path as its file name. enqueue returns at once, and OkHttp calls back
     * on a background thread.
     */
    public void uploadImage(String actionUrl, String filePath) {
        // 创建OkHttpClient实例
        OkHttpClient client = new OkHttpClient();
        // 创建文件请求体
        File file = new File(filePath);
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), file);
        // 创建MultipartBody对象
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", filePath, fileBody)
                .build();
        // 创建请求对象
        Request request = new Request.Builder()
                .url(actionUrl)
                .post(requestBody)
                .build();
        // 发起请求并获取响应
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed upload is only logged: the user sees no message, the screen stays open,
                // and submit can be tapped again.
                Log.e("upload",e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // OkHttp's response body can be read only once, so it is read into a string before
                // parsing.
                String data = response.body().string();
                Gson gson = new Gson();
                AddImgBean bean = gson.fromJson(data, new TypeToken<AddImgBean>() {
                }.getType());
                // An error reply carries no data: as on a failure, no save follows.
                if (bean.data == null) {
                    return;
                }
                // The uploaded id replaces the loaded one. fileUrl stays set, so a later submit
                // uploads the image again.
                fileId = bean.data.id;
                // The save is tagged 2000 like the direct path, so both routes end in the same
                // success branch.
                Message msg = handler.obtainMessage();
                msg.arg2 = 2000;
                msg.setTarget(handler);
                HttpAPI.setCompanyInfo(msg,fileId,companyName.getText().toString(),categoryId,PreferencesUtils.getString("companyId"),PreferencesUtils.getString("uid"));
            }
        });
    }

    private void initAvatorPopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.update_avatar, null);
        // The popup covers the whole screen and takes focus, so the backdrop layout can catch taps
        // that dismiss it.
        popview = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popview.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popview.setFocusable(true);
        popview.setOutsideTouchable(true);
        // Disabling clipping lets the popup window extend beyond the screen bounds.
        popview.setClippingEnabled(false);
        popview.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popview.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        //获取popupwindow相应的控件
        RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.relativeLayout);
        TextView cancelText = (TextView) view.findViewById(R.id.photo_cancel);
        TextView takePhotoText = (TextView) view.findViewById(R.id.photo_take);
        TextView PhotoText = (TextView) view.findViewById(R.id.photo_select);
        cancelText.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popview.dismiss();
            }
        });
        layout.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popview.dismiss();
            }
        });
        takePhotoText.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the permission is missing, it is requested and the camera is not opened on
                // this tap. The popup closes in both cases.
                if (ContextCompat.checkSelfPermission(CompanyInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(CompanyInfoActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                } else {
                    gotoCamera();
                }
                popview.dismiss();
            }
        });
        PhotoText.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same pattern applies to the gallery, using the read permission and its own
                // request code.
                if (ContextCompat.checkSelfPermission(CompanyInfoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(CompanyInfoActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, READ_EXTERNAL_STORAGE_REQUEST_CODE);
                } else {
                    gotoPhoto();
                }
                popview.dismiss();
            }
        });
    }

    private void gotoCamera() {
        Log.d("avatar", "*****************打开相机********************");
        //创建拍照存储的图片文件
        tempFile = new File(FileUtils.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"), System.currentTimeMillis() + ".jpg");
        //跳转到调用系统相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {   //如果在Android7.0以上,使用FileProvider获取Uri
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(this, "com.oblarix.android.fileProvider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            Uri uri = Uri.fromFile(tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        }
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    private void gotoPhoto() {
        Log.d("avatar", "*****************打开图库********************");
        //跳转到调用系统图库
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Wrapping the pick intent in a chooser lets the user choose among the apps that can pick
        // images.
        startActivityForResult(Intent.createChooser(intent, "请选择图片"), REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CAPTURE: //调用相机后返回
                if (resultCode == RESULT_OK) {
                    // The camera result does not carry the image in `data`; the picture is read
                    // back from tempFile.
                    Uri uri = Uri.fromFile(tempFile);
                    if (uri == null) {
                        return;
                    }
                    Bitmap bm = null;
                    //图片解析成Bitmap对象
                    fileUrl = FileUtils.getRealFilePathFromUri(getApplicationContext(), uri);
                    bm = BitmapFactory.decodeFile(fileUrl);
                    companyAvatar.setImageBitmap(bm);
                }
                break;
            case REQUEST_PICK:  //调用图库后返回
                if (resultCode == RESULT_OK) {
                    // The gallery returns a content Uri, which FileUtils turns into a file path
                    // for decoding and for the later upload.
                    Uri uri = data.getData();
                    if (uri == null) {
                        return;
                    }
                    Bitmap bm = null;
                    //图片解析成Bitmap对象
                    fileUrl = FileUtils.getRealFilePathFromUri(getApplicationContext(), uri);
                    bm = BitmapFactory.decodeFile(fileUrl);
                    companyAvatar.setImageBitmap(bm);
                }
                break;
            case 1000:
                // The selection is applied only when the picker returns result code 1000.
                if (1000 == resultCode){
                    List<CompanyClassBean.DataBean.ContactsCategoryBean.ChildBean> list = (List<CompanyClassBean.DataBean.ContactsCategoryBean.ChildBean>) data.getSerializableExtra("list");
                    // Both strings are reset so the new selection replaces any loaded one. For
                    // example, titles A and B with ids 3 and 7 give "A,B" and "3,7".
                    titleName = "";
                    categoryId = "";
                    for (int i = 0; i < list.size(); i++) {
                        titleName += list.get(i).title + ",";
                        categoryId += list.get(i).id + ",";
                    }
                    // 去掉末尾多余的逗号
                    if (list.size() > 0) {
                        titleName = titleName.substring(0,titleName.length()-1);
                        categoryId = categoryId.substring(0,categoryId.length()-1);
                    }
                    companyClass.setText(titleName);
                }
                break;
        }
    }

    /**
     * Only REQUEST_SUCCESS is handled. arg2 routes the reply: 1000 is the load, 2000 is the save.
     */
    Handler handler = new Handler() {
        // The handler is created with the activity on the main thread, so replies, including a
        // save sent from the upload callback, are handled there.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Replies with any other `what` are ignored without a message.
            if (msg.what == API.REQUEST_SUCCESS) {
                switch (msg.arg2) {
                    case 1000:
                        MyCompanyInfoBean bean = (MyCompanyInfoBean)msg.obj;
                        MyCompanyInfoBean.DataBean data = bean.data;
                        companyName.setText(data.company.name);
                        // Titles and ids are appended to the current strings, which are still
                        // empty when the load reply arrives after onCreate. Two categories (A/3,
                        // B/7) give "A,B" and "3,7".
                        if (data.company.category.size() >0){
                            for (int i = 0; i < data.company.category.size(); i++) {
                                titleName += data.company.category.get(i).title + ",";
                                categoryId += data.company.category.get(i).id + ",";
                            }
                            titleName = titleName.substring(0,titleName.length()-1);
                            categoryId = categoryId.substring(0,categoryId.length()-1);
                            companyClass.setText(titleName);
                        }
                        // The id is turned into a string so it can be compared with the stored uid
                        // when submit is tapped.
                        userId = "" + data.company.admin_user;
                        // Only the first logo is used. Its id lets submit save without a new
                        // upload, and fileUrl stays empty.
                        if (data.company.logo.size()>0){
                            fileId = "" + data.company.logo.get(0).id;
                            ImageUtils.loadImageNormalRound(CompanyInfoActivity.this,data.company.logo.get(0).path,companyAvatar);
                        }
                        break;
                    case 2000:
                        ToastUtil.show("保存成功");
                        // The new name is stored in preferences under companyName before the
                        // screen closes.
                        PreferencesUtils.putString("companyName",companyName.getText().toString());
                        finish();
                        break;
                }
            }
        }
    };
}
