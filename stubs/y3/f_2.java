package y3;

import android.content.Context;

/**
 * Stand-in for Play services' LocationServices, under the short name its caller (CameraActivity)
 * uses; a = getFusedLocationProviderClient.
 */
public class f_2 {

    public static b_2 a(Context context) {
        return new b_2(context);
    }
}
