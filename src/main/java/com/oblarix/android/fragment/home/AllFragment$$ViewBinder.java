/*
 * Connects AllFragment to its layout. bind stores the city label, the location row and the keyword
 * box in the fragment's fields, and sends clicks on the first two to onViewClicked. unbind clears
 * the fields.
 */
package com.oblarix.android.fragment.home;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblarix.android.R;

public class AllFragment$$ViewBinder<T extends AllFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.frag_all_map_name, "field 'fragAllMapName' and method 'onViewClicked'");
    target.fragAllMapName = (TextView) finder.castView(view, R.id.frag_all_map_name, "field 'fragAllMapName'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap opens the picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.frag_all_map_weizhi, "field 'fragAllMapWeizhi' and method 'onViewClicked'");
    target.fragAllMapWeizhi = (LinearLayout) finder.castView(view, R.id.frag_all_map_weizhi, "field 'fragAllMapWeizhi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.frag_all_keyword, "field 'fragAllKeyword'");
    target.fragAllKeyword = (EditText) finder.castView(view, R.id.frag_all_keyword, "field 'fragAllKeyword'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the click listeners set in bind stay on the views.
    target.fragAllMapName = null;
    target.fragAllMapWeizhi = null;
    target.fragAllKeyword = null;
  }
}
