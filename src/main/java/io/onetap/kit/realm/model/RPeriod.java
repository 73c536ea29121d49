package io.onetap.kit.realm.model;

import android.net.Uri;

import app.realm.ManagedRealmList;

import io.onetap.kit.data.model.receipts.Receipt;
import io.onetap.kit.realm.annotations.Unique;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.n0_2;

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
public class RPeriod extends RealmObject implements Period, n0_2 {

    @Unique
    public String key;

    public Date start_date;

    public Date end_date;

    public Date self_assessment_due_date;

    public String income_total;

    public String expenses_total;

    public String estimated_profit;

    public String estimated_yearly_tax;

    public String estimated_monthly_tax;

    public String uncategorized_expenses_total;

    public RealmList<RExpenseCategory> expenses_per_category;

    public RealmList<RReceipt> _receipts;

    public RealmList<RTagSummary> tag_summaries;

    @Override
    public Date getStartDate() {
        return start_date;
    }

    @Override
    public Date getEndDate() {
        return end_date;
    }

    @Override
    public String getIncomeTotal() {
        return income_total;
    }

    @Override
    public String getExpensesTotal() {
        return expenses_total;
    }

    public String getUncategorisedExpensesTotal() {
        return uncategorized_expenses_total;
    }

    @Override
    public String getEstimatedProfit() {
        return estimated_profit;
    }

    @Override
    public String getEstimatedYearlyTax() {
        return estimated_yearly_tax;
    }

    @Override
    public String getEstimatedMonthlyTax() {
        return estimated_monthly_tax;
    }

    public Date getSelfAssessmentDueDate() {
        return self_assessment_due_date;
    }

    @Override
    public List<ExpenseCategory> getExpensesPerCategory() {
        // Copies the managed list into a plain ArrayList so it can be returned as
        // List<ExpenseCategory>, which a RealmList<RExpenseCategory> cannot be. Changes to the
        // returned list never reach Realm. expenses_per_category must be non-null.
        RExpenseCategory[] categories = new RExpenseCategory[expenses_per_category.size()];
        categories = getExpenses_per_category().toArray(categories);
        List<ExpenseCategory> cast = new ArrayList<>();
        cast.addAll(Arrays.asList(categories));
        return  cast;
    }

    @Override
    public Observable<Period> observe() {
        return asObservable(this);
    }

    public Observable<? extends QueryResults<? extends TagSummary>> getTagSummaries() {
        RealmList<RTagSummary> realmList = tag_summaries;
        // The async query returns results later, so callers get them only through the returned
        // observable.
        return new ManagedRealmList<>(realmList, realmList.where().findAllAsync(), TagSummary.class).observe();
    }

    public Observable<? extends QueryResults<? extends Receipt>> getReceipts() {
        RealmList<RReceipt> realmList = _receipts;
        // Same pattern as getTagSummaries: the receipts arrive later through the observable.
        return new ManagedRealmList<>(realmList, realmList.where().findAllAsync(), Receipt.class).observe();
    }

    @Override
    public Uri getTaxFormUrl(String baseUrl) {
        // baseUrl must end with a slash because the path is appended directly: "base/" with key
        // "k1" gives "base/tax-forms/k1/form.pdf", and a null key becomes the text "null".
        return Uri.parse(String.format("%stax-forms/%s/form.pdf", baseUrl, getKey()));
    }

}
