package imaging;

import com.squareup.picasso.Cache;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;

import reporting.ErrorReporter;

/**
 * Frees the memory Picasso keeps for the shots once the camera screens close. Picasso offers no
 * public way to empty its memory cache, so the cache is reached through its field.
 */
public final class PicassoHelper {

    private PicassoHelper() {
    }

    /** When the camera closes. */
    public static void release(Picasso picasso) {
        clear(picasso);
    }

    public static void clear(Picasso picasso) {
        try {
            Field cache = Picasso.class.getDeclaredField("cache");
            cache.setAccessible(true);
            ((Cache) cache.get(picasso)).clear();
        } catch (ReflectiveOperationException e) {
            ErrorReporter.report(e);
        }
    }
}
