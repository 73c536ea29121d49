/*
 * Tracks receipt-scan quota numbers, namely scans left, the scan limit and a counter threshold, as
 * a Realm object behind the ScanningFeature interface. The interface methods turn each nullable
 * Long into a primitive long with a fallback: 0 for the two counts and SHOW_COUNTER_FROM_INVALID
 * for the threshold. Column-named getters and setters pass raw values through the
 * realmGet$/realmSet$ accessors, which equals, hashCode and toString also read via the getters. No
 * method here changes the counts on its own; values change only through the setters.
 */
package io.onetap.kit.realm.model.features;

import io.realm.RealmObject;
import io.realm.RScanningFeatureRealmProxyInterface;

import io.realm.internal.RealmObjectProxy;

public class RScanningFeature extends RealmObject implements ScanningFeature, RScanningFeatureRealmProxyInterface {

    /**
     * Returned by showCounterFrom when show_counter_from is unset, so callers can test for the
     * unset case; a stored -1 cannot be told apart from it.
     */
    public static final long SHOW_COUNTER_FROM_INVALID = -1;

    /**
     * Nullable so the raw getters can tell an unset count from zero; getScansLeft collapses both
     * to 0.
     */
    public Long receipt_scans_left;
    public Long receipt_scans_limit;
    public Long show_counter_from;

    public RScanningFeature() {
        // Proxy subclasses run their setup hook on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).q();
        }
    }

    @Override
    public long getScansLeft() {
        // The ternary promotes to long, so a stored Long unboxes and null becomes 0L; for example,
        // a stored 7 gives 7 and null gives 0.
        return getReceipt_scans_left() != null ? getReceipt_scans_left() : 0;
    }

    @Override
    public long getScansLimit() {
        return getReceipt_scans_limit() != null ? getReceipt_scans_limit() : 0;
    }

    @Override
    public long showCounterFrom() {
        // Null maps to -1 here rather than 0, unlike the two counts, so a caller can detect a
        // missing threshold.
        return getShow_counter_from() != null ? getShow_counter_from() : SHOW_COUNTER_FROM_INVALID;
    }

    public Long getReceipt_scans_left() {
        return realmGet$receipt_scans_left();
    }

    public Long getReceipt_scans_limit() {
        return realmGet$receipt_scans_limit();
    }

    public Long getShow_counter_from() {
        return realmGet$show_counter_from();
    }

    public void setReceipt_scans_left(Long receipt_scans_left) {
        realmSet$receipt_scans_left(receipt_scans_left);
    }

    public void setReceipt_scans_limit(Long receipt_scans_limit) {
        realmSet$receipt_scans_limit(receipt_scans_limit);
    }

    public void setShow_counter_from(Long show_counter_from) {
        realmSet$show_counter_from(show_counter_from);
    }

    @Override
    public Long realmGet$receipt_scans_left() {
        return receipt_scans_left;
    }

    @Override
    public Long realmGet$receipt_scans_limit() {
        return receipt_scans_limit;
    }

    @Override
    public Long realmGet$show_counter_from() {
        return show_counter_from;
    }

    @Override
    public void realmSet$receipt_scans_left(Long receipt_scans_left) {
        this.receipt_scans_left = receipt_scans_left;
    }

    @Override
    public void realmSet$receipt_scans_limit(Long receipt_scans_limit) {
        this.receipt_scans_limit = receipt_scans_limit;
    }

    @Override
    public void realmSet$show_counter_from(Long show_counter_from) {
        this.show_counter_from = show_counter_from;
    }

    @Override
    public String toString() {
        return "RScanningFeature(receipt_scans_left=" + getReceipt_scans_left() + ", receipt_scans_limit=" + getReceipt_scans_limit() + ", show_counter_from=" + getShow_counter_from() + ")";
    }

    public boolean canEqual(Object other) {
        return other instanceof RScanningFeature;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof RScanningFeature)) return false;
        RScanningFeature other = (RScanningFeature) o;
        // Asked of the other side so that a subclass narrowing canEqual can refuse the match.
        if (!other.canEqual(this)) return false;
        final Object this$receipt_scans_left = this.getReceipt_scans_left();
        final Object other$receipt_scans_left = other.getReceipt_scans_left();
        if (this$receipt_scans_left == null ? other$receipt_scans_left != null : !this$receipt_scans_left.equals(other$receipt_scans_left)) return false;
        final Object this$receipt_scans_limit = this.getReceipt_scans_limit();
        final Object other$receipt_scans_limit = other.getReceipt_scans_limit();
        if (this$receipt_scans_limit == null ? other$receipt_scans_limit != null : !this$receipt_scans_limit.equals(other$receipt_scans_limit)) return false;
        final Object this$show_counter_from = this.getShow_counter_from();
        final Object other$show_counter_from = other.getShow_counter_from();
        if (this$show_counter_from == null ? other$show_counter_from != null : !this$show_counter_from.equals(other$show_counter_from)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Each Long folds in as result * 59 plus its hash, with 43 for null, and a small
        // non-negative Long hashes to its own value. So left 5, limit 10 and a null threshold give
        // 64, 3786 and then 223417.
        final int PRIME = 59;
        int result = 1;
        final Object $receipt_scans_left = this.getReceipt_scans_left();
        result = result * PRIME + ($receipt_scans_left == null ? 43 : $receipt_scans_left.hashCode());
        final Object $receipt_scans_limit = this.getReceipt_scans_limit();
        result = result * PRIME + ($receipt_scans_limit == null ? 43 : $receipt_scans_limit.hashCode());
        final Object $show_counter_from = this.getShow_counter_from();
        result = result * PRIME + ($show_counter_from == null ? 43 : $show_counter_from.hashCode());
        return result;
    }
}
