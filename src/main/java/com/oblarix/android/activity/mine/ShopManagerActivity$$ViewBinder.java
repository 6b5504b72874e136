/*
 * Binds the views of ShopManagerActivity's layout to its fields through ButterKnife. It routes
 * clicks from three of them, close, category management and add, to a single onViewClicked(View).
 * bind looks up each view id in source, casts it to the field's type and stores it on target.
 * unbind clears the same twelve fields. bind must run after setContentView, because every lookup
 * is required and fails if its id is absent from the layout.
 */
package com.oblarix.android.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblarix.android.R;

public class ShopManagerActivity$$ViewBinder<T extends ShopManagerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names the field and the method, so a missing view_close produces a
        // failure that mentions both.
        view = finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
        target.viewClose = finder.castView(view, R.id.view_close, "field 'viewClose'");
        // Each of the three listeners passes the clicked view p0 to the same handler, which tells
        // them apart by view id. The debouncing listener drops a tap that comes right after
        // another.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewTitle = finder.castView(
                finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'"), R.id.view_title, "field 'viewTitle'");
        target.viewDelete = finder.castView(
                finder.findRequiredView(source, R.id.view_delete, "field 'viewDelete'"), R.id.view_delete, "field 'viewDelete'");
        target.viewSelectIcon = finder.castView(
                finder.findRequiredView(source, R.id.view_select_icon, "field 'viewSelectIcon'"), R.id.view_select_icon, "field 'viewSelectIcon'");
        target.viewSelect = finder.castView(
                finder.findRequiredView(source, R.id.view_select, "field 'viewSelect'"), R.id.view_select, "field 'viewSelect'");
        target.viewShareIcon = finder.castView(
                finder.findRequiredView(source, R.id.view_share_icon, "field 'viewShareIcon'"), R.id.view_share_icon, "field 'viewShareIcon'");
        target.viewShape = finder.castView(
                finder.findRequiredView(source, R.id.view_shape, "field 'viewShape'"), R.id.view_shape, "field 'viewShape'");
        target.titleLine = finder.castView(
                finder.findRequiredView(source, R.id.title_line, "field 'titleLine'"), R.id.title_line, "field 'titleLine'");
        // The tab strip is bound as a field only; ShopManagerActivity connects it to the pager
        // itself.
        target.shopTag = finder.castView(
                finder.findRequiredView(source, R.id.shop_tag, "field 'shopTag'"), R.id.shop_tag, "field 'shopTag'");
        // The local view is reused so that the same View can be cast for the field and also given
        // its listener.
        view = finder.findRequiredView(source, R.id.shop_type_manager, "field 'shopTypeManager' and method 'onViewClicked'");
        target.shopTypeManager = finder.castView(view, R.id.shop_type_manager, "field 'shopTypeManager'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.shop_add, "field 'shopAdd' and method 'onViewClicked'");
        target.shopAdd = finder.castView(view, R.id.shop_add, "field 'shopAdd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The pager is bound without a listener; page changes are left to the pager's adapter and
        // the tab strip.
        target.shopPager = finder.castView(
                finder.findRequiredView(source, R.id.shop_pager, "field 'shopPager'"), R.id.shop_pager, "field 'shopPager'");
    }

    @Override
    public void unbind(T target) {
        // Mirrors bind field for field; a view added in bind needs a matching line here.
        target.viewClose = null;
        target.viewTitle = null;
        target.viewDelete = null;
        target.viewSelectIcon = null;
        target.viewSelect = null;
        target.viewShareIcon = null;
        target.viewShape = null;
        target.titleLine = null;
        target.shopTag = null;
        target.shopTypeManager = null;
        target.shopAdd = null;
        target.shopPager = null;
    }
}
