/*
 * Stores one user profile as a Realm model object and exposes it through the User interface. Each
 * property passes through three layers: the interface-style methods (getFirstName, isNewSignUp)
 * call the snake_case getters and setters, those call the realmGet$/realmSet$ accessors, and on a
 * plain instance those read and write the public fields. Receipt, tax and session records are not
 * held as fields. They are looked up by queries against the same Realm, keyed by this user's id.
 * Tag and subscription lists are wrapped as observable query results, and edit() hands the object
 * to RealmHolder.
 */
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
import lombok.Setter;
import lombok.ToString;

import app.receipts.ReceiptApplication;
import entity.Tag;

import app.tax.TaxApplication;

import app.data.query.QueryResults;

import app.realm.ManagedRealmList;
import app.realm.RealmHolder;

import io.realm.internal.RealmObjectProxy;

import rx.Observable;

@ToString @EqualsAndHashCode
public class RUser extends RealmObject implements User {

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
  /**
   * The flags are nullable Boolean wrappers, so a stored value can be true, false or null; the
   * is/has methods below fold null into false, while getVatRegistered passes null through to the
   * caller.
   */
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

  /**
   * Tag and subscription links are RealmLists; getTags and getSubscriptions do not return them
   * directly but wrap them in observable query results.
   */
  @SuppressWarnings("all") @Setter @Getter public RealmList<RTag> _tags;
  @SuppressWarnings("all") @Setter @Getter public RealmList<RPrimeSubscription> _subscriptions;

