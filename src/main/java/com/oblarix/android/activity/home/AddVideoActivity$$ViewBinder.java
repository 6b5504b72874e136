/*
 * Binds the add-video screen's views to fourteen fields of the activity and routes four of them to
 * one click handler. bind finds each id in source with the Finder, casts the view to the field's
 * type and assigns it to target. The close, type, add and status views also get a debouncing
 * listener that forwards the click to onViewClicked. unbind clears the same fourteen fields, so
 * bind has to run before the fields are used and unbind after the views go away.
 */
package com.oblarix.android.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblarix.android.R;

public class AddVideoActivity$$ViewBinder<T extends AddVideoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The description mentions both the field and 'onViewClicked', so the error raised for a
    // missing id says what depends on it.
    view = (View) finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = (LinearLayout) finder.castView(view, R.id.view_close, "field 'viewClose'");
    // Clicks go through DebouncingOnClickListener, which ignores repeat taps that arrive before
    // the current click has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found, cast and assigned in one expression; a wrong view
    // type fails in castView.
    target.viewTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'"), R.id.view_title, "field 'viewTitle'");
    target.viewDelete = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.view_delete, "field 'viewDelete'"), R.id.view_delete, "field 'viewDelete'");
    target.viewSelectIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.view_select_icon, "field 'viewSelectIcon'"), R.id.view_select_icon, "field 'viewSelectIcon'");
    target.viewSelect = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.view_select, "field 'viewSelect'"), R.id.view_select, "field 'viewSelect'");
    target.viewShareIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.view_share_icon, "field 'viewShareIcon'"), R.id.view_share_icon, "field 'viewShareIcon'");
    target.viewShape = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.view_shape, "field 'viewShape'"), R.id.view_shape, "field 'viewShape'");
    target.titleLine = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_line, "field 'titleLine'"), R.id.title_line, "field 'titleLine'");
    // The category view is both a field and a click source, so its looked-up view is kept in view
    // long enough to attach the listener.
    view = (View) finder.findRequiredView(source, R.id.add_video_type, "field 'addVideoType' and method 'onViewClicked'");
    target.addVideoType = (TextView) finder.castView(view, R.id.add_video_type, "field 'addVideoType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.addVideoLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.add_video_layout, "field 'addVideoLayout'"), R.id.add_video_layout, "field 'addVideoLayout'");
    // The add button shares onViewClicked with the others; the handler tells them apart with a
    // switch on the view id.
    view = (View) finder.findRequiredView(source, R.id.add_video_add, "field 'addVideoAdd' and method 'onViewClicked'");
    target.addVideoAdd = (TextView) finder.castView(view, R.id.add_video_add, "field 'addVideoAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.addVideoImg = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.add_video_img, "field 'addVideoImg'"), R.id.add_video_img, "field 'addVideoImg'");
    // addVideoStatus is a LinearLayout, not a TextView, so the whole row responds to taps.
    view = (View) finder.findRequiredView(source, R.id.add_video_status, "field 'addVideoStatus' and method 'onViewClicked'");
    target.addVideoStatus = (LinearLayout) finder.castView(view, R.id.add_video_status, "field 'addVideoStatus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // addVideoEdit is bound last and has no listener; the activity only reads its text when add is
    // tapped.
    target.addVideoEdit = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.add_video_edit, "field 'addVideoEdit'"), R.id.add_video_edit, "field 'addVideoEdit'");
  }

  @Override
  public void unbind(T target) {
    // These nulls match bind field for field; a field added to bind also needs clearing here.
    target.viewClose = null;
    target.viewTitle = null;
    target.viewDelete = null;
    target.viewSelectIcon = null;
    target.viewSelect = null;
    target.viewShareIcon = null;
    target.viewShape = null;
    target.titleLine = null;
    target.addVideoType = null;
    target.addVideoLayout = null;
    target.addVideoAdd = null;
    target.addVideoImg = null;
    target.addVideoStatus = null;
    target.addVideoEdit = null;
  }
}
