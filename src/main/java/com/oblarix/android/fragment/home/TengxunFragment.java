/*
 * Shows a Tencent map that either centers on the device's location or plays back keyword search
 * results as markers. onCreateView picks the mode from static Constant fields. A search runs only
 * when keywords and CityName are both set and isStart is true. Search replies pass from the
 * TencentSearch listener through handler to runnable. runnable places one marker every 10 ms and
 * reports each item, and the end of the batch, to the static numCallback. The MapView is told of
 * each start, resume, pause and stop.
 */
package com.oblarix.android.fragment.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.oblarix.android.R;
import com.oblarix.android.base.BaseFrag;
import com.oblarix.android.callback.TxSelectNumCallback;
import com.oblarix.android.utils.Constant;
import com.oblarix.android.utils.ToastUtil;

public class TengxunFragment extends BaseFrag implements TencentLocationListener {
    MapView mapView;
    private TencentMap tencentMap;
    /**
     * Lets only the first successful location fix move the camera and drop a marker.
     */
    private boolean isFirstLoc = true;
    private TencentLocationManager mLocationManager;
    private TencentSearch tencentSearch;
    private SearchParam suggestionParam;
    /**
     * Result page that startSelect asks for. It goes up by one after a batch has been fully shown,
     * so the next search fetches the following page.
     */
    private int page = 1;
    /**
     * Static, so it is shared by every instance. runnable calls it for each result, so it has to
     * be set with setNumCallback before a search returns.
     */
    private static TxSelectNumCallback numCallback;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LinearLayout.inflate(getActivity(), R.layout.fragment_tengxun, null);
        ButterKnife.bind(this, view);
        tencentMap = mapView.getMap();
        mLocationManager = TencentLocationManager.getInstance(getActivity());
        if (!TextUtils.isEmpty(Constant.keywords) && !TextUtils.isEmpty(Constant.CityName) && Constant.isStart) {
            startSelect();
        } else {
            initView();
        }
        return view;
    }

    /**
     * Asks for a single location fix, delivered to onLocationChanged on the main looper.
     */
    private void initView() {
        // 定位当前的位置
        mLocationManager.requestSingleFreshLocation(null, this, Looper.getMainLooper());
    }

    public void startSelect() {
        tencentSearch = new TencentSearch(getActivity());
        // CityName must have at least three dash-separated parts, and parts 1 and 2 are joined;
        // for example, 'A-B-C' gives the region 'BC'.
        String[] split = Constant.CityName.split("-");
        // autoExtend(false) keeps results inside that region instead of widening the search.
        SearchParam.Region region = new SearchParam.Region(split[1] + split[2]).autoExtend(false);
        suggestionParam = new SearchParam(Constant.keywords, region);
        suggestionParam.pageIndex(page);
        tencentSearch.search(suggestionParam, listener);
    }

    public static void setNumCallback(TxSelectNumCallback numCallback) {
        TengxunFragment.numCallback = numCallback;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        TencentLocationManager.getInstance(getActivity()).removeUpdates(this);
        ButterKnife.unbind(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        //进行生命周期管理
        mapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        //进行生命周期管理
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        //进行生命周期管理
        mapView.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        //进行生命周期管理
        mapView.onStop();
    }

    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        Log.e("定位111",location.getAddress()+",");
        if (error == TencentLocation.ERROR_OK) {
            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng loc = new LatLng(location.getLatitude(),
                        location.getLongitude());
                //定位图标
                BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.location_icon);
                tencentMap.moveCamera(CameraUpdateFactory.zoomTo(17f));
                //设置中心点经纬度
                tencentMap.moveCamera(CameraUpdateFactory.newLatLng(new
                        LatLng(location.getLatitude(), location.getLongitude())));
                //设置标记点
                tencentMap.addMarker(new MarkerOptions(loc)
                        .icon(icon)
                        .alpha(0.7f)//设置Marker透明度
                        .flat(true)//设置Marker是否平贴地图
                        .title(location.getName())
                        .snippet(location.getAddress())
                        .clockwise(false)//设置Marker是否顺时针旋转
                ).showInfoWindow();
            }
        } else {
            // On failure the SDK's reason text is shown to the user, and isFirstLoc stays true so
            // that a later fix can still place the marker.
            ToastUtil.show(reason);
        }
    }



    /**
     * Index of the result being shown. -1 means none yet, so the first increment lands on 0.
     */
    private int count = -1;
    private int numTop = 0;
    private SearchResultObject searchResult;

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                searchResult = (SearchResultObject) msg.obj;
                // Any chain still running from an earlier reply is removed before the new one
                // starts, so only one walk over results runs at a time.
                handler.removeCallbacks(runnable);
                handler.post(runnable);
            }
        }
    };
    HttpResponseListener listener = new HttpResponseListener<BaseObject>() {

        @Override
        public void onSuccess(int statusCode, BaseObject response) {
            if (response == null) {
                return;
            }
            SearchResultObject searchResult = (SearchResultObject) response;
            Message message = handler.obtainMessage();
            message.what = 1;
            message.obj = searchResult;
            handler.sendMessage(message);

        }

        @Override
        public void onFailure(int statusCode, String responseString, Throwable throwable) {
        }
    };

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The runnable reschedules itself first; the stop branches below call removeCallbacks
            // afterwards, which cancels this pending repost.
            handler.postDelayed(this, 10);
            count++;
            if (searchResult.data != null) {
                // Items are shown one per tick. With 3 results, the ticks set count to 0, 1 and 2,
                // placing three markers about 10 ms apart, and the tick at 2 ends the batch.
                if (count < searchResult.data.size() && searchResult.data.get(count)!=null) {
                    //定位图标
                    BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.location_icon);
                    tencentMap.moveCamera(CameraUpdateFactory.zoomTo(17f));
                    //设置中心点经纬度
                    tencentMap.moveCamera(CameraUpdateFactory.newLatLng(searchResult.data.get(count).latLng));
                    //设置标记点
                    tencentMap.addMarker(new MarkerOptions((searchResult.data.get(count).latLng))
                            .icon(icon)
                            .alpha(0.7f)//设置Marker透明度
                            .flat(true)//设置Marker是否平贴地图
                            .title(searchResult.data.get(count).title)
                            .snippet(searchResult.data.get(count).address)
                            .clockwise(false)//设置Marker是否顺时针旋转
                    ).showInfoWindow();
                    numCallback.getTxNum(searchResult.data.get(count));
                    if (count == searchResult.data.size() - 1) {
                        // A finished batch clears isStart, so a newly created view locates instead
                        // of searching until isStart is set again, and page moves on for the next
                        // startSelect.
                        Constant.isStart = false;
                        page++;
                        count = -1;
                        Log.e("搜索", page + "," + numTop);
                        handler.removeCallbacks(runnable);
                        numCallback.getTxSuccess();
                    }
                } else {
                    // Reached when the list is empty (count 0 is not below size 0) or the current
                    // item is null. The walk stops, and success is still reported.
                    count = -1;
                    handler.removeCallbacks(runnable);
                    numCallback.getTxSuccess();
                }
            } else {
                count = -1;
                handler.removeCallbacks(runnable);
                numCallback.getTxSuccess();
            }

        }
    };

    @Override
    public void onStatusUpdate(String s, int i, String s1) {
    }
}
