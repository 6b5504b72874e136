/*
 * Shows the user's promotion poster and shares it to WeChat. onCreate binds views, fills the name
 * and avatar from preferences and requests the poster; handler then loads the returned image into
 * tgCard and shows its expiry day. Tapping submit either opens a prompt leading to
 * AddCompanyActivity or opens a share popup. The popup's WeChat buttons snapshot tgLayout, write
 * it as a JPEG to external storage and pass the saved path to ShareFileUtils. sharePath carries
 * that path from saveImageToGallery to the share call, so a save must succeed before sharing.
 */
package com.oblarix.android.activity.mine;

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
import com.oblarix.android.base.App;
import com.oblarix.android.base.BaseActivity;
import com.oblarix.android.bean.mine.TgBean;
import com.oblarix.android.http.API;
import com.oblarix.android.http.HttpAPI;
import com.oblarix.android.utils.ActivityTools;
import com.oblarix.android.utils.DateUtils;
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
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class MineTgCardActivity extends BaseActivity {


    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    TextView tgCardSubmit;
    ImageView tagImg;
    TextView tgName;
    LinearLayout tgLayout;
    ImageView tgCard;
    TextView tgTime;
    /**
     * initShareDialog replaces popview with a new PopupWindow on each call, and the button
     * listeners dismiss whichever one is current.
     */
    private PopupWindow popview;
    private PromptDialog promptDialog;

    /**
     * Set only when saveImageToGallery succeeds; holds the path of the most recently saved JPEG.
     */
    private String sharePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tg_card);
        ButterKnife.bind(this);
        initView();
        initHttp();

        // The dialog is built after initHttp but is used only from onViewClicked, so it exists
        // before any tap can reach it.
        promptDialog = new PromptDialog(this,false);
    }


    private void initHttp() {
        Message message = handler.obtainMessage();
        // arg2 1000 tags this poster request, and handleMessage ignores replies with any other
        // tag. card_id and uid are read from preferences at call time.
        message.arg2 = 1000;
        message.setTarget(handler);
        HttpAPI.getTgGrad(message, PreferencesUtils.getString("card_id"),PreferencesUtils.getString("uid"));

    }


    private void initView() {


        viewTitle.setText("专属推广海报");
        // Name and avatar come from locally stored preferences rather than from the request, so
        // they show before the reply arrives.
        tgName.setText(PreferencesUtils.getString("name"));
        ImageUtils.loadImageCircleAvater(this, PreferencesUtils.getString("avatar"), tagImg);


    }


    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case API.REQUEST_SUCCESS:
                    switch (msg.arg2) {
                        case 1000:
                            // Only REQUEST_SUCCESS with arg2 == 1000 updates the poster; any other
                            // message is ignored.
                            TgBean msgBean = (TgBean) msg.obj;
                            TgBean.DataBean dataBean = msgBean.data;
                            ImageUtils.loadImageNormal(MineTgCardActivity.this, dataBean.url, tgCard);
                            DateUtils.timeStampToStr2(System.currentTimeMillis()+dataBean.expire_seconds);
                            // The expiry shown is the device's current time plus expire_seconds,
                            // not a server timestamp. With expire_seconds of 86400, the text names
                            // the day after today. Only yyyy-MM-dd is kept, so the time of day is
                            // dropped.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            Calendar calendar = new GregorianCalendar();
                            Date date = new Date();
                            System.out.println("系统当前时间      ：" + sdf.format(date));
                            calendar.setTime(date);
                            //把日期往后增加SECOND 秒.整数往后推,负数往前移动
                            calendar.add(Calendar.SECOND, dataBean.expire_seconds);
                            date = calendar.getTime();   //二维码过期的时间
                            String dateString = sdf.format(date);
                            System.out.println("系统前30秒时间：" + dateString);
                            tgTime.setText("二维码有效期至"+dateString);
                            break;
                    }
                    break;
            }
        }
    };




    public void onViewClicked(View view) {
        // Both bound click targets come through here; the switch separates close from submit by
        // view id.
        switch (view.getId()) {
            case R.id.view_close:
                finish();
                break;
            case R.id.tg_card_submit:

                // Calling equals on the literal means a null companyId from preferences cannot
                // throw; any value other than "69" opens the share popup.
                if ("69".equals(PreferencesUtils.getString("companyId"))){
                    promptDialog.setTitle("温馨提示");
                    promptDialog.setMessage("暂无团队，请开通团队");
                    promptDialog.show();
                    // The submit listener dismisses the dialog before starting AddCompanyActivity;
                    // the cancel listener only dismisses it.
                    promptDialog.setSubmit(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            promptDialog.dismiss();
                            ActivityTools.goNextActivity(MineTgCardActivity.this, AddCompanyActivity.class);
                        }
                    });

                    promptDialog.setCanCancel(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            promptDialog.dismiss();
                        }
                    });

                }else {

                    initShareDialog();
                }


                break;
        }
    }


    private void initShareDialog() {
        // The view is inflated with a null parent, so the root's layout params from the XML are
        // ignored and the popup sets a full-screen size itself. Being focusable and
        // outside-touchable, the popup takes key events and closes on touches outside it.
        final View view = LayoutInflater.from(this).inflate(R.layout.layout_share, null);
        popview = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popview.setFocusable(true);
        popview.setOutsideTouchable(true);
        popview.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popview.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        TextView btnCancle = (TextView) view.findViewById(R.id.share_cancel);
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.relativeLayout);
        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popview.dismiss();
            }
        });

        LinearLayout shareWx= (LinearLayout) view.findViewById(R.id.share_wx);
        shareWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without WeChat installed, only a toast is shown and the popup stays open.
                if (!App.getIwxapi().isWXAppInstalled()){
                    ToastUtil.show("请先安装微信应用");
                }else {


                    Bitmap bitmap = createBitmap(tgLayout);
                    // getDrawingCache can return null; a null bitmap skips saving and sharing, but
                    // the popup still closes.
                    if (bitmap != null) {
                        //保存图片到图片库
                        if (saveImageToGallery(bitmap) == 2) {
                            //直接分享到微信对话
                            ShareFileUtils.shareImageToWeChat(MineTgCardActivity.this, sharePath);
                        }

                    }
                    // The view's cache, and with it the bitmap, is dropped only after the share call
                    // has returned, so the next share draws a fresh one.
                    if (bitmap != null && !bitmap.isRecycled()) {
                        tgLayout.destroyDrawingCache();
                    }
                    popview.dismiss();
                }
            }
        });
        LinearLayout sharePyq= (LinearLayout) view.findViewById(R.id.share_pyq);
        // Same flow as share_wx, except that the saved image goes to shareImageToWeChatFriend.
        sharePyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!App.getIwxapi().isWXAppInstalled()){
                    ToastUtil.show("请先安装微信应用");
                }else {


                    Bitmap bitmap = createBitmap(tgLayout);
                    if (bitmap != null) {
                        //保存图片到图片库
                        if (saveImageToGallery(bitmap) == 2) {
                            ShareFileUtils.shareImageToWeChatFriend(MineTgCardActivity.this, sharePath);
                        }

                    }
                    if (bitmap != null && !bitmap.isRecycled()) {
                        tgLayout.destroyDrawingCache();
                    }
                    popview.dismiss();
                }
            }
        });
        // A tap on relativeLayout dismisses the popup, just as the cancel text does.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popview.dismiss();
            }
        });
    }




    /**
     * 截取view的画面
     **/
    private Bitmap createBitmap(View v) {
        // Builds the view's drawing cache and returns that cached bitmap. The bitmap is held by
        // the view, so callers release it through destroyDrawingCache rather than recycling it.
        v.buildDrawingCache();
        return v.getDrawingCache();
    }

    /**
     * 保存图片到图库
     *
     * @return 成功返回2，失败返回-1
     */


    public int saveImageToGallery(Bitmap bmp) {
        // Images go to an erweima16 folder at the root of external storage; mkdirs is attempted
        // only when that folder does not exist yet.
        File appDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "erweima16");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        long dateTaken = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss");
        String date = format.format(new Date(dateTaken));
        // The name is the current time to the second, in the form yyyy-MM-dd HH-mm-ss.jpg, so two
        // saves within the same second write to the same file.
        String fileName = date + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting. The method reports success whenever no
            // exception is thrown here.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();



            // The media-scanner broadcast makes the new file visible to the gallery.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));

            sharePath = file.getPath();

            // 2 signals success and -1 failure. Callers share only on 2, so after a failed save
            // they never pass an older sharePath to ShareFileUtils.
            return 2;
        } catch (FileNotFoundException e) {
            e.printStackTrace();

            return -1;
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        } finally {
            // The stream is closed on every path, including after a return from inside the try
            // block.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
