// Stand-in for the AMap map SDK (com.amap.api.maps.AMap). No map is drawn here: the map keeps its camera and
// settings, and with "my location" on it follows the device's location from the Android LocationManager, telling
// the OnMyLocationChangeListener (and moving the camera there once, for LOCATION_TYPE_LOCATE).
package com.amap.api.maps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;

public class AMap {
    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final Context context;
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    private float maxZoomLevel = 19;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private OnMyLocationChangeListener myLocationChangeListener;
    private boolean myLocationEnabled;
    private boolean located;
    private Location myLocation;
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            onLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    AMap(Context context) {
        this.context = context;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMaxZoomLevel(float zoom) {
        maxZoomLevel = zoom;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        CameraPosition p = update.position;
        cameraPosition = new CameraPosition(p.target, Math.min(p.zoom, maxZoomLevel), p.tilt, p.bearing);
    }

    /**
     * Unlike AMap, which animates the camera over durationMs and calls onFinish when the move
     * ends, this stub ignores durationMs, jumps at once and calls onFinish before returning;
     * onCancel is never called.
     */
    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) {
            callback.onFinish();
        }
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }

    public Location getMyLocation() {
        return myLocation;
    }

    /**
     * Unlike AMap, which finds the location through its own positioning, this stub reads the
     * Android LocationManager: it starts from the newest last-known fix of any enabled provider
     * and asks every enabled provider for updates at the style's interval; without location
     * permission it shows nothing.
     */
    @SuppressLint("MissingPermission")
    public void setMyLocationEnabled(boolean enabled) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null || enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        try {
            if (!enabled) {
                manager.removeUpdates(locationListener);
                return;
            }
            Location last = null;
            for (String provider : manager.getProviders(true)) {
                Location l = manager.getLastKnownLocation(provider);
                if (l != null && (last == null || l.getTime() > last.getTime())) {
                    last = l;
                }
                manager.requestLocationUpdates(provider, myLocationStyle.getInterval(), 0, locationListener, Looper.getMainLooper());
            }
            if (last != null) {
                onLocation(last);
            }
        } catch (SecurityException e) {
            // no location permission: no location is shown
        }
    }

    private void onLocation(Location location) {
        myLocation = location;
        if (!located && myLocationStyle.getMyLocationType() == MyLocationStyle.LOCATION_TYPE_LOCATE) {
            located = true;
            moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 17));
        }
        if (myLocationChangeListener != null) {
            myLocationChangeListener.onMyLocationChange(location);
        }
    }

    void destroy() {
        setMyLocationEnabled(false);
    }
}
