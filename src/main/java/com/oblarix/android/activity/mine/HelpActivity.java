/*
 * Shows a feedback form where the user types text and may pick one picture, whose compressed
 * version is previewed in an image view. Tapping the toolbar's right text sends the text and the
 * stored uid through API.getMsgUpdate, tagged 1000 in arg2. The handler shows a success toast and
 * closes the screen when that reply reports REQUEST_SUCCESS.
 */
package com.oblarix.android.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.oblarix.android.R;
import com.oblarix.android.base.BaseActivity;
import com.oblarix.android.http.API;
import com.oblarix.android.utils.ImageUtils;
import com.oblarix.android.utils.PictureSelectorConfig;
import com.oblarix.android.utils.PreferencesUtils;
import com.oblarix.android.utils.ToastUtil;

import java.util.List;

public class HelpActivity extends BaseActivity {
    View toolbar;
    View fakeStatusBar;
    ImageView backImage;
    TextView toolbarTitle;
    TextView toolbarRight;
    EditText helpAndFeedbackEt;
    ScrollView helpAndFeedbackScroll;
    ImageView helpAndFeedbackRv;

    /**
     * Holds the compressed path of the last picked image.
     */
    private String mPicList = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ButterKnife.bind(this);
        // ADJUST_RESIZE shrinks the window when the keyboard opens, so the scroll view can keep
        // the text field visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        initView();
    }

    private void initView() {
        toolbarTitle.setText("帮助与意见反馈");
    }

    /**
     * Shared by the three bound click listeners and branched by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_image:
                finish();
                break;
            case R.id.help_and_feedback_rv:
                // At most one picture may be selected.
                selectPic(1);
                break;
                case R.id.toolbar_right:
                    // arg2 = 1000 is the tag the handler checks, and the target sends the reply to
                    // this screen's handler.
                    Message msg = new Message();
                    msg.arg2 = 1000;
                    msg.setTarget(handler);
                    // The text is sent exactly as typed, together with the stored uid.
                    API.getMsgUpdate(msg,helpAndFeedbackEt.getText().toString(),PreferencesUtils.getString("uid"));
                break;
        }
    }

    /**
     * 选择图片
     *
     * @param maxSelectNum 最多上传几个
     */
    private void selectPic(int maxSelectNum) {
        // The selection result is expected back in onActivityResult under
        // PictureConfig.CHOOSE_REQUEST.
        PictureSelectorConfig.initMultiConfig(this, maxSelectNum);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is used only when both the result code and the request code match.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            refreshAdapter(selectList);
        }
        //继续添加图片返回
        if (requestCode == 10 && resultCode == 11) {
            data.getStringArrayListExtra("img_list");
        }
    }

    /**
     * Only compressed items count. Each one overwrites mPicList and the preview, so the last
     * compressed item wins.
     */
    private void refreshAdapter(List<LocalMedia> resultList) {
        for (LocalMedia image : resultList) {
            if (image.isCompressed()) {
                mPicList = image.getCompressPath();
                ImageUtils.loadImageNormalRound(HelpActivity.this,image.getCompressPath(),helpAndFeedbackRv);
            }
        }
    }

    /**
     * The handler is created with the activity on the main thread, so the toast and finish run
     * there.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only REQUEST_SUCCESS counts as success. arg2 1000 is the feedback submit.
            if (msg.what == API.REQUEST_SUCCESS){
                switch (msg.arg2){
                    case 1000:
                        ToastUtil.show("提交成功");
                        finish();
                        break;
                }
            }
        }
    };
}
