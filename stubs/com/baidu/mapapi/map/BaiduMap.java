// Stand-in for the Baidu map SDK's BaiduMap: draws nothing, but keeps the last location data and
// the last map status it was given, so a run can read where the map stands.
package com.baidu.mapapi.map;

import android.view.ViewTreeObserver;

public class BaiduMap {

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    private final MapView mapView;
    private MyLocationConfiguration locationConfiguration;
    private boolean myLocationEnabled;
    private MyLocationData locationData;
    private MapStatus mapStatus;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        locationConfiguration = configuration;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
    }

    public MyLocationData getLocationData() {
        return locationData;
    }

    /** Moves the map at once; the duration is not animated. */
    public void animateMapStatus(MapStatusUpdate update, int durationMs) {
        mapStatus = update.mapStatus;
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    /** The callback runs once, after the map view's first layout. */
    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        mapView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        mapView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        callback.onMapLoaded();
                    }
                });
    }
}
