/*
 * Connects CompanyActivity's view fields to its layout: each ID is looked up in the source, cast
 * to the field's type and stored on the target. The close and delete views also forward clicks to
 * onViewClicked through a debouncing listener that drops rapid repeat taps. unbind clears the same
 * twelve fields, so bind has to run after the layout is set and before the fields are used.
 */
package com.oblarix.android.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblarix.android.R;

public class CompanyActivity$$ViewBinder<T extends CompanyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing ID makes findRequiredView fail, and the description string names the field and
    // method that needed it.
    view = finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = finder.castView(view, R.id.view_close, "field 'viewClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewTitle = finder.castView(finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'"), R.id.view_title, "field 'viewTitle'");
    // The delete view is both a field and a click source; onViewClicked tells it apart from the
    // close button by ID.
    view = finder.findRequiredView(source, R.id.view_delete, "field 'viewDelete' and method 'onViewClicked'");
    target.viewDelete = finder.castView(view, R.id.view_delete, "field 'viewDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewSelectIcon = finder.castView(finder.findRequiredView(source, R.id.view_select_icon, "field 'viewSelectIcon'"), R.id.view_select_icon, "field 'viewSelectIcon'");
    target.viewSelect = finder.castView(finder.findRequiredView(source, R.id.view_select, "field 'viewSelect'"), R.id.view_select, "field 'viewSelect'");
    target.viewShareIcon = finder.castView(finder.findRequiredView(source, R.id.view_share_icon, "field 'viewShareIcon'"), R.id.view_share_icon, "field 'viewShareIcon'");
    target.viewShape = finder.castView(finder.findRequiredView(source, R.id.view_shape, "field 'viewShape'"), R.id.view_shape, "field 'viewShape'");
    target.titleLine = finder.castView(finder.findRequiredView(source, R.id.title_line, "field 'titleLine'"), R.id.title_line, "field 'titleLine'");
    // companyCancel is only stored; it gets no listener here.
    target.companyEdit = finder.castView(finder.findRequiredView(source, R.id.company_edit, "field 'companyEdit'"), R.id.company_edit, "field 'companyEdit'");
    target.companyCancel = finder.castView(finder.findRequiredView(source, R.id.company_cancel, "field 'companyCancel'"), R.id.company_cancel, "field 'companyCancel'");
    target.tabLayout = finder.castView(finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'");
    target.viewPager = finder.castView(finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the listeners stay attached to the views.
    target.viewClose = null;
    target.viewTitle = null;
    target.viewDelete = null;
    target.viewSelectIcon = null;
    target.viewSelect = null;
    target.viewShareIcon = null;
    target.viewShape = null;
    target.titleLine = null;
    target.companyEdit = null;
    target.companyCancel = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
