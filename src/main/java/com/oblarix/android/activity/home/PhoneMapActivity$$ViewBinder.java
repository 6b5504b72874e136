/*
 * Connects PhoneMapActivity's view fields to the views in its layout and sends clicks to one
 * handler. bind looks up each id in source through the Finder, casts the view to the field's type
 * and stores it on the target. Six of the views also get a listener that forwards the click to
 * target.onViewClicked, which branches on the view id. unbind reverses only the field assignments,
 * so bind must run before any field is read.
 */
package com.oblarix.android.activity.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblarix.android.R;

/**
 * T is bounded by PhoneMapActivity so the binder can write that class's package-private fields
 * directly, which works because both classes sit in the same package.
 */
public class PhoneMapActivity$$ViewBinder<T extends PhoneMapActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused holder for each view that needs both a field and a click listener, so the listener is
    // attached to the same instance that was stored in the field.
    View view;
    // findRequiredView fails with an error quoting the description string when the id is absent
    // from the layout, so removing view_close from the XML stops bind here instead of leaving a
    // null field.
    view = (View) finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    // castView reports a mismatch if the layout element is not a LinearLayout, so changing an
    // element type in the XML means changing the field type as well.
    target.viewClose = (LinearLayout) finder.castView(view, R.id.view_close, "field 'viewClose'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All six listeners call the same method, and onViewClicked tells them apart by
        // clickedView.getId(), so each id given a listener here needs a matching case there.
        target.onViewClicked(clickedView);
      }
    });
    // Views without a listener are found and cast in one expression, and the field is the only
    // reference kept to them.
    target.viewTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'"), R.id.view_title, "field 'viewTitle'");
    view = (View) finder.findRequiredView(source, R.id.view_delete, "field 'viewDelete' and method 'onViewClicked'");
    target.viewDelete = (TextView) finder.castView(view, R.id.view_delete, "field 'viewDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.viewSelectIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.view_select_icon, "field 'viewSelectIcon'"), R.id.view_select_icon, "field 'viewSelectIcon'");
    target.viewSelect = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.view_select, "field 'viewSelect'"), R.id.view_select, "field 'viewSelect'");
    target.viewShareIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.view_share_icon, "field 'viewShareIcon'"), R.id.view_share_icon, "field 'viewShareIcon'");
    target.viewShape = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.view_shape, "field 'viewShape'"), R.id.view_shape, "field 'viewShape'");
    target.titleLine = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_line, "field 'titleLine'"), R.id.title_line, "field 'titleLine'");
    target.phoneMap = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.phone_map, "field 'phoneMap'"), R.id.phone_map, "field 'phoneMap'");
    // The three radio buttons are bound apart from their group radioMap so the activity can
    // relabel each one with its own running count.
    target.radioGd = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.radio_gd, "field 'radioGd'"), R.id.radio_gd, "field 'radioGd'");
    target.radioBd = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.radio_bd, "field 'radioBd'"), R.id.radio_bd, "field 'radioBd'");
    target.radioTx = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.radio_tx, "field 'radioTx'"), R.id.radio_tx, "field 'radioTx'");
    target.radioMap = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.radio_map, "field 'radioMap'"), R.id.radio_map, "field 'radioMap'");
    target.phoneSelect = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.phone_select, "field 'phoneSelect'"), R.id.phone_select, "field 'phoneSelect'");
    // phone_start is the start/stop button, and its label text doubles as the running state read
    // by onViewClicked.
    view = (View) finder.findRequiredView(source, R.id.phone_start, "field 'phoneStart' and method 'onViewClicked'");
    target.phoneStart = (TextView) finder.castView(view, R.id.phone_start, "field 'phoneStart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.phoneNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.phone_num, "field 'phoneNum'"), R.id.phone_num, "field 'phoneNum'");
    target.phoneCheck = (Switch) finder.castView((View) finder.findRequiredView(source, R.id.phone_check, "field 'phoneCheck'"), R.id.phone_check, "field 'phoneCheck'");
    target.phoneList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.phone_list, "field 'phoneList'"), R.id.phone_list, "field 'phoneList'");
    target.layout7 = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout7, "field 'layout7'"), R.id.layout7, "field 'layout7'");
    target.icon01 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.icon_01, "field 'icon01'"), R.id.icon_01, "field 'icon01'");
    target.icon02 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.icon_02, "field 'icon02'"), R.id.icon_02, "field 'icon02'");
    target.icon03 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.icon_03, "field 'icon03'"), R.id.icon_03, "field 'icon03'");
    // The three tab labels get listeners, while their icons above are bound as plain fields that
    // the activity only shows or hides.
    view = (View) finder.findRequiredView(source, R.id.text_01, "field 'text01' and method 'onViewClicked'");
    target.text01 = (TextView) finder.castView(view, R.id.text_01, "field 'text01'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.text_02, "field 'text02' and method 'onViewClicked'");
    target.text02 = (TextView) finder.castView(view, R.id.text_02, "field 'text02'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.text_03, "field 'text03' and method 'onViewClicked'");
    target.text03 = (TextView) finder.castView(view, R.id.text_03, "field 'text03'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls all 25 fields set in bind so the target stops holding the views, while the click
    // listeners attached in bind stay on the views themselves.
    target.viewClose = null;
    target.viewTitle = null;
    target.viewDelete = null;
    target.viewSelectIcon = null;
    target.viewSelect = null;
    target.viewShareIcon = null;
    target.viewShape = null;
    target.titleLine = null;
    target.phoneMap = null;
    target.radioGd = null;
    target.radioBd = null;
    target.radioTx = null;
    target.radioMap = null;
    target.phoneSelect = null;
    target.phoneStart = null;
    target.phoneNum = null;
    target.phoneCheck = null;
    target.phoneList = null;
    target.layout7 = null;
    target.icon01 = null;
    target.icon02 = null;
    target.icon03 = null;
    target.text01 = null;
    target.text02 = null;
    target.text03 = null;
  }
}
