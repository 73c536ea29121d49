package model;

import android.net.Uri;

import java.util.Date;
import java.util.List;

import app.data.query.Observable;
import app.data.query.StoredModel;

/**
 * Stored, observable tax period, known by its key. Totals and estimates are kept as strings, so
 * they must be parsed before any arithmetic.
 */
public interface Period extends StoredModel, Observable<Period> {
    String getKey();

    Date getStartDate();

    Date getEndDate();

    String getIncomeTotal();

    String getExpensesTotal();

    String getEstimatedProfit();

    String getEstimatedYearlyTax();

    String getEstimatedMonthlyTax();

    List<ExpenseCategory> getExpensesPerCategory();

    /**
     * baseUrl must end with a slash; the form's path is appended to it.
     */
    Uri getTaxFormUrl(String baseUrl);
}
