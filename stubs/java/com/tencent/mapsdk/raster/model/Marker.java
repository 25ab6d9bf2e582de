/*
 * Stand-in for the Tencent raster map SDK (not served): com.tencent.mapsdk.raster.model.
 * Marker, a pin on the map with an info window that shows its snippet.
 */
package com.tencent.mapsdk.raster.model;

public class Marker {

    private LatLng position;
    private final BitmapDescriptor icon;
    private String snippet;
    private final boolean draggable;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options) {
        this.position = options.position;
        this.icon = options.icon;
        this.snippet = options.snippet;
        this.draggable = options.draggable;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public String getSnippet() {
        return snippet;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }
}
