/*
 * Declares an empty Realm module through the @RealmModule annotation alone.
 */
package io.onetap.kit.realm.model;

import io.realm.annotations.RealmModule;

@RealmModule
public class SharedModule {}
