// Stand-in for the AMap search SDK (com.amap.api.services): searchPOIAsyn() answers, later on the main
// looper with rCode 1000, with the requested page of the POIs of stubs/data/poi.json whose name or
// category contains the keyword (and whose category contains the query's category, if given): those
// of the query's city (a province, city or district name), or, with a SearchBound, those within its
// radius, nearest first. As in the SDK (search 7.9.0): pages count from 1 (a page number below 1
// counts as 1), 20 POIs a page, at most 30 (a size below 1 gives 20); empty past the end.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import standin.maps.MapData;

public class PoiSearch {
    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        Query q = query;
        SearchBound b = bound;
        int pageNum = Math.max(1, q.pageNum);
        int pageSize = q.pageSize;
        new Handler(Looper.getMainLooper()).post(() -> {
            List<JSONObject> found = b != null
                    ? MapData.nearby(b.center.getLatitude(), b.center.getLongitude(), b.radius, q.query)
                    : MapData.search(q.city, q.query);
            ArrayList<PoiItem> items = new ArrayList<>();
            for (JSONObject poi : found) {
                if (q.ctgr != null && !q.ctgr.isEmpty() && !poi.optString("category").contains(q.ctgr)) {
                    continue;
                }
                PoiItem item = new PoiItem(poi.optString("id"), new LatLonPoint(poi.optDouble("lat"), poi.optDouble("lng")),
                        poi.optString("name"), poi.optString("address"));
                item.setTel(poi.optString("phone"));
                item.setTypeDes(poi.optString("category"));
                item.setProvinceName(poi.optString("province"));
                item.setCityName(poi.optString("city"));
                item.setAdName(poi.optString("district"));
                items.add(item);
            }
            if (listener != null) {
                listener.onPoiSearched(new PoiResult(new ArrayList<>(MapData.page(items, pageNum - 1, pageSize))), 1000);
            }
        });
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        String query;
        String ctgr;
        String city;
        int pageNum = 1;
        int pageSize = 20;

        public Query(String query, String ctgr, String city) {
            this.query = query;
            this.ctgr = ctgr;
            this.city = city;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize <= 0 ? 20 : Math.min(pageSize, 30);
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radius = radiusInMeters;
        }
    }
}
