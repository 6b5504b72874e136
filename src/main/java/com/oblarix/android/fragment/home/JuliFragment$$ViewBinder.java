/*
 * Binds JuliFragment's filter views by id. The city name text, the current-position row and the
 * distance text each get a field and a debounced click listener that forwards to onViewClicked.
 * The keyword EditText only gets a field. unbind clears all four fields.
 */
package com.oblarix.android.fragment.home;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblarix.android.R;

public class JuliFragment$$ViewBinder<T extends JuliFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so a missing id reports everything that
    // needed it.
    view = finder.findRequiredView(source, R.id.frag_all_map_name, "field 'fragAllMapName' and method 'onViewClicked'");
    target.fragAllMapName = (TextView) finder.castView(view, R.id.frag_all_map_name, "field 'fragAllMapName'");
    // DebouncingOnClickListener ignores a repeat click that comes immediately after the previous
    // one, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.frag_all_map_weizhi, "field 'fragAllMapWeizhi' and method 'onViewClicked'");
    target.fragAllMapWeizhi = (LinearLayout) finder.castView(view, R.id.frag_all_map_weizhi, "field 'fragAllMapWeizhi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.frag_hy_map_hy, "field 'fragHyMapHy' and method 'onViewClicked'");
    target.fragHyMapHy = (TextView) finder.castView(view, R.id.frag_hy_map_hy, "field 'fragHyMapHy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // No listener is attached here; JuliFragment watches this field's text itself.
    view = finder.findRequiredView(source, R.id.frag_all_keyword, "field 'fragAllKeyword'");
    target.fragAllKeyword = (EditText) finder.castView(view, R.id.frag_all_keyword, "field 'fragAllKeyword'");
  }

  @Override
  public void unbind(T target) {
    target.fragAllMapName = null;
    target.fragAllMapWeizhi = null;
    target.fragHyMapHy = null;
    target.fragAllKeyword = null;
  }
}
