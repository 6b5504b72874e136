/*
 * Hosts two switchable fragments in one frame: a VideoFragment shown first, and a
 * HomeMineVideoFragment created the first time its radio button is checked. onCreate binds the
 * views, keeps the support fragment manager and then runs initView. initView styles both radio
 * buttons, takes over fragments restored by the manager and installs the radio listener. Each
 * switch first commits a transaction in goneFragment that hides both fragments, then commits a
 * second one that adds or shows the chosen fragment, so one stays visible. Clicks on the close and
 * add bars reach onViewClicked through the view binder.
 */
package com.oblarix.android.activity.home;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.oblarix.android.R;
import com.oblarix.android.base.BaseActivity;
import com.oblarix.android.fragment.home.HomeMineVideoFragment;
import com.oblarix.android.fragment.home.VideoFragment;
import com.oblarix.android.utils.ActivityTools;

public class VideoActivity extends BaseActivity {

    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    FrameLayout videoFrame;
    RadioButton radioVideo;
    RadioButton radioMine;
    RadioGroup radioGroup;
    LinearLayout videoAdd;
    /**
     * Set in onCreate before initView, which relies on it for every transaction.
     */
    private FragmentManager manager;
    /**
     * Null until created or taken over from the restored fragments. Once set, later switches only
     * show it instead of adding another.
     */
    private VideoFragment videoFragment;
    private HomeMineVideoFragment mineFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        ButterKnife.bind(this);
        manager = getSupportFragmentManager();
        initView();
    }

    private void initView() {
        // The title comes from the starting intent's "title" extra, and without that extra the
        // text view shows nothing.
        viewTitle.setText(getIntent().getStringExtra("title"));
        Drawable drawable = getResources().getDrawable(R.drawable.style_home);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to 60 by 60
        // pixels here. With the default empty bounds the top icon would not appear.
        drawable.setBounds(0, 0, 60, 60);
        radioVideo.setCompoundDrawables(null, drawable, null, null);

        // Same resource and size as the video button, fetched again for the second button.
        Drawable mineDrawable = getResources().getDrawable(R.drawable.style_home);
        mineDrawable.setBounds(0, 0, 60, 60);
        radioMine.setCompoundDrawables(null, mineDrawable, null, null);

        // After a recreation the manager holds the restored fragments: they are taken up here, so
        // none is added twice.
        for (Fragment f : manager.getFragments()) {
            if (f instanceof VideoFragment) videoFragment = (VideoFragment) f;
            if (f instanceof HomeMineVideoFragment) mineFragment = (HomeMineVideoFragment) f;
        }
        // On a first start nothing was restored, so the video fragment is created and added to the
        // frame. Otherwise the restored one is shown.
        if (videoFragment == null) {
            videoFragment = new VideoFragment();
            manager.beginTransaction().add(R.id.video_frame, videoFragment).commit();
        } else {
            manager.beginTransaction().show(videoFragment).commit();
        }
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Opened before goneFragment runs but committed only in the branches below, after
                // goneFragment has committed its own hide transaction.
                FragmentTransaction fragmentTransaction = manager.beginTransaction();
                switch (checkedId) {
                    case R.id.radio_video:
                        // Hides both fragments first, so the add or show below leaves only the
                        // chosen fragment visible.
                        goneFragment();
                        if (videoFragment == null) {
                            videoFragment = new VideoFragment();
                            fragmentTransaction.add(R.id.video_frame, videoFragment).commit();
                        } else {
                            fragmentTransaction.show(videoFragment).commit();
                        }
                        break;
                    case R.id.radio_mine:
                        goneFragment();
                        // The mine fragment is built lazily. For example, checking video, mine,
                        // video, mine adds it once on the first mine check and only shows it on
                        // the second.
                        if (mineFragment == null) {
                            mineFragment = new HomeMineVideoFragment();
                            fragmentTransaction.add(R.id.video_frame, mineFragment).commit();
                        } else {
                            fragmentTransaction.show(mineFragment).commit();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Hides each fragment that exists in a single transaction. A null field is skipped, and with
     * neither fragment present the commit is empty.
     */
    private void  goneFragment() {
        FragmentTransaction transaction = manager.beginTransaction();

        if (videoFragment != null) {
            transaction.hide(videoFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
        transaction.commit();
    }

    /**
     * Receives clicks from the two bars wired by the binder and tells them apart by view id. Close
     * ends the activity, and add passes AddVideoActivity to ActivityTools.goNextActivity.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                finish();
                break;
            case R.id.video_add:
                ActivityTools.goNextActivity(this, AddVideoActivity.class);
                break;
        }
    }
}
