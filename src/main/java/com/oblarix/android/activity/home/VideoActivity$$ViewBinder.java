/*
 * Attaches a VideoActivity to its inflated layout. bind looks up every required view in the source
 * by id, casts it to the widget type of the matching field and stores it on the target. The close
 * bar and the add bar also get a debounced click listener that passes the clicked view to
 * target.onViewClicked. unbind sets all thirteen fields back to null so the activity stops
 * referring to the views, and it leaves the two listeners in place.
 */
package com.oblarix.android.activity.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblarix.android.R;

/**
 * Typed on T so the same binding also serves subclasses of VideoActivity. The fields it writes are
 * assigned directly, so they cannot be private.
 */
public class VideoActivity$$ViewBinder<T extends VideoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds the found view only for ids that need both a field and a listener, so the listener
    // goes on the same object that was cast into the field.
    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // naming the field and method goes into that error's message.
    view = (View) finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = (LinearLayout) finder.castView(view, R.id.view_close, "field 'viewClose'");
    // Because of the debouncing, a second tap arriving right after the first is dropped instead of
    // calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one expression. A view of the wrong type
    // at this id makes castView fail with the field name in its message.
    target.viewTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'"), R.id.view_title, "field 'viewTitle'");
    target.viewDelete = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.view_delete, "field 'viewDelete'"), R.id.view_delete, "field 'viewDelete'");
    target.viewSelectIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.view_select_icon, "field 'viewSelectIcon'"), R.id.view_select_icon, "field 'viewSelectIcon'");
    target.viewSelect = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.view_select, "field 'viewSelect'"), R.id.view_select, "field 'viewSelect'");
    target.viewShareIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.view_share_icon, "field 'viewShareIcon'"), R.id.view_share_icon, "field 'viewShareIcon'");
    target.viewShape = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.view_shape, "field 'viewShape'"), R.id.view_shape, "field 'viewShape'");
    target.titleLine = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_line, "field 'titleLine'"), R.id.title_line, "field 'titleLine'");
    target.videoFrame = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.video_frame, "field 'videoFrame'"), R.id.video_frame, "field 'videoFrame'");
    target.radioVideo = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.radio_video, "field 'radioVideo'"), R.id.radio_video, "field 'radioVideo'");
    target.radioMine = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.radio_mine, "field 'radioMine'"), R.id.radio_mine, "field 'radioMine'");
    target.radioGroup = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'"), R.id.radioGroup, "field 'radioGroup'");
    view = (View) finder.findRequiredView(source, R.id.video_add, "field 'videoAdd' and method 'onViewClicked'");
    target.videoAdd = (LinearLayout) finder.castView(view, R.id.video_add, "field 'videoAdd'");
    // Shares onViewClicked with the close bar, and the activity tells the two apart by the view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the references lets the views be released once the activity is gone, so none of
    // these fields may be read after unbind.
    target.viewClose = null;
    target.viewTitle = null;
    target.viewDelete = null;
    target.viewSelectIcon = null;
    target.viewSelect = null;
    target.viewShareIcon = null;
    target.viewShape = null;
    target.titleLine = null;
    target.videoFrame = null;
    target.radioVideo = null;
    target.radioMine = null;
    target.radioGroup = null;
    target.videoAdd = null;
  }
}
