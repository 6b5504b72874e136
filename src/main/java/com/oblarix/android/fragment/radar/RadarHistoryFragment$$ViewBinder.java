/*
 * Connects RadarHistoryFragment's two view fields to an inflated layout and disconnects them. bind
 * finds each required view by resource id, casts it to the field's type and stores it, and unbind
 * sets both fields back to null.
 */
package com.oblarix.android.fragment.radar;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.oblarix.android.R;

public class RadarHistoryFragment$$ViewBinder<T extends RadarHistoryFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted strings name the field, so ButterKnife can say which field failed when a required
   * view is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.frag_custom_recycler, "field 'fragCustomRecycler'");
    target.fragCustomRecycler = finder.castView(view, R.id.frag_custom_recycler, "field 'fragCustomRecycler'");
    view = finder.findRequiredView(source, R.id.frag_custom_swipe, "field 'fragCustomSwipe'");
    target.fragCustomSwipe = finder.castView(view, R.id.frag_custom_swipe, "field 'fragCustomSwipe'");
  }

  /**
   * Reached through ButterKnife.unbind in the fragment's onDestroyView, after which both fields
   * are null until the next bind.
   */
  @Override public void unbind(T target) {
    target.fragCustomRecycler = null;
    target.fragCustomSwipe = null;
  }
}
