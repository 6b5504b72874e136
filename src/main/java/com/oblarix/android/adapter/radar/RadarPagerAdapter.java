/*
 * Supplies the radar tabs to a ViewPager. Index 0 is RadarTimeFragment, index 1 is
 * RadarActionFragment and any other index is RadarPersonFragment. The tab count and the titles
 * both come from names, which only setList fills, so no pages appear until setList is called.
 */
package com.oblarix.android.adapter.radar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.oblarix.android.fragment.radar.RadarActionFragment;
import com.oblarix.android.fragment.radar.RadarPersonFragment;
import com.oblarix.android.fragment.radar.RadarTimeFragment;

import java.util.ArrayList;
import java.util.List;

public class RadarPagerAdapter extends FragmentPagerAdapter {

    private List<String> urls;
    private List<String> names=new ArrayList<>();
    public RadarPagerAdapter(FragmentManager fm,List<String> list) {
        super(fm);
        this.urls=list;
    }

    public void setList(List<String> list) {
        this.names.clear();
        this.names.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int i) {
        if (i == 0) {
            return new RadarTimeFragment();
        } else if (1 == i) {
            return new RadarActionFragment();
        }
        return new RadarPersonFragment();
    }

    @Override
    public int getCount() {
        return names.size();
    }

    /**
     * A null title becomes empty, and a title longer than 15 characters is cut to its first 15
     * characters plus "...". A 20-character title therefore shows as 18 characters.
     */
    @Override
    public CharSequence getPageTitle(int i) {
        String title = names.get(i);
        if (title == null) {
            title = "";
        } else if (title.length() > 15) {
            title = title.substring(0, 15) + "...";
        }
        return title;
    }
}
