// Stand-in for the AMap map SDK (com.amap.api.maps.model.MyLocationStyle): how the own location is shown and followed.
package com.amap.api.maps.model;

public class MyLocationStyle {
    public static final int LOCATION_TYPE_SHOW = 0;
    public static final int LOCATION_TYPE_LOCATE = 1;

    /**
     * The default type here is LOCATION_TYPE_LOCATE, while AMap defaults to
     * LOCATION_TYPE_LOCATION_ROTATE.
     */
    private int myLocationType = LOCATION_TYPE_LOCATE;
    private long interval = 2000;
    /**
     * The icon and both colours are stored but never read, so nothing is drawn with them.
     */
    private BitmapDescriptor myLocationIcon;
    private int strokeColor;
    private int radiusFillColor;

    public MyLocationStyle myLocationType(int type) { myLocationType = type; return this; }
    public MyLocationStyle interval(long millis) { interval = millis; return this; }
    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) { myLocationIcon = icon; return this; }
    public MyLocationStyle strokeColor(int color) { strokeColor = color; return this; }
    public MyLocationStyle radiusFillColor(int color) { radiusFillColor = color; return this; }

    public int getMyLocationType() { return myLocationType; }
    public long getInterval() { return interval; }
}
