package network;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Whether the device is online, and who wants to hear when that changes. The broadcast receiver
 * is registered only while someone listens; the task engine listens only while it holds back
 * offline tasks.
 */
public class Connectivity {

    public interface Listener {
        void onConnectivityChanged(boolean connected, Connectivity connectivity);
    }

    private static Connectivity instance;

    public final Application application;
    // Listeners unregister themselves while being told, so the list is copied on write.
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private BroadcastReceiver receiver;

    public Connectivity(Application application) {
        this.application = application;
        instance = this;
    }

    /** The last one made, or null before the first. */
    public static Connectivity getInstance() {
        return instance;
    }

    public boolean isOnline() {
        return isOnline(application);
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public synchronized void register(Listener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        if (receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    boolean connected = isOnline();
                    for (Listener each : listeners) {
                        each.onConnectivityChanged(connected, Connectivity.this);
                    }
                }
            };
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            // From Android 13 a receiver says whether other apps may reach it; the system's
            // connectivity broadcasts still reach a not-exported one.
            if (Build.VERSION.SDK_INT >= 33) {
                application.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                application.registerReceiver(receiver, filter);
            }
        }
    }

    public synchronized void unregister(Listener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty() && receiver != null) {
            application.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
