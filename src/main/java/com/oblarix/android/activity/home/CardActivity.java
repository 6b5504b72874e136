/*
 * Lets the user view and edit an electronic card: it loads the profile, fills three template
 * previews and the editable fields, and saves the edited values with one setInfo request. Server
 * replies come back through handler and are split by arg2 (1000 for the load, 2000 for the save).
 * Gallery picks go from onItemClick through onActivityResult to handler what 10, which calls
 * uploadImage once for each new path. fileUrl and fileId are shared by the handler, the upload
 * callbacks and the grid callbacks; they are kept one position apart and, in the upload paths,
 * changed under a lock on fileId. plate_type, avatarId, latitude and longitude collect the user's
 * choices and are all sent when card_submit is tapped.
 */
package com.oblarix.android.activity.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.oblarix.android.bean.mine.MineInfoBean;
import com.oblarix.android.callback.TrendsAddCallback;
import com.oblarix.android.http.API;
import com.oblarix.android.http.HttpAPI;
import com.oblarix.android.utils.ActivityTools;
import com.oblarix.android.utils.FileUtils;
import com.oblarix.android.utils.ImageUtils;
import com.oblarix.android.utils.PreferencesUtils;
import com.oblarix.android.utils.ToastUtil;
import com.oblarix.android.view.LoadProgressDialog;
import com.oblarix.android.view.UserDefinedCircleImageView;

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
 * Implements TrendsAddCallback and registers itself on the grid adapter in initView. onItemClick
 * and onItemRemoveClick take an adapter position in which 0 is the placeholder.
 */
public class CardActivity extends BaseActivity implements TrendsAddCallback {

    /**
     * The view fields have no access modifier because CardActivity$$ViewBinder assigns them
     * directly. ButterKnife.bind sets them in onCreate.
     */
    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    ImageView cardLayout1Img;
    TextView cardLayout1Name;
    TextView cardLayout1Post;
    ImageView cardLayout1Avatar;
    TextView cardLayout1CompanyName;
    TextView cardLayout1Phone;
    TextView cardLayout1Address;
    RelativeLayout cardLayout1;
    UserDefinedCircleImageView cardLayout2Img;
    TextView cardLayout2Name;
    TextView cardLayout2Post;
    TextView cardLayout2Company;
    TextView cardLayout2Phone;
    ImageView cardLayout2Avatar;
    LinearLayout cardLayout2;
    ImageView cardLayout3Img;
    TextView cardLayout3Company;
    TextView cardLayout3Name;
    TextView cardLayout3Post;
    TextView cardLayout3Phone;
    TextView cardLayout3Email;
    TextView cardLayout3Address;
    UserDefinedCircleImageView cardLayout3Avatar;
    ImageView cardImg1;
    ImageView cardImg2;
    ImageView cardImg3;
    RelativeLayout cardLayout3;
    ImageView cardMyAvatar;
    EditText cardMyName;
    EditText cardMyZw;
    EditText cardMyPhone;
    EditText cardMyWx;
    EditText cardMyZj;
    TextView cardMyAddress;
    EditText cardTitle;
    EditText addTrendsMsg;
    RecyclerView cardRecycler;
    TextView cardSubmit;
    EditText cardMyEmail;

    /**
     * Profile from the last 1000 reply. It is assigned only in the handler and used there to fill
     * the views.
     */
    private MineInfoBean.DataBean data;

