/*
 * Connects a RadarFragment to its layout: bind finds the TabLayout and ViewPager by resource id
 * and stores them in the fragment's fields, and unbind nulls both so the fragment does not keep
 * the destroyed views.
 */
package com.oblarix.android.fragment.radar;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.oblarix.android.R;

public class RadarFragment$$ViewBinder<T extends RadarFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this field label if the layout lacks the id.
    view = finder.findRequiredView(source, R.id.customTab, "field 'customTab'");
    target.customTab = finder.castView(view, R.id.customTab, "field 'customTab'");
    view = finder.findRequiredView(source, R.id.customPager, "field 'customPager'");
    target.customPager = finder.castView(view, R.id.customPager, "field 'customPager'");
  }

  @Override
  public void unbind(T target) {
    target.customTab = null;
    target.customPager = null;
  }
}
