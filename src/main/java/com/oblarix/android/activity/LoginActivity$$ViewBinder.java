/*
 * Butter Knife binder for LoginActivity. bind finds the title and both buttons in the source by
 * id, casts them into the activity's fields, and sends clicks on the two buttons to onViewClicked.
 * unbind clears those fields again.
 */
package com.oblarix.android.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblarix.android.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws, with the given description, when the id is missing from the layout,
    // so activity_login must contain all three ids.
    View view;
    view = finder.findRequiredView(source, R.id.login_app_title, "field 'loginAppTitle'");
    target.loginAppTitle = finder.castView(view, R.id.login_app_title, "field 'loginAppTitle'");
    view = finder.findRequiredView(source, R.id.login_wx, "field 'loginWx' and method 'onViewClicked'");
    target.loginWx = finder.castView(view, R.id.login_wx, "field 'loginWx'");
    // DebouncingOnClickListener ignores repeat clicks until the main thread re-enables it, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_phone, "field 'loginPhone' and method 'onViewClicked'");
    target.loginPhone = finder.castView(view, R.id.login_phone, "field 'loginPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.loginAppTitle = null;
    target.loginWx = null;
    target.loginPhone = null;
  }
}
