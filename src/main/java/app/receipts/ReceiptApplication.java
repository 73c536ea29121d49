package app.receipts;

import app.data.query.Observable;
import app.data.query.StoredModel;

import app.summary.TaxSummary;

import domain.Settings;

import io.onetap.kit.realm.model.RCategory;
import io.realm.RealmList;

/**
 * Stored, observable receipts side of a user's account: its categories, settings and tax summary.
 */
public interface ReceiptApplication extends StoredModel, Observable<ReceiptApplication> {
    /**
     * The managed list itself, so changes to it are stored.
     */
    RealmList<RCategory> getCategories();

    Settings getSettings();

    TaxSummary getTaxSummary();
}
