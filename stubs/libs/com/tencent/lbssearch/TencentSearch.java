// Stand-in for the Tencent search SDK (com.tencent.lbssearch): search() answers, later on the main
// looper with status 200, with the requested page of the POIs of stubs/data/poi.json in the region
// whose name or category contains the keyword (type 0: a plain POI); empty past the end.
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import standin.maps.MapData;

public class TencentSearch {

    public TencentSearch(Context context) {
    }

    public void search(SearchParam param, HttpResponseListener<BaseObject> listener) {
        String keyword = param.keyword;
        String city = param.region.city;
        boolean autoExtend = param.region.autoExtend;
        int pageIndex = param.pageIndex;
        int pageSize = param.pageSize;
        new Handler(Looper.getMainLooper()).post(() -> {
            List<JSONObject> found = MapData.search(city, keyword);
            if (found.isEmpty() && autoExtend) {
                found = MapData.search(null, keyword);
            }
            SearchResultObject result = new SearchResultObject();
            result.data = new ArrayList<>();
            for (JSONObject poi : MapData.page(found, pageIndex - 1, pageSize)) {
                SearchResultObject.SearchResultData item = new SearchResultObject.SearchResultData();
                item.title = poi.optString("name");
                item.address = poi.optString("address");
                item.tel = poi.optString("phone");
                item.type = 0;
                item.latLng = new LatLng(poi.optDouble("lat"), poi.optDouble("lng"));
                result.data.add(item);
            }
            listener.onSuccess(200, result);
        });
    }
}
