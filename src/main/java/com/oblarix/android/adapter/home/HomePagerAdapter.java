/*
 * Supplies tab pages to a ViewPager from a fragment list the caller provides, with titles from a
 * parallel string list. Each fragment that getItem returns receives the cid and cuid from the most
 * recent setData call.
 */
package com.oblarix.android.adapter.home;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class HomePagerAdapter extends FragmentPagerAdapter {
    private List<String> tabList;
    private List<Fragment> fragments;
    /**
     * Both start as empty strings, so the pages get non-null arguments even if setData never runs.
     */
    private String cid = "", cuid = "";

    public HomePagerAdapter(FragmentManager fm, List<String> tabList, List<Fragment> fragments) {
        super(fm);
        this.tabList = tabList;
        this.fragments = fragments;
    }

    public void setData(String cid, String cuid) {
        this.cid = cid;
        this.cuid = cuid;
    }

    /**
     * The caller's own fragment instances are returned rather than new ones, and their arguments
     * are replaced. setData must run before the pager asks for a page if that page is to carry
     * those ids.
     */
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = fragments.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("cid", cid);
        bundle.putString("cuid", cuid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return tabList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = tabList.get(position);
        if (title == null) {
            title = "";
        } else if (title.length() > 15) {
            title = title.substring(0, 15) + "...";
        }
        return title;
    }
}
