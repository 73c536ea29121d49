package util;

/**
 * Turns the home screen's positions into indexes of TaxSummary.getPeriod. The period pager, its
 * tabs and the summary's periods are in the same order (the current period first), so each index
 * is the position itself; a negative position (nothing chosen yet) means the current period.
 */
public final class PeriodIndexes {

    private PeriodIndexes() {
    }

    public static int toTabIndex(int position) {
        return Math.max(position, 0);
    }

    public static int toPageIndex(int position) {
        return Math.max(position, 0);
    }

    public static int toPeriodIndex(int page) {
        return Math.max(page, 0);
    }
}
