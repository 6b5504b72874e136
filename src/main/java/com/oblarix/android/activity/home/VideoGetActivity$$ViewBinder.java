/*
 * Attaches a VideoGetActivity to its layout. bind looks up each of the eleven required views by
 * id, casts it to its field's type and assigns it. The close bar and the category image also get a
 * debounced listener that passes the clicked view to target.onViewClicked. unbind clears all
 * eleven fields.
 */
package com.oblarix.android.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.material.tabs.TabLayout;
import com.oblarix.android.R;

public class VideoGetActivity$$ViewBinder<T extends VideoGetActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Views that need a listener are kept in view so the listener goes on the same object that was
    // cast into the field. A missing id throws with the description in its message.
    view = (View) finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = (LinearLayout) finder.castView(view, R.id.view_close, "field 'viewClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'"), R.id.view_title, "field 'viewTitle'");
    target.viewDelete = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.view_delete, "field 'viewDelete'"), R.id.view_delete, "field 'viewDelete'");
    target.viewSelectIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.view_select_icon, "field 'viewSelectIcon'"), R.id.view_select_icon, "field 'viewSelectIcon'");
    target.viewSelect = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.view_select, "field 'viewSelect'"), R.id.view_select, "field 'viewSelect'");
    target.viewShareIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.view_share_icon, "field 'viewShareIcon'"), R.id.view_share_icon, "field 'viewShareIcon'");
    target.viewShape = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.view_shape, "field 'viewShape'"), R.id.view_shape, "field 'viewShape'");
    target.titleLine = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_line, "field 'titleLine'"), R.id.title_line, "field 'titleLine'");
    // The tab strip and the pager are bound here, and the activity links them only once the
    // category list has loaded.
    target.tabLayout = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'");
    view = (View) finder.findRequiredView(source, R.id.article_video_class, "field 'articleVideoClass' and method 'onViewClicked'");
    target.articleVideoClass = (ImageView) finder.castView(view, R.id.article_video_class, "field 'articleVideoClass'");
    // Although bound here, this image is hidden by the activity in initView, so this listener only
    // fires if the image is made visible again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    // Drops every view reference, so none of these fields may be read afterwards.
    target.viewClose = null;
    target.viewTitle = null;
    target.viewDelete = null;
    target.viewSelectIcon = null;
    target.viewSelect = null;
    target.viewShareIcon = null;
    target.viewShape = null;
    target.titleLine = null;
    target.tabLayout = null;
    target.articleVideoClass = null;
    target.viewPager = null;
  }
}
