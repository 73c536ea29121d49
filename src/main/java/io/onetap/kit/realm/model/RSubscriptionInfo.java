package io.onetap.kit.realm.model;

import app.model.Primeable;
import io.onetap.kit.realm.annotations.Default;
import io.onetap.kit.realm.annotations.Unique;
import io.onetap.kit.realm.defaultvalue.UuidProvider;
import io.realm.RealmObject;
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

    /**
     * SimpleDateFormat is not thread-safe, so this shared instance must not parse on several
     * threads at once; Locale.US keeps parsing independent of the device locale.
     */
    private static final SimpleDateFormat EXPIRATION_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    public boolean canEqual(Object o) {
        return o instanceof RSubscriptionInfo;
    }

    @Override
    public Observable<Primeable> observe() {
        return RealmObject.asObservable(this);
    }

    public String getSubscriptionName() {
        return getSubscription_name();
    }

    //Returns the expiration date of the subscription as a date
    public Date getExpirationDate() {
        // A null or unparsable string gives null; a valid one gives midnight of that day in the
        // default time zone.
        if (getExpiration_date() != null) {
            try {
                return EXPIRATION_DATE_FORMAT.parse(getExpiration_date());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    @Override
    public boolean isPrime() {
        // A null flag counts as not prime instead of failing on unboxing.
        if (getIs_prime() != null) {
            return getIs_prime();
        }

        return false;
    }
}
