/*
 * Lets the user pick customers from a server-loaded list and returns the picks to the screen that
 * started it. onCreate binds views and registers this activity as the callback for the list
 * adapter, the tag adapter and both fragment classes, then builds three tabs and sends the first
 * request. Replies arrive on handler tagged 1000, which rebuilds customListBeans, flags rows whose
 * id appears in the incoming "list" extra, and merges them into selectedBeans. Tag clicks and key
 * searches change labelId or keywords and repeat the request, and row clicks toggle isCheck and
 * rebuild selectedBeans. Each change to selectedBeans is pushed to all three fragments, and submit
 * returns it under "list" with result code 1000.
 */
package com.oblarix.android.activity.custom;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.google.android.material.tabs.TabLayout;
import com.oblarix.android.R;
import com.oblarix.android.adapter.custom.CustomSelectListAdapter;
import com.oblarix.android.adapter.custom.CustomSelectPageAdapter;
import com.oblarix.android.adapter.custom.CustomTagAdapter;
import com.oblarix.android.base.BaseActivity;
import com.oblarix.android.bean.custom.LabelAddBean;
import com.oblarix.android.bean.custom.LabelListBean;
import com.oblarix.android.bean.custom.SelectCustomBean;
import com.oblarix.android.callback.CustomSelectItemClickCallback;
import com.oblarix.android.callback.CustomSelectKeyCallback;
import com.oblarix.android.callback.CustomTagItemClickCallback;
import com.oblarix.android.fragment.customer.AllCustomFragment;
import com.oblarix.android.fragment.customer.LabelCustomFragment;
import com.oblarix.android.http.API;
import com.oblarix.android.http.HttpAPI;
import com.oblarix.android.utils.PreferencesUtils;
import com.oblarix.android.view.WrapContentHeightViewPager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//选择客户
public class SelectCustomActivity extends BaseActivity implements CustomSelectItemClickCallback, CustomTagItemClickCallback, CustomSelectKeyCallback {

    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    TabLayout selectTab;
    WrapContentHeightViewPager selectPager;
    LuRecyclerView selectRecycler;
    TextView selectSubmit;

