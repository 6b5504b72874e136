/*
 * Builds the customer-list pages, one per tab bean. getItem creates a new CustomListFragment
 * carrying the bean's id and msg as arguments. The page count and titles are read from the same
 * list.
 */
package com.oblarix.android.adapter.custom;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.oblarix.android.bean.custom.CustomTabBean;
import com.oblarix.android.fragment.customer.CustomListFragment;

import java.util.List;

/**
 * One CustomListFragment per tab: "name" = the tab's id (the list type), "msg" = its caption.
 */
public class CustomPagerAdapter extends FragmentPagerAdapter {
    private List<CustomTabBean> list;

    /**
     * The list is kept by reference, not copied.
     */
    public CustomPagerAdapter(FragmentManager fm, List<CustomTabBean> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when no fragment exists yet for that position,
        // so a page's arguments are fixed when it is first created.
        CustomListFragment fragment = new CustomListFragment();
        Bundle args = new Bundle();
        args.putString("name", list.get(position).id);
        args.putString("msg", list.get(position).msg);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position).title;
    }
}
