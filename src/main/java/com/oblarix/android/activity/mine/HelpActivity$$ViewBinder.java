/*
 * Connects HelpActivity's eight view fields to its layout. The toolbar and fake status bar are
 * stored as plain Views. The back image, the toolbar's right text and the image view get
 * debouncing click listeners that call target.onViewClicked, and unbind nulls every field again.
 */
package com.oblarix.android.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblarix.android.R;

public class HelpActivity$$ViewBinder<T extends HelpActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // No castView is needed here because the field's type is View itself.
    target.toolbar = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.fakeStatusBar = finder.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    // Back closes the screen through onViewClicked.
    view = finder.findRequiredView(source, R.id.back_image, "field 'backImage' and method 'onViewClicked'");
    target.backImage = finder.castView(view, R.id.back_image, "field 'backImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    target.toolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
    // The toolbar's right text is the submit control for the feedback.
    view = finder.findRequiredView(source, R.id.toolbar_right, "field 'toolbarRight' and method 'onViewClicked'");
    target.toolbarRight = finder.castView(view, R.id.toolbar_right, "field 'toolbarRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    // A required view missing from the layout makes bind fail with the description text.
    target.helpAndFeedbackEt = finder.castView(finder.findRequiredView(source, R.id.help_and_feedback_et, "field 'helpAndFeedbackEt'"), R.id.help_and_feedback_et, "field 'helpAndFeedbackEt'");
    target.helpAndFeedbackScroll = finder.castView(finder.findRequiredView(source, R.id.help_and_feedback_scroll, "field 'helpAndFeedbackScroll'"), R.id.help_and_feedback_scroll, "field 'helpAndFeedbackScroll'");
    // The image view is clickable so that tapping it starts picture selection.
    view = finder.findRequiredView(source, R.id.help_and_feedback_rv, "field 'helpAndFeedbackRv' and method 'onViewClicked'");
    target.helpAndFeedbackRv = finder.castView(view, R.id.help_and_feedback_rv, "field 'helpAndFeedbackRv'");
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
    // All eight fields are cleared; the listeners stay attached to the views.
    target.toolbar = null;
    target.fakeStatusBar = null;
    target.backImage = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.helpAndFeedbackEt = null;
    target.helpAndFeedbackScroll = null;
    target.helpAndFeedbackRv = null;
  }
}
