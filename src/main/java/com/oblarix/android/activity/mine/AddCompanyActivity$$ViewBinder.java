/*
 * Connects the views of AddCompanyActivity's layout to its fields and sends clicks on the close
 * button, the avatar image and the submit button to its onViewClicked. bind finds each id in
 * source through the ButterKnife Finder, casts it to the declared field type and assigns it;
 * unbind clears the same thirteen fields. The three clickable views share one handler method,
 * which tells them apart by view id, so a new clickable view needs both a listener here and a
 * matching case there.
 */
package com.oblarix.android.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblarix.android.R;

/**
 * T is bounded by AddCompanyActivity so bind can assign its package-private view fields; target is
 * final so the anonymous listeners can capture it.
 */
public class AddCompanyActivity$$ViewBinder<T extends AddCompanyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The view is kept in the local view so one lookup serves the field cast and the listener;
        // the description names both in the error ButterKnife raises when the id is missing from
        // the layout.
        view = (View) finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
        target.viewClose = (LinearLayout) finder.castView(view, R.id.view_close, "field 'viewClose'");
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handed off, so a double tap on close or submit runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handler are found and cast in a single expression; castView reports
        // the field name if the view has another type.
        target.viewTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'"), R.id.view_title, "field 'viewTitle'");
        target.viewDelete = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.view_delete, "field 'viewDelete'"), R.id.view_delete, "field 'viewDelete'");
        target.viewSelectIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.view_select_icon, "field 'viewSelectIcon'"), R.id.view_select_icon, "field 'viewSelectIcon'");
        target.viewSelect = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.view_select, "field 'viewSelect'"), R.id.view_select, "field 'viewSelect'");
        target.viewShareIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.view_share_icon, "field 'viewShareIcon'"), R.id.view_share_icon, "field 'viewShareIcon'");
        target.viewShape = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.view_shape, "field 'viewShape'"), R.id.view_shape, "field 'viewShape'");
        target.titleLine = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_line, "field 'titleLine'"), R.id.title_line, "field 'titleLine'");
        // The avatar image gets the same handler as the buttons, so its clicks reach onViewClicked
        // with the add_company_avatar id.
        view = (View) finder.findRequiredView(source, R.id.add_company_avatar, "field 'addCompanyAvatar' and method 'onViewClicked'");
        target.addCompanyAvatar = (ImageView) finder.castView(view, R.id.add_company_avatar, "field 'addCompanyAvatar'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The three EditTexts are read by the activity at submit time, so they are bound here
        // without listeners.
        target.addCompanyNickname = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.add_company_nickname, "field 'addCompanyNickname'"), R.id.add_company_nickname, "field 'addCompanyNickname'");
        target.addCompanyName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.add_company_name, "field 'addCompanyName'"), R.id.add_company_name, "field 'addCompanyName'");
        target.addCompanyPost = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.add_company_post, "field 'addCompanyPost'"), R.id.add_company_post, "field 'addCompanyPost'");
        view = (View) finder.findRequiredView(source, R.id.add_company_submit, "field 'addCompanySubmit' and method 'onViewClicked'");
        target.addCompanySubmit = (TextView) finder.castView(view, R.id.add_company_submit, "field 'addCompanySubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the activity's references are cleared; the click listeners stay attached to the
        // views.
        target.viewClose = null;
        target.viewTitle = null;
        target.viewDelete = null;
        target.viewSelectIcon = null;
        target.viewSelect = null;
        target.viewShareIcon = null;
        target.viewShape = null;
        target.titleLine = null;
        target.addCompanyAvatar = null;
        target.addCompanyNickname = null;
        target.addCompanyName = null;
        target.addCompanyPost = null;
        target.addCompanySubmit = null;
    }
}
