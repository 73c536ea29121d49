/*
 * Holds one receipt row of an expense category for the list: its id, date, amount text, the vendor
 * shown as title, and the slug kept in note. It is built once through the nested builder, and
 * every field is final.
 */
package app.expenses.update;

import java.util.Date;

/**
 * A receipt under an expense category. note holds the category's slug, which the list uses to
 * find the receipts of a category when it collapses or removes it.
 */
public final class ExpenseLine {
    private final Long id;
    private final Date date;
    private final String amount;
    private final String title;
    private final String note;

    /**
     * The builder's vendorName becomes title, and its categorySlug becomes note.
     */
    private ExpenseLine(Builder builder) {
        id = builder.id;
        date = builder.date;
        amount = builder.amount;
        title = builder.vendorName;
        note = builder.categorySlug;
    }

    /**
     * The id is stored boxed so the builder can leave it unset. An unset or null id reads as 0
     * here instead of throwing on unboxing.
     */
    public long getId() {
        return id == null ? 0L : id;
    }

    public Date getDate() {
        return date;
    }

    public String getAmount() {
        return amount;
    }

    public String getTitle() {
        return title;
    }

    public String getNote() {
        return note;
    }

    public static final class Builder {
        private Long id;
        private Date date;
        private String amount;
        private String vendorName;
        private String categorySlug;

        /**
         * Accepts null, which getId later turns into 0.
         */
        public Builder setId(Long id) {
            this.id = id;
            return this;
        }

        public Builder setDate(Date date) {
            this.date = date;
            return this;
        }

        public Builder setAmount(String amount) {
            this.amount = amount;
            return this;
        }

        public Builder setVendorName(String vendorName) {
            this.vendorName = vendorName;
            return this;
        }

        public Builder setCategorySlug(String categorySlug) {
            this.categorySlug = categorySlug;
            return this;
        }

        /**
         * Each call makes a new line from the builder's current values.
         */
        public ExpenseLine build() {
            return new ExpenseLine(this);
        }
    }
}
