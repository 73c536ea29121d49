/*
 * Stores one reporting period as a Realm object: its date range, self-assessment due date, money
 * totals kept as strings, and linked lists of expense categories, receipts and tag summaries. The
 * Period interface methods and the snake_case getters and setters all read and write through the
 * realmGet$/realmSet$ accessors. That lets the same code serve an unmanaged instance, which uses
 * the plain fields, and a managed proxy, which uses its database row. Expense categories are
 * copied out into a plain list, while receipts and tag summaries are queried asynchronously and
 * exposed as Observables. The period key also builds the tax-form PDF URL.
 */
package io.onetap.kit.realm.model;

import android.net.Uri;

import app.realm.ManagedRealmList;

import io.onetap.kit.data.model.receipts.Receipt;
import io.onetap.kit.realm.annotations.Unique;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.RPeriodRealmProxyInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import lombok.Data;

import model.ExpenseCategory;
import model.Period;
import model.TagSummary;

import app.data.query.QueryResults;

import rx.Observable;

/**
 * Realm wrapper of {@link Period}.
 */
@SuppressWarnings("unused")
@Data
public class RPeriod extends RealmObject implements Period, RPeriodRealmProxyInterface {

    @Unique
    public String key;

    public Date start_date;

    public Date end_date;

    public Date self_assessment_due_date;

    /**
     * Money amounts are stored as strings and returned unchanged; no arithmetic or formatting of
     * these totals happens in this class.
     */
    public String income_total;

    public String expenses_total;

    public String estimated_profit;

    public String estimated_yearly_tax;

    public String estimated_monthly_tax;

    public String uncategorized_expenses_total;

    /**
     * The three lists link to other Realm objects and are null on an unmanaged instance until a
     * setter assigns them, in which case getExpensesPerCategory, getTagSummaries and getReceipts
     * throw NullPointerException.
     */
    public RealmList<RExpenseCategory> expenses_per_category;

    public RealmList<RReceipt> _receipts;

    public RealmList<RTagSummary> tag_summaries;

