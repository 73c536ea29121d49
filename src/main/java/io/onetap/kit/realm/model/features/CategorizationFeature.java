/*
 * Declares one boolean query and no setter or other members.
 */
package io.onetap.kit.realm.model.features;

public interface CategorizationFeature {

    boolean allowUncategorized();
}
