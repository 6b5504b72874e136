/*
 * Connects HomeWorkFragment to its inflated layout. bind looks up the list view and the
 * swipe-refresh view by id and casts them into the fragment's fields, and unbind nulls those same
 * two fields.
 */
package com.oblarix.android.fragment.home;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.oblarix.android.R;

public class HomeWorkFragment$$ViewBinder<T extends HomeWorkFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description in its message if the id is absent from the
    // layout.
    view = finder.findRequiredView(source, R.id.home_work_recycler, "field 'homeWorkRecycler'");
    target.homeWorkRecycler = (LuRecyclerView) finder.castView(view, R.id.home_work_recycler, "field 'homeWorkRecycler'");
    view = finder.findRequiredView(source, R.id.home_swipe, "field 'homeSwipe'");
    target.homeSwipe = (SwipeRefreshLayout) finder.castView(view, R.id.home_swipe, "field 'homeSwipe'");
  }

  @Override
  public void unbind(T target) {
    target.homeWorkRecycler = null;
    target.homeSwipe = null;
  }
}
