package app.expenses.update;

import java.util.Date;

import lombok.Data;

/** One income or expense entry of the entries list; amount is the server's decimal string. */
public @Data class ExpenseRow {
    public final long timestamp;
    public final Date date;
    public final String supplier;
    public final String amount;
    public final boolean income;
}
