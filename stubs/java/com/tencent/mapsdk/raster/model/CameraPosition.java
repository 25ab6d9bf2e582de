/*
 * Stand-in for the Tencent raster map SDK (not served): com.tencent.mapsdk.raster.model.
 * CameraPosition, the centre and zoom the map shows.
 */
package com.tencent.mapsdk.raster.model;

public class CameraPosition {

    private final LatLng target;
    private final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public LatLng getTarget() {
        return target;
    }

}
