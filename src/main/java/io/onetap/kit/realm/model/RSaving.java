package io.onetap.kit.realm.model;

import app.data.query.Observable;
import app.data.query.StoredModel;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import lombok.EqualsAndHashCode;
import lombok.ToString;

// rx.Observable is written out in full: app.data.query.Observable holds the simple name here.

/**
 * One savings figure of the home summary (RHomeSummary.current_savings and projected_savings).
 * The amount is kept as the server's decimal string, like the other amounts of the models.
 */
@ToString
@EqualsAndHashCode(callSuper = false)
public class RSaving extends RealmObject implements StoredModel, Observable<RSaving> {

    public String amount;

    public String currency;

    public RSaving() {
        // A managed proxy subclass binds itself to its Realm context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).q();
        }
    }

    @Override
    public rx.Observable<RSaving> observe() {
        return asObservable(this);
    }

    /**
     * Getters and setters go through the realmGet$/realmSet$ accessors, which a managed proxy
     * overrides to read and write its row.
     */
    public String getAmount() {
        return realmGet$amount();
    }

    public void setAmount(String amount) {
        realmSet$amount(amount);
    }

    public String getCurrency() {
        return realmGet$currency();
    }

    public void setCurrency(String currency) {
        realmSet$currency(currency);
    }

    /**
     * Realm field accessors. On an unmanaged object they use the fields; a managed proxy overrides
     * them to use its row.
     */
    public String realmGet$amount() {
        return amount;
    }

    public String realmGet$currency() {
        return currency;
    }

    public void realmSet$amount(String amount) {
        this.amount = amount;
    }

    public void realmSet$currency(String currency) {
        this.currency = currency;
    }
}
