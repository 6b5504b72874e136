/*
 * Connects the views of the inflated layout to the matching MineFragment fields and sends taps on
 * most of them to the single onViewClicked method. bind runs once per inflated view tree. For each
 * id it looks the view up and casts it into the field. Where a click method is declared, it also
 * attaches a debouncing listener that passes on the tapped view, so onViewClicked tells the views
 * apart by id. unbind later clears the same fields so the fragment no longer holds the old views.
 */
package com.oblarix.android.fragment.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblarix.android.R;

/**
 * The type bound T lets one binder serve MineFragment and its subclasses. Because the fields are
 * assigned directly from this class, they must not be private in the fragment.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root passed to ButterKnife.bind, here the inflated fragment layout. The one view
   * variable is reused for each id that also gets a listener. Each findRequiredView fails with an
   * error built from its description string when the id is missing, so every id below must exist
   * in the inflated layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mine_avatar, "field 'mineAvatar' and method 'onViewClicked'");
    // castView casts to the field's declared type, here ImageView. A layout element of another
    // type makes bind fail rather than leaving a wrongly typed field.
    target.mineAvatar = finder.castView(view, R.id.mine_avatar, "field 'mineAvatar'");
    // DebouncingOnClickListener shares one static flag across all such listeners. A tap that
    // arrives before the main thread has run the re-enable posted by the previous tap is dropped,
    // so a quick double tap opens a screen only once. doClick receives the tapped view, whose id
    // onViewClicked switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_name, "field 'mineName' and method 'onViewClicked'");
    target.mineName = finder.castView(view, R.id.mine_name, "field 'mineName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_msg, "field 'mineMsg' and method 'onViewClicked'");
    target.mineMsg = finder.castView(view, R.id.mine_msg, "field 'mineMsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_outLogin, "field 'mineOutLogin' and method 'onViewClicked'");
    target.mineOutLogin = finder.castView(view, R.id.mine_outLogin, "field 'mineOutLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_company, "field 'mineCompany' and method 'onViewClicked'");
    target.mineCompany = finder.castView(view, R.id.mine_company, "field 'mineCompany'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The view with id main_guide fills the mineGuide field, and onViewClicked matches it under
    // R.id.main_guide.
    view = finder.findRequiredView(source, R.id.main_guide, "field 'mineGuide' and method 'onViewClicked'");
    target.mineGuide = finder.castView(view, R.id.main_guide, "field 'mineGuide'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_help, "field 'mineHelp' and method 'onViewClicked'");
    target.mineHelp = finder.castView(view, R.id.mine_help, "field 'mineHelp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_update_company_info, "field 'mineUpdateCompanyInfo' and method 'onViewClicked'");
    target.mineUpdateCompanyInfo = finder.castView(view, R.id.mine_update_company_info, "field 'mineUpdateCompanyInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_company_name, "field 'mineCompanyName' and method 'onViewClicked'");
    target.mineCompanyName = finder.castView(view, R.id.mine_company_name, "field 'mineCompanyName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mineCompanyTime is bound without a listener, so the shared view variable is not touched and
    // taps on this text are not forwarded.
    target.mineCompanyTime = finder.castView(finder.findRequiredView(source, R.id.mine_company_time, "field 'mineCompanyTime'"), R.id.mine_company_time, "field 'mineCompanyTime'");
    view = finder.findRequiredView(source, R.id.mine_info, "field 'mineInfo' and method 'onViewClicked'");
    target.mineInfo = finder.castView(view, R.id.mine_info, "field 'mineInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_update_company_admin, "field 'mineUpdateCompanyAdmin' and method 'onViewClicked'");
    target.mineUpdateCompanyAdmin = finder.castView(view, R.id.mine_update_company_admin, "field 'mineUpdateCompanyAdmin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.yinsi, "field 'yinsi' and method 'onViewClicked'");
    target.yinsi = finder.castView(view, R.id.yinsi, "field 'yinsi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_vip, "field 'mineVip' and method 'onViewClicked'");
    target.mineVip = finder.castView(view, R.id.mine_vip, "field 'mineVip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_open, "field 'mineOpen' and method 'onViewClicked'");
    target.mineOpen = finder.castView(view, R.id.mine_open, "field 'mineOpen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mineCompanyLayout, like mineAdminLayout further down, is bound only so the fragment can show
    // and hide it; neither gets a click listener.
    target.mineCompanyLayout = finder.castView(finder.findRequiredView(source, R.id.mine_company_layout, "field 'mineCompanyLayout'"), R.id.mine_company_layout, "field 'mineCompanyLayout'");
    view = finder.findRequiredView(source, R.id.main_card, "field 'mainCard' and method 'onViewClicked'");
    target.mainCard = finder.castView(view, R.id.main_card, "field 'mainCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_tg, "field 'mineTg' and method 'onViewClicked'");
    target.mineTg = finder.castView(view, R.id.mine_tg, "field 'mineTg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_company_layout1, "field 'mineCompanyLayout1' and method 'onViewClicked'");
    target.mineCompanyLayout1 = finder.castView(view, R.id.mine_company_layout1, "field 'mineCompanyLayout1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_shop_manager, "field 'mineShopManager' and method 'onViewClicked'");
    target.mineShopManager = finder.castView(view, R.id.mine_shop_manager, "field 'mineShopManager'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_net_manager, "field 'mineNetManager' and method 'onViewClicked'");
    target.mineNetManager = finder.castView(view, R.id.mine_net_manager, "field 'mineNetManager'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mineAdminLayout = finder.castView(finder.findRequiredView(source, R.id.mine_admin_layout, "field 'mineAdminLayout'"), R.id.mine_admin_layout, "field 'mineAdminLayout'");
    // mine_my_tg has a click method but no field, so it is looked up only to attach the listener,
    // and unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.mine_my_tg, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls every field that bind assigned, in the same order, so the fragment stops referencing the
   * destroyed view tree. The click listeners are not removed from the old views here.
   */
  @Override public void unbind(T target) {
    target.mineAvatar = null;
    target.mineName = null;
    target.mineMsg = null;
    target.mineOutLogin = null;
    target.mineCompany = null;
    target.mineGuide = null;
    target.mineHelp = null;
    target.mineUpdateCompanyInfo = null;
    target.mineCompanyName = null;
    target.mineCompanyTime = null;
    target.mineInfo = null;
    target.mineUpdateCompanyAdmin = null;
    target.yinsi = null;
    target.mineVip = null;
    target.mineOpen = null;
    target.mineCompanyLayout = null;
    target.mainCard = null;
    target.mineTg = null;
    target.mineCompanyLayout1 = null;
    target.mineShopManager = null;
    target.mineNetManager = null;
    target.mineAdminLayout = null;
  }
}
