/*
 * Holds a short immutable receipt entry of date, category, vendor, reference and title, put
 * together through the nested Builder whose fields the constructor copies. No field is checked, so
 * any field left unset is null.
 */
package app.model.receipt;

import java.util.Date;

public class ReceiptRecord {
    public final Date date;
    public final String category;
    public final String vendor;
    public final String reference;
    public final String title;

    /**
     * Takes the builder's values as they are at this moment; the Date is kept by reference, not
     * copied.
     */
    public ReceiptRecord(Builder builder) {
        reference = builder.reference;
        date = builder.date;
        vendor = builder.vendor;
        title = builder.title;
        category = builder.category;
    }

    public Date getDate() {
        return date;
    }

    public String getCategory() {
        return category;
    }

    public String getVendor() {
        return vendor;
    }

    public String getReference() {
        return reference;
    }

    public String getTitle() {
        return title;
    }

    public static final class Builder {
        public Date date;
        public String category;
        public String vendor;
        public String reference;
        public String title;

        public Builder() {
        }

        public Builder setDate(Date date) {
            this.date = date;
            return this;
        }

        public Builder setCategory(String category) {
            this.category = category;
            return this;
        }

        public Builder setVendor(String vendor) {
            this.vendor = vendor;
            return this;
        }

        public Builder setReference(String reference) {
            this.reference = reference;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Returns a new record on every call from whatever the builder holds then, so one builder
         * can be reused to make variants.
         */
        public ReceiptRecord build() {
            return new ReceiptRecord(this);
        }
    }
}
