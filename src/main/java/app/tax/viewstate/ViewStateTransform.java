/*
 * Defines commands that each read a ViewState and return a derived one, without altering the given
 * state's fields or item list, so the commands can be chained by feeding each result to the next.
 * Most of them start from ViewState.toBuilder, which drops highlighted and resources, and then
 * replace only the fields they own. The item-list transforms tell rows apart by type:
 * ProcessingHeader and ToggleVisibility handle ProcessingItem and ReceiptItem, and SortedEntries
 * handles EntryRow, so each leaves the others' rows in place. ToggleVisibility delegates its
 * expanding branch to ProcessingHeader, so the two stay consistent in how the header and receipt
 * rows are built.
 */
package app.tax.viewstate;

import app.camera.options.CameraOptions;

import com.norderen.android.rbcamera.ColorScheme;

import incomelist.EntryRow;
import app.errors.ExceptionMapper;
import app.ui.CurrencyFormatter;
import app.ui.DateHelper;
import app.ui.FormatUtils;

import io.onetap.app.tax.R;

import ui.item.ListItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import receipts.ProcessingItem;
import receipts.ReceiptItem;
import app.resources.ResourceProvider;

/**
 * Represents a command that transforms one {@link ViewState} object into another
 */
public abstract class ViewStateTransform implements app.camera.options.ViewState {

    /**
     * Implementations return a state derived from the argument. Returning the same instance is
     * allowed, as PassThrough does, and keeps every field unchanged, including highlighted and
     * resources.
     */
    public abstract ViewState transform(final ViewState center);

    /**
     * Returns the state untouched, unlike transforms built on toBuilder, which reset highlighted
     * and resources.
     */
    public static class PassThrough extends ViewStateTransform {

        @Override
        public ViewState transform(final ViewState pCurrent) {
            return pCurrent;
        }

    }

    public static class ClearHighlight extends ViewStateTransform {

        @Override
        public ViewState transform(final ViewState current) {
            // Resources is also cleared here, because toBuilder does not copy it.
            return ViewState.toBuilder(current)
                    .setHighlighted(false)
                    .build();
        }
    }

    /**
     * Restyles the camera options from five settings and marks the state as highlighted. Instances
     * are built through ColorBandBuilder.
     */
    public static class ColorBand extends ViewStateTransform {

        public final boolean selected;
        public final boolean outlined;
        public final long topInset;
        public final long bottomInset;
        public final String label;

        public ColorBand(final ColorBandBuilder builder) {
            this.selected = builder.selected;
            this.outlined = builder.outlined;
            this.topInset = builder.topInset;
            this.bottomInset = builder.bottomInset;
            this.label = builder.label;
        }

        public boolean getSelected() {
            return selected;
        }

        public long getTopInset() {
            return topInset;
        }

        public long getBottomInset() {
            return bottomInset;
        }

        public String getLabel() {
            return label;
        }

        public boolean getOutlined() {
            return outlined;
        }

        @Override
        public ViewState transform(final ViewState current) {

            // Builds on the current options through their builder, replacing label, colour scheme,
            // auto capture, retry count and preview size.
            final CameraOptions currentStyle = current.getFormatter();

            // The selected flag picks a preset: true gives TAX_BLUE, auto capture on and 2
            // retries, while false gives TAX_TEAL, auto capture off and 3 retries. The long insets
            // are narrowed to int, keeping only the low 32 bits. bottomInset becomes the preview
            // width and topInset the height, so topInset 480 and bottomInset 640 give a 640 wide,
            // 480 high preview.
            final CameraOptions style =
                    CameraOptions.toBuilder(currentStyle)
                            .setLabel(getLabel())
                            .setColorScheme(getSelected() ? ColorScheme.TAX_BLUE : ColorScheme.TAX_TEAL)
                            .setAutoCapture(getSelected())
                            .setRetryCount(getSelected() ? 2 : 3)
                            .setPreviewWidth((int) getBottomInset())
                            .setPreviewHeight((int) getTopInset())
                            .build();

            // The outlined setting becomes the state's ready flag. This is the only transform here
            // that sets highlighted to true.
            return ViewState.toBuilder(current)
                    .setHighlighted(true)
                    .setFormatter(style)
                    .setReady(getOutlined())
                    .build();
        }

