/*
 * Connects a RadarActionFragment to its layout. bind looks up the radio group, the plain
 * RecyclerView used as a grid and the LuRecyclerView by resource id, casts each one to its field's
 * type and stores it in the fragment. unbind nulls all three so the destroyed view is not kept.
 */
package com.oblarix.android.fragment.radar;

import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.oblarix.android.R;

public class RadarActionFragment$$ViewBinder<T extends RadarActionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_group, "field 'actionGroup'");
    target.actionGroup = finder.castView(view, R.id.action_group, "field 'actionGroup'");
    view = finder.findRequiredView(source, R.id.radar_action_gridView, "field 'radarActionGridView'");
    target.radarActionGridView = finder.castView(view, R.id.radar_action_gridView, "field 'radarActionGridView'");
    // The cast target is the field's type, so this view in the layout must be a LuRecyclerView.
    view = finder.findRequiredView(source, R.id.radar_action_recycler, "field 'radarActionRecycler'");
    target.radarActionRecycler = finder.castView(view, R.id.radar_action_recycler, "field 'radarActionRecycler'");
  }

  @Override
  public void unbind(T target) {
    target.actionGroup = null;
    target.radarActionGridView = null;
    target.radarActionRecycler = null;
  }
}
