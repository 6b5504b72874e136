/*
 * Binds the title, count, list, swipe-refresh container and open layout of CustomListFragment by
 * resource id. Every lookup uses findRequiredView, so bind fails through the finder if any of
 * these ids is missing from the inflated layout. Clicks on the open layout go to the fragment's
 * no-argument onViewClicked, and unbind clears all five fields.
 */
package com.oblarix.android.fragment.customer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.oblarix.android.R;

public class CustomListFragment$$ViewBinder<T extends CustomListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_custom_title, "field 'layoutCustomTitle'");
    target.layoutCustomTitle = finder.<TextView>castView(view, R.id.layout_custom_title, "field 'layoutCustomTitle'");
    view = finder.findRequiredView(source, R.id.layout_custom_num, "field 'layoutCustomNum'");
    target.layoutCustomNum = finder.<TextView>castView(view, R.id.layout_custom_num, "field 'layoutCustomNum'");
    view = finder.findRequiredView(source, R.id.layout_custom_recycler, "field 'layoutCustomRecycler'");
    // Cast to the library's list type, because the fragment relies on its load-more listener,
    // footer colours and refreshComplete.
    target.layoutCustomRecycler = finder.<LuRecyclerView>castView(view, R.id.layout_custom_recycler, "field 'layoutCustomRecycler'");
    view = finder.findRequiredView(source, R.id.layout_custom_swipe, "field 'layoutCustomSwipe'");
    target.layoutCustomSwipe = finder.<SwipeRefreshLayout>castView(view, R.id.layout_custom_swipe, "field 'layoutCustomSwipe'");
    view = finder.findRequiredView(source, R.id.layout_custom_open, "field 'layoutCustomOpen' and method 'onViewClicked'");
    target.layoutCustomOpen = finder.<LinearLayout>castView(view, R.id.layout_custom_open, "field 'layoutCustomOpen'");
    // Debounced like the others; the clicked view is not passed on, because the target method
    // takes no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.layoutCustomTitle = null;
    target.layoutCustomNum = null;
    target.layoutCustomRecycler = null;
    target.layoutCustomSwipe = null;
    target.layoutCustomOpen = null;
  }
}