        /**
         * Compares all five settings, so two bands built with the same values are equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ColorBand that = (ColorBand) o;
            return selected == that.selected &&
                    outlined == that.outlined &&
                    topInset == that.topInset &&
                    bottomInset == that.bottomInset &&
                    Objects.equals(label, that.label);
        }

        @Override
        public int hashCode() {
            return Objects.hash(selected, outlined, topInset, bottomInset, label);
        }

        /**
         * Chaining builder. Unset fields default to false, 0 and null.
         */
        public static final class ColorBandBuilder {

            public boolean selected;
            public boolean outlined;
            public long topInset;
            public long bottomInset;
            public String label;

            public ColorBandBuilder setSelected(boolean selected) {
                this.selected = selected;
                return this;
            }

            public ColorBandBuilder setTopInset(long inset) {
                this.topInset = inset;
                return this;
            }

            public ColorBandBuilder setBottomInset(long inset) {
                this.bottomInset = inset;
                return this;
            }

            public ColorBandBuilder setLabel(String label) {
                this.label = label;
                return this;
            }

            public ColorBandBuilder setOutlined(boolean outlined) {
                this.outlined = outlined;
                return this;
            }

            public ColorBand build() {
                return new ColorBand(this);
            }
        }
    }

    /**
     * Rebuilds the receipt part of the list. The result holds one processing header that
     * summarises the receipts, then the other items already present, and, when expanded, one row
     * per receipt placed directly under the header.
     */
    public static final class ProcessingHeader extends ViewStateTransform {

        public final List<Receipt> receipts;
        public final CurrencyFormatter moneyFormatter;
        public final ResourceProvider strings;

        public ProcessingHeader(final ProcessingHeaderBuilder builder) {
            this.receipts = builder.receipts;
            this.moneyFormatter = builder.moneyFormatter;
            this.strings = builder.strings;
        }

        public List<Receipt> getReceipts() {
            return receipts;
        }

        /**
         * Passes the dates in the given order. SortedEntries.compareByDate passes them the other
         * way round, so the two transforms sort in opposite directions.
         */
        public static int compareByDate(Receipt e1, Receipt e2) {
            return DateHelper.compareDates(e1.getDate(), e2.getDate());
        }

