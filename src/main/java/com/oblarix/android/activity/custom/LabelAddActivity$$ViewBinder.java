/*
 * Wires the LabelAddActivity layout into the activity. bind looks up each required view in the
 * source by resource id, casts it to the field's declared type and stores it on the target, and
 * unbind clears those same fields. Only the close, submit and cancel views also get click
 * listeners. All three forward to the target's single onViewClicked, which tells them apart by
 * view id. bind must run after the layout is set, since every lookup is required.
 */
package com.oblarix.android.activity.custom;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblarix.android.R;

public class LabelAddActivity$$ViewBinder<T extends LabelAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for the three clickable views, because each needs both the field assignment
    // and a listener on the same found view.
    View view;
    // findRequiredView fails with an error carrying the quoted description when the id is absent,
    // instead of returning null, so a layout missing this view breaks at bind time.
    view = finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = finder.castView(view, R.id.view_close, "field 'viewClose'");
    // DebouncingOnClickListener drops further clicks until the next frame, so a fast double tap on
    // close reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a listener only need the field assignment, so the lookup and cast are done in
    // one statement.
    target.viewTitle = finder.castView(finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'"), R.id.view_title, "field 'viewTitle'");
    target.viewDelete = finder.castView(finder.findRequiredView(source, R.id.view_delete, "field 'viewDelete'"), R.id.view_delete, "field 'viewDelete'");
    target.viewSelectIcon = finder.castView(finder.findRequiredView(source, R.id.view_select_icon, "field 'viewSelectIcon'"), R.id.view_select_icon, "field 'viewSelectIcon'");
    target.viewSelect = finder.castView(finder.findRequiredView(source, R.id.view_select, "field 'viewSelect'"), R.id.view_select, "field 'viewSelect'");
    target.viewShareIcon = finder.castView(finder.findRequiredView(source, R.id.view_share_icon, "field 'viewShareIcon'"), R.id.view_share_icon, "field 'viewShareIcon'");
    target.viewShape = finder.castView(finder.findRequiredView(source, R.id.view_shape, "field 'viewShape'"), R.id.view_shape, "field 'viewShape'");
    target.titleLine = finder.castView(finder.findRequiredView(source, R.id.title_line, "field 'titleLine'"), R.id.title_line, "field 'titleLine'");
    target.labelAddEdit = finder.castView(finder.findRequiredView(source, R.id.label_add_edit, "field 'labelAddEdit'"), R.id.label_add_edit, "field 'labelAddEdit'");
    target.labelRecycler = finder.castView(finder.findRequiredView(source, R.id.label_recycler, "field 'labelRecycler'"), R.id.label_recycler, "field 'labelRecycler'");
    view = finder.findRequiredView(source, R.id.label_submit, "field 'labelSubmit' and method 'onViewClicked'");
    target.labelSubmit = finder.castView(view, R.id.label_submit, "field 'labelSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.label_cancel, "field 'labelCancel' and method 'onViewClicked'");
    target.labelCancel = finder.castView(view, R.id.label_cancel, "field 'labelCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling each field drops the activity's references to the views; the listeners set in bind
    // stay on the views themselves.
    target.viewClose = null;
    target.viewTitle = null;
    target.viewDelete = null;
    target.viewSelectIcon = null;
    target.viewSelect = null;
    target.viewShareIcon = null;
    target.viewShape = null;
    target.titleLine = null;
    target.labelAddEdit = null;
    target.labelRecycler = null;
    target.labelSubmit = null;
    target.labelCancel = null;
  }
}
