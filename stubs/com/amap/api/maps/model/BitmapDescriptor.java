// Stand-in for the AMap map SDK (com.amap.api.maps.model.BitmapDescriptor): an icon drawn on the map.
package com.amap.api.maps.model;

public class BitmapDescriptor {
    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
