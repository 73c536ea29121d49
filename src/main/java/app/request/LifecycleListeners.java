/*
 * Forwards lifecycle callbacks (start, stop, destroy) to every registered Glide Target. The set
 * has weak keys, so a target no longer referenced elsewhere drops out without removeListener.
 */
package app.request;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleListeners implements LifecycleListener {
    public final Set<Target<?>> listeners = Collections.newSetFromMap(new WeakHashMap<>());

    @Override
    public void onDestroy() {
        // Iterating a snapshot copy lets a target add or remove listeners during its own callback
        // without disturbing the loop.
        Iterator it = Util.getSnapshot(this.listeners).iterator();
        while (it.hasNext()) {
            ((Target) it.next()).onDestroy();
        }
    }

    @Override
    public void onStart() {
        Iterator it = Util.getSnapshot(this.listeners).iterator();
        while (it.hasNext()) {
            ((Target) it.next()).onStart();
        }
    }

    @Override
    public void onStop() {
        Iterator it = Util.getSnapshot(this.listeners).iterator();
        while (it.hasNext()) {
            ((Target) it.next()).onStop();
        }
    }

    public void clear() {
        this.listeners.clear();
    }

    public List<Target<?>> getListeners() {
        // Returns a copy, so changes to the returned list leave the set untouched.
        return new ArrayList<>(this.listeners);
    }

    public void addListener(Target<?> listener) {
        this.listeners.add(listener);
    }

    public void removeListener(Target<?> listener) {
        this.listeners.remove(listener);
    }
}
