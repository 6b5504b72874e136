/*
 * Links a WxLoginActivity's view fields to the views in its layout, and clears them again. bind
 * finds each required view by id in the given source through the Finder, casts it to the field's
 * type and stores it on the target. The close, get-code and bind views also get a debouncing click
 * listener that hands the tapped view to the target's onViewClicked. unbind nulls each field that
 * bind set.
 */
package com.oblarix.android.wxapi;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblarix.android.R;

public class WxLoginActivity$$ViewBinder<T extends WxLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This description names both the field and the method because the view serves as both, and
    // the finder uses it in the error it raises when the id is missing.
    view = finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = finder.castView(view, R.id.view_close, "field 'viewClose'");
    // The debouncing listener drops a tap that follows too soon after one it has handled, so a
    // double tap does not send a request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handling are found and cast in one step; a missing id makes bind fail
    // instead of leaving the field null.
    target.viewTitle = finder.castView(finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'"), R.id.view_title, "field 'viewTitle'");
    target.viewDelete = finder.castView(finder.findRequiredView(source, R.id.view_delete, "field 'viewDelete'"), R.id.view_delete, "field 'viewDelete'");
    target.viewSelectIcon = finder.castView(finder.findRequiredView(source, R.id.view_select_icon, "field 'viewSelectIcon'"), R.id.view_select_icon, "field 'viewSelectIcon'");
    target.viewSelect = finder.castView(finder.findRequiredView(source, R.id.view_select, "field 'viewSelect'"), R.id.view_select, "field 'viewSelect'");
    target.viewShareIcon = finder.castView(finder.findRequiredView(source, R.id.view_share_icon, "field 'viewShareIcon'"), R.id.view_share_icon, "field 'viewShareIcon'");
    target.viewShape = finder.castView(finder.findRequiredView(source, R.id.view_shape, "field 'viewShape'"), R.id.view_shape, "field 'viewShape'");
    target.titleLine = finder.castView(finder.findRequiredView(source, R.id.title_line, "field 'titleLine'"), R.id.title_line, "field 'titleLine'");
    target.wxPhone = finder.castView(finder.findRequiredView(source, R.id.wx_phone, "field 'wxPhone'"), R.id.wx_phone, "field 'wxPhone'");
    target.wxCode = finder.castView(finder.findRequiredView(source, R.id.wx_code, "field 'wxCode'"), R.id.wx_code, "field 'wxCode'");
    view = finder.findRequiredView(source, R.id.wx_get, "field 'wxGet' and method 'onViewClicked'");
    target.wxGet = finder.castView(view, R.id.wx_get, "field 'wxGet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.wx_bing, "field 'wxBing' and method 'onViewClicked'");
    target.wxBing = finder.castView(view, R.id.wx_bing, "field 'wxBing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Clears the twelve fields that bind assigned; the click listeners set on the views are left in
   * place.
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
    target.wxPhone = null;
    target.wxCode = null;
    target.wxGet = null;
    target.wxBing = null;
  }
}
