/*
 * Holds an immutable receipt summary of title, date, category, notes and reference, set through
 * the nested Builder and copied by the constructor. Fields left unset stay null, and since equals
 * and hashCode are not overridden, two summaries compare by identity.
 */
package app.model.receipt;

import java.util.Date;

public class ReceiptSummary {
    public final String title;
    public final Date date;
    public final String category;
    public final String notes;
    public final String reference;

    /**
     * Copies each builder field once; the Date is shared with the builder rather than copied.
     */
    public ReceiptSummary(Builder builder) {
        this.reference = builder.reference;
        this.title = builder.title;
        this.date = builder.date;
        this.category = builder.category;
        this.notes = builder.notes;
    }

    public String getReference() {
        return reference;
    }

    public Date getDate() {
        return date;
    }

    public String getNotes() {
        return notes;
    }

    public String getTitle() {
        return title;
    }

    public String getCategory() {
        return category;
    }

    public static final class Builder {
        public String reference;
        public String title;
        public Date date;
        public String category;
        public String notes;

        public Builder() {
        }

        public Builder setReference(String reference) {
            this.reference = reference;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDate(Date date) {
            this.date = date;
            return this;
        }

        public Builder setCategory(String category) {
            this.category = category;
            return this;
        }

        public Builder setNotes(String notes) {
            this.notes = notes;
            return this;
        }

        /**
         * Each call returns a fresh summary built from the builder's current values, so later
         * setter calls do not affect summaries already built.
         */
        public ReceiptSummary build() {
            return new ReceiptSummary(this);
        }
    }
}
