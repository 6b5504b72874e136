/*
 * Shows a paged list of company members, lets the user tick some and sends their ids so they
 * become admins. onCreate binds views, builds the adapters and requests page 1; reaching the end
 * of the list raises page and requests the next one. Replies arrive through handler: list replies
 * fill listBeans and listAdapter side by side, and the add reply sets result 1000 and closes the
 * screen. The select-all and submit code read listBeans, so its positions must stay in step with
 * the adapter's rows, which onItemAddClick, the AdminAddCallback registered on the adapter, also
 * depends on.
 */
package com.oblarix.android.activity.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.oblarix.android.R;
import com.oblarix.android.adapter.mine.AddAdminAdapter;
import com.oblarix.android.base.BaseActivity;
import com.oblarix.android.bean.mine.AdminsListBean;
import com.oblarix.android.callback.AdminAddCallback;
import com.oblarix.android.http.API;
import com.oblarix.android.http.HttpAPI;
import com.oblarix.android.utils.PreferencesUtils;
import com.oblarix.android.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class AddAdminActivity extends BaseActivity implements AdminAddCallback {

    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    EditText addSelect;
    /**
     * Every row loaded so far across pages, in display order; index i here is row i in
     * listAdapter.
     */
    private List<AdminsListBean.DataBeanX.DataBean> listBeans = new ArrayList<>();
    TextView addAll;
    LuRecyclerView addRecycler;
    TextView addSubmit;

    /**
     * Page number sent with the next list request, starting at 1; only onLoadMore raises it.
     */
    private int page = 1;
    /**
     * Holds the row data and is wrapped by adapter, the object actually attached to addRecycler.
     */
    private AddAdminAdapter listAdapter;
    private LuRecyclerViewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_admin);
        // Binding must come before initView, which uses the bound fields, and initView before
        // initHttp, because the reply handler writes into listAdapter and adapter.
        ButterKnife.bind(this);
        initView();
        initHttp();
    }

    /**
     * Only REQUEST_SUCCESS is handled. arg2 1000 is the member-list reply for page 1, 3000 the one
     * for a later page, and arg2 2000 is the add-admins reply.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case API.REQUEST_SUCCESS:
                    switch (msg.arg2) {
                        case 1000:
                            listBeans.clear();
                            listAdapter.clear();
                            // A later page (3000) skips the clearing and is added below the rows.
                        case 3000:
                            // The list request puts an AdminsListBean in obj. Example: page 1 with
                            // 20 members clears and gives 20 rows, then page 2 with 15 members
                            // appends and gives 35.
                            AdminsListBean bean = ((AdminsListBean) msg.obj);
                            AdminsListBean.DataBeanX dataBeanX = bean.data;
                            listBeans.addAll(dataBeanX.data);
                            listAdapter.addAll(dataBeanX.data);
                            // The wrapper is notified because it is the adapter addRecycler
                            // observes.
                            adapter.notifyDataSetChanged();
                            break;
                        case 2000:
                            // Hands the launching intent back with result code 1000 to the
                            // caller's onActivityResult.
                            setResult(1000, getIntent());
                            finish();
                            break;
                    }
                    break;
            }
        }
    };

    private void initHttp() {
        Message message = handler.obtainMessage();
        // arg2 1000 (page 1) sends the reply to the list branch that replaces the rows, 3000
        // (load-more) to the one that appends them.
        message.arg2 = page == 1 ? 1000 : 3000;
        message.setTarget(handler);
        // companyId and uid come from stored preferences, and page is sent as a decimal string.
        HttpAPI.getMyCompanyMemberList(message, PreferencesUtils.getString("companyId"), "3", page + "",
                PreferencesUtils.getString("uid"));

    }

    private void initView() {
        viewTitle.setText("添加管理");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        addRecycler.setLayoutManager(linearLayoutManager);
        listAdapter = new AddAdminAdapter(this);
        listAdapter.setCallback(this);
        adapter = new LuRecyclerViewAdapter(listAdapter);
        addRecycler.setAdapter(adapter);
        addRecycler.setFooterViewColor(R.color.bg_color_13C85F, R.color.bg_color_13C85F, R.color.bg_color_trans);

        // Each load-more raises page first, so initHttp tags the request 3000 and the reply is
        // appended.
        addRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                initHttp();
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                finish();
                break;
            case R.id.add_all: //全选
                // Marks only the rows already loaded; members on pages not yet fetched are not
                // selected. One notifyItemChanged per row redraws each checkbox.
                for (int i = 0; i < listBeans.size(); i++) {
                    listBeans.get(i).isCheck = true;
                    listAdapter.notifyItemChanged(i);
                }
                break;
            case R.id.add_submit: //提交
                // Builds a comma-separated id list: checked ids 7 and 9 give "7,9,", and the
                // substring below trims the trailing comma to give "7,9".
                String temp = "";
                for (int i = 0; i < listBeans.size(); i++) {
                    if (listBeans.get(i).isCheck) {
                        temp += listBeans.get(i).user_id + ",";
                    }
                }
                // temp stays empty when no row is checked, so the user gets a toast and no request
                // is sent.
                if (TextUtils.isEmpty(temp)) {
                    ToastUtil.show("请选择将要设置为管理员的成员");
                    return;
                }
                temp = temp.substring(0, temp.length() - 1);
                //提交
                Message message = handler.obtainMessage();
                message.arg2 = 2000;
                message.setTarget(handler);
                HttpAPI.setAddAdmins(message, PreferencesUtils.getString("companyId"), temp, PreferencesUtils.getString("uid"));
                break;
        }
    }

    @Override
    public void onItemAddClick(int position) {
        // position must index listBeans the same way the adapter does, since the flag is flipped
        // here and the row then redrawn.
        listBeans.get(position).isCheck = !listBeans.get(position).isCheck;
        listAdapter.notifyItemChanged(position);
    }
}
