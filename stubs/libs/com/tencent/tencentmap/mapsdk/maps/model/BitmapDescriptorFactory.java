// Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk): makes marker images.
package com.tencent.tencentmap.mapsdk.maps.model;

public final class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
