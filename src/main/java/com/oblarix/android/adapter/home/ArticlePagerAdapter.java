package com.oblarix.android.adapter.home;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.oblarix.android.bean.home.ArticleMyClassBean;
import com.oblarix.android.fragment.home.HomeArticleFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One HomeArticleFragment page per tab. The tab id goes into the fragment arguments as a string
 * under "id".
 */
public class ArticlePagerAdapter extends FragmentPagerAdapter {


    private List<ArticleMyClassBean.DataBeanX.ClassifyBean.ClassifyMyBean> tabList = new ArrayList<>();

    public void setTabList(List<ArticleMyClassBean.DataBeanX.ClassifyBean.ClassifyMyBean> tabList) {
        this.tabList.clear();
        this.tabList.addAll(tabList);
        notifyDataSetChanged();
    }

    public ArticlePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {

        // A new fragment is built here, but FragmentPagerAdapter calls getItem only when it holds
        // no fragment for that position's item id yet.
        HomeArticleFragment fragment = new HomeArticleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id",tabList.get(position).id+"");
        fragment.setArguments(bundle);
        return fragment;
    }

    // Pages are kept in the fragment manager under this id: a tab's class id, so a page never
    // shows another class's articles when the tabs change.
    @Override
    public long getItemId(int position) {
        return tabList.get(position).id;
    }

    // A new tab list (setTabList) lays every page out again.
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return tabList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = tabList.get(position).title;

        // A null title shows as empty. Titles longer than 15 characters keep the first 15 plus
        // "...", so a 20-character title shows as 18 characters.
        if (title == null) {
            title = "";

        } else if (title.length() > 15) {

            title = title.substring(0, 15) + "...";

        }
        return title;
    }

}
