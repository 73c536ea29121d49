/*
 * Empty class that exists only to carry Realm's @RealmModule annotation.
 */
package io.onetap.kit.realm;

import io.realm.annotations.RealmModule;

@RealmModule
public class ManagerModule
{
}
