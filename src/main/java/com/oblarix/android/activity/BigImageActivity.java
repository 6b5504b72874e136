/*
 * Shows a swipeable pager of full-screen images: onCreate takes the URL list from the launching
 * Intent, gives it to ViewPagerAdapter, then moves to the requested page.
 */
package com.oblarix.android.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.oblarix.android.R;
import com.oblarix.android.adapter.mine.ViewPagerAdapter;
import com.oblarix.android.base.BaseActivity;

import java.util.ArrayList;

/**
 * Full-screen images: the "urls" extra paged, opened at the "position" extra.
 */
public class BigImageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_image);
        // The extra is read as Serializable and cast, so the launcher must put an ArrayList of
        // strings under "urls".
        ArrayList<String> urls = (ArrayList<String>) getIntent().getSerializableExtra("urls");
        ViewPager viewPager = findViewById(R.id.big_image_pager);
        viewPager.setAdapter(new ViewPagerAdapter(this, urls));
        // This runs after setAdapter so the page exists; with no "position" extra it opens at 0,
        // the first image.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}
