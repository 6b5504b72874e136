/*
 * Wires MineTgCardActivity's layout views into its fields and routes clicks on the close and
 * submit views to onViewClicked(View), which tells them apart by id. Each lookup is required, so
 * bind must run after the layout is set, and a missing id or wrong view type fails there with the
 * given description. unbind nulls each field that bind assigned.
 */
package com.oblarix.android.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblarix.android.R;

public class MineTgCardActivity$$ViewBinder<T extends MineTgCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // view_close and tg_card_submit each serve as both field and click target, so the local view
    // is reused for the cast and the listener before the next such lookup overwrites it.
    view = finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = finder.castView(view, R.id.view_close, "field 'viewClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the shared handler can switch on its id.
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
    view = finder.findRequiredView(source, R.id.tg_card_submit, "field 'tgCardSubmit' and method 'onViewClicked'");
    target.tgCardSubmit = finder.castView(view, R.id.tg_card_submit, "field 'tgCardSubmit'");
    // Debouncing ignores a click that follows another too quickly, so a quick double tap on submit
    // does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views, including tgLayout, which is later captured as the poster bitmap, are
    // fields only and get no listeners.
    target.tagImg = finder.castView(finder.findRequiredView(source, R.id.tag_img, "field 'tagImg'"), R.id.tag_img, "field 'tagImg'");
    target.tgName = finder.castView(finder.findRequiredView(source, R.id.tg_name, "field 'tgName'"), R.id.tg_name, "field 'tgName'");
    target.tgLayout = finder.castView(finder.findRequiredView(source, R.id.tg_layout, "field 'tgLayout'"), R.id.tg_layout, "field 'tgLayout'");
    target.tgCard = finder.castView(finder.findRequiredView(source, R.id.tg_card, "field 'tgCard'"), R.id.tg_card, "field 'tgCard'");
    target.tgTime = finder.castView(finder.findRequiredView(source, R.id.tg_time, "field 'tgTime'"), R.id.tg_time, "field 'tgTime'");
  }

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
    // tgCardSubmit keeps its click listener after unbind; only the field reference is cleared.
    target.tgCardSubmit = null;
    target.tagImg = null;
    target.tgName = null;
    target.tgLayout = null;
    target.tgCard = null;
    target.tgTime = null;
  }
}
