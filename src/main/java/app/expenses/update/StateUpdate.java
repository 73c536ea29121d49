/*
 * Holds the steps that move a home screen's HomeViewState forward. Each nested StateUpdate takes
 * the last state and returns the next one, mostly by copying it with HomeViewState.toBuilder and
 * setting the values the update carries. Most list updates rebuild their lists from the last
 * state's items and store unmodifiable wrappers, and several read last to keep the selection,
 * header ids or camera options. Some updates work as pairs that the caller must order: ChartUpdate
 * raises the flag and ClearFlagUpdate lowers it; ExpenseToggleUpdate marks a category loading,
 * ExpenseGroupUpdate expands it with receipts and ExpenseRemoveUpdate collapses it; AddItemUpdate
 * appends a footer row and RemoveItemUpdate takes one away. SummaryUpdate and CategoryDetailUpdate
 * build and apply SummaryTextUpdate and ExpenseGroupUpdate inside their own apply, and findHeader
 * is the one shared helper.
 */
package app.expenses.update;

import app.camera.options.CameraOptions;
import app.camera.options.ViewState;
import app.resources.ResourceProvider;
import app.errors.ExceptionMapper;
import incomelist.EntryRow;
import incomelist.FooterRow;
import app.ui.CurrencyFormatter;
import app.ui.FormatUtils;
import app.ui.SpanBuilder;

import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.TypefaceSpan;

import com.norderen.android.rbcamera.ColorScheme;

import io.onetap.app.tax.R;
import io.onetap.app.tax.adapter.expenses.ExpenseCategoryItem;
import io.onetap.app.tax.adapter.expenses.ReceiptItem;

import ui.item.ListItem;

import home.InvoicePreview;
import home.InvoiceRow;
import home.PeriodOverview;
import home.ReceiptPreview;

import lombok.EqualsAndHashCode;
import lombok.Value;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Each subclass builds its result through a builder copy or a fresh list instead of editing last's
 * lists in place, so a caller can fold a sequence of updates by passing each returned state into
 * the next apply.
 */
public abstract class StateUpdate implements ViewState {
    /**
     * Returns the next state. Callers should pass the result of the previous apply, because
     * several updates read fields of last to compute theirs, such as the selection index, list
     * items or camera options.
     */
    public abstract HomeViewState apply(HomeViewState last);

    /**
     * A no-op step: the returned object is last itself, not a copy, so a reference comparison sees
     * no change.
     */
    public static class IdentityUpdate extends StateUpdate {
        @Override
        public HomeViewState apply(HomeViewState last) {
            return last;
        }
    }

    /**
     * The constructor is private, so instances come only from VisibilityUpdateBuilder. A builder
     * whose setVisible was never called yields visible false, the boolean default.
     */
    public static class VisibilityUpdate extends StateUpdate {
        private final boolean visible;

        private VisibilityUpdate(VisibilityUpdateBuilder builder) {
            visible = builder.visible;
        }

        public boolean isVisible() {
            return visible;
        }

        @Override
        public HomeViewState apply(HomeViewState last) {
            // Copies every field of last through its builder and overrides only visibility.
            // ErrorUpdate can also set the same visibility field.
            return HomeViewState.toBuilder(last)
                    .setVisible(isVisible())
                    .build();
        }

        /**
         * Compares by exact class and flag, so two builds with the same flag are equal and,
         * through hashCode below, hash alike.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            VisibilityUpdate that = (VisibilityUpdate) o;
            return visible == that.visible;
        }

        @Override
        public int hashCode() {
            return Objects.hash(visible);
        }

        public static final class VisibilityUpdateBuilder {
            private boolean visible;

            public VisibilityUpdateBuilder setVisible(boolean visible) {
                this.visible = visible;
                return this;
            }

            public VisibilityUpdate build() {
                return new VisibilityUpdate(this);
            }
        }
    }

    /**
     * Sets the period shown by the state. If the builder's setter was never called, period is null
     * and apply passes that null into the state as it is.
     */
    public static class PeriodUpdate extends StateUpdate {
        private final TaxPeriod period;

        private PeriodUpdate(PeriodUpdateBuilder builder) {
            period = builder.period;
        }

        public TaxPeriod getPeriod() {
            return period;
        }

        @Override
        public HomeViewState apply(HomeViewState last) {
            // Only the period changes; selection, lists and summary stay as they were in last.
            return HomeViewState.toBuilder(last)
                    .setPeriod(getPeriod())
                    .build();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            PeriodUpdate that = (PeriodUpdate) o;
            return Objects.equals(period, that.period);
        }

        @Override
        public int hashCode() {
            return Objects.hash(period);
        }

        /**
         * Mutable until build() copies its value into the immutable update; one builder can build
         * several updates.
         */
        public static final class PeriodUpdateBuilder {
            private TaxPeriod period;

            public PeriodUpdateBuilder setPeriod(TaxPeriod period) {
                this.period = period;
                return this;
            }

            public PeriodUpdate build() {
                return new PeriodUpdate(this);
            }
        }
    }

    /**
     * Replaces the state's breakdown with the carried one, null included when the builder was
     * never given one.
     */
    public static class BreakdownUpdate extends StateUpdate {
        private final Breakdown breakdown;

        private BreakdownUpdate(BreakdownUpdateBuilder builder) {
            breakdown = builder.breakdown;
        }

        public Breakdown getBreakdown() {
            return breakdown;
        }

        @Override
        public HomeViewState apply(HomeViewState last) {
            return HomeViewState.toBuilder(last)
                    .setBreakdown(getBreakdown())
                    .build();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            BreakdownUpdate that = (BreakdownUpdate) o;
            return Objects.equals(breakdown, that.breakdown);
        }

        @Override
        public int hashCode() {
            return Objects.hash(breakdown);
        }

        public static final class BreakdownUpdateBuilder {
            private Breakdown breakdown;

            public BreakdownUpdateBuilder setBreakdown(Breakdown breakdown) {
                this.breakdown = breakdown;
                return this;
            }

            public BreakdownUpdate build() {
                return new BreakdownUpdate(this);
            }
        }
    }

    /**
     * Carries an int count into the state. Unlike its neighbours it keeps Object's identity equals
     * and hashCode, so two CountUpdates with the same count are not equal.
     */
    public static class CountUpdate extends StateUpdate {
        private final int count;

        private CountUpdate(CountUpdateBuilder builder) {
            count = builder.count;
        }

        public int getCount() {
            return count;
        }

        /**
         * An unset builder gives count 0, which is written over whatever count last held.
         */
        @Override
        public HomeViewState apply(HomeViewState last) {
            return HomeViewState.toBuilder(last)
                    .setCount(getCount())
                    .build();
        }

