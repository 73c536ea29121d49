/*
 * Declares getter and setter pairs for a subscription: three String fields, including
 * expiration_date kept as a String, and a Boolean is_prime that can be null.
 */
package io.realm;

public interface SubscriptionRealmProxyInterface {
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public String realmGet$subscription_name();
    public void realmSet$subscription_name(String value);
    public String realmGet$expiration_date();
    public void realmSet$expiration_date(String value);
    public Boolean realmGet$is_prime();
    public void realmSet$is_prime(Boolean value);
}
