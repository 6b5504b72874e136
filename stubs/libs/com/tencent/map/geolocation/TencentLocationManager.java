// Stand-in for the Tencent location SDK (com.tencent.map.geolocation): requestSingleFreshLocation posts
// one fix (ERROR_OK), taken from stubs/data/location.json, to the listener on the given looper;
// removeUpdates drops the fixes not yet delivered to that listener.
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import standin.maps.MapData;

public class TencentLocationManager {
    private static TencentLocationManager instance;
    private final List<Pending> pending = new ArrayList<>();

    private TencentLocationManager() {
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager();
        }
        return instance;
    }

    /** 0: the request is accepted. */
    public int requestSingleFreshLocation(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        Pending p = new Pending(listener, new Handler(looper));
        p.runnable = () -> {
            pending.remove(p);
            JSONObject data = MapData.location();
            listener.onLocationChanged(new TencentLocation(data.optDouble("lat"), data.optDouble("lng"),
                    data.optString("name"), data.optString("address")), TencentLocation.ERROR_OK, "OK");
        };
        pending.add(p);
        p.handler.post(p.runnable);
        // This stub always returns 0; the SDK answers with non-zero codes when a request cannot
        // start, such as without location permission.
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        for (Pending p : new ArrayList<>(pending)) {
            if (p.listener == listener) {
                p.handler.removeCallbacks(p.runnable);
                pending.remove(p);
            }
        }
    }

    private static class Pending {
        final TencentLocationListener listener;
        final Handler handler;
        Runnable runnable;

        Pending(TencentLocationListener listener, Handler handler) {
            this.listener = listener;
            this.handler = handler;
        }
    }
}