    private GridImgAdapter imgAdapter;
    /**
     * Grid contents. After the 1000 reply, index 0 is the placeholder entry, followed by the
     * server image paths and then the local paths added by gallery picks. Code changes this list
     * in place and then calls notifyDataSetChanged.
     */
    private List<String> fileUrl = new ArrayList<>();
    /**
     * Uploaded image ids, kept one position behind fileUrl: fileId[i] belongs to fileUrl[i + 1].
     * Both item removal and the upload-complete check depend on this offset. An empty entry is the
     * slot of an upload whose reply has not come yet.
     */
    private List<String> fileId = new ArrayList<>();
    /**
     * Comma-joined fileId, rebuilt at each submit and sent as the image list.
     */
    private String urlId = "";
    /**
     * Id sent as the avatar. It starts as the first server avatar's id and is replaced by the id
     * returned when a new avatar file is uploaded at submit. It stays empty if the profile has no
     * avatar.
     */
    private String avatarId = "";
    /**
     * The coordinates start as the profile's strings and are replaced by a LocationActivity
     * result. They are sent back unchanged if no location is picked.
     */
    private String latitude = "";
    private String longitude = "";
    private String plate_type = "3";  //电子名片显示模板（1 名片1 2 名片2 3 名片3）
    /**
     * Local path of an avatar taken with the camera or picked from the gallery. A non-empty value
     * makes submit upload that file before saving.
     */
    private String fileUrlText = "";