    /**
     * Fragment order here must match the title order in initData, because the pager adapter pairs
     * them by index.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private LuRecyclerViewAdapter adapter;
    private CustomSelectListAdapter customListAdapter;
    private CustomSelectPageAdapter pagerAdapter;
    private AllCustomFragment allCustomFragment;
    private AllCustomFragment starCustomFragment;
    private LabelCustomFragment labelCustomFragment;
    private int page = 1;
    private List<SelectCustomBean.DataBeanX.DataBean> customListBeans = new ArrayList<>();

    /**
     * Sent as the label filter on every request; it stays "0" until a tag is clicked.
     */
    private String labelId = "0";
    private String keywords = "";
    /**
     * The same list object is handed to each fragment's setData and, on submit, put into the
     * result intent.
     */
    private List<SelectCustomBean.DataBeanX.DataBean> selectedBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_custom);
        ButterKnife.bind(this);
        // These setters are called on the classes rather than on instances, so the registration is
        // not tied to one adapter or fragment object.
        CustomSelectListAdapter.setCallback(this);
        CustomTagAdapter.setCustomTagItemClickCallback(this);
        AllCustomFragment.setKeyCallback(this);
        LabelCustomFragment.setKeyCallback(this);
        // Runs after ButterKnife.bind because both init methods use bound views; initData must
        // also come before initHttp so the list adapter and fragments exist when the reply reaches
        // handler.
        initView();
        initData();
        initHttp();

    }

    /**
     * Builds the list request from the current page, keywords and labelId plus the stored card_id
     * and uid; handler only acts on arg2 1000, so this tag must match its case.
     */
    private void initHttp() {
        Message message = handler.obtainMessage();
        message.arg2 = 1000;
        message.setTarget(handler);
        HttpAPI.getSelectCustom(message,
                "" + page,
                keywords,
                "0",
                PreferencesUtils.getString("card_id"),
                labelId,
                PreferencesUtils.getString("uid"));
    }

    /**
     * Sets up the three tabs and the customer list; the second tab reuses AllCustomFragment as a
     * separate instance.
     */
    private void initData() {
        List<String> titles = new ArrayList<>();
        titles.add("全部客户");
        titles.add("星标客户");
        titles.add("标签客户");
        allCustomFragment = new AllCustomFragment();
        starCustomFragment = new AllCustomFragment();
        labelCustomFragment = new LabelCustomFragment();
        fragments.add(allCustomFragment);
        fragments.add(starCustomFragment);
        fragments.add(labelCustomFragment);
        pagerAdapter = new CustomSelectPageAdapter(getSupportFragmentManager(), titles, fragments);
        selectPager.setAdapter(pagerAdapter);
        selectTab.setupWithViewPager(selectPager);
        // With three pages, a limit of 3 keeps every fragment alive while switching tabs, so
        // setData calls also reach the tabs that are not on screen.
        selectPager.setOffscreenPageLimit(3);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        selectRecycler.setLayoutManager(linearLayoutManager);
        customListAdapter = new CustomSelectListAdapter(this);
        // The list adapter is wrapped in LuRecyclerViewAdapter, and row change notifications go to
        // this wrapper rather than to customListAdapter.
        adapter = new LuRecyclerViewAdapter(customListAdapter);
        selectRecycler.setAdapter(adapter);
    }

    private void initView() {
        viewTitle.setText("选择客户");
    }

    /**
     * Close finishes without setting a result. Submit reuses the launching intent, puts
     * selectedBeans under "list" as Serializable (an ArrayList is), and returns result code 1000.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                finish();
                break;
            case R.id.select_submit:
                Intent intent = getIntent();
                intent.putExtra("list", (Serializable) selectedBeans);
                setResult(1000, intent);
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        // The int is a row position in customListBeans. After the flag is toggled, selectedBeans
        // is rebuilt from scratch, so after a click it holds exactly the checked and preselected
        // rows in list order.
        customListBeans.get(position).isCheck = !customListBeans.get(position).isCheck;
        // Example: with three rows where row 0 came in preselected (isClick) and the user checks
        // row 2, selectedBeans becomes [row 0, row 2].
        adapter.notifyItemChanged(position);
        selectedBeans.clear();
        for (int i = 0; i < customListBeans.size(); i++) {
            if (customListBeans.get(i).isCheck || customListBeans.get(i).isClick) {
                selectedBeans.add(customListBeans.get(i));
            }
        }
        // Each tab gets the rebuilt selection so all three show the same picks.
        allCustomFragment.setData(selectedBeans);
        starCustomFragment.setData(selectedBeans);
        labelCustomFragment.setData(selectedBeans);
    }

    /**
     * A tag click replaces the label filter but keeps the current keywords, so both filters apply
     * to the new request.
     */
    @Override
    public void onItemClick(LabelListBean.DataBean labelListBean) {
        labelId = "" + labelListBean.id;
        initHttp();
    }

    /**
     * A search replaces the keywords but keeps labelId, so the label filter still applies.
     */
    @Override
    public void onKeySearch(String key) {
        keywords = key;
        initHttp();
    }

    /**
     * Created with the default constructor, so it runs on the looper of the thread that built the
     * activity, and reply handling happens there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only REQUEST_SUCCESS messages are processed; any other value leaves the list
            // unchanged.
            if (msg.what == API.REQUEST_SUCCESS) {
                switch (msg.arg2) {
                    case 1000:
                        // The visible list is rebuilt from each reply, while selectedBeans is not
                        // cleared, so rows picked under an earlier label or keyword stay selected.
                        customListBeans.clear();
                        SelectCustomBean.DataBeanX data = ((SelectCustomBean) msg.obj).data;
                        //获取上一级选中的对象
                        List<LabelAddBean> list = (List<LabelAddBean>) getIntent().getSerializableExtra("list");

                        // Ids are compared as text: a caller id "12" matches a row whose id
                        // becomes "12" when concatenated with an empty string.
                        for (int i = 0; i < list.size(); i++) {
                            for (int j = 0; j < data.data.size(); j++) {
                                if (list.get(i).id.equals("" + data.data.get(j).id)) {
                                    data.data.get(j).isClick = true;
                                }
                            }
                        }

                        customListBeans.addAll(data.data);
                        // The adapter receives the same list object that later clicks index into
                        // by position.
                        customListAdapter.setDataList(customListBeans);
                        // Rows flagged isClick and not yet selected are added to selectedBeans,
                        // which is then shared with all three tabs.
                        for (int i = 0; i < customListBeans.size(); i++) {
                            boolean added = false;
                            // added becomes true if any already selected entry has this row's id;
                            // the inner loop does not stop at the first match.
                            for (int j = 0; j < selectedBeans.size(); j++) added |= selectedBeans.get(j).id == customListBeans.get(i).id;
                            if (customListBeans.get(i).isClick && !added) {
                                selectedBeans.add(customListBeans.get(i));
                            }
                        }
                        // The merged selection, including picks kept from earlier replies, is
                        // pushed to all three tabs.
                        allCustomFragment.setData(selectedBeans);
                        starCustomFragment.setData(selectedBeans);
                        labelCustomFragment.setData(selectedBeans);
                        break;
                }
            }
        }
    };
}
