/*
 * Looks up every view that the activity's fields name in an already inflated layout, casts each to
 * its field's type and stores it. It also hooks six of those views to the activity's onViewClicked
 * through debounced listeners. ButterKnife.bind(this) in RadarActivity.onCreate reaches bind after
 * setContentView, so the ids must already exist in the content view; unbind later nulls the same
 * fields. The fields are written directly, which is why RadarActivity declares them without
 * private access. A required lookup that fails stops binding at once instead of leaving a field
 * null.
 */
package com.oblarix.android.activity.radar;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblarix.android.R;

/**
 * Typed on T extends RadarActivity so the same binder serves the activity and any subclass, while
 * still reaching the package-visible fields and the public onViewClicked.
 */
public class RadarActivity$$ViewBinder<T extends RadarActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs every lookup in one pass. findRequiredView throws if an id is absent from source, putting
   * the quoted description in its message, and castView throws if the found view is not the
   * field's type, so a layout change that drops or retypes one of these ids fails here on the
   * first bind.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener below is attached to the view just
    // found, before the variable is reassigned to the next id.
    View view;
    view = finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = finder.castView(view, R.id.view_close, "field 'viewClose'");
    // The debounced listener ignores a click that arrives before its posted reset has run, so a
    // fast double tap on the close view calls onViewClicked once and finish is not entered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view itself, and onViewClicked tells the six listened views apart by
        // getId.
        target.onViewClicked(clicked);
      }
    });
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
    view = finder.findRequiredView(source, R.id.custom_avatar, "field 'customAvatar'");
    target.customAvatar = finder.castView(view, R.id.custom_avatar, "field 'customAvatar'");
    view = finder.findRequiredView(source, R.id.custom_nickname, "field 'customNickname'");
    target.customNickname = finder.castView(view, R.id.custom_nickname, "field 'customNickname'");
    // Named in the description as both a field and a click target, like the other five views that
    // receive a listener; ids bound only as fields, such as custom_phone, get no click handling
    // from this binder.
    view = finder.findRequiredView(source, R.id.custom_update, "field 'customUpdate' and method 'onViewClicked'");
    target.customUpdate = finder.castView(view, R.id.custom_update, "field 'customUpdate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.custom_from, "field 'customFrom'");
    target.customFrom = finder.castView(view, R.id.custom_from, "field 'customFrom'");
    view = finder.findRequiredView(source, R.id.custom_time, "field 'customTime'");
    target.customTime = finder.castView(view, R.id.custom_time, "field 'customTime'");
    view = finder.findRequiredView(source, R.id.custom_lv, "field 'customLv'");
    target.customLv = finder.castView(view, R.id.custom_lv, "field 'customLv'");
    view = finder.findRequiredView(source, R.id.person_coll, "field 'personColl'");
    target.personColl = finder.castView(view, R.id.person_coll, "field 'personColl'");
    // tabLayout and viewPager are paired only after the detail request succeeds, when
    // initTabLayout runs; until then the bound pager has no adapter.
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.person_appbar, "field 'personAppbar'");
    target.personAppbar = finder.castView(view, R.id.person_appbar, "field 'personAppbar'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.person_coor, "field 'personCoor'");
    target.personCoor = finder.castView(view, R.id.person_coor, "field 'personCoor'");
    view = finder.findRequiredView(source, R.id.custom_success_img, "field 'customSuccessImg'");
    target.customSuccessImg = finder.castView(view, R.id.custom_success_img, "field 'customSuccessImg'");
    view = finder.findRequiredView(source, R.id.custom_success_text, "field 'customSuccessText'");
    target.customSuccessText = finder.castView(view, R.id.custom_success_text, "field 'customSuccessText'");
    view = finder.findRequiredView(source, R.id.custom_success_layout, "field 'customSuccessLayout' and method 'onViewClicked'");
    target.customSuccessLayout = finder.castView(view, R.id.custom_success_layout, "field 'customSuccessLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.custom_follow_img, "field 'customFollowImg'");
    target.customFollowImg = finder.castView(view, R.id.custom_follow_img, "field 'customFollowImg'");
    view = finder.findRequiredView(source, R.id.custom_follow_text, "field 'customFollowText'");
    target.customFollowText = finder.castView(view, R.id.custom_follow_text, "field 'customFollowText'");
    view = finder.findRequiredView(source, R.id.custom_follow_layout, "field 'customFollowLayout' and method 'onViewClicked'");
    target.customFollowLayout = finder.castView(view, R.id.custom_follow_layout, "field 'customFollowLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // custom_success is bound as a field only, so taps on it are not routed to onViewClicked,
    // unlike custom_success_layout above.
    view = finder.findRequiredView(source, R.id.custom_success, "field 'customSuccess'");
    target.customSuccess = finder.castView(view, R.id.custom_success, "field 'customSuccess'");
    view = finder.findRequiredView(source, R.id.custom_add_msg, "field 'customAddMsg' and method 'onViewClicked'");
    target.customAddMsg = finder.castView(view, R.id.custom_add_msg, "field 'customAddMsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // customDetailFour and customTagList are RecyclerViews whose layout managers initView sets
    // right after bind, before any adapter data arrives.
    view = finder.findRequiredView(source, R.id.custom_detail_four, "field 'customDetailFour'");
    target.customDetailFour = finder.castView(view, R.id.custom_detail_four, "field 'customDetailFour'");
    view = finder.findRequiredView(source, R.id.custom_type1, "field 'customType1'");
    target.customType1 = finder.castView(view, R.id.custom_type1, "field 'customType1'");
    view = finder.findRequiredView(source, R.id.custom_tag_list, "field 'customTagList'");
    target.customTagList = finder.castView(view, R.id.custom_tag_list, "field 'customTagList'");
    view = finder.findRequiredView(source, R.id.custom_type_img, "field 'customTypeImg'");
    target.customTypeImg = finder.castView(view, R.id.custom_type_img, "field 'customTypeImg'");
    view = finder.findRequiredView(source, R.id.custom_type_text, "field 'customTypeText'");
    target.customTypeText = finder.castView(view, R.id.custom_type_text, "field 'customTypeText'");
    view = finder.findRequiredView(source, R.id.custom_type_layout, "field 'customTypeLayout' and method 'onViewClicked'");
    target.customTypeLayout = finder.castView(view, R.id.custom_type_layout, "field 'customTypeLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.custom_type_img1, "field 'customTypeImg1'");
    target.customTypeImg1 = finder.castView(view, R.id.custom_type_img1, "field 'customTypeImg1'");
    view = finder.findRequiredView(source, R.id.custom_phone, "field 'customPhone'");
    target.customPhone = finder.castView(view, R.id.custom_phone, "field 'customPhone'");
  }

  /**
   * Clears the same fields bind assigned, one for one; the listeners stay attached to the views,
   * and only the activity's references to the views are dropped.
   */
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
    target.customAvatar = null;
    target.customNickname = null;
    target.customUpdate = null;
    target.customFrom = null;
    target.customTime = null;
    target.customLv = null;
    target.personColl = null;
    target.tabLayout = null;
    target.personAppbar = null;
    target.viewPager = null;
    target.personCoor = null;
    target.customSuccessImg = null;
    target.customSuccessText = null;
    target.customSuccessLayout = null;
    target.customFollowImg = null;
    target.customFollowText = null;
    target.customFollowLayout = null;
    target.customSuccess = null;
    target.customAddMsg = null;
    target.customDetailFour = null;
    target.customType1 = null;
    target.customTagList = null;
    target.customTypeImg = null;
    target.customTypeText = null;
    target.customTypeLayout = null;
    target.customTypeImg1 = null;
    target.customPhone = null;
  }
}
