/*
 * Lists the card's labels and lets the user open a page to add one. When opened with a "type"
 * extra, it also lets the user submit the chosen labels for the item given by the "id" extra. Each
 * onResume re-requests the full list through HttpAPI, using a message whose arg2 is 1000. handler
 * stores that reply in data, pre-marks the labels passed in the "list" extra and hands data to
 * LabelListAdapter. Submitting sends the selected ids with arg2 2000, and the 2000 reply finishes
 * the activity with result code 1000.
 */
package com.oblarix.android.activity.custom;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.oblarix.android.R;
import com.oblarix.android.adapter.custom.LabelListAdapter;
import com.oblarix.android.base.BaseActivity;
import com.oblarix.android.bean.custom.CustomDetailBean;
import com.oblarix.android.bean.custom.LabelListBean;
import com.oblarix.android.http.API;
import com.oblarix.android.http.HttpAPI;
import com.oblarix.android.utils.ActivityTools;
import com.oblarix.android.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class LabelActivity extends BaseActivity {


    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    LinearLayout labelAdd;
    LuRecyclerView labelList;
    TextView labelSubmit;

    /**
     * labelListAdapter holds the rows, and adapter wraps it; the LuRecyclerView is given the
     * wrapper.
     */
    private LabelListAdapter labelListAdapter;
    private LuRecyclerViewAdapter adapter;
    private List<LabelListBean.DataBean> data;
    /**
     * Set from the intent in initView. Empty or null means plain list mode, with no submit button
     * and no pre-marking.
     */
    private String type = "";
    private List<CustomDetailBean.DataBean.LabelsBean> labelsBeans = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_label);
        ButterKnife.bind(this);
        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is fetched here, not in onCreate, so it is loaded again each time the activity
        // returns to the front, e.g. after LabelAddActivity closes.
        initHttp();
    }

    private void initHttp(){
        // arg2 1000 is the tag that handleMessage uses to recognise the list reply.
        Message msg = handler.obtainMessage();
        msg.arg2 = 1000;
        msg.setTarget(handler);
        HttpAPI.getAllLabelList(msg,PreferencesUtils.getString("card_id"),PreferencesUtils.getString("uid"));
    }
    @SuppressWarnings("unchecked")
    private void initView() {
        viewTitle.setText("标签");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        labelList.setLayoutManager(manager);
        labelListAdapter = new LabelListAdapter(LabelActivity.this);
        adapter = new LuRecyclerViewAdapter(labelListAdapter);
        labelList.setAdapter(adapter);

        type = getIntent().getStringExtra("type");
        if(TextUtils.isEmpty(type)){
            labelSubmit.setVisibility(View.GONE);
        }else {
            labelSubmit.setVisibility(View.VISIBLE);
            // The adapter is told the type only in submit mode.
            labelListAdapter.setDataType(type);
            labelsBeans = (List<CustomDetailBean.DataBean.LabelsBean>)getIntent().getSerializableExtra("list");

        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                finish();
                break;
            case R.id.label_add:
                ActivityTools.goNextActivity(this,LabelAddActivity.class);
                break;
            case R.id.label_submit:
                // data is filled by the 1000 reply; until it arrives there is nothing to submit.
                if (data == null) break;
                String ids = "";
                // Selected ids are joined with commas; for example, ids 3 and 7 selected give "3,7".
                for(int i = 0; i < data.size(); i++){
                    // isImage marks a label as selected; handler sets it for labels that came in
                    // the "list" extra.
                    if(data.get(i).isImage){
                        ids = ids + data.get(i).id + ",";
                    }
                }
                // drop the trailing comma, if any label was selected
                final String labelIds = ids.isEmpty() ? ids : ids.substring(0, ids.length() - 1);
                Message msg = handler.obtainMessage();
                msg.arg2 = 2000;
                msg.setTarget(handler);
                // The item id comes from the launching intent's "id" extra. An empty labelIds
                // string is still sent when nothing is selected.
                HttpAPI.addRadarLabel(msg,getIntent().getStringExtra("id"),PreferencesUtils.getString("card_id"),labelIds,PreferencesUtils.getString("uid"));
                break;
        }
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Only REQUEST_SUCCESS messages are handled; any other value is ignored.
            if (msg.what == API.REQUEST_SUCCESS) {
                switch (msg.arg2){
                    case 1000:
                        // Each 1000 reply replaces data, so a reload from onResume starts from the
                        // fresh list.
                        data = ((LabelListBean)msg.obj).data;
                        if(TextUtils.isEmpty(type)){
                            labelListAdapter.setDataList(data);
                        }else {
                            // Labels are matched by id in a nested loop: attached ids 3 and 7 mark
                            // the list entries with ids 3 and 7 as selected. Attached ids that are
                            // not in the list are ignored.
                            for(int i = 0; i < labelsBeans.size(); i++) {
                                for (int j = 0; j < data.size(); j++) {
                                    if (labelsBeans.get(i).id == data.get(j).id) {
                                        data.get(j).isImage = true;
                                    }
                                }
                            }
                            labelListAdapter.setDataList(data);
                        }

                        break;
                    case 2000:
                        // The launching intent is returned unchanged, with result code 1000, once
                        // the save reply arrives.
                        setResult(1000, getIntent());
                        finish();
                        break;
                }
            }
        }
    };
}
