/*
 * A pager adapter that builds one MineShopFragment per shop category tab. Each page receives that
 * category's id as the string argument "id" and uses the category title, shortened, as its tab
 * label. setData swaps in the category list and notifies the pager.
 */
package com.oblarix.android.adapter.mine;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.oblarix.android.bean.mine.MineShopTypeBean;
import com.oblarix.android.fragment.mine.MineShopFragment;

import java.util.ArrayList;
import java.util.List;

public class ShopTypeTagAdapter extends FragmentPagerAdapter {
    private List<MineShopTypeBean.DataBeanX.ClassifyBean> tabList = new ArrayList<>();

    public ShopTypeTagAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is created here. FragmentPagerAdapter calls getItem only for positions it
        // has not already created and attached.
        Fragment innerFragment;
        innerFragment = new MineShopFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", tabList.get(position).id+"");
        innerFragment.setArguments(bundle);

        return innerFragment;
    }

    @Override
    public int getCount() {

        return tabList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String name = tabList.get(position).title;
        // A null title shows as an empty tab. For example, a 20-character title becomes its first
        // 15 characters plus "...", 18 characters in all.
        if (name == null) {
            name = "";
        } else if (name.length() > 15) name = name.substring(0, 15) + "...";
        return name;
    }

    /**
     * Stores the caller's list by reference rather than copying it, then tells the pager the count
     * and titles may have changed.
     */
    public void setData(List<MineShopTypeBean.DataBeanX.ClassifyBean> tabList) {
        this.tabList = tabList;
        notifyDataSetChanged();
    }
}