    /**
     * A new PopupWindow is created on each avatar tap. The field keeps the latest one so that its
     * buttons can dismiss it.
     */
    private PopupWindow popview;
    /**
     * Shown by handler what 10 and dismissed from the upload callbacks once fileId has no empty
     * slot.
     */
    private LoadProgressDialog loadProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card);
        // bind must follow setContentView because the binder looks up every view in the content
        // view. initView must follow bind because it configures bound views and creates
        // imgAdapter, which the 1000 reply uses.
        ButterKnife.bind(this);

        initView();
        initData();

        // The dialog is needed only for image uploads, which start from a later gallery result, so
        // creating it after initData is enough.
        loadProgressDialog = new LoadProgressDialog(this,false);
    }

    private void initData() {
        Message msg = handler.obtainMessage();
        // arg2 1000 tags the reply so that handleMessage treats msg.obj as a MineInfoBean.
        msg.arg2 = 1000;
        msg.setTarget(handler);
        // uid and card_id from preferences choose whose card is loaded. The same two values are
        // sent again on save.
        HttpAPI.getMyInfo(msg, PreferencesUtils.getString("uid"), PreferencesUtils.getString("card_id"));
    }

    /**
     * Created during activity construction with the no-arg constructor, so it uses the main looper
     * and handleMessage runs on the UI thread. Only two cases are handled: REQUEST_SUCCESS (a
     * server reply, split by arg2) and what 10 (a local signal after images are picked).
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case API.REQUEST_SUCCESS:
                    switch (msg.arg2) {
                        case 1000:
                            MineInfoBean mineInfoBean = (MineInfoBean) msg.obj;
                            data = mineInfoBean.data;

                            // Only the first avatar entry is used: its id becomes avatarId, and
                            // its path is loaded into four views (three previews and the round
                            // cardMyAvatar). A null or empty list leaves avatarId empty and those
                            // images unloaded.
                            if (data.avatar != null) {
                                if(data.avatar.size()>0)
                                    avatarId = data.avatar.get(0).id;
                                if (data.avatar.size() > 0) {
                                    ImageUtils.loadImageNormal(CardActivity.this, data.avatar.get(0).path, cardLayout1Img);
                                    ImageUtils.loadImageNormal(CardActivity.this, data.avatar.get(0).path, cardLayout2Img);
                                    ImageUtils.loadImageNormalRound(CardActivity.this, data.avatar.get(0).path, cardMyAvatar);
                                    ImageUtils.loadImageNormal(CardActivity.this, data.avatar.get(0).path, cardLayout3Avatar);
                                }
                            }

                            // The first logo goes to three preview views, including
                            // cardLayout1Avatar and cardLayout3Img. The logo has no editable field
                            // here and is not part of the save request.
                            if (data.logo != null) {
                                if (data.logo.size() > 0) {
                                    ImageUtils.loadImageNormal(CardActivity.this, data.logo.get(0).path, cardLayout1Avatar);
                                    ImageUtils.loadImageNormal(CardActivity.this, data.logo.get(0).path, cardLayout2Avatar);
                                    ImageUtils.loadImageNormal(CardActivity.this, data.logo.get(0).path, cardLayout3Img);
                                }
                            }

                            // The previews show nickName while the editable cardMyName gets
                            // data.name, so editing the name field does not change the preview
                            // text.
                            cardLayout1Name.setText(data.nickName);
                            cardLayout2Name.setText(data.nickName);
                            cardLayout3Name.setText(data.nickName);
                            cardLayout1Post.setText(data.job);
                            // Only template 2 puts a label in front of its job, team and phone
                            // lines.
                            cardLayout2Post.setText("职位：" + data.job);
                            cardLayout3Post.setText(data.job);
                            cardLayout1CompanyName.setText(data.company_name);
                            cardLayout2Company.setText("团队：" + data.company_name);

                            cardLayout2Phone.setText("电话：" + data.phone);
                            cardLayout1Phone.setText(data.phone);
                            cardLayout3Phone.setText(data.phone);
                            cardMyPhone.setText(data.phone);
                            cardLayout3Email.setText(data.email);
                            cardLayout3Address.setText(data.address);
                            cardLayout1Address.setText(data.address);

                            cardMyName.setText(data.name);
                            cardMyZw.setText(data.job);
                            cardMyWx.setText(data.wechat);
                            cardMyZj.setText(data.tel);
                            cardMyEmail.setText(data.email);
                            // An empty server address leaves cardMyAddress with its current text,
                            // and that text is what save sends.
                            if (!TextUtils.isEmpty(data.address))
                                cardMyAddress.setText(data.address);
                            longitude = data.longitude;
                            latitude = data.latitude;
                            // An empty plate_type keeps the current value, which is "3" on first
                            // load. A value other than 1, 2 or 3 matches no branch below, so no
                            // template visibility or selector background changes.
                            if (!TextUtils.isEmpty(data.plate_type))
                                plate_type = data.plate_type;

                            // Shows one template container, hides the other two and marks its
                            // selector with bg_white_green. This repeats the matching case in
                            // onViewClicked.
                            if ("1".equals(plate_type)) {
                                cardLayout1.setVisibility(View.VISIBLE);
                                cardLayout2.setVisibility(View.GONE);
                                cardLayout3.setVisibility(View.GONE);
                                cardImg1.setBackgroundResource(R.drawable.bg_white_green);
                                cardImg2.setBackgroundResource(R.drawable.bg_white_small_line);
                                cardImg3.setBackgroundResource(R.drawable.bg_white_small_line);
                            } else if ("2".equals(plate_type)) {
                                cardLayout1.setVisibility(View.GONE);
                                cardLayout2.setVisibility(View.VISIBLE);
                                cardLayout3.setVisibility(View.GONE);
                                cardImg2.setBackgroundResource(R.drawable.bg_white_green);
                                cardImg1.setBackgroundResource(R.drawable.bg_white_small_line);
                                cardImg3.setBackgroundResource(R.drawable.bg_white_small_line);
                            } else if ("3".equals(plate_type)) {
                                cardLayout1.setVisibility(View.GONE);
                                cardLayout2.setVisibility(View.GONE);
                                cardLayout3.setVisibility(View.VISIBLE);
                                cardImg3.setBackgroundResource(R.drawable.bg_white_green);
                                cardImg1.setBackgroundResource(R.drawable.bg_white_small_line);
                                cardImg2.setBackgroundResource(R.drawable.bg_white_small_line);
                            }

                            addTrendsMsg.setText(data.desc);

                            // Server images are added before the placeholder is inserted, and that
                            // order creates the offset. For example, two images give fileId [id0,
                            // id1] and then fileUrl [placeholder, path0, path1], so fileId[0]
                            // pairs with fileUrl[1].
                            if(data.images!=null){
                                for(int i=0;i<data.images.size();i++){
                                    // Prefixing "" turns a null path into the text "null" rather
                                    // than a null entry.
                                    fileUrl.add(""+data.images.get(i).path);
                                    fileId.add(data.images.get(i).id);
                                }
                            }
                            // 第一项为添加图片的占位
                            fileUrl.add(0,"000000");
                            // Notified once, after the placeholder is in place.
                            imgAdapter.notifyDataSetChanged();

                            break;
                        // Save reply: the screen closes right after the toast. Nothing here reacts
                        // to a message whose what is neither REQUEST_SUCCESS nor 10.
                        case 2000:
                            ToastUtil.show("编辑成功");
                            finish();
                            break;
                    }
                    break;
                case 10:
                    // Sent from onActivityResult after gallery images are appended. The dialog
                    // stays up until uploadImage has collected one id per non-placeholder path (a
                    // path whose upload failed leaves the grid).
                    loadProgressDialog.setMessage("正在上传");
                    loadProgressDialog.show();
                    // 跳过第一项占位和已有 id 的图片，逐个上传新选的图片
                    // Each new path first gets an empty slot in fileId, which its own reply fills.
                    synchronized (fileId) {
                        // uploaded is read once, before the loop. For example, the placeholder, 2
                        // server images and 2 new picks give fileUrl size 5 and fileId size 2.
                        // Indexes 3 and 4 exceed 2, so two empty slots are added (fileId size 4)
                        // and two uploads start.
                        int uploaded = fileId.size();
                        for (int i = 0; i < fileUrl.size(); i++) {
                            if (i > uploaded) {
                                fileId.add("");
                                uploadImage("https://api.example/index.php?uniacid=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=article/api/upload&channel=pc&type=picture",
                                        fileUrl.get(i));
                            }
                        }
                    }
                    break;
            }
        }
    };


    private void initView() {

        viewTitle.setText("名片信息");

        // setType and setBorderRadius configure the two UserDefinedCircleImageView previews before
        // any image is loaded into them.
        cardLayout2Img.setType(1, 5, 3);
        cardLayout2Img.setBorderRadius(5);
        cardLayout3Avatar.setType(1, 3, 2);
        cardLayout3Avatar.setBorderRadius(5);

        // A four-column vertical grid. The adapter gets fileUrl itself, and later changes to
        // fileUrl are followed by notifyDataSetChanged rather than by a new list.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        manager.setOrientation(RecyclerView.VERTICAL);
        cardRecycler.setLayoutManager(manager);
        imgAdapter = new GridImgAdapter(this, fileUrl);
        imgAdapter.setCallback(this);
        cardRecycler.setAdapter(imgAdapter);
    }

    /**
     * Receives clicks from the seven views wired in CardActivity$$ViewBinder and dispatches on the
     * view's id. An id with no case does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                finish();
                break;
            case R.id.card_img1:
                // The chosen template is stored in plate_type, which submit sends. The view
                // changes match that value's branch in handleMessage.
                plate_type = "1";
                cardLayout1.setVisibility(View.VISIBLE);
                cardLayout2.setVisibility(View.GONE);
                cardLayout3.setVisibility(View.GONE);
                cardImg1.setBackgroundResource(R.drawable.bg_white_green);
                cardImg2.setBackgroundResource(R.drawable.bg_white_small_line);
                cardImg3.setBackgroundResource(R.drawable.bg_white_small_line);
                break;
            case R.id.card_img2:
                plate_type = "2";
                cardLayout1.setVisibility(View.GONE);
                cardLayout2.setVisibility(View.VISIBLE);
                cardLayout3.setVisibility(View.GONE);
                cardImg2.setBackgroundResource(R.drawable.bg_white_green);
                cardImg1.setBackgroundResource(R.drawable.bg_white_small_line);
                cardImg3.setBackgroundResource(R.drawable.bg_white_small_line);
                break;
            case R.id.card_img3:
                plate_type = "3";
                cardLayout1.setVisibility(View.GONE);
                cardLayout2.setVisibility(View.GONE);
                cardLayout3.setVisibility(View.VISIBLE);
                cardImg3.setBackgroundResource(R.drawable.bg_white_green);
                cardImg1.setBackgroundResource(R.drawable.bg_white_small_line);
                cardImg2.setBackgroundResource(R.drawable.bg_white_small_line);
                break;
            case R.id.card_my_avatar:
                initAvatorPopup();
                break;
            case R.id.card_submit:
                // With a new avatar file, the file is uploaded first and the save runs inside the
                // upload's callback, so avatarId already holds the new id. Without one, the save
                // uses the current avatarId directly.
                if(!TextUtils.isEmpty(fileUrlText)){
                    // A new OkHttpClient is built for this one request, as in uploadImage.
                    OkHttpClient client = new OkHttpClient();
                    File file = new File(fileUrlText);
                    RequestBody image=RequestBody.create(MediaType.parse("image/png"), file);
                    MultipartBody requestBody = new MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart("file",fileUrlText,image)
                            .build();
                    Request request=new Request.Builder()
                            .url("https://api.example/index.php?uniacid=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=article/api/upload&channel=pc&type=picture")
                            .post(requestBody)
                            .build();
                    Call call = client.newCall(request);
                    call.enqueue(new Callback() {
                        // On failure no save request is made, and fileUrlText keeps the path, so
                        // tapping submit again retries the avatar upload.
                        @Override
                        public void onFailure(Call call, IOException e) {
                            Log.e("uploader",e.getMessage());
                            ToastUtil.show("网络错误，请检查");
                        }
                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // This runs on an OkHttp worker thread, and the body is read fully as
                            // a string before parsing.
                            String json = response.body().string();
                            Gson gson = new Gson();
                            AddImgBean addImgBean = gson.fromJson(json, new TypeToken<AddImgBean>() {}.getType());
                            // A reply without data (an error status) counts as a failed upload.
                            if (addImgBean == null || addImgBean.data == null) {
                                onFailure(call, new IOException(json));
                                return;
                            }
                            avatarId = addImgBean.data.id;

                            // Ids are joined with commas and the trailing comma is dropped. With
                            // no ids, urlId stays empty.
                            urlId = "";
                            if (fileId.size() > 0) {
                                for (int i = 0; i < fileId.size(); i++) {
                                    urlId += fileId.get(i) + ",";
                                }
                                urlId = urlId.substring(0, urlId.length() - 1);
                            }

                            // arg2 2000 makes the handler show the success toast and finish the
                            // activity.
                            Message ms = handler.obtainMessage();
                            ms.arg2 = 2000;
                            ms.setTarget(handler);
                            HttpAPI.setInfo(ms, avatarId, cardMyName.getText().toString(), cardMyZw.getText().toString(), cardMyPhone.getText().toString(),
                                    cardMyWx.getText().toString(), cardMyZj.getText().toString(), cardMyEmail.getText().toString(), cardMyAddress.getText().toString(), latitude, longitude,
                                    addTrendsMsg.getText().toString(), urlId, plate_type, PreferencesUtils.getString("card_id"), PreferencesUtils.getString("uid"));
                        }
                    });

                }else{
                    // Same comma join as the avatar branch: fileId ["a", "b"] gives "a,b," and
                    // then "a,b".
                    urlId = "";
                    if (fileId.size() > 0) {
                        for (int i = 0; i < fileId.size(); i++) {
                            urlId += fileId.get(i) + ",";
                        }
                        urlId = urlId.substring(0, urlId.length() - 1);
                    }

                    Message ms = handler.obtainMessage();
                    ms.arg2 = 2000;
                    ms.setTarget(handler);
                    HttpAPI.setInfo(ms, avatarId, cardMyName.getText().toString(), cardMyZw.getText().toString(), cardMyPhone.getText().toString(),
                            cardMyWx.getText().toString(), cardMyZj.getText().toString(), cardMyEmail.getText().toString(),cardMyAddress.getText().toString(), latitude, longitude,
                            addTrendsMsg.getText().toString(), urlId, plate_type, PreferencesUtils.getString("card_id"), PreferencesUtils.getString("uid"));
                }
                break;
            case R.id.card_my_address:
                Bundle bundle = new Bundle();
                bundle.putString("address", cardMyAddress.getText().toString());
                // Request code 2000 is separate from the handler's arg2 2000. The result comes
                // back through onActivityResult, which expects result code 1000 with address,
                // latitude and longitude extras.
                ActivityTools.goNextActivityForResult(this, LocationActivity.class, bundle, 2000);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new full-screen popup on each call and shows it at the bottom of the window, with
     * cancel, camera and gallery choices. Each choice, and a tap on relativeLayout, dismisses it.
     */
    private void initAvatorPopup() {
        View view;
        // 引入窗口配置文件
        view = LayoutInflater.from(this).inflate(R.layout.update_avatar, null);
        // 创建PopupWindow对象
        popview = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        // 需要设置一下此参数，点击外边可消失
        popview.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置点击窗口外边窗口消失
        popview.setFocusable(true);
        //设置窗口外可触摸用于关闭窗口
        popview.setOutsideTouchable(true);
        // Turning clipping off lets the full-screen popup extend past the screen's edges instead
        // of being kept inside them.
        popview.setClippingEnabled(false);
        //当弹出软件盘时，菜单向上弹出
        popview.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 显示窗口
        popview.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.relativeLayout);
        TextView photo_cancel = (TextView) view.findViewById(R.id.photo_cancel);
        TextView photo_take = (TextView) view.findViewById(R.id.photo_take);
        TextView photo_select = (TextView) view.findViewById(R.id.photo_select);
        //点击关闭上传头像的popup
        photo_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popview.dismiss();
            }
        });
        //点击外边关闭popup
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popview.dismiss();
            }
        });

        photo_take.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the permission is missing, this tap only requests it and does not open the
                // camera.
                if (ContextCompat.checkSelfPermission(CardActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(CardActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                } else {
                    gotoCamera();
                }
                popview.dismiss();
            }
        });
        photo_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern with the read permission: the gallery opens only if that permission
                // is already granted.
                if (ContextCompat.checkSelfPermission(CardActivity.this,
                        Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(CardActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, READ_EXTERNAL_STORAGE_REQUEST_CODE);
                } else {
                    gotoPhoto();
                }
                popview.dismiss();
            }
        });
    }

    /**
     * 打开图库
     */
    private void gotoPhoto() {
        Log.d("tester", "*****************打开图库********************");
        // ACTION_PICK on external images, wrapped in a chooser. The picked item's URI comes back
        // as data.getData() under REQUEST_PICK.
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(Intent.createChooser(pickIntent, "请选择图片"), REQUEST_PICK);
    }

    /**
     * 打开相机
     */
    private void gotoCamera() {
        Log.d("tester", "*****************打开相机********************");
        // The path is kept in tempFile because the capture result carries no file path, and the
        // REQUEST_CAPTURE branch reads it. The millisecond timestamp gives each capture its own
        // name.
        tempFile = new File(FileUtils.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"), System.currentTimeMillis() + ".jpg");
        //启动拍照,并保存到临时文件
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            openCameraIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(CardActivity.this, "com.oblarix.android.fileProvider", tempFile));
        } else {
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(openCameraIntent, REQUEST_CAPTURE);
    }

    /**
     * 上传图片
     */
    public void uploadImage(String url,String path) {
        // Uploads one file as multipart field "file" and puts the returned id into the path's slot
        // in fileId. Callbacks run on an OkHttp worker thread and replies come in any order, so
        // each id goes by its path, not by completion order.
        OkHttpClient client = new OkHttpClient();
        File file = new File(path);
        RequestBody image=RequestBody.create(MediaType.parse("image/png"), file);
        // The form field's filename is the full local path.
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file",path,image)
                .build();
        Request request=new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("uploader",e.getMessage());
                // The path leaves the grid with its slot, so the offset holds; the dialog closes
                // once no slot waits any more, and the user is told.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (fileId) {
                            int at = fileUrl.lastIndexOf(path);
                            fileUrl.remove(at);
                            fileId.remove(at - 1);
                            if (!fileId.contains(""))
                                loadProgressDialog.dismiss();
                        }
                        // The grid is refreshed outside the lock, after the removal has already
                        // happened on the UI thread.
                        imgAdapter.notifyDataSetChanged();
                        ToastUtil.show("网络错误，请检查");
                    }
                });
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                Gson gson = new Gson();
                AddImgBean addImgBean = gson.fromJson(json, new TypeToken<AddImgBean>() {}.getType());
                Log.e("",json);
                // A reply without data (an error status) counts as a failed upload.
                if (addImgBean == null || addImgBean.data == null) {
                    onFailure(call, new IOException(json));
                    return;
                }
                // The slot and the check are one step. The newest entry of the path is the one
                // being uploaded (new picks are appended).
                synchronized (fileId) {
                    // For example, with fileUrl [placeholder, s1, n1] and fileId [id1, ""], n1 is
                    // at index 2, so its id fills slot 1.
                    fileId.set(fileUrl.lastIndexOf(path) - 1, addImgBean.data.id);
                    Log.e("uploader",addImgBean.data.id);
                    // Every non-placeholder path now has an id. For example, with the placeholder
                    // plus 3 paths, the dialog closes when the 3 slots of fileId are filled.
                    if (!fileId.contains(""))
                        loadProgressDialog.dismiss();
                }
            }
        });
    }

    // 拍照的 code
    private static final int REQUEST_CAPTURE = 100;
    // 相册选择照片的 code
    private static final int REQUEST_PICK = 101;
    // 拍照时, 文件临时保存地址
    private File tempFile;
    /**
     * Request code for the multi-image gallery opened in onItemClick; handled in onActivityResult.
     */
    private static final int REQUEST_CAMERA_CODE_IMG = 1000;
    /**
     * Request codes for the storage permission prompts. They differ from every code that
     * onActivityResult handles (100, 101, 1000, 2000 and 10).
     */
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches on the request code. Each branch checks its own success result code, and any
        // other result leaves state unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CAPTURE:
                if (resultCode == Activity.RESULT_OK) {
                    // gotoCamera set tempFile before launching the camera and passed it as the
                    // output target.
                    Uri uri = Uri.fromFile(tempFile);
                    if (uri == null) {
                        return;
                    }

                    // The avatar is only previewed here. The file is uploaded when submit is
                    // tapped.
                    fileUrlText = FileUtils.getRealFilePathFromUri(getApplicationContext(), uri);
                    ImageUtils.loadImageNormalRound(this,fileUrlText ,cardMyAvatar);
                }
                break;
            case REQUEST_PICK:
                if (resultCode == Activity.RESULT_OK) {
                    // A null URI ends handling without changing fileUrlText.
                    Uri uri = data.getData();
                    if (uri == null) {
                        return;
                    }
                    fileUrlText = FileUtils.getRealFilePathFromUri(getApplicationContext(), uri);
                    ImageUtils.loadImageNormalRound(this,fileUrlText ,cardMyAvatar);
                }
                break;
            case REQUEST_CAMERA_CODE_IMG:
                if (resultCode == Activity.RESULT_OK) {
                    // New paths go after the existing ones, and then what 10 starts the uploads.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for(LocalMedia media : selectList){
                        // New paths are appended after all existing items, which keeps them past
                        // the index that what 10 starts from.
                        fileUrl.add(media.getPath());
                    }
                    Log.e("图片路径",new Gson().toJson(fileUrl));
                    imgAdapter.notifyDataSetChanged();
                    // The uploads are started through the handler queue, so they begin after this
                    // method returns, with the grid already notified.
                    Message msg = handler.obtainMessage();
                    msg.what = 10;
                    handler.sendMessage(msg);
                }
                break;
            case 2000:
                // LocationActivity signals a chosen place with result code 1000. The three extras
                // replace the address text and the coordinates.
                if (resultCode == 1000) {
                    cardMyAddress.setText(data.getStringExtra("address"));
                    latitude = data.getStringExtra("latitude");
                    longitude = data.getStringExtra("longitude");
                }
                break;
            case 10:
                // A result for request code 10 with result code 10 closes this screen too.
                if(resultCode == 10) {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        // position is not used: a tap on any item opens the multi-select gallery, with the camera
        // shortcut and compression on, and the result arrives under REQUEST_CAMERA_CODE_IMG with
        // at least one image.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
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

    @Override
    public void onItemRemoveClick(int position) {
        // position counts the placeholder at 0, so position 1 maps to fileId[0]. The path leaves
        // the grid with its id.
        fileId.remove(position - 1);
        fileUrl.remove(position);
        imgAdapter.notifyDataSetChanged();
    }
}
