/*
 * Connects ExcelActivity's header views to its fields and sets a debouncing click listener on the
 * close bar that calls the activity's no-argument onViewClicked. unbind sets the same eight fields
 * back to null.
 */
package com.oblarix.android.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblarix.android.R;

/**
 * T is bounded by ExcelActivity, so the package-private fields can be assigned directly.
 */
public class ExcelActivity$$ViewBinder<T extends ExcelActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // If view_close is missing from the layout, the Finder raises an error with this
        // description instead of returning null.
        view = (View) finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
        target.viewClose = (LinearLayout) finder.castView(view, R.id.view_close, "field 'viewClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not passed on, because the target method takes no argument.
                target.onViewClicked();
            }
        });
        // Only these header views are bound here; the activity adds the reader view in code.
        target.viewTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'"), R.id.view_title, "field 'viewTitle'");
        target.viewDelete = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.view_delete, "field 'viewDelete'"), R.id.view_delete, "field 'viewDelete'");
        target.viewSelectIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.view_select_icon, "field 'viewSelectIcon'"), R.id.view_select_icon, "field 'viewSelectIcon'");
        target.viewSelect = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.view_select, "field 'viewSelect'"), R.id.view_select, "field 'viewSelect'");
        target.viewShareIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.view_share_icon, "field 'viewShareIcon'"), R.id.view_share_icon, "field 'viewShareIcon'");
        target.viewShape = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.view_shape, "field 'viewShape'"), R.id.view_shape, "field 'viewShape'");
        target.titleLine = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_line, "field 'titleLine'"), R.id.title_line, "field 'titleLine'");
    }

    @Override
    public void unbind(T target) {
        // Clears the references to the old header views; the listener stays on view_close.
        target.viewClose = null;
        target.viewTitle = null;
        target.viewDelete = null;
        target.viewSelectIcon = null;
        target.viewSelect = null;
        target.viewShareIcon = null;
        target.viewShape = null;
        target.titleLine = null;
    }
}
