// Stand-in for the Baidu map SDK (com.baidu.mapapi): the map view is a plain FrameLayout that keeps a
// BaiduMap (overlays, info window, camera); no map tiles are drawn and the lifecycle calls do nothing.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TextureMapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);

    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextureMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
