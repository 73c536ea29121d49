package home;

import java.util.Date;

import lombok.Builder;
import lombok.Value;

/** A tax period's figures for the period pager; the amounts are the server's decimal strings. */
@Value
@Builder(builderClassName = "Builder", setterPrefix = "set")
public class PeriodOverview {
    Date startDate;
    Date endDate;
    String estimatedMonthlyTax;
    String estimatedYearlyTax;
    String estimatedProfit;
    String expensesTotal;
    boolean hasItems;

    public static final class Builder {
        public Builder() {
        }
    }
}
