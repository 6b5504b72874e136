/*
 * Opens a spreadsheet file, passed in the "path" intent extra, inside a TbsReaderView that fills
 * the rl_root layout. onCreate binds the header views. initView then creates the reader, attaches
 * it, opens the file and sets the title. onDestroy stops the reader.
 */
package com.oblarix.android.activity.home;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tencent.smtt.sdk.TbsReaderView;
import com.oblarix.android.R;
import com.oblarix.android.base.BaseActivity;
import com.oblarix.android.utils.ExcelUtil;

public class ExcelActivity extends BaseActivity implements TbsReaderView.ReaderCallback {

    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;

    private TbsReaderView mTbsReaderView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_excel);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The activity serves as both the context and the reader callback; onCallBackAction
        // ignores every event.
        mTbsReaderView = new TbsReaderView(this, this);
        RelativeLayout rl = (RelativeLayout) findViewById(R.id.rl_root);

        rl.addView(mTbsReaderView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        displayFile();
        //顶部按钮
        viewTitle.setText("查看记录");
    }

    private void displayFile() {
        Bundle bundle = new Bundle();
        // If the intent has no "path" extra, a null file path is put in the bundle.
        bundle.putString("filePath", getIntent().getStringExtra("path"));
        // Scratch directory given to the reader, under the path that ExcelUtil.getSDPath returns.
        bundle.putString("tempPath", ExcelUtil.getSDPath() + "/bluetooth");
        // openFile runs only when preOpen accepts the xls type; otherwise the reader stays empty.
        if (mTbsReaderView.preOpen("xls", false)) {
            mTbsReaderView.openFile(bundle);
        }
    }

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o1) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mTbsReaderView is created during onCreate, so it is set by the time this runs.
        mTbsReaderView.onStop();
    }

    public void onViewClicked() {
        finish();
    }
}
