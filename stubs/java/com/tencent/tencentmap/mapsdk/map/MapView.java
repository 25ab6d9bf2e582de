/*
 * Stand-in for the Tencent raster map SDK (not served): com.tencent.tencentmap.mapsdk.map.MapView.
 * A plain view that holds one TencentMap and its UiSettings and takes the host's lifecycle calls;
 * no tiles are fetched or drawn.
 */
package com.tencent.tencentmap.mapsdk.map;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final TencentMap map = new TencentMap();
    private final UiSettings uiSettings = new UiSettings();

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xE8, 0xF0, 0xE0));
    }

    public TencentMap getMap() {
        return map;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
    }
}
