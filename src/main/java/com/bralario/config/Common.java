package com.bralario.config;

import android.content.Context;
import android.location.LocationManager;

/**
 * Device checks shared by the screens.
 */
public class Common {

    public Context context;

    public Common(Context context) {
        this.context = context;
    }

    /**
     * Whether GPS or network location is switched on.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
