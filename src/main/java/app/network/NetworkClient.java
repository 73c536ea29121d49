package app.network;

import android.content.Context;

import network.Connectivity;

/**
 * Lets the presenters ask whether the device is online (e.g. before offering a reload).
 */
public class NetworkClient {

    public final Context context;

    public NetworkClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public boolean isOnline() {
        return Connectivity.isOnline(context);
    }
}
