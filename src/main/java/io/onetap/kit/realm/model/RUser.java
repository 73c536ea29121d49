package io.onetap.kit.realm.model;

import android.net.Uri;

import app.model.User;

import io.onetap.kit.data.model.Industry;
import io.onetap.kit.data.model.PrimeSubscription;
import io.onetap.kit.realm.annotations.Unique;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import receipts.ReceiptApplication;
import receipts.Tag;

import tax.ListItem;

import app.data.query.QueryResults;

import app.realm.ManagedRealmList;
import app.realm.RealmHolder;

import ne.h_2;

import rx.Observable;

@ToString @NoArgsConstructor @EqualsAndHashCode
public class RUser extends RealmObject implements User {

  /**
   * This id is the value the lookups below match against user_id.
   */
  @SuppressWarnings("unused") @Unique @Setter @Getter public long id;
  @SuppressWarnings("unused") @Setter @Getter public String first_name;
  @SuppressWarnings("unused") @Setter @Getter public String last_name;
  @SuppressWarnings("unused") @Setter @Getter public String email;
  @SuppressWarnings("unused") @Setter @Getter public String email_in;
  @SuppressWarnings("unused") @Setter @Getter public String phone_number;
  @SuppressWarnings("unused") @Setter @Getter public String trading_name;
  @SuppressWarnings("unused") @Setter @Getter public String country;
  @SuppressWarnings("unused") @Setter @Getter public String currency;
  @SuppressWarnings("unused") @Setter @Getter public String industry;
  @SuppressWarnings("unused") @Setter @Getter public String profession;
  @SuppressWarnings("unused") @Setter @Getter public Boolean vat_registered;
  @SuppressWarnings("unused") @Setter @Getter public String avatar_url;
  @SuppressWarnings("unused") @Setter @Getter public Boolean invalid;
  @SuppressWarnings("unused") @Setter @Getter public RAddress address;
  @SuppressWarnings("unused") @Setter @Getter public Boolean new_sign_up;
  @SuppressWarnings("unused") @Setter @Getter public Boolean email_in_flow_completed;
  @SuppressWarnings("unused") @Setter @Getter public String tax_period_start_date;
  @SuppressWarnings("unused") @Setter @Getter public String business_type;
  @SuppressWarnings("unused") @Setter @Getter public Boolean onboarding_flow_completed;
  @SuppressWarnings("unused") @Setter @Getter public String locale;

  @SuppressWarnings("all") @Setter @Getter public RealmList<RTag> _tags;
  @SuppressWarnings("all") @Setter @Getter public RealmList<RPrimeSubscription> _subscriptions;

  @Override public ReceiptApplication getReceiptApplication() {
    // Any failure during the lookup is printed and turned into null, so null means either no
    // matching row or a failed lookup; callers must handle both.
    try {
      // the realm this managed object belongs to
      Realm realm = (Realm) ((h_2) this).y().e();
      return realm.where(RReceiptApplication.class)
          .equalTo("user_id", getId())
          .findFirst();
    } catch (Throwable e) {
      e.printStackTrace();
      return null;
    }
  }

  @Override public ListItem getTaxApplication() {
    try {
      Realm realm = (Realm) ((h_2) this).y().e();
      return realm.where(RTaxApplication.class)
          .equalTo("user_id", getId())
          .findFirst();
    } catch (Throwable e) {
      e.printStackTrace();
      return null;
    }
  }

  public RSession getSession() {
    try {
      Realm realm = (Realm) ((h_2) this).y().e();
      return realm.where(RSession.class)
          .equalTo("user.id", getId())
          .findFirst();
    } catch (Throwable e) {
      return null;
    }
  }

  @Override public Uri getAvatarUrl() {
    String url = getAvatar_url();
    // A missing URL stays null instead of being parsed into an empty Uri.
    if (url == null) return null;
    return Uri.parse(url);
  }

  @Override public void setAvatarUrl(Uri url) {
    if (url == null) setAvatar_url(null);
    else setAvatar_url(url.toString());
  }

  public Industry getIndustryEnum() {
    return Industry.fromValue(getIndustry());
  }

  public void setIndustryEnum(Industry industry) {
    // The industry must not be null; it is stored as its toString() text.
    setIndustry(industry.toString());
  }

  @Override public Boolean getVatRegistered() {
    return getVat_registered();
  }

  @Override public void setVatRegistered(Boolean vatRegistered) {
    setVat_registered(vatRegistered);
  }

  @Override public String getBusinessType() {
    return getBusiness_type();
  }

  @Override public void setBusinessType(String businessType) {
    setBusiness_type(businessType);
  }

  @Override public String getFirstName() {
    return getFirst_name();
  }

  @Override public void setFirstName(String firstName) {
    setFirst_name(firstName);
  }

  @Override public String getLastName() {
    return getLast_name();
  }

  @Override public void setLastName(String lastName) {
    setLast_name(lastName);
  }

  public String getEmailInEmail() {
    return getEmail_in();
  }

  public void setEmailInEmail(String email) {
    setEmail_in(email);
  }

  @Override public String getPhoneNumber() {
    return getPhone_number();
  }

  @Override public void setPhoneNumber(String phoneNumber) {
    setPhone_number(phoneNumber);
  }

  @Override public String getTradingName() {
    return getTrading_name();
  }

  @Override public void setTradingName(String tradingName) {
    setTrading_name(tradingName);
  }

  public String getTaxPeriodStartDate() {
    return getTax_period_start_date();
  }

  public void setTaxPeriodStartDate(String date) {
    setTax_period_start_date(date);
  }

  @Override public RAddress getAddress() {
    return address;
  }

  public void setLocale(String locale) {
    this.locale = locale;
  }

  @Override public String getLocale() {
    return locale;
  }

  @Override public boolean isNewSignUp() {
    // A null flag, such as one the server never sent, counts as false rather than throwing on
    // unboxing.
    if (getNew_sign_up() == null) return false;
    return getNew_sign_up();
  }

  public boolean hasCompletedEmailInFlow() {
    if (getEmail_in_flow_completed() == null) return false;
    return getEmail_in_flow_completed();
  }

  public boolean hasCompletedOnboardingFlow() {
    if (getOnboarding_flow_completed() == null) return false;
    return getOnboarding_flow_completed();
  }

  @Override public void setHasCompletedOnboardingFlow(boolean completed) {
    // This always stores a non-null Boolean, so after this call hasCompletedOnboardingFlow reads
    // the stored value instead of the null default.
    setOnboarding_flow_completed(completed);
  }

  @Override public Observable<User> observe() {
    return RealmObject.asObservable(this);
  }

  public Observable<? extends QueryResults<? extends Tag>> getTags() {
    RealmList<RTag> model = this.get_tags();
    // The tags list must be non-null here. The async query returns at once and fills in later, so
    // observers must not treat the first empty result as final.
    return new ManagedRealmList<>(model, model.where().findAllAsync(), Tag.class).observe();
  }

  @Override
  public Observable<? extends QueryResults<? extends PrimeSubscription>> getSubscriptions() {
    RealmList<RPrimeSubscription> model = this.get_subscriptions();
    // Same rule as getTags: the subscriptions list must be non-null, and results arrive
    // asynchronously.
    return new ManagedRealmList<>(model, model.where().findAllAsync(), PrimeSubscription.class).observe();
  }

  @Override public User edit() {
    return RealmHolder.makeEditableCopy(this);
  }
}
