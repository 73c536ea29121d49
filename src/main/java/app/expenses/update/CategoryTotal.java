package app.expenses.update;

import java.util.Date;

import lombok.Data;

/** The expenses total of one tax year, shown as a header of the expenses list. */
public @Data class CategoryTotal {
    public final Date start;
    public final Date end;
    public final String amount;
}
