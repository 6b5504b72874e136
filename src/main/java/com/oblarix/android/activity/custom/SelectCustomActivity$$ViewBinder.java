/*
 * Connects the select-customer screen's layout views to the activity's fields and sends two of its
 * clicks to the activity's handler. bind looks up each required view in the source by id, casts it
 * to the field's type and assigns it. The close button and the submit button each get a
 * DebouncingOnClickListener that forwards the clicked view to onViewClicked, which tells them
 * apart by id. unbind sets the same twelve fields back to null, so bind must run before the
 * activity touches any of them.
 */
package com.oblarix.android.activity.custom;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblarix.android.R;

public class SelectCustomActivity$$ViewBinder<T extends SelectCustomActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The found view is kept in a local so the same instance receives both the field assignment
    // and the click listener; the description text names the field and method in the error raised
    // when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = finder.castView(view, R.id.view_close, "field 'viewClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on unchanged because onViewClicked switches on its id to
        // choose between closing and submitting.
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
    target.selectTab = finder.castView(finder.findRequiredView(source, R.id.select_tab, "field 'selectTab'"), R.id.select_tab, "field 'selectTab'");
    target.selectPager = finder.castView(finder.findRequiredView(source, R.id.select_pager, "field 'selectPager'"), R.id.select_pager, "field 'selectPager'");
    target.selectRecycler = finder.castView(finder.findRequiredView(source, R.id.select_recycler, "field 'selectRecycler'"), R.id.select_recycler, "field 'selectRecycler'");
    // Same pattern as the close button: one lookup feeds both the selectSubmit field and its
    // listener, and both buttons share one handler method.
    view = finder.findRequiredView(source, R.id.select_submit, "field 'selectSubmit' and method 'onViewClicked'");
    target.selectSubmit = finder.castView(view, R.id.select_submit, "field 'selectSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After unbind the activity no longer refers to any bound view, so any use of these fields
    // after this point finds null.
    target.viewClose = null;
    target.viewTitle = null;
    target.viewDelete = null;
    target.viewSelectIcon = null;
    target.viewSelect = null;
    target.viewShareIcon = null;
    target.viewShape = null;
    target.titleLine = null;
    target.selectTab = null;
    target.selectPager = null;
    target.selectRecycler = null;
    target.selectSubmit = null;
  }
}
