package app.util2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * The position for the web pages' "web_location" event: getLocation returns the device's last
 * known position as a JSON object text, {"latitude":..,"longitude":..}, so that it can be passed
 * to the page's callback as is, or "null" when the device knows none.
 */
public class LocationHelper {

    private final LocationManager manager;

    public LocationHelper(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @SuppressLint("MissingPermission")
    public String getLocation() {
        Location best = null;
        if (manager != null) {
            for (String p : manager.getProviders(true)) {
                Location l = manager.getLastKnownLocation(p);
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            }
        }
        if (best == null) {
            return "null";
        }
        return "{\"latitude\":" + best.getLatitude() + ",\"longitude\":" + best.getLongitude() + "}";
    }
}
