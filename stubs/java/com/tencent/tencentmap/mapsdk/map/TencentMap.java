/*
 * Stand-in for the Tencent raster map SDK (not served): com.tencent.tencentmap.mapsdk.map.TencentMap.
 * It renders nothing; it keeps the centre, zoom, markers and circles, and calls its listeners as the
 * real map does: the camera listener whenever the centre or zoom changes, the marker listener when a
 * marker is tapped (performMarkerClick is what the renderer would call on a tap).
 */
package com.tencent.tencentmap.mapsdk.map;

import com.tencent.mapsdk.raster.model.CameraPosition;
import com.tencent.mapsdk.raster.model.Circle;
import com.tencent.mapsdk.raster.model.CircleOptions;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TencentMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinish(CameraPosition cameraPosition);
    }

    private LatLng center = new LatLng(39.908692, 116.397477);
    private int zoom = 11;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private OnMarkerClickListener markerClickListener;
    private OnMapCameraChangeListener cameraChangeListener;

    public void setCenter(LatLng latLng) {
        if (latLng == null || latLng.equals(center)) return;
        center = latLng;
        cameraChanged();
    }

    public LatLng getMapCenter() {
        return center;
    }

    public void setZoom(int zoom) {
        if (zoom == this.zoom) return;
        this.zoom = zoom;
        cameraChanged();
    }


    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options);
        circles.add(circle);
        return circle;
    }

    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    public List<Circle> getCircles() {
        return Collections.unmodifiableList(circles);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    public void setOnMapCameraChangeListener(OnMapCameraChangeListener listener) {
        this.cameraChangeListener = listener;
    }

    /**
     * A tap on a marker: the listener is asked first; when it does not consume the tap, the marker's
     * info window is shown, as on the real map.
     */
    public boolean performMarkerClick(Marker marker) {
        if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) return true;
        marker.showInfoWindow();
        return false;
    }

    private void cameraChanged() {
        if (cameraChangeListener == null) return;
        CameraPosition position = new CameraPosition(center, zoom);
        cameraChangeListener.onCameraChange(position);
        cameraChangeListener.onCameraChangeFinish(position);
    }
}
