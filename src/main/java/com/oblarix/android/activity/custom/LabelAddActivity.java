/*
 * Screen for creating or editing a member label: the user types a name, builds a grid of members,
 * then submits or deletes the label. The Intent extra id picks the mode. When it is empty the
 * screen starts with only an add tile and hides cancel; otherwise it prefills the name and
 * requests the label's current members. Each request goes through HttpAPI with a Message whose
 * arg2 tags it (1000 save, 2000 load, 3000 delete), and the shared handler branches on that tag
 * when the reply arrives. addBeans is the list shared with the adapter; ids -1 and -2 mark the add
 * and remove tiles placed at its end.
 */
package com.oblarix.android.activity.custom;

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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.oblarix.android.R;
import com.oblarix.android.activity.radar.RadarActivity;
import com.oblarix.android.adapter.custom.LabelAddAdapter;
import com.oblarix.android.base.BaseActivity;
import com.oblarix.android.base.BaseEntity;
import com.oblarix.android.bean.custom.LabelAddBean;
import com.oblarix.android.bean.custom.SelectCustomBean;
import com.oblarix.android.callback.LabelAddCallback;
import com.oblarix.android.http.API;
import com.oblarix.android.http.HttpAPI;
import com.oblarix.android.utils.ActivityTools;
import com.oblarix.android.utils.PreferencesUtils;
import com.oblarix.android.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LabelAddActivity extends BaseActivity implements LabelAddCallback {

    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    EditText labelAddEdit;
    RecyclerView labelRecycler;
    TextView labelSubmit;
    TextView labelCancel;
    private LabelAddAdapter labelAddAdapter;
    /**
     * Holds real members followed by the placeholder tiles; the adapter is given this same
     * instance, so changes here show after setList or notifyDataSetChanged.
     */
    private List<LabelAddBean> addBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_label_add);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        viewTitle.setText("新增");
        LabelAddBean bean = new LabelAddBean();
        // Id -1 makes this the add tile; a new label starts with it alone, so the grid shows just
        // that button.
        bean.id = "-1";
        addBeans.add(bean);
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        labelRecycler.setLayoutManager(manager);
        labelAddAdapter = new LabelAddAdapter(this);
        labelAddAdapter.setCallback(this);
        labelRecycler.setAdapter(labelAddAdapter);
        labelAddAdapter.setList(addBeans);
        // An empty or missing id selects create mode, in which there is nothing to delete.
        if (TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
            labelCancel.setVisibility(View.GONE);
        } else {
            labelAddEdit.setText(getIntent().getStringExtra("name"));
            Message message = handler.obtainMessage();
            // arg2 2000 marks this as the member load, so handleMessage rebuilds the grid from the
            // reply.
            message.arg2 = 2000;
            message.setTarget(handler);
            HttpAPI.getSelectCustom(message, "1", PreferencesUtils.getString("card_id"), getIntent().getStringExtra("id"), PreferencesUtils.getString("uid"), "4");
        }

    }

    /**
     * Created with the activity, so replies are handled on the main thread and may touch views
     * directly.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case API.REQUEST_SUCCESS:
                    // REQUEST_SUCCESS is treated as success for whichever request arg2 names.
                    if (msg.arg2 == 1000) {
                        ToastUtil.show("添加成功");
                        finish();
                    } else if (msg.arg2 == 2000) {
                        SelectCustomBean.DataBeanX data = ((SelectCustomBean) msg.obj).data;
                        // Replaces the list rather than merging, since the reply holds every
                        // member; the add (-1) and remove (-2) tiles are then appended so they
                        // stay last.
                        addBeans.clear();
                        for (int i = 0; i < data.data.size(); i++) {
                            LabelAddBean bean = new LabelAddBean();
                            bean.name = data.data.get(i).nick_name;
                            // Ids become strings so they compare with the placeholder ids and can
                            // be joined into the submit string.
                            bean.id = data.data.get(i).id + "";
                            bean.url = data.data.get(i).person_avatar;
                            bean.u_card_id = data.data.get(i).c_card_id + "";
                            bean.uid = data.data.get(i).c_uid + "";
                            addBeans.add(bean);
                        }
                        LabelAddBean addPlaceholder = new LabelAddBean();
                        addPlaceholder.id = "-1";
                        addBeans.add(addPlaceholder);
                        LabelAddBean removePlaceholder = new LabelAddBean();
                        removePlaceholder.id = "-2";
                        addBeans.add(removePlaceholder);
                        labelAddAdapter.setList(addBeans);
                        labelAddAdapter.notifyDataSetChanged();
                        labelCancel.setVisibility(View.VISIBLE);
                    } else if (msg.arg2 == 3000) {
                        ToastUtil.show("删除成功");
                        finish();
                    }

                    break;
                case API.REQUEST_FAIL:
                    // REQUEST_FAIL carries a BaseEntity, or a failed request's error text; code -1 is
                    // reported as a duplicate label name.
                    if (!(msg.obj instanceof BaseEntity)) break;
                    BaseEntity baseEntity = (BaseEntity) msg.obj;
                    if (baseEntity.code == -1) {
                        ToastUtil.show("该标签已经存在，换个名称哦");
                    }
                    break;
            }
        }
    };

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                finish();
                break;
            case R.id.label_submit: {
                // Checks run in order: a non-empty name, then at least one real member;
                // placeholders do not count, so a list holding only -1 and -2 is rejected.
                if (TextUtils.isEmpty(labelAddEdit.getText().toString())) {
                    ToastUtil.show("请输入标签名称");
                    return;
                }
                if (addBeans.size() <= 0) {
                    ToastUtil.show("请选择成员");
                    return;
                }
                // label_id stays empty when creating; in edit mode it carries the Intent id so the
                // request names the label being edited.
                String label_id = "";
                if (!TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
                    label_id = getIntent().getStringExtra("id");
                }
                String ids = "";
                for (int i = 0; i < addBeans.size(); i++) {
                    if (!addBeans.get(i).id.equals("-1") && !addBeans.get(i).id.equals("-2")) {
                        ids = ids + addBeans.get(i).id + ",";
                    }
                }
                if (TextUtils.isEmpty(ids)) {
                    ToastUtil.show("请选择成员");
                    return;
                }
                // Strips the trailing comma, e.g. ids "12,7," becomes user_ids "12,7"; ids is
                // non-empty here, so the end index is never negative.
                String user_ids = ids.substring(0, ids.length() - 1);
                Message message = handler.obtainMessage();
                message.arg2 = 1000;
                message.setTarget(handler);
                HttpAPI.addNewLabel(message, PreferencesUtils.getString("card_id"), label_id, labelAddEdit.getText().toString(), user_ids, PreferencesUtils.getString("uid"));
            }
            break;
            case R.id.label_cancel: {
                Message message = handler.obtainMessage();
                message.arg2 = 3000;
                message.setTarget(handler);
                // Uses the Intent id; cancel is hidden when that id is empty, so this runs only in
                // edit mode.
                HttpAPI.delLabel(message, PreferencesUtils.getString("card_id"), getIntent().getStringExtra("id"), PreferencesUtils.getString("uid"));
            }
            break;
        }

    }

    @Override
    public void onAddItemClick(int position) {
        Bundle bundle = new Bundle();
        // Passes the whole list, placeholders included, to the picker; the cast relies on addBeans
        // being an ArrayList, which is Serializable. Request code 1000 is matched in
        // onActivityResult.
        bundle.putSerializable("list", (Serializable) addBeans);
        ActivityTools.goNextActivityForResult(this, SelectCustomActivity.class, bundle, 1000);
    }

    @Override
    public void onRemoveItemClick(int position) {
        for (int i = 0; i < addBeans.size(); i++) {
            // The last two entries are taken to be the -1 and -2 tiles and stay unchecked; every
            // other entry is flagged with isCheck.
            if (i == addBeans.size() - 1 || i == addBeans.size() - 2) {
                addBeans.get(i).isCheck = false;
            } else {
                addBeans.get(i).isCheck = true;
            }
        }
        labelAddAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDeleteItemClick(int position) {
        // position indexes addBeans directly because the adapter holds the same list.
        addBeans.remove(position);
        labelAddAdapter.setList(addBeans);
    }

    @Override
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("cid", addBeans.get(position).u_card_id + "");
        bundle.putString("c_uid", addBeans.get(position).uid + "");
        ActivityTools.goNextActivity(LabelAddActivity.this, RadarActivity.class, bundle);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1000 for request 1000 is used; any other return leaves the list
        // unchanged.
        if (1000 == requestCode && 1000 == resultCode) {
            List<SelectCustomBean.DataBeanX.DataBean> resultList = (List<SelectCustomBean.DataBeanX.DataBean>) data.getSerializableExtra("list");
            for (int i = 0; i < resultList.size(); i++) {
                LabelAddBean bean = new LabelAddBean();
                bean.name = resultList.get(i).nick_name;
                bean.id = "" + resultList.get(i).id;
                bean.url = resultList.get(i).person_avatar;
                bean.u_card_id = resultList.get(i).c_card_id + "";
                bean.uid = resultList.get(i).c_uid + "";
                // Inserting each pick at index 0 places the picks before existing entries in
                // reverse order: picks a then b give [b, a, ...].
                addBeans.add(0,bean);
            }
            LabelAddBean bean = new LabelAddBean();
            // A -2 tile is appended on every return and removeDuplicateWithOrder keeps the first
            // of each id, e.g. existing [b, a, -1, -2] plus picks a, c becomes [c, a, b, a, -1,
            // -2, -2] and then [c, a, b, -1, -2].
            bean.id = "-2";
            addBeans.add(bean);
            removeDuplicateWithOrder(addBeans);
            labelAddAdapter.setList(addBeans);
        }

    }

    /**
     * 删除List中重复元素，保持顺序
     */
    public void removeDuplicateWithOrder(List<LabelAddBean> list) {
        // Compares each entry with every earlier one by id and removes it on the first match,
        // stepping i back so the entry shifted into slot i is checked too.
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < i; j++) {
                if (list.get(i).id.equals(list.get(j).id)) {
                    list.remove(i);
                    i--;
                    break;
                }
            }
        }
    }

}
