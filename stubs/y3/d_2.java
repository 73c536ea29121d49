package y3;

import com.google.android.gms.location.LocationResult;

/**
 * Stand-in for Play services' LocationCallback, under the short name its caller (CameraActivity)
 * uses; b = onLocationResult.
 */
public abstract class d_2 {

    public void b(LocationResult result) {
    }
}
