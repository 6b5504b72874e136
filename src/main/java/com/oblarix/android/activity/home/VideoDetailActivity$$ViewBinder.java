/*
 * Attaches a VideoDetailActivity to its layout. bind finds each of the nine required views by id,
 * casts it to its field's type and assigns it. Only the close bar gets a debounced click listener.
 * unbind sets the same nine fields back to null.
 */
package com.oblarix.android.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.jzvd.JZVideoPlayerStandard;

import com.oblarix.android.R;

public class VideoDetailActivity$$ViewBinder<T extends VideoDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Found once into view so the same object is both stored in viewClose and given the listener.
    // A missing id throws with the description in its message.
    view = (View) finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = (LinearLayout) finder.castView(view, R.id.view_close, "field 'viewClose'");
    // Calls the no-argument onViewClicked, since the close bar is the only clickable view here. A
    // quick second tap is dropped by the debouncing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.viewTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'"), R.id.view_title, "field 'viewTitle'");
    target.viewDelete = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.view_delete, "field 'viewDelete'"), R.id.view_delete, "field 'viewDelete'");
    target.viewSelectIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.view_select_icon, "field 'viewSelectIcon'"), R.id.view_select_icon, "field 'viewSelectIcon'");
    target.viewSelect = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.view_select, "field 'viewSelect'"), R.id.view_select, "field 'viewSelect'");
    target.viewShareIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.view_share_icon, "field 'viewShareIcon'"), R.id.view_share_icon, "field 'viewShareIcon'");
    target.viewShape = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.view_shape, "field 'viewShape'"), R.id.view_shape, "field 'viewShape'");
    target.titleLine = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_line, "field 'titleLine'"), R.id.title_line, "field 'titleLine'");
    // The player widget is bound like any other view. A view of another type at this id makes
    // castView fail with the field name in its message.
    target.detailPlay = (JZVideoPlayerStandard) finder.castView((View) finder.findRequiredView(source, R.id.detail_play, "field 'detailPlay'"), R.id.detail_play, "field 'detailPlay'");
  }

  @Override
  public void unbind(T target) {
    // Releases the view references, and the listener set on the close bar is left in place.
    target.viewClose = null;
    target.viewTitle = null;
    target.viewDelete = null;
    target.viewSelectIcon = null;
    target.viewSelect = null;
    target.viewShareIcon = null;
    target.viewShape = null;
    target.titleLine = null;
    target.detailPlay = null;
  }
}
