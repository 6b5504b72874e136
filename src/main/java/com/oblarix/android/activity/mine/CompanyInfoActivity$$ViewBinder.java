/*
 * Connects CompanyInfoActivity's view fields to its layout and routes clicks on four views to the
 * activity. bind looks up each required view by id, casts it to the field's type and stores it on
 * the target. The close button, avatar, category row and submit button also get a debouncing click
 * listener that calls target.onViewClicked. unbind clears every field again, so bind must run
 * before the activity uses its views.
 */
package com.oblarix.android.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblarix.android.R;

public class CompanyInfoActivity$$ViewBinder<T extends CompanyInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view is looked up once into `view` so the same instance both fills the field and
    // receives the listener. The description string only appears in the error ButterKnife throws
    // when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = finder.castView(view, R.id.view_close, "field 'viewClose'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        // All four listeners call the same method, and the activity tells them apart by view id.
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one expression. castView fails with an
    // error if the view is not of the field's declared type.
    target.viewTitle = finder.castView(finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'"), R.id.view_title, "field 'viewTitle'");
    target.viewDelete = finder.castView(finder.findRequiredView(source, R.id.view_delete, "field 'viewDelete'"), R.id.view_delete, "field 'viewDelete'");
    target.viewSelectIcon = finder.castView(finder.findRequiredView(source, R.id.view_select_icon, "field 'viewSelectIcon'"), R.id.view_select_icon, "field 'viewSelectIcon'");
    target.viewSelect = finder.castView(finder.findRequiredView(source, R.id.view_select, "field 'viewSelect'"), R.id.view_select, "field 'viewSelect'");
    target.viewShareIcon = finder.castView(finder.findRequiredView(source, R.id.view_share_icon, "field 'viewShareIcon'"), R.id.view_share_icon, "field 'viewShareIcon'");
    target.viewShape = finder.castView(finder.findRequiredView(source, R.id.view_shape, "field 'viewShape'"), R.id.view_shape, "field 'viewShape'");
    target.titleLine = finder.castView(finder.findRequiredView(source, R.id.title_line, "field 'titleLine'"), R.id.title_line, "field 'titleLine'");
    // The avatar opens the logo popup, so it gets the same field-plus-listener treatment as the
    // close button.
    view = finder.findRequiredView(source, R.id.company_avatar, "field 'companyAvatar' and method 'onViewClicked'");
    target.companyAvatar = finder.castView(view, R.id.company_avatar, "field 'companyAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    target.companyName = finder.castView(finder.findRequiredView(source, R.id.company_name, "field 'companyName'"), R.id.company_name, "field 'companyName'");
    // The category row opens the category picker through onViewClicked.
    view = finder.findRequiredView(source, R.id.company_class, "field 'companyClass' and method 'onViewClicked'");
    target.companyClass = finder.castView(view, R.id.company_class, "field 'companyClass'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    // The submit button's click runs the admin, logo and name checks and then the save.
    view = finder.findRequiredView(source, R.id.company_submit, "field 'companySubmit' and method 'onViewClicked'");
    target.companySubmit = finder.castView(view, R.id.company_submit, "field 'companySubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // All twelve fields are nulled so the activity no longer holds its views. The listeners stay
    // attached to the views themselves.
    target.viewClose = null;
    target.viewTitle = null;
    target.viewDelete = null;
    target.viewSelectIcon = null;
    target.viewSelect = null;
    target.viewShareIcon = null;
    target.viewShape = null;
    target.titleLine = null;
    target.companyAvatar = null;
    target.companyName = null;
    target.companyClass = null;
    target.companySubmit = null;
  }
}
