/*
 * Binds VideoClassActivity's layout views to its package-visible fields and routes clicks on the
 * close view to the activity's onViewClicked. bind looks up each id through the Finder in source,
 * casts the view to the field's type and stores it in target. unbind sets the same nine fields
 * back to null, so bind must run before the activity reads any of them.
 */
package com.oblarix.android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblarix.android.R;

public class VideoClassActivity$$ViewBinder<T extends VideoClassActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the method that need this id. The same View
    // is kept in view so the listener can be attached to it after the cast.
    view = finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = finder.castView(view, R.id.view_close, "field 'viewClose'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Views with no click handler are found, cast and assigned in one expression each. castView
    // fails if the layout's view is not of the field's declared type.
    target.viewTitle = finder.castView(finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'"), R.id.view_title, "field 'viewTitle'");
    target.viewDelete = finder.castView(finder.findRequiredView(source, R.id.view_delete, "field 'viewDelete'"), R.id.view_delete, "field 'viewDelete'");
    target.viewSelectIcon = finder.castView(finder.findRequiredView(source, R.id.view_select_icon, "field 'viewSelectIcon'"), R.id.view_select_icon, "field 'viewSelectIcon'");
    target.viewSelect = finder.castView(finder.findRequiredView(source, R.id.view_select, "field 'viewSelect'"), R.id.view_select, "field 'viewSelect'");
    target.viewShareIcon = finder.castView(finder.findRequiredView(source, R.id.view_share_icon, "field 'viewShareIcon'"), R.id.view_share_icon, "field 'viewShareIcon'");
    target.viewShape = finder.castView(finder.findRequiredView(source, R.id.view_shape, "field 'viewShape'"), R.id.view_shape, "field 'viewShape'");
    target.titleLine = finder.castView(finder.findRequiredView(source, R.id.title_line, "field 'titleLine'"), R.id.title_line, "field 'titleLine'");
    target.typeListRecycler = finder.castView(finder.findRequiredView(source, R.id.type_list_recycler, "field 'typeListRecycler'"), R.id.type_list_recycler, "field 'typeListRecycler'");
  }

  /**
   * Only the activity's references are cleared here; the listener stays attached to the close view
   * itself.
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
    target.typeListRecycler = null;
  }
}
