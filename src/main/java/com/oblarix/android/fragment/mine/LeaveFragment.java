/*
 * Lists a company's members page by page and lets the user send a check request for chosen
 * members. initHttp requests a page with arg2 1000 for the first page or 3000 for later ones, and
 * the handler replaces or appends rows to match. Ticking rows toggles isCheck. The submit button
 * or a row click gathers user ids into ids and opens a confirmation dialog, whose two buttons send
 * a check request tagged 2000. A 2000 reply clears ids and reloads from page 1, so page, members
 * and ids are state shared by the list, the dialog and the handler.
 */
package com.oblarix.android.fragment.mine;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.oblarix.android.R;
import com.oblarix.android.adapter.mine.Member1Adapter;
import com.oblarix.android.base.BaseEntity;
import com.oblarix.android.base.BaseFrag;
import com.oblarix.android.bean.mine.AdminsListBean;
import com.oblarix.android.callback.LeaveItemClickCallback;
import com.oblarix.android.http.API;
import com.oblarix.android.http.HttpAPI;
import com.oblarix.android.utils.PreferencesUtils;
import com.oblarix.android.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class LeaveFragment extends BaseFrag implements LeaveItemClickCallback {
    LuRecyclerView admin1Recycler;
    SwipeRefreshLayout admin1Swipe;
    TextView admin1Submit;

    private Member1Adapter listAdapter;
    private LuRecyclerViewAdapter adapter;

    private int page = 1;
    /**
     * Mirrors listAdapter's rows in the same order, so the adapter positions passed to the
     * callbacks index straight into it.
     */
    private List<AdminsListBean.DataBeanX.DataBean> members = new ArrayList<>();
    /**
     * Comma-separated user ids for the next check request; set by onViewClicked or onItemClick and
     * emptied after each 2000 reply.
     */
    private String ids = "";

    /**
     * Created with the fragment on the main thread, it receives replies from initHttp (1000, 3000)
     * and from the dialog's check requests (2000). A null getView() means the view is gone and the
     * bound fields are null.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (getView() == null) return;
            switch (msg.what) {
                case API.REQUEST_SUCCESS:
                    switch (msg.arg2) {
                        case 1000:
                            members.clear();
                            listAdapter.clear();
                            // A later page (3000) skips the clearing and is added below the rows.
                        case 3000:
                            AdminsListBean.DataBeanX data = ((AdminsListBean) msg.obj).data;
                            members.addAll(data.data);
                            listAdapter.addAll(data.data);
                            adapter.notifyDataSetChanged();
                            admin1Swipe.setRefreshing(false);
                            break;
                        // A check request has finished, so the selection is dropped and the first
                        // page is fetched again; its 1000 reply then replaces every row.
                        case 2000:
                            ids = "";
                            page = 1;
                            initHttp();
                            break;
                    }
                    break;
                case API.REQUEST_FAIL:
                    // A server's refusal carries a BaseEntity, a failed request its error text.
                    ToastUtil.show(msg.obj instanceof BaseEntity ? ((BaseEntity) msg.obj).msg : "请求失败");
                    break;
            }
        }
    };
    private AlertDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LinearLayout.inflate(getActivity(), R.layout.layout_mamber_type1, null);
        ButterKnife.bind(this, view);
        initView();
        // a new view lists from the first page again
        page = 1;
        initHttp();
        return view;
    }


    private void initDialog(String s) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.custom_dialog);

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.mamber_dialog_check, null);
        builder.setView(view);
        TextView dialogCancel = view.findViewById(R.id.dialog_cancel);
        TextView dialogSubmit = view.findViewById(R.id.dialog_submit);
        TextView dialogMsg = view.findViewById(R.id.dialog_msg);

        dialog = builder.create();
        dialog.show();
        // The width is set after show, from the default display, so the dialog spans the screen
        // width.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = display.getWidth();    //宽度设置为屏幕的
        dialog.getWindow().setAttributes(p);
        // The names appear run together, as the caller gathered them.
        dialogMsg.setText("请确认是否要将" + s + "审核为团队成员");
        // Cancel and submit both send setMemberCheck for the current ids, with "2" and "1"
        // respectively, and tag the reply 2000 so the list reloads afterwards.
        dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message message = handler.obtainMessage();
                message.arg2 = 2000;
                message.setTarget(handler);
                HttpAPI.setMemberCheck(message, PreferencesUtils.getString("companyId"),
                        ids, "2", PreferencesUtils.getString("uid"));
                dialog.dismiss();
            }
        });
        dialogSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message message = handler.obtainMessage();
                message.arg2 = 2000;
                message.setTarget(handler);
                HttpAPI.setMemberCheck(message, PreferencesUtils.getString("companyId"), ids, "1", PreferencesUtils.getString("uid"));
                dialog.dismiss();
            }
        });
    }


    private void initHttp() {
        Message message = handler.obtainMessage();
        // page 1 replaces the rows (1000), a later page is added below them (3000)
        message.arg2 = page == 1 ? 1000 : 3000;
        message.setTarget(handler);
        // Makes the same member-list call that CompanyFragment makes, but passes "0" where that
        // one passes "2"; companyId and uid come from stored preferences.
        HttpAPI.getMyCompanyMemberList(message,
                PreferencesUtils.getString("companyId"),
                "0",
                "" + page, PreferencesUtils.getString("uid"));
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        admin1Recycler.setLayoutManager(manager);
        listAdapter = new Member1Adapter(getActivity());
        // The fragment receives row taps and check toggles through onItemClick and
        // onItemCheckClick.
        listAdapter.setCallback(this);
        adapter = new LuRecyclerViewAdapter(listAdapter);
        admin1Recycler.setAdapter(adapter);
        admin1Swipe.setColorSchemeColors(getResources().getColor(R.color.bg_color_13C85F));
        admin1Swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                initHttp();
            }
        });
        admin1Recycler.setFooterViewColor(R.color.bg_color_13C85F, R.color.bg_color_13C85F, R.color.bg_color_trans);
        admin1Recycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: with page at 1, a load-more sets it to 2 and initHttp tags the request
                // 3000, so the reply is appended.
                page++;
                initHttp();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void onViewClicked() {
        // Rebuilds ids from scratch on every press, so an earlier selection or a single-row id
        // does not linger.
        ids = "";
        String names = "";
        for (int i = 0; i < members.size(); i++) {
            if (members.get(i).isCheck) {
                // Example: checked rows with user_id 5 and 9 give "5,9," here and "5,9" after
                // trimming, while names holds the two names run together.
                ids += "" + members.get(i).user_id + ",";
                names += members.get(i).name;
            }
        }
        // drop the trailing separator
        if (ids.length() > 0) {
            ids = ids.substring(0, ids.length() - 1);
        }
        // With nothing checked, names stays empty, so a prompt is shown and no dialog opens.
        if(TextUtils.isEmpty(names)){
            ToastUtil.show("请选择审核人员");
            return;
        }
        initDialog(names);
    }

    @Override
    public void onItemClick(int position) {
        // The tapped row's id replaces ids, and the dialog opens only if that row is checked.
        ids = ""+members.get(position).user_id;
        if(members.get(position).isCheck){
            initDialog(members.get(position).name);
        }else{
            ToastUtil.show("请选择审核人员");
        }
    }

    @Override
    public void onItemCheckClick(int position) {
        // Flips only the in-memory flag and redraws that one row; nothing is sent until a dialog
        // button is pressed.
        members.get(position).isCheck = !members.get(position).isCheck;
        listAdapter.notifyItemChanged(position);
    }
}
