/*
 * Assigns the recycler and swipe-layout fields of a HomeHkVideoFragment from its inflated view,
 * and clears them on unbind. Each field is found by id as a required view, then cast to the
 * field's declared type.
 */
package com.oblarix.android.fragment.home;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.oblarix.android.R;

public class HomeHkVideoFragment$$ViewBinder<T extends HomeHkVideoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is used only in the error raised when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.home_work_recycler, "field 'homeWorkRecycler'");
    target.homeWorkRecycler = finder.castView(view, R.id.home_work_recycler, "field 'homeWorkRecycler'");
    view = finder.findRequiredView(source, R.id.home_swipe, "field 'homeSwipe'");
    target.homeSwipe = finder.castView(view, R.id.home_swipe, "field 'homeSwipe'");
  }

  @Override
  public void unbind(T target) {
    target.homeWorkRecycler = null;
    target.homeSwipe = null;
  }
}
