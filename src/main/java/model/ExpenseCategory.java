package model;

import entity.Category;

import app.data.query.Observable;
import app.data.query.StoredModel;

/**
 * Stored, observable total of one category's expenses within one period. The category is null
 * for uncategorised expenses.
 */
public interface ExpenseCategory extends StoredModel, Observable<ExpenseCategory> {
    Category getCategory();

    Period getPeriod();

    String getTotalExpenses();
}
