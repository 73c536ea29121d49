package app.tax;

import app.data.query.Observable;
import app.data.query.QueryResults;
import app.data.query.StoredModel;

import app.model.CodedItem;
import app.model.Primeable;
import app.model.Invoice;

import app.summary.TaxSummary;

import io.onetap.kit.data.model.receipts.Receipt;
import io.onetap.kit.realm.model.Features;
import io.onetap.kit.realm.model.RCategory;
import io.realm.RealmList;

/**
 * Stored, observable tax side of a user's account: features, subscription, tax summary, recent
 * receipts and invoices, categories and the linked accountant.
 */
public interface TaxApplication extends StoredModel, Observable<TaxApplication> {
    Features getFeatures();

    Primeable getSubscriptionInfo();

    TaxSummary getTaxSummary();

    QueryResults<Receipt> getRecentReceipts();

    QueryResults<Invoice> getRecentInvoices();

    QueryResults<Invoice> getInvoices();

    /**
     * The managed list itself, so changes to it are stored.
     */
    RealmList<RCategory> getCategories();

    /**
     * Null while no accountant is linked.
     */
    CodedItem getAccountant();

    Long getNewMonthlyPrimeSubscribers();
}
