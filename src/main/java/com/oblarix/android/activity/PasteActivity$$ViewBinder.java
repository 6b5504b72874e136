/*
 * Finds the paste prompt's go button and its outer layout, stores them in PasteActivity's fields,
 * and routes clicks on both to onViewClicked, which tells them apart by view id. unbind clears the
 * two fields.
 */
package com.oblarix.android.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblarix.android.R;

public class PasteActivity$$ViewBinder<T extends PasteActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_go, "field 'dialogGo' and method 'onViewClicked'");
    target.dialogGo = finder.castView(view, R.id.dialog_go, "field 'dialogGo'");
    // DebouncingOnClickListener drops repeated clicks that arrive close together, so one tap
    // cannot start WebActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_layout, "field 'dialogLayout' and method 'onViewClicked'");
    target.dialogLayout = finder.castView(view, R.id.dialog_layout, "field 'dialogLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.dialogGo = null;
    target.dialogLayout = null;
  }
}
