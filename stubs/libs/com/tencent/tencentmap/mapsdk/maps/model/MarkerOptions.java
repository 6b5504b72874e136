// Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk): options of a marker.
package com.tencent.tencentmap.mapsdk.maps.model;

/**
 * Position is fixed by the constructor and only these options are kept; the SDK's MarkerOptions
 * offers more, such as anchor and rotation.
 */
public final class MarkerOptions {
    private final LatLng position;
    private BitmapDescriptor icon;
    private float alpha = 1f;
    private boolean flat;
    private String title;
    private String snippet;
    private boolean clockwise = true;

    public MarkerOptions(LatLng position) {
        this.position = position;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions alpha(float alpha) {
        this.alpha = alpha;
        return this;
    }

    public MarkerOptions flat(boolean flat) {
        this.flat = flat;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public MarkerOptions clockwise(boolean clockwise) {
        this.clockwise = clockwise;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public float getAlpha() {
        return alpha;
    }

    public boolean isFlat() {
        return flat;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public boolean isClockwise() {
        return clockwise;
    }
}
