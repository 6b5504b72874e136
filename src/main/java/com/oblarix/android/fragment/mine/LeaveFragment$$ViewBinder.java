/*
 * Binds the list, its swipe-refresh container and the submit text from the fragment's view by id,
 * failing with the field's name if one is missing or mistyped. The submit view also gets a click
 * listener that calls the fragment's onViewClicked, and unbind nulls the three fields.
 */
package com.oblarix.android.fragment.mine;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.oblarix.android.R;

public class LeaveFragment$$ViewBinder<T extends LeaveFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.admin1Recycler = (LuRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.admin1_recycler, "field 'admin1Recycler'"), R.id.admin1_recycler, "field 'admin1Recycler'");
    target.admin1Swipe = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.admin1_swipe, "field 'admin1Swipe'"), R.id.admin1_swipe, "field 'admin1Swipe'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.admin1_submit, "field 'admin1Submit' and method 'onViewClicked'");
    target.admin1Submit = (TextView) finder.castView(view, R.id.admin1_submit, "field 'admin1Submit'");
    // ButterKnife's debouncing listener ignores repeat clicks that arrive before it re-enables
    // itself on the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.admin1Recycler = null;
    target.admin1Swipe = null;
    target.admin1Submit = null;
  }
}
