/*
 * Passes an AMap PoiItem to the listener and also offers a separate no-argument signal.
 */
package com.oblarix.android.callback;

import com.amap.api.services.core.PoiItem;

/**
 * 返回经纬度到标签列表
 */
public interface GaodeSelectNumCallback {

    void getGaodeNum(PoiItem poiItem);




    /**
     * 开始搜索
     */
    void getGaodeSuccess();

}
