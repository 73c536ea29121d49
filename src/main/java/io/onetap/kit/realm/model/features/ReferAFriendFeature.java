/*
 * Declares a single boolean getter, isEnabled, with no other members.
 */
package io.onetap.kit.realm.model.features;

public interface ReferAFriendFeature {

    boolean isEnabled();
}
