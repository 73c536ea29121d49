/*
 * Stored, observable user model covering profile, business and locale fields, the user's address,
 * tax and receipt applications, and subscriptions. Every field has a getter and several also have
 * setters.
 */
package app.model;

import android.net.Uri;

import app.data.query.Observable;
import app.data.query.QueryResults;
import app.data.query.StoredModel;

import io.onetap.kit.data.model.PrimeSubscription;

import app.receipts.ReceiptApplication;

import app.tax.TaxApplication;

public interface User extends StoredModel, Observable<User> {
    User edit();

    /**
     * A primitive long here, unlike the boxed Long ids of Invoice.
     */
    long getId();

    Uri getAvatarUrl();

    TaxApplication getTaxApplication();

    ReceiptApplication getReceiptApplication();

    boolean isNewSignUp();

    /**
     * The interface declares no getter for the onboarding flag, so this value can only be written
     * through it.
     */
    void setHasCompletedOnboardingFlow(boolean value);

    String getFirstName();

    void setFirstName(String firstName);

    String getLastName();

    void setLastName(String lastName);

    String getTradingName();

    String getProfession();

    void setProfession(String profession);

    String getEmail();

    String getPhoneNumber();

    void setPhoneNumber(String phoneNumber);

    String getIndustry();

    String getBusinessType();

    void setBusinessType(String businessType);

    /**
     * The return type is a boxed Boolean, so it can be null; assigning it to a primitive boolean
     * then throws NullPointerException.
     */
    Boolean getVatRegistered();

    Address getAddress();

    String getLocale();

    String getCurrency();

    String getCountry();

    /**
     * Subscriptions come as query results wrapped in an rx.Observable.
     */
    rx.Observable<? extends QueryResults<? extends PrimeSubscription>> getSubscriptions();

    void setTradingName(String tradingName);
    void setVatRegistered(Boolean isVatRegistered);

    void setAvatarUrl(Uri avatarUrl);
}
