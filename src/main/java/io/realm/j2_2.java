/*
 * Declares matching realmGet$ and realmSet$ accessor pairs for one record's fields: strings, boxed
 * Boolean flags, a primitive long id, an RAddress reference, and two RealmList collections of
 * RPrimeSubscription and RTag. The interface holds no state or logic, so every read and write goes
 * through whatever class implements these pairs.
 */
package io.realm;

import io.onetap.kit.realm.model.RAddress;
import io.onetap.kit.realm.model.RPrimeSubscription;
import io.onetap.kit.realm.model.RTag;

public interface j2_2 {
    String realmGet$currency();
    void realmSet$currency(String value);
    /**
     * Unlike the boxed and String fields, id is a primitive long, so it can never be null.
     */
    long realmGet$id();
    void realmSet$id(long value);
    /**
     * Both list fields are passed as whole RealmList values, so the setter replaces the entire
     * list rather than adding single items.
     */
    RealmList<RPrimeSubscription> realmGet$_subscriptions();
    void realmSet$_subscriptions(RealmList<RPrimeSubscription> value);
    RealmList<RTag> realmGet$_tags();
    void realmSet$_tags(RealmList<RTag> value);
    /**
     * Boolean flags like this one are boxed and may be null, so unboxing one without a null check
     * throws NullPointerException.
     */
    Boolean realmGet$invalid();
    void realmSet$invalid(Boolean value);
    String realmGet$avatar_url();
    void realmSet$avatar_url(String value);
    Boolean realmGet$new_sign_up();
    void realmSet$new_sign_up(Boolean value);
    String realmGet$phone_number();
    void realmSet$phone_number(String value);
    String realmGet$country();
    void realmSet$country(String value);
    Boolean realmGet$vat_registered();
    void realmSet$vat_registered(Boolean value);
    String realmGet$locale();
    void realmSet$locale(String value);
    RAddress realmGet$address();
    void realmSet$address(RAddress value);
    String realmGet$business_type();
    void realmSet$business_type(String value);
    String realmGet$industry();
    void realmSet$industry(String value);
    String realmGet$profession();
    void realmSet$profession(String value);
    String realmGet$tax_period_start_date();
    void realmSet$tax_period_start_date(String value);
    String realmGet$trading_name();
    void realmSet$trading_name(String value);
    String realmGet$email();
    void realmSet$email(String value);
    String realmGet$first_name();
    void realmSet$first_name(String value);
    String realmGet$last_name();
    void realmSet$last_name(String value);
    String realmGet$email_in();
    void realmSet$email_in(String value);
    Boolean realmGet$email_in_flow_completed();
    void realmSet$email_in_flow_completed(Boolean value);
    Boolean realmGet$onboarding_flow_completed();
    void realmSet$onboarding_flow_completed(Boolean value);
}