        public static final class CountUpdateBuilder {
            private int count;

            public CountUpdateBuilder setCount(int count) {
                this.count = count;
                return this;
            }

            public CountUpdate build() {
                return new CountUpdate(this);
            }
        }
    }

    /**
     * Turns a highlighted flag and a label into camera options and raises the state's flag in the
     * same step.
     */
    public static class ChartUpdate extends StateUpdate {
        private final boolean highlighted;
        private final String label;

        private ChartUpdate(ChartUpdateBuilder builder) {
            highlighted = builder.highlighted;
            label = builder.label;
        }

        public String getLabel() {
            return label;
        }

        public boolean isHighlighted() {
            return highlighted;
        }

        @Override
        public HomeViewState apply(HomeViewState last) {
            // The highlighted flag drives three camera settings at once: true gives auto capture
            // on, ColorScheme.TAX_BLUE and 2 retries, while false gives auto capture off,
            // ColorScheme.TAX_TEAL and 3 retries. The label is set in both cases, null included.
            // Other camera options are copied from last.
            CameraOptions options = CameraOptions.toBuilder(last.getCameraOptions())
                    .setAutoCapture(isHighlighted())
                    .setLabel(getLabel())
                    .setColorScheme(isHighlighted() ? ColorScheme.TAX_BLUE : ColorScheme.TAX_TEAL)
                    .setRetryCount(isHighlighted() ? 2 : 3)
                    .build();
            // Raises the flag along with the new camera options. ClearFlagUpdate is the only
            // update here that sets the flag back to false.
            return HomeViewState.toBuilder(last)
                    .setFlag(true)
                    .setCameraOptions(options)
                    .build();
        }

        /**
         * Equality covers both fields, because they are all the inputs that shape the camera
         * options.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            ChartUpdate that = (ChartUpdate) o;
            return highlighted == that.highlighted && Objects.equals(label, that.label);
        }

        @Override
        public int hashCode() {
            return Objects.hash(highlighted, label);
        }

        public static final class ChartUpdateBuilder {
            private boolean highlighted;
            private String label;

            /**
             * The parameter name differs from the field, but the value lands in highlighted.
             */
            public ChartUpdateBuilder setHighlighted(boolean enabled) {
                highlighted = enabled;
                return this;
            }

            public ChartUpdateBuilder setLabel(String label) {
                this.label = label;
                return this;
            }

            public ChartUpdate build() {
                return new ChartUpdate(this);
            }
        }
    }

    /**
     * Lowers the flag that ChartUpdate raises, leaving camera options and everything else in last
     * untouched.
     */
    public static class ClearFlagUpdate extends StateUpdate {
        @Override
        public HomeViewState apply(HomeViewState last) {
            return HomeViewState.toBuilder(last)
                    .setFlag(false)
                    .build();
        }
    }

    /**
     * Maps a Throwable into the state's error and can optionally change visibility in the same
     * step.
     */
    public static class ErrorUpdate extends StateUpdate {
        private final Throwable error;
        /**
         * Must be set whenever error is non-null, because apply calls its map method only in that
         * case.
         */
        private final ExceptionMapper errorMapper;
        /**
         * Boxed so that null can mean "keep last's visibility"; true or false overrides it.
         */
        private final Boolean errorVisible;

        private ErrorUpdate(ErrorUpdateBuilder builder) {
            error = builder.error;
            errorMapper = builder.errorMapper;
            errorVisible = builder.errorVisible;
        }

        public Throwable getError() {
            return error;
        }

        public ExceptionMapper getErrorMapper() {
            return errorMapper;
        }

        public Boolean getErrorVisible() {
            return errorVisible;
        }

        @Override
        public HomeViewState apply(HomeViewState last) {
            // A null error clears the state's error without touching the mapper, and a non-null
            // one is mapped first. Visibility example: errorVisible null with last visible true
            // keeps true; errorVisible false hides it whatever last held.
            return HomeViewState.toBuilder(last)
                    .setError(getError() != null ? getErrorMapper().map(getError()) : null)
                    .setVisible(getErrorVisible() != null ? getErrorVisible() : last.isVisible())
                    .build();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            ErrorUpdate that = (ErrorUpdate) o;
            // All three fields take part, so the same Throwable with a different mapper counts as
            // a different update.
            return Objects.equals(error, that.error)
                    && Objects.equals(errorMapper, that.errorMapper)
                    && Objects.equals(errorVisible, that.errorVisible);
        }

        @Override
        public int hashCode() {
            return Objects.hash(error, errorMapper, errorVisible);
        }

        public static final class ErrorUpdateBuilder {
            private Throwable error;
            private ExceptionMapper errorMapper;
            private Boolean errorVisible;

            public ErrorUpdate build() {
                return new ErrorUpdate(this);
            }

            public ErrorUpdateBuilder setError(Throwable error) {
                this.error = error;
                return this;
            }

            public ErrorUpdateBuilder setErrorMapper(ExceptionMapper errorMapper) {
                this.errorMapper = errorMapper;
                return this;
            }

            public ErrorUpdateBuilder setErrorVisible(Boolean errorVisible) {
                this.errorVisible = errorVisible;
                return this;
            }
        }
    }

    /**
     * The index is stored as given. CategoryTotalsUpdate treats any value above -1 as an existing
     * selection, so passing -1 here lets the next totals update pick the first header.
     */
    public static class SelectionUpdate extends StateUpdate {
        private final int selectedIndex;

        private SelectionUpdate(SelectionUpdateBuilder builder) {
            selectedIndex = builder.selectedIndex;
        }

        public int getSelectedIndex() {
            return selectedIndex;
        }

        @Override
        public HomeViewState apply(HomeViewState last) {
            return HomeViewState.toBuilder(last)
                    .setSelectedIndex(getSelectedIndex())
                    .build();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            SelectionUpdate that = (SelectionUpdate) o;
            return selectedIndex == that.selectedIndex;
        }

        @Override
        public int hashCode() {
            return Objects.hash(selectedIndex);
        }

        public static final class SelectionUpdateBuilder {
            private int selectedIndex;

            public SelectionUpdateBuilder setSelectedIndex(int index) {
                selectedIndex = index;
                return this;
            }

            public SelectionUpdate build() {
                return new SelectionUpdate(this);
            }
        }
    }

    /**
     * Sets the state's title. SelectTypeUpdate writes the same title field, so whichever is
     * applied last wins.
     */
    public static class TitleUpdate extends StateUpdate {
        private final String title;

