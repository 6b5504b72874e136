/*
 * Looks up each widget of CompanyAdminsActivity by resource id and stores it in the activity's
 * matching field. It routes clicks on the close button, the post label and the submit button to
 * the activity's onViewClicked. bind has to run after the activity's layout is set, because every
 * lookup is required and fails when an id is missing. unbind clears the same fields, so the
 * activity stops holding its views.
 */
package com.oblarix.android.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblarix.android.R;

/**
 * Works for CompanyAdminsActivity or any subclass, and writes directly into the activity's
 * package-visible fields, so those fields cannot be made private.
 */
public class CompanyAdminsActivity$$ViewBinder<T extends CompanyAdminsActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each step finds a view in source by id, casts it to the type of the target field and assigns
     * it. The quoted text names the field or method and goes into the error raised when the id is
     * absent or the view has the wrong type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
        target.viewClose = finder.castView(view, R.id.view_close, "field 'viewClose'");
        // The debouncing listener ignores further clicks on any such view until the main thread
        // has run its next pending task, so a fast double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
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
        view = finder.findRequiredView(source, R.id.admin_avatar, "field 'adminAvatar'");
        target.adminAvatar = finder.castView(view, R.id.admin_avatar, "field 'adminAvatar'");
        view = finder.findRequiredView(source, R.id.admin_name, "field 'adminName'");
        target.adminName = finder.castView(view, R.id.admin_name, "field 'adminName'");
        view = finder.findRequiredView(source, R.id.admin_job, "field 'adminJob'");
        target.adminJob = finder.castView(view, R.id.admin_job, "field 'adminJob'");
        view = finder.findRequiredView(source, R.id.admin_post, "field 'adminPost' and method 'onViewClicked'");
        target.adminPost = finder.castView(view, R.id.admin_post, "field 'adminPost'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.admin_num, "field 'adminNum'");
        target.adminNum = finder.castView(view, R.id.admin_num, "field 'adminNum'");
        view = finder.findRequiredView(source, R.id.admin_recycler, "field 'adminRecycler'");
        target.adminRecycler = finder.castView(view, R.id.admin_recycler, "field 'adminRecycler'");
        view = finder.findRequiredView(source, R.id.admin_submit, "field 'adminSubmit' and method 'onViewClicked'");
        target.adminSubmit = finder.castView(view, R.id.admin_submit, "field 'adminSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Nulls each field that bind set. The click listeners are left attached to the views
     * themselves.
     */
    @Override public void unbind(T target) {
        target.viewClose = null;
        target.viewTitle = null;
        target.viewDelete = null;
        target.viewSelectIcon = null;
        target.viewSelect = null;
        target.viewShareIcon = null;
        target.viewShape = null;
        target.titleLine = null;
        target.adminAvatar = null;
        target.adminName = null;
        target.adminJob = null;
        target.adminPost = null;
        target.adminNum = null;
        target.adminRecycler = null;
        target.adminSubmit = null;
    }
}
