/*
 * Shows the shop's category list in a vertical RecyclerView with a close control. onCreate sets
 * the layout, binds the views, attaches the adapter to an empty list, and then requests the
 * categories. The reply comes back on handler, which appends an "add" entry and hands the filled
 * list to the adapter. The classify list is shared between initView and handler, and the adapter
 * receives that same list object both times.
 */
package com.oblarix.android.activity.mine;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.oblarix.android.R;
import com.oblarix.android.adapter.mine.MyShopClassAdapter;
import com.oblarix.android.base.BaseActivity;
import com.oblarix.android.bean.mine.MineShopTypeBean;
import com.oblarix.android.http.API;
import com.oblarix.android.http.HttpAPI;
import com.oblarix.android.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopClassActivity extends BaseActivity {

    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    RecyclerView typeListRecycler;

    /**
     * Backs the adapter. It starts empty so the adapter can be attached before any reply arrives.
     */
    private List<MineShopTypeBean.DataBeanX.ClassifyBean> classify = new ArrayList<>();
    private MyShopClassAdapter classAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type_list);
        // Must come before initView, which uses viewTitle and typeListRecycler; they stay null
        // until binding.
        ButterKnife.bind(this);
        initView();
        // Runs after initView so that classAdapter already exists when handler processes the
        // reply.
        initHttp();
    }

    private void initHttp() {
        // arg2 1000 tags this request; the handler only acts on a reply whose what is
        // REQUEST_SUCCESS and whose arg2 is this tag.
        Message message = handler.obtainMessage();
        message.arg2 = 1000;
        message.setTarget(handler);
        // Sends the literal "1" together with the company id and user id stored in preferences;
        // handler was set as the target of message.
        HttpAPI.getOnShopTypeList(message, "1", PreferencesUtils.getString("companyId"), PreferencesUtils.getString("uid"));
    }

    private void initView() {
        viewTitle.setText("编辑分类");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        typeListRecycler.setLayoutManager(layoutManager);
        classAdapter = new MyShopClassAdapter(this);
        typeListRecycler.setAdapter(classAdapter);
        // Passes the still-empty list; handler later fills this same list and passes it again.
        classAdapter.setListData(classify);

    }

    /**
     * Built with no Looper argument, so it uses the looper of the thread that constructs the
     * activity.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == API.REQUEST_SUCCESS && msg.arg2 == 1000) {
                MineShopTypeBean shopTypeListBean = (MineShopTypeBean) msg.obj;
                MineShopTypeBean.DataBeanX data = shopTypeListBean.data;
                // Trailing "add" entry after the loaded categories
                MineShopTypeBean.DataBeanX.ClassifyBean classifyBean = new MineShopTypeBean.DataBeanX.ClassifyBean();
                classifyBean.title = "新增";
                classifyBean.id = 0;
                // The "add" entry is appended to the reply's list before the copy, so it ends up
                // last. For three loaded categories, classify holds four items, with the id 0
                // entry at index 3. Because addAll appends, a second successful reply would add
                // its entries after the earlier ones.
                data.classify.add(classifyBean);
                classify.addAll(data.classify);
                classAdapter.setListData(classify);
            }
        }
    };

    /**
     * Bound to view_close; it closes the screen.
     */
    public void onViewClicked() {
        finish();
    }
}