        private TitleUpdate(TitleUpdateBuilder builder) {
            title = builder.title;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public HomeViewState apply(HomeViewState last) {
            return HomeViewState.toBuilder(last)
                    .setTitle(getTitle())
                    .build();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            TitleUpdate that = (TitleUpdate) o;
            return Objects.equals(title, that.title);
        }

        @Override
        public int hashCode() {
            return Objects.hash(title);
        }

        public static final class TitleUpdateBuilder {
            private String title;

            public TitleUpdateBuilder setTitle(String title) {
                this.title = title;
                return this;
            }

            public TitleUpdate build() {
                return new TitleUpdate(this);
            }
        }
    }

    /**
     * Turns per-period category totals into header rows and fixes the selected index so that it
     * points at a header when there is one.
     */
    public static class CategoryTotalsUpdate extends StateUpdate {
        private final ResourceProvider resolver;
        /**
         * Must be non-null when apply runs, since apply reads its size before iterating.
         */
        private final List<CategoryTotal> categories;

        private CategoryTotalsUpdate(CategoryTotalsUpdateBuilder builder) {
            resolver = builder.resolver;
            categories = builder.categories;
        }

        public List<CategoryTotal> getCategories() {
            return categories;
        }

        @Override
        public HomeViewState apply(HomeViewState last) {
            // Starts at -1, the value kept when nothing was selected and no headers were built.
            int newIndex = -1;
            // Sized to the category count, since exactly one header is made per total.
            List<ListItem> headers = new ArrayList<>(getCategories().size());

            for (CategoryTotal totals : getCategories()) {
                // The title is the formatted range between the total's start and end, with true
                // passed as the third argument; the amount is handed over unformatted.
                HeaderRow header = new HeaderRow.HeaderRowBuilder()
                        .setTitle(FormatUtils.formatYearRange(totals.getStart(), totals.getEnd(), true))
                        .setAmount(totals.getAmount())
                        .build();
                headers.add(header);
            }

            // Taken before the selection is decided so that every other field of last carries over
            // into the result.
            HomeViewState.ScreenStateBuilder builder = HomeViewState.toBuilder(last);

            // Keep the current selection, else select the first header if there is one
            if (last.getSelectedIndex() > -1) {
                newIndex = last.getSelectedIndex();
            } else if (headers.size() > 0) {
                newIndex = 0;
            }

            // Examples: last index 2 with three categories keeps 2; last index -1 with three
            // categories gives 0; last index -1 with no categories stays -1. The headers are
            // wrapped unmodifiable so later updates must copy them before changing them.
            return builder
                    .setSelectedIndex(newIndex)
                    .setHeaders(Collections.unmodifiableList(headers))
                    .build();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            CategoryTotalsUpdate that = (CategoryTotalsUpdate) o;
            return Objects.equals(resolver, that.resolver) && Objects.equals(categories, that.categories);
        }

        @Override
        public int hashCode() {
            return Objects.hash(resolver, categories);
        }

        public static final class CategoryTotalsUpdateBuilder {
            private ResourceProvider resolver;
            private List<CategoryTotal> categories;

            public CategoryTotalsUpdate build() {
                return new CategoryTotalsUpdate(this);
            }

            public CategoryTotalsUpdateBuilder setResolver(ResourceProvider resolver) {
                this.resolver = resolver;
                return this;
            }

            public CategoryTotalsUpdateBuilder setCategories(List<CategoryTotal> categories) {
                this.categories = categories;
                return this;
            }
        }
    }

    /**
     * Renders the estimated tax and profit of a year into two bold summary lines, using string
     * resources filled with the formatted amounts.
     */
    public static class SummaryTextUpdate extends StateUpdate {
        private final ResourceProvider resolver;
        /**
         * Used by apply to turn both raw amount strings into rounded display text.
         */
        private final CurrencyFormatter formatter;
        private final String year;
        private final String taxAmount;
        private final String profitAmount;
        private final String subtitle;

        private SummaryTextUpdate(SummaryTextUpdateBuilder builder) {
            resolver = builder.resolver;
            formatter = builder.formatter;
            year = builder.year;
            taxAmount = builder.taxAmount;
            profitAmount = builder.profitAmount;
            subtitle = builder.subtitle;
        }

        public CurrencyFormatter getFormatter() {
            return formatter;
        }

        public String getProfitAmount() {
            return profitAmount;
        }

        public String getTaxAmount() {
            return taxAmount;
        }

        @Override
        public HomeViewState apply(HomeViewState last) {
            // Both amounts pass through formatAmountRounded with true, so tax and profit get the
            // same rounding and style.
            String amount = getFormatter().formatAmountRounded(getTaxAmount(), true);
            String profit = getFormatter().formatAmountRounded(getProfitAmount(), true);
            // The order of the addLine calls below fixes the display order: estimated tax first,
            // then estimated profit.
            List<SummaryItem> items = new ArrayList<>();

            // The year and the formatted amount fill the resource's placeholders, then the result
            // is parsed as HTML with flags 0, so markup in the resource becomes styled text.
            addLine(items, FormatUtils.fromHtml(resolver.getFormattedString(R.string.estimated_tax_text, year, amount), 0));
            addLine(items, FormatUtils.fromHtml(resolver.getFormattedString(R.string.estimated_profit_text, year, profit), 0));

            // The summary list is replaced as a whole, not merged with any lines last already
            // held.
            return HomeViewState.toBuilder(last)
                    .setSummary(Collections.unmodifiableList(items))
                    .build();
        }

        /**
         * Appends one summary line, always bold and with no divider. The top padding comes from
         * paddingSmall and the bottom padding from summary_text_content, both resolved for every
         * line.
         */
        private void addLine(List<SummaryItem> items, CharSequence text) {
            SummaryItem item = new SummaryItem.SummaryLineBuilder()
                    .setBold(true)
                    .setDivider(false)
                    .setText(text)
                    .setPaddingTop(resolver.getDimension(R.dimen.paddingSmall))
                    .setPaddingBottom(resolver.getDimension(R.dimen.summary_text_content))
                    .build();

            items.add(item);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            SummaryTextUpdate that = (SummaryTextUpdate) o;
            return Objects.equals(resolver, that.resolver)
                    && Objects.equals(formatter, that.formatter)
                    && Objects.equals(year, that.year)
                    && Objects.equals(taxAmount, that.taxAmount)
                    && Objects.equals(profitAmount, that.profitAmount)
                    && Objects.equals(subtitle, that.subtitle);
        }

        @Override
        public int hashCode() {
            return Objects.hash(resolver, formatter, year, taxAmount, profitAmount, subtitle);
        }

