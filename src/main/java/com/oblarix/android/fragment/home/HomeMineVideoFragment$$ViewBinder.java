/*
 * Assigns the two text views and the recycler of a HomeMineVideoFragment from its inflated view,
 * and nulls all three on unbind. Each is found by id as a required view, so the layout must
 * contain all three ids, and is then cast to its field's type.
 */
package com.oblarix.android.fragment.home;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.oblarix.android.R;

public class HomeMineVideoFragment$$ViewBinder<T extends HomeMineVideoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mine_today, "field 'mineToday'");
    target.mineToday = finder.castView(view, R.id.mine_today, "field 'mineToday'");
    view = finder.findRequiredView(source, R.id.mine_num, "field 'mineNum'");
    target.mineNum = finder.castView(view, R.id.mine_num, "field 'mineNum'");
    view = finder.findRequiredView(source, R.id.home_mine_recycler, "field 'homeMineRecycler'");
    target.homeMineRecycler = finder.castView(view, R.id.home_mine_recycler, "field 'homeMineRecycler'");
  }

  @Override
  public void unbind(T target) {
    target.mineToday = null;
    target.mineNum = null;
    target.homeMineRecycler = null;
  }
}
