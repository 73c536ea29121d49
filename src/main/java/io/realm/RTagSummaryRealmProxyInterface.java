/*
 * Declares getter and setter pairs for six fields: tag_id and receipts_count as Long, and name,
 * receipts_amount, period_key and uuid as String.
 */
package io.realm;

public interface RTagSummaryRealmProxyInterface {
    public Long realmGet$tag_id();
    public void realmSet$tag_id(Long value);
    public Long realmGet$receipts_count();
    public void realmSet$receipts_count(Long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * receipts_amount is declared as a String, not a numeric type.
     */
    public String realmGet$receipts_amount();
    public void realmSet$receipts_amount(String value);
    public String realmGet$period_key();
    public void realmSet$period_key(String value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
}
