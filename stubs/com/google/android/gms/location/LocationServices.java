package com.google.android.gms.location;

import android.content.Context;

/**
 * Stand-in for Play services' LocationServices.
 */
public class LocationServices {

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        // The client built here reads the platform LocationManager, not Play services.
        return new FusedLocationProviderClient(context);
    }
}
