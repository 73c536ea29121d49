package com.google.android.gms.tasks;

/**
 * Stand-in for Play services' OnSuccessListener (com.google.android.gms.tasks).
 */
public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
