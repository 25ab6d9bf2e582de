/*
 * Stand-in for the Tencent raster map SDK (not served): com.tencent.mapsdk.raster.model.
 * BitmapDescriptor, the icon of a marker (a drawable resource, or 0 for the default pin).
 */
package com.tencent.mapsdk.raster.model;

public class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
