/*
 * Binds the seventeen view fields of RadarUpdateActivity to the views with matching ids in its
 * inflated layout, and sends clicks from five of them to the activity's single onViewClicked
 * method. bind looks up each id through the finder, casts the view to the field's declared type
 * and stores it on the target. unbind clears the same seventeen fields. bind must run after the
 * activity's layout is set, because every lookup is required.
 */
package com.oblarix.android.activity.radar;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblarix.android.R;

/**
 * The type parameter lets the binder fill any subclass of the activity, since it only touches
 * fields declared there.
 */
public class RadarUpdateActivity$$ViewBinder<T extends RadarUpdateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, so each listener must be attached right
    // after its own findRequiredView and before the next lookup replaces it.
    View view;
    // The description string goes into the error the finder raises when the id is missing from the
    // layout, naming both the field and the click method that depend on it.
    view = finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = finder.castView(view, R.id.view_close, "field 'viewClose'");
    // The debouncing listener filters rapid repeated clicks, so a double tap on close or submit
    // reaches onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through unchanged because onViewClicked tells the five
        // sources apart by switching on its id.
        target.onViewClicked(v);
      }
    });
    // Views bound without a listener are only read or written by the activity, either as display
    // text or as edited input.
    view = finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'");
    target.viewTitle = finder.castView(view, R.id.view_title, "field 'viewTitle'");
    view = finder.findRequiredView(source, R.id.view_delete, "field 'viewDelete'");
    target.viewDelete = finder.castView(view, R.id.view_delete, "field 'viewDelete'");
    view = finder.findRequiredView(source, R.id.view_select_icon, "field 'viewSelectIcon'");
    target.viewSelectIcon = finder.castView(view, R.id.view_select_icon, "field 'viewSelectIcon'");
    view = finder.findRequiredView(source, R.id.view_select, "field 'viewSelect'");
    target.viewSelect = finder.castView(view, R.id.view_select, "field 'viewSelect'");
    view = finder.findRequiredView(source, R.id.view_share_icon, "field 'viewShareIcon'");
    target.viewShareIcon = finder.castView(view, R.id.view_share_icon, "field 'viewShareIcon'");
    view = finder.findRequiredView(source, R.id.view_shape, "field 'viewShape'");
    target.viewShape = finder.castView(view, R.id.view_shape, "field 'viewShape'");
    view = finder.findRequiredView(source, R.id.title_line, "field 'titleLine'");
    target.titleLine = finder.castView(view, R.id.title_line, "field 'titleLine'");
    view = finder.findRequiredView(source, R.id.radar_name, "field 'radarName'");
    target.radarName = finder.castView(view, R.id.radar_name, "field 'radarName'");
    // The sex, address, day and submit views share the close button's handler, so adding a
    // clickable view means adding a case to onViewClicked as well as a listener here.
    view = finder.findRequiredView(source, R.id.radar_sex, "field 'radarSex' and method 'onViewClicked'");
    target.radarSex = finder.castView(view, R.id.radar_sex, "field 'radarSex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.radar_phone, "field 'radarPhone'");
    target.radarPhone = finder.castView(view, R.id.radar_phone, "field 'radarPhone'");
    view = finder.findRequiredView(source, R.id.radar_email, "field 'radarEmail'");
    target.radarEmail = finder.castView(view, R.id.radar_email, "field 'radarEmail'");
    view = finder.findRequiredView(source, R.id.radar_company_name, "field 'radarCompanyName'");
    target.radarCompanyName = finder.castView(view, R.id.radar_company_name, "field 'radarCompanyName'");
    view = finder.findRequiredView(source, R.id.radar_post, "field 'radarPost'");
    target.radarPost = finder.castView(view, R.id.radar_post, "field 'radarPost'");
    view = finder.findRequiredView(source, R.id.radar_address, "field 'radarAddress' and method 'onViewClicked'");
    target.radarAddress = finder.castView(view, R.id.radar_address, "field 'radarAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.radar_day, "field 'radarDay' and method 'onViewClicked'");
    target.radarDay = finder.castView(view, R.id.radar_day, "field 'radarDay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.radar_submit, "field 'radarSubmit' and method 'onViewClicked'");
    target.radarSubmit = finder.castView(view, R.id.radar_submit, "field 'radarSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the references are cleared, and the listeners stay attached to the views, so each field
    // set in bind needs its matching null here to keep the activity from holding them.
    target.viewClose = null;
    target.viewTitle = null;
    target.viewDelete = null;
    target.viewSelectIcon = null;
    target.viewSelect = null;
    target.viewShareIcon = null;
    target.viewShape = null;
    target.titleLine = null;
    target.radarName = null;
    target.radarSex = null;
    target.radarPhone = null;
    target.radarEmail = null;
    target.radarCompanyName = null;
    target.radarPost = null;
    target.radarAddress = null;
    target.radarDay = null;
    target.radarSubmit = null;
  }
}