        public static final class SummaryTextUpdateBuilder {
            private ResourceProvider resolver;
            private CurrencyFormatter formatter;
            private String year;
            private String taxAmount;
            private String profitAmount;
            private String subtitle;

            public SummaryTextUpdate build() {
                return new SummaryTextUpdate(this);
            }

            public SummaryTextUpdateBuilder setFormatter(CurrencyFormatter formatter) {
                this.formatter = formatter;
                return this;
            }

            public SummaryTextUpdateBuilder setProfitAmount(String profitAmount) {
                this.profitAmount = profitAmount;
                return this;
            }

            public SummaryTextUpdateBuilder setResolver(ResourceProvider resolver) {
                this.resolver = resolver;
                return this;
            }

            public SummaryTextUpdateBuilder setSubtitle(String subtitle) {
                this.subtitle = subtitle;
                return this;
            }

            public SummaryTextUpdateBuilder setTaxAmount(String taxAmount) {
                this.taxAmount = taxAmount;
                return this;
            }

            public SummaryTextUpdateBuilder setYear(String year) {
                this.year = year;
                return this;
            }
        }
    }

    /**
     * Builds the expense category list: one header row per group, sorted by title, each showing
     * the group title and its total, with receipt rows under headers that report highlighted.
     */
    public static class ExpenseSectionUpdate extends StateUpdate {
        private final ResourceProvider resolver;
        private final CurrencyFormatter formatter;
        /**
         * Sorted in place by apply, so it must be a mutable list, and the caller who passed it
         * sees the new order.
         */
        private final List<ExpenseGroup> groups;
        private final String title;

        private ExpenseSectionUpdate(ExpenseSectionUpdateBuilder builder) {
            resolver = builder.resolver;
            formatter = builder.formatter;
            groups = builder.groups;
            title = builder.title;
        }

        public List<ExpenseGroup> getGroups() {
            return groups;
        }

        public CurrencyFormatter getFormatter() {
            return formatter;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Headers keep the id of the matching header already in last, so rows survive a refresh
         * under the same id.
         */
        @Override
        public HomeViewState apply(HomeViewState last) {
            ExpenseCategoryItem header;
            List<ListItem> items;

            // Sorts with String.compareTo, which is case-sensitive: "Travel" sorts before "fuel"
            // because uppercase letters come before lowercase ones.
            Collections.sort(getGroups(), ExpenseSectionUpdate::compareByTitle);

            items = new ArrayList<>(getGroups().size());

            for (ExpenseGroup group : getGroups()) {
                // Group title on the first line, formatted total on the second
                SpanBuilder builder = new SpanBuilder();
                // The total is wrapped in three nested spans: 1.2x size, the medium sans-serif
                // typeface and the expensesAmount colour. The group title before the line break
                // stays unstyled.
                CharSequence body = builder
                        .append(group.getTitle())
                        .append("\n")
                        .openSpan(new RelativeSizeSpan(1.2f))
                        .openSpan(new TypefaceSpan("sans-serif-medium"))
                        .openSpan(new ForegroundColorSpan(resolver.getColor(R.color.expensesAmount)))
                        .append(getFormatter().formatAmountRounded(group.getTotal(), true))
                        .build();
                // Looks up a header with the same key in last's list items; findHeader returns the
                // first match or null.
                ExpenseCategoryItem current = findHeader(last.getListItems(), group.getKey());
                if (current != null) {
                    // Keeps the existing header's state, collapsed
                    header = new ExpenseCategoryItem(current.getId(), body,
                            current.getCategoryKey(), current.isLoading(), false);
                } else {
                    // Defaults to collapsed
                    header = new ExpenseCategoryItem(body, group.getKey(), false, false);
                }
                // The header goes in before its receipts, so any receipts sit directly beneath it.
                items.add(header);
                // Receipt rows follow only when the header just built reports highlighted.
                if (header.isHighlighted()) {
                    for (int i = 0; i < group.getItems().size(); i++) {
                        ExpenseLine line = group.getItems().get(i);
                        // The last argument is true for a lone line and otherwise for every line
                        // but the first: three lines give false, true, true, and one line gives
                        // true.
                        items.add(new ReceiptItem(line.getId(), FormatUtils.formatDayMonth(line.getDate()),
                                line.getTitle(), getFormatter().formatAmountRounded(line.getAmount(), true),
                                line.getNote(), group.getItems().size() == 1 || i > 0));
                    }
                }
            }

            // The title field is what the formatter turns into the section total, so it must hold
            // an amount string the formatter accepts.
            return HomeViewState.toBuilder(last)
                    .setSectionTotal(getFormatter().formatAmountRounded(getTitle(), true))
                    .setListItems(Collections.unmodifiableList(items))
                    .build();
        }

        /**
         * Orders groups by title for the sort above; a null title on either group throws
         * NullPointerException.
         */
        private static int compareByTitle(ExpenseGroup groupA, ExpenseGroup groupB) {
            return groupA.getTitle().compareTo(groupB.getTitle());
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            ExpenseSectionUpdate that = (ExpenseSectionUpdate) o;
            return Objects.equals(resolver, that.resolver)
                    && Objects.equals(formatter, that.formatter)
                    && Objects.equals(groups, that.groups)
                    && Objects.equals(title, that.title);
        }

        @Override
        public int hashCode() {
            return Objects.hash(resolver, formatter, groups, title);
        }

        public static final class ExpenseSectionUpdateBuilder {
            private ResourceProvider resolver;
            private CurrencyFormatter formatter;
            private List<ExpenseGroup> groups;
            private String title;

            public ExpenseSectionUpdate build() {
                return new ExpenseSectionUpdate(this);
            }

            public ExpenseSectionUpdateBuilder setGroups(List<ExpenseGroup> groups) {
                this.groups = groups;
                return this;
            }

            public ExpenseSectionUpdateBuilder setFormatter(CurrencyFormatter formatter) {
                this.formatter = formatter;
                return this;
            }

            public ExpenseSectionUpdateBuilder setResolver(ResourceProvider resolver) {
                this.resolver = resolver;
                return this;
            }

            public ExpenseSectionUpdateBuilder setTitle(String title) {
                this.title = title;
                return this;
            }
        }
    }

    /**
     * Marks every category header whose key matches as loading, keeping its id, title, key and
     * highlighted state.
     */
    public static class ExpenseToggleUpdate extends StateUpdate {
        private final String expenseKey;

        private ExpenseToggleUpdate(ExpenseToggleUpdateBuilder builder) {
            expenseKey = builder.expenseKey;
        }

        public String getExpenseKey() {
            return expenseKey;
        }

