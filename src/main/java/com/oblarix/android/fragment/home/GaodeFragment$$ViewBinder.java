/*
 * Looks up the required R.id.map view in the source, casts it to MapView and stores it in the
 * target's map field; unbind sets that field back to null.
 */
package com.oblarix.android.fragment.home;

import android.view.View;

import butterknife.ButterKnife;

import com.amap.api.maps.MapView;
import com.oblarix.android.R;

public class GaodeFragment$$ViewBinder<T extends GaodeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.map, "field 'map'");
    target.map = finder.<MapView>castView(view, R.id.map, "field 'map'");
  }

  @Override
  public void unbind(T target) {
    target.map = null;
  }
}
