/*
 * Binds TengxunFragment's map. bind finds the MapView by id and casts it into the mapView field,
 * and unbind sets that field back to null.
 */
package com.oblarix.android.fragment.home;

import android.view.View;

import butterknife.ButterKnife;

import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.oblarix.android.R;

public class TengxunFragment$$ViewBinder<T extends TengxunFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mapView, "field 'mapView'");
    target.mapView = (MapView) finder.castView(view, R.id.mapView, "field 'mapView'");
  }

  @Override
  public void unbind(T target) {
    target.mapView = null;
  }
}
