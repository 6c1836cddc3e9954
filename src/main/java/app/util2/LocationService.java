package app.util2;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.pojo.attendanc.GetCityInfoEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One position fix for the attendance pages. startLocation asks the device for the current
 * position (the last known one at once, then a fresh fix) and posts it, with the street address
 * where the device can look it up, as a sticky GetCityInfoEvent: code 1 with the position, or
 * code 0 when the app may not or cannot locate. stopLocation stops waiting for the fresh fix.
 */
public class LocationService implements LocationListener {

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    public final Context context;
    public final LocationManager manager;

    public LocationService(Context context) {
        this.context = context.getApplicationContext();
        this.manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static boolean isGpsEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @SuppressLint("MissingPermission")
    public void startLocation() {
        boolean allowed = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (manager == null || !allowed) {
            post(0, null);
            return;
        }
        String provider = null;
        for (String p : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (manager.isProviderEnabled(p)) {
                provider = p;
                Location last = manager.getLastKnownLocation(p);
                if (last != null) {
                    post(1, last);
                }
                break;
            }
        }
        if (provider == null) {
            post(0, null);
            return;
        }
        manager.requestLocationUpdates(provider, 0L, 0f, this, Looper.getMainLooper());
    }

    /** Stops waiting for a fix, as when the page that asked for it closes. */
    public void stopLocation() {
        if (manager != null) {
            manager.removeUpdates(this);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        manager.removeUpdates(this);
        post(1, location);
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

    /** The address lookup can wait on the network, so events are made off the main thread, one after another. */
    private void post(int code, Location location) {
        WORKER.execute(() -> {
            GetCityInfoEvent event = new GetCityInfoEvent();
            event.setCode(code);
            if (location != null) {
                event.setLatitude(location.getLatitude());
                event.setLongitude(location.getLongitude());
                event.setAddress(addressOf(location));
            }
            EventBus.getDefault().postSticky(event);
        });
    }

    private String addressOf(Location location) {
        try {
            if (Geocoder.isPresent()) {
                List<Address> list = new Geocoder(context, Locale.getDefault())
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (list != null && !list.isEmpty() && list.get(0).getMaxAddressLineIndex() >= 0) {
                    return list.get(0).getAddressLine(0);
                }
            }
        } catch (Exception ignored) {
        }
        return String.format(Locale.US, "%.6f,%.6f", location.getLatitude(), location.getLongitude());
    }
}
