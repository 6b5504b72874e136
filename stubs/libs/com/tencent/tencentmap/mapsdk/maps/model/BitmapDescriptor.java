// Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk): a marker image, kept as its drawable resource id.
package com.tencent.tencentmap.mapsdk.maps.model;

public final class BitmapDescriptor {
    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
