/*
 * Declares getter and setter pairs for two RSaving references and one Date, each read through
 * realmGet$ and written through realmSet$.
 */
package io.realm;

import io.onetap.kit.realm.model.RSaving;

import java.util.Date;

public interface j0_2 {
    RSaving realmGet$current_savings();
    void realmSet$current_savings(RSaving value);
    RSaving realmGet$projected_savings();
    void realmSet$projected_savings(RSaving value);
    Date realmGet$self_assessment_due();
    void realmSet$self_assessment_due(Date value);
}
