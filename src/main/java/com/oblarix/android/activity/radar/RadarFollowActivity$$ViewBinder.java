/*
 * Binds the views of RadarFollowActivity's layout to its package-private fields and sends clicks
 * on three of them to onViewClicked. bind must run after the layout is set, since each id is
 * looked up in the given source and a missing or mistyped view stops it with an exception naming
 * the field; unbind sets every field set in bind back to null.
 */
package com.oblarix.android.activity.radar;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblarix.android.R;

public class RadarFollowActivity$$ViewBinder<T extends RadarFollowActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The close button, the phrase picker row and the submit text all share onViewClicked, which
    // chooses its action by view id.
    view = finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = finder.castView(view, R.id.view_close, "field 'viewClose'");
    // Debounced listeners drop taps that arrive too quickly after another, so rapid repeat taps do
    // not all reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'");
    target.viewTitle = finder.castView(view, R.id.view_title, "field 'viewTitle'");
    view = finder.findRequiredView(source, R.id.view_delete, "field 'viewDelete'");
    target.viewDelete = finder.castView(view, R.id.view_delete, "field 'viewDelete'");
    view = finder.findRequiredView(source, R.id.view_select_icon, "field 'viewSelectIcon'");
    target.viewSelectIcon = finder.castView(view, R.id.view_select_icon, "field 'viewSelectIcon'");
    view = finder.findRequiredView(source, R.id.view_select, "field 'viewSelect'");
    target.viewSelect = finder.castView(view, R.id.view_select, "field 'viewSelect'");
    view = finder.findRequiredView(source, R.id.view_share_icon, "field 'viewShareIcon'");
    target.viewShareIcon = finder.castView(view, R.id.view_share_icon, "field 'viewShareIcon'");
    view = finder.findRequiredView(source, R.id.view_shape, "field 'viewShape'");
    target.viewShape = finder.castView(view, R.id.view_shape, "field 'viewShape'");
    view = finder.findRequiredView(source, R.id.title_line, "field 'titleLine'");
    target.titleLine = finder.castView(view, R.id.title_line, "field 'titleLine'");
    // follow_click is a LinearLayout used as a button; tapping it opens the phrase picker.
    view = finder.findRequiredView(source, R.id.follow_click, "field 'followClick' and method 'onViewClicked'");
    target.followClick = finder.castView(view, R.id.follow_click, "field 'followClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // followEdit gets no listener here; its 200-character watcher is added by the activity in
    // initView.
    view = finder.findRequiredView(source, R.id.follow_edit, "field 'followEdit'");
    target.followEdit = finder.castView(view, R.id.follow_edit, "field 'followEdit'");
    // follow_submit is a TextView; onViewClicked sends the note when it is tapped.
    view = finder.findRequiredView(source, R.id.follow_submit, "field 'followSubmit' and method 'onViewClicked'");
    target.followSubmit = finder.castView(view, R.id.follow_submit, "field 'followSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.follow_num, "field 'followNum'");
    target.followNum = finder.castView(view, R.id.follow_num, "field 'followNum'");
  }

  /**
   * Nulls the twelve fields in bind order so the activity drops its view references.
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
    target.followClick = null;
    target.followEdit = null;
    target.followSubmit = null;
    target.followNum = null;
  }
}
