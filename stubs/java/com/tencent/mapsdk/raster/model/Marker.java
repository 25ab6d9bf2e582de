/*
 * Stand-in for the Tencent raster map SDK (not served): com.tencent.mapsdk.raster.model.
 * Marker, a pin on the map with an info window that shows its snippet.
 */
package com.tencent.mapsdk.raster.model;

import java.util.List;

public class Marker {

    private LatLng position;
    private final BitmapDescriptor icon;
    private String snippet;
    private final boolean draggable;
    private boolean infoWindowShown;
    private final List<Marker> map;

    /** map is the list of the map's markers that holds this one until remove. */
    public Marker(MarkerOptions options, List<Marker> map) {
        this.map = map;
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

    public void remove() {
        map.remove(this);
    }
}
