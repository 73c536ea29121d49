package app.expenses.update;

import java.util.Date;

import lombok.Data;

/** The entry a screen is focused on: which one, its name, category, date, sum and thumbnail. */
public @Data class TaxPeriod {
    public final long id;
    public final String name;
    public final String category;
    public final Date date;
    public final String sum;
    public final String thumbUrl;
}
