/*
 * Shows the article screen: a TabLayout tied to a ViewPager whose tabs are the user's chosen
 * article categories. Each onResume sends the category request with the stored card_id. The
 * handler builds a fresh ArticlePagerAdapter, links the tabs to the pager, puts a "全部" entry with
 * id 0 at the front of the received list and gives that list to the adapter. The category button
 * opens ArticleClassActivity with request code 1000, and the close bar finishes.
 */
package com.oblarix.android.activity.home;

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
import com.oblarix.android.adapter.home.ArticlePagerAdapter;
import com.oblarix.android.base.BaseActivity;
import com.oblarix.android.bean.home.ArticleMyClassBean;
import com.oblarix.android.http.API;
import com.oblarix.android.http.HttpAPI;
import com.oblarix.android.utils.ActivityTools;
import com.oblarix.android.utils.PreferencesUtils;

import java.util.List;

public class ArticleActivity extends BaseActivity {

    /**
     * Set by ArticleActivity$$ViewBinder during ButterKnife.bind in onCreate; null before that.
     */
    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    TabLayout tabLayout;
    ImageView articleVideoClass;
    ViewPager viewPager;

    /**
     * Responses from HttpAPI arrive here. Only REQUEST_SUCCESS with arg2 1000 is handled; arg2 is
     * the tag set in onResume for the class-list request.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == API.REQUEST_SUCCESS) {
                if (msg.arg2 == 1000) {
                    // The cast assumes HttpAPI puts an ArticleMyClassBean in obj for this tag;
                    // data, classify and classify_my must all be non-null or this line throws.
                    ArticleMyClassBean classBean = (ArticleMyClassBean) msg.obj;
                    List<ArticleMyClassBean.DataBeanX.ClassifyBean.ClassifyMyBean> classify_my = classBean.data.classify.classify_my;
                    // A new adapter is made for each reply, so each resume replaces the pages
                    // rather than adding to them.
                    ArticlePagerAdapter pagerAdapter = new ArticlePagerAdapter(getSupportFragmentManager());
                    viewPager.setAdapter(pagerAdapter);
                    // 设置TabLayout和ViewPager关联
                    tabLayout.setupWithViewPager(viewPager);

                    // Inserted at index 0 so this entry is always the first tab; the list taken
                    // from the response is modified in place.
                    ArticleMyClassBean.DataBeanX.ClassifyBean.ClassifyMyBean myBean = new ArticleMyClassBean.DataBeanX.ClassifyBean.ClassifyMyBean();
                    myBean.id = 0;
                    myBean.title = "全部";
                    classify_my.add(0, myBean);
                    pagerAdapter.setTabList(classify_my);

                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the ids in it.
        setContentView(R.layout.activity_article_video);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        viewTitle.setText("获客文章");
    }
    @Override
    protected void onResume() {
        // Requesting here rather than in onCreate reloads the tabs each time the screen comes back
        // to the foreground, including after ArticleClassActivity closes.
        super.onResume();
        // 获取文章分类
        Message msg = handler.obtainMessage();
        msg.arg2 = 1000;
        msg.setTarget(handler);
        HttpAPI.getMyAddClassList(msg, PreferencesUtils.getString("card_id"));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                finish();
                break;
            case  R.id.article_video_class:
                ActivityTools.goNextActivityForResult(this, ArticleClassActivity.class,1000);
                break;
            default:
        }
    }

}
