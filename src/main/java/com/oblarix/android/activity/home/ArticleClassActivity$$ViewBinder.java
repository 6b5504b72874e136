/*
 * Connects ArticleClassActivity's layout to its view fields and forwards clicks. bind looks up
 * each required id, casts it to the declared field type and stores it. The close bar and the
 * submit button also get a debouncing listener that passes the tapped view to
 * target.onViewClicked, which dispatches on its id. unbind clears the same eleven fields,
 * including both RecyclerViews.
 */
package com.oblarix.android.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblarix.android.R;

public class ArticleClassActivity$$ViewBinder<T extends ArticleClassActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for the two ids that need both a field and a listener.
        View view;
        // A missing id makes the Finder raise an error with this description instead of returning
        // null.
        view = (View) finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
        target.viewClose = (LinearLayout) finder.castView(view, R.id.view_close, "field 'viewClose'");
        // Debouncing ignores a tap that arrives before the previous one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Fields without listeners are found and cast in one expression; a layout view of another
        // type fails in castView.
        target.viewTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'"), R.id.view_title, "field 'viewTitle'");
        target.viewDelete = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.view_delete, "field 'viewDelete'"), R.id.view_delete, "field 'viewDelete'");
        target.viewSelectIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.view_select_icon, "field 'viewSelectIcon'"), R.id.view_select_icon, "field 'viewSelectIcon'");
        target.viewSelect = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.view_select, "field 'viewSelect'"), R.id.view_select, "field 'viewSelect'");
        target.viewShareIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.view_share_icon, "field 'viewShareIcon'"), R.id.view_share_icon, "field 'viewShareIcon'");
        target.viewShape = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.view_shape, "field 'viewShape'"), R.id.view_shape, "field 'viewShape'");
        target.titleLine = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_line, "field 'titleLine'"), R.id.title_line, "field 'titleLine'");
        // Grid of the user's chosen categories; the activity gives it a four-column
        // GridLayoutManager.
        target.articleVideoAddClassRecycler = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.article_video_add_class_recycler, "field 'articleVideoAddClassRecycler'"), R.id.article_video_add_class_recycler, "field 'articleVideoAddClassRecycler'");
        // List of all category groups, which the activity gives a vertical LinearLayoutManager.
        target.articleVideoClassRecycler = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.article_video_class_recycler, "field 'articleVideoClassRecycler'"), R.id.article_video_class_recycler, "field 'articleVideoClassRecycler'");
        // The submit button reuses view so the listener goes on the same object stored in
        // articleVideoSubmit.
        view = (View) finder.findRequiredView(source, R.id.article_video_submit, "field 'articleVideoSubmit' and method 'onViewClicked'");
        target.articleVideoSubmit = (TextView) finder.castView(view, R.id.article_video_submit, "field 'articleVideoSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Drops the activity's references to the old view tree; nothing here detaches listeners or
        // adapters.
        target.viewClose = null;
        target.viewTitle = null;
        target.viewDelete = null;
        target.viewSelectIcon = null;
        target.viewSelect = null;
        target.viewShareIcon = null;
        target.viewShape = null;
        target.titleLine = null;
        target.articleVideoAddClassRecycler = null;
        target.articleVideoClassRecycler = null;
        target.articleVideoSubmit = null;
    }
}