        @Override
        public HomeViewState apply(HomeViewState last) {
            List<ListItem> items = new ArrayList<>();

            // Walks last's list once, in order, so rows of other types and non-matching headers
            // keep their positions.
            for (ListItem item : last.getListItems()) {
                if (item instanceof ExpenseCategoryItem) {
                    ExpenseCategoryItem category = (ExpenseCategoryItem) item;
                    if (category.getCategoryKey().equals(getExpenseKey())) {
                        // Marks the matching category as loading
                        items.add(new ExpenseCategoryItem(category.getId(),
                                category.getTitle(), category.getCategoryKey(),
                                true, category.isHighlighted()));
                        // Skips the plain add below so that the matching header is not added
                        // twice.
                        continue;
                    }
                }
                items.add(item);
            }

            return HomeViewState.toBuilder(last)
                    .setListItems(Collections.unmodifiableList(items))
                    .build();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            ExpenseToggleUpdate that = (ExpenseToggleUpdate) o;
            return Objects.equals(expenseKey, that.expenseKey);
        }

        @Override
        public int hashCode() {
            return Objects.hash(expenseKey);
        }

        public static final class ExpenseToggleUpdateBuilder {
            private String expenseKey;

            public ExpenseToggleUpdate build() {
                return new ExpenseToggleUpdate(this);
            }

            public ExpenseToggleUpdateBuilder setExpenseKey(String expenseKey) {
                this.expenseKey = expenseKey;
                return this;
            }
        }
    }

    /**
     * Expands one category: it rebuilds the matching header as not loading and highlighted, and
     * puts the given receipt lines directly under it.
     */
    public static class ExpenseGroupUpdate extends StateUpdate {
        private final String key;
        private final CurrencyFormatter formatter;
        /**
         * Read by index in apply, so it must be non-null; an empty list expands the header with no
         * receipts.
         */
        private final List<ExpenseLine> items;

        private ExpenseGroupUpdate(ExpenseGroupUpdateBuilder builder) {
            key = builder.key;
            formatter = builder.formatter;
            items = builder.items;
        }

        public String getKey() {
            return key;
        }

        public CurrencyFormatter getFormatter() {
            return formatter;
        }

        public List<ExpenseLine> getItems() {
            return items;
        }

        @Override
        public HomeViewState apply(HomeViewState last) {
            List<ListItem> items = new ArrayList<>();

            for (ListItem item : last.getListItems()) {
                if (item instanceof ExpenseCategoryItem) {
                    ExpenseCategoryItem category = (ExpenseCategoryItem) item;
                    // Every header whose key matches gets its new receipts right after it; the
                    // receipts are rebuilt from the carried lines, not reused from last.
                    if (category.getCategoryKey().equals(getKey())) {
                        items.add(new ExpenseCategoryItem(category.getId(),
                                category.getTitle(), category.getCategoryKey(),
                                false, true));
                        // The last argument follows the same rule as in ExpenseSectionUpdate: two
                        // lines give false, true.
                        for (int i = 0; i < getItems().size(); i++) {
                            ExpenseLine line = getItems().get(i);
                            items.add(new ReceiptItem(line.getId(), FormatUtils.formatDayMonth(line.getDate()),
                                    line.getTitle(), getFormatter().formatAmountRounded(line.getAmount(), true),
                                    line.getNote(), getItems().size() == 1 || i > 0));
                        }
                        continue;
                    }
                }
                // Receipts whose getNote() equals the key are dropped wherever they appear, so
                // receipts from an earlier expansion are replaced rather than duplicated. Example:
                // [header A, receipt noted A, header B] with key A and two new lines becomes
                // [header A, new1, new2, header B].
                if (item instanceof ReceiptItem) {
                    if (!((ReceiptItem) item).getNote().equals(getKey())) {
                        items.add(item);
                    }
                    continue;
                }
                items.add(item);
            }

            return HomeViewState.toBuilder(last)
                    .setListItems(Collections.unmodifiableList(items))
                    .build();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            ExpenseGroupUpdate that = (ExpenseGroupUpdate) o;
            return Objects.equals(key, that.key)
                    && Objects.equals(formatter, that.formatter)
                    && Objects.equals(items, that.items);
        }

        @Override
        public int hashCode() {
            return Objects.hash(key, formatter, items);
        }

        public static final class ExpenseGroupUpdateBuilder {
            private String key;
            private CurrencyFormatter formatter;
            private List<ExpenseLine> items;

            public ExpenseGroupUpdate build() {
                return new ExpenseGroupUpdate(this);
            }

            public ExpenseGroupUpdate.ExpenseGroupUpdateBuilder setKey(String key) {
                this.key = key;
                return this;
            }

            public ExpenseGroupUpdate.ExpenseGroupUpdateBuilder setFormatter(CurrencyFormatter formatter) {
                this.formatter = formatter;
                return this;
            }

            public ExpenseGroupUpdate.ExpenseGroupUpdateBuilder setItems(List<ExpenseLine> items) {
                this.items = items;
                return this;
            }
        }
    }

    /**
     * Collapses a category: it drops the receipts whose note matches the key and rebuilds the
     * matching header with highlighted false, keeping its loading state.
     */
    public static class ExpenseRemoveUpdate extends StateUpdate {
        private final String expenseKey;

        private ExpenseRemoveUpdate(ExpenseRemoveUpdateBuilder builder) {
            expenseKey = builder.expenseKey;
        }

        public String getExpenseKey() {
            return expenseKey;
        }

        @Override
        public HomeViewState apply(HomeViewState last) {
            List<ListItem> items = new ArrayList<>();

            // Example: [header A highlighted, receipt noted A, receipt noted A, header B] with key
            // A becomes [header A collapsed, header B].
            for (ListItem item : last.getListItems()) {
                if (item instanceof ReceiptItem) {
                    if (!((ReceiptItem) item).getNote().equals(getExpenseKey())) {
                        items.add(item);
                    }
                    continue;
                }
                if (item instanceof ExpenseCategoryItem) {
                    ExpenseCategoryItem category = (ExpenseCategoryItem) item;
                    if (category.getCategoryKey().equals(getExpenseKey())) {
                        // Collapses the matching category
                        items.add(new ExpenseCategoryItem(category.getId(),
                                category.getTitle(), category.getCategoryKey(),
                                category.isLoading(), false));
                        continue;
                    }
                    // Headers with other keys are carried over as the same objects.
                    items.add(category);
                }
            }

            return HomeViewState.toBuilder(last)
                    .setListItems(Collections.unmodifiableList(items))
                    .build();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            ExpenseRemoveUpdate that = (ExpenseRemoveUpdate) o;
            return Objects.equals(expenseKey, that.expenseKey);
        }

