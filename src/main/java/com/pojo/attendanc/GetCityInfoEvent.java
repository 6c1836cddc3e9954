/*
 * LocationService posts this sticky event with code 1 and the latitude, longitude and address of
 * the fix, or with code 0, leaving the address null and both coordinates at 0.0.
 */
package com.pojo.attendanc;

public class GetCityInfoEvent {

    public int code;
    public String address;
    public double latitude;
    public double longitude;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
