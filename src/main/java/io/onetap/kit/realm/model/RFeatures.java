/*
 * Holds one Realm record that groups nine feature settings, each stored as a link to a separate
 * feature RealmObject, and exposes them through the Features interface. Reads flow from the
 * interface getters to the snake_case getters and then to the realmGet$ accessors, and writes flow
 * from the setters to the realmSet$ accessors. On an unmanaged instance the accessors read and
 * write the plain fields, while a managed proxy overrides them to use its row. observe() lets
 * callers subscribe to changes of this record.
 */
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
import io.realm.internal.RealmObjectProxy;

import lombok.Data;
import lombok.EqualsAndHashCode;

import rx.Observable;

/**
 * Lombok skips generating any getter or setter that is already written by hand, so the explicit
 * accessors below are the ones used. The generated equals and hashCode call those getters when
 * they exist, so on a managed proxy they compare values read through realmGet$ rather than the raw
 * fields.
 */
@Data // To create getters and setters and other various methods automatically.
@EqualsAndHashCode(callSuper = false) // To create 'equals()' and 'hashCode()' overriding methods for classes which extend some base class
public class RFeatures extends RealmObject implements Features {

    /**
     * Each link may be null when the record has no value for that feature, and the interface
     * getters pass that null through unchanged.
     */
    public RScanningFeature scanning;
    public RStorageFeature storage;
    public RVatFeature vat;
    public RExpensesFeature expenses;
    public RSelfAssessmentFormFeature self_assessment_form;
    /**
     * Stored as ui_settings but exposed as getSettingsFeature, so a change to the field name must
     * keep that interface getter pointing here.
     */
    public RSettingsFeature ui_settings;
    public RReferAFriendFeature refer_a_friend;
    public RCategorizationFeature categorization;
    /**
     * Stored as ui_home_screen but exposed as getHomeScreenFeature.
     */
    public RHomeScreenFeature ui_home_screen;

    public RFeatures() {
        // A managed proxy subclass binds itself to its Realm context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).q();
        }
    }

    @Override
    public Observable<Features> observe() {
        // Passes this object itself to asObservable, so the observable reports changes to this
        // same record.
        return asObservable(this);
    }

    @Override
    public ScanningFeature getScanningFeature() {
        // Returns the concrete linked object typed as its interface, so callers never depend on
        // the Realm model class.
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
        // The interface name and the stored field name differ here; the mapping to ui_settings
        // lives only in this line.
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
        // Maps to the ui_home_screen link, mirroring the naming split used for settings.
        return getUi_home_screen();
    }

    /**
     * Getters and setters go through the realmGet$/realmSet$ accessors, which a managed proxy
     * overrides to read and write its row.
     */
    public RScanningFeature getScanning() {
        // Going through realmGet$ rather than the field lets a managed proxy supply the value from
        // its row; reading the field directly would bypass that override.
        return realmGet$scanning();
    }

    public void setScanning(RScanningFeature scanning) {
        // Routing through realmSet$ lets a managed proxy write the link into its row instead of
        // only changing the Java field.
        realmSet$scanning(scanning);
    }

    public RStorageFeature getStorage() {
        return realmGet$storage();
    }

    public void setStorage(RStorageFeature storage) {
        realmSet$storage(storage);
    }

    public RVatFeature getVat() {
        return realmGet$vat();
    }

    public void setVat(RVatFeature vat) {
        realmSet$vat(vat);
    }

    public RExpensesFeature getExpenses() {
        return realmGet$expenses();
    }

    public void setExpenses(RExpensesFeature expenses) {
        realmSet$expenses(expenses);
    }

    public RSelfAssessmentFormFeature getSelf_assessment_form() {
        return realmGet$self_assessment_form();
    }

    public void setSelf_assessment_form(RSelfAssessmentFormFeature self_assessment_form) {
        realmSet$self_assessment_form(self_assessment_form);
    }

    public RSettingsFeature getUi_settings() {
        return realmGet$ui_settings();
    }

    public void setUi_settings(RSettingsFeature ui_settings) {
        realmSet$ui_settings(ui_settings);
    }

    public RReferAFriendFeature getRefer_a_friend() {
        return realmGet$refer_a_friend();
    }

    public void setRefer_a_friend(RReferAFriendFeature refer_a_friend) {
        realmSet$refer_a_friend(refer_a_friend);
    }

    public RCategorizationFeature getCategorization() {
        return realmGet$categorization();
    }

    public void setCategorization(RCategorizationFeature categorization) {
        realmSet$categorization(categorization);
    }

    public RHomeScreenFeature getUi_home_screen() {
        return realmGet$ui_home_screen();
    }

    public void setUi_home_screen(RHomeScreenFeature ui_home_screen) {
        realmSet$ui_home_screen(ui_home_screen);
    }

    /**
     * Realm field accessors. On an unmanaged object they use the fields; a managed proxy overrides
     * them to use its row.
     */
    public RScanningFeature realmGet$scanning() {
        // On an unmanaged instance this is the only storage, so a value set before the object is
        // added to a Realm is read back from this field.
        return scanning;
    }

    public RStorageFeature realmGet$storage() {
        return storage;
    }

    public RVatFeature realmGet$vat() {
        return vat;
    }

    public RExpensesFeature realmGet$expenses() {
        return expenses;
    }

    public RSelfAssessmentFormFeature realmGet$self_assessment_form() {
        return self_assessment_form;
    }

    public RSettingsFeature realmGet$ui_settings() {
        return ui_settings;
    }

    public RReferAFriendFeature realmGet$refer_a_friend() {
        return refer_a_friend;
    }

    public RCategorizationFeature realmGet$categorization() {
        return categorization;
    }

    public RHomeScreenFeature realmGet$ui_home_screen() {
        return ui_home_screen;
    }

    /**
     * On an unmanaged instance this only changes the Java field; nothing reaches a Realm until the
     * object is stored there.
     */
    public void realmSet$scanning(RScanningFeature scanning) {
        this.scanning = scanning;
    }

    public void realmSet$storage(RStorageFeature storage) {
        this.storage = storage;
    }

    public void realmSet$vat(RVatFeature vat) {
        this.vat = vat;
    }

    public void realmSet$expenses(RExpensesFeature expenses) {
        this.expenses = expenses;
    }

    public void realmSet$self_assessment_form(RSelfAssessmentFormFeature self_assessment_form) {
        this.self_assessment_form = self_assessment_form;
    }

    public void realmSet$ui_settings(RSettingsFeature ui_settings) {
        this.ui_settings = ui_settings;
    }

    public void realmSet$refer_a_friend(RReferAFriendFeature refer_a_friend) {
        this.refer_a_friend = refer_a_friend;
    }

    public void realmSet$categorization(RCategorizationFeature categorization) {
        this.categorization = categorization;
    }

    /**
     * Setting null here on an unmanaged instance clears the home screen link, and
     * getHomeScreenFeature then returns null.
     */
    public void realmSet$ui_home_screen(RHomeScreenFeature ui_home_screen) {
        this.ui_home_screen = ui_home_screen;
    }
}
