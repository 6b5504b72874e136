/*
 * Connects BaiduFragment to the map view of its layout. bind looks up bmapView by id and stores
 * it, failing if the view is missing or has another type, and unbind clears it.
 */
package com.oblarix.android.fragment.home;

import android.view.View;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.TextureMapView;
import com.oblarix.android.R;

public class BaiduFragment$$ViewBinder<T extends BaiduFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.bmapView, "field 'bmapView'");
    target.bmapView = (TextureMapView) finder.castView(view, R.id.bmapView, "field 'bmapView'");
  }

  @Override
  public void unbind(T target) {
    target.bmapView = null;
  }
}
