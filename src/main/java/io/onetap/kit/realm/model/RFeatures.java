package io.onetap.kit.realm.model;

import io.onetap.kit.realm.model.features.CategorizationFeature;
import io.onetap.kit.realm.model.features.ExpensesFeature;
import io.onetap.kit.realm.model.features.HomeScreenFeature;
import io.onetap.kit.realm.model.features.RCategorizationFeature;
import io.onetap.kit.realm.model.features.RExpensesFeature;
import io.onetap.kit.realm.model.features.RHomeScreenFeature;
import io.onetap.kit.realm.model.features.RReferAFriendFeature;
import io.onetap.kit.realm.model.features.RScanningFeature;
import io.onetap.kit.realm.model.features.RSelfAssessmentFormFeature;
import io.onetap.kit.realm.model.features.RSettingsFeature;
import io.onetap.kit.realm.model.features.RStorageFeature;
import io.onetap.kit.realm.model.features.RVatFeature;
import io.onetap.kit.realm.model.features.ReferAFriendFeature;
import io.onetap.kit.realm.model.features.ScanningFeature;
import io.onetap.kit.realm.model.features.SelfAssessmentFormFeature;
import io.onetap.kit.realm.model.features.SettingsFeature;
import io.onetap.kit.realm.model.features.StorageFeature;
import io.onetap.kit.realm.model.features.VatFeature;
import io.realm.RealmObject;

import lombok.Data;
import lombok.EqualsAndHashCode;

import rx.Observable;

@Data // To create getters and setters and other various methods automatically.
@EqualsAndHashCode(callSuper = false) // To create 'equals()' and 'hashCode()' overriding methods for classes which extend some base class
public class RFeatures extends RealmObject implements Features {

    /**
     * Field names keep their snake_case form because the Lombok getters called below are generated
     * from them. Renaming a field renames its getter and breaks the interface method that calls
     * it.
     */
    public RScanningFeature scanning;
    public RStorageFeature storage;
    public RVatFeature vat;
    public RExpensesFeature expenses;
    public RSelfAssessmentFormFeature self_assessment_form;
    public RSettingsFeature ui_settings;
    public RReferAFriendFeature refer_a_friend;
    public RCategorizationFeature categorization;
    public RHomeScreenFeature ui_home_screen;

    @Override
    public Observable<Features> observe() {
        return asObservable(this);
    }

    /**
     * Each interface getter returns the stored linked object as it is, so a missing feature link
     * yields null rather than a default.
     */
    @Override
    public ScanningFeature getScanningFeature() {
        return getScanning();
    }

    @Override
    public StorageFeature getStorageFeature() {
        return getStorage();
    }

    @Override
    public VatFeature getVatFeature() {
        return getVat();
    }

    @Override
    public ExpensesFeature getExpensesFeature() {
        return getExpenses();
    }

    @Override
    public SelfAssessmentFormFeature getSelfAssessmentFormFeature() {
        return getSelf_assessment_form();
    }

    @Override
    public SettingsFeature getSettingsFeature() {
        // The settings feature is stored under ui_settings, not under a field called settings.
        return getUi_settings();
    }

    @Override
    public ReferAFriendFeature getReferAFriendFeature() {
        return getRefer_a_friend();
    }

    @Override
    public CategorizationFeature getCategorizationFeature() {
        return getCategorization();
    }

    @Override
    public HomeScreenFeature getHomeScreenFeature() {
        // Likewise, the home screen feature comes from ui_home_screen.
        return getUi_home_screen();
    }
}
