/*
 * Binds the tab bar, the pager and three clickable layouts of CustomFragment by resource id.
 * Clicks on all three layouts go to the fragment's single onViewClicked, which tells them apart by
 * view id. Each listener is a debouncing listener, so taps that follow too quickly are ignored.
 */
package com.oblarix.android.fragment.customer;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.material.tabs.TabLayout;
import com.oblarix.android.R;

public class CustomFragment$$ViewBinder<T extends CustomFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.customTab, "field 'customTab'");
    target.customTab = finder.<TabLayout>castView(view, R.id.customTab, "field 'customTab'");
    view = finder.findRequiredView(source, R.id.customPager, "field 'customPager'");
    target.customPager = finder.<ViewPager>castView(view, R.id.customPager, "field 'customPager'");
    view = finder.findRequiredView(source, R.id.custom_ai_layout, "field 'customAiLayout' and method 'onViewClicked'");
    target.customAiLayout = finder.<LinearLayout>castView(view, R.id.custom_ai_layout, "field 'customAiLayout'");
    // The clicked view is passed on unchanged, so its id selects the branch in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.custom_bq_layout, "field 'customBqLayout' and method 'onViewClicked'");
    target.customBqLayout = finder.<LinearLayout>castView(view, R.id.custom_bq_layout, "field 'customBqLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.custom_xb_layout, "field 'customXbLayout' and method 'onViewClicked'");
    target.customXbLayout = finder.<LinearLayout>castView(view, R.id.custom_xb_layout, "field 'customXbLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay attached to the
    // views.
    target.customTab = null;
    target.customPager = null;
    target.customAiLayout = null;
    target.customBqLayout = null;
    target.customXbLayout = null;
  }
}
