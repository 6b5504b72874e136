/*
 * Collects a video link and a category and submits them as one add request. The category comes
 * from VideoClassActivity, started for request code 1000. Its reply is read in onActivityResult,
 * which stores the chosen id in pc_id and shows the name. The add button checks the category and
 * the link, then sends the request with a Message aimed at handler, which shows a toast for the
 * reply. A separate status row toggles whether addVideoImg is shown.
 */
package com.oblarix.android.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.oblarix.android.R;
import com.oblarix.android.activity.VideoClassActivity;
import com.oblarix.android.base.BaseActivity;
import com.oblarix.android.base.BaseEntity;
import com.oblarix.android.http.API;
import com.oblarix.android.http.HttpAPI;
import com.oblarix.android.utils.ActivityTools;
import com.oblarix.android.utils.PreferencesUtils;
import com.oblarix.android.utils.ToastUtil;

public class AddVideoActivity extends BaseActivity {
    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    TextView addVideoType;
    LinearLayout addVideoLayout;
    TextView addVideoAdd;
    LinearLayout addVideoImg;
    LinearLayout addVideoStatus;
    EditText addVideoEdit;
    /**
     * isOpen tracks the toggle; it starts false, so the first tap on the status row makes
     * addVideoImg visible.
     */
    private boolean isOpen = false;
    /**
     * "0" means no category has been chosen yet. Add is refused until onActivityResult replaces
     * it.
     */
    private String pc_id = "0";
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // REQUEST_SUCCESS with arg2 1000 is the success reply to the add request. REQUEST_FAIL
            // carries a BaseEntity whose message is shown unchanged, or a failed request's error
            // text.
            switch (msg.what) {
                case API.REQUEST_SUCCESS:
                    // 1000 matches the arg2 that the add request sets on its message, so other
                    // success replies show nothing.
                    if (msg.arg2 == 1000) {
                        ToastUtil.show("解析成功");
                    }
                    break;
                case API.REQUEST_FAIL:
                    ToastUtil.show(msg.obj instanceof BaseEntity ? ((BaseEntity) msg.obj).message : "请求失败");
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_video);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        viewTitle.setText("添加视频");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                finish();
                break;
            case R.id.add_video_type:
                // The current pc_id goes out as "id", and request code 1000 brings the choice back
                // to onActivityResult.
                Bundle bundle = new Bundle();
                bundle.putString("id", pc_id);
                ActivityTools.goNextActivityForResult(this, VideoClassActivity.class, bundle, 1000);
                break;
            case R.id.add_video_add:
                // TextUtils.isEmpty also covers null, so a pc_id that was set to null from a
                // missing extra is refused here like "0".
                if ("0".equals(pc_id) || TextUtils.isEmpty(pc_id)) {
                    ToastUtil.show("请选择分类");
                } else {
                    if (TextUtils.isEmpty(addVideoEdit.getText().toString())) {
                        ToastUtil.show("请复制链接");
                    } else {
                        // Each '#' in the pasted link becomes %23, so "a#b" is sent as "a%23b".
                        String add = addVideoEdit.getText().toString().replace("#", "%23");
                        Message message = handler.obtainMessage();
                        message.arg2 = 1000;
                        message.setTarget(handler);
                        // The stored uid is passed twice, as the first two arguments, followed by
                        // card_id, the link and the category id.
                        HttpAPI.getAddMyVideo(message, PreferencesUtils.getString("uid"), PreferencesUtils.getString("uid"),
                                PreferencesUtils.getString("card_id"), add, pc_id);
                    }
                }
                break;
            case R.id.add_video_status:
                isOpen = !isOpen;
                if (isOpen) {
                    addVideoImg.setVisibility(View.VISIBLE);
                } else {
                    addVideoImg.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 1000. RESULT_OK or a cancelled pick leaves pc_id and the shown name
        // unchanged.
        if (1000 == requestCode) {
            if (1000 == resultCode) {
                // If the result has no "id" extra, pc_id becomes null, and the add check treats
                // that as no category.
                pc_id = data.getStringExtra("id");
                addVideoType.setText(data.getStringExtra("name"));
            }
        }
    }
}