        @Override
        public ViewState transform(final ViewState pCurrent) {

            final List<ListItem> copy = new ArrayList<>();

            // With no receipts, no header is added here. The copy loop below also drops every old
            // ProcessingItem, so the header disappears from the list.
            if(getReceipts().size() > 0) {

                //noinspection ConstantConditions
                final String text = strings.getQuantityString(
                        R.plurals.processing_text,
                        getReceipts().size(),
                        getReceipts().size());

                // The action reads hide while expanded and show while collapsed, matching what
                // ToggleVisibility does on the next toggle.
                final String action = pCurrent.getExpanded() ? strings.getString(R.string.btn_hide)
                        : strings.getString(R.string.btn_show);

                // Add the processing item to the new view state
                for(final ListItem entry : pCurrent.getItems()) {
                    // Only the first ProcessingItem is reused. It keeps its receipts and gets
                    // fresh text and action, and break stops the search there.
                    if(entry instanceof ProcessingItem) {

                        final ProcessingItem processing = (ProcessingItem) entry;
                        copy.add(new ProcessingItem(processing.getReceipts(), text, action));
                        break;
                    }
                }

                // No entry found, create from scratch
                if(copy.size() == 0) {
                    copy.add(new ProcessingItem(text, action));
                }
            }

            // Copy the remaining items, except the receipts (again) and the other processing items, we
            // already dealt with those
            for(final ListItem entry : pCurrent.getItems()) {

                // Old ReceiptItems are dropped because they are rebuilt below from getReceipts
                // when expanded. Other item types keep their relative order after the header.
                if(!(entry instanceof ReceiptItem) && !(entry instanceof ProcessingItem)) {
                    copy.add(entry);
                }
            }

            // If expanded is true, we want to show the items again. These are sorted by date desc
            if(pCurrent.getExpanded()) {

                // Sorts this transform's own list in place, so the list given to setReceipts is
                // reordered for anyone else holding it.
                Collections.sort(getReceipts(), (e1, e2) -> compareByDate(e1, e2));

                // Every row is inserted at index 1, which exists because the header was added
                // above whenever there are receipts. Inserting at the same spot reverses the
                // order: sorted receipts A, B, C end up as header, C, B, A, then the other items.
                for (int i = 0; i < getReceipts().size(); i++) {

                    final Receipt receipt = getReceipts().get(i);

                    //noinspection ConstantConditions
                    final String ago = DateHelper
                            .formatRelativeTime(strings.getString(R.string.now), receipt.getDate().getTime())
                            .toString();

                    final boolean ready = receipt.getProcessed();
                    // isFirst is true for sorted position 0. After the reversal, that receipt sits
                    // last among the receipt rows.
                    final boolean isFirst = i == 0;

                    // Add items, note that they are added to the front (index is 1 to show after [header] element)
                    copy.add(1, new ReceiptItem(
                            receipt.getTitle(),
                            receipt.getImageUri(),
                            strings.getString(receipt.getLabelResId()),
                            ago,
                            receipt.getIconResId(), receipt.getPending(), ready, isFirst));
                }
            }

            // Only the items change. toBuilder keeps expanded, ready and formatter, and clears
            // highlighted and resources.
            return ViewState.toBuilder(pCurrent).setItems(copy).build();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ProcessingHeader that = (ProcessingHeader) o;
            return Objects.equals(receipts, that.receipts) &&
                    Objects.equals(moneyFormatter, that.moneyFormatter) &&
                    Objects.equals(strings, that.strings);
        }

        @Override
        public int hashCode() {
            return Objects.hash(receipts, moneyFormatter, strings);
        }

        public static final class ProcessingHeaderBuilder {

            public List<Receipt> receipts;
            public CurrencyFormatter moneyFormatter;
            public ResourceProvider strings;

            public ProcessingHeaderBuilder setStrings(final ResourceProvider provider) {
                this.strings = provider;
                return this;
            }

            public ProcessingHeaderBuilder setMoneyFormatter(final CurrencyFormatter formatter) {
                this.moneyFormatter = formatter;
                return this;
            }

            public ProcessingHeaderBuilder setReceipts(final List<Receipt> receipts) {
                this.receipts = receipts;
                return this;
            }

            public ProcessingHeader build() {
                return new ProcessingHeader(this);
            }
        }
    }

    /**
     * Flips expanded. Collapsing removes the receipt rows and relabels the headers to show.
     * Expanding sets expanded first and then runs ProcessingHeader over the receipts held here.
     */
    public static final class ToggleVisibility extends ViewStateTransform {

        public final List<Receipt> receipts;
        public final CurrencyFormatter moneyFormatter;
        public final ResourceProvider strings;

        public ToggleVisibility(final ToggleVisibilityBuilder builder) {
            this.receipts = builder.receipts;
            this.moneyFormatter = builder.moneyFormatter;
            this.strings = builder.strings;
        }

        public List<Receipt> getReceipts() {
            return receipts;
        }

