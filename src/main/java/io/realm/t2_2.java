package io.realm;

public interface t2_2 {
    /**
     * Receives the old and new schema version numbers.
     */
    void a(d_2 realm, long oldVersion, long newVersion);
}
