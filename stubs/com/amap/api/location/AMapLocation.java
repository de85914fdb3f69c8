// Stand-in for the AMap location SDK (com.amap.api.location): one location result.
package com.amap.api.location;

/**
 * Unlike AMap's, this class is not an android.location.Location subclass.
 */
public class AMapLocation {

    private final int errorCode;
    private final String city;
    private final String locationDetail;

    public AMapLocation(int errorCode, String city, String locationDetail) {
        this.errorCode = errorCode;
        this.city = city;
        this.locationDetail = locationDetail;
    }

    /** 0 for a fix, else the reason it failed. */
    public int getErrorCode() {
        return errorCode;
    }

    /** City of the fix (e.g. "北京市"), or null. */
    public String getCity() {
        return city;
    }

    /** Text describing the failure, or null. */
    public String getLocationDetail() {
        return locationDetail;
    }
}
