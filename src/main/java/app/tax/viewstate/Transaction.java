/*
 * Holds one list transaction as an immutable value. A TransactionBuilder collects the id, supplier
 * flag, uuid, both dates, name and total through chained setters, and build hands the builder to
 * the constructor, which reads each field once. The total is kept as a String; SortedEntries
 * passes it to a CurrencyFormatter when the row is built. Equality and hashing cover all seven
 * fields.
 */
package app.tax.viewstate;

import java.util.Date;
import java.util.Objects;

public final class Transaction {

    public final long id;
    public final boolean supplier;
    public final String uuid;
    public final Date date;
    public final Date dueDate;
    public final String name;
    public final String total;

    /**
     * Skipped setters leave Java defaults: id 0, supplier false, and null for the uuid, both
     * dates, the name and the total.
     */
    public Transaction(final TransactionBuilder builder) {
        this.id = builder.id;
        this.supplier = builder.supplier;
        this.uuid = builder.uuid;
        this.date = builder.date;
        this.dueDate = builder.dueDate;
        this.name = builder.name;
        this.total = builder.total;
    }

    public String getTotal() {
        return total;
    }

    public Date getDate() {
        return date;
    }

    public Date getDueDate() {
        return dueDate;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * True marks a supplier entry. SortedEntries uses it to choose the minus sign and the
     * unknown-supplier fallback title.
     */
    public boolean getSupplier() {
        return supplier;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Transaction that = (Transaction) o;
        // Two transactions with the same id but different totals or names are not equal, because
        // every field takes part. Matching nulls count as equal.
        return id == that.id &&
                supplier == that.supplier &&
                Objects.equals(uuid, that.uuid) &&
                Objects.equals(date, that.date) &&
                Objects.equals(dueDate, that.dueDate) &&
                Objects.equals(name, that.name) &&
                Objects.equals(total, that.total);
    }

    @Override
    public int hashCode() {
        // Uses the same seven fields as equals, which keeps the hash contract.
        return Objects.hash(id, supplier, uuid, date, dueDate, name, total);
    }

    public static final class TransactionBuilder {

        public long id;
        public boolean supplier;
        public String uuid;
        public Date date;
        public Date dueDate;
        public String name;
        public String total;

        public TransactionBuilder setId(long id) {
            this.id = id;
            return this;
        }

        public TransactionBuilder setSupplier(boolean supplier) {
            this.supplier = supplier;
            return this;
        }

        public TransactionBuilder setUuid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        public TransactionBuilder setDate(Date date) {
            this.date = date;
            return this;
        }

        public TransactionBuilder setDueDate(Date dueDate) {
            this.dueDate = dueDate;
            return this;
        }

        public TransactionBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public TransactionBuilder setTotal(String total) {
            this.total = total;
            return this;
        }

        public Transaction build() {
            return new Transaction(this);
        }
    }
}