        @Override
        public int hashCode() {
            return Objects.hash(expenseKey);
        }

        public static final class ExpenseRemoveUpdateBuilder {
            private String expenseKey;

            public ExpenseRemoveUpdate build() {
                return new ExpenseRemoveUpdate(this);
            }

            public ExpenseRemoveUpdate.ExpenseRemoveUpdateBuilder setExpenseKey(String expenseKey) {
                this.expenseKey = expenseKey;
                return this;
            }
        }
    }

    /**
     * Lists expense rows as entry rows, newest first, with the section total taken from the title.
     */
    public static class ExpenseListUpdate extends StateUpdate {
        private final CurrencyFormatter formatter;
        private final ResourceProvider resolver;
        /**
         * Sorted in place by apply, so the caller's list must be mutable and its order changes.
         */
        private final List<ExpenseRow> rows;
        private final String title;

        private ExpenseListUpdate(ExpenseListUpdateBuilder builder) {
            formatter = builder.formatter;
            resolver = builder.resolver;
            rows = builder.rows;
            title = builder.title;
        }

        public CurrencyFormatter getFormatter() {
            return formatter;
        }

        public List<ExpenseRow> getRows() {
            return rows;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public HomeViewState apply(HomeViewState last) {
            List<ListItem> items = new ArrayList<>();
            EntryRow item;
            String supplier;

            // Sort descending
            Collections.sort(getRows(), ExpenseListUpdate::compareByDate);

            for (int i = 0; i < getRows().size(); i++) {
                ExpenseRow row = getRows().get(i);
                // A null or empty supplier is shown as the unknown_client string.
                supplier = FormatUtils.isNullOrEmpty(row.getSupplier()) ?
                        resolver.getString(R.string.unknown_client) : row.getSupplier();
                // The row's timestamp is used as the first argument and, as a string, as the
                // fifth. The last argument is true for every row but the final one: three rows
                // give true, true, false.
                item = new EntryRow(row.getTimestamp(), FormatUtils.formatDate(row.getDate()),
                        supplier, getFormatter().formatAmount(row.getAmount()),
                        String.valueOf(row.getTimestamp()), row.isIncome(), i < getRows().size() - 1);
                items.add(item);
            }

            // Unlike most list updates here, the items list is stored without an unmodifiable
            // wrapper.
            return HomeViewState.toBuilder(last)
                    .setTotal(getFormatter().formatAmountRounded(getTitle(), true))
                    .setItems(items)
                    .build();
        }

        /**
         * The arguments are reversed, so later dates sort first: rows dated the 3rd, 1st and 2nd
         * end up as 3rd, 2nd, 1st.
         */
        private static int compareByDate(ExpenseRow expenseA, ExpenseRow expenseB) {
            return expenseB.getDate().compareTo(expenseA.getDate());
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            ExpenseListUpdate that = (ExpenseListUpdate) o;
            return Objects.equals(formatter, that.formatter)
                    && Objects.equals(resolver, that.resolver)
                    && Objects.equals(rows, that.rows)
                    && Objects.equals(title, that.title);
        }

        @Override
        public int hashCode() {
            return Objects.hash(formatter, resolver, rows, title);
        }

        public static final class ExpenseListUpdateBuilder {
            private CurrencyFormatter formatter;
            private ResourceProvider resolver;
            private List<ExpenseRow> rows;
            private String title;

            public ExpenseListUpdate build() {
                return new ExpenseListUpdate(this);
            }

            public ExpenseListUpdateBuilder setFormatter(CurrencyFormatter formatter) {
                this.formatter = formatter;
                return this;
            }

            public ExpenseListUpdateBuilder setRows(List<ExpenseRow> rows) {
                this.rows = rows;
                return this;
            }

            public ExpenseListUpdateBuilder setResolver(ResourceProvider resolver) {
                this.resolver = resolver;
                return this;
            }

            public ExpenseListUpdateBuilder setTitle(String title) {
                this.title = title;
                return this;
            }
        }
    }

    /**
     * Appends a FooterRow to the items list. Each apply adds another one, and RemoveItemUpdate
     * takes one away per apply.
     */
    public static class AddItemUpdate extends StateUpdate {
        @Override
        public HomeViewState apply(HomeViewState last) {
            // Copied first, since the stored items may be an unmodifiable wrapper, as most updates
            // here store.
            List<ListItem> items = new ArrayList<>(last.getItems());

            items.add(new FooterRow());

            return HomeViewState.toBuilder(last)
                    .setItems(Collections.unmodifiableList(items))
                    .build();
        }
    }

    /**
     * Removes one FooterRow from the items list and sets the empty-state flag in the same step.
     */
    public static class RemoveItemUpdate extends StateUpdate {
        private final boolean showEmpty;

        private RemoveItemUpdate(RemoveItemUpdateBuilder builder) {
            showEmpty = builder.showEmpty;
        }

        public boolean isShowEmpty() {
            return showEmpty;
        }

        @Override
        public HomeViewState apply(HomeViewState last) {
            List<ListItem> items = new ArrayList<>(last.getItems());

            // Removes only the first FooterRow found. The break right after the removal also keeps
            // the loop, bounded by the original size, from reading past the shortened copy.
            // Example: [row, footer, footer] becomes [row, footer].
            for (int i = 0; i < last.getItems().size(); i++) {
                ListItem item = items.get(i);
                if (item instanceof FooterRow) {
                    items.remove(i);
                    break;
                }
            }

            // showEmpty is written even when no footer was found, so this step also works as a
            // plain empty-state switch.
            return HomeViewState.toBuilder(last)
                    .setItems(Collections.unmodifiableList(items))
                    .setShowEmpty(isShowEmpty())
                    .build();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            RemoveItemUpdate that = (RemoveItemUpdate) o;
            return showEmpty == that.showEmpty;
        }

        @Override
        public int hashCode() {
            return Objects.hash(showEmpty);
        }

        public static final class RemoveItemUpdateBuilder {
            private boolean showEmpty;

            public RemoveItemUpdate build() {
                return new RemoveItemUpdate(this);
            }

            public RemoveItemUpdate.RemoveItemUpdateBuilder setShowEmpty(boolean showEmpty) {
                this.showEmpty = showEmpty;
                return this;
            }
        }
    }

    /**
     * Copies start and end into the camera preview size and sets whether the range is enabled.
     */
    public static class RangeUpdate extends StateUpdate {
        private final long start;
        private final long end;
        private final boolean enabled;

        private RangeUpdate(RangeUpdateBuilder builder) {
            start = builder.start;
            end = builder.end;
            enabled = builder.enabled;
        }

        public long getStart() {
            return start;
        }

