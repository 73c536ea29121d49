/*
 * Realm-stored subscription record holding a uuid, a name, an expiration date kept as text and a
 * prime flag, seen by the rest of the app as Primeable. Reads and writes pass through the
 * realmGet$/realmSet$ accessors, which a managed proxy overrides. On top of them,
 * getExpirationDate turns the stored text into a Date through one shared formatter. isPrime turns
 * a missing flag into false.
 */
package io.onetap.kit.realm.model;

import app.model.Primeable;
import io.onetap.kit.realm.annotations.Default;
import io.onetap.kit.realm.annotations.Unique;
import io.onetap.kit.realm.defaultvalue.UuidProvider;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import rx.Observable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@Getter
@Setter
@ToString
@EqualsAndHashCode
public class RSubscriptionInfo extends RealmObject implements Primeable {
    @Unique
    @Default(provider = UuidProvider.class)
    public String uuid;

    public String subscription_name;

    public String expiration_date; //Expiration date string in yyyy-MM-dd format

    public Boolean is_prime;

    public RSubscriptionInfo() {
        // A managed proxy subclass binds itself to its Realm context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).q();
        }
    }

    /**
     * One formatter is shared by every instance; Locale.US fixes the parsing locale whatever the
     * device default is, and parsing uses the default time zone, so a parsed day becomes midnight
     * local time.
     */
    private static final SimpleDateFormat EXPIRATION_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    /**
     * Accepts managed proxy subclasses too, so Lombok's equals does not reject them on type alone.
     */
    public boolean canEqual(Object o) {
        return o instanceof RSubscriptionInfo;
    }

    @Override
    public Observable<Primeable> observe() {
        // Emits this record and emits it again on each change Realm reports, typed as Primeable.
        return RealmObject.asObservable(this);
    }

    public String getSubscriptionName() {
        return getSubscription_name();
    }

    //Returns the expiration date of the subscription as a date
    public Date getExpirationDate() {
        // Yields null both for a missing value and for text that cannot be parsed; the
        // ParseException is only printed, so callers cannot tell the two cases apart.
        if (getExpiration_date() != null) {
            try {
                // parse reads from the start of the text and may stop before its end, so extra
                // text after the day field is ignored rather than rejected.
                return EXPIRATION_DATE_FORMAT.parse(getExpiration_date());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    @Override
    public boolean isPrime() {
        // A null flag, e.g. on a record never given is_prime, counts as not prime instead of
        // throwing on unboxing.
        if (getIs_prime() != null) {
            return getIs_prime();
        }

        return false;
    }

    /**
     * Getters and setters go through the realmGet$/realmSet$ accessors, which a managed proxy
     * overrides to read and write its row.
     */
    public String getUuid() {
        return realmGet$uuid();
    }

    public void setUuid(String uuid) {
        realmSet$uuid(uuid);
    }

    public String getSubscription_name() {
        return realmGet$subscription_name();
    }

    public void setSubscription_name(String subscription_name) {
        realmSet$subscription_name(subscription_name);
    }

    public String getExpiration_date() {
        return realmGet$expiration_date();
    }

    public void setExpiration_date(String expiration_date) {
        realmSet$expiration_date(expiration_date);
    }

    public Boolean getIs_prime() {
        return realmGet$is_prime();
    }

    public void setIs_prime(Boolean is_prime) {
        realmSet$is_prime(is_prime);
    }

    /**
     * Realm field accessors. On an unmanaged object they use the fields; a managed proxy overrides
     * them to use its row.
     */
    public String realmGet$uuid() {
        return uuid;
    }

    public String realmGet$subscription_name() {
        return subscription_name;
    }

    public String realmGet$expiration_date() {
        return expiration_date;
    }

    public Boolean realmGet$is_prime() {
        return is_prime;
    }

    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }

    public void realmSet$subscription_name(String subscription_name) {
        this.subscription_name = subscription_name;
    }

    public void realmSet$expiration_date(String expiration_date) {
        this.expiration_date = expiration_date;
    }

    public void realmSet$is_prime(Boolean is_prime) {
        this.is_prime = is_prime;
    }
}
