/*
 * Connects PhoneSelectActivity's fields to the views of its inflated layout and routes taps to its
 * click handler. bind looks up each view by id through the finder, casts it to the field's type
 * and stores it on the target. For view_close and editMap it also attaches a debouncing listener
 * that passes the tapped view to onViewClicked, which tells the two apart by id. unbind clears the
 * same nine fields, so bind must run before any field is read and unbind only after the last use.
 */
package com.oblarix.android.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblarix.android.R;

public class PhoneSelectActivity$$ViewBinder<T extends PhoneSelectActivity>
  implements ButterKnife.ViewBinder<T>
{
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    // findRequiredView fails with the given description instead of returning null when the id is
    // missing, so a layout without view_close stops binding here; the text names both the field
    // and the method for that message.
    View view = (View)finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = ((LinearLayout)finder.castView(view, R.id.view_close, "field 'viewClose'"));
    // DebouncingOnClickListener drops repeat taps that arrive before its reset runs, so rapid taps
    // reach onViewClicked once rather than several times.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    // The remaining fields need only a lookup and a cast; castView fails if the found view is not
    // of the field's declared type.
    target.viewTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'"), R.id.view_title, "field 'viewTitle'"));
    target.viewDelete = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.view_delete, "field 'viewDelete'"), R.id.view_delete, "field 'viewDelete'"));
    target.viewSelectIcon = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.view_select_icon, "field 'viewSelectIcon'"), R.id.view_select_icon, "field 'viewSelectIcon'"));
    target.viewSelect = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.view_select, "field 'viewSelect'"), R.id.view_select, "field 'viewSelect'"));
    target.viewShareIcon = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.view_share_icon, "field 'viewShareIcon'"), R.id.view_share_icon, "field 'viewShareIcon'"));
    target.viewShape = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.view_shape, "field 'viewShape'"), R.id.view_shape, "field 'viewShape'"));
    target.titleLine = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.title_line, "field 'titleLine'"), R.id.title_line, "field 'titleLine'"));
    // The editMap view needs both a field and a listener.
    view = (View)finder.findRequiredView(source, R.id.editMap, "field 'editMap' and method 'onViewClicked'");
    target.editMap = ((TextView)finder.castView(view, R.id.editMap, "field 'editMap'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
  }
  
  /**
   * Drops every view reference that bind stored; the click listeners set in bind stay attached to
   * their views.
   */
  public void unbind(T target)
  {
    target.viewClose = null;
    target.viewTitle = null;
    target.viewDelete = null;
    target.viewSelectIcon = null;
    target.viewSelect = null;
    target.viewShareIcon = null;
    target.viewShape = null;
    target.titleLine = null;
    target.editMap = null;
  }
}
