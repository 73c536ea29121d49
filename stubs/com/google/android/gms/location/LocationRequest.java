package com.google.android.gms.location;

/**
 * Stand-in for Play services' LocationRequest, under the short names its caller (CameraActivity)
 * uses: Q = create, U = setPriority, T = setInterval, S = setFastestInterval.
 */
public class LocationRequest {

    private long interval = 3600000L;

    public static LocationRequest Q() {
        return new LocationRequest();
    }

    public LocationRequest U(int priority) {
        return this;
    }

    public LocationRequest T(long millis) {
        this.interval = millis;
        return this;
    }

    public LocationRequest S(long millis) {
        return this;
    }

    public long getInterval() {
        return interval;
    }
}
