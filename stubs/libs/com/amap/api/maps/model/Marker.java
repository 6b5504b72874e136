// Stand-in for the AMap map SDK (com.amap.api.maps): a marker on an AMap; its title and snippet make
// its info window.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public final class Marker {
    private final AMap map;
    private final LatLng position;
    private final BitmapDescriptor icon;
    private String title;
    private String snippet;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        position = options.getPosition();
        icon = options.getIcon();
        title = options.getTitle();
        snippet = options.getSnippet();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public String getSnippet() {
        return snippet;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void showInfoWindow() {
        map.showInfoWindow(this);
    }

    /**
     * This stays true until another marker's window is shown; the SDK's Marker also has
     * hideInfoWindow, which this stub lacks.
     */
    public boolean isInfoWindowShown() {
        return map.getInfoWindowMarker() == this;
    }
}
