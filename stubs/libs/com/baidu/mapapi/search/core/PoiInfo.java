// Stand-in for the Baidu search SDK (com.baidu.mapapi.search): one POI of a search result.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public String address;
    public String phoneNum;
    public LatLng location;
    public POITYPE type;

    public enum POITYPE {
        POINT
    }
}