        @Override
        public ViewState transform(final ViewState pCurrent) {

            if(pCurrent.getExpanded()) {

                // If we are showing the items, the strategy is to remove them and adjust the text of the
                // processing items to show they can be expanded again.
                final List<ListItem> result = new ArrayList<>();

                for(final ListItem item : pCurrent.getItems()) {
                    // Every ProcessingItem is kept with its receipts and text, with only the
                    // action label changed. Unlike ProcessingHeader, this branch does not reduce
                    // several headers to one.
                    if(item instanceof ProcessingItem) {

                        // The copy strategy of this item here is to copy the receipts it was previously
                        // showing.
                        final ProcessingItem c = (ProcessingItem) item;
                        result.add(new ProcessingItem(c.getReceipts(), c.getText(), strings.getString(R.string.btn_show)));

                    } else if(!(item instanceof ReceiptItem)) {
                        result.add(item);
                    }
                }

                // Set the hidden property and the adjusted processing items
                return ViewState.toBuilder(pCurrent)
                        .setExpanded(false)
                        .setItems(result)
                        .build();

            } else {

                // Apply the header transform to set the text correct
                final ProcessingHeader transform = new ProcessingHeader.ProcessingHeaderBuilder()
                        .setReceipts(getReceipts())
                        .setMoneyFormatter(moneyFormatter)
                        .setStrings(strings).build();

                // Expanded must be true before ProcessingHeader runs, because that transform reads
                // the flag to choose the hide label and to decide whether to add receipt rows.
                final ViewState inter = ViewState.toBuilder(pCurrent).setExpanded(true).build();

                // After set the items back into the new step
                return transform.transform(inter);
            }
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ToggleVisibility that = (ToggleVisibility) o;
            return Objects.equals(receipts, that.receipts) &&
                    Objects.equals(moneyFormatter, that.moneyFormatter) &&
                    Objects.equals(strings, that.strings);
        }

        @Override
        public int hashCode() {
            return Objects.hash(receipts, moneyFormatter, strings);
        }

        public static final class ToggleVisibilityBuilder {

            public List<Receipt> receipts;
            public CurrencyFormatter moneyFormatter;
            public ResourceProvider strings;

            public ToggleVisibilityBuilder setStrings(final ResourceProvider provider) {
                this.strings = provider;
                return this;
            }

            public ToggleVisibilityBuilder setMoneyFormatter(final CurrencyFormatter formatter) {
                this.moneyFormatter = formatter;
                return this;
            }

            public ToggleVisibilityBuilder setReceipts(final List<Receipt> receipts) {
                this.receipts = receipts;
                return this;
            }

            public ToggleVisibility build() {
                return new ToggleVisibility(this);
            }
        }
    }

    /**
     * Puts the mapped form of an error into the state's resources, or clears resources when no
     * error is set.
     */
    public static final class ErrorState extends ViewStateTransform {

        public final Throwable error;
        public final ExceptionMapper errorText;

        public ErrorState(final ErrorStateBuilder builder) {
            this.error = builder.error;
            this.errorText = builder.errorText;
        }

        public Throwable getError() {
            return error;
        }

        public ExceptionMapper getErrorText() {
            return errorText;
        }

        @Override
        public ViewState transform(final ViewState pCurrent) {

            // A null error yields null resources without touching the mapper. A non-null error
            // requires a non-null errorText to map it.
            return ViewState.toBuilder(pCurrent)
                    .setResources(getError() != null ? getErrorText().map(getError()) : null)
                    .build();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ErrorState that = (ErrorState) o;
            return Objects.equals(error, that.error) &&
                    Objects.equals(errorText, that.errorText);
        }

        @Override
        public int hashCode() {
            return Objects.hash(error, errorText);
        }

        /**
         * Chaining builder. Both fields default to null, which makes transform clear the error.
         */
        public static final class ErrorStateBuilder {

            public Throwable error;
            public ExceptionMapper errorText;

            public ErrorStateBuilder setError(Throwable value) {
                this.error = value;
                return this;
            }

            public ErrorStateBuilder setErrorText(ExceptionMapper value) {
                this.errorText = value;
                return this;
            }

            public ErrorState build() {
                return new ErrorState(this);
            }
        }
    }

    /**
     * Replaces the transaction rows with one EntryRow per transaction, ordered by date and
     * appended after the other items.
     */
    public static final class SortedEntries extends ViewStateTransform {

