// Stand-in for the Tencent location SDK (com.tencent.map.geolocation): one location fix.
package com.tencent.map.geolocation;

/**
 * In the Tencent location SDK this is an interface, not a class.
 */
public class TencentLocation {
    public static final int ERROR_OK = 0;

    private final double latitude;
    private final double longitude;
    private final String name;
    private final String address;

    TencentLocation(double latitude, double longitude, String name, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.name = name;
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
