/*
 * Hosts three tabbed pages. The three title strings go to RadarPagerAdapter, which is built on the
 * child fragment manager and set on the pager, and the tab strip then takes its tabs from the
 * pager.
 */
package com.oblarix.android.fragment.radar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.oblarix.android.R;
import com.oblarix.android.adapter.radar.RadarPagerAdapter;
import com.oblarix.android.base.BaseFrag;

import java.util.ArrayList;
import java.util.List;

public class RadarFragment extends BaseFrag {
    TabLayout customTab;
    ViewPager customPager;
    private RadarPagerAdapter pagerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LinearLayout.inflate(getActivity(), R.layout.frag_radar_layout, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        List<String> list = new ArrayList<>();
        list.add("最新线索");
        list.add("行为分析");
        list.add("访客分析");

        // Using the child fragment manager ties the page fragments to this fragment instead of the
        // activity.
        pagerAdapter = new RadarPagerAdapter(getChildFragmentManager(),list);
        customPager.setAdapter(pagerAdapter);
        //关联一下
        customTab.setupWithViewPager(customPager);

        pagerAdapter.setList(list);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the tab and pager fields through the binder.
        ButterKnife.unbind(this);
    }


}
