/*
 * Stand-in for the Tencent raster map SDK (not served): com.tencent.tencentmap.mapsdk.map.UiSettings,
 * where the logo and scale bar sit (kept; nothing is drawn).
 */
package com.tencent.tencentmap.mapsdk.map;

public class UiSettings {

    private int logoPosition;
    private int scaleViewPosition;

    public void setLogoPosition(int position) {
        this.logoPosition = position;
    }

    public void setScaleViewPosition(int position) {
        this.scaleViewPosition = position;
    }
}
