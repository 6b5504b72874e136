// Stand-in for the Tencent search SDK (com.tencent.lbssearch): one page of a POI search.
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

public class SearchResultObject extends BaseObject {
    public List<SearchResultData> data;

    public static class SearchResultData {
        public String title;
        public String address;
        public String tel;
        public int type;
        public LatLng latLng;
    }
}