  /**
   * A plain instance created with new is not a RealmObjectProxy, so the check is false, the call
   * is skipped and the object simply holds field values.
   */
  public RUser() {
    // A managed proxy subclass binds itself to its Realm context here
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).q();
    }
  }

  @Override public ReceiptApplication getReceiptApplication() {
    // On a plain instance the cast to RealmObjectProxy throws ClassCastException; that and any
    // other Throwable is printed and turned into null, so callers must treat null both as no match
    // and as a detached user.
    try {
      // the realm this managed object belongs to
      Realm realm = (Realm) ((RealmObjectProxy) this).y().e();
      // Matches receipt applications whose user_id equals this user's id; findFirst gives a match
      // or null when none exists. Example: for id 42 it returns an RReceiptApplication with
      // user_id 42.
      return realm.where(RReceiptApplication.class)
          .equalTo("user_id", getId())
          .findFirst();
    } catch (Throwable e) {
      e.printStackTrace();
      return null;
    }
  }

  /**
   * Same lookup as getReceiptApplication, against RTaxApplication rows keyed by user_id, with the
   * same null result on failure.
   */
  @Override public TaxApplication getTaxApplication() {
    try {
      Realm realm = (Realm) ((RealmObjectProxy) this).y().e();
      return realm.where(RTaxApplication.class)
          .equalTo("user_id", getId())
          .findFirst();
    } catch (Throwable e) {
      e.printStackTrace();
      return null;
    }
  }

  public RSession getSession() {
    // Unlike the two lookups above, this matches through the session's user link (user.id) rather
    // than a user_id column, and it swallows failures without printing them.
    try {
      Realm realm = (Realm) ((RealmObjectProxy) this).y().e();
      return realm.where(RSession.class)
          .equalTo("user.id", getId())
          .findFirst();
    } catch (Throwable e) {
      return null;
    }
  }

  /**
   * A stored null gives a null Uri instead of being parsed; any other stored string goes through
   * Uri.parse.
   */
  @Override public Uri getAvatarUrl() {
    String url = getAvatar_url();
    if (url == null) return null;
    return Uri.parse(url);
  }

  /**
   * Stores the Uri's string form, and clears the column when given null.
   */
  @Override public void setAvatarUrl(Uri url) {
    if (url == null) setAvatar_url(null);
    else setAvatar_url(url.toString());
  }

  /**
   * Converts the stored industry string through Industry.fromValue; what comes back for an unknown
   * or null string is decided by that method.
   */
  public Industry getIndustryEnum() {
    return Industry.fromValue(getIndustry());
  }

  /**
   * Stores industry.toString(), so a null argument throws NullPointerException rather than
   * clearing the column; setIndustry(null) clears it instead.
   */
  public void setIndustryEnum(Industry industry) {
    setIndustry(industry.toString());
  }

  /**
   * Returns the stored wrapper unchanged, so callers may receive null.
   */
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

  /**
   * These interface-named methods map camelCase names onto the snake_case accessors and add no
   * conversion of their own.
   */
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

  /**
   * Reads the email_in column, which is separate from the email column that getEmail reads.
   */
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

  /**
   * Calls the realm accessor directly, so on a managed proxy it reads the linked address from the
   * row.
   */
  @Override public RAddress getAddress() {
    return realmGet$address();
  }

  /**
   * Like getLocale, this skips the snake_case layer and calls the realm accessor directly.
   */
  public void setLocale(String locale) {
    realmSet$locale(locale);
  }

  @Override public String getLocale() {
    return realmGet$locale();
  }

  /**
   * Null is reported as false; only a stored TRUE gives true. Example: a new record with the
   * column unset gives false, and Boolean.TRUE gives true.
   */
  @Override public boolean isNewSignUp() {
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

  /**
   * The primitive argument is boxed, so this path always stores TRUE or FALSE and never null.
   */
  @Override public void setHasCompletedOnboardingFlow(boolean completed) {
    setOnboarding_flow_completed(completed);
  }

  /**
   * Uses Realm's RxJava support to give an Observable of this object; tracking changes needs a
   * managed object.
   */
  @Override public Observable<User> observe() {
    return RealmObject.asObservable(this);
  }

  /**
   * Builds a ManagedRealmList from the tag list plus an asynchronous query over that same list,
   * typed as Tag, and returns its observable. If _tags is null, model.where() throws
   * NullPointerException.
   */
  public Observable<? extends QueryResults<? extends Tag>> getTags() {
    RealmList<RTag> model = this.get_tags();
    return new ManagedRealmList<>(model, model.where().findAllAsync(), Tag.class).observe();
  }

  @Override
  public Observable<? extends QueryResults<? extends PrimeSubscription>> getSubscriptions() {
    // Same wrapping as getTags, applied to the subscription list and typed as PrimeSubscription.
    RealmList<RPrimeSubscription> model = this.get_subscriptions();
    return new ManagedRealmList<>(model, model.where().findAllAsync(), PrimeSubscription.class).observe();
  }

  /**
   * Delegates to RealmHolder.makeEditableCopy and returns whatever User it builds.
   */
  @Override public User edit() {
    return RealmHolder.makeEditableCopy(this);
  }

  /**
   * Getters and setters go through the realmGet$/realmSet$ accessors, which a managed proxy
   * overrides to read and write its row.
   */
  public long getId() {
    return realmGet$id();
  }

  /**
   * Changing the id changes the key the lookups above match on: getReceiptApplication and
   * getTaxApplication query user_id, and getSession queries user.id, all with this value.
   */
  public void setId(long id) {
    realmSet$id(id);
  }

  public String getFirst_name() {
    return realmGet$first_name();
  }

  public void setFirst_name(String first_name) {
    realmSet$first_name(first_name);
  }

  public String getLast_name() {
    return realmGet$last_name();
  }

  public void setLast_name(String last_name) {
    realmSet$last_name(last_name);
  }

  public String getEmail() {
    return realmGet$email();
  }

  public void setEmail(String email) {
    realmSet$email(email);
  }

  public String getEmail_in() {
    return realmGet$email_in();
  }

  public void setEmail_in(String email_in) {
    realmSet$email_in(email_in);
  }

  public String getPhone_number() {
    return realmGet$phone_number();
  }

  public void setPhone_number(String phone_number) {
    realmSet$phone_number(phone_number);
  }

  public String getTrading_name() {
    return realmGet$trading_name();
  }

  public void setTrading_name(String trading_name) {
    realmSet$trading_name(trading_name);
  }

  public String getCountry() {
    return realmGet$country();
  }

  public void setCountry(String country) {
    realmSet$country(country);
  }

  public String getCurrency() {
    return realmGet$currency();
  }

  public void setCurrency(String currency) {
    realmSet$currency(currency);
  }

  public String getIndustry() {
    return realmGet$industry();
  }

  public void setIndustry(String industry) {
    realmSet$industry(industry);
  }

  public String getProfession() {
    return realmGet$profession();
  }

  public void setProfession(String profession) {
    realmSet$profession(profession);
  }

  public Boolean getVat_registered() {
    return realmGet$vat_registered();
  }

  public void setVat_registered(Boolean vat_registered) {
    realmSet$vat_registered(vat_registered);
  }

  public String getAvatar_url() {
    return realmGet$avatar_url();
  }

  public void setAvatar_url(String avatar_url) {
    realmSet$avatar_url(avatar_url);
  }

  public Boolean getInvalid() {
    return realmGet$invalid();
  }

  public void setInvalid(Boolean invalid) {
    realmSet$invalid(invalid);
  }

  /**
   * This setter pairs with getAddress above, which reads through the realm accessor directly
   * rather than through a snake_case getter.
   */
  public void setAddress(RAddress address) {
    realmSet$address(address);
  }

  public Boolean getNew_sign_up() {
    return realmGet$new_sign_up();
  }

  public void setNew_sign_up(Boolean new_sign_up) {
    realmSet$new_sign_up(new_sign_up);
  }

  public Boolean getEmail_in_flow_completed() {
    return realmGet$email_in_flow_completed();
  }

  public void setEmail_in_flow_completed(Boolean email_in_flow_completed) {
    realmSet$email_in_flow_completed(email_in_flow_completed);
  }

  public String getTax_period_start_date() {
    return realmGet$tax_period_start_date();
  }

  public void setTax_period_start_date(String tax_period_start_date) {
    realmSet$tax_period_start_date(tax_period_start_date);
  }

  public String getBusiness_type() {
    return realmGet$business_type();
  }

  public void setBusiness_type(String business_type) {
    realmSet$business_type(business_type);
  }

  public Boolean getOnboarding_flow_completed() {
    return realmGet$onboarding_flow_completed();
  }

  public void setOnboarding_flow_completed(Boolean onboarding_flow_completed) {
    realmSet$onboarding_flow_completed(onboarding_flow_completed);
  }

  /**
   * Returns the RealmList itself; getTags instead wraps it in an observable query.
   */
  public RealmList<RTag> get_tags() {
    return realmGet$_tags();
  }

  public void set_tags(RealmList<RTag> _tags) {
    realmSet$_tags(_tags);
  }

  public RealmList<RPrimeSubscription> get_subscriptions() {
    return realmGet$_subscriptions();
  }

  public void set_subscriptions(RealmList<RPrimeSubscription> _subscriptions) {
    realmSet$_subscriptions(_subscriptions);
  }

  /**
   * Realm field accessors. On an unmanaged object they use the fields; a managed proxy overrides
   * them to use its row.
   */
  public long realmGet$id() {
    // The id is a primitive long, so a plain instance that was never given an id reports 0.
    return id;
  }

  public String realmGet$first_name() {
    return first_name;
  }

  public String realmGet$last_name() {
    return last_name;
  }

  public String realmGet$email() {
    return email;
  }

  public String realmGet$email_in() {
    return email_in;
  }

  public String realmGet$phone_number() {
    return phone_number;
  }

  public String realmGet$trading_name() {
    return trading_name;
  }

  public String realmGet$country() {
    return country;
  }

  public String realmGet$currency() {
    return currency;
  }

  public String realmGet$industry() {
    return industry;
  }

  public String realmGet$profession() {
    return profession;
  }

  public Boolean realmGet$vat_registered() {
    return vat_registered;
  }

  public String realmGet$avatar_url() {
    return avatar_url;
  }

  public Boolean realmGet$invalid() {
    return invalid;
  }

  /**
   * Returns the RAddress reference held by the field, which is null when no address was set.
   */
  public RAddress realmGet$address() {
    return address;
  }

  public Boolean realmGet$new_sign_up() {
    return new_sign_up;
  }

  public Boolean realmGet$email_in_flow_completed() {
    return email_in_flow_completed;
  }

  public String realmGet$tax_period_start_date() {
    return tax_period_start_date;
  }

  public String realmGet$business_type() {
    return business_type;
  }

  public Boolean realmGet$onboarding_flow_completed() {
    return onboarding_flow_completed;
  }

  public String realmGet$locale() {
    return locale;
  }

  public RealmList<RTag> realmGet$_tags() {
    return _tags;
  }

  /**
   * Null on a plain instance until set_subscriptions assigns a list, and getSubscriptions would
   * then fail on it.
   */
  public RealmList<RPrimeSubscription> realmGet$_subscriptions() {
    return _subscriptions;
  }

  /**
   * On a plain instance these setters only assign the field; nothing here touches a Realm.
   */
  public void realmSet$id(long id) {
    this.id = id;
  }

  public void realmSet$first_name(String first_name) {
    this.first_name = first_name;
  }

  public void realmSet$last_name(String last_name) {
    this.last_name = last_name;
  }

  public void realmSet$email(String email) {
    this.email = email;
  }

  public void realmSet$email_in(String email_in) {
    this.email_in = email_in;
  }

  public void realmSet$phone_number(String phone_number) {
    this.phone_number = phone_number;
  }

  public void realmSet$trading_name(String trading_name) {
    this.trading_name = trading_name;
  }

  public void realmSet$country(String country) {
    this.country = country;
  }

  public void realmSet$currency(String currency) {
    this.currency = currency;
  }

  public void realmSet$industry(String industry) {
    this.industry = industry;
  }

  public void realmSet$profession(String profession) {
    this.profession = profession;
  }

  public void realmSet$vat_registered(Boolean vat_registered) {
    this.vat_registered = vat_registered;
  }

  public void realmSet$avatar_url(String avatar_url) {
    this.avatar_url = avatar_url;
  }

  public void realmSet$invalid(Boolean invalid) {
    this.invalid = invalid;
  }

  public void realmSet$address(RAddress address) {
    this.address = address;
  }

  public void realmSet$new_sign_up(Boolean new_sign_up) {
    this.new_sign_up = new_sign_up;
  }

  public void realmSet$email_in_flow_completed(Boolean email_in_flow_completed) {
    this.email_in_flow_completed = email_in_flow_completed;
  }

  public void realmSet$tax_period_start_date(String tax_period_start_date) {
    this.tax_period_start_date = tax_period_start_date;
  }

  public void realmSet$business_type(String business_type) {
    this.business_type = business_type;
  }

  /**
   * Accepts null, so unlike setHasCompletedOnboardingFlow it can put the flag back to the unset
   * state that hasCompletedOnboardingFlow reports as false.
   */
  public void realmSet$onboarding_flow_completed(Boolean onboarding_flow_completed) {
    this.onboarding_flow_completed = onboarding_flow_completed;
  }

  public void realmSet$locale(String locale) {
    this.locale = locale;
  }

  /**
   * A plain instance keeps the very list passed in, including null, which getTags would then fail
   * on.
   */
  public void realmSet$_tags(RealmList<RTag> _tags) {
    this._tags = _tags;
  }

  public void realmSet$_subscriptions(RealmList<RPrimeSubscription> _subscriptions) {
    this._subscriptions = _subscriptions;
  }
}
