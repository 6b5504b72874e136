/*
 * Connects the article fragment's two view fields to its layout. bind looks up each required view
 * by id in the source and casts it into the target's field. unbind sets both fields back to null,
 * so code that runs after unbind must not touch them.
 */
package com.oblarix.android.fragment.home;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.oblarix.android.R;

public class HomeArticleFragment$$ViewBinder<T extends HomeArticleFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
