/*
 * Binds sixteen views of the home layout to the fields of a HomeFragment and clears those fields
 * again. bind looks up each id in source and casts the view into its field. Four of the views
 * (home_saoma, home_share, home_info, home_click_layout) also get a click listener that passes the
 * click to the target's onViewClicked. unbind sets the same sixteen fields to null, so a view that
 * is no longer shown is not kept through the fragment.
 */
package com.oblarix.android.fragment.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblarix.android.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for the views that need both a field and a click listener, so the listener is set
        // on the same object that was stored in the field.
        View view;
        view = finder.findRequiredView(source, R.id.home_saoma, "field 'homeSaoma' and method 'onViewClicked'");
        target.homeSaoma = finder.castView(view, R.id.home_saoma, "field 'homeSaoma'");
        // DebouncingOnClickListener drops a second click that arrives before the main thread has
        // finished the current one, so a fast double tap opens one screen, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.home_share, "field 'homeShare' and method 'onViewClicked'");
        target.homeShare = finder.castView(view, R.id.home_share, "field 'homeShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handler are found and cast in one expression because nothing else
        // needs the local reference.
        target.homeAvatar = finder.castView(finder.findRequiredView(source, R.id.home_avatar, "field 'homeAvatar'"), R.id.home_avatar, "field 'homeAvatar'");
        target.homeName = finder.castView(finder.findRequiredView(source, R.id.home_name, "field 'homeName'"), R.id.home_name, "field 'homeName'");
        view = finder.findRequiredView(source, R.id.home_info, "field 'homeInfo' and method 'onViewClicked'");
        target.homeInfo = finder.castView(view, R.id.home_info, "field 'homeInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.homeZhiwei = finder.castView(finder.findRequiredView(source, R.id.home_zhiwei, "field 'homeZhiwei'"), R.id.home_zhiwei, "field 'homeZhiwei'");
        target.homeIndex = finder.castView(finder.findRequiredView(source, R.id.home_index, "field 'homeIndex'"), R.id.home_index, "field 'homeIndex'");
        target.viewFlipper = finder.castView(finder.findRequiredView(source, R.id.view_flipper, "field 'viewFlipper'"), R.id.view_flipper, "field 'viewFlipper'");
        target.homeNew = finder.castView(finder.findRequiredView(source, R.id.home_new, "field 'homeNew'"), R.id.home_new, "field 'homeNew'");
        target.tabLayout = finder.castView(finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'");
        target.viewPager = finder.castView(finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'");
        target.gridRecycler = finder.castView(finder.findRequiredView(source, R.id.grid_recycler, "field 'gridRecycler'"), R.id.grid_recycler, "field 'gridRecycler'");
        view = finder.findRequiredView(source, R.id.home_click_layout, "field 'homeClickLayout' and method 'onViewClicked'");
        target.homeClickLayout = finder.castView(view, R.id.home_click_layout, "field 'homeClickLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.homeRecycler1 = finder.castView(finder.findRequiredView(source, R.id.home_recycler1, "field 'homeRecycler1'"), R.id.home_recycler1, "field 'homeRecycler1'");
        target.homeRecycler2 = finder.castView(finder.findRequiredView(source, R.id.home_recycler2, "field 'homeRecycler2'"), R.id.home_recycler2, "field 'homeRecycler2'");
        target.homeSwipe = finder.castView(finder.findRequiredView(source, R.id.home_swipe, "field 'homeSwipe'"), R.id.home_swipe, "field 'homeSwipe'");
    }

    @Override
    public void unbind(T target) {
        // Must name every field that bind sets. A field left out here would keep its view, and the
        // view's context, alive after the fragment's view is destroyed.
        target.homeSaoma = null;
        target.homeShare = null;
        target.homeAvatar = null;
        target.homeName = null;
        target.homeInfo = null;
        target.homeZhiwei = null;
        target.homeIndex = null;
        target.viewFlipper = null;
        target.homeNew = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.gridRecycler = null;
        target.homeClickLayout = null;
        target.homeRecycler1 = null;
        target.homeRecycler2 = null;
        target.homeSwipe = null;
    }
}
