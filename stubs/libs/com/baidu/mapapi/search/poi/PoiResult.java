// Stand-in for the Baidu search SDK (com.baidu.mapapi.search): one page of a POI search (plain fields, Gson logs it).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

public class PoiResult {
    List<PoiInfo> poiList;

    public List<PoiInfo> getAllPoi() {
        return poiList;
    }
}
