package app.expenses.update;

import java.util.Date;

import lombok.Data;

/** An invoice as the breakdown shows it: its reference number, client name, date and sum. */
public @Data class Breakdown {
    public final long id;
    public final String reference;
    public final String name;
    public final Date date;
    public final String sum;
    public final String thumbUrl;
}
