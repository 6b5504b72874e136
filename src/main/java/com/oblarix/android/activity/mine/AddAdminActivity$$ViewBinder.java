/*
 * Connects the views of AddAdminActivity's layout to the activity's fields and sends clicks on the
 * close, select-all and submit views to its onViewClicked. bind looks up each id in source through
 * the ButterKnife Finder, casts it to the field's type and assigns it, while unbind sets the same
 * twelve fields back to null. The three clickable views share one handler method, which tells them
 * apart by view id.
 */
package com.oblarix.android.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.oblarix.android.R;

/**
 * T is bounded by AddAdminActivity so bind can write its package-private view fields and call
 * onViewClicked; target is final so the anonymous listeners can capture it.
 */
public class AddAdminActivity$$ViewBinder<T extends AddAdminActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The looked-up view is kept in the local view so one lookup serves both the field and the
        // click listener; the same local is reused for add_all and add_submit. The description
        // string names the field and method in the error ButterKnife raises when the id is absent.
        view = (View) finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
        target.viewClose = (LinearLayout) finder.castView(view, R.id.view_close, "field 'viewClose'");
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handed off, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click handler are found and cast in one expression; castView fails with
        // a message naming the field when the view is not of the requested type.
        target.viewTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'"), R.id.view_title, "field 'viewTitle'");
        target.viewDelete = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.view_delete, "field 'viewDelete'"), R.id.view_delete, "field 'viewDelete'");
        target.viewSelectIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.view_select_icon, "field 'viewSelectIcon'"), R.id.view_select_icon, "field 'viewSelectIcon'");
        target.viewSelect = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.view_select, "field 'viewSelect'"), R.id.view_select, "field 'viewSelect'");
        target.viewShareIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.view_share_icon, "field 'viewShareIcon'"), R.id.view_share_icon, "field 'viewShareIcon'");
        target.viewShape = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.view_shape, "field 'viewShape'"), R.id.view_shape, "field 'viewShape'");
        target.titleLine = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_line, "field 'titleLine'"), R.id.title_line, "field 'titleLine'");
        target.addSelect = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.add_select, "field 'addSelect'"), R.id.add_select, "field 'addSelect'");
        view = (View) finder.findRequiredView(source, R.id.add_all, "field 'addAll' and method 'onViewClicked'");
        target.addAll = (TextView) finder.castView(view, R.id.add_all, "field 'addAll'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The cast means the layout must declare a LuRecyclerView here, not a plain RecyclerView,
        // because the activity calls its load-more and footer methods.
        target.addRecycler = (LuRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.add_recycler, "field 'addRecycler'"), R.id.add_recycler, "field 'addRecycler'");
        view = (View) finder.findRequiredView(source, R.id.add_submit, "field 'addSubmit' and method 'onViewClicked'");
        target.addSubmit = (TextView) finder.castView(view, R.id.add_submit, "field 'addSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the activity's references are cleared; the listeners set in bind stay on the views
        // themselves.
        target.viewClose = null;
        target.viewTitle = null;
        target.viewDelete = null;
        target.viewSelectIcon = null;
        target.viewSelect = null;
        target.viewShareIcon = null;
        target.viewShape = null;
        target.titleLine = null;
        target.addSelect = null;
        target.addAll = null;
        target.addRecycler = null;
        target.addSubmit = null;
    }
}
