/*
 * Holds one tax-side application record as a Realm object, laid out like the other models. Public
 * fields hold the unmanaged state, and getters and setters pass through realmGet$/realmSet$ so a
 * managed proxy can serve them from its row. The TaxApplication methods adapt the stored types:
 * getTaxSummary and getSubscriptionInfo return the R* links under interface types, and the three
 * list getters wrap a RealmList in a ManagedRealmList fed by an async query. uuid, the only
 * @Unique field, is the key the mapper matches on, and UuidProvider supplies it through @Default.
 */
package io.onetap.kit.realm.model;

import app.data.query.QueryResults;
import app.model.Primeable;
import app.model.Invoice;
import app.realm.ManagedRealmList;
import app.summary.TaxSummary;
import app.tax.TaxApplication;

import io.onetap.kit.data.model.receipts.Receipt;
import io.onetap.kit.realm.annotations.Default;
import io.onetap.kit.realm.annotations.Unique;
import io.onetap.kit.realm.defaultvalue.UuidProvider;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import lombok.EqualsAndHashCode;
import lombok.ToString;

import rx.Observable;

/**
 * Realm wrapper of {@link TaxApplication}: what the tax side holds for one user, found by
 * user_id. The receipt and invoice lists are links to the stored RReceipt and RInvoice rows.
 */
@ToString
@EqualsAndHashCode(callSuper = false)
public class RTaxApplication extends RealmObject implements TaxApplication {

    /**
     * The mapper looks for a stored object with this value before it creates one, so equal uuids
     * resolve to the same stored record.
     */
    @Unique
    @Default(provider = UuidProvider.class)
    public String uuid;

    public Long user_id;

    public RAccountant accountant;

    public RTaxSummary tax_summary;

    /**
     * It is boxed so that a count the server omits stays null rather than 0.
     */
    public Integer in_processing_items_count;

    public RealmList<RCategory> categories;

    /**
     * The underscore names keep these raw RealmLists apart from getRecentReceipts,
     * getRecentInvoices and getInvoices, which return the wrapped query results built from them.
     */
    public RealmList<RReceipt> _recent_receipts;

    public RealmList<RInvoice> _recent_invoices;

    /**
     * This list is separate from _recent_invoices. Both hold links to RInvoice rows, so one
     * invoice can appear in both.
     */
    public RealmList<RInvoice> _invoices;

    public RSubscriptionInfo subscription_info;

    public RFeatures features;

    public Long new_monthly_prime_subscribers;

