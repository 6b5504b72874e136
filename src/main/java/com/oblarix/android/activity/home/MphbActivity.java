/*
 * Shows the user's card. On creation it binds the views and asks HttpAPI for the user's info with
 * a handler message, then fills the avatar, QR image and text fields when the handler receives the
 * result. Tapping the share code either prompts to open a team, when the stored companyId is "69",
 * or opens a full-screen share popup. Each share option renders gzhLayout to a bitmap, writes it
 * as a JPEG to external storage and passes the written path to ShareFileUtils. The path travels
 * through the sharePath field, which only saveImageToGallery sets.
 */
package com.oblarix.android.activity.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblarix.android.R;
import com.oblarix.android.activity.mine.AddCompanyActivity;
import com.oblarix.android.base.App;
import com.oblarix.android.base.BaseActivity;
import com.oblarix.android.bean.mine.MineInfoBean;
import com.oblarix.android.http.API;
import com.oblarix.android.http.HttpAPI;
import com.oblarix.android.utils.ActivityTools;
import com.oblarix.android.utils.ImageUtils;
import com.oblarix.android.utils.PreferencesUtils;
import com.oblarix.android.utils.ShareFileUtils;
import com.oblarix.android.utils.ToastUtil;
import com.oblarix.android.view.PromptDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MphbActivity extends BaseActivity {

    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    TextView nickname;
    TextView job;
    TextView name;
    TextView phone;
    TextView email;
    TextView address;
    TextView shareCode;
    ImageView avatar;
    LinearLayout gzhLayout;
    ImageView mphbCode;
    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    /**
     * Holds the info payload from the last successful reply and stays null until the first one
     * arrives.
     */
    private MineInfoBean.DataBean data;
    private PopupWindow popview;
    /**
     * Path of the last JPEG that saveImageToGallery wrote; it keeps its old value when a save
     * fails.
     */
    private String sharePath;
    private PromptDialog promptDialog;
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only successful responses are handled. arg2 carries the request kind the sender put
            // on the message: 1000 is the info request made in initData.
            if (msg.what == API.REQUEST_SUCCESS) {
                switch (msg.arg2) {
                    case 1000:
                        MineInfoBean bean = (MineInfoBean) msg.obj;
                        data = bean.data;
                        // Only the first avatar entry's path is shown. A null or empty list leaves
                        // the avatar view as it was.
                        if (data.avatar != null && data.avatar.size() > 0) {
                            ImageUtils.loadImageCircleAvater(MphbActivity.this, data.avatar.get(0).path, avatar);
                        }
                        ImageUtils.loadImageNormal(MphbActivity.this, data.qr, mphbCode);
                        nickname.setText(data.nickName);
                        name.setText(data.company_name);
                        job.setText(data.job);
                        phone.setText(data.phone);
                        email.setText(data.email);
                        address.setText(data.address);
                        break;
                    case 2000:
                        ToastUtil.show("编辑成功");
                        break;
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mphb);
        // Binding must come before initData, because the handler writes into these views when the
        // reply comes back.
        ButterKnife.bind(this);
        initView();
        initData();
        // The dialog is built after the request is sent. It is only used from the share-code
        // click, which can happen only once the activity is on screen.
        promptDialog = new PromptDialog(this, false);
    }

    /**
     * The message's target is this handler and arg2 is 1000, so the reply lands in the info branch
     * of handleMessage. The uid and card_id come from stored preferences.
     */
    private void initData() {
        Message msg = handler.obtainMessage();
        msg.arg2 = 1000;
        msg.setTarget(handler);
        HttpAPI.getMyInfo(msg, PreferencesUtils.getString("uid"), PreferencesUtils.getString("card_id"));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                finish();
                break;
            case R.id.share_code:
                // A companyId of "69" gets the team prompt instead of sharing. Its submit button
                // closes the dialog and opens AddCompanyActivity, and cancel only closes it.
                if ("69".equals(PreferencesUtils.getString("companyId"))) {
                    promptDialog.setTitle("温馨提示");
                    promptDialog.setMessage("暂无团队，请开通团队");
                    promptDialog.show();
                    promptDialog.setSubmit(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            promptDialog.dismiss();
                            ActivityTools.goNextActivity(MphbActivity.this, AddCompanyActivity.class);
                        }
                    });
                    promptDialog.setCanCancel(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            promptDialog.dismiss();
                        }
                    });
                } else {
                    initShareDialog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new popup from layout_share on every call and replaces the reference in popview.
     * Each listener below dismisses the current popup.
     */
    private void initShareDialog() {
        @SuppressLint("InflateParams") View popupView = LayoutInflater.from(this).inflate(R.layout.layout_share, null);
        // The popup fills the screen and takes focus, so touches go to it. Tapping relativeLayout
        // closes it.
        popview = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popview.setFocusable(true);
        popview.setOutsideTouchable(true);
        popview.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popview.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        TextView cancel = popupView.findViewById(R.id.share_cancel);
        RelativeLayout relativeLayout = popupView.findViewById(R.id.relativeLayout);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popview.dismiss();
            }
        });
        LinearLayout weixin = popupView.findViewById(R.id.share_wx);
        weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without WeChat installed, only a toast is shown and the popup stays open.
                if (!App.getIwxapi().isWXAppInstalled()) {
                    ToastUtil.show("请先安装微信应用");
                } else {
                    // Capture, save, then share, in that order. sharePath is set only when
                    // saveImageToGallery succeeds, so the share runs only then and reads the path
                    // of the file just written.
                    Bitmap creat = createBitmap(gzhLayout);
                    if (creat != null) {
                        if (saveImageToGallery(creat) == 2) {
                            ShareFileUtils.shareImageToWeChat(MphbActivity.this, sharePath);
                        }
                    }
                    // The copy is recycled whether or not saving and sharing worked. What gets
                    // shared is the JPEG on disk, so the bitmap is no longer needed.
                    if (creat != null) {
                        if (!creat.isRecycled()) {
                            creat.recycle();   //回收图片所占的内存
                        }
                    }
                    // The popup closes after any attempt, including a failed save.
                    popview.dismiss();
                }

            }
        });
        LinearLayout friend = popupView.findViewById(R.id.share_pyq);
        friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!App.getIwxapi().isWXAppInstalled()) {
                    ToastUtil.show("请先安装微信应用");
                } else {
                    // Same steps as the chat option, but the path goes to
                    // shareImageToWeChatFriend.
                    Bitmap creat = createBitmap(gzhLayout);
                    if (creat != null) {
                        if (saveImageToGallery(creat) == 2) {
                            ShareFileUtils.shareImageToWeChatFriend(MphbActivity.this, sharePath);
                        }
                    }
                    if (creat != null) {
                        if (!creat.isRecycled()) {
                            creat.recycle();   //回收图片所占的内存
                        }
                    }
                    popview.dismiss();
                }

            }
        });
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popview.dismiss();
            }
        });
    }

    /**
     * Returns a copy of the view's drawing cache, or null when there is no cache. Both callers
     * check for that before saving. The callers recycle the copy; the view keeps its own cache.
     */
    private Bitmap createBitmap(View v) {
        // buildDrawingCache renders the view at its current size. A view with zero width or height
        // gets no cache, so null is returned.
        v.buildDrawingCache();
        Bitmap bitmap = v.getDrawingCache();
        return bitmap == null ? null : Bitmap.createBitmap(bitmap);
    }

    /**
     * Returns 2 after writing the bitmap and -1 when opening or writing the file fails. Only the
     * success path notifies the media scanner and sets sharePath.
     */
    public int saveImageToGallery(Bitmap bmp) {
        String savePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        File appDir = new File(savePath, "erweima16");
        if (!appDir.exists()) {
            // The result of mkdirs is not checked. If the folder cannot be made, opening the
            // stream below throws FileNotFoundException and the method returns -1.
            appDir.mkdirs();
        }
        long currentTimeMillis = System.currentTimeMillis();
        // The pattern uses dashes in the time and has one-second resolution. Two saves within the
        // same second reuse one file name, and the later write replaces the earlier one.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss");
        Date date = new Date(currentTimeMillis);
        // 格式化时间
        String time = dateFormat.format(date);
        String name = time + ".jpg";
        File file = new File(appDir, name);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting. compress writes through fos, and flush
            // pushes any buffered bytes out before close.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {

            e.printStackTrace();
            return -1;
        } catch (IOException e) {

            e.printStackTrace();
            return -1;
        } finally {
            // The stream is closed on both success and failure. A close error is only logged and
            // does not change the result.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // 通知图库刷新
        Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath())));
        sendBroadcast(scannerIntent);

        sharePath = file.getPath();
        return 2;
    }

    /**
     * Called from onCreate between binding and initData. It does nothing; the views are filled by
     * the handler.
     */
    private void initView() {

    }
}
