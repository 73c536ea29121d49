package app.tax.viewstate;

import java.util.Date;
import java.util.Objects;

/**
 * Immutable value rendered as one EntryRow by SortedEntries. supplier selects the minus sign and
 * the unknown-supplier placeholder. The Date fields hold the builder's references as given, so
 * changing such a Date afterwards changes this object and its hash code.
 */
public final class Transaction {

    public final long amount;
    public final boolean supplier;
    public final String description;
    public final Date date;
    public final Date dueDate;
    public final String name;
    public final String currency;

    public Transaction(final TransactionBuilder builder) {
        this.amount = builder.amount;
        this.supplier = builder.supplier;
        this.description = builder.description;
        this.date = builder.date;
        this.dueDate = builder.dueDate;
        this.name = builder.name;
        this.currency = builder.currency;
    }

    public String getCurrency() {
        return currency;
    }

    public Date getDate() {
        return date;
    }

    public Date getDueDate() {
        return dueDate;
    }

    public long getAmount() {
        return amount;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public boolean getSupplier() {
        return supplier;
    }

    /**
     * All seven fields take part, so two transactions built from the same values are equal and
     * hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Transaction that = (Transaction) o;
        return amount == that.amount &&
                supplier == that.supplier &&
                Objects.equals(description, that.description) &&
                Objects.equals(date, that.date) &&
                Objects.equals(dueDate, that.dueDate) &&
                Objects.equals(name, that.name) &&
                Objects.equals(currency, that.currency);
    }

    @Override
    public int hashCode() {
        return Objects.hash(amount, supplier, description, date, dueDate, name, currency);
    }

    /**
     * Fields left unset stay 0, false or null. build() accepts any combination without checks.
     */
    public static final class TransactionBuilder {

        public long amount;
        public boolean supplier;
        public String description;
        public Date date;
        public Date dueDate;
        public String name;
        public String currency;

        public TransactionBuilder setAmount(long amount) {
            this.amount = amount;
            return this;
        }

        public TransactionBuilder setSupplier(boolean supplier) {
            this.supplier = supplier;
            return this;
        }

        public TransactionBuilder setDescription(String description) {
            this.description = description;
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

        public TransactionBuilder setCurrency(String currency) {
            this.currency = currency;
            return this;
        }

        public Transaction build() {
            return new Transaction(this);
        }
    }
}
