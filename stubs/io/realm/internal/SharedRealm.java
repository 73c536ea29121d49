package io.realm.internal;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for io.realm.internal.SharedRealm: one Realm instance's handle on the shared in-memory
 * Store of its path. l0() = getPath, n0() = getTable, q0() = hasTable, u0() = isClosed.
 */
public final class SharedRealm implements Closeable {

    public final Store store;
    private boolean closed;
    // The objects with listeners on this instance, asked after each commit.
    private final List<OsObject> objects = new ArrayList<>();

    public SharedRealm(Store store) {
        this.store = store;
    }

    public String getPath() { return store.path; }

    public String l0() { return getPath(); }

    /** The table of that name, made empty if it does not exist yet. */
    public Table getTable(String name) { return store.getTable(name); }

    public Table n0(String name) { return getTable(name); }

    public boolean hasTable(String name) { return store.hasTable(name); }

    public boolean q0(String name) { return hasTable(name); }

    public void removeTable(String name) { store.removeTable(name); }

    public boolean isClosed() { return closed; }

    public boolean u0() { return isClosed(); }

    @Override
    public void close() { closed = true; }

    public void beginTransaction() {
        if (store.isInTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        store.begin();
    }

    public void commitTransaction() {
        checkInTransaction();
        store.commit();
    }

    public void cancelTransaction() {
        checkInTransaction();
        store.cancel();
    }

    public boolean isInTransaction() { return store.isInTransaction(); }

    private void checkInTransaction() {
        if (!store.isInTransaction()) {
            throw new IllegalStateException("Not in a write transaction.");
        }
    }

    public long getSchemaVersion() { return store.schemaVersion; }

    public void setSchemaVersion(long version) { store.schemaVersion = version; }

    public long getVersion() { return store.version; }

    void addObject(OsObject object) { objects.add(object); }

    /** Tells the object listeners of this instance about the last commit. */
    public void notifyObjects() {
        for (OsObject object : new ArrayList<>(objects)) {
            object.notifyIfChanged();
        }
    }
}