        public long getEnd() {
            return end;
        }

        public boolean isEnabled() {
            return enabled;
        }

        @Override
        public HomeViewState apply(HomeViewState last) {
            // The cast keeps only the low 32 bits, so values up to Integer.MAX_VALUE pass
            // unchanged but 2147483648 becomes -2147483648. Start goes to the preview width and
            // end to the preview height.
            CameraOptions options = CameraOptions.toBuilder(last.getCameraOptions())
                    .setPreviewWidth((int) getStart())
                    .setPreviewHeight((int) getEnd())
                    .build();

            // Other camera options are kept from last; only the two preview dimensions change.
            return HomeViewState.toBuilder(last)
                    .setRangeEnabled(isEnabled())
                    .setCameraOptions(options)
                    .build();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            RangeUpdate that = (RangeUpdate) o;
            return start == that.start && end == that.end && enabled == that.enabled;
        }

        @Override
        public int hashCode() {
            return Objects.hash(start, end, enabled);
        }

        public static final class RangeUpdateBuilder {
            private long start;
            private long end;
            private boolean enabled;

            public RangeUpdate build() {
                return new RangeUpdate(this);
            }

            public RangeUpdate.RangeUpdateBuilder setEnabled(boolean enabled) {
                this.enabled = enabled;
                return this;
            }

            public RangeUpdate.RangeUpdateBuilder setStart(long start) {
                this.start = start;
                return this;
            }

            public RangeUpdate.RangeUpdateBuilder setEnd(long end) {
                this.end = end;
                return this;
            }
        }
    }

    /**
     * Linear scan returning the first ExpenseCategoryItem whose key equals the given key; an empty
     * list or no match gives null.
     */
    private static ExpenseCategoryItem findHeader(List<ListItem> items, String key) {
        for (ListItem item: items) {
            if (item instanceof ExpenseCategoryItem) {
                ExpenseCategoryItem header = (ExpenseCategoryItem) item;
                if (header.getCategoryKey().equals(key)) {
                    return header;
                }
            }
        }
        return null;
    }

    // The updates below are the home presenter's (presenter.HomePresenter). Their builders are
    // Lombok's, named Builder as that presenter calls them.

    /** Shows or hides the summary's progress while the tax summary loads. */
    @Value
    @EqualsAndHashCode(callSuper = false)
    @lombok.Builder(builderClassName = "Builder", setterPrefix = "set")
    public static class SummaryLoadingUpdate extends StateUpdate {
        boolean loading;

        @Override
        public HomeViewState apply(HomeViewState last) {
            return HomeViewState.toBuilder(last).setSummaryLoading(loading).build();
        }

        /**
         * A public no-argument constructor lets callers write new SummaryLoadingUpdate.Builder();
         * Lombok fills in the set-prefixed setters.
         */
        public static final class Builder {
            public Builder() {
            }
        }
    }

    /** Switches the list between expenses and income and sets its title. */
    @Value
    @EqualsAndHashCode(callSuper = false)
    @lombok.Builder(builderClassName = "Builder", setterPrefix = "set")
    public static class SelectTypeUpdate extends StateUpdate {
        /**
         * Both fields are written in one step, so the list type and its title always change
         * together.
         */
        boolean expenses;
        String title;

        @Override
        public HomeViewState apply(HomeViewState last) {
            // Only the type flag and the title change; the list items are left for a later list
            // update to replace.
            return HomeViewState.toBuilder(last).setExpenses(expenses).setTitle(title).build();
        }

        public static final class Builder {
            public Builder() {
            }
        }
    }

    /** The latest receipt's preview card, or null to hide it. */
    @Value
    @EqualsAndHashCode(callSuper = false)
    @lombok.Builder(builderClassName = "Builder", setterPrefix = "set")
    public static class ReceiptPreviewUpdate extends StateUpdate {
        /**
         * Passed into the state as it is; null hides the card.
         */
        ReceiptPreview preview;

        @Override
        public HomeViewState apply(HomeViewState last) {
            return HomeViewState.toBuilder(last).setReceiptPreview(preview).build();
        }

        /**
         * Gives callers a public constructor; Lombok supplies setPreview and build().
         */
        public static final class Builder {
            public Builder() {
            }
        }
    }

    /** The latest invoice's preview card, or null to hide it. */
    @Value
    @EqualsAndHashCode(callSuper = false)
    @lombok.Builder(builderClassName = "Builder", setterPrefix = "set")
    public static class InvoicePreviewUpdate extends StateUpdate {
        /**
         * Passed into the state as it is; null hides the card.
         */
        InvoicePreview preview;

        @Override
        public HomeViewState apply(HomeViewState last) {
            return HomeViewState.toBuilder(last).setInvoicePreview(preview).build();
        }

        public static final class Builder {
            public Builder() {
            }
        }
    }

    /**
     * Has no fields and keeps Object's equals; it turns invoice loading on, and
     * InvoicesLoadedUpdate turns it off.
     */
    public static class InvoicesLoadingUpdate extends StateUpdate {
        @Override
        public HomeViewState apply(HomeViewState last) {
            return HomeViewState.toBuilder(last).setInvoicesLoading(true).build();
        }
    }

    /** Invoices have loaded; empty shows the empty state. */
    @Value
    @EqualsAndHashCode(callSuper = false)
    @lombok.Builder(builderClassName = "Builder", setterPrefix = "set")
    public static class InvoicesLoadedUpdate extends StateUpdate {
        /**
         * Lombok's builder leaves it false when setEmpty is never called.
         */
        boolean empty;

        @Override
        public HomeViewState apply(HomeViewState last) {
            // Ends loading and sets the empty state in one step, so the two never disagree after
            // this update.
            return HomeViewState.toBuilder(last).setInvoicesLoading(false).setShowEmpty(empty).build();
        }

        public static final class Builder {
            public Builder() {
            }
        }
    }

    /** The coach mark to show, -1 for none. */
    @Value
    @EqualsAndHashCode(callSuper = false)
    @lombok.Builder(builderClassName = "Builder", setterPrefix = "set")
    public static class CoachMarkUpdate extends StateUpdate {
        /**
         * Written to the state as given; nothing here checks its range.
         */
        int coachMark;

        @Override
        public HomeViewState apply(HomeViewState last) {
            return HomeViewState.toBuilder(last).setCoachMark(coachMark).build();
        }

        public static final class Builder {
            public Builder() {
            }
        }
    }

    /**
     * Carries the user's email into the state, null included; equality and hashing come from
     * Lombok over that single field.
     */
    @Value
    @EqualsAndHashCode(callSuper = false)
    @lombok.Builder(builderClassName = "Builder", setterPrefix = "set")
    public static class EmailUpdate extends StateUpdate {
        String email;

