/*
 * Binds LabelActivity's layout views to its fields and routes clicks on the close, add and submit
 * views to one method, onViewClicked(View), which tells them apart by the clicked view's id. bind
 * must run before the activity reads any of these fields. unbind resets all eleven of them to
 * null.
 */
package com.oblarix.android.activity.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.oblarix.android.R;

public class LabelActivity$$ViewBinder<T extends LabelActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each id that also gets a listener, so each listener has to be attached
    // before view is reassigned to the next lookup.
    View view;
    view = finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = finder.castView(view, R.id.view_close, "field 'viewClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.viewTitle = finder.castView(finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'"), R.id.view_title, "field 'viewTitle'");
    target.viewDelete = finder.castView(finder.findRequiredView(source, R.id.view_delete, "field 'viewDelete'"), R.id.view_delete, "field 'viewDelete'");
    target.viewSelectIcon = finder.castView(finder.findRequiredView(source, R.id.view_select_icon, "field 'viewSelectIcon'"), R.id.view_select_icon, "field 'viewSelectIcon'");
    target.viewSelect = finder.castView(finder.findRequiredView(source, R.id.view_select, "field 'viewSelect'"), R.id.view_select, "field 'viewSelect'");
    target.viewShareIcon = finder.castView(finder.findRequiredView(source, R.id.view_share_icon, "field 'viewShareIcon'"), R.id.view_share_icon, "field 'viewShareIcon'");
    target.viewShape = finder.castView(finder.findRequiredView(source, R.id.view_shape, "field 'viewShape'"), R.id.view_shape, "field 'viewShape'");
    target.titleLine = finder.castView(finder.findRequiredView(source, R.id.title_line, "field 'titleLine'"), R.id.title_line, "field 'titleLine'");
    // The add button is both stored in labelAdd and wired to the same onViewClicked, which sends
    // it to LabelAddActivity by its id.
    view = finder.findRequiredView(source, R.id.label_add, "field 'labelAdd' and method 'onViewClicked'");
    target.labelAdd = finder.castView(view, R.id.label_add, "field 'labelAdd'");
    // Each clickable view gets its own DebouncingOnClickListener, which ignores further clicks
    // until it re-enables itself. A quick double tap on add or submit therefore triggers only one
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // labelList is cast to the field's type, LuRecyclerView, so the layout must hold that view
    // class under this id.
    target.labelList = finder.castView(finder.findRequiredView(source, R.id.label_list, "field 'labelList'"), R.id.label_list, "field 'labelList'");
    view = finder.findRequiredView(source, R.id.label_submit, "field 'labelSubmit' and method 'onViewClicked'");
    target.labelSubmit = finder.castView(view, R.id.label_submit, "field 'labelSubmit'");
    // The submit button shares the handler too; onViewClicked builds the selected label ids only
    // for this id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the activity's references are cleared; the listeners remain on the views.
   */
  @Override
  public void unbind(T target) {
    target.viewClose = null;
    target.viewTitle = null;
    target.viewDelete = null;
    target.viewSelectIcon = null;
    target.viewSelect = null;
    target.viewShareIcon = null;
    target.viewShape = null;
    target.titleLine = null;
    target.labelAdd = null;
    target.labelList = null;
    target.labelSubmit = null;
  }
}
