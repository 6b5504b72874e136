/*
 * Connects the views of the inflated layout to MphbActivity's fields and click handler. bind looks
 * up each view by its resource id, casts it to the field's type and stores it on the target, and
 * unbind clears those same fields. Two views, the close button and the share code, also get a
 * click listener that forwards to the activity's onViewClicked, which tells them apart by id. bind
 * must run after the layout is set, since every lookup is required.
 */
package com.oblarix.android.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblarix.android.R;

public class MphbActivity$$ViewBinder<T extends MphbActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description when an id is missing from source. A layout
   * change that drops any of these ids therefore breaks binding at startup instead of leaving a
   * null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for the two views that need both a field and a listener, so the listener is
    // set on the same instance that was stored in the field.
    View view;
    view = (View) finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = (LinearLayout) finder.castView(view, R.id.view_close, "field 'viewClose'");
    // DebouncingOnClickListener drops a click that arrives right after another one, so a fast
    // double tap on close triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are bound as fields only, and their clicks are not routed to the
    // activity.
    target.viewTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'"), R.id.view_title, "field 'viewTitle'");
    target.viewDelete = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.view_delete, "field 'viewDelete'"), R.id.view_delete, "field 'viewDelete'");
    target.viewSelectIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.view_select_icon, "field 'viewSelectIcon'"), R.id.view_select_icon, "field 'viewSelectIcon'");
    target.viewSelect = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.view_select, "field 'viewSelect'"), R.id.view_select, "field 'viewSelect'");
    target.viewShareIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.view_share_icon, "field 'viewShareIcon'"), R.id.view_share_icon, "field 'viewShareIcon'");
    target.viewShape = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.view_shape, "field 'viewShape'"), R.id.view_shape, "field 'viewShape'");
    target.titleLine = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_line, "field 'titleLine'"), R.id.title_line, "field 'titleLine'");
    target.nickname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.nickname, "field 'nickname'"), R.id.nickname, "field 'nickname'");
    target.job = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.job, "field 'job'"), R.id.job, "field 'job'");
    target.name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
    target.phone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.phone, "field 'phone'"), R.id.phone, "field 'phone'");
    target.email = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.email, "field 'email'"), R.id.email, "field 'email'");
    target.address = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.address, "field 'address'"), R.id.address, "field 'address'");
    view = (View) finder.findRequiredView(source, R.id.share_code, "field 'shareCode' and method 'onViewClicked'");
    target.shareCode = (TextView) finder.castView(view, R.id.share_code, "field 'shareCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.avatar = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.avatar, "field 'avatar'"), R.id.avatar, "field 'avatar'");
    target.gzhLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.gzhLayout, "field 'gzhLayout'"), R.id.gzhLayout, "field 'gzhLayout'");
    target.mphbCode = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.mphb_code, "field 'mphbCode'"), R.id.mphb_code, "field 'mphbCode'");
  }

  /**
   * Nulls exactly the eighteen fields that bind sets. The listeners set on the close and
   * share-code views stay on those views.
   */
  @Override public void unbind(T target) {
    target.viewClose = null;
    target.viewTitle = null;
    target.viewDelete = null;
    target.viewSelectIcon = null;
    target.viewSelect = null;
    target.viewShareIcon = null;
    target.viewShape = null;
    target.titleLine = null;
    target.nickname = null;
    target.job = null;
    target.name = null;
    target.phone = null;
    target.email = null;
    target.address = null;
    target.shareCode = null;
    target.avatar = null;
    target.gzhLayout = null;
    target.mphbCode = null;
  }
}
