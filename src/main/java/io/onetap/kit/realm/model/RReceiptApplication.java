/*
 * Holds one receipts-side application record as a Realm object. Public fields carry the data on an
 * unmanaged instance, and every getter and setter passes through a realmGet$/realmSet$ pair, so a
 * managed proxy that overrides the pair answers the same calls from its row. uuid is the only
 * field marked @Unique, so RealmObjectMapper matches incoming JSON against stored objects by it,
 * and @Default has UuidProvider supply its value when the mapper builds the object. getTaxSummary
 * and observe expose the record through the ReceiptApplication interface.
 */
package io.onetap.kit.realm.model;

import app.receipts.ReceiptApplication;
import app.summary.TaxSummary;

import io.onetap.kit.realm.annotations.Default;
import io.onetap.kit.realm.annotations.Unique;
import io.onetap.kit.realm.defaultvalue.UuidProvider;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RReceiptApplicationRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import lombok.EqualsAndHashCode;
import lombok.ToString;

import rx.Observable;

/**
 * Realm wrapper of {@link ReceiptApplication}: what the launch bundle holds for one user of the
 * receipts side, found by user_id.
 */
@ToString
@EqualsAndHashCode(callSuper = false)
public class RReceiptApplication extends RealmObject implements ReceiptApplication, RReceiptApplicationRealmProxyInterface {

    /**
     * This is the lookup key: the mapper first searches for a stored object with this value, so
     * two payloads with the same uuid resolve to one stored object rather than two.
     */
    @Unique
    @Default(provider = UuidProvider.class)
    public String uuid;

    /**
     * Single-object links like this one hold null until JSON or a setter fills them, so anything
     * reading them through the getters must allow for null.
     */
    public RTips tips;

    public RSettings settings;

    public RTaxSummary tax_summary;

    public RHomeSummary home_summary;

    /**
     * On an unmanaged object this list stays null until it is set, because nothing in this class
     * creates it.
     */
    public RealmList<RCategory> categories;

    public Long user_id;

    /**
     * The leading underscore carries into get_receipts/set_receipts and the realmGet$/realmSet$
     * pair, so all four names must change together.
     */
    public RealmList<RReceipt> _receipts;

    public RAccountant accountant;

    public RSubscriptionInfo subscription_info;

    public RFeatures features;

    /**
     * It is boxed so that a count the server did not send stays null instead of reading as 0.
     */
    public Long new_monthly_prime_subscribers;

