/*
 * Binds the views of ShopClassActivity's layout to its fields through ButterKnife, and wires the
 * close control to the activity's click handler. bind looks up each view id in source, casts it to
 * the field's type and stores it on target. unbind nulls the same nine fields. bind has to run
 * after the layout is set, because every lookup is a required one.
 */
package com.oblarix.android.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblarix.android.R;

public class ShopClassActivity$$ViewBinder<T extends ShopClassActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the method, so if view_close is missing, the
        // required lookup fails with a message that covers both uses. The same View is then cast
        // for the field and given the listener.
        view = finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
        target.viewClose = finder.castView(view, R.id.view_close, "field 'viewClose'");
        // Clicks go through ButterKnife's debouncing listener, so a tap that comes right after
        // another is dropped. onViewClicked takes no argument here because no other view routes to
        // it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // The other eight views are bound as fields only and get no listeners.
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
        target.typeListRecycler = finder.castView(
                finder.findRequiredView(source, R.id.type_list_recycler, "field 'typeListRecycler'"), R.id.type_list_recycler, "field 'typeListRecycler'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind sets, so this list must be kept in step with bind
        // whenever a view is added or removed.
        target.viewClose = null;
        target.viewTitle = null;
        target.viewDelete = null;
        target.viewSelectIcon = null;
        target.viewSelect = null;
        target.viewShareIcon = null;
        target.viewShape = null;
        target.titleLine = null;
        target.typeListRecycler = null;
    }
}
