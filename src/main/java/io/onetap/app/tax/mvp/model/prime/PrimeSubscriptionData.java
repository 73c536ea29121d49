/*
 * Describes one subscription plan with its ids, display name, tier, and a monthly and a yearly
 * purchasable option. Builder collects the values and build copies them into the object; unlike
 * those of PrimeSkuData, the fields stay public and mutable after construction. Equality compares
 * all six fields and delegates the two options to PrimeSkuData.equals.
 */
package io.onetap.app.tax.mvp.model.prime;

import java.util.Objects;

/**
 * Holds the internal information for a subscription.
 */
public class PrimeSubscriptionData {

    public String subscriptionId;
    public String name;
    public String productCode;
    public PrimeSubscriptionType type;
    public PrimeSkuData monthlySku;
    public PrimeSkuData yearlySku;

    public enum PrimeSubscriptionType {
        LITE,
        PRO,
        MAX,
        UNKNOWN;

        /**
         * Matching ignores case, so "PRO" and "Pro" both give PRO; null, empty or any other text
         * such as "premium" gives UNKNOWN instead of throwing.
         */
        public static PrimeSubscriptionType fromString(String string) {
            if ("lite".equalsIgnoreCase(string)) {
                return LITE;
            } else if ("pro".equalsIgnoreCase(string)) {
                return PRO;
            } else if ("max".equalsIgnoreCase(string)) {
                return MAX;
            } else {
                return UNKNOWN;
            }
        }
    }

    /**
     * Copies references from the builder with no checks, so either sku or the type may be null.
     */
    public PrimeSubscriptionData(Builder builder) {
        this.subscriptionId = builder.subscriptionId;
        this.name = builder.name;
        this.productCode = builder.productCode;
        this.type = builder.type;
        this.monthlySku = builder.monthlySku;
        this.yearlySku = builder.yearlySku;
    }

    public String getName() {
        return name;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public String getProductCode() {
        return productCode;
    }

    public PrimeSkuData getMonthlySku() {
        return monthlySku;
    }

    public PrimeSubscriptionType getType() {
        return type;
    }

    public PrimeSkuData getYearlySku() {
        return yearlySku;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PrimeSubscriptionData that = (PrimeSubscriptionData) o;
        // Objects.equals lets null fields compare equal, so two plans without a yearly option
        // match; the sku comparison ignores SkuDetails and needs the same Labels instance.
        return Objects.equals(subscriptionId, that.subscriptionId) &&
                Objects.equals(name, that.name) &&
                Objects.equals(productCode, that.productCode) &&
                type == that.type &&
                Objects.equals(monthlySku, that.monthlySku) &&
                Objects.equals(yearlySku, that.yearlySku);
    }

    @Override
    public int hashCode() {
        // Uses the same six fields as equals; since those fields are public, reassigning one
        // changes this value.
        return Objects.hash(subscriptionId, name, productCode, type, monthlySku, yearlySku);
    }

    public static final class Builder {
        public String subscriptionId;
        public String name;
        public String productCode;
        public PrimeSubscriptionType type;
        public PrimeSkuData monthlySku;
        public PrimeSkuData yearlySku;

        public Builder setSubscriptionId(String subscriptionId) {
            this.subscriptionId = subscriptionId;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setProductCode(String productCode) {
            this.productCode = productCode;
            return this;
        }

        /**
         * Takes the enum directly; PrimeSubscriptionType.fromString converts raw text and maps
         * unrecognised text to UNKNOWN.
         */
        public Builder setType(PrimeSubscriptionType subscriptionType) {
            this.type = subscriptionType;
            return this;
        }

        public Builder setMonthlySku(PrimeSkuData sku) {
            this.monthlySku = sku;
            return this;
        }

        public Builder setYearlySku(PrimeSkuData sku) {
            this.yearlySku = sku;
            return this;
        }

        public PrimeSubscriptionData build() {
            return new PrimeSubscriptionData(this);
        }
    }
}
