/*
 * Describes the edits a receipt screen can make to a ReceiptDocument, with one subclass per kind
 * of change, each implementing apply. Every apply starts from ReceiptDocument.toBuilder(data),
 * sets only the fields that change and returns the built result, so updates chain by passing each
 * result into the next apply. Each subclass except ResetChange keeps its inputs in final fields
 * filled once by a nested Builder and compares them by value. Builder fields left unset stay null,
 * false or zero, and the applies write those defaults straight into the document.
 */
package app.model.receipt;

import android.net.Uri;

import app.camera.options.ViewState;
import app.errors.ExceptionMapper;
import app.expenses.update.CategoryItem;
import app.resources.ResourceProvider;
import app.ui.CurrencyFormatter;
import app.ui.FormatUtils;

import io.onetap.app.tax.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public abstract class ReceiptUpdate implements ViewState {

    /**
     * Returns a document with this update's fields written over data. Each subclass reads data
     * only by handing it to ReceiptDocument.toBuilder; every field it does not set is left as that
     * builder carried it over.
     */
    public abstract ReceiptDocument apply(final ReceiptDocument data);

    /**
     * Load update for the income side. apply overwrites eight document fields at once from these
     * values, so it replaces rather than merges whatever those fields held before.
     */
    public static class StateChange extends ReceiptUpdate {

        /**
         * Becomes the document's currency value.
         */
        private final String id;

        private final String name;

        /**
         * Goes through formatter.formatAmount before reaching the document's note field, so the
         * stored text is whatever that formatter returns for this raw value.
         */
        private final String note;

        private final Date date;

        private final Throwable error;

        /**
         * Used only to turn a non-null error into the document status. With an error set and no
         * mapper, apply throws NullPointerException.
         */
        private final ExceptionMapper mapper;

        private final CurrencyFormatter formatter;

        private final Uri uri;

        /**
         * Becomes the document's category.
         */
        private final String summary;

        private final ResourceProvider currency;

        /**
         * Copies each builder value once. The mapper and formatter are held by reference and are
         * only called later, inside apply.
         */
        private StateChange(final Builder builder) {
            id = Builder.getId(builder);
            name = Builder.getName(builder);
            date = Builder.getDate(builder);
            note = Builder.getNote(builder);
            summary = Builder.getSummary(builder);
            uri = Builder.getUri(builder);
            error = Builder.getError(builder);
            mapper = Builder.getMapper(builder);
            formatter = Builder.getFormatter(builder);
            currency = Builder.getCurrency(builder);
        }

        public String getId() {
            return id;
        }

        public Date getDate() {
            return date;
        }

        public Throwable getError() {
            return error;
        }

        public ExceptionMapper getMapper() {
            return mapper;
        }

        public CurrencyFormatter getFormatter() {
            return formatter;
        }

        public Uri getUri() {
            return uri;
        }

        public String getSummary() {
            return summary;
        }

        public String getName() {
            return name;
        }

        public String getNote() {
            return note;
        }

        /**
         * Writes a loaded invoice into the fields the income page and the save read: client
         * (currency), reference (paymentMethod), due date, amount (note), description (category),
         * image uri, archived and error (status). formatAmount is always called, here with the note value, so formatter must be set.
         * A name that FormatUtils reports as null or empty becomes "", and a null summary becomes
         * "". Date and uri are written as given, so null clears them. A null error clears any
         * earlier error. The mapper is consulted only when an error is present, so it may stay
         * unset otherwise. archived is always reset to false.
         */
        @Override
        public ReceiptDocument apply(final ReceiptDocument data) {
            return ReceiptDocument.toBuilder(data)
                    .setCurrency(getId())
                    .setPaymentMethod(FormatUtils.isNullOrEmpty(getName()) ? "" : getName())
                    .setDueDate(getDate())
                    .setNote(getFormatter().formatAmount(getNote()))
                    .setCategory(getSummary() == null ? "" : getSummary())
                    .setImageUri(getUri())
                    .setArchived(false)
                    .setStatus(getError() == null ? null : getMapper().map(getError()))
                    .build();
        }

        /**
         * Compares all ten fields, including the mapper, formatter and currency helpers. Two
         * updates with the same data but different helper instances are unequal unless those
         * helper types define value equality.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            StateChange that = (StateChange) o;
            return Objects.equals(id, that.id) &&
                    Objects.equals(name, that.name) &&
                    Objects.equals(date, that.date) &&
                    Objects.equals(note, that.note) &&
                    Objects.equals(summary, that.summary) &&
                    Objects.equals(uri, that.uri) &&
                    Objects.equals(error, that.error) &&
                    Objects.equals(mapper, that.mapper) &&
                    Objects.equals(formatter, that.formatter) &&
                    Objects.equals(currency, that.currency);
        }

        @Override
        public int hashCode() {
            // Hashes the same ten fields as equals, so equal updates share a hash code.
            return Objects.hash(id, name, date, note, summary, uri, error, mapper, formatter, currency);
        }

        /**
         * Mutable collector for StateChange. Setters return this for chaining, and each build call
         * produces a new StateChange holding the values current at that moment.
         */
        public static final class Builder {

            private String id;

            private String name;

            private Date date;

            private String note;

            private String summary;

            private Uri uri;

            private Throwable error;

            private ExceptionMapper mapper;

            private CurrencyFormatter formatter;

            private ResourceProvider currency;

            /**
             * These private static readers let the outer constructor fetch builder state without
             * giving the builder public getters.
             */
            private static String getId(final Builder builder) {
                return builder.id;
            }

            private static String getName(final Builder builder) {
                return builder.name;
            }

            private static Date getDate(final Builder builder) {
                return builder.date;
            }

            private static String getNote(final Builder builder) {
                return builder.note;
            }

            private static String getSummary(final Builder builder) {
                return builder.summary;
            }

            private static Uri getUri(final Builder builder) {
                return builder.uri;
            }

            private static Throwable getError(final Builder builder) {
                return builder.error;
            }

            private static ExceptionMapper getMapper(final Builder builder) {
                return builder.mapper;
            }

            private static CurrencyFormatter getFormatter(final Builder builder) {
                return builder.formatter;
            }

            private static ResourceProvider getCurrency(final Builder builder) {
                return builder.currency;
            }

            /**
             * Performs no validation, so missing inputs surface only when apply runs.
             */
            public StateChange build() {
                return new StateChange(this);
            }

            public Builder setId(String id) {
                this.id = id;
                return this;
            }

            public Builder setDate(Date date) {
                this.date = date;
                return this;
            }

            public Builder setError(Throwable error) {
                this.error = error;
                return this;
            }

            public Builder setMapper(ExceptionMapper mapper) {
                this.mapper = mapper;
                return this;
            }

            public Builder setFormatter(CurrencyFormatter formatter) {
                this.formatter = formatter;
                return this;
            }

            public Builder setUri(Uri uri) {
                this.uri = uri;
                return this;
            }

            public Builder setSummary(String summary) {
                this.summary = summary;
                return this;
            }

            public Builder setName(String name) {
                this.name = name;
                return this;
            }

            public Builder setCurrency(ResourceProvider currency) {
                this.currency = currency;
                return this;
            }

            public Builder setNote(String note) {
                this.note = note;
                return this;
            }

        }

    }

    /**
     * Load update for the expense side. Besides the receipt values, it turns name and slug pairs
     * into the document's category list, optionally led by an uncategorized entry.
     */
    public static class ListChange extends ReceiptUpdate {

        /**
         * Becomes the document's documentId.
         */
        private final String id;

        private final String name;

        private final String note;

        private final Date date;

        private final Throwable error;

        private final ExceptionMapper mapper;

        private final CurrencyFormatter formatter;

        private final Uri uri;

        private final String summary;

        /**
         * Supplies the uncategorized label and every entry colour. apply reads it only while
         * building the category list.
         */
        private final ResourceProvider currency;

        /**
         * Name and slug pairs: apply reads getFirst as the entry name and getSecond as its slug.
         */
        private final List<NamePair> items;

        /**
         * Stays false when the builder setter is never called, leaving the category list to the
         * items alone.
         */
        private final boolean includeUncategorized;

        /**
         * Copies every builder value once, the items list by reference.
         */
        private ListChange(final Builder builder) {
            id = Builder.getId(builder);
            date = Builder.getDate(builder);
            items = Builder.getItems(builder);
            note = Builder.getNote(builder);
            name = Builder.getName(builder);
            summary = Builder.getSummary(builder);
            uri = Builder.getUri(builder);
            error = Builder.getError(builder);
            mapper = Builder.getMapper(builder);
            formatter = Builder.getFormatter(builder);
            currency = Builder.getCurrency(builder);
            includeUncategorized = Builder.getIncludeUncategorized(builder);
        }

        public List<NamePair> getItems() {
            return items;
        }

        public Date getDate() {
            return date;
        }

        public Throwable getError() {
            return error;
        }

        public ExceptionMapper getMapper() {
            return mapper;
        }

        public CurrencyFormatter getFormatter() {
            return formatter;
        }

        public Uri getUri() {
            return uri;
        }

        public String getSummary() {
            return summary;
        }

        public ResourceProvider getCurrency() {
            return currency;
        }

        public String getNote() {
            return note;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean getIncludeUncategorized() {
            return includeUncategorized;
        }

        @Override
        public ReceiptDocument apply(final ReceiptDocument  data) {
            // Builds a fresh list on every call, so the document gets a new list even when items
            // is unchanged. Example: with includeUncategorized true and two pairs in items, the
            // result has three entries, the uncategorized one at index 0.
            final List<CategoryItem> items = new ArrayList<>();

            // Optional grey "uncategorized" entry ahead of the real categories
            if (getIncludeUncategorized()) {
                // Needs currency set, since both the label and the colour come from it. Its slug
                // string is the same one written to vendorName below when note is null, so an
                // unset note points at this entry's slug.
                items.add(new CategoryItem.Builder()
                        .setName(getCurrency().getString(R.string.uncategorized))
                        .setSlug("slug_uncategorized")
                        .setColor(getCurrency().getColor(R.color.light_gray))
                        .build());
            }

            // Throws NullPointerException if items was never set, because the for-each
            // dereferences the list. An empty list adds no entries. Every entry is black, so
            // currency must be set whenever the list is non-empty.
            for (final NamePair namePair : getItems()) {
                items.add(new CategoryItem.Builder()
                        .setName(namePair.getFirst())
                        .setSlug(namePair.getSecond())
                        .setColor(getCurrency().getColor(R.color.black))
                        .build()
                );
            }

            // A loaded receipt goes into the fields the expense page and the save read: supplier
            // (documentId), date, categories (items), category slug (vendorName), amount
            // (vendorAddress), description (taxNumber) and image uri, with null date or uri
            // clearing them. A null note falls back to "slug_uncategorized" and a null summary to
            // "". formatAmount is always called, here with the name value, so formatter must be
            // set. As in StateChange, a null error clears the error without touching the mapper,
            // and archived becomes false.
            return ReceiptDocument.toBuilder(data)
                    .setDocumentId(getId())
                    .setDate(getDate())
                    .setItems(items)
                    .setVendorName(getNote() == null ? "slug_uncategorized" : getNote())
                    .setVendorAddress(getFormatter().formatAmount(getName()))
                    .setTaxNumber(getSummary() == null ? "" : getSummary())
                    .setImageUri(getUri())
                    .setArchived(false)
                    .setStatus(getError() == null ? null : getMapper().map(getError()))
                    .build();
        }

        /**
         * Compares all twelve fields. The items lists are equal when they hold equal pairs in the
         * same order, as List.equals decides through NamePair.equals.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ListChange that = (ListChange) o;
            return includeUncategorized == that.includeUncategorized &&
                    Objects.equals(id, that.id) &&
                    Objects.equals(date, that.date) &&
                    Objects.equals(items, that.items) &&
                    Objects.equals(note, that.note) &&
                    Objects.equals(name, that.name) &&
                    Objects.equals(summary, that.summary) &&
                    Objects.equals(uri, that.uri) &&
                    Objects.equals(error, that.error) &&
                    Objects.equals(mapper, that.mapper) &&
                    Objects.equals(formatter, that.formatter) &&
                    Objects.equals(currency, that.currency);
        }

        /**
         * Covers the same twelve fields as equals.
         */
        @Override
        public int hashCode() {
            return Objects.hash(id, date, items, note, name, summary, uri, error, mapper, formatter, currency, includeUncategorized);
        }

        /**
         * Collects ListChange inputs. includeUncategorized starts false, every reference starts
         * null, and build checks nothing.
         */
        public static final class Builder {

            private String id;

            private Date date;

            private List<NamePair> items;

            private String note;

            private String name;

            private String summary;

            private Uri uri;

            private Throwable error;

            private ExceptionMapper mapper;

            private CurrencyFormatter formatter;

            private ResourceProvider currency;

            private boolean includeUncategorized;

            private static String getId(final Builder builder) {
                return builder.id;
            }

            private static Date getDate(final Builder builder) {
                return builder.date;
            }

            private static ResourceProvider getCurrency(final Builder builder) {
                return builder.currency;
            }

            private static boolean getIncludeUncategorized(final Builder builder) {
                return builder.includeUncategorized;
            }

            private static List<NamePair> getItems(final Builder builder) {
                return builder.items;
            }

            private static String getNote(final Builder builder) {
                return builder.note;
            }

            private static String getName(final Builder builder) {
                return builder.name;
            }

            private static String getSummary(final Builder builder) {
                return builder.summary;
            }

            private static Uri getUri(final Builder builder) {
                return builder.uri;
            }

            private static Throwable getError(final Builder builder) {
                return builder.error;
            }

            private static ExceptionMapper getMapper(final Builder builder) {
                return builder.mapper;
            }

            private static CurrencyFormatter getFormatter(final Builder builder) {
                return builder.formatter;
            }

            public Builder setIncludeUncategorized(boolean includeUncategorized) {
                this.includeUncategorized = includeUncategorized;
                return this;
            }

            public ListChange build() {
                return new ListChange(this);
            }

            /**
             * Stores the caller's list itself rather than a copy; the built ListChange keeps and
             * later iterates that same reference.
             */
            public Builder setItems(List<NamePair> items) {
                this.items = items;
                return this;
            }

            public Builder setDate(Date date) {
                this.date = date;
                return this;
            }

            public Builder setError(Throwable error) {
                this.error = error;
                return this;
            }

            public Builder setMapper(ExceptionMapper mapper) {
                this.mapper = mapper;
                return this;
            }

            public Builder setFormatter(CurrencyFormatter formatter) {
                this.formatter = formatter;
                return this;
            }

            public Builder setUri(Uri uri) {
                this.uri = uri;
                return this;
            }

            public Builder setSummary(String summary) {
                this.summary = summary;
                return this;
            }

            public Builder setCurrency(ResourceProvider currency) {
                this.currency = currency;
                return this;
            }

            public Builder setNote(String note) {
                this.note = note;
                return this;
            }

            public Builder setId(String id) {
                this.id = id;
                return this;
            }

            public Builder setName(String name) {
                this.name = name;
                return this;
            }

        }

    }

    /**
     * Records a file prepared for sharing. The file goes to imageFile, and displayName, mimeType
     * and fileName go to reference, title and subtitle respectively.
     */
    public static class FileChange extends ReceiptUpdate {

        private final String fileName;

        private final String mimeType;

        private final File file;

        private final String displayName;

        private FileChange(final Builder builder) {
            file = Builder.getFile(builder);
            fileName = Builder.getFileName(builder);
            mimeType = Builder.getMimeType(builder);
            displayName = Builder.getDisplayName(builder);
        }

        public String getDisplayName() {
            return displayName;
        }

        public File getFile() {
            return file;
        }

        public String getFileName() {
            return fileName;
        }

        public String getMimeType() {
            return mimeType;
        }

        /**
         * Always marks the document exported and not archived. The file and the share sheet's
         * texts, in the order EditActivity hands them to shareFile (the e-mail subject as title,
         * the HTML body as subtitle, the chooser title as reference), are written as given, so
         * null values clear them.
         */
        @Override
        public ReceiptDocument apply(final ReceiptDocument data) {
            return ReceiptDocument.toBuilder(data)
                    .setExported(true)
                    .setImageFile(getFile())
                    .setReference(getDisplayName())
                    .setTitle(getMimeType())
                    .setSubtitle(getFileName())
                    .setArchived(false)
                    .build();
        }

        /**
         * File.equals compares abstract pathnames, so two updates naming the same path are equal
         * even if the file's contents differ.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            FileChange that = (FileChange) o;
            return Objects.equals(file, that.file) &&
                    Objects.equals(fileName, that.fileName) &&
                    Objects.equals(mimeType, that.mimeType) &&
                    Objects.equals(displayName, that.displayName);
        }

        @Override
        public int hashCode() {
            return Objects.hash(file, fileName, mimeType, displayName);
        }

        /**
         * Unset inputs remain null, and build accepts any combination, including no file at all.
         */
        public static final class Builder {

            private File file;

            private String fileName;

            private String mimeType;

            private String displayName;

            private static File getFile(final Builder builder) {
                return builder.file;
            }

            private static String getFileName(final Builder builder) {
                return builder.fileName;
            }

            private static String getMimeType(final Builder builder) {
                return builder.mimeType;
            }

            private static String getDisplayName(final Builder builder) {
                return builder.displayName;
            }

            public Builder setFile(File file) {
                this.file = file;
                return this;
            }

            public Builder setFileName(String fileName) {
                this.fileName = fileName;
                return this;
            }

            public Builder setMimeType(String mimeType) {
                this.mimeType = mimeType;
                return this;
            }

            public Builder setDisplayName(String displayName) {
                this.displayName = displayName;
                return this;
            }

            public FileChange build() {
                return new FileChange(this);
            }

        }
    }

    /**
     * Replaces only the image uri and leaves archived and status untouched, unlike StateChange and
     * ListChange, which also reset them.
     */
    public static class UriChange extends ReceiptUpdate {

        private final Uri uri;

        private UriChange(final Builder builder) {
            uri = Builder.getUri(builder);
        }

        public Uri getUri() {
            return uri;
        }

        /**
         * A UriChange built without setUri writes null and clears the image uri.
         */
        @Override
        public ReceiptDocument apply(final ReceiptDocument data) {
            return ReceiptDocument.toBuilder(data)
                    .setImageUri(getUri())
                    .build();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            UriChange uriChange = (UriChange) o;
            return Objects.equals(uri, uriChange.uri);
        }

        @Override
        public int hashCode() {
            return Objects.hash(uri);
        }

        public static final class Builder {

            private Uri uri;

            private static Uri getUri(final Builder builder) {
                return builder.uri;
            }

            public Builder setUri(Uri uri) {
                this.uri = uri;
                return this;
            }

            public UriChange build() {
                return new UriChange(this);
            }

        }

    }

    /**
     * Has no inputs and no builder; it is created with new ResetChange() and only sets synced to
     * true. It does not override equals or hashCode, so two instances compare by identity.
     */
    public static class ResetChange extends ReceiptUpdate {

        @Override
        public ReceiptDocument apply(final ReceiptDocument data) {
            // Sets nothing else, so status, archived and every edited field stay as
            // ReceiptDocument.toBuilder carried them over from data.
            return ReceiptDocument.toBuilder(data)
                    .setSynced(true)
                    .build();
        }

    }

    /**
     * Sets or clears the status on its own, without touching the fields the load updates write.
     */
    public static class ErrorChange extends ReceiptUpdate {

        private final Throwable error;

        private final ExceptionMapper mapper;

        private ErrorChange(final Builder builder) {
            error = Builder.getError(builder);
            mapper = Builder.getMapper(builder);
        }

        public Throwable getError() {
            return error;
        }

        public ExceptionMapper getMapper() {
            return mapper;
        }

        /**
         * A null error clears status and leaves the mapper unread. A non-null error with no mapper
         * throws NullPointerException here. Either way, archived is reset to false.
         */
        @Override
        public ReceiptDocument apply(final ReceiptDocument data) {
            return ReceiptDocument.toBuilder(data)
                    .setStatus(getError() == null ? null : getMapper().map(getError()))
                    .setArchived(false)
                    .build();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ErrorChange that = (ErrorChange) o;
            return Objects.equals(error, that.error) &&
                    Objects.equals(mapper, that.mapper);
        }

        @Override
        public int hashCode() {
            return Objects.hash(error, mapper);
        }

        public static final class Builder {

            private Throwable error;

            private ExceptionMapper mapper;

            private static Throwable getError(final Builder builder) {
                return builder.error;
            }

            private static ExceptionMapper getMapper(final Builder builder) {
                return builder.mapper;
            }

            public Builder setError(Throwable error) {
                this.error = error;
                return this;
            }

            public Builder setMapper(ExceptionMapper mapper) {
                this.mapper = mapper;
                return this;
            }

            public ErrorChange build() {
                return new ErrorChange(this);
            }

        }

    }

    /**
     * Writes its number into the document's pageCount. A builder whose setRevision was never
     * called yields 0.
     */
    public static class RevisionChange extends ReceiptUpdate {

        private final int revision;

        private RevisionChange(final Builder builder) {
            revision = Builder.getRevision(builder);
        }

        public int getRevision() {
            return revision;
        }

        @Override
        public ReceiptDocument apply(final ReceiptDocument data) {
            // pageCount takes the int unchanged, including zero or negative values.
            return ReceiptDocument.toBuilder(data)
                    .setPageCount(getRevision())
                    .build();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            RevisionChange that = (RevisionChange) o;
            return revision == that.revision;
        }

        @Override
        public int hashCode() {
            return Objects.hash(revision);
        }

        public static final class Builder {

            private int revision;

            private static int getRevision(final Builder builder) {
                return builder.revision;
            }

            public Builder setRevision(int revision) {
                this.revision = revision;
                return this;
            }

            public RevisionChange build() {
                return new RevisionChange(this);
            }

        }

    }

    /**
     * The only update here that can set archived to true; the others that touch archived force it
     * to false, so whichever of them is applied last decides the final value.
     */
    public static class FlagChange extends ReceiptUpdate {

        private final boolean flag;

        private FlagChange(final Builder builder) {
            flag = Builder.getFlag(builder);
        }

        public boolean getFlag() {
            return flag;
        }

        @Override
        public ReceiptDocument apply(ReceiptDocument data) {
            return ReceiptDocument.toBuilder(data)
                    .setArchived(getFlag())
                    .build();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            FlagChange flagChange = (FlagChange) o;
            return flag == flagChange.flag;
        }

        @Override
        public int hashCode() {
            return Objects.hash(flag);
        }

        /**
         * flag starts false, so building without setFlag produces an update that clears archived.
         */
        public static final class Builder {

            private boolean flag;

            private static boolean getFlag(final Builder builder) {
                return builder.flag;
            }

            public Builder setFlag(boolean flag) {
                this.flag = flag;
                return this;
            }

            public FlagChange build() {
                return new FlagChange(this);
            }

        }

    }

    /**
     * Writes start into createdAt and end into updatedAt. Neither date is checked for null or for
     * order, so end may come before start.
     */
    public static class DateRangeChange extends ReceiptUpdate {

        private final Date start;

        private final Date end;

        private DateRangeChange(final Builder builder) {
            start = Builder.getStart(builder);
            end = Builder.getEnd(builder);
        }

        public Date getEnd() {
            return end;
        }

        public Date getStart() {
            return start;
        }

        @Override
        public ReceiptDocument apply(ReceiptDocument data) {
            // Both dates are passed on as the references given to the builder. Because Date is
            // mutable, changing a passed-in Date afterwards also changes what this update writes.
            return ReceiptDocument.toBuilder(data)
                    .setCreatedAt(getStart())
                    .setUpdatedAt(getEnd())
                    .build();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            DateRangeChange that = (DateRangeChange) o;
            return Objects.equals(start, that.start) &&
                    Objects.equals(end, that.end);
        }

        @Override
        public int hashCode() {
            return Objects.hash(start, end);
        }

        public static final class Builder {

            private Date start;

            private Date end;

            private static Date getStart(final Builder builder) {
                return builder.start;
            }

            private static Date getEnd(final Builder builder) {
                return builder.end;
            }

            public Builder setEnd(Date end) {
                this.end = end;
                return this;
            }

            public Builder setStart(Date start) {
                this.start = start;
                return this;
            }

            public DateRangeChange build() {
                return new DateRangeChange(this);
            }

        }

    }

}
