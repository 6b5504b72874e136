/*
 * Lets the user edit their article categories: a vertical list of all category groups and a
 * four-column grid of the categories they have chosen. onCreate sets up both RecyclerViews and
 * registers this activity as the delete and add callback. It then sends two requests tagged in
 * arg2: 1000 for the groups and 2000 for the chosen list. A delete sends a 3000 request with the
 * class id in arg1, and only its reply removes the entry and clears is_xuan. An add changes the
 * grid locally without a request.
 */
package com.oblarix.android.activity.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.oblarix.android.R;
import com.oblarix.android.adapter.home.ArticleClassAdapter;
import com.oblarix.android.adapter.home.ArticleClassTitleAdapter;
import com.oblarix.android.adapter.home.ArticleMyClassAdapter;
import com.oblarix.android.base.BaseActivity;
import com.oblarix.android.bean.home.ArticleClassBean;
import com.oblarix.android.bean.home.ArticleMyClassBean;
import com.oblarix.android.callback.ArticleAddClassCallback;
import com.oblarix.android.callback.ArticleMyClassCallback;
import com.oblarix.android.http.API;
import com.oblarix.android.http.HttpAPI;
import com.oblarix.android.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class ArticleClassActivity extends BaseActivity implements ArticleMyClassCallback, ArticleAddClassCallback {

    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    RecyclerView articleVideoAddClassRecycler;
    RecyclerView articleVideoClassRecycler;
    TextView articleVideoSubmit;

    private ArticleClassTitleAdapter titleAdapter;
    /**
     * Starts empty, so a 3000 reply that arrives before the 1000 reply just skips the is_xuan
     * loop.
     */
    private List<ArticleClassBean.DataBean> data = new ArrayList<>();

    private ArticleMyClassAdapter classAdapter;
    /**
     * Replaced by the 2000 reply, appended to by onItemAddClick and shrunk by the 3000 reply.
     * Entries added before the 2000 reply arrives are lost when that reply replaces the list.
     */
    private List<ArticleMyClassBean.DataBeanX.ClassifyBean.ClassifyMyBean> classify_my = new ArrayList<>();

    /**
     * Position of the item a 3000 response deletes, found by the class id that the request carried
     * in arg1, so each reply removes its own row even when several deletes are pending.
     */
    private int index = 0;

    /**
     * Dispatches replies by their arg2 tag; messages whose what is not REQUEST_SUCCESS are
     * ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == API.REQUEST_SUCCESS) {
                if (msg.arg2 == 1000) {
                    ArticleClassBean classBean = (ArticleClassBean) msg.obj;
                    data = classBean.data;
                    titleAdapter.setDataBeans(data);
                } else if (msg.arg2 == 2000) {
                    ArticleMyClassBean classBean = (ArticleMyClassBean) msg.obj;
                    classify_my = classBean.data.classify.classify_my;
                    classAdapter.setBeans(classify_my);
                } else if (msg.arg2 == 3000){
                    // Reset to -1 so a missing id can be detected. For ids [5, 8, 12] and arg1 8
                    // the loop sets index to 1. The loop does not stop at a match, so with a
                    // repeated id the last position wins.
                    index = -1;
                    for (int k = 0; k < classify_my.size(); k++) {
                        if (classify_my.get(k).id == msg.arg1) index = k;
                    }
                    // The id can be absent if a 2000 reply replaced the list in the meantime; then
                    // nothing changes.
                    if (index < 0) return;
                    // Clears the selected flag on every group item with the removed id, so the
                    // group list no longer shows it as chosen.
                    for (int i = 0; i < data.size(); i++) {
                        for (int j = 0; j < data.get(i).classX.size(); j++) {
                            if (data.get(i).classX.get(j).id == classify_my.get(index).id) {
                                data.get(i).classX.get(j).is_xuan = 0;
                            }
                        }
                    }
                    // index is an int, so this removes by position, not by object.
                    classify_my.remove(index);
                    classAdapter.setBeans(classify_my);
                    titleAdapter.setDataBeans(data);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_video_class);
        ButterKnife.bind(this);
        initView();
        initHttp();
    }

    /**
     * The two requests are independent and their replies may arrive in either order; each tag
     * updates only its own adapter.
     */
    private void initHttp() {
        Message msg = handler.obtainMessage();
        msg.arg2 = 1000;
        msg.setTarget(handler);
        HttpAPI.getArticleClass(msg, PreferencesUtils.getString("uid"),
                PreferencesUtils.getString("card_id"));
        Message msg1 = handler.obtainMessage();
        msg1.arg2 = 2000;
        msg1.setTarget(handler);
        HttpAPI.getMyAddClassList(msg1, PreferencesUtils.getString("card_id"));
    }

    /**
     * 初始化页面
     */
    private void initView() {
        //顶部按钮
        viewTitle.setText("获客文章");
        //页面信息
        LinearLayoutManager manager = new LinearLayoutManager(this);//布局
        manager.setOrientation(LinearLayoutManager.VERTICAL);//竖向
        articleVideoClassRecycler.setLayoutManager(manager);
        //获取类型title适配器
        titleAdapter = new ArticleClassTitleAdapter(this);
        articleVideoClassRecycler.setAdapter(titleAdapter);

        GridLayoutManager gridManager = new GridLayoutManager(this, 4);//布局
        gridManager.setOrientation(LinearLayoutManager.VERTICAL);//竖向
        articleVideoAddClassRecycler.setLayoutManager(gridManager);
        classAdapter = new ArticleMyClassAdapter(this);
        articleVideoAddClassRecycler.setAdapter(classAdapter);
        // Both callbacks are registered through static setters on the adapter classes, not on the
        // instance created above.
        ArticleMyClassAdapter.setCallback(this);
        ArticleClassAdapter.setClassCallback(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                finish();
                break;
            default:
        }
    }

    @Override
    public void onMyClassOnItemClickDelete(int position) {
        Message msg = handler.obtainMessage();
        msg.arg1 = classify_my.get(position).id;
        msg.arg2 = 3000;
        msg.setTarget(handler);
        // The id is sent as a string. The list changes only when the
        // response arrives.
        HttpAPI.getMyDelClass(msg, classify_my.get(position).id + "", PreferencesUtils.getString("card_id"));
    }

    @Override
    public void onItemAddClick(ArticleClassBean.DataBean.ClassBean classBean, int possition) {
        ArticleMyClassBean.DataBeanX.ClassifyBean.ClassifyMyBean myBean = new ArticleMyClassBean.DataBeanX.ClassifyBean.ClassifyMyBean();
        myBean.id = classBean.id;
        myBean.title = classBean.title;
        classify_my.add(myBean);
        classAdapter.setBeans(classify_my);
    }
}
