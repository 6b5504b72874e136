/*
 * Wires MemberActivity's layout views into its fields and its close button to onViewClicked, using
 * ButterKnife's Finder against the given source. bind must run after the layout is set, because
 * every lookup is a required one. unbind clears the same fields afterwards, so the activity stops
 * holding the views. The description strings only feed the error message ButterKnife raises when a
 * view is absent or has the wrong type.
 */
package com.oblarix.android.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblarix.android.R;

public class MemberActivity$$ViewBinder<T extends MemberActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // view_close is both a field and a click target, so it is looked up once into the local view
    // and reused for the cast and the listener.
    view = finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = finder.castView(view, R.id.view_close, "field 'viewClose'");
    // DebouncingOnClickListener ignores clicks that follow one another too quickly, so a quick
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each remaining view is only a field: found as required, then cast to the field's declared
    // type, so a layout lacking any of these ids fails here rather than at first use.
    target.viewTitle = finder.castView(finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'"), R.id.view_title, "field 'viewTitle'");
    target.viewDelete = finder.castView(finder.findRequiredView(source, R.id.view_delete, "field 'viewDelete'"), R.id.view_delete, "field 'viewDelete'");
    target.viewSelectIcon = finder.castView(finder.findRequiredView(source, R.id.view_select_icon, "field 'viewSelectIcon'"), R.id.view_select_icon, "field 'viewSelectIcon'");
    target.viewSelect = finder.castView(finder.findRequiredView(source, R.id.view_select, "field 'viewSelect'"), R.id.view_select, "field 'viewSelect'");
    target.viewShareIcon = finder.castView(finder.findRequiredView(source, R.id.view_share_icon, "field 'viewShareIcon'"), R.id.view_share_icon, "field 'viewShareIcon'");
    target.viewShape = finder.castView(finder.findRequiredView(source, R.id.view_shape, "field 'viewShape'"), R.id.view_shape, "field 'viewShape'");
    target.titleLine = finder.castView(finder.findRequiredView(source, R.id.title_line, "field 'titleLine'"), R.id.title_line, "field 'titleLine'");
    target.memberAvatar = finder.castView(finder.findRequiredView(source, R.id.member_avatar, "field 'memberAvatar'"), R.id.member_avatar, "field 'memberAvatar'");
    target.memberName = finder.castView(finder.findRequiredView(source, R.id.member_name, "field 'memberName'"), R.id.member_name, "field 'memberName'");
    target.memberJob = finder.castView(finder.findRequiredView(source, R.id.member_job, "field 'memberJob'"), R.id.member_job, "field 'memberJob'");
    target.memberPhone = finder.castView(finder.findRequiredView(source, R.id.member_phone, "field 'memberPhone'"), R.id.member_phone, "field 'memberPhone'");
    target.memberWx = finder.castView(finder.findRequiredView(source, R.id.member_wx, "field 'memberWx'"), R.id.member_wx, "field 'memberWx'");
    target.memberDh = finder.castView(finder.findRequiredView(source, R.id.member_dh, "field 'memberDh'"), R.id.member_dh, "field 'memberDh'");
    target.memberEmail = finder.castView(finder.findRequiredView(source, R.id.member_email, "field 'memberEmail'"), R.id.member_email, "field 'memberEmail'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field bind assigned; the click listener set in bind stays on the view itself.
    target.viewClose = null;
    target.viewTitle = null;
    target.viewDelete = null;
    target.viewSelectIcon = null;
    target.viewSelect = null;
    target.viewShareIcon = null;
    target.viewShape = null;
    target.titleLine = null;
    target.memberAvatar = null;
    target.memberName = null;
    target.memberJob = null;
    target.memberPhone = null;
    target.memberWx = null;
    target.memberDh = null;
    target.memberEmail = null;
  }
}
