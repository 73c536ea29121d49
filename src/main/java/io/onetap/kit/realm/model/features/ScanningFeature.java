package io.onetap.kit.realm.model.features;

public interface ScanningFeature {

    long getScansLeft();
    long getScansLimit();

    /**
     * The scan count from which the counter is shown; -1 when the server sent none.
     */
    long showCounterFrom();
}
