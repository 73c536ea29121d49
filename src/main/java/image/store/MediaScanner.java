/*
 * Asks the system media scanner to index one file at a time through a single reused connection and
 * listener. scanFile drops any live connection, stores the path in ScanClient, then connects;
 * ScanClient starts the scan once connected and disconnects when the scan completes.
 */
package image.store;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

public class MediaScanner {

    public ScanClient listener;
    public MediaScannerConnection connection;

    public MediaScanner(Context context) {
        listener = new ScanClient();
        connection = new MediaScannerConnection(context.getApplicationContext(), listener);
    }

    /**
     * A second call before the first scan finishes may cut that scan off, because the listener
     * holds only one path and the live connection is dropped.
     */
    public void scanFile(String filePath) {
        if (connection.isConnected()) {
            connection.disconnect();
        }
        listener.setTarget(connection, filePath);
        connection.connect();
    }

    public static class ScanClient implements MediaScannerConnection.MediaScannerConnectionClient {

        public MediaScannerConnection connection;
        public String path;

        public void setTarget(MediaScannerConnection connection, String path) {
            this.connection = connection;
            this.path = path;
        }

        @Override
        public void onMediaScannerConnected() {
            connection.scanFile(path, null);
        }

        @Override
        public void onScanCompleted(String path, Uri uri) {
            connection.disconnect();
        }
    }
}
