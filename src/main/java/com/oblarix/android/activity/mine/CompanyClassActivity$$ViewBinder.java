package com.oblarix.android.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblarix.android.R;

/**
 * Assigns each bound view to its CompanyClassActivity field. view_close and class_submit also
 * forward clicks to onViewClicked.
 */
public class CompanyClassActivity$$ViewBinder<T extends CompanyClassActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Fails if the layout lacks view_close. The text names the field in the error.
        view = finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
        target.viewClose = finder.castView(view, R.id.view_close, "field 'viewClose'");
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
        view = finder.findRequiredView(source, R.id.class_left, "field 'classLeft'");
        target.classLeft = finder.castView(view, R.id.class_left, "field 'classLeft'");
        view = finder.findRequiredView(source, R.id.class_right, "field 'classRight'");
        target.classRight = finder.castView(view, R.id.class_right, "field 'classRight'");
        // Debounced so a fast double tap does not call setResult and finish twice.
        view = finder.findRequiredView(source, R.id.class_submit, "field 'classSubmit' and method 'onViewClicked'");
        target.classSubmit = finder.castView(view, R.id.class_submit, "field 'classSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.class_recycler_bottom, "field 'classRecyclerBottom'");
        target.classRecyclerBottom = finder.castView(view, R.id.class_recycler_bottom, "field 'classRecyclerBottom'");
    }

    /**
     * Clears every bound field. Views read after unbinding are null.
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
        target.classLeft = null;
        target.classRight = null;
        target.classSubmit = null;
        target.classRecyclerBottom = null;
    }
}
