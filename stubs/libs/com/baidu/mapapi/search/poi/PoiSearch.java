// Stand-in for the Baidu search SDK (com.baidu.mapapi.search): answers a city POI search, later on the
// main looper, with the requested page of the POIs of stubs/data/poi.json in that city whose name or
// category contains the keyword.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import standin.maps.MapData;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        new Handler(Looper.getMainLooper()).post(() -> {
            List<PoiInfo> infos = new ArrayList<>();
            for (JSONObject poi : MapData.page(MapData.search(option.city, option.keyword), option.pageNum, option.pageCapacity)) {
                PoiInfo info = new PoiInfo();
                info.name = poi.optString("name");
                info.address = poi.optString("address");
                info.phoneNum = poi.optString("phone");
                info.location = new LatLng(poi.optDouble("lat"), poi.optDouble("lng"));
                info.type = PoiInfo.POITYPE.POINT;
                infos.add(info);
            }
            PoiResult result = new PoiResult();
            result.poiList = infos;
            if (listener != null) {
                listener.onGetPoiResult(result);
            }
        });
        return true;
    }
}
