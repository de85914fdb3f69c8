// Stand-in for the AMap location SDK (com.amap.api.location): a location client over the platform's
// LocationManager and Geocoder. startLocation() reports one fix, from the last known location of the device,
// with its city (the location's extra "city" if it has one, else the Geocoder's locality); a device that knows
// no location gives no report at all.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

public class AMapLocationClient {

    private static final int ERROR_NO_ADDRESS = 4;

    private final Context context;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private volatile boolean started;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the AMap SDK, which actively locates, repeats unless set to locate once, and reports
     * failures to the listener with an error code, this stub reads the device's last known
     * location once, ignores the interval, and never calls the listener when no location is known.
     */
    public void startLocation() {
        started = true;
        final AMapLocationClientOption currentOption = option;
        new Thread(new Runnable() {
            @Override
            public void run() {
                Location location = lastKnownLocation(currentOption.isGpsFirst());
                if (location == null) {
                    return;
                }
                final AMapLocation result;
                if (currentOption.isNeedAddress()) {
                    String city = cityOf(location);
                    result = city != null
                            ? new AMapLocation(0, city, null)
                            : new AMapLocation(ERROR_NO_ADDRESS, null, "定位失败，无法获取所在城市");
                } else {
                    result = new AMapLocation(0, null, null);
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (started && listener != null) {
                            listener.onLocationChanged(result);
                        }
                    }
                });
            }
        }).start();
    }

    public void stopLocation() {
        started = false;
    }

    private Location lastKnownLocation(boolean gpsFirst) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        String[] providers = gpsFirst
                ? new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}
                : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER};
        for (String provider : providers) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    return location;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // no permission or no such provider: try the next one
            }
        }
        return null;
    }

    private String cityOf(Location location) {
        if (location.getExtras() != null && location.getExtras().getString("city") != null) {
            return location.getExtras().getString("city");
        }
        if (!Geocoder.isPresent()) {
            return null;
        }
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                return addresses.get(0).getLocality();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
