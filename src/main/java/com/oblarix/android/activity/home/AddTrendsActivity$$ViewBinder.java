/*
 * Binds the add-trends screen's views to the activity's fields and wires two of them to its click
 * handler. bind looks up each id in source through the Finder, casts the view to the field's type
 * and stores it on target. The close and submit views also get a debouncing listener that calls
 * onViewClicked. unbind nulls the same twelve fields that bind fills, so the activity keeps no
 * view references after it.
 */
package com.oblarix.android.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblarix.android.R;

public class AddTrendsActivity$$ViewBinder<T extends AddTrendsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The description string names the field and the method, and ButterKnife uses it in the error
    // it raises when the layout has no view with this id.
    view = (View) finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = (LinearLayout) finder.castView(view, R.id.view_close, "field 'viewClose'");
    // The debouncing listener holds back further clicks until the current one has been dispatched,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'"), R.id.view_title, "field 'viewTitle'");
    target.viewDelete = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.view_delete, "field 'viewDelete'"), R.id.view_delete, "field 'viewDelete'");
    target.viewSelectIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.view_select_icon, "field 'viewSelectIcon'"), R.id.view_select_icon, "field 'viewSelectIcon'");
    target.viewSelect = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.view_select, "field 'viewSelect'"), R.id.view_select, "field 'viewSelect'");
    target.viewShareIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.view_share_icon, "field 'viewShareIcon'"), R.id.view_share_icon, "field 'viewShareIcon'");
    target.viewShape = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.view_shape, "field 'viewShape'"), R.id.view_shape, "field 'viewShape'");
    target.titleLine = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_line, "field 'titleLine'"), R.id.title_line, "field 'titleLine'");
    target.addTrendsTitle = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.add_trends_title, "field 'addTrendsTitle'"), R.id.add_trends_title, "field 'addTrendsTitle'");
    target.addTrendsMsg = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.add_trends_msg, "field 'addTrendsMsg'"), R.id.add_trends_msg, "field 'addTrendsMsg'");
    // The view variable is reused for submit, which goes to the same onViewClicked as close; that
    // method tells the two apart by view id.
    view = (View) finder.findRequiredView(source, R.id.add_trends_submit, "field 'addTrendsSubmit' and method 'onViewClicked'");
    target.addTrendsSubmit = (TextView) finder.castView(view, R.id.add_trends_submit, "field 'addTrendsSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // castView checks the type, so a view with this id that is not a RecyclerView fails here with
    // the field named in the message.
    target.addTrendsImg = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.add_trends_img, "field 'addTrendsImg'"), R.id.add_trends_img, "field 'addTrendsImg'");
  }

  @Override
  public void unbind(T target) {
    // unbind sets to null only the fields bind filled; the click listeners stay attached to their
    // views.
    target.viewClose = null;
    target.viewTitle = null;
    target.viewDelete = null;
    target.viewSelectIcon = null;
    target.viewSelect = null;
    target.viewShareIcon = null;
    target.viewShape = null;
    target.titleLine = null;
    target.addTrendsTitle = null;
    target.addTrendsMsg = null;
    target.addTrendsSubmit = null;
    target.addTrendsImg = null;
  }
}
