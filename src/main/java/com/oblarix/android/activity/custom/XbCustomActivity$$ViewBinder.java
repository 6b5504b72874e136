/*
 * Connects the starred-customer screen's layout views to the activity's fields and sends the close
 * button's clicks to the activity. bind looks up each required view in the source by id, casts it
 * to its field's type and assigns it. Only the close button gets a listener, a
 * DebouncingOnClickListener that calls the no-argument onViewClicked. unbind sets the same twelve
 * fields back to null, so the activity can use them only between bind and unbind.
 */
package com.oblarix.android.activity.custom;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblarix.android.R;

public class XbCustomActivity$$ViewBinder<T extends XbCustomActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The found view is kept in a local so one instance gets both the field and the listener; the
    // description text names the field and method in the error raised when the id is absent.
    view = finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = finder.castView(view, R.id.view_close, "field 'viewClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the target method takes no argument and only closes
        // the screen.
        target.onViewClicked();
      }
    });
    target.viewTitle = finder.castView(finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'"), R.id.view_title, "field 'viewTitle'");
    target.viewDelete = finder.castView(finder.findRequiredView(source, R.id.view_delete, "field 'viewDelete'"), R.id.view_delete, "field 'viewDelete'");
    target.viewSelectIcon = finder.castView(finder.findRequiredView(source, R.id.view_select_icon, "field 'viewSelectIcon'"), R.id.view_select_icon, "field 'viewSelectIcon'");
    target.viewSelect = finder.castView(finder.findRequiredView(source, R.id.view_select, "field 'viewSelect'"), R.id.view_select, "field 'viewSelect'");
    target.viewShareIcon = finder.castView(finder.findRequiredView(source, R.id.view_share_icon, "field 'viewShareIcon'"), R.id.view_share_icon, "field 'viewShareIcon'");
    target.viewShape = finder.castView(finder.findRequiredView(source, R.id.view_shape, "field 'viewShape'"), R.id.view_shape, "field 'viewShape'");
    target.titleLine = finder.castView(finder.findRequiredView(source, R.id.title_line, "field 'titleLine'"), R.id.title_line, "field 'titleLine'");
    // addSelect is the search box whose text later requests send as the keyword, so its id must
    // resolve to an editable text view.
    target.addSelect = finder.castView(finder.findRequiredView(source, R.id.add_select, "field 'addSelect'"), R.id.add_select, "field 'addSelect'");
    target.xbLayoutRecycler = finder.castView(finder.findRequiredView(source, R.id.xb_layout_recycler, "field 'xbLayoutRecycler'"), R.id.xb_layout_recycler, "field 'xbLayoutRecycler'");
    target.xbLayoutSwipe = finder.castView(finder.findRequiredView(source, R.id.xb_layout_swipe, "field 'xbLayoutSwipe'"), R.id.xb_layout_swipe, "field 'xbLayoutSwipe'");
    target.layoutCustomOpen = finder.castView(finder.findRequiredView(source, R.id.layout_custom_open, "field 'layoutCustomOpen'"), R.id.layout_custom_open, "field 'layoutCustomOpen'");
  }

  @Override
  public void unbind(T target) {
    // After unbind these references are gone, and any later use of the fields finds null.
    target.viewClose = null;
    target.viewTitle = null;
    target.viewDelete = null;
    target.viewSelectIcon = null;
    target.viewSelect = null;
    target.viewShareIcon = null;
    target.viewShape = null;
    target.titleLine = null;
    target.addSelect = null;
    target.xbLayoutRecycler = null;
    target.xbLayoutSwipe = null;
    target.layoutCustomOpen = null;
  }
}
