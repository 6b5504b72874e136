/*
 * Shows a prompt about copied text. Tapping go opens WebActivity with a fixed title, the "msg"
 * extra this activity was started with, and a page URL that ends with the saved "uid" preference.
 * Tapping the surrounding layout clears the clipboard instead. Either choice closes the prompt.
 */
package com.oblarix.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblarix.android.R;
import com.oblarix.android.base.BaseActivity;
import com.oblarix.android.utils.ActivityTools;
import com.oblarix.android.utils.ClipBoardUtil;
import com.oblarix.android.utils.PreferencesUtils;

public class PasteActivity extends BaseActivity {

    TextView dialogGo;
    LinearLayout dialogLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_clip);
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_go:
                Bundle bundle = new Bundle();
                bundle.putString("title", "导入文章");
                bundle.putString("msg", getIntent().getStringExtra("msg"));
                // The uid is appended exactly as read from preferences, with no encoding.
                bundle.putString("url", "http://cards.example/wechathtml/card/view/addCustomers.html?uid=" + PreferencesUtils.getString("uid"));
                ActivityTools.goNextActivity(PasteActivity.this, WebActivity.class, bundle);
                // Finishing after navigation keeps the back button from returning to this prompt.
                finish();
                break;
            case R.id.dialog_layout:
                ClipBoardUtil.clear();
                finish();
                break;
        }
    }
}