    public RReceiptApplication() {
        // A managed proxy subclass binds itself to its Realm context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).q();
        }
    }

    @Override
    public TaxSummary getTaxSummary() {
        // This reads through getTax_summary rather than the field, so a managed proxy answers from
        // its row. The RTaxSummary is returned under the interface's TaxSummary type.
        return getTax_summary();
    }

    /**
     * The stored features under a second name, which the kit uses when it lowers the scan count.
     */
    public RFeatures getFeatures_2() {
        // This delegates to getFeatures, so both names read through realmGet$features and always
        // return the same object.
        return getFeatures();
    }

    @Override
    public Observable<ReceiptApplication> observe() {
        // asObservable(this) is Realm's change stream for this object, typed here as
        // ReceiptApplication to fit the interface.
        return asObservable(this);
    }

    /**
     * Getters and setters go through the realmGet$/realmSet$ accessors, which a managed proxy
     * overrides to read and write its row.
     */
    public String getUuid() {
        return realmGet$uuid();
    }

    public void setUuid(String uuid) {
        realmSet$uuid(uuid);
    }

    public RTips getTips() {
        return realmGet$tips();
    }

    public void setTips(RTips tips) {
        realmSet$tips(tips);
    }

    public RSettings getSettings() {
        return realmGet$settings();
    }

    public void setSettings(RSettings settings) {
        realmSet$settings(settings);
    }

    public RTaxSummary getTax_summary() {
        return realmGet$tax_summary();
    }

    public void setTax_summary(RTaxSummary tax_summary) {
        realmSet$tax_summary(tax_summary);
    }

    public RHomeSummary getHome_summary() {
        return realmGet$home_summary();
    }

    public void setHome_summary(RHomeSummary home_summary) {
        realmSet$home_summary(home_summary);
    }

    public RealmList<RCategory> getCategories() {
        return realmGet$categories();
    }

    public void setCategories(RealmList<RCategory> categories) {
        realmSet$categories(categories);
    }

    public Long getUser_id() {
        return realmGet$user_id();
    }

    public void setUser_id(Long user_id) {
        realmSet$user_id(user_id);
    }

    public RealmList<RReceipt> get_receipts() {
        return realmGet$_receipts();
    }

    public void set_receipts(RealmList<RReceipt> _receipts) {
        realmSet$_receipts(_receipts);
    }

    public RAccountant getAccountant() {
        return realmGet$accountant();
    }

    public void setAccountant(RAccountant accountant) {
        realmSet$accountant(accountant);
    }

    public RSubscriptionInfo getSubscription_info() {
        return realmGet$subscription_info();
    }

    public void setSubscription_info(RSubscriptionInfo subscription_info) {
        realmSet$subscription_info(subscription_info);
    }

    public RFeatures getFeatures() {
        return realmGet$features();
    }

    public void setFeatures(RFeatures features) {
        realmSet$features(features);
    }

    public Long getNew_monthly_prime_subscribers() {
        return realmGet$new_monthly_prime_subscribers();
    }

    public void setNew_monthly_prime_subscribers(Long new_monthly_prime_subscribers) {
        realmSet$new_monthly_prime_subscribers(new_monthly_prime_subscribers);
    }

    /**
     * Realm field accessors. On an unmanaged object they use the fields; a managed proxy overrides
     * them to use its row.
     */
    public String realmGet$uuid() {
        return uuid;
    }

    public RTips realmGet$tips() {
        return tips;
    }

    public RSettings realmGet$settings() {
        return settings;
    }

    public RTaxSummary realmGet$tax_summary() {
        return tax_summary;
    }

    public RHomeSummary realmGet$home_summary() {
        return home_summary;
    }

    public RealmList<RCategory> realmGet$categories() {
        return categories;
    }

    public Long realmGet$user_id() {
        return user_id;
    }

    public RealmList<RReceipt> realmGet$_receipts() {
        return _receipts;
    }

    public RAccountant realmGet$accountant() {
        return accountant;
    }

    public RSubscriptionInfo realmGet$subscription_info() {
        return subscription_info;
    }

    public RFeatures realmGet$features() {
        return features;
    }

    public Long realmGet$new_monthly_prime_subscribers() {
        return new_monthly_prime_subscribers;
    }

    /**
     * This is a plain assignment with no check, so a null argument is stored as given.
     */
    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }

    public void realmSet$tips(RTips tips) {
        this.tips = tips;
    }

    public void realmSet$settings(RSettings settings) {
        this.settings = settings;
    }

    public void realmSet$tax_summary(RTaxSummary tax_summary) {
        this.tax_summary = tax_summary;
    }

    public void realmSet$home_summary(RHomeSummary home_summary) {
        this.home_summary = home_summary;
    }

    public void realmSet$categories(RealmList<RCategory> categories) {
        this.categories = categories;
    }

    public void realmSet$user_id(Long user_id) {
        this.user_id = user_id;
    }

    public void realmSet$_receipts(RealmList<RReceipt> _receipts) {
        this._receipts = _receipts;
    }

    public void realmSet$accountant(RAccountant accountant) {
        this.accountant = accountant;
    }

    public void realmSet$subscription_info(RSubscriptionInfo subscription_info) {
        this.subscription_info = subscription_info;
    }

    public void realmSet$features(RFeatures features) {
        this.features = features;
    }

    /**
     * The getters and setters reach data only through this pair, so any new field needs the same
     * four methods as the others.
     */
    public void realmSet$new_monthly_prime_subscribers(Long new_monthly_prime_subscribers) {
        this.new_monthly_prime_subscribers = new_monthly_prime_subscribers;
    }
}
