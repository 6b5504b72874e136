/*
 * Looks up the tab strip and the pager in an inflated fragment view by resource id and stores them
 * in the fragment's fields, failing with the field's name if either view is missing or of the
 * wrong type.
 */
package com.oblarix.android.fragment.home;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.oblarix.android.R;

public class VideoFragment$$ViewBinder<T extends VideoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tabLayout = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'");
    target.viewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    // Unbinding drops both references so the fragment holds no destroyed views.
    target.tabLayout = null;
    target.viewPager = null;
  }
}
