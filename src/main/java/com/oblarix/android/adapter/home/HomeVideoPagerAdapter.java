/*
 * Pages of a video-category pager: each HomeHkVideoClassBean gets a HomeHkVideoFragment, which
 * receives that category's id as an argument. setTabList copies the given list into the adapter's
 * own list and notifies the pager. Later changes to the caller's list therefore do not change the
 * tabs.
 */
package com.oblarix.android.adapter.home;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.oblarix.android.bean.home.HomeHkVideoClassBean;
import com.oblarix.android.fragment.home.HomeHkVideoFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeVideoPagerAdapter extends FragmentPagerAdapter {
    private List<HomeHkVideoClassBean> tabList = new ArrayList<>();

    public HomeVideoPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setTabList(List<HomeHkVideoClassBean> tabList) {
        // Clearing first makes each call replace the tabs instead of adding to them. The argument
        // must be non-null for addAll.
        this.tabList.clear();
        this.tabList.addAll(tabList);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built for each request. FragmentPagerAdapter asks for one only when no
        // fragment is already attached for that position.
        HomeHkVideoFragment fragment = new HomeHkVideoFragment();
        Bundle bundle = new Bundle();
        // Concatenating with an empty string turns the id into a string, whatever its type.
        bundle.putString("id", tabList.get(position).id + "");
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return tabList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = tabList.get(position).name;
        if (title == null) {
            title = "";
        } else if (title.length() > 15) {
            // A name longer than 15 characters is cut to its first 15 plus "..."; a null name
            // becomes an empty title.
            title = title.substring(0, 15) + "...";
        }
        return title;
    }
}
