// Stand-in for the Baidu location SDK (com.baidu.location): start() and requestLocation() each post
// one fix, taken from stubs/data/location.json (locType 161), to the registered listeners on the main looper;
// after stop(), requestLocation() posts none.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import standin.maps.MapData;

public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        post();
    }

    public void stop() {
        started = false;
    }

    /** 0 when a fix is on its way, 1 when the client is not started. */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        post();
        return 0;
    }

    private void post() {
        handler.post(() -> {
            JSONObject data = MapData.location();
            BDLocation location = new BDLocation();
            location.latitude = data.optDouble("lat");
            location.longitude = data.optDouble("lng");
            location.radius = (float) data.optDouble("accuracy");
            location.locType = BDLocation.TypeNetWorkLocation;
            if (option.isNeedAddress) {
                location.addrStr = data.optString("address");
            }
            if (option.isNeedLocationDescribe) {
                location.locationDescribe = data.optString("describe");
            }
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        });
    }
}
