/*
 * Shows collected records that are kept as a JSON list in preferences, and lets the user select
 * them, narrow them to records with a mobile number, import the selected ones into the device
 * contacts, text them, export every record to a spreadsheet file or clear them all. onCreate binds
 * the views, builds the adapter in initView and then loads the list in initData. phoneBeans is the
 * full list, while the adapter may hold a filtered sublist of the same bean objects, so flags set
 * through either list are seen by both. The actions that set isAdd, isSend or isPost write the
 * whole list back under the "list" key.
 */
package com.oblarix.android.activity.home;

import android.app.Dialog;
import android.content.ContentProviderOperation;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.oblarix.android.R;
import com.oblarix.android.activity.mine.OpenVipActivity;
import com.oblarix.android.adapter.home.PhoneAdapter;
import com.oblarix.android.adapter.home.PhotoDataAdapter;
import com.oblarix.android.base.BaseActivity;
import com.oblarix.android.bean.home.PhoneBean;
import com.oblarix.android.callback.PhoneDataListener;
import com.oblarix.android.callback.PhoneItemClick;
import com.oblarix.android.utils.ActivityTools;
import com.oblarix.android.utils.ExcelUtil;
import com.oblarix.android.utils.PreferencesUtils;
import com.oblarix.android.utils.ToastUtil;
import com.oblarix.android.view.LoadProgressDialog;
import com.oblarix.android.view.PromptDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

public class PhoneDataActivity extends BaseActivity implements PhoneItemClick {

    // Views and click handlers are bound by PhoneDataActivity$$ViewBinder
    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    RecyclerView dataRecycler;
    CheckBox dataCheck;
    TextView dataNum;
    LinearLayout layout1;
    LinearLayout layout2;
    LinearLayout layout3;
    LinearLayout layout4;
    LinearLayout layout5;
    Switch dataPhone;

    /**
     * Holds either phoneBeans itself or a filtered sublist of the same beans. Row positions passed
     * to the PhoneItemClick callbacks index into its list.
     */
    private PhotoDataAdapter adapter;
    /**
     * Full record list. It starts empty and is replaced by the parsed preferences list in
     * initData, so code must read this field rather than keep an earlier reference.
     */
    private List<PhoneBean> phoneBeans = new ArrayList<>();
    /**
     * Static, so a single listener is shared by every instance and outlives the activity. Only the
     * layout5 clear action reads it.
     */
    private static PhoneDataListener listener;
    /**
     * Shown when the layout1 import starts, and dismissed from CopyPhoneRecords through
     * runOnUiThread on both success and failure.
     */
    private LoadProgressDialog loadProgressDialog;
    /**
     * Reused for every end_time_cord prompt. Its cancel and submit listeners are replaced each
     * time it is shown.
     */
    private PromptDialog promptDialog;

