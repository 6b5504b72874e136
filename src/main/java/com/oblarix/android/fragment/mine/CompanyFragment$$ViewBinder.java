/*
 * Binds the list and its swipe-refresh container from the fragment's view to the fragment's fields
 * by id, raising an error that names the field when a view is missing or of the wrong class;
 * unbind nulls both.
 */
package com.oblarix.android.fragment.mine;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.oblarix.android.R;

public class CompanyFragment$$ViewBinder<T extends CompanyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.homeWorkRecycler = (LuRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.home_work_recycler, "field 'homeWorkRecycler'"), R.id.home_work_recycler, "field 'homeWorkRecycler'");
    target.homeSwipe = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.home_swipe, "field 'homeSwipe'"), R.id.home_swipe, "field 'homeSwipe'");
  }

  @Override
  public void unbind(T target) {
    target.homeWorkRecycler = null;
    target.homeSwipe = null;
  }
}
