package io.realm.internal;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Stand-in (no Realm counterpart): the in-memory "file" behind one Realm path. Every instance of
 * the same configuration shares one Store, so a commit on one thread is seen by the others.
 */
public final class Store {

    // path -> store; a "file" lives until deleteRealm removes it.
    private static final Map<String, Store> STORES = new HashMap<>();

    public final String path;
    public final Map<String, Table> tables = new LinkedHashMap<>();
    // -1 until a schema has been written, as a new file has no version.
    public long schemaVersion = -1;
    // Bumped on each commit; results use it to know when to evaluate again.
    public volatile long version;
    // One writer at a time, as in Realm; held from beginTransaction to commit or cancel.
    public final ReentrantLock writeLock = new ReentrantLock();
    // Copies of the tables taken at beginTransaction, put back by cancelTransaction.
    private Map<String, Table> snapshot;

    private Store(String path) {
        this.path = path;
    }

    public static synchronized Store get(String path) {
        Store store = STORES.get(path);
        if (store == null) {
            store = new Store(path);
            STORES.put(path, store);
        }
        return store;
    }

    public static synchronized boolean delete(String path) {
        return STORES.remove(path) != null;
    }

    public Table getTable(String name) {
        synchronized (tables) {
            Table table = tables.get(name);
            if (table == null) {
                table = new Table(this, name);
                tables.put(name, table);
            }
            return table;
        }
    }

    public boolean hasTable(String name) {
        synchronized (tables) {
            return tables.containsKey(name);
        }
    }

    public void removeTable(String name) {
        synchronized (tables) {
            Table table = tables.remove(name);
            if (table != null) {
                table.detach();
            }
        }
    }

    void begin() {
        writeLock.lock();
        synchronized (tables) {
            snapshot = new LinkedHashMap<>();
            for (Map.Entry<String, Table> entry : tables.entrySet()) {
                snapshot.put(entry.getKey(), entry.getValue().copyState());
            }
        }
    }

    void commit() {
        snapshot = null;
        synchronized (tables) {
            for (Table table : tables.values()) {
                table.commitWrites(version + 1);
            }
        }
        version++;
        writeLock.unlock();
    }

    void cancel() {
        synchronized (tables) {
            // Tables made inside the transaction go; the others get their rows and columns back.
            Map<String, Table> kept = new LinkedHashMap<>();
            for (Map.Entry<String, Table> entry : snapshot.entrySet()) {
                Table table = tables.get(entry.getKey());
                if (table == null) {
                    table = entry.getValue();
                    table.store = this;
                } else {
                    table.restoreState(entry.getValue());
                }
                kept.put(entry.getKey(), table);
            }
            for (Map.Entry<String, Table> entry : tables.entrySet()) {
                if (!kept.containsKey(entry.getKey())) {
                    entry.getValue().detach();
                }
            }
            tables.clear();
            tables.putAll(kept);
        }
        snapshot = null;
        writeLock.unlock();
    }

    public boolean isInTransaction() {
        return writeLock.isHeldByCurrentThread();
    }
}
