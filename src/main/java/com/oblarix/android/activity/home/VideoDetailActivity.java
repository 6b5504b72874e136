/*
 * Shows a single video detail screen. onCreate inflates the layout, binds its views and sets a
 * fixed title. The binder's close-bar listener calls onViewClicked, which finishes the activity.
 */
package com.oblarix.android.activity.home;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jzvd.JZVideoPlayerStandard;

import com.oblarix.android.R;
import com.oblarix.android.base.BaseActivity;

public class VideoDetailActivity extends BaseActivity {

    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    JZVideoPlayerStandard detailPlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The title is a fixed literal, not read from the intent.
        viewTitle.setText("视频");
    }

    public void onViewClicked() {
        finish();
    }


}
