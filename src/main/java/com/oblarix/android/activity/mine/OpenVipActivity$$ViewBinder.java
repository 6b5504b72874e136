/*
 * Looks up, by resource id, each view the screen needs in the given source and stores it in the
 * matching field of the target activity. It also attaches click listeners to the close, agreement,
 * submit, remove and add views, and all five call the target's single onViewClicked, which tells
 * them apart by view id. bind needs the layout to be in place already, because every lookup is
 * required. unbind clears the same twenty-six fields.
 */
package com.oblarix.android.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblarix.android.R;

/**
 * The bound accepts OpenVipActivity or any subclass, so the same binder fills the fields those
 * classes inherit.
 */
public class OpenVipActivity$$ViewBinder<T extends com.oblarix.android.activity.mine.OpenVipActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This local is reused for each view that needs a listener, because that view is both cast
    // into a field and given the listener afterwards.
    View view;
    // findRequiredView throws an exception quoting this description when the id is absent from the
    // source, so a layout without view_close cannot be bound at all.
    view = finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    // castView converts the view to the field's declared type, here LinearLayout, and reports a
    // mismatch using the field description.
    target.viewClose = finder.castView(view, R.id.view_close, "field 'viewClose'");
    // The debouncing listener ignores any click that arrives before the main loop has run once
    // since the last handled click, and that flag is shared by every such listener. A fast double
    // tap on close, submit or the counters therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This is the same entry point for all five clickable views; the id of the passed view
        // chooses the branch.
        target.onViewClicked(p0);
      }
    });
    // Views without listeners are found and cast in one expression, because no local reference is
    // needed afterwards.
    target.viewTitle = finder.castView(finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'"), R.id.view_title, "field 'viewTitle'");
    target.viewDelete = finder.castView(finder.findRequiredView(source, R.id.view_delete, "field 'viewDelete'"), R.id.view_delete, "field 'viewDelete'");
    target.viewSelectIcon = finder.castView(finder.findRequiredView(source, R.id.view_select_icon, "field 'viewSelectIcon'"), R.id.view_select_icon, "field 'viewSelectIcon'");
    target.viewSelect = finder.castView(finder.findRequiredView(source, R.id.view_select, "field 'viewSelect'"), R.id.view_select, "field 'viewSelect'");
    target.viewShareIcon = finder.castView(finder.findRequiredView(source, R.id.view_share_icon, "field 'viewShareIcon'"), R.id.view_share_icon, "field 'viewShareIcon'");
    target.viewShape = finder.castView(finder.findRequiredView(source, R.id.view_shape, "field 'viewShape'"), R.id.view_shape, "field 'viewShape'");
    target.titleLine = finder.castView(finder.findRequiredView(source, R.id.title_line, "field 'titleLine'"), R.id.title_line, "field 'titleLine'");
    target.openView = finder.castView(finder.findRequiredView(source, R.id.open_view, "field 'openView'"), R.id.open_view, "field 'openView'");
    target.openRecycler = finder.castView(finder.findRequiredView(source, R.id.open_recycler, "field 'openRecycler'"), R.id.open_recycler, "field 'openRecycler'");
    target.openNum = finder.castView(finder.findRequiredView(source, R.id.open_num, "field 'openNum'"), R.id.open_num, "field 'openNum'");
    target.openTime = finder.castView(finder.findRequiredView(source, R.id.open_time, "field 'openTime'"), R.id.open_time, "field 'openTime'");
    // The agreement toggle: its clicks flip the flag that the submit branch checks before an order
    // is sent.
    view = finder.findRequiredView(source, R.id.open_xy, "field 'openXy' and method 'onViewClicked'");
    target.openXy = finder.castView(view, R.id.open_xy, "field 'openXy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.openCommend = finder.castView(finder.findRequiredView(source, R.id.open_commend, "field 'openCommend'"), R.id.open_commend, "field 'openCommend'");
    // Submit starts the order request through onViewClicked.
    view = finder.findRequiredView(source, R.id.open_submit, "field 'openSubmit' and method 'onViewClicked'");
    target.openSubmit = finder.castView(view, R.id.open_submit, "field 'openSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.openNum1 = finder.castView(finder.findRequiredView(source, R.id.open_num1, "field 'openNum1'"), R.id.open_num1, "field 'openNum1'");
    // The minus and plus controls change the member count by one per click, and the activity
    // refuses to let it drop below one.
    view = finder.findRequiredView(source, R.id.open_remove, "field 'openRemove' and method 'onViewClicked'");
    target.openRemove = finder.castView(view, R.id.open_remove, "field 'openRemove'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.open_add, "field 'openAdd' and method 'onViewClicked'");
    target.openAdd = finder.castView(view, R.id.open_add, "field 'openAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two radio buttons decide whether an order is sent as an upgrade, and the activity's
    // group listener shows one of the two number layouts to match.
    target.openRadio1 = finder.castView(finder.findRequiredView(source, R.id.open_radio_1, "field 'openRadio1'"), R.id.open_radio_1, "field 'openRadio1'");
    target.openRadio2 = finder.castView(finder.findRequiredView(source, R.id.open_radio_2, "field 'openRadio2'"), R.id.open_radio_2, "field 'openRadio2'");
    target.openRadioGroup = finder.castView(finder.findRequiredView(source, R.id.open_radioGroup, "field 'openRadioGroup'"), R.id.open_radioGroup, "field 'openRadioGroup'");
    target.openNumLayout1 = finder.castView(finder.findRequiredView(source, R.id.open_num_layout_1, "field 'openNumLayout1'"), R.id.open_num_layout_1, "field 'openNumLayout1'");
    target.openNumLayout2 = finder.castView(finder.findRequiredView(source, R.id.open_num_layout_2, "field 'openNumLayout2'"), R.id.open_num_layout_2, "field 'openNumLayout2'");
    target.openNumText = finder.castView(finder.findRequiredView(source, R.id.open_num_text, "field 'openNumText'"), R.id.open_num_text, "field 'openNumText'");
    target.openPack = finder.castView(finder.findRequiredView(source, R.id.open_pack, "field 'openPack'"), R.id.open_pack, "field 'openPack'");
    target.openAgres = finder.castView(finder.findRequiredView(source, R.id.open_agres, "field 'openAgres'"), R.id.open_agres, "field 'openAgres'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners attached in bind stay on the views.
    target.viewClose = null;
    target.viewTitle = null;
    target.viewDelete = null;
    target.viewSelectIcon = null;
    target.viewSelect = null;
    target.viewShareIcon = null;
    target.viewShape = null;
    target.titleLine = null;
    target.openView = null;
    target.openRecycler = null;
    target.openNum = null;
    target.openTime = null;
    target.openXy = null;
    target.openCommend = null;
    target.openSubmit = null;
    target.openNum1 = null;
    target.openRemove = null;
    target.openAdd = null;
    target.openRadio1 = null;
    target.openRadio2 = null;
    target.openRadioGroup = null;
    target.openNumLayout1 = null;
    target.openNumLayout2 = null;
    target.openNumText = null;
    target.openPack = null;
    target.openAgres = null;
  }
}
