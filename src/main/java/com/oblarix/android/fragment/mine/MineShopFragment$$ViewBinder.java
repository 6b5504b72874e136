/*
 * Connects a MineShopFragment to its inflated layout: bind looks up the recycler and swipe views
 * by resource id and stores them in the fragment's package-level fields, and unbind sets those
 * fields back to null so the fragment stops holding the views.
 */
package com.oblarix.android.fragment.mine;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.oblarix.android.R;

public class MineShopFragment$$ViewBinder<T extends MineShopFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is the label used in the error if the id is not in the layout.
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