    /**
     * Stores the callback in the static field. It has to be set before the clear action runs,
     * because that case calls it without checking.
     */
    public static void setListener(PhoneDataListener listener) {
        PhoneDataActivity.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_data);
        // Fills the fields and click listeners, and must run before initView, which uses them.
        ButterKnife.bind(this);
        // initView creates the adapter that initData then fills, so the two calls must stay in
        // this order.
        initView();
        initData();
        // Both dialogs are built after the views are ready and are used only from click handlers.
        loadProgressDialog = new LoadProgressDialog(this, false);
        promptDialog = new PromptDialog(this, false);
    }

    private void initData() {
        // An empty or absent value leaves phoneBeans as the empty list from its initializer.
        String list = PreferencesUtils.getString("list");
        if (!TextUtils.isEmpty(list)) {
            phoneBeans = new Gson().fromJson(list, new TypeToken<List<PhoneBean>>() {
            }.getType());
        }

        // Every loaded record starts selected, whatever selection state was saved with it.
        for (int i = 0; i < phoneBeans.size(); i++) {
            phoneBeans.get(i).isCheck = true;
        }

        // The adapter was built in initView around the old empty list, so it must be handed the
        // newly parsed one.
        adapter.setPhoneBeans(phoneBeans);
        dataNum.setText("共采集" + phoneBeans.size() + "条,选中" + adapter.getCheckedCount() + "条");
    }

    private void initView() {
        viewTitle.setText("客源管理");
        viewDelete.setText("状态");
        viewDelete.setVisibility(View.VISIBLE);
        viewDelete.setTextColor(Color.BLACK);
        // Registers this activity statically with PhotoDataAdapter, so row clicks come back
        // through onPhoneItemClick and onItemClick.
        PhotoDataAdapter.setPhoneItemClick(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        dataRecycler.setLayoutManager(linearLayoutManager);
        // Wraps the current, still empty, phoneBeans. The real list arrives later through
        // setPhoneBeans in initData.
        adapter = new PhotoDataAdapter(this, phoneBeans);
        dataRecycler.setAdapter(adapter);

        // Acts as select-all: it sets isCheck on the listed records to the box's new state and
        // rebuilds the adapter's list.
        dataCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // With the mobile-only switch on, a record is listed only if one of its
                // ';'-separated numbers passes isMobileNum. That first match is then swapped to the
                // front of its phone field, so "0571-8888;13812345678;15900001111" becomes
                // "13812345678;0571-8888;15900001111" and the first-number uses take it.
                if (dataPhone.isChecked()) {
                    List<PhoneBean> adapterBeans = new ArrayList<>();
                    for (int i = 0; i < phoneBeans.size(); i++) {
                        if (!TextUtils.isEmpty(phoneBeans.get(i).phone)) {
                            // split runs again on each pass, but phone changes only just before
                            // the break, so every pass sees the same array.
                            for (int i1 = 0; i1 < phoneBeans.get(i).phone.split(";").length; i1++) {
                                if (isMobileNum(phoneBeans.get(i).phone.split(";")[i1])) {
                                    phoneBeans.get(i).isPhone = true;
                                    phoneBeans.get(i).isCheck = isChecked;
                                    // A fresh split gives an array to swap in. When the match is
                                    // at index 0, the swap leaves the order unchanged.
                                    String[] nums = phoneBeans.get(i).phone.split(";");
                                    String mobile = nums[i1];
                                    nums[i1] = nums[0];
                                    nums[0] = mobile;
                                    phoneBeans.get(i).phone = TextUtils.join(";", nums);
                                    adapterBeans.add(phoneBeans.get(i));
                                    break;
                                }
                            }
                        } else {
                            // A record with an empty phone is marked as not mobile, is never
                            // listed, and keeps its isCheck.
                            phoneBeans.get(i).isPhone = false;
                        }
                    }
                    // Records that have numbers but no mobile match are left out, and their
                    // isCheck keeps its old value.
                    adapter.setPhoneBeans(adapterBeans);
                } else {
                    // With the filter off, every record gets the new state, and the adapter goes
                    // back to the full list.
                    for (int i = 0; i < phoneBeans.size(); i++) {
                        phoneBeans.get(i).isCheck = isChecked;
                    }
                    adapter.setPhoneBeans(phoneBeans);
                }

                // Both counts come from the adapter, so they describe what is currently listed.
                dataNum.setText("共采集" + adapter.getItemCount() + "条,选中" + adapter.getCheckedCount() + "条");
            }
        });

        dataPhone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same filtering as the select-all handler, including the swap within phone, but
                // selection states are not touched.
                if (isChecked) {
                    List<PhoneBean> adapterBeans = new ArrayList<>();
                    for (int i = 0; i < phoneBeans.size(); i++) {
                        if (!TextUtils.isEmpty(phoneBeans.get(i).phone)) {
                            for (int i1 = 0; i1 < phoneBeans.get(i).phone.split(";").length; i1++) {
                                if (isMobileNum(phoneBeans.get(i).phone.split(";")[i1])) {
                                    phoneBeans.get(i).isPhone = true;
                                    String[] nums = phoneBeans.get(i).phone.split(";");
                                    String mobile = nums[i1];
                                    nums[i1] = nums[0];
                                    nums[0] = mobile;
                                    phoneBeans.get(i).phone = TextUtils.join(";", nums);
                                    adapterBeans.add(phoneBeans.get(i));
                                    break;
                                }
                            }
                        } else {
                            // Records with an empty phone are flagged as not mobile and left out
                            // of the filtered list.
                            phoneBeans.get(i).isPhone = false;
                        }
                    }

                    adapter.setPhoneBeans(adapterBeans);
                    // The total is the filtered size, which matches what the adapter now holds.
                    // Selection flags are left as they were.
                    dataNum.setText("共采集" + adapterBeans.size() + "条,选中" + adapter.getCheckedCount() + "条");
                } else {
                    // Turning the filter off shows every record again, with the numbers an earlier
                    // filter swapped kept in their new order.
                    adapter.setPhoneBeans(phoneBeans);
                    dataNum.setText("共采集" + phoneBeans.size() + "条,选中" + adapter.getCheckedCount() + "条");
                }
            }
        });

        // Sizes the checkbox drawable to 50 by 50 pixels and puts it to the left of the text.
        // setCompoundDrawables uses the bounds, so they must be set first.
        Drawable drawable = getResources().getDrawable(R.drawable.checkbox_style);
        drawable.setBounds(0, 0, 50, 50);
        dataCheck.setPadding(10, 0, 0, 0);
        dataCheck.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * matches() needs the whole string to fit: a 1, one character from the class [3,4,5,7,8], any
     * digit, then exactly 8 digits, 11 characters in all. "13812345678" passes, while "0571-8888"
     * and " 13812345678" with a leading space fail. The pattern is compiled again on every call.
     */
    public boolean isMobileNum(String mobiles) {
        String telRegex = "^(1[3,4,5,7,8][0-9])\\d{8}$";
        Pattern pattern = Pattern.compile(telRegex);
        return pattern.matcher(mobiles).matches();
    }

    //复制通讯录
    public void CopyPhoneRecords() {
        // Each imported contact gets this prefix, a hyphen and the record name as its display
        // name.
        String displayName = "A示例客户";
        //创建ArrayList<ContentProviderOperation>对象
        ArrayList<ContentProviderOperation> operationList = new ArrayList<ContentProviderOperation>();
        // Collects the beans queued in this batch, so isAdd can be set on exactly those after
        // success.
        List<PhoneBean> added = new ArrayList<>();

        // With no records, this returns before any batch is built.
        if (phoneBeans == null || phoneBeans.size() == 0) {
            return;
        }
        //1.插入空的原始联系人，后续数据通过其下标引用
        for (int i = 0; i < phoneBeans.size(); i++) {
            // Only selected records that the list shows, so records hidden by the mobile filter
            // are left out.
            if (!TextUtils.isEmpty(phoneBeans.get(i).phone) && phoneBeans.get(i).isCheck && adapter.getPhoneBeans().contains(phoneBeans.get(i))) {
                // Each record adds three operations: an empty raw contact, then a name row and a
                // phone row that back-reference that insert's result by its index. The second
                // queued record's raw insert therefore sits at index 3. The phone row stores only
                // the first ';'-separated number, typed as mobile. The account type and name are
                // left null.
                int rawContactInsertIndex = operationList.size(); //设置插入的位置
                // Flagged as added only once the batch has succeeded.
                added.add(phoneBeans.get(i));
                operationList.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                        .withValue("account_type", null)
                        .withValue("account_name", null)
                        .withYieldAllowed(true)
                        .build());


                //2.插入通讯录名称
                operationList.add(ContentProviderOperation
                        .newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactInsertIndex)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, displayName + "-" + phoneBeans.get(i).name)
                        .withYieldAllowed(true)
                        .build());

                //3.插入通讯录的数据，各种属性通过Data.MIMETYPE标记，就在ContactsContract.CommonDataKinds中的内部类名
                operationList.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactInsertIndex)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phoneBeans.get(i).phone.split(";")[0]) //电话
                        .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                        .withYieldAllowed(true)
                        .build());
            }
        }

        try {
            // If applyBatch throws, no bean is flagged isAdd and the list is not saved.
            getContentResolver().applyBatch(ContactsContract.AUTHORITY, operationList);
            for (PhoneBean bean : added) {
                bean.isAdd = true;
            }
            // Saved after the batch so the isAdd flags persist. The dialog that the layout1 click
            // opened is closed on the main thread, as on a failure.
            PreferencesUtils.putString("list", new Gson().toJson(phoneBeans));
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadProgressDialog.dismiss();
                    adapter.notifyDataSetChanged();
                    ToastUtil.show("导入成功");
                }
            });
        } catch (RemoteException | OperationApplicationException | SecurityException e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadProgressDialog.dismiss();
                    ToastUtil.show("导入失败");
                }
            });
        }

    }

    /**
     * Dispatches every bound click by view id. layout1, layout2 and layout4 first check
     * end_time_cord. When it equals "-1", they show the prompt, whose submit button opens
     * OpenVipActivity, and stop there.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                finish();
                break;
            case R.id.view_delete:
                initStatusDialog();
                break;
            case R.id.layout1:
                if ("-1".equals(PreferencesUtils.getString("end_time_cord"))) {
                    promptDialog.show();
                    promptDialog.setCanCancel(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            promptDialog.dismiss();
                        }
                    });
                    promptDialog.setSubmit(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            promptDialog.dismiss();
                            ActivityTools.goNextActivity(PhoneDataActivity.this, OpenVipActivity.class);
                        }
                    });
                    return;
                }
                // Stops with a toast when the adapter reports no checked rows, so the import never
                // starts without a selection.
                if (adapter.getCheckedCount() == 0) {
                    ToastUtil.show("请选择手机号");
                    return;
                }
                // The dialog is shown before the import starts; CopyPhoneRecords runs off the UI
                // thread and dismisses it when the batch ends.
                loadProgressDialog.setMessage("导入中...");
                loadProgressDialog.show();
                // applyBatch can take a while, so it runs on a plain background thread, and
                // CopyPhoneRecords reports back through runOnUiThread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        CopyPhoneRecords();
                    }
                }).start();
                break;
            case R.id.layout2:
                if ("-1".equals(PreferencesUtils.getString("end_time_cord"))) {
                    promptDialog.show();
                    promptDialog.setCanCancel(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            promptDialog.dismiss();
                        }
                    });
                    promptDialog.setSubmit(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            promptDialog.dismiss();
                            ActivityTools.goNextActivity(PhoneDataActivity.this, OpenVipActivity.class);
                        }
                    });
                    return;
                }
                // Same selection guard as the import, so the recipient string is built only when
                // the adapter reports checked rows.
                if (adapter.getCheckedCount() == 0) {
                    ToastUtil.show("请选择手机号");
                    return;
                }
                String address = "";
                StringBuilder sb = new StringBuilder();
                // Walks the full record list but takes only the records the list shows. The SMS
                // recipients are the first number of each selected record, comma-joined, e.g.
                // "smsto:13812345678,15900001111".
                for (int i = 0; i < phoneBeans.size(); i++) {
                    if (!TextUtils.isEmpty(phoneBeans.get(i).phone) && phoneBeans.get(i).isCheck && adapter.getPhoneBeans().contains(phoneBeans.get(i))) {
                        if (sb.length() != 0) {
                            sb.append(",");
                        }
                        // isSend is set on each recipient and saved before the messaging app
                        // opens, so the mark stays even if no message is sent.
                        phoneBeans.get(i).isSend = true;
                        sb.append(phoneBeans.get(i).phone.split(";")[0]);
                    }
                }
                PreferencesUtils.putString("list", new Gson().toJson(phoneBeans));
                adapter.notifyDataSetChanged();
                address = sb.toString();
                Uri uri = Uri.parse("smsto:" + address);
                Log.e("asdfasdf", address);
                // ACTION_SENDTO with an smsto: URI asks the system for an app that sends messages
                // to those numbers.
                Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                startActivity(intent);
                break;
            case R.id.layout4:
                if ("-1".equals(PreferencesUtils.getString("end_time_cord"))) {
                    promptDialog.show();
                    promptDialog.setCanCancel(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            promptDialog.dismiss();
                        }
                    });
                    promptDialog.setSubmit(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            promptDialog.dismiss();
                            ActivityTools.goNextActivity(PhoneDataActivity.this, OpenVipActivity.class);
                        }
                    });
                    return;
                }
                //excel表格导出
                exportExcel();
                break;
            case R.id.layout5:
                // Clears the saved list first, then empties phoneBeans in place. The adapter is
                // handed that same emptied list even if it was showing a filtered one, and then
                // the static listener is told.
                PreferencesUtils.putString("list", "");
                phoneBeans.clear();
                adapter.setPhoneBeans(phoneBeans);
                listener.onDataClearListener();
                break;
        }
    }

    private Dialog dialog;

    /**
     * Builds a new full-screen dialog from dialog_status on each status click. dialog_submit is
     * the only control wired here, and it closes the dialog.
     */
    private void initStatusDialog() {
        dialog = new Dialog(this, R.style.DialogTheme);
        View inflate = View.inflate(this, R.layout.dialog_status, null);
        dialog.setContentView(inflate);
        dialog.show();
        //设置对话框的大小
        Window dialogWindow = dialog.getWindow();
        // A transparent background together with MATCH_PARENT width and height lets the dialog's
        // own layout cover the whole screen.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = LinearLayout.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        TextView dialog_submit = inflate.findViewById(R.id.dialog_submit);
        dialog_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    //导出excel
    public void exportExcel() {
        // Five headers, one for each of the five cells getRecordData puts in every row.
        String[] title = new String[]{"序号", "店名", "类型", "手机号", "位置"};
        // Creates the bluetooth directory under the path ExcelUtil returns, before the file is
        // written.
        File savePath = new File(ExcelUtil.getSDPath() + "/bluetooth");
        ExcelUtil.makeDir(savePath);

        Date dt = new Date();
        // The hyphens in HH-mm-ss keep colons out of the file name.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss");
        String dateString = dateFormat.format(dt);
        // The file goes inside the created directory, as <sd>/bluetooth/yyyy-MM-dd HH-mm-ss.xls.
        String filePath = savePath.toString()+"/" + dateString + ".xls";
        // The headers are written to the new file first, and then the rows are written to the same
        // path.
        ExcelUtil.initExcel(filePath, title);
        ExcelUtil.writeObjListToExcel(getRecordData(), filePath, this);
    }

    /**
     * Builds one row per record from the full phoneBeans list. The first cell is the 1-based
     * position, so the third record gets "3".
     */
    private ArrayList<ArrayList<String>> getRecordData() {
        ArrayList<ArrayList<String>> recordList = new ArrayList<ArrayList<String>>();
        for (int i = 0; i < phoneBeans.size(); i++) {
            ArrayList<String> beanList = new ArrayList<String>();
            beanList.add((i + 1) + "");
            beanList.add(phoneBeans.get(i).name);
            beanList.add(phoneBeans.get(i).type);
            // This holds the full ';'-separated string, its first mobile number first once the
            // mobile filter has run.
            beanList.add(phoneBeans.get(i).phone);
            beanList.add(phoneBeans.get(i).wz);
            recordList.add(beanList);
        }
        return recordList;
    }

    @Override
    public void onPhoneItemClick(int position) {
        // Position indexes the shown list; the flag is toggled in place on the shared bean.
        adapter.getPhoneBeans().get(position).isCheck = !adapter.getPhoneBeans().get(position).isCheck;
        // Only the toggled row is redrawn, and then the count line is recomputed from the adapter.
        adapter.notifyItemChanged(position);
        dataNum.setText("共采集" + adapter.getItemCount() + "条,选中" + adapter.getCheckedCount() + "条");
    }

    /**
     * Like the action buttons, this first checks end_time_cord. Otherwise it marks the clicked
     * bean isPost, saves the list and opens a full-screen popup listing each ';'-separated number
     * in phone.
     */
    @Override
    public void onItemClick(String phone, int position) {
        if ("-1".equals(PreferencesUtils.getString("end_time_cord"))) {
            promptDialog.show();
            promptDialog.setCanCancel(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    promptDialog.dismiss();
                }
            });
            promptDialog.setSubmit(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    promptDialog.dismiss();
                    ActivityTools.goNextActivity(PhoneDataActivity.this, OpenVipActivity.class);
                }
            });
            return;
        }
        // position indexes the adapter's list, but phoneBeans is the list that gets saved. The new
        // flag is included because both lists hold the same bean objects.
        adapter.getPhoneBeans().get(position).isPost = true;
        PreferencesUtils.putString("list", new Gson().toJson(phoneBeans));
        adapter.notifyItemChanged(position);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_phone, null);
        // Focusable and sized to the screen. With outside touches enabled and a background
        // drawable set, a tap outside the content closes it.
        popview = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popview.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popview.setFocusable(true);
        popview.setOutsideTouchable(true);
        popview.setClippingEnabled(false);
        popview.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popview.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        RelativeLayout relativeLayout = view.findViewById(R.id.relativeLayout);
        RecyclerView recyclerView = view.findViewById(R.id.layout_recycler);
        TextView layout_cancel = view.findViewById(R.id.layout_cancel);
        // Each number becomes one row, so a phone with no ';' gives a single row.
        PhoneAdapter phoneAdapter = new PhoneAdapter(this, phone.split(";"));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(phoneAdapter);

        // Tapping the backdrop or the cancel text closes the popup.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popview.dismiss();
            }
        });
        layout_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popview.dismiss();
            }
        });
    }

    /**
     * Reassigned on every row click. The dismiss listeners read this field when they run, so they
     * close the most recent popup.
     */
    private PopupWindow popview;
}
