/*
 * Declares three boolean getters and no setters or other members.
 */
package io.onetap.kit.realm.model.features;

public interface SettingsFeature {

    boolean isShareWithAccountantEnabled();
    boolean isIncomeTaxEnabled();
    boolean isTaxAppAvailable();
}