    public RTaxApplication() {
        // A managed proxy subclass binds itself to its Realm context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).q();
        }
    }

    @Override
    public Primeable getSubscriptionInfo() {
        // Returns the stored RSubscriptionInfo under the interface's Primeable type, read through
        // the accessor so that a managed proxy answers from its row.
        return getSubscription_info();
    }

    @Override
    public TaxSummary getTaxSummary() {
        return getTax_summary();
    }

    /**
     * The three lists are wrapped like RCategory.getReceipts: an async query over the linked rows,
     * whose results arrive once it has loaded. The elements are the R* models, which implement the
     * element type, so the cast only widens the type that callers see.
     */
    @Override
    @SuppressWarnings("unchecked")
    public QueryResults<Receipt> getRecentReceipts() {
        // Expects the list to be set: the query is built from this list's where(), and a null list
        // throws a NullPointerException on that call.
        RealmList<RReceipt> list = get_recent_receipts();
        // The step through QueryResults<?> is needed because generic types are invariant, so a
        // direct cast between QueryResults types with different element types does not compile.
        // findAllAsync returns at once, and its results fill in once the query has loaded.
        return (QueryResults<Receipt>) (QueryResults<?>) new ManagedRealmList<>(list, list.where().findAllAsync(), Receipt.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public QueryResults<Invoice> getRecentInvoices() {
        // This is the same pattern as getRecentReceipts, over _recent_invoices, with Invoice as
        // the element class.
        RealmList<RInvoice> list = get_recent_invoices();
        return (QueryResults<Invoice>) (QueryResults<?>) new ManagedRealmList<>(list, list.where().findAllAsync(), Invoice.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public QueryResults<Invoice> getInvoices() {
        // Every call builds a new wrapper and starts a new async query, so callers that call
        // repeatedly get separate result objects.
        RealmList<RInvoice> list = get_invoices();
        // This wraps the full _invoices list, not the recent one, with the same cast through
        // QueryResults<?>.
        return (QueryResults<Invoice>) (QueryResults<?>) new ManagedRealmList<>(list, list.where().findAllAsync(), Invoice.class);
    }

    @Override
    public Long getNewMonthlyPrimeSubscribers() {
        // The boxed Long passes through unchanged, so a missing count reaches the caller as null,
        // not 0.
        return getNew_monthly_prime_subscribers();
    }

    @Override
    public Observable<TaxApplication> observe() {
        // asObservable(this) is Realm's change stream for this object, typed as TaxApplication for
        // the interface.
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

    public Long getUser_id() {
        return realmGet$user_id();
    }

    public void setUser_id(Long user_id) {
        realmSet$user_id(user_id);
    }

    public RAccountant getAccountant() {
        return realmGet$accountant();
    }

    public void setAccountant(RAccountant accountant) {
        realmSet$accountant(accountant);
    }

    public RTaxSummary getTax_summary() {
        return realmGet$tax_summary();
    }

    public void setTax_summary(RTaxSummary tax_summary) {
        realmSet$tax_summary(tax_summary);
    }

    public Integer getIn_processing_items_count() {
        return realmGet$in_processing_items_count();
    }

    public void setIn_processing_items_count(Integer in_processing_items_count) {
        realmSet$in_processing_items_count(in_processing_items_count);
    }

    public RealmList<RCategory> getCategories() {
        return realmGet$categories();
    }

    public void setCategories(RealmList<RCategory> categories) {
        realmSet$categories(categories);
    }

    public RealmList<RReceipt> get_recent_receipts() {
        // Returns the raw RealmList that getRecentReceipts wraps. Call sites that need
        // QueryResults should use the interface getter instead.
        return realmGet$_recent_receipts();
    }

    public void set_recent_receipts(RealmList<RReceipt> _recent_receipts) {
        realmSet$_recent_receipts(_recent_receipts);
    }

    public RealmList<RInvoice> get_recent_invoices() {
        return realmGet$_recent_invoices();
    }

    public void set_recent_invoices(RealmList<RInvoice> _recent_invoices) {
        realmSet$_recent_invoices(_recent_invoices);
    }

    public RealmList<RInvoice> get_invoices() {
        return realmGet$_invoices();
    }

    public void set_invoices(RealmList<RInvoice> _invoices) {
        realmSet$_invoices(_invoices);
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

    public Long realmGet$user_id() {
        return user_id;
    }

    public RAccountant realmGet$accountant() {
        return accountant;
    }

    public RTaxSummary realmGet$tax_summary() {
        return tax_summary;
    }

    public Integer realmGet$in_processing_items_count() {
        // The field is an Integer, so this returns null when no count was stored. Unboxing the
        // result into an int would then throw.
        return in_processing_items_count;
    }

    public RealmList<RCategory> realmGet$categories() {
        return categories;
    }

    public RealmList<RReceipt> realmGet$_recent_receipts() {
        return _recent_receipts;
    }

    public RealmList<RInvoice> realmGet$_recent_invoices() {
        return _recent_invoices;
    }

    public RealmList<RInvoice> realmGet$_invoices() {
        return _invoices;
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

    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }

    public void realmSet$user_id(Long user_id) {
        this.user_id = user_id;
    }

    public void realmSet$accountant(RAccountant accountant) {
        this.accountant = accountant;
    }

    public void realmSet$tax_summary(RTaxSummary tax_summary) {
        this.tax_summary = tax_summary;
    }

    public void realmSet$in_processing_items_count(Integer in_processing_items_count) {
        this.in_processing_items_count = in_processing_items_count;
    }

    public void realmSet$categories(RealmList<RCategory> categories) {
        this.categories = categories;
    }

    public void realmSet$_recent_receipts(RealmList<RReceipt> _recent_receipts) {
        this._recent_receipts = _recent_receipts;
    }

    public void realmSet$_recent_invoices(RealmList<RInvoice> _recent_invoices) {
        this._recent_invoices = _recent_invoices;
    }

    public void realmSet$_invoices(RealmList<RInvoice> _invoices) {
        this._invoices = _invoices;
    }

    public void realmSet$subscription_info(RSubscriptionInfo subscription_info) {
        this.subscription_info = subscription_info;
    }

    public void realmSet$features(RFeatures features) {
        this.features = features;
    }

    public void realmSet$new_monthly_prime_subscribers(Long new_monthly_prime_subscribers) {
        // The getters and setters reach data only through this pair, so any new field needs the
        // same four methods as the others.
        this.new_monthly_prime_subscribers = new_monthly_prime_subscribers;
    }
}