    /**
     * An instance made with new skips the proxy branch and keeps its values in the fields.
     */
    public RPeriod() {
        // A managed proxy subclass binds itself to its Realm context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).q();
        }
    }

    @Override
    public Date getStartDate() {
        return realmGet$start_date();
    }

    @Override
    public Date getEndDate() {
        return realmGet$end_date();
    }

    @Override
    public String getIncomeTotal() {
        return realmGet$income_total();
    }

    @Override
    public String getExpensesTotal() {
        return realmGet$expenses_total();
    }

    public String getUncategorisedExpensesTotal() {
        return realmGet$uncategorized_expenses_total();
    }

    @Override
    public String getEstimatedProfit() {
        return realmGet$estimated_profit();
    }

    @Override
    public String getEstimatedYearlyTax() {
        return realmGet$estimated_yearly_tax();
    }

    @Override
    public String getEstimatedMonthlyTax() {
        return realmGet$estimated_monthly_tax();
    }

    public Date getSelfAssessmentDueDate() {
        return realmGet$self_assessment_due_date();
    }

    /**
     * Copies the linked categories into a new ArrayList typed as the interface. List membership is
     * fixed at call time, though the elements are the same Realm objects. For three stored
     * categories the array gets length 3, toArray fills it, and the result holds those three in
     * list order.
     */
    @Override
    public List<ExpenseCategory> getExpensesPerCategory() {
        // Sizing the array to the list lets toArray fill it in place instead of allocating another
        // one.
        RExpenseCategory[] categories = new RExpenseCategory[getExpenses_per_category().size()];
        categories = getExpenses_per_category().toArray(categories);
        List<ExpenseCategory> cast = new ArrayList<>();
        // Arrays.asList gives a fixed-size list; addAll copies it so the returned list can grow or
        // shrink.
        cast.addAll(Arrays.asList(categories));
        return  cast;
    }

    /**
     * RealmObject.asObservable emits this object again when its row changes, typed as Period for
     * callers of the interface.
     */
    @Override
    public Observable<Period> observe() {
        return asObservable(this);
    }

    /**
     * Wraps the linked tag summaries together with an asynchronous query over that same list in a
     * ManagedRealmList keyed by the TagSummary interface, and returns its observe() stream.
     * where() is only available on a managed list, so an unmanaged instance cannot use this.
     */
    public Observable<? extends QueryResults<? extends TagSummary>> getTagSummaries() {
        RealmList<RTagSummary> realmList = getTag_summaries();
        return new ManagedRealmList<>(realmList, realmList.where().findAllAsync(), TagSummary.class).observe();
    }

    /**
     * Same pattern as getTagSummaries, over the linked receipts and typed by the Receipt
     * interface.
     */
    public Observable<? extends QueryResults<? extends Receipt>> getReceipts() {
        RealmList<RReceipt> realmList = get_receipts();
        return new ManagedRealmList<>(realmList, realmList.where().findAllAsync(), Receipt.class).observe();
    }

    @Override
    public Uri getTaxFormUrl(String baseUrl) {
        // String.format adds no separator of its own, so baseUrl must end with a slash: base
        // "api/" and key "p1" give "api/tax-forms/p1/form.pdf".
        return Uri.parse(String.format("%stax-forms/%s/form.pdf", baseUrl, getKey()));
    }

    /**
     * Getters and setters go through the realmGet$/realmSet$ accessors, which a managed proxy
     * overrides to read and write its row.
     */
    public String getKey() {
        return realmGet$key();
    }

    public void setKey(String key) {
        realmSet$key(key);
    }

    /**
     * Returns the same value as getStartDate; the snake_case getters mirror the field names, while
     * the camelCase ones serve the Period interface.
     */
    public Date getStart_date() {
        return realmGet$start_date();
    }

    public void setStart_date(Date start_date) {
        realmSet$start_date(start_date);
    }

    public Date getEnd_date() {
        return realmGet$end_date();
    }

    public void setEnd_date(Date end_date) {
        realmSet$end_date(end_date);
    }

    public Date getSelf_assessment_due_date() {
        return realmGet$self_assessment_due_date();
    }

    public void setSelf_assessment_due_date(Date self_assessment_due_date) {
        realmSet$self_assessment_due_date(self_assessment_due_date);
    }

    public String getIncome_total() {
        return realmGet$income_total();
    }

    public void setIncome_total(String income_total) {
        realmSet$income_total(income_total);
    }

    public String getExpenses_total() {
        return realmGet$expenses_total();
    }

    public void setExpenses_total(String expenses_total) {
        realmSet$expenses_total(expenses_total);
    }

    public String getEstimated_profit() {
        return realmGet$estimated_profit();
    }

    public void setEstimated_profit(String estimated_profit) {
        realmSet$estimated_profit(estimated_profit);
    }

    public String getEstimated_yearly_tax() {
        return realmGet$estimated_yearly_tax();
    }

    public void setEstimated_yearly_tax(String estimated_yearly_tax) {
        realmSet$estimated_yearly_tax(estimated_yearly_tax);
    }

    public String getEstimated_monthly_tax() {
        return realmGet$estimated_monthly_tax();
    }

    public void setEstimated_monthly_tax(String estimated_monthly_tax) {
        realmSet$estimated_monthly_tax(estimated_monthly_tax);
    }

    public String getUncategorized_expenses_total() {
        return realmGet$uncategorized_expenses_total();
    }

    public void setUncategorized_expenses_total(String uncategorized_expenses_total) {
        realmSet$uncategorized_expenses_total(uncategorized_expenses_total);
    }

    /**
     * Returns the live linked list rather than a copy, so adding or removing through it changes
     * the stored links, which on a managed instance needs a write transaction.
     */
    public RealmList<RExpenseCategory> getExpenses_per_category() {
        return realmGet$expenses_per_category();
    }

    public void setExpenses_per_category(RealmList<RExpenseCategory> expenses_per_category) {
        realmSet$expenses_per_category(expenses_per_category);
    }

    /**
     * Raw receipt links, as opposed to the Observable from getReceipts.
     */
    public RealmList<RReceipt> get_receipts() {
        return realmGet$_receipts();
    }

    public void set_receipts(RealmList<RReceipt> _receipts) {
        realmSet$_receipts(_receipts);
    }

    public RealmList<RTagSummary> getTag_summaries() {
        return realmGet$tag_summaries();
    }

    public void setTag_summaries(RealmList<RTagSummary> tag_summaries) {
        realmSet$tag_summaries(tag_summaries);
    }

    /**
     * Realm field accessors. On an unmanaged object they use the fields; a managed proxy overrides
     * them to use its row.
     */
    public String realmGet$key() {
        return key;
    }

    public Date realmGet$start_date() {
        return start_date;
    }

    public Date realmGet$end_date() {
        return end_date;
    }

    public Date realmGet$self_assessment_due_date() {
        return self_assessment_due_date;
    }

    public String realmGet$income_total() {
        return income_total;
    }

    public String realmGet$expenses_total() {
        return expenses_total;
    }

    public String realmGet$estimated_profit() {
        return estimated_profit;
    }

    public String realmGet$estimated_yearly_tax() {
        return estimated_yearly_tax;
    }

    public String realmGet$estimated_monthly_tax() {
        return estimated_monthly_tax;
    }

    public String realmGet$uncategorized_expenses_total() {
        return uncategorized_expenses_total;
    }

    /**
     * Returns the field itself, not a copy; both the public getter and getExpensesPerCategory
     * reach the list through here.
     */
    public RealmList<RExpenseCategory> realmGet$expenses_per_category() {
        return expenses_per_category;
    }

    public RealmList<RReceipt> realmGet$_receipts() {
        return _receipts;
    }

    public RealmList<RTagSummary> realmGet$tag_summaries() {
        return tag_summaries;
    }

    public void realmSet$key(String key) {
        this.key = key;
    }

    public void realmSet$start_date(Date start_date) {
        this.start_date = start_date;
    }

    public void realmSet$end_date(Date end_date) {
        this.end_date = end_date;
    }

    public void realmSet$self_assessment_due_date(Date self_assessment_due_date) {
        this.self_assessment_due_date = self_assessment_due_date;
    }

    public void realmSet$income_total(String income_total) {
        this.income_total = income_total;
    }

    public void realmSet$expenses_total(String expenses_total) {
        this.expenses_total = expenses_total;
    }

    public void realmSet$estimated_profit(String estimated_profit) {
        this.estimated_profit = estimated_profit;
    }

    public void realmSet$estimated_yearly_tax(String estimated_yearly_tax) {
        this.estimated_yearly_tax = estimated_yearly_tax;
    }

    public void realmSet$estimated_monthly_tax(String estimated_monthly_tax) {
        this.estimated_monthly_tax = estimated_monthly_tax;
    }

    public void realmSet$uncategorized_expenses_total(String uncategorized_expenses_total) {
        this.uncategorized_expenses_total = uncategorized_expenses_total;
    }

    /**
     * Replaces the whole list reference; on an unmanaged instance the caller's list object becomes
     * the stored one.
     */
    public void realmSet$expenses_per_category(RealmList<RExpenseCategory> expenses_per_category) {
        this.expenses_per_category = expenses_per_category;
    }

    public void realmSet$_receipts(RealmList<RReceipt> _receipts) {
        this._receipts = _receipts;
    }

    public void realmSet$tag_summaries(RealmList<RTagSummary> tag_summaries) {
        this.tag_summaries = tag_summaries;
    }
}
