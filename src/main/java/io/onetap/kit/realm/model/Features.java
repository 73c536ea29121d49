/*
 * Declares a stored, observable model that groups the app's per-area feature settings, such as
 * scanning, VAT, expenses and storage, each behind its own getter.
 */
package io.onetap.kit.realm.model;

import io.onetap.kit.realm.model.features.CategorizationFeature;
import io.onetap.kit.realm.model.features.ExpensesFeature;
import io.onetap.kit.realm.model.features.HomeScreenFeature;
import io.onetap.kit.realm.model.features.ReferAFriendFeature;
import io.onetap.kit.realm.model.features.ScanningFeature;
import io.onetap.kit.realm.model.features.SelfAssessmentFormFeature;
import io.onetap.kit.realm.model.features.SettingsFeature;
import io.onetap.kit.realm.model.features.StorageFeature;
import io.onetap.kit.realm.model.features.VatFeature;

import app.data.query.Observable;
import app.data.query.StoredModel;

// rx.Observable is written out in full: app.data.query.Observable holds the simple name here.

public interface Features extends StoredModel, Observable<Features> {
    SettingsFeature getSettingsFeature();

    HomeScreenFeature getHomeScreenFeature();

    ReferAFriendFeature getReferAFriendFeature();

    StorageFeature getStorageFeature();

    SelfAssessmentFormFeature getSelfAssessmentFormFeature();

    VatFeature getVatFeature();

    CategorizationFeature getCategorizationFeature();

    ExpensesFeature getExpensesFeature();

    ScanningFeature getScanningFeature();

    /**
     * Declared with a raw rx.Observable return type, so callers get no element type from it and
     * must cast what it emits.
     */
    @Override
    rx.Observable observe();
}
