/*
 * Binds the person-radar layout's four views onto the fragment's package-visible fields, and wires
 * the open panel's click to onViewClicked. ButterKnife.bind in the fragment's onCreateView reaches
 * bind, and ButterKnife.unbind in onDestroyView reaches unbind.
 */
package com.oblarix.android.fragment.radar;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.oblarix.android.R;

public class RadarPersonFragment$$ViewBinder<T extends RadarPersonFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing from the inflated layout, and the text
        // names the field in that error. castView then casts to the field's declared type, here
        // RadioGroup.
        view = finder.findRequiredView(source, R.id.action_group, "field 'actionGroup'");
        target.actionGroup = finder.castView(view, R.id.action_group, "field 'actionGroup'");
        view = finder.findRequiredView(source, R.id.radar_person_recycler, "field 'radarPersonRecycler'");
        target.radarPersonRecycler = finder.castView(view, R.id.radar_person_recycler, "field 'radarPersonRecycler'");
        view = finder.findRequiredView(source, R.id.radar_person_swipe, "field 'radarPersonSwipe'");
        target.radarPersonSwipe = finder.castView(view, R.id.radar_person_swipe, "field 'radarPersonSwipe'");
        view = finder.findRequiredView(source, R.id.radar_person_open, "field 'radarPersonOpen' and method 'onViewClicked'");
        target.radarPersonOpen = finder.castView(view, R.id.radar_person_open, "field 'radarPersonOpen'");
        // Only radarPersonOpen gets a listener. The debouncing listener drops repeat clicks that
        // come in quick succession, so a double tap opens the next screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    /**
     * Clears the same four fields that bind set, so the fragment keeps no view references after
     * its view is destroyed.
     */
    @Override
    public void unbind(T target) {
        target.actionGroup = null;
        target.radarPersonRecycler = null;
        target.radarPersonSwipe = null;
        target.radarPersonOpen = null;
    }
}
