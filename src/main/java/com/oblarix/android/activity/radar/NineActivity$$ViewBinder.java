/*
 * Binds the views of NineActivity's layout to its fields and wires two click handlers back to the
 * activity. bind looks up each id in turn in the given source, casts the view to the field's
 * declared type and stores it, so it must run after the layout is set. unbind sets the same fields
 * back to null. Only view_close and radar_person_swipe get listeners, and both forward to
 * onViewClicked, which tells them apart by id.
 */
package com.oblarix.android.activity.radar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.oblarix.android.R;

/**
 * The bound fields are package-private in NineActivity, which is what lets this class, in the same
 * package, assign them directly.
 */
public class NineActivity$$ViewBinder<T extends NineActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming this description when the id is absent, so
    // every view below must exist in the layout passed as source.
    view = finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    // castView fails the same way if the view is not of the field's type, here a LinearLayout.
    target.viewClose = finder.castView(view, R.id.view_close, "field 'viewClose'");
    // The debouncing listener drops clicks that arrive too soon after a previous one, so rapid
    // repeated taps do not each reach onViewClicked.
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
    view = finder.findRequiredView(source, R.id.action_group_0, "field 'actionGroup0'");
    target.actionGroup0 = finder.castView(view, R.id.action_group_0, "field 'actionGroup0'");
    view = finder.findRequiredView(source, R.id.action_group_1, "field 'actionGroup1'");
    target.actionGroup1 = finder.castView(view, R.id.action_group_1, "field 'actionGroup1'");
    view = finder.findRequiredView(source, R.id.action_group_2, "field 'actionGroup2'");
    target.actionGroup2 = finder.castView(view, R.id.action_group_2, "field 'actionGroup2'");
    view = finder.findRequiredView(source, R.id.action_group_3, "field 'actionGroup3'");
    target.actionGroup3 = finder.castView(view, R.id.action_group_3, "field 'actionGroup3'");
    view = finder.findRequiredView(source, R.id.action_group, "field 'actionGroup'");
    target.actionGroup = finder.castView(view, R.id.action_group, "field 'actionGroup'");
    view = finder.findRequiredView(source, R.id.radar_person_recycler, "field 'radarPersonRecycler'");
    target.radarPersonRecycler = finder.castView(view, R.id.radar_person_recycler, "field 'radarPersonRecycler'");
    // A click on the swipe-refresh container itself goes to onViewClicked, whose case for this id
    // opens OpenVipActivity; pull-to-refresh is wired separately in the activity.
    view = finder.findRequiredView(source, R.id.radar_person_swipe, "field 'radarPersonSwipe' and method 'onViewClicked'");
    target.radarPersonSwipe = finder.castView(view, R.id.radar_person_swipe, "field 'radarPersonSwipe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.radar_person_open, "field 'radarPersonOpen'");
    target.radarPersonOpen = finder.castView(view, R.id.radar_person_open, "field 'radarPersonOpen'");
  }

  /**
   * Clears every field set in bind, in the same order, so the activity no longer holds the views;
   * it does not remove the click listeners.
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
    target.actionGroup0 = null;
    target.actionGroup1 = null;
    target.actionGroup2 = null;
    target.actionGroup3 = null;
    target.actionGroup = null;
    target.radarPersonRecycler = null;
    target.radarPersonSwipe = null;
    target.radarPersonOpen = null;
  }
}
