/*
 * Finds WebActivity's nine views in the source by resource id and stores each one in the
 * activity's package-private field of the same name. It also routes clicks on view_close and
 * view_shape to onViewClicked through debounced listeners. unbind clears the same fields, so the
 * field list in bind and unbind must stay the same.
 */
package com.oblarix.android.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblarix.android.R;

public class WebActivity$$ViewBinder<T extends com.oblarix.android.activity.WebActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports a missing id using the description text, so the text names both the
    // field and the click method bound to this view.
    view = finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = finder.castView(view, R.id.view_close, "field 'viewClose'");
    // The debouncing listener ignores repeat taps that arrive in quick succession, so one close
    // tap cannot trigger onBackPressed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views below only need field binding; they have no click handler.
    target.viewTitle = finder.castView(finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'"), R.id.view_title, "field 'viewTitle'");
    target.titleLine = finder.castView(finder.findRequiredView(source, R.id.title_line, "field 'titleLine'"), R.id.title_line, "field 'titleLine'");
    target.viewDelete = finder.castView(finder.findRequiredView(source, R.id.view_delete, "field 'viewDelete'"), R.id.view_delete, "field 'viewDelete'");
    target.viewSelectIcon = finder.castView(finder.findRequiredView(source, R.id.view_select_icon, "field 'viewSelectIcon'"), R.id.view_select_icon, "field 'viewSelectIcon'");
    target.viewSelect = finder.castView(finder.findRequiredView(source, R.id.view_select, "field 'viewSelect'"), R.id.view_select, "field 'viewSelect'");
    target.viewShareIcon = finder.castView(finder.findRequiredView(source, R.id.view_share_icon, "field 'viewShareIcon'"), R.id.view_share_icon, "field 'viewShareIcon'");
    // view_shape shares the click method with view_close, but onViewClicked only acts on the
    // view_close id.
    view = finder.findRequiredView(source, R.id.view_shape, "field 'viewShape' and method 'onViewClicked'");
    target.viewShape = finder.castView(view, R.id.view_shape, "field 'viewShape'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.framelayoutMain = finder.castView(finder.findRequiredView(source, R.id.framelayout_main, "field 'framelayoutMain'"), R.id.framelayout_main, "field 'framelayoutMain'");
  }

  @Override
  public void unbind(T target) {
    // Each field set in bind is cleared here, so the activity no longer holds view references once
    // it is unbound.
    target.viewClose = null;
    target.viewTitle = null;
    target.titleLine = null;
    target.viewDelete = null;
    target.viewSelectIcon = null;
    target.viewSelect = null;
    target.viewShareIcon = null;
    target.viewShape = null;
    target.framelayoutMain = null;
  }
}
