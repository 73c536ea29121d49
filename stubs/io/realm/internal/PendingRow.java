package io.realm.internal;

/**
 * Stand-in for io.realm.internal.PendingRow: the row of an object from an async query that has not
 * run yet. The stand-in runs queries at once, so it never makes one; ProxyState still tests for it.
 */
public class PendingRow {

    /** Told when the pending row becomes a real one. */
    public interface FrontEnd {
        void a(Row row);
    }

    /** executeQuery: the stand-in has nothing pending. */
    public void c() {
    }
}
