/*
 * Holds one purchasable subscription option as shown to the user: product id, discount and its
 * display mode, subtitle, a nested set of text labels, and the billing library's SkuDetails.
 * Instances are immutable and are built through the nested Builder classes, which copy their
 * public fields into final fields when build is called. Equality and hash cover every field except
 * skuDetails.
 */
package io.onetap.app.tax.mvp.model.prime;

import com.android.billingclient.api.SkuDetails;

import java.util.Objects;

/**
 * Indicates the data which is displayed to the user
 */
public class PrimeSkuData {

    public final String productId;
    /**
     * Defaults to 0.0 when the builder's setDiscount is never called.
     */
    public final double discount;
    public final DiscountDisplayMode discountDisplayMode;
    public final String subtitle;
    public final Labels labels;
    public final SkuDetails skuDetails;

    public enum DiscountDisplayMode {
        HIDDEN,
        PERCENTAGE,
        AMOUNT_SAVED
    }

    /**
     * The builder's current values are copied, so later changes to the builder do not affect this
     * instance; referenced objects such as labels and skuDetails are shared, not copied.
     */
    public PrimeSkuData(Builder builder) {
        productId = builder.productId;
        discount = builder.discount;
        discountDisplayMode = builder.discountDisplayMode;
        subtitle = builder.subtitle;
        labels = builder.labels;
        skuDetails = builder.skuDetails;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getProductId() {
        return productId;
    }

    public SkuDetails getSkuDetails() {
        return skuDetails;
    }

    public Labels getLabels() {
        return labels;
    }

    /**
     * Labels does not override equals or hashCode, so it compares by identity; two PrimeSkuData
     * objects are equal only if they hold the same Labels instance or both hold null.
     */
    public static final class Labels {
        public final String title;
        public final String description;
        public final String buttonLabel;
        public final String footnote;
        public final String badge;

        public Labels(Builder builder) {
            this.title = builder.title;
            this.description = builder.description;
            this.buttonLabel = builder.buttonLabel;
            this.footnote = builder.footnote;
            this.badge = builder.badge;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getButtonLabel() {
            return buttonLabel;
        }

        public String getFootnote() {
            return footnote;
        }

        public String getBadge() {
            return badge;
        }

        public static final class Builder {
            public String title;
            public String description;
            public String buttonLabel;
            public String footnote;
            public String badge;

            public Builder setTitle(String title) {
                this.title = title;
                return this;
            }

            public Builder setDescription(String description) {
                this.description = description;
                return this;
            }

            public Builder setButtonLabel(String buttonLabel) {
                this.buttonLabel = buttonLabel;
                return this;
            }

            public Builder setFootnote(String footnote) {
                this.footnote = footnote;
                return this;
            }

            public Builder setBadge(String badge) {
                this.badge = badge;
                return this;
            }

            /**
             * Every call makes a new Labels, which, by the identity rule above, never equals one
             * built earlier.
             */
            public Labels build() {
                return new Labels(this);
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PrimeSkuData that = (PrimeSkuData) o;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==;
        // skuDetails is left out, so two offers that differ only in billing details are equal.
        return Double.compare(that.discount, discount) == 0 &&
                Objects.equals(productId, that.productId) &&
                discountDisplayMode == that.discountDisplayMode &&
                Objects.equals(subtitle, that.subtitle) &&
                Objects.equals(labels, that.labels);
    }

    @Override
    public int hashCode() {
        // Built from the same five fields as equals, so equal objects get equal hashes.
        return Objects.hash(productId, discount, discountDisplayMode, subtitle, labels);
    }

    /**
     * Unset fields keep Java defaults, null references and a discount of 0.0; build performs no
     * checks, so a missing productId or labels passes through as null.
     */
    public static final class Builder {
        public String productId;
        public double discount;
        public DiscountDisplayMode discountDisplayMode;
        public String subtitle;
        public Labels labels;
        public SkuDetails skuDetails;

        public Builder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public Builder setDiscount(double discount) {
            this.discount = discount;
            return this;
        }

        public Builder setDiscountDisplayMode(DiscountDisplayMode discountDisplayMode) {
            this.discountDisplayMode = discountDisplayMode;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder setLabels(Labels labels) {
            this.labels = labels;
            return this;
        }

        public Builder setSkuDetails(SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        public PrimeSkuData build() {
            return new PrimeSkuData(this);
        }
    }
}
