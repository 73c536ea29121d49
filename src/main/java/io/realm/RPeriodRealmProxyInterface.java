/*
 * Declares the accessor pairs for a Realm-managed period object, one realmGet$ and one realmSet$
 * per field: a String key, three Date fields, six String-typed totals and estimates, and three
 * RealmList relations. Callers read and write each field only through these pairs.
 */
package io.realm;

import io.onetap.kit.realm.model.RExpenseCategory;
import io.onetap.kit.realm.model.RReceipt;
import io.onetap.kit.realm.model.RTagSummary;

import java.util.Date;

public interface RPeriodRealmProxyInterface {
    public String realmGet$key();
    public void realmSet$key(String value);
    public Date realmGet$start_date();
    public void realmSet$start_date(Date value);
    public Date realmGet$end_date();
    public void realmSet$end_date(Date value);
    public Date realmGet$self_assessment_due_date();
    public void realmSet$self_assessment_due_date(Date value);
    /**
     * The six values from income_total through estimated_yearly_tax are typed as String rather
     * than as a number, so any arithmetic on them needs parsing by the caller.
     */
    public String realmGet$income_total();
    public void realmSet$income_total(String value);
    public String realmGet$expenses_total();
    public void realmSet$expenses_total(String value);
    public String realmGet$uncategorized_expenses_total();
    public void realmSet$uncategorized_expenses_total(String value);
    public String realmGet$estimated_profit();
    public void realmSet$estimated_profit(String value);
    public String realmGet$estimated_monthly_tax();
    public void realmSet$estimated_monthly_tax(String value);
    public String realmGet$estimated_yearly_tax();
    public void realmSet$estimated_yearly_tax(String value);
    /**
     * Lists are exchanged as RealmList of RExpenseCategory, RTagSummary and RReceipt.
     */
    public RealmList<RExpenseCategory> realmGet$expenses_per_category();
    public void realmSet$expenses_per_category(RealmList<RExpenseCategory> value);
    public RealmList<RTagSummary> realmGet$tag_summaries();
    public void realmSet$tag_summaries(RealmList<RTagSummary> value);
    public RealmList<RReceipt> realmGet$_receipts();
    public void realmSet$_receipts(RealmList<RReceipt> value);
}
