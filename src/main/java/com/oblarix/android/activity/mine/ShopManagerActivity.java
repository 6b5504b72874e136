/*
 * Shows the shop as tabs over a ViewPager, with one tab per category plus a leading "all" tab.
 * onCreate binds the views, connects the adapter to the pager and the tabs, and then requests the
 * category list. The reply arrives on handler, which puts the "all" entry first and gives the list
 * to the adapter. Clicks open the category list screen or the add screen, or close this screen.
 */
package com.oblarix.android.activity.mine;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.oblarix.android.R;
import com.oblarix.android.adapter.mine.ShopTypeTagAdapter;
import com.oblarix.android.base.BaseActivity;
import com.oblarix.android.bean.mine.MineShopTypeBean;
import com.oblarix.android.http.API;
import com.oblarix.android.http.HttpAPI;
import com.oblarix.android.utils.ActivityTools;
import com.oblarix.android.utils.PreferencesUtils;

public class ShopManagerActivity extends BaseActivity {

    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    TabLayout shopTag;
    LinearLayout shopTypeManager;
    LinearLayout shopAdd;
    ViewPager shopPager;
    /**
     * Created in initView and filled by handler, so initView must run before any reply is handled.
     */
    private ShopTypeTagAdapter typeTagAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_manager);
        // Must precede initView, which uses viewTitle, shopPager and shopTag.
        ButterKnife.bind(this);
        initView();
        initHttp();
    }

    /**
     * Same request and arg2 tag as the class list screen; only a reply with what REQUEST_SUCCESS
     * and arg2 1000 is handled.
     */
    private void initHttp() {
        Message message = handler.obtainMessage();
        message.arg2 = 1000;
        message.setTarget(handler);
        HttpAPI.getOnShopTypeList(message, "1", PreferencesUtils.getString("companyId"), PreferencesUtils.getString("uid"));
    }

    private void initView() {
        viewTitle.setText("商城管理");
        // Uses the support fragment manager, so the adapter's pages are fragments owned by this
        // activity.
        typeTagAdapter = new ShopTypeTagAdapter(getSupportFragmentManager());
        shopPager.setAdapter(typeTagAdapter);
        // TabLayout takes its tabs from the pager's adapter, so tabs appear once the adapter has
        // data.
        shopTag.setupWithViewPager(shopPager);

    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == API.REQUEST_SUCCESS && msg.arg2 == 1000) {
                MineShopTypeBean shopTypeListBean = (MineShopTypeBean) msg.obj;
                MineShopTypeBean.DataBeanX data = shopTypeListBean.data;
                // Leading "all" tab before the loaded categories
                MineShopTypeBean.DataBeanX.ClassifyBean classifyBean = new MineShopTypeBean.DataBeanX.ClassifyBean();
                classifyBean.title = "全部";
                classifyBean.id = 0;
                // Inserting at index 0 shifts the loaded categories down by one. With three loaded
                // categories, the id 0 entry is tab 0 and the others fill tabs 1 to 3. The reply's
                // list goes straight to the adapter, and no copy is kept in a field.
                data.classify.add(0, classifyBean);
                typeTagAdapter.setData(data.classify);
            }
        }
    };

    /**
     * Handles only the three ids that have listeners; any other id falls through the switch and
     * does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                finish();
                break;
            case R.id.shop_type_manager:
                // The category list is requested only in onCreate, so this screen's tabs are not
                // reloaded when the user returns from there.
                ActivityTools.goNextActivity(this, ShopClassActivity.class);
                break;
            case R.id.shop_add:
                ActivityTools.goNextActivity(this, AddShopActivity.class);
                break;
        }
    }
}
