/*
 * Shows a Baidu map centred on the device's position and, on request, marks the results of a
 * keyword search in a city one after another. onCreateView binds the map and starts a
 * LocationClient. The first fix centres the map and posts message 1, so the handler adds a marker
 * and an address window. startSelect runs a city POI search with the city and keyword read from
 * Constant, where AllFragment stores them. Its result returns as message 3, which starts a
 * runnable that steps through the POIs every 10 ms and reports each one, then the end, through the
 * static BaiduSelectNumCallback.
 */
package com.oblarix.android.fragment.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.google.gson.Gson;
import com.oblarix.android.R;
import com.oblarix.android.base.BaseFrag;
import com.oblarix.android.callback.BaiduSelectNumCallback;
import com.oblarix.android.utils.Constant;
import com.oblarix.android.utils.ToastUtil;

public class BaiduFragment extends BaseFrag {

    TextureMapView bmapView;

    private BaiduMap mBaiduMap;
    /**
     * Static, so it is shared by all instances; it must be set through setNumCallback before a
     * search result arrives, because the runnable calls it for each POI and at the end.
     */
    private static BaiduSelectNumCallback numCallback;


    public LocationClient mLocationClient;
    public BDLocationListener myListener = new MyLocationListener();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewParent = LinearLayout.inflate(getActivity(), R.layout.fragment_baidu, null);
        ButterKnife.bind(this, viewParent);
        initMap();
        return viewParent;
    }

    private void initMap() {
        // The location layer is switched off and then on again, which leaves it enabled for the
        // location data the listener will set.
        mBaiduMap = bmapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        // 普通地图
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        mLocationClient = new LocationClient(getActivity());     //声明LocationClient类
        initLocation();
        mLocationClient.registerLocationListener(myListener);    //注册监听函数
        // start runs the client with the options set in initLocation, which must come first;
        // requestLocation then asks for a fix that arrives in MyLocationListener.
        mLocationClient.start();
        mLocationClient.requestLocation();
    }

    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
        option.setCoorType("bd09ll");//设置返回的定位结果坐标系
        option.setScanSpan(0);//设置发起定位请求的间隔
        option.setIsNeedAddress(true);//需要地址信息
        option.setOpenGps(true);//使用gps
        option.setLocationNotify(true);//设置是否当gps有效时按照1S/1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);//需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
        option.setIsNeedLocationPoiList(true);//需要POI结果
        option.setIgnoreKillProcess(false);//设置是否在stop的时候杀死定位进程
        option.setOpenGps(true);
        option.SetIgnoreCacheException(false);//设置是否收集CRASH信息
        option.setEnableSimulateGps(false);
        mLocationClient.setLocOption(option);
    }

    /**
     * Runs for each fix the client delivers. Every fix updates the location data and then turns
     * the location layer off. Only the first fix, guarded by isFirstLoc, centres the map at zoom
     * 18, posts the fix to the handler as message 1 and may show an error toast.
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            mBaiduMap.setMyLocationEnabled(false);
            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(18.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                Message message = handler.obtainMessage();
                message.what = 1;
                message.obj = location;
                handler.sendMessage(message);
                // Location types 61, TypeNetWorkLocation and 66 show nothing. Of the rest, only
                // server, network and criteria errors get a toast, and any other type passes
                // silently.
                if (location.getLocType() != 61 && location.getLocType() != BDLocation.TypeNetWorkLocation && location.getLocType() != 66) {
                    if (location.getLocType() == BDLocation.TypeServerError) {
                        ToastUtil.show("服务器错误，请检查");
                    } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                        ToastUtil.show("网络错误，请检查");
                    } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                        ToastUtil.show("手机模式错误，请检查是否飞行");
                    }
                }
            }
        }
    }

    /**
     * Set to false on the first fix and never reset here, so an instance centres itself only once.
     */
    private boolean isFirstLoc = true; // 是否首次定位

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // What codes: 1 draws the first fix, 2 reruns map setup, and 3 starts stepping through
            // a new search result.
            switch (msg.what) {
                case 1:
                    BDLocation location = (BDLocation) msg.obj;
                    LatLng p = new LatLng(location.getLatitude(), location.getLongitude());
                    //构建Marker图标
                    BitmapDescriptor bitmap = BitmapDescriptorFactory
                            .fromResource(R.drawable.location_icon);
                    //构建MarkerOption，用于在地图上添加Marker
                    MarkerOptions option = new MarkerOptions()
                            .position(p)
                            .icon(bitmap);
                    //在地图上添加Marker，并显示
                    mBaiduMap.addOverlay(option);

                    Button button = new Button(getActivity());
                    button.setBackgroundResource(R.drawable.bg_action_white);
                    // The button text has two lines: the location description and the address
                    // string of the fix.
                    button.setText(location.getLocationDescribe() + "\n" + location.getAddrStr());
                    InfoWindow mInfoWindow = new InfoWindow(button, p, -100);
                    //显示InfoWindow
                    mBaiduMap.showInfoWindow(mInfoWindow);
                    break;
                case 2:
                    initMap();
                    break;
                case 3:
                    poiResult = (PoiResult) msg.obj;
                    // count is set to -1 because the runnable increments it before reading, so its
                    // first pass shows index 0. Removing pending runs first stops a walk still in
                    // progress from an earlier result.
                    count = -1;
                    handler.removeCallbacks(runnable);
                    handler.post(runnable);

                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        bmapView.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        bmapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bmapView.onDestroy();
        // The listener is unregistered and the client stopped here, so location updates end with
        // the fragment rather than with its view.
        mLocationClient.unRegisterLocationListener(myListener);
        mLocationClient.stop();
    }

    private PoiSearch poiSearch;
    /**
     * Nothing here changes page, so every search asks for the first result page.
     */
    private int page = 1;
    private PoiResult poiResult;
    /**
     * Index of the POI last shown by the runnable; -1 means the next run starts at the first one.
     */
    private int count = 0;

    /**
     * Creates a new PoiSearch on each call. Results arrive in onGetPoiResult and are handed to the
     * handler as message 3 instead of being drawn in the listener.
     */
    public void startSelect() {
        poiSearch = PoiSearch.newInstance();
        OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                Message message = handler.obtainMessage();
                message.what = 3;
                message.obj = poiResult;
                handler.sendMessage(message);
                Log.e("onGetPoiResult", count + "," + new Gson().toJson(poiResult));
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {
                Log.e("onGetPoiDetailResult", new Gson().toJson(poiDetailSearchResult));
            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
                Log.e("onGetPoiIndoorResult", new Gson().toJson(poiIndoorResult));
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
                Log.e("onGetPoiDetailResult", new Gson().toJson(poiDetailResult));
            }
        };
        poiSearch.setOnGetPoiSearchResultListener(poiListener);
        // CityName must hold at least three dash-separated parts. The second and third are joined
        // without a separator, so "A-B-C" gives "BC"; fewer parts make the split index throw.
        poiSearch.searchInCity(new PoiCitySearchOption()
                .city(Constant.CityName.split("-")[1] + Constant.CityName.split("-")[2])
                .keyword(Constant.keywords)
                .pageNum(page));
    }

    /**
     * Each run first schedules itself again in 10 ms, then advances count and shows that POI.
     * Stopping means resetting count to -1 and removing the pending run. For example, with three
     * POIs the runs show indexes 0, 1 and 2, and the third run also stops the walk and calls
     * getBaiduSuccess.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(this, 10);
            count++;
            // 逐个在地图上标出搜索结果，没有结果或处理完最后一个时停止
            if (poiResult.getAllPoi() != null) {

                // A count past the end or a null entry falls to the else branch, which ends the
                // walk even if later entries exist.
                if (count < poiResult.getAllPoi().size() && poiResult.getAllPoi().get(count) != null) {
                    LatLng mCenterLatLng = new LatLng(poiResult.getAllPoi().get(count).location.latitude,
                            poiResult.getAllPoi().get(count).location.longitude);
                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.target(mCenterLatLng).zoom(18);
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                    LatLng ll = new LatLng(mCenterLatLng.latitude, mCenterLatLng.longitude);
                    //构建Marker图标
                    BitmapDescriptor bitmap = BitmapDescriptorFactory
                            .fromResource(R.drawable.location_icon);
                    //构建MarkerOption，用于在地图上添加Marker
                    MarkerOptions option = new MarkerOptions()
                            .position(ll)
                            .icon(bitmap);
                    //在地图上添加Marker，并显示
                    mBaiduMap.addOverlay(option);
                    Button button = new Button(getActivity());
                    button.setBackgroundResource(R.drawable.bg_action_white);
                    button.setText(poiResult.getAllPoi().get(count).name + "\n" +
                            poiResult.getAllPoi().get(count).address);
                    InfoWindow mInfoWindow = new InfoWindow(button, ll, -100);
                    //显示InfoWindow
                    mBaiduMap.showInfoWindow(mInfoWindow);

                    // Each POI is reported to the callback right after it is drawn, before the end
                    // check below.
                    numCallback.getBaiduNum(poiResult.getAllPoi().get(count));

                    // After the last index the walk ends here, so the else branch is not reached
                    // on a normal finish.
                    if (count == poiResult.getAllPoi().size() - 1) {
                        count = -1;
                        handler.removeCallbacks(runnable);
                        numCallback.getBaiduSuccess();
                    }
                } else {
                    Log.e("百度搜索1", "2222222222");
                    count = -1;
                    handler.removeCallbacks(runnable);
                    numCallback.getBaiduSuccess();
                }
            } else {
                // A null POI list ends the walk on the first run and still calls getBaiduSuccess.
                count = -1;
                handler.removeCallbacks(runnable);
                numCallback.getBaiduSuccess();
            }
        }
    };

    public static void setNumCallback(BaiduSelectNumCallback numCallback) {
        BaiduFragment.numCallback = numCallback;
    }
}
