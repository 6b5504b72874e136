/*
 * Connects TrendsActivity's fields to the views of its inflated layout and sends taps to its click
 * handler. bind finds each of the ten views by id, casts it to the field's type and assigns it to
 * the target. Only view_close and trends_add also get a debouncing listener that forwards the
 * tapped view to onViewClicked, which branches on the view id. unbind sets the same ten fields
 * back to null, so the activity may use them only between the two calls.
 */
package com.oblarix.android.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.oblarix.android.R;
import com.oblarix.android.view.GradationScrollView;

public class TrendsActivity$$ViewBinder<T extends TrendsActivity>
  implements ButterKnife.ViewBinder<T>
{
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    // The description string names both the field and the click method, so a layout missing
    // view_close fails binding with a message that points at both.
    View view = (View)finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = ((LinearLayout)finder.castView(view, R.id.view_close, "field 'viewClose'"));
    // The debouncing listener ignores repeat taps until its reset has run, so a quick double tap
    // on close calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    target.viewTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'"), R.id.view_title, "field 'viewTitle'"));
    target.trendsAddress = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.trends_address, "field 'trendsAddress'"), R.id.trends_address, "field 'trendsAddress'"));
    target.trendsAvatar = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.trends_avatar, "field 'trendsAvatar'"), R.id.trends_avatar, "field 'trendsAvatar'"));
    // Each plain field is a lookup plus a cast; castView fails if the view found under the id is
    // not of the declared type, for example if trends_recycler is not a LuRecyclerView.
    target.trendsRecycler = ((LuRecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.trends_recycler, "field 'trendsRecycler'"), R.id.trends_recycler, "field 'trendsRecycler'"));
    target.trendsSwipe = ((SwipeRefreshLayout)finder.castView((View)finder.findRequiredView(source, R.id.trends_swipe, "field 'trendsSwipe'"), R.id.trends_swipe, "field 'trendsSwipe'"));
    // The shared local view is reused so the same found view receives both the field assignment
    // and the click listener.
    view = (View)finder.findRequiredView(source, R.id.trends_add, "field 'trendsAdd' and method 'onViewClicked'");
    target.trendsAdd = ((ImageView)finder.castView(view, R.id.trends_add, "field 'trendsAdd'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    target.trendsScrollview = ((GradationScrollView)finder.castView((View)finder.findRequiredView(source, R.id.trends_scrollview, "field 'trendsScrollview'"), R.id.trends_scrollview, "field 'trendsScrollview'"));
    target.trendsImage = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.trends_image, "field 'trendsImage'"), R.id.trends_image, "field 'trendsImage'"));
    target.trendsTitleLayout = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.trends_title_layout, "field 'trendsTitleLayout'"), R.id.trends_title_layout, "field 'trendsTitleLayout'"));
  }
  
  /**
   * Clears every field that bind assigned; the listeners set in bind remain on their views.
   */
  public void unbind(T target)
  {
    target.viewClose = null;
    target.viewTitle = null;
    target.trendsAddress = null;
    target.trendsAvatar = null;
    target.trendsRecycler = null;
    target.trendsSwipe = null;
    target.trendsAdd = null;
    target.trendsScrollview = null;
    target.trendsImage = null;
    target.trendsTitleLayout = null;
  }
}