        public final List<Transaction> entries;
        public final ResourceProvider strings;
        public final CurrencyFormatter moneyFormatter;

        public SortedEntries(SortedEntriesBuilder builder) {
            this.entries = builder.entries;
            this.strings = builder.strings;
            this.moneyFormatter = builder.moneyFormatter;
        }

        public static int compareByDate(Transaction e1, Transaction e2) {
            // Passes e2 first, the reverse of ProcessingHeader.compareByDate, which gives the
            // reverse date order noted below.
            return DateHelper.compareDates(e2.getDate(), e1.getDate());
        }


        @Override
        public ViewState transform(final ViewState pCurrent) {

            final List<ListItem> copy = new ArrayList<>();

            // Copy everything except the entry rows, these stem from old state
            for(final ListItem entry : pCurrent.getItems()) {
                // Removing the previous EntryRows means repeated runs replace the rows instead of
                // duplicating them. All other items keep their order, and the new rows follow
                // them.
                if(!(entry instanceof EntryRow)) {
                    copy.add(entry);
                }
            }

            // Sort the entries by reverse date
            Collections.sort(entries, (e1, e2) -> compareByDate(e1, e2));

            for(int i = 0; i < entries.size(); i++) {
                final Transaction item = entries.get(i);

                // The row shows the due date, while the sort uses the transaction date.
                final String date = FormatUtils.formatDate(item.getDueDate());
                String title = item.getName();

                // A null or empty name is replaced by the unknown-supplier or unknown-client
                // string, depending on the supplier flag.
                if(FormatUtils.isNullOrEmpty(title)) {
                    if(item.getSupplier()) {
                        //noinspection ConstantConditions
                        title = strings.getString(R.string.unknown_supplier);
                    } else {
                        //noinspection ConstantConditions
                        title = strings.getString(R.string.unknown_client);
                    }

                }

                // Supplier entries get a minus, others a plus, then a space and the formatter's
                // output. The formatter receives the total; the id goes to EntryRow separately.
                final String amount = String.format("%s %s", item.getSupplier() ? "-" : "+", moneyFormatter.formatAmount(item.getTotal()));
                // Every row except the last gets a divider. Three entries give true, true, false,
                // and a single entry gets none.
                final boolean divider = i < entries.size() - 1;
                copy.add(new EntryRow(item.getId(), date, title, amount, item.getUuid(), item.getSupplier(), divider));
            }

            // Only the items change. Highlighted and resources are cleared by toBuilder.
            return ViewState.toBuilder(pCurrent)
                    .setItems(copy)
                    .build();
        }

        public CurrencyFormatter getMoneyFormatter() {
            return moneyFormatter;
        }

        public List<Transaction> getEntries() {
            return entries;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            SortedEntries that = (SortedEntries) o;
            // Compares the entry lists element by element, plus both helpers. Because sorting
            // happens in place, a transform can compare differently after it has run.
            return Objects.equals(entries, that.entries) &&
                    Objects.equals(strings, that.strings) &&
                    Objects.equals(moneyFormatter, that.moneyFormatter);
        }

        @Override
        public int hashCode() {
            return Objects.hash(entries, strings, moneyFormatter);
        }

        /**
         * Chaining builder. Entries must be set before transform runs, because the list is sorted
         * and iterated without a null check.
         */
        public static final class SortedEntriesBuilder {

            public List<Transaction> entries;
            public ResourceProvider strings;
            public CurrencyFormatter moneyFormatter;

            public SortedEntriesBuilder setEntries(List<Transaction> entries) {
                this.entries = entries;
                return this;
            }

            public SortedEntriesBuilder setStrings(ResourceProvider strings) {
                this.strings = strings;
                return this;
            }

            public SortedEntriesBuilder setMoneyFormatter(CurrencyFormatter moneyFormatter) {
                this.moneyFormatter = moneyFormatter;
                return this;
            }

            public SortedEntries build() {
                return new SortedEntries(this);
            }
        }
    }
}
