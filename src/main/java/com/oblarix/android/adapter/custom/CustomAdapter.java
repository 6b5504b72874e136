/*
 * Feeds a ViewPager from a fixed list of fragments and tab titles, handing every page the same cid
 * and cuid strings as arguments whenever the pager fetches it. The page count comes from tabList,
 * so fragments must hold at least as many entries as tabList.
 */
package com.oblarix.android.adapter.custom;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * description ：客户页面的fragment适配器
 */

public class CustomAdapter extends FragmentPagerAdapter {
    private List<String> tabList;
    private List<Fragment> fragments;
    private String cid = "";
    private String cuid = "";

    public CustomAdapter(FragmentManager fm, List<String> tabList, List<Fragment> fragments, String cid, String id) {
        super(fm);
        this.tabList = tabList;
        this.fragments = fragments;
        this.cid = cid;
        this.cuid = id;
    }

    @Override
    public Fragment getItem(int position) {
        //每个fragment都带上cid和cuid
        Fragment fragment = fragments.get(position);
        // A new Bundle is built on every fetch and replaces any arguments the fragment already
        // had.
        Bundle args = new Bundle();
        args.putString("cid", cid);
        args.putString("cuid",cuid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return tabList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = tabList.get(position);
        // Long titles are capped: a 20-character title becomes its first 15 characters plus "...",
        // 18 in all, while a null title becomes empty.
        if (title == null) {
            title = "";
        } else if (title.length() > 15) {
            title = title.substring(0, 15) + "...";
        }
        return title;
    }
}
