/*
 * Binds the time-radar layout's recycler, swipe layout and open panel onto the fragment's fields,
 * and sends the panel's clicks to onViewClicked. unbind nulls those same three fields after
 * ButterKnife.unbind is called in onDestroyView.
 */
package com.oblarix.android.fragment.radar;

import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.oblarix.android.R;

public class RadarTimeFragment$$ViewBinder<T extends RadarTimeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing, and the quoted text names the field in
        // that message.
        view = finder.findRequiredView(source, R.id.radar_time_recycler, "field 'radarTimeRecycler'");
        target.radarTimeRecycler = finder.castView(view, R.id.radar_time_recycler, "field 'radarTimeRecycler'");
        view = finder.findRequiredView(source, R.id.radar_time_swipe, "field 'radarTimeSwipe'");
        target.radarTimeSwipe = finder.castView(view, R.id.radar_time_swipe, "field 'radarTimeSwipe'");
        view = finder.findRequiredView(source, R.id.radar_time_open, "field 'radarTimeOpen' and method 'onViewClicked'");
        target.radarTimeOpen = finder.castView(view, R.id.radar_time_open, "field 'radarTimeOpen'");
        // Repeat clicks in quick succession are dropped by the debouncing listener before they
        // reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    /**
     * Clears exactly the fields bind assigned; the click listener remains on the view itself.
     */
    @Override
    public void unbind(T target) {
        target.radarTimeRecycler = null;
        target.radarTimeSwipe = null;
        target.radarTimeOpen = null;
    }
}
