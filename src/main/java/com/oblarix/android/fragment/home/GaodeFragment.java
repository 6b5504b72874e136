/*
 * Shows an AMap map, takes one location fix, centres the camera on it and marks it, and runs
 * keyword or radius POI searches when started through the GaodeSelectCallback methods. Fixes and
 * search pages arrive on SDK callbacks and go to handler as messages (what 1 and 3), which acts
 * only while the view exists. runnable walks a page every 500 ms, marking each POI, moving the
 * camera and reporting it to the static numCallback, and after the last item requests the next
 * page. query, poiSearch, page, count and poiResult are shared by these steps and are set by the
 * search methods.
 */
package com.oblarix.android.fragment.home;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.google.gson.Gson;
import com.oblarix.android.R;
import com.oblarix.android.activity.home.PhoneMapActivity;
import com.oblarix.android.base.BaseFrag;
import com.oblarix.android.callback.GaodeSelectCallback;
import com.oblarix.android.callback.GaodeSelectNumCallback;
import com.oblarix.android.utils.Constant;
import com.oblarix.android.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class GaodeFragment extends BaseFrag implements LocationSource, AMapLocationListener, GaodeSelectCallback {
    /**
     * Set by the view binder in onCreateView and set to null by ButterKnife.unbind in
     * onDestroyView, so it can only be used between those two calls.
     */
    MapView map;
    //定位需要的声明
    private AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    //声明mListener对象，定位监听器
    private OnLocationChangedListener mListener = null;
    //标识，用于判断是否只显示一次定位信息和用户重新定位
    private boolean isFirstLoc = true;
    /**
     * query and poiSearch are replaced each time a search starts, and runnable reuses them to
     * request further pages.
     */
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    //地图控制器
    private AMap aMap;
    /**
     * The page currently being stepped through; every what-3 message replaces it.
     */
    private PoiResult poiResult;
    /**
     * Page number of the last request: set to 1 when a search starts and raised by one each time
     * runnable finishes a page.
     */
    private int page = 0;
    /**
     * Maps the distance labels held in Constant.juli to radii in metres for the radius search.
     */
    private Map<String, Integer> juliMap = new HashMap<>();
    /**
     * Static, so one receiver is shared by all instances; it must be set through setNumCallback
     * before results are stepped or endSelectKeyword runs, because both call it.
     */
    private static GaodeSelectNumCallback numCallback;
    private AlertDialog.Builder builder;
    /**
     * True while the GPS dialog is up, so further failing fixes don't open another one.
     */
    private boolean isDialogShow = false;
    /**
     * Latitude and longitude of the last successful fix; stays null until then and gives the
     * centre of the radius search.
     */
    private LatLonPoint lastFix;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = LinearLayout.inflate(getActivity(), R.layout.fragment_gaode, null);
        // Binding must come before any use of map, which stays null until then.
        ButterKnife.bind(this, root);
        // Runs after the first layout, when the map has created its child views, hides that view
        // and then unregisters itself so later layouts leave it alone.
        map.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //隐藏地图容器中的第二个子视图
                ((ViewGroup) map.getChildAt(0)).getChildAt(1).setVisibility(View.GONE);
                map.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }

        });
        // map.onCreate must run before initView calls getMap.
        map.onCreate(savedInstanceState);
        //初始化地图和定位
        initView();
        initData();
        // Hands this fragment to PhoneMapActivity as its GaodeSelectCallback, the interface
        // holding startSelectKeyword, startSelectRound and endSelectKeyword.
        PhoneMapActivity.setCallback(this);

        return root;
    }

    /**
     * Each key is a distance label and each value the same distance in metres, e.g. "5km" to 5000;
     * startSelectRound looks up Constant.juli here.
     */
    private void initData() {
        juliMap.put("1km", 1000);
        juliMap.put("2km", 2000);
        juliMap.put("3km", 3000);
        juliMap.put("5km", 5000);
        juliMap.put("10km", 10000);
        juliMap.put("15km", 15000);
        juliMap.put("20km", 20000);
        juliMap.put("30km", 30000);
    }


    /**
     * The controller is set up only once per instance, while location() runs on every call and
     * makes a new client.
     */
    private void initView() {//初始化地图控制器对象
        if (aMap == null) {
            aMap = map.getMap();
            UiSettings settings = aMap.getUiSettings();
            //设置定位资源，定位操作回调
            aMap.setLocationSource(this);
            settings.setMyLocationButtonEnabled(true);
            // The SDK's own location layer stays off; the fix is drawn as a custom marker in
            // handler instead.
            aMap.setMyLocationEnabled(false);
            // 隐藏缩放按钮
            settings.setZoomControlsEnabled(false);
        }
        location();

    }

    /**
     * Creates a new client on each call; with setOnceLocation(true) a single result is asked for,
     * and it is delivered to onLocationChanged.
     */
    private void location() {
        mLocationClient = new AMapLocationClient(getActivity());
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次
        mLocationOption.setOnceLocation(true);

        //设置是否强制刷新WIFI
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置
        mLocationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The stepping stops and the map view is released while map is still bound.
        handler.removeCallbacks(runnable);
        map.onDestroy();
        ButterKnife.unbind(this);
        // The client made in location() is stopped and then destroyed; the next onCreateView makes
        // a fresh one.
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        //地图生命周期管理
        map.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        //地图生命周期管理
        map.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //地图生命周期管理
        map.onSaveInstanceState(outState);
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null location is ignored.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                lastFix = new LatLonPoint(amapLocation.getLatitude(), amapLocation.getLongitude());
                amapLocation.getLocationType();//获取当前定位结果来源
                amapLocation.getLatitude();//获取纬度
                amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//定位时间
                Date date = new Date(amapLocation.getTime());
                df.format(date);//定位时间
                amapLocation.getAddress();//地址
                amapLocation.getCountry();//国家信息
                amapLocation.getProvince();//省信息
                amapLocation.getCity();//城市信息
                amapLocation.getDistrict();//城区信息
                amapLocation.getStreet();//街道信息
                amapLocation.getStreetNum();//街道门牌号信息
                amapLocation.getCityCode();//城市编码
                amapLocation.getAdCode();//地区编码
                // isFirstLoc is cleared in handler's what-1 case, so only fixes that arrive before
                // that message is handled move the camera.
                if (isFirstLoc) {
                    //设置缩放级别
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
                    //将地图移动到定位点
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude())));
                }
                // The marker and Constant.PLACE are updated through handler rather than here, and
                // handler drops the message if the view is gone by then.
                Message message = handler.obtainMessage();
                message.what = 1;
                message.obj = amapLocation;
                handler.sendMessage(message);

            } else {
                // The dialog opens only for error codes 12 and 13, and only while none is showing;
                // every other code is just logged.
                if (!isDialogShow && (amapLocation.getErrorCode() == 12 || amapLocation.getErrorCode() == 13)) {
                    openGPSDialog();
                }
                //显示错误信息ErrCode是错误码，errInfo是错误信息

                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    /**
     * Created with no Looper argument, so it binds to the looper of the thread that constructs the
     * fragment, and all messages and runnable steps run there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Messages that arrive after onDestroyView are dropped, since map is null by then and
            // aMap belongs to the destroyed view.
            if (getView() == null) return;
            switch (msg.what) {
                case 1:
                    AMapLocation amapLocation = (AMapLocation) msg.obj;
                    // Stored with "-" between the parts, e.g. "P-C-D", the form HangyFragment
                    // copies into Constant.CityName and the searches split at index 2.
                    Constant.PLACE = amapLocation.getProvince() + "-" + amapLocation.getCity() + "-" + amapLocation.getDistrict();
                    isFirstLoc = false;
                    // 创建一个Marker点
                    LatLng latlng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                    MarkerOptions markerOptions = new MarkerOptions();

                    //为Marker点设置图片
                    markerOptions.position(latlng).title("北京").snippet("DefaultMarker").icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.location_icon)));
                    //使用地图实例对象addMarker方法
                    Marker marker = aMap.addMarker(markerOptions);
                    // Replaces the placeholder title and snippet set on the options with the fix's
                    // POI name and address.
                    marker.setTitle(amapLocation.getPoiName());
                    marker.setSnippet(amapLocation.getProvince() + amapLocation.getDistrict() + amapLocation.getStreet() + amapLocation.getStreetNum());
                    marker.showInfoWindow();
                    break;
                case 3:
                    poiResult = (PoiResult) msg.obj;
                    // Resetting count and removing any pending step before posting leaves exactly
                    // one stepping chain, starting at item 0.
                    count = -1;
                    handler.removeCallbacks(runnable);
                    handler.post(runnable);
                    break;
            }
        }
    };
    /**
     * Index into poiResult's list of the item shown last; -1 means the next step shows item 0.
     */
    private int count = -1;
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // 每500毫秒依次显示一个搜索结果
            handler.postDelayed(this, 500);
            // With a page of three POIs, count goes 0, 1, 2 over three steps; at 2 the size-1 test
            // below ends the page.
            count++;
            if (poiResult.getPois() == null) {
                return;
            }
            // An empty page ends the whole search: stepping stops and numCallback is told it has
            // finished.
            if (poiResult.getPois().size() == 0) {
                count = -1;
                handler.removeCallbacks(runnable);
                numCallback.getGaodeSuccess();
                return;
            }
            aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(poiResult.getPois().get(count).getLatLonPoint().getLatitude(), poiResult.getPois().get(count).getLatLonPoint().getLongitude())));
            // 创建一个Marker点
            LatLng latlng = new LatLng(poiResult.getPois().get(count).getLatLonPoint().getLatitude(), poiResult.getPois().get(count).getLatLonPoint().getLongitude());
            MarkerOptions markerOptions = new MarkerOptions();

            //为Marker点设置图片
            markerOptions.position(latlng).title("北京").snippet("DefaultMarker").icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.location_icon)));
            //使用地图实例对象addMarker方法
            Marker marker = aMap.addMarker(markerOptions);
            marker.setTitle(poiResult.getPois().get(count).getTitle());
            marker.setSnippet(poiResult.getPois().get(count).getSnippet());
            marker.showInfoWindow();
            // Each POI is handed to numCallback as it is shown, so the receiver gets them in page
            // order, 500 ms apart.
            numCallback.getGaodeNum(poiResult.getPois().get(count));
            // After the last item of a page, the pending step is removed and the next page is
            // requested. Its result comes back as message 3 and restarts the stepping.
            if (count == poiResult.getPois().size() - 1) {
                handler.removeCallbacks(runnable);
                page++;
                count = -1;
                query.setPageNum(page);
                poiSearch.searchPOIAsyn();
            }
        }
    };

    private void openGPSDialog() {
        // The settings button opens the system location-settings screen; both buttons dismiss the
        // dialog and clear isDialogShow.
        builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("请打开应用定位权限")
                .setMessage("为了提高定位的准确度，更好的为您服务，请打开GPS")
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, 1);
                        dialogInterface.dismiss();
                        isDialogShow = false;
                    }
                })
                .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        isDialogShow = false;
                    }
                })
                .show();
        // Set after show() so that onLocationChanged won't open a second dialog while this one is
        // up.
        isDialogShow = true;
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // Only keeps the listener that the map passes in.
        mListener = onLocationChangedListener;
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        mListener = null;
    }

    public static void setNumCallback(GaodeSelectNumCallback numCallback) {
        GaodeFragment.numCallback = numCallback;
    }

    @Override
    public void startSelectKeyword() {
        // With no chosen city, no search starts; CityName must also split on "-" into at least
        // three parts, because index 2 is read below.
        if (TextUtils.isEmpty(Constant.CityName)) {
            ToastUtil.show("请选择城市");
            return;
        }
        Log.e("fsdf", Constant.CityName);
        // For "P-C-D" the search city is "D".
        query = new PoiSearch.Query(Constant.keywords, "", Constant.CityName.split("-")[2]);
        query.setPageSize(10000);// 设置每页最多返回多少条poiitem
        // Each new search restarts at page 1; runnable raises it after every full page.
        page = 1;
        query.setPageNum(page);//设置查询页码
        poiSearch = new PoiSearch(getActivity(), query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {

            @Override
            public void onPoiSearched(PoiResult result, int rCode) {
                //rCode 表示返回结果成功与否的状态码
                Log.e("搜索1", rCode + "," + Constant.keywords + "," + Constant.CityName);
                Log.e("搜索1", new Gson().toJson(result));
                // A null result shows a toast and never reaches the handler. The radius search does
                // the same.
                if (result == null) {
                    ToastUtil.show("暂未获取到定位");
                    return;
                }
                // Result pages go to handler as what 3, where stepping restarts for this page.
                Message message = handler.obtainMessage();
                message.what = 3;
                message.obj = result;
                handler.sendMessage(message);
            }

            @Override
            public void onPoiItemSearched(PoiItem item, int rCode) {
                Log.e("搜索2", rCode + "");
            }
        });
        // The request runs asynchronously, so this method returns before any result arrives.
        poiSearch.searchPOIAsyn();//开始搜索
    }

    @Override
    public void endSelectKeyword() {
        // Removes only the pending step; a result page that still arrives restarts stepping
        // through handler's what-3 case.
        handler.removeCallbacks(runnable);
        numCallback.getGaodeSuccess();
    }

    @Override
    public void startSelectRound() {
        // Same query as startSelectKeyword, but bounded to a circle around the last fix. lastFix
        // stays null until a successful fix, and until then no search is started.
        if (lastFix == null) {
            ToastUtil.show("暂未获取到定位");
            return;
        }
        // Constant.CityName must split into at least three "-" parts, because index 2 is read.
        query = new PoiSearch.Query(Constant.keywords, "", Constant.CityName.split("-")[2]);
        query.setPageSize(10000);// 设置每页最多返回多少条poiitem
        page = 1;
        query.setPageNum(page);//设置查询页码
        poiSearch = new PoiSearch(getActivity(), query);
        // Constant.juli must be a key of juliMap, e.g. "3km" gives a 3000 m circle around lastFix;
        // an unknown key yields null, which cannot unbox to the int radius.
        poiSearch.setBound(new PoiSearch.SearchBound(lastFix, juliMap.get(Constant.juli)));
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {

            @Override
            public void onPoiSearched(PoiResult result, int rCode) {
                //rCode 表示返回结果成功与否的状态码
                Log.e("搜索1", rCode + "," + Constant.keywords + "," + Constant.CityName);
                Log.e("搜索1", new Gson().toJson(result));
                if (result == null) {
                    ToastUtil.show("暂未获取到定位");
                    return;
                }
                Message message = handler.obtainMessage();
                message.what = 3;
                message.obj = result;
                handler.sendMessage(message);
            }

            @Override
            public void onPoiItemSearched(PoiItem item, int rCode) {
                Log.e("搜索2", rCode + "");
            }
        });
        poiSearch.searchPOIAsyn();//开始搜索
    }


}
