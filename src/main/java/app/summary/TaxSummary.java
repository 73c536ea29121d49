package app.summary;

import java.util.List;

import app.data.query.Observable;
import app.data.query.StoredModel;

import model.Period;

/**
 * Stored, observable list of tax periods.
 */
public interface TaxSummary extends StoredModel, Observable<TaxSummary> {
    /**
     * The period at this position in getPeriods().
     */
    Period getPeriod(int index);

    List<? extends Period> getPeriods();
}
