/*
 * Holds one receipt's display data as an immutable value. A caller fills a ReceiptBuilder through
 * its chaining setters and calls build, and the Receipt constructor then reads every builder field
 * once. After that the receipt keeps its values even if the builder changes, though the Date and
 * Uri objects are the same references, not duplicates. Equality and hashing cover all eight
 * fields, so two receipts built from identical inputs compare equal and behave consistently in
 * hash-based collections.
 */
package app.tax.viewstate;

import android.net.Uri;

import java.util.Date;
import java.util.Objects;

public final class Receipt {

    public final String title;
    public final int iconResId;
    public final int labelResId;
    public final Uri imageUri;
    public final Uri thumbnailUri;
    public final Date date;
    public final boolean processed;
    public final boolean pending;


    /**
     * Takes each value straight from the builder. Any setter the caller skipped leaves Java's
     * default, so title, both URIs and date come out null, both resource ids 0 and both flags
     * false.
     */
    public Receipt(ReceiptBuilder builder) {
        this.title = builder.title;
        this.iconResId = builder.iconResId;
        this.labelResId = builder.labelResId;
        this.imageUri = builder.imageUri;
        this.thumbnailUri = builder.thumbnailUri;
        this.date = builder.date;
        this.processed = builder.processed;
        this.pending = builder.pending;
    }

    public Date getDate() {
        return date;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getLabelResId() {
        return labelResId;
    }

    public String getTitle() {
        return title;
    }

    public boolean getPending() {
        return pending;
    }

    public boolean getProcessed() {
        return processed;
    }

    /**
     * Primitive fields are compared directly and reference fields through Objects.equals, which
     * treats two nulls as equal, so a receipt with no date can still equal another receipt with no
     * date.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Receipt receipt = (Receipt) o;
        return iconResId == receipt.iconResId &&
                labelResId == receipt.labelResId &&
                processed == receipt.processed &&
                pending == receipt.pending &&
                Objects.equals(title, receipt.title) &&
                Objects.equals(imageUri, receipt.imageUri) &&
                Objects.equals(thumbnailUri, receipt.thumbnailUri) &&
                Objects.equals(date, receipt.date);
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, so equal receipts always give equal
        // hash codes.
        return Objects.hash(title, iconResId, labelResId, imageUri, thumbnailUri, date, processed, pending);
    }

    /**
     * Mutable staging object with public fields, where each setter returns the builder itself so
     * calls can be chained. A builder can be reused, and each build takes a snapshot of its fields
     * at that moment.
     */
    public static final class ReceiptBuilder {

        public String title;
        public int iconResId;
        public int labelResId;
        public Uri imageUri;
        public Uri thumbnailUri;
        public Date date;
        public boolean processed;
        public boolean pending;

        public ReceiptBuilder setTitle(final String title) {
            this.title = title;
            return this;
        }

        public ReceiptBuilder setIconResId(final int iconResId) {
            this.iconResId = iconResId;
            return this;
        }

        public ReceiptBuilder setLabelResId(final int labelResId) {
            this.labelResId = labelResId;
            return this;
        }

        public ReceiptBuilder setImageUri(final Uri imageUri) {
            this.imageUri = imageUri;
            return this;
        }

        public ReceiptBuilder setThumbnailUri(final Uri thumbnailUri) {
            this.thumbnailUri = thumbnailUri;
            return this;
        }

        public ReceiptBuilder setDate(final Date date) {
            this.date = date;
            return this;
        }

        public ReceiptBuilder setProcessed(final boolean processed) {
            this.processed = processed;
            return this;
        }

        public ReceiptBuilder setPending(final boolean pending) {
            this.pending = pending;
            return this;
        }

        public Receipt build() {
            return new Receipt(this);
        }
    }
}
