/*
 * Binds two required TextViews and one LinearLayout of the target, and sends clicks on each to the
 * target's onViewClicked, which tells them apart by view id.
 */
package com.oblarix.android.fragment.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblarix.android.R;

public class HangyFragment$$ViewBinder<T extends HangyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.frag_hy_map_name, "field 'fragHyMapName' and method 'onViewClicked'");
    target.fragHyMapName = finder.<TextView>castView(view, R.id.frag_hy_map_name, "field 'fragHyMapName'");
    // Clicks go through a debouncing listener, so a fast repeat of a click is dropped instead of
    // reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.frag_hy_map_weizhi, "field 'fragHyMapWeizhi' and method 'onViewClicked'");
    target.fragHyMapWeizhi = finder.<LinearLayout>castView(view, R.id.frag_hy_map_weizhi, "field 'fragHyMapWeizhi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.frag_hy_map_hy, "field 'fragHyMapHy' and method 'onViewClicked'");
    target.fragHyMapHy = finder.<TextView>castView(view, R.id.frag_hy_map_hy, "field 'fragHyMapHy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners stay set on the views.
   */
  @Override
  public void unbind(T target) {
    target.fragHyMapName = null;
    target.fragHyMapWeizhi = null;
    target.fragHyMapHy = null;
  }
}