        @Override
        public HomeViewState apply(HomeViewState last) {
            return HomeViewState.toBuilder(last).setEmail(email).build();
        }

        public static final class Builder {
            public Builder() {
            }
        }
    }

    /** The scans left, whether the user is Prime, and from how many scans left the counter shows. */
    @Value
    @EqualsAndHashCode(callSuper = false)
    @lombok.Builder(builderClassName = "Builder", setterPrefix = "set")
    public static class ScanCounterUpdate extends StateUpdate {
        /**
         * All three values are stored as given; no comparison between scansLeft and
         * showCounterFrom is made here.
         */
        long scansLeft;
        boolean prime;
        long showCounterFrom;

        @Override
        public HomeViewState apply(HomeViewState last) {
            return HomeViewState.toBuilder(last)
                    .setScansLeft(scansLeft)
                    .setPrime(prime)
                    .setShowCounterFrom(showCounterFrom)
                    .build();
        }

        /**
         * Gives callers a public constructor; Lombok adds setScansLeft, setPrime,
         * setShowCounterFrom and build().
         */
        public static final class Builder {
            public Builder() {
            }
        }
    }

    /** The periods of the period pager. */
    @Value
    @EqualsAndHashCode(callSuper = false)
    @lombok.Builder(builderClassName = "Builder", setterPrefix = "set")
    public static class PeriodOverviewUpdate extends StateUpdate {
        ResourceProvider resolver;
        /**
         * Must be non-null: apply copies it into a new ArrayList, which throws
         * NullPointerException on null.
         */
        List<PeriodOverview> overviews;

        @Override
        public HomeViewState apply(HomeViewState last) {
            // The copy means later changes to the caller's list do not reach the stored state, and
            // the wrapper keeps the state's list read-only.
            return HomeViewState.toBuilder(last)
                    .setOverviews(Collections.unmodifiableList(new ArrayList<>(overviews)))
                    .build();
        }

        public static final class Builder {
            public Builder() {
            }
        }
    }

    /**
     * The summary of a period: its estimated tax and profit, written by SummaryTextUpdate with the
     * monthly tax as its subtitle.
     */
    @Value
    @EqualsAndHashCode(callSuper = false)
    @lombok.Builder(builderClassName = "Builder", setterPrefix = "set")
    public static class SummaryUpdate extends StateUpdate {
        /**
         * Lombok's equals covers all six fields, including formatter and resolver.
         */
        CurrencyFormatter formatter;
        ResourceProvider resolver;
        String yearRange;
        String estimatedMonthlyTax;
        String estimatedYearlyTax;
        String estimatedProfit;

        @Override
        public HomeViewState apply(HomeViewState last) {
            // Field mapping: yearRange becomes the year, the yearly tax the tax amount, the profit
            // the profit amount and the monthly tax the subtitle. The built SummaryTextUpdate is
            // applied straight away to last.
            return new SummaryTextUpdate.SummaryTextUpdateBuilder()
                    .setResolver(resolver)
                    .setFormatter(formatter)
                    .setYear(yearRange)
                    .setTaxAmount(estimatedYearlyTax)
                    .setProfitAmount(estimatedProfit)
                    .setSubtitle(estimatedMonthlyTax)
                    .build()
                    .apply(last);
        }

        public static final class Builder {
            public Builder() {
            }
        }
    }

    /** The invoices of a period as income rows, newest first, with the period's income total. */
    @Value
    @EqualsAndHashCode(callSuper = false)
    @lombok.Builder(builderClassName = "Builder", setterPrefix = "set")
    public static class InvoiceListUpdate extends StateUpdate {
        CurrencyFormatter formatter;
        ResourceProvider resolver;
        List<InvoiceRow> rows;
        /**
         * An amount string that the formatter turns into the period's income total, not a heading.
         */
        String title;

        @Override
        public HomeViewState apply(HomeViewState last) {
            // Sorted on a copy, so the caller's rows keep their order, unlike ExpenseListUpdate,
            // which sorts its list in place.
            List<InvoiceRow> sorted = new ArrayList<>(rows);
            // Newest first: invoices dated the 1st, 5th and 3rd come out as 5th, 3rd, 1st.
            Collections.sort(sorted, (a, b) -> b.getDate().compareTo(a.getDate()));
            List<ListItem> items = new ArrayList<>();
            for (int i = 0; i < sorted.size(); i++) {
                InvoiceRow row = sorted.get(i);
                // A null or empty client name is shown as the unknown_client string.
                String client = FormatUtils.isNullOrEmpty(row.getClientName())
                        ? resolver.getString(R.string.unknown_client) : row.getClientName();
                // The id where EntryRow keeps its timestamp, as SortedEntries gives it for the edit screen.
                items.add(new EntryRow(row.getId(), FormatUtils.formatDate(row.getDate()), client,
                        formatter.formatAmount(row.getTotal()), row.getUuid(), true, i < sorted.size() - 1));
            }
            // Rows are always flagged as income. Every row but the last gets true in the final
            // argument, so two invoices give true, false.
            return HomeViewState.toBuilder(last)
                    .setTotal(formatter.formatAmountRounded(title, true))
                    .setItems(Collections.unmodifiableList(items))
                    .build();
        }

        public static final class Builder {
            public Builder() {
            }
        }
    }

    /** Opens an expense category: its slug and the receipts in it, listed under its row. */
    @Value
    @EqualsAndHashCode(callSuper = false)
    @lombok.Builder(builderClassName = "Builder", setterPrefix = "set")
    public static class CategoryDetailUpdate extends StateUpdate {
        /**
         * Both the header lookup in ExpenseGroupUpdate and the stored category slug use this
         * value.
         */
        String slug;
        List<ExpenseLine> lines;
        CurrencyFormatter formatter;

        @Override
        public HomeViewState apply(HomeViewState last) {
            // Expands first and then layers the slug and lines onto the expanded state, so the
            // receipts added by ExpenseGroupUpdate stay in the result.
            HomeViewState expanded = new ExpenseGroupUpdate.ExpenseGroupUpdateBuilder()
                    .setKey(slug).setFormatter(formatter).setItems(lines).build().apply(last);
            // The lines are copied and wrapped, so later edits to the caller's list do not reach
            // the state; null lines would already throw inside ExpenseGroupUpdate.
            return HomeViewState.toBuilder(expanded)
                    .setCategorySlug(slug)
                    .setCategoryLines(Collections.unmodifiableList(new ArrayList<>(lines)))
                    .build();
        }

        public static final class Builder {
            public Builder() {
            }
        }
    }
}
