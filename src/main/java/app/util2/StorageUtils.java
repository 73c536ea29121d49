/*
 * Checks free space on the volume that holds the app's external cache directory, or on shared
 * external storage when that directory is missing or has an empty path.
 */
package app.util2;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.File;

/**
 * Class with methods to check phone storage
 */
public class StorageUtils {
    public static boolean isStorageLow(Context context, float requiredAvailableMBs) {
        String path = (context.getExternalCacheDir() == null
                || TextUtils.isEmpty(context.getExternalCacheDir().getPath()))
                ? Environment.getExternalStorageDirectory().getPath()
                : context.getExternalCacheDir().getPath();
        return getAvailableMegabytes(new File(path)) < requiredAvailableMBs;

    }

    public static float getAvailableMegabytes(File folderPath) {

        StatFs stat = new StatFs(folderPath.getPath());
        // Free bytes are block size times available blocks, divided by 1,048,576: 25,600 free
        // blocks of 4,096 bytes give 104,857,600 bytes, which is 100 MB.
        long bytesAvailable = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
        return (float) (bytesAvailable) / (1024f * 1024f);
    }
}
