package com.google.firebase.installations;

import f4.g_2;

import java.util.UUID;

/**
 * Stand-in for Firebase Installations. No Firebase project is here: the installation id is made
 * once per process, and getId answers with it at once.
 */
public class FirebaseInstallations {

    private static final FirebaseInstallations INSTANCE = new FirebaseInstallations();

    private final String id = UUID.randomUUID().toString();

    public static FirebaseInstallations getInstance() {
        return INSTANCE;
    }

    public g_2<String> getId() {
        return g_2.forResult(id);
    }
}
