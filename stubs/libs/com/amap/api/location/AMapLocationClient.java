// Stand-in for the AMap location SDK (com.amap.api.location): startLocation() posts one fix (error
// code 0), taken from stubs/data/location.json, to the listener on the main looper; stopLocation()
// and onDestroy() drop a fix not yet delivered.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import standin.maps.MapData;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private final Runnable deliver = this::deliver;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /**
     * Each call posts a single fix, whatever the option's interval or onceLocation say; the SDK by
     * default keeps sending fixes at the option's interval until stopLocation is called.
     */
    public void startLocation() {
        handler.post(deliver);
    }

    public void stopLocation() {
        handler.removeCallbacks(deliver);
    }

    public void onDestroy() {
        handler.removeCallbacks(deliver);
        listener = null;
    }

    private void deliver() {
        if (listener == null) {
            return;
        }
        JSONObject data = MapData.location();
        AMapLocation location = new AMapLocation("lbs");
        location.setLatitude(data.optDouble("lat"));
        location.setLongitude(data.optDouble("lng"));
        location.setAccuracy((float) data.optDouble("accuracy"));
        location.setTime(System.currentTimeMillis());
        location.locationType = AMapLocation.LOCATION_TYPE_WIFI;
        if (option.needAddress) {
            location.address = data.optString("address");
            location.country = data.optString("country");
            location.province = data.optString("province");
            location.city = data.optString("city");
            location.district = data.optString("district");
            location.street = data.optString("street");
            location.streetNum = data.optString("streetNum");
            location.cityCode = data.optString("cityCode");
            location.adCode = data.optString("adCode");
            location.poiName = data.optString("name");
        }
        listener.onLocationChanged(location);
    }
}
