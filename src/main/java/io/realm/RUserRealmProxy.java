/*
 * Maps the RUser model onto rows of the "class_RUser" table. Each proxy reads and writes one row
 * through its ProxyState, using the column indices held in an RUserColumnInfo. q() must populate
 * proxyState and columnInfo before any accessor runs, because every getter and setter dereferences
 * both. Static helpers build the schema entry, check an existing table against the 23 expected
 * columns, copy unmanaged objects in (copyOrUpdate, copy, update) and copy managed ones out to
 * plain RUser objects up to a depth. Linked RAddress, RTag and RPrimeSubscription values go
 * through their own proxy classes, and an identity cache map is shared across one copy so a
 * repeated or cyclic reference maps to a single result.
 */
package io.realm;

import io.onetap.kit.realm.model.RAddress;
import io.onetap.kit.realm.model.RPrimeSubscription;
import io.onetap.kit.realm.model.RTag;
import io.onetap.kit.realm.model.RUser;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.LinkView;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.log.RealmLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Managed proxy for RUser, backed by a row of the "class_RUser" table.
public class RUserRealmProxy extends RUser
    implements RealmObjectProxy {

    /**
     * Column indices for this table, taken from the object context in q(). Every accessor passes
     * one of these indices to the row, so an instance resolved for a different table layout would
     * read and write the wrong columns.
     */
    public RUserColumnInfo columnInfo;
    /**
     * Per-object state that holds the realm (e(), typed BaseRealm) and the row (f(), typed Row)
     * used by every accessor. It stays null until q() runs, and q() returns early once it is set.
     */
    public ProxyState<RUser> proxyState;
    /**
     * Lazily built wrapper returned by realmGet$_tags(). Once it is set, every later call returns
     * this same RealmList instead of building a new one over the row's link view.
     */
    public RealmList<RTag> tagsCache;
    /**
     * Lazily built wrapper returned by realmGet$_subscriptions(). It follows the same rule as
     * tagsCache: it is built once per proxy and then reused by each later call.
     */
    public RealmList<RPrimeSubscription> subscriptionsCache;
    /**
     * Names of the 23 persisted fields, in the same order as the columns resolved in
     * RUserColumnInfo and added in createRealmObjectSchema. A field added to the model must be
     * added here, in those two places, in validateTable and in the literal 23 counts.
     */
    public static final List<String> FIELD_NAMES;
    static {
        // The names are collected in a local list and then wrapped with
        // Collections.unmodifiableList. Callers get a read-only view, and add() or remove() on
        // FIELD_NAMES throws UnsupportedOperationException.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("first_name");
        fieldNames.add("last_name");
        fieldNames.add("email");
        fieldNames.add("email_in");
        fieldNames.add("phone_number");
        fieldNames.add("trading_name");
        fieldNames.add("country");
        fieldNames.add("currency");
        fieldNames.add("industry");
        fieldNames.add("profession");
        fieldNames.add("vat_registered");
        fieldNames.add("avatar_url");
        fieldNames.add("invalid");
        fieldNames.add("address");
        fieldNames.add("new_sign_up");
        fieldNames.add("email_in_flow_completed");
        fieldNames.add("tax_period_start_date");
        fieldNames.add("business_type");
        fieldNames.add("onboarding_flow_completed");
        fieldNames.add("locale");
        // The two list fields keep their leading underscore in the stored names, matching the
        // realmGet$_tags and realmGet$_subscriptions accessors and the strings checked in their
        // setters.
        fieldNames.add("_tags");
        fieldNames.add("_subscriptions");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    public RUserRealmProxy() {
        proxyState.o();
    }

    /**
     * Wires this proxy to the current object context. The column info from objectContext.c() is
     * cast to RUserColumnInfo, so a context prepared for another class fails here with
     * ClassCastException.
     */
    @SuppressWarnings("cast")
    @Override
    public void q() {
        // A second call does nothing, so the state captured on the first call is kept even if the
        // context has changed since then.
        if (this.proxyState != null) {
            return;
        }
        // The context comes from BaseRealm.q.get(). copyOrUpdate fills it just before it
        // constructs a proxy and resets it in a finally block, so q() reads the values set for
        // that one construction.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.q.get();
        this.columnInfo = (RUserColumnInfo) objectContext.c();
        this.proxyState = new ProxyState<RUser>(this);
        // Four values, e(), f(), b() and d(), are copied from the context into the new ProxyState.
        // The accessors later read the realm back through proxyState.e() and the row through
        // proxyState.f().
        proxyState.q(objectContext.e());
        proxyState.r(objectContext.f());
        proxyState.n(objectContext.b());
        proxyState.p(objectContext.d());
    }

    /**
     * Holds one long column index per persisted field. There are 23 fields, matching the count
     * passed to super and the count checked in validateTable.
     */
    public static final class RUserColumnInfo extends ColumnInfo {
        public long idIndex;
        public long firstNameIndex;
        public long lastNameIndex;
        public long emailIndex;
        public long emailInIndex;
        public long phoneNumberIndex;
        public long tradingNameIndex;
        public long countryIndex;
        public long currencyIndex;
        public long industryIndex;
        public long professionIndex;
        public long vatRegisteredIndex;
        public long avatarUrlIndex;
        public long invalidIndex;
        public long addressIndex;
        public long newSignUpIndex;
        public long emailInFlowCompletedIndex;
        public long taxPeriodStartDateIndex;
        public long businessTypeIndex;
        public long onboardingFlowCompletedIndex;
        public long localeIndex;
        public long tagsIndex;
        public long subscriptionsIndex;

        /**
         * Each index is looked up through a() by its stored column name together with its expected
         * RealmFieldType. The name strings must match those in FIELD_NAMES and
         * createRealmObjectSchema exactly, character for character.
         */
        public RUserColumnInfo(SharedRealm realm, Table table) {
            super(23);
            this.idIndex = a(table, "id", RealmFieldType.INTEGER);
            this.firstNameIndex = a(table, "first_name", RealmFieldType.STRING);
            this.lastNameIndex = a(table, "last_name", RealmFieldType.STRING);
            this.emailIndex = a(table, "email", RealmFieldType.STRING);
            this.emailInIndex = a(table, "email_in", RealmFieldType.STRING);
            this.phoneNumberIndex = a(table, "phone_number", RealmFieldType.STRING);
            this.tradingNameIndex = a(table, "trading_name", RealmFieldType.STRING);
            this.countryIndex = a(table, "country", RealmFieldType.STRING);
            this.currencyIndex = a(table, "currency", RealmFieldType.STRING);
            this.industryIndex = a(table, "industry", RealmFieldType.STRING);
            this.professionIndex = a(table, "profession", RealmFieldType.STRING);
            this.vatRegisteredIndex = a(table, "vat_registered", RealmFieldType.BOOLEAN);
            this.avatarUrlIndex = a(table, "avatar_url", RealmFieldType.STRING);
            this.invalidIndex = a(table, "invalid", RealmFieldType.BOOLEAN);
            // address is the only OBJECT-typed column. The only LIST-typed columns are _tags and
            // _subscriptions, resolved at the end of this constructor.
            this.addressIndex = a(table, "address", RealmFieldType.OBJECT);
            this.newSignUpIndex = a(table, "new_sign_up", RealmFieldType.BOOLEAN);
            this.emailInFlowCompletedIndex = a(table, "email_in_flow_completed", RealmFieldType.BOOLEAN);
            this.taxPeriodStartDateIndex = a(table, "tax_period_start_date", RealmFieldType.STRING);
            this.businessTypeIndex = a(table, "business_type", RealmFieldType.STRING);
            this.onboardingFlowCompletedIndex = a(table, "onboarding_flow_completed", RealmFieldType.BOOLEAN);
            this.localeIndex = a(table, "locale", RealmFieldType.STRING);
            this.tagsIndex = a(table, "_tags", RealmFieldType.LIST);
            this.subscriptionsIndex = a(table, "_subscriptions", RealmFieldType.LIST);
        }

        /**
         * Copy constructor. It passes src and mutable to the base constructor, then copies every
         * index field of this class from src through c(src, this).
         */
        public RUserColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            c(src, this);
        }

        /**
         * Returns a fresh RUserColumnInfo built by the copy constructor, carrying the given
         * mutable flag. Callers get a separate instance and never this one.
         */
        @Override
        public final ColumnInfo b(boolean mutable) {
            return new RUserColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to RUserColumnInfo, so column info for another class throws
         * ClassCastException. Only the index fields listed below are copied; a newly added index
         * field left out of this list stays 0 in every copy made by the copy constructor.
         */
        @Override
        public final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RUserColumnInfo src = (RUserColumnInfo) rawSrc;
            final RUserColumnInfo dst = (RUserColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.firstNameIndex = src.firstNameIndex;
            dst.lastNameIndex = src.lastNameIndex;
            dst.emailIndex = src.emailIndex;
            dst.emailInIndex = src.emailInIndex;
            dst.phoneNumberIndex = src.phoneNumberIndex;
            dst.tradingNameIndex = src.tradingNameIndex;
            dst.countryIndex = src.countryIndex;
            dst.currencyIndex = src.currencyIndex;
            dst.industryIndex = src.industryIndex;
            dst.professionIndex = src.professionIndex;
            dst.vatRegisteredIndex = src.vatRegisteredIndex;
            dst.avatarUrlIndex = src.avatarUrlIndex;
            dst.invalidIndex = src.invalidIndex;
            dst.addressIndex = src.addressIndex;
            dst.newSignUpIndex = src.newSignUpIndex;
            dst.emailInFlowCompletedIndex = src.emailInFlowCompletedIndex;
            dst.taxPeriodStartDateIndex = src.taxPeriodStartDateIndex;
            dst.businessTypeIndex = src.businessTypeIndex;
            dst.onboardingFlowCompletedIndex = src.onboardingFlowCompletedIndex;
            dst.localeIndex = src.localeIndex;
            dst.tagsIndex = src.tagsIndex;
            dst.subscriptionsIndex = src.subscriptionsIndex;
        }
    }

    /**
     * When proxyState.h() is true, the call returns without writing. Otherwise it calls Z() on the
     * realm and then throws RealmException, so this setter never writes the id of a managed proxy.
     * The value argument is not read on either path.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$id(long value) {
        if (proxyState.h()) {
            return;
        } else {
            proxyState.e().Z();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Reads the id with the row's i() at idIndex. The return type is primitive long, so this
     * getter has no null case.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$id() {
        proxyState.e().Z();
        return proxyState.f().i(columnInfo.idIndex);
    }

    /**
     * The write takes one of two paths, chosen by proxyState.h(). With h() true, the value is
     * dropped when c() is false. Otherwise it goes to the row's table (row.e()), keyed by row.w():
     * V() handles null, X() a string, and each gets true as its last argument. With h() false, Z()
     * is called on the realm first, then the row itself is written: t() for null, d() for a
     * string.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$first_name(String value) {
        if (proxyState.h()) {
            // Returning here skips the write entirely. A caller that sets first_name in this state
            // sees no change and gets no exception.
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                // A null value is sent to V() instead of X(), so null is accepted on this path
                // without an exception.
                row.e().V(columnInfo.firstNameIndex, row.w(), true);
            } else {
                row.e().X(columnInfo.firstNameIndex, row.w(), value, true);
            }
            return;
        }
        // Z() is called on the realm before the row is touched. If Z() throws, the row keeps its
        // old first_name.
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().t(columnInfo.firstNameIndex);
            return;
        }
        proxyState.f().d(columnInfo.firstNameIndex, value);
    }

    /**
     * Returns the row's z() value at firstNameIndex unchanged, with no null check. Whatever the
     * row yields for an unset value reaches the caller as is.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$first_name() {
        proxyState.e().Z();
        return proxyState.f().z(columnInfo.firstNameIndex);
    }

    /**
     * Same two-path write as realmSet$first_name, targeting lastNameIndex. copy() and update()
     * call this with the value read from the source object, so a null there is passed through as
     * null here.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$last_name(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.e().V(columnInfo.lastNameIndex, row.w(), true);
            } else {
                row.e().X(columnInfo.lastNameIndex, row.w(), value, true);
            }
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().t(columnInfo.lastNameIndex);
            return;
        }
        proxyState.f().d(columnInfo.lastNameIndex, value);
    }

    /**
     * Reads lastNameIndex through z() after Z(), exactly like realmGet$first_name.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$last_name() {
        proxyState.e().Z();
        return proxyState.f().z(columnInfo.lastNameIndex);
    }

    /**
     * Follows the first_name pattern on emailIndex. email and email_in are separate columns, so
     * setting one leaves the other unchanged.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$email(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.e().V(columnInfo.emailIndex, row.w(), true);
            } else {
                row.e().X(columnInfo.emailIndex, row.w(), value, true);
            }
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().t(columnInfo.emailIndex);
            return;
        }
        proxyState.f().d(columnInfo.emailIndex, value);
    }

    /**
     * Returns the email column as stored. Nothing here trims the value or changes its case.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$email() {
        proxyState.e().Z();
        return proxyState.f().z(columnInfo.emailIndex);
    }

    /**
     * Writes the email_in column at emailInIndex through the same h()/c() table path or the Z()
     * row path used by every String setter in this class.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$email_in(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.e().V(columnInfo.emailInIndex, row.w(), true);
            } else {
                row.e().X(columnInfo.emailInIndex, row.w(), value, true);
            }
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().t(columnInfo.emailInIndex);
            return;
        }
        proxyState.f().d(columnInfo.emailInIndex, value);
    }

    /**
     * Reads emailInIndex. This column is checked separately from email in validateTable, so either
     * can be missing on its own and be reported under its own name.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$email_in() {
        proxyState.e().Z();
        return proxyState.f().z(columnInfo.emailInIndex);
    }

    /**
     * Uses phoneNumberIndex. The string is passed through exactly as given, with no format or
     * length check in this method.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$phone_number(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.e().V(columnInfo.phoneNumberIndex, row.w(), true);
            } else {
                row.e().X(columnInfo.phoneNumberIndex, row.w(), value, true);
            }
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().t(columnInfo.phoneNumberIndex);
            return;
        }
        proxyState.f().d(columnInfo.phoneNumberIndex, value);
    }

    /**
     * Returns the phone_number string exactly as it sits in the row.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$phone_number() {
        proxyState.e().Z();
        return proxyState.f().z(columnInfo.phoneNumberIndex);
    }

    /**
     * Writes trading_name at tradingNameIndex. On the h() path with c() false the value is
     * dropped, just as for the other String fields.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$trading_name(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.e().V(columnInfo.tradingNameIndex, row.w(), true);
            } else {
                row.e().X(columnInfo.tradingNameIndex, row.w(), value, true);
            }
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().t(columnInfo.tradingNameIndex);
            return;
        }
        proxyState.f().d(columnInfo.tradingNameIndex, value);
    }

    /**
     * Reads tradingNameIndex with z(). A null result is turned into the text "null" only in
     * toString, not here.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$trading_name() {
        proxyState.e().Z();
        return proxyState.f().z(columnInfo.tradingNameIndex);
    }

    /**
     * Writes country at countryIndex. No check of the value against any list of countries is made
     * in this setter.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$country(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.e().V(columnInfo.countryIndex, row.w(), true);
            } else {
                row.e().X(columnInfo.countryIndex, row.w(), value, true);
            }
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().t(columnInfo.countryIndex);
            return;
        }
        proxyState.f().d(columnInfo.countryIndex, value);
    }

    /**
     * Returns the country column, reached through columnInfo.countryIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$country() {
        proxyState.e().Z();
        return proxyState.f().z(columnInfo.countryIndex);
    }

    /**
     * Writes currency at currencyIndex. It is stored as free text, so a code and a full name are
     * handled alike here.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$currency(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.e().V(columnInfo.currencyIndex, row.w(), true);
            } else {
                row.e().X(columnInfo.currencyIndex, row.w(), value, true);
            }
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().t(columnInfo.currencyIndex);
            return;
        }
        proxyState.f().d(columnInfo.currencyIndex, value);
    }

    /**
     * Reads currencyIndex through the row's z().
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$currency() {
        proxyState.e().Z();
        return proxyState.f().z(columnInfo.currencyIndex);
    }

    /**
     * Writes industry at industryIndex through the shared String setter pattern.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$industry(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.e().V(columnInfo.industryIndex, row.w(), true);
            } else {
                row.e().X(columnInfo.industryIndex, row.w(), value, true);
            }
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().t(columnInfo.industryIndex);
            return;
        }
        proxyState.f().d(columnInfo.industryIndex, value);
    }

    /**
     * Returns the industry column from the row.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$industry() {
        proxyState.e().Z();
        return proxyState.f().z(columnInfo.industryIndex);
    }

    /**
     * Writes profession at professionIndex. Null is accepted on both paths.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$profession(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.e().V(columnInfo.professionIndex, row.w(), true);
            } else {
                row.e().X(columnInfo.professionIndex, row.w(), value, true);
            }
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().t(columnInfo.professionIndex);
            return;
        }
        proxyState.f().d(columnInfo.professionIndex, value);
    }

    /**
     * Reads professionIndex. Z() is called before the read, as in every getter here.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$profession() {
        proxyState.e().Z();
        return proxyState.f().z(columnInfo.professionIndex);
    }

    /**
     * Boolean form of the setter pattern. Non-null values go through Q() on the table path and f()
     * on the row path, while null still uses V() and t() as for Strings. Null is routed away
     * before Q() or f() is reached.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$vat_registered(Boolean value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.e().V(columnInfo.vatRegisteredIndex, row.w(), true);
            } else {
                row.e().Q(columnInfo.vatRegisteredIndex, row.w(), value, true);
            }
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().t(columnInfo.vatRegisteredIndex);
            return;
        }
        proxyState.f().f(columnInfo.vatRegisteredIndex, value);
    }

    /**
     * Three-state getter. When the row's o() is true at vatRegisteredIndex the result is null;
     * otherwise h() supplies the value, boxed to Boolean. Callers must handle null as well as true
     * and false.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$vat_registered() {
        proxyState.e().Z();
        if (proxyState.f().o(columnInfo.vatRegisteredIndex)) {
            return null;
        }
        return proxyState.f().h(columnInfo.vatRegisteredIndex);
    }

    /**
     * Writes avatar_url at avatarUrlIndex. The string is stored as given, with no URL parsing
     * here.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$avatar_url(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.e().V(columnInfo.avatarUrlIndex, row.w(), true);
            } else {
                row.e().X(columnInfo.avatarUrlIndex, row.w(), value, true);
            }
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().t(columnInfo.avatarUrlIndex);
            return;
        }
        proxyState.f().d(columnInfo.avatarUrlIndex, value);
    }

    /**
     * Returns the avatar_url column exactly as stored.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$avatar_url() {
        proxyState.e().Z();
        return proxyState.f().z(columnInfo.avatarUrlIndex);
    }

    /**
     * Same Boolean write pattern on invalidIndex. toString() tests RealmObject.isValid(this)
     * before printing, not this field.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$invalid(Boolean value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.e().V(columnInfo.invalidIndex, row.w(), true);
            } else {
                row.e().Q(columnInfo.invalidIndex, row.w(), value, true);
            }
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().t(columnInfo.invalidIndex);
            return;
        }
        proxyState.f().f(columnInfo.invalidIndex, value);
    }

    /**
     * Reads invalidIndex: null when o() is true, otherwise the value from h().
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$invalid() {
        proxyState.e().Z();
        if (proxyState.f().o(columnInfo.invalidIndex)) {
            return null;
        }
        return proxyState.f().h(columnInfo.invalidIndex);
    }

    /**
     * On the h() path, a non-null unmanaged RAddress is first copied into the Realm with F0 and
     * the copy is linked; on the other path the same input throws IllegalArgumentException. Both
     * paths reject an object that fails isValid and one whose proxy state's realm is a different
     * instance. Both clear the link with q() for null.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$address(RAddress value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            // If proxyState.d() contains "address", the call returns before any copy or write, so
            // the existing link is left as it is.
            if (proxyState.d().contains("address")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                // value is reassigned to the managed copy, so the validity and same-realm checks
                // below test the copy rather than the caller's object.
                value = ((Realm) proxyState.e()).F0(value);
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.q(columnInfo.addressIndex);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            // The realms are compared by reference (!=), so two separate BaseRealm instances fail
            // this check even when their n0() strings are equal.
            if (((RealmObjectProxy) value).y().e() != proxyState.e()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            // The link stores the target row's w() value, taken from the target proxy's own row,
            // and writes it through T() with true as the final argument.
            row.e().T(columnInfo.addressIndex, row.w(), ((RealmObjectProxy) value).y().f().w(), true);
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().q(columnInfo.addressIndex);
            return;
        }
        if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).y().e() != proxyState.e()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // On this path the target row's w() value is written with the row's own j() at
        // addressIndex, after the managed, valid and same-realm checks above.
        proxyState.f().j(columnInfo.addressIndex, ((RealmObjectProxy) value).y().f().w());
    }

    /**
     * Returns null when the row's s() is true at addressIndex. Otherwise j0 builds an RAddress for
     * the index read with x(), passing false and an empty list. Unlike the list getters nothing is
     * cached, so each call goes through j0 again.
     */
    @Override
    @SuppressWarnings("cast")
    public RAddress realmGet$address() {
        proxyState.e().Z();
        if (proxyState.f().s(columnInfo.addressIndex)) {
            return null;
        }
        return proxyState.e().j0(RAddress.class, proxyState.f().x(columnInfo.addressIndex), false, Collections.<String>emptyList());
    }

    /**
     * Writes new_sign_up through the Boolean setter pattern: Q() or f() for a value, V() or t()
     * for null.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$new_sign_up(Boolean value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.e().V(columnInfo.newSignUpIndex, row.w(), true);
            } else {
                row.e().Q(columnInfo.newSignUpIndex, row.w(), value, true);
            }
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().t(columnInfo.newSignUpIndex);
            return;
        }
        proxyState.f().f(columnInfo.newSignUpIndex, value);
    }

    /**
     * Reads newSignUpIndex. o() is checked first, so a null stored value returns null rather than
     * false.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$new_sign_up() {
        proxyState.e().Z();
        if (proxyState.f().o(columnInfo.newSignUpIndex)) {
            return null;
        }
        return proxyState.f().h(columnInfo.newSignUpIndex);
    }

    /**
     * Writes email_in_flow_completed at emailInFlowCompletedIndex, in the same two-path form as
     * the other Boolean setters.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$email_in_flow_completed(Boolean value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.e().V(columnInfo.emailInFlowCompletedIndex, row.w(), true);
            } else {
                row.e().Q(columnInfo.emailInFlowCompletedIndex, row.w(), value, true);
            }
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().t(columnInfo.emailInFlowCompletedIndex);
            return;
        }
        proxyState.f().f(columnInfo.emailInFlowCompletedIndex, value);
    }

    /**
     * Returns null or the h() value for emailInFlowCompletedIndex, decided by o().
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$email_in_flow_completed() {
        proxyState.e().Z();
        if (proxyState.f().o(columnInfo.emailInFlowCompletedIndex)) {
            return null;
        }
        return proxyState.f().h(columnInfo.emailInFlowCompletedIndex);
    }

    /**
     * tax_period_start_date is a STRING column, so the date is kept in whatever text form the
     * caller passes. No parsing or validation happens here.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$tax_period_start_date(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.e().V(columnInfo.taxPeriodStartDateIndex, row.w(), true);
            } else {
                row.e().X(columnInfo.taxPeriodStartDateIndex, row.w(), value, true);
            }
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().t(columnInfo.taxPeriodStartDateIndex);
            return;
        }
        proxyState.f().d(columnInfo.taxPeriodStartDateIndex, value);
    }

    /**
     * Returns the date text exactly as stored. Comparing or ordering dates is left to the caller.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$tax_period_start_date() {
        proxyState.e().Z();
        return proxyState.f().z(columnInfo.taxPeriodStartDateIndex);
    }

    /**
     * Writes business_type at businessTypeIndex through the String setter pattern.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$business_type(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.e().V(columnInfo.businessTypeIndex, row.w(), true);
            } else {
                row.e().X(columnInfo.businessTypeIndex, row.w(), value, true);
            }
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().t(columnInfo.businessTypeIndex);
            return;
        }
        proxyState.f().d(columnInfo.businessTypeIndex, value);
    }

    /**
     * Reads businessTypeIndex with z() after Z().
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$business_type() {
        proxyState.e().Z();
        return proxyState.f().z(columnInfo.businessTypeIndex);
    }

    /**
     * Writes onboarding_flow_completed with Q() or f() for a value and V() or t() for null.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$onboarding_flow_completed(Boolean value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.e().V(columnInfo.onboardingFlowCompletedIndex, row.w(), true);
            } else {
                row.e().Q(columnInfo.onboardingFlowCompletedIndex, row.w(), value, true);
            }
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().t(columnInfo.onboardingFlowCompletedIndex);
            return;
        }
        proxyState.f().f(columnInfo.onboardingFlowCompletedIndex, value);
    }

    /**
     * Reads onboardingFlowCompletedIndex as a nullable Boolean, with o() deciding the null case.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$onboarding_flow_completed() {
        proxyState.e().Z();
        if (proxyState.f().o(columnInfo.onboardingFlowCompletedIndex)) {
            return null;
        }
        return proxyState.f().h(columnInfo.onboardingFlowCompletedIndex);
    }

    /**
     * Writes locale at localeIndex as a plain string, with no check of its form.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$locale(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.e().V(columnInfo.localeIndex, row.w(), true);
            } else {
                row.e().X(columnInfo.localeIndex, row.w(), value, true);
            }
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().t(columnInfo.localeIndex);
            return;
        }
        proxyState.f().d(columnInfo.localeIndex, value);
    }

    /**
     * Returns the locale string exactly as stored in the row.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$locale() {
        proxyState.e().Z();
        return proxyState.f().z(columnInfo.localeIndex);
    }

    /**
     * Replaces the whole link list. On the h() path it can return early, when c() is false or when
     * d() contains "_tags"; otherwise it may rebuild the input list. Unlike the scalar setters,
     * that path then falls through to the shared code below instead of returning.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$_tags(RealmList<RTag> value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            if (proxyState.d().contains("_tags")) {
                return;
            }
            // Unmanaged elements are copied into the Realm first.
            if (value != null && !value.w()) {
                // When value.w() is false, the items move into a new RealmList: null and managed
                // items are kept unchanged and the others are replaced by their F0 copies. The
                // caller's list is left as it was.
                final Realm realm = (Realm) proxyState.e();
                final RealmList<RTag> original = value;
                value = new RealmList<RTag>();
                for (RTag item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.F0(item));
                    }
                }
            }
        }

        // This shared part runs on both paths. Z() is called first, then the LinkView is taken
        // fresh from the row with g(tagsIndex).
        proxyState.e().Z();
        LinkView links = proxyState.f().g(columnInfo.tagsIndex);
        // links.c() runs before the null check, so a null value still reaches links.c() and then
        // adds nothing.
        links.c();
        if (value == null) {
            return;
        }
        // Elements are passed to links.a() in list order, one call per element, using each
        // element's row w() value.
        for (RealmModel linkedObject : value) {
            // Checks run per element inside the loop, after links.c() and after the links.a()
            // calls for the earlier elements.
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Same reference comparison of BaseRealm instances as in realmSet$address.
            if (((RealmObjectProxy) linkedObject).y().e() != proxyState.e()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.a(((RealmObjectProxy) linkedObject).y().f().w());
        }
    }

    /**
     * The first call wraps the LinkView from g(tagsIndex) in a RealmList of RTag together with the
     * realm, and stores it in tagsCache. Z() is still called on every call, before the cache is
     * consulted.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<RTag> realmGet$_tags() {
        proxyState.e().Z();
        // use the cached value if available
        if (tagsCache != null) {
            return tagsCache;
        } else {
            LinkView linkView = proxyState.f().g(columnInfo.tagsIndex);
            tagsCache = new RealmList<RTag>(RTag.class, linkView, proxyState.e());
            return tagsCache;
        }
    }

    /**
     * Same flow as realmSet$_tags, for RPrimeSubscription links at subscriptionsIndex. Here
     * "_subscriptions" is the name checked in proxyState.d().
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$_subscriptions(RealmList<RPrimeSubscription> value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            if (proxyState.d().contains("_subscriptions")) {
                return;
            }
            // Unmanaged elements are copied into the Realm first.
            if (value != null && !value.w()) {
                // The cast is needed because F0 is called on Realm rather than BaseRealm. A realm
                // of another BaseRealm subtype would throw ClassCastException here.
                final Realm realm = (Realm) proxyState.e();
                final RealmList<RPrimeSubscription> original = value;
                value = new RealmList<RPrimeSubscription>();
                for (RPrimeSubscription item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.F0(item));
                    }
                }
            }
        }

        proxyState.e().Z();
        // The LinkView is fetched from the row on each call. It is not taken from
        // subscriptionsCache, so the getter's cached list and this write share only the underlying
        // links.
        LinkView links = proxyState.f().g(columnInfo.subscriptionsIndex);
        links.c();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).y().e() != proxyState.e()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Each element's row w() value is passed to links.a(), in the order the list yields
            // them.
            links.a(((RealmObjectProxy) linkedObject).y().f().w());
        }
    }

    /**
     * Builds subscriptionsCache from g(subscriptionsIndex) on first use and returns the same
     * instance afterwards.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<RPrimeSubscription> realmGet$_subscriptions() {
        proxyState.e().Z();
        // use the cached value if available
        if (subscriptionsCache != null) {
            return subscriptionsCache;
        } else {
            LinkView linkView = proxyState.f().g(columnInfo.subscriptionsIndex);
            subscriptionsCache = new RealmList<RPrimeSubscription>(RPrimeSubscription.class, linkView, proxyState.e());
            return subscriptionsCache;
        }
    }

    /**
     * Builds the "RUser" entry only when schema.c("RUser") is false; otherwise it returns the
     * existing entry from schema.e("RUser") untouched. Scalar fields are added with b(name, type,
     * three flags). id gets true for all three flags and every other scalar field gets false.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema schema) {
        if (!schema.c("RUser")) {
            RealmObjectSchema objectSchema = schema.d("RUser");
            objectSchema.b("id", RealmFieldType.INTEGER, true, true, true);
            objectSchema.b("first_name", RealmFieldType.STRING, false, false, false);
            objectSchema.b("last_name", RealmFieldType.STRING, false, false, false);
            objectSchema.b("email", RealmFieldType.STRING, false, false, false);
            objectSchema.b("email_in", RealmFieldType.STRING, false, false, false);
            objectSchema.b("phone_number", RealmFieldType.STRING, false, false, false);
            objectSchema.b("trading_name", RealmFieldType.STRING, false, false, false);
            objectSchema.b("country", RealmFieldType.STRING, false, false, false);
            objectSchema.b("currency", RealmFieldType.STRING, false, false, false);
            objectSchema.b("industry", RealmFieldType.STRING, false, false, false);
            objectSchema.b("profession", RealmFieldType.STRING, false, false, false);
            objectSchema.b("vat_registered", RealmFieldType.BOOLEAN, false, false, false);
            objectSchema.b("avatar_url", RealmFieldType.STRING, false, false, false);
            objectSchema.b("invalid", RealmFieldType.BOOLEAN, false, false, false);
            // The linked class must exist before the link is added, because schema.e("RAddress")
            // is passed as the link target. If it is missing, it is created here through
            // AddressRealmProxy.
            if (!schema.c("RAddress")) {
                AddressRealmProxy.createRealmObjectSchema(schema);
            }
            // Object links are added with a(), not b(), and take the target's schema entry instead
            // of boolean flags.
            objectSchema.a("address", RealmFieldType.OBJECT, schema.e("RAddress"));
            objectSchema.b("new_sign_up", RealmFieldType.BOOLEAN, false, false, false);
            objectSchema.b("email_in_flow_completed", RealmFieldType.BOOLEAN, false, false, false);
            objectSchema.b("tax_period_start_date", RealmFieldType.STRING, false, false, false);
            objectSchema.b("business_type", RealmFieldType.STRING, false, false, false);
            objectSchema.b("onboarding_flow_completed", RealmFieldType.BOOLEAN, false, false, false);
            objectSchema.b("locale", RealmFieldType.STRING, false, false, false);
            // Same ordering rule: RTag is created if absent before the _tags list column refers to
            // it.
            if (!schema.c("RTag")) {
                RTagRealmProxy.createRealmObjectSchema(schema);
            }
            objectSchema.a("_tags", RealmFieldType.LIST, schema.e("RTag"));
            // Same ordering rule: RPrimeSubscriptionRealmProxy.H(schema) is called when the class
            // is absent, before _subscriptions is linked to it.
            if (!schema.c("RPrimeSubscription")) {
                RPrimeSubscriptionRealmProxy.H(schema);
            }
            objectSchema.a("_subscriptions", RealmFieldType.LIST, schema.e("RPrimeSubscription"));
            return objectSchema;
        }
        return schema.e("RUser");
    }

    /**
     * The table name is the class name with "class_" in front. The same literal appears in
     * validateTable, and the linked tables checked there follow the same form.
     */
    public static String getTableName() {
        return "class_RUser";
    }

    /**
     * Checks an existing table against this model and returns its column info. Each mismatch ends
     * in an exception: RealmMigrationNeededException for schema differences, IllegalStateException
     * for the id null-value case. The checks run in this order: table presence, column count,
     * primary key, then one block per field in FIELD_NAMES order.
     */
    public static RUserColumnInfo validateTable(SharedRealm sharedRealm, boolean deleteExtra) {
        if (!sharedRealm.q0("class_RUser")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "The 'RUser' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.n0("class_RUser");
        final long columnCount = table.p();
        // Worked cases: 23 columns pass. 21 columns throw the "less than expected" error. 25
        // columns are logged through RealmLog.a and checking continues when deleteExtra is true;
        // otherwise they throw.
        if (columnCount != 23) {
            if (columnCount < 23) {
                throw new RealmMigrationNeededException(sharedRealm.l0(),
                        "Field count is less than expected - expected 23 but was " + columnCount);
            }
            if (deleteExtra) {
                RealmLog.a("Field count is more than expected - expected 23 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.l0(),
                        "Field count is more than expected - expected 23 but was " + columnCount);
            }
        }
        // Maps each column's r(i) key to its s(i) type for the per-field checks below. Extra
        // columns let through by deleteExtra end up in the map, but no check refers to them.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.r(i), table.s(i));
        }

        // Built before the per-field checks, so the a() lookups in its constructor run on the
        // table as it is. The indices it produces are then used by the E() and link checks below.
        final RUserColumnInfo columnInfo = new RUserColumnInfo(sharedRealm, table);

        // The primary key must pass two checks: table.A() must be true, and table.v() must equal
        // idIndex. The column name read back with r() appears in the second error message.
        if (!table.A()) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
        }
        if (table.v() != columnInfo.idIndex) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Primary Key annotation definition was changed, from field " + table.r(table.v()) + " to field id");
        }
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'long' for field 'id' in existing Realm file.");
        }
        // Throws IllegalStateException, not a migration exception, when E(idIndex) is true and
        // k(idIndex) is not -1.
        if (table.E(columnInfo.idIndex) && table.k(columnInfo.idIndex) != -1L) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'id'. Either maintain the same type for primary key field 'id', or remove the object with null value before migration.");
        }
        // The argument to C() is table.q("id"), not columnInfo.idIndex.
        if (!table.C(table.q("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("first_name")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'first_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("first_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'first_name' in existing Realm file.");
        }
        // For each String and Boolean field, E() at its index must be true or that field's block
        // throws. The message wording differs between String and Boolean fields, but the test is
        // the same.
        if (!table.E(columnInfo.firstNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'first_name' is required. Either set @Required to field 'first_name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("last_name")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'last_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("last_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'last_name' in existing Realm file.");
        }
        if (!table.E(columnInfo.lastNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'last_name' is required. Either set @Required to field 'last_name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("email")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'email' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("email") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'email' in existing Realm file.");
        }
        if (!table.E(columnInfo.emailIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'email' is required. Either set @Required to field 'email' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("email_in")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'email_in' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("email_in") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'email_in' in existing Realm file.");
        }
        if (!table.E(columnInfo.emailInIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'email_in' is required. Either set @Required to field 'email_in' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("phone_number")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'phone_number' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("phone_number") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'phone_number' in existing Realm file.");
        }
        if (!table.E(columnInfo.phoneNumberIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'phone_number' is required. Either set @Required to field 'phone_number' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("trading_name")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'trading_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("trading_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'trading_name' in existing Realm file.");
        }
        if (!table.E(columnInfo.tradingNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'trading_name' is required. Either set @Required to field 'trading_name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("country")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'country' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("country") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'country' in existing Realm file.");
        }
        if (!table.E(columnInfo.countryIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'country' is required. Either set @Required to field 'country' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("currency")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'currency' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("currency") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'currency' in existing Realm file.");
        }
        if (!table.E(columnInfo.currencyIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'currency' is required. Either set @Required to field 'currency' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("industry")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'industry' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("industry") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'industry' in existing Realm file.");
        }
        if (!table.E(columnInfo.industryIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'industry' is required. Either set @Required to field 'industry' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("profession")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'profession' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("profession") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'profession' in existing Realm file.");
        }
        if (!table.E(columnInfo.professionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'profession' is required. Either set @Required to field 'profession' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("vat_registered")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'vat_registered' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Boolean fields must have BOOLEAN type, then pass the same E() test as the String fields.
        if (columnTypes.get("vat_registered") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'Boolean' for field 'vat_registered' in existing Realm file.");
        }
        if (!table.E(columnInfo.vatRegisteredIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'vat_registered' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'vat_registered' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("avatar_url")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'avatar_url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("avatar_url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'avatar_url' in existing Realm file.");
        }
        if (!table.E(columnInfo.avatarUrlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'avatar_url' is required. Either set @Required to field 'avatar_url' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("invalid")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'invalid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("invalid") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'Boolean' for field 'invalid' in existing Realm file.");
        }
        if (!table.E(columnInfo.invalidIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'invalid' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'invalid' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("address")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'address' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Link fields are checked differently. After the OBJECT type check, the target table
        // "class_RAddress" must exist and t(addressIndex).B(addressTable) must hold; no E() test
        // is made.
        if (columnTypes.get("address") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'RAddress' for field 'address'");
        }
        if (!sharedRealm.q0("class_RAddress")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing class 'class_RAddress' for field 'address'");
        }
        Table addressTable = sharedRealm.n0("class_RAddress");
        if (!table.t(columnInfo.addressIndex).B(addressTable)) {
            // The message reports the u() of the linked table found at addressIndex beside the u()
            // of the class_RAddress table.
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid RealmObject for field 'address': '" + table.t(columnInfo.addressIndex).u() + "' expected - was '" + addressTable.u() + "'");
        }
        if (!columnTypes.containsKey("new_sign_up")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'new_sign_up' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("new_sign_up") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'Boolean' for field 'new_sign_up' in existing Realm file.");
        }
        if (!table.E(columnInfo.newSignUpIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'new_sign_up' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'new_sign_up' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("email_in_flow_completed")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'email_in_flow_completed' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("email_in_flow_completed") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'Boolean' for field 'email_in_flow_completed' in existing Realm file.");
        }
        if (!table.E(columnInfo.emailInFlowCompletedIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'email_in_flow_completed' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'email_in_flow_completed' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("tax_period_start_date")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'tax_period_start_date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("tax_period_start_date") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'tax_period_start_date' in existing Realm file.");
        }
        if (!table.E(columnInfo.taxPeriodStartDateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'tax_period_start_date' is required. Either set @Required to field 'tax_period_start_date' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("business_type")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'business_type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("business_type") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'business_type' in existing Realm file.");
        }
        if (!table.E(columnInfo.businessTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'business_type' is required. Either set @Required to field 'business_type' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("onboarding_flow_completed")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'onboarding_flow_completed' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("onboarding_flow_completed") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'Boolean' for field 'onboarding_flow_completed' in existing Realm file.");
        }
        if (!table.E(columnInfo.onboardingFlowCompletedIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'onboarding_flow_completed' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'onboarding_flow_completed' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("locale")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'locale' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("locale") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'locale' in existing Realm file.");
        }
        if (!table.E(columnInfo.localeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'locale' is required. Either set @Required to field 'locale' or migrate using RealmObjectSchema.setNullable().");
        }
        // For list fields no E() test is made. Presence, LIST type and the existence of the
        // "class_RTag" target table are checked instead.
        if (!columnTypes.containsKey("_tags")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field '_tags'");
        }
        if (columnTypes.get("_tags") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'RTag' for field '_tags'");
        }
        if (!sharedRealm.q0("class_RTag")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing class 'class_RTag' for field '_tags'");
        }
        Table tagsTable = sharedRealm.n0("class_RTag");
        // t(tagsIndex).B(tagsTable) must be true, so _tags must link to class_RTag and not to some
        // other table.
        if (!table.t(columnInfo.tagsIndex).B(tagsTable)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid RealmList type for field '_tags': '" + table.t(columnInfo.tagsIndex).u() + "' expected - was '" + tagsTable.u() + "'");
        }
        if (!columnTypes.containsKey("_subscriptions")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field '_subscriptions'");
        }
        if (columnTypes.get("_subscriptions") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'RPrimeSubscription' for field '_subscriptions'");
        }
        // Same three-step list check for _subscriptions against "class_RPrimeSubscription".
        if (!sharedRealm.q0("class_RPrimeSubscription")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing class 'class_RPrimeSubscription' for field '_subscriptions'");
        }
        Table subscriptionsTable = sharedRealm.n0("class_RPrimeSubscription");
        if (!table.t(columnInfo.subscriptionsIndex).B(subscriptionsTable)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid RealmList type for field '_subscriptions': '" + table.t(columnInfo.subscriptionsIndex).u() + "' expected - was '" + subscriptionsTable.u() + "'");
        }
        // Reached only when all checks pass. The caller receives the indices resolved in the
        // constructor above.
        return columnInfo;
    }

    /**
     * Returns a managed RUser for object, in this order: reject an object whose realm's j differs
     * from realm.j; return the object itself when its realm's n0() equals realm.n0(); return a
     * cached result; then either update the row with the same id or copy into a new row.
     */
    public static RUser copyOrUpdate(Realm realm, RUser object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        boolean isProxy = object instanceof RealmObjectProxy;
        if (isProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // This check runs first, so an object whose realm has a different j is rejected even
            // when its n0() would match.
            if (proxy.y().e() != null && proxy.y().e().j != realm.j) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
        }
        if (isProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.y().e() != null && proxy.y().e().n0().equals(realm.n0())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.q.get();
        // cache maps source objects to results within one copy. A hit returns the earlier result,
        // so an RUser reached twice in one graph yields one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RUser) cachedRealmObject;
        }
        RUserRealmProxy realmObject = null;
        boolean canUpdate;
        // With update false no id lookup happens, and the call goes straight to copy().
        if (update) {
            Table table = realm.U0(RUser.class);
            // Looks up the id in the primary key column given by table.v(); -1 means no match.
            // Example: update true and id 42 absent give canUpdate false, so the call ends in
            // copy(realm, object, true, cache).
            long rowIndex = table.j(table.v(), object.realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // objectContext is filled before new RUserRealmProxy() so the proxy built next can read
                    // this Realm, row and column info from it. The finally block resets the
                    // context even when construction throws, so a stale row is never left behind
                    // for the next proxy.
                    objectContext.g(realm, table.y(rowIndex), realm.n.g(RUser.class), false, Collections.<String>emptyList());
                    realmObject = new RUserRealmProxy();
                    // Cached before update() runs, so links in the graph that lead back to this
                    // object resolve to realmObject instead of recursing.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
                // canUpdate is true only on this branch, where update was true and a row with the
                // id exists.
                canUpdate = update;
            }
        } else {
            canUpdate = update;
        }
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates the row through realm.L0 with the source id, then copies each field through the
     * setters. The new object is put in the cache before any link is followed, so a cycle back to
     * this RUser finds it there.
     */
    public static RUser copy(Realm realm, RUser newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RUser) cachedRealmObject;
        }
        RUser realmObject = (RUser) realm.L0(RUser.class, newObject.realmGet$id(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // Every scalar field except id is copied one by one. id was already given to L0 when the
        // row was created.
        realmObject.realmSet$first_name(newObject.realmGet$first_name());
        realmObject.realmSet$last_name(newObject.realmGet$last_name());
        realmObject.realmSet$email(newObject.realmGet$email());
        realmObject.realmSet$email_in(newObject.realmGet$email_in());
        realmObject.realmSet$phone_number(newObject.realmGet$phone_number());
        realmObject.realmSet$trading_name(newObject.realmGet$trading_name());
        realmObject.realmSet$country(newObject.realmGet$country());
        realmObject.realmSet$currency(newObject.realmGet$currency());
        realmObject.realmSet$industry(newObject.realmGet$industry());
        realmObject.realmSet$profession(newObject.realmGet$profession());
        realmObject.realmSet$vat_registered(newObject.realmGet$vat_registered());
        realmObject.realmSet$avatar_url(newObject.realmGet$avatar_url());
        realmObject.realmSet$invalid(newObject.realmGet$invalid());
        // For address, a cached managed copy is reused; otherwise AddressRealmProxy.copyOrUpdate
        // is called with the update flag this copy received.
        RAddress addressObj = newObject.realmGet$address();
        if (addressObj != null) {
            RAddress cachedAddress = (RAddress) cache.get(addressObj);
            if (cachedAddress != null) {
                realmObject.realmSet$address(cachedAddress);
            } else {
                realmObject.realmSet$address(AddressRealmProxy.copyOrUpdate(realm, addressObj, update, cache));
            }
        } else {
            realmObject.realmSet$address(null);
        }
        realmObject.realmSet$new_sign_up(newObject.realmGet$new_sign_up());
        realmObject.realmSet$email_in_flow_completed(newObject.realmGet$email_in_flow_completed());
        realmObject.realmSet$tax_period_start_date(newObject.realmGet$tax_period_start_date());
        realmObject.realmSet$business_type(newObject.realmGet$business_type());
        realmObject.realmSet$onboarding_flow_completed(newObject.realmGet$onboarding_flow_completed());
        realmObject.realmSet$locale(newObject.realmGet$locale());
        // Elements are appended to the new object's managed list in source order, each taken from
        // the cache or from RTagRealmProxy.copyOrUpdate. A null source list skips this block.
        // Example: tags [A, B] with A cached give [cached A, copy of B].
        RealmList<RTag> tagsList = newObject.realmGet$_tags();
        if (tagsList != null) {
            RealmList<RTag> tagsRealmList = realmObject.realmGet$_tags();
            for (int i = 0; i < tagsList.size(); i++) {
                RTag cachedTag = (RTag) cache.get(tagsList.get(i));
                if (cachedTag != null) {
                    tagsRealmList.add(cachedTag);
                } else {
                    tagsRealmList.add(RTagRealmProxy.copyOrUpdate(realm, tagsList.get(i), update, cache));
                }
            }
        }
        // Subscriptions go through RPrimeSubscriptionRealmProxy.F, in the place copyOrUpdate takes
        // for tags, with the same update flag.
        RealmList<RPrimeSubscription> subscriptionsList = newObject.realmGet$_subscriptions();
        if (subscriptionsList != null) {
            RealmList<RPrimeSubscription> subscriptionsRealmList = realmObject.realmGet$_subscriptions();
            for (int i = 0; i < subscriptionsList.size(); i++) {
                RPrimeSubscription cachedSubscription = (RPrimeSubscription) cache.get(subscriptionsList.get(i));
                if (cachedSubscription != null) {
                    subscriptionsRealmList.add(cachedSubscription);
                } else {
                    subscriptionsRealmList.add(RPrimeSubscriptionRealmProxy.F(realm, subscriptionsList.get(i), update, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * Produces an unmanaged RUser from a managed one, following links up to maxDepth. It returns
     * null for a null input or when currentDepth exceeds maxDepth. Once past that test every
     * scalar is copied, links are followed at nextDepth, and at currentDepth == maxDepth both
     * lists are set to null instead of being copied.
     */
    public static RUser createDetachedCopy(RUser realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RUser unmanagedObject;
        if (cachedObject != null) {
            // Reuse the cached copy unless it was made at a greater depth.
            if (currentDepth >= cachedObject.a) {
                // The cached object is returned without refilling. Example: first copied at depth
                // 2 and reached again at depth 3: 3 >= 2, so the earlier copy is used as is.
                return (RUser) cachedObject.b;
            }
            // Refilling the cached object in place keeps every existing reference to it valid.
            // Example: cached at depth 2 and reached at depth 1: 1 >= 2 is false, so this object
            // is refilled and a becomes 1, letting its links go one level further.
            unmanagedObject = (RUser) cachedObject.b;
            cachedObject.a = currentDepth;
        } else {
            unmanagedObject = new RUser();
            // Registered before the fields are filled, so a link cycle back to this RUser returns
            // this object through the cache.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$first_name(realmObject.realmGet$first_name());
        unmanagedObject.realmSet$last_name(realmObject.realmGet$last_name());
        unmanagedObject.realmSet$email(realmObject.realmGet$email());
        unmanagedObject.realmSet$email_in(realmObject.realmGet$email_in());
        unmanagedObject.realmSet$phone_number(realmObject.realmGet$phone_number());
        unmanagedObject.realmSet$trading_name(realmObject.realmGet$trading_name());
        unmanagedObject.realmSet$country(realmObject.realmGet$country());
        unmanagedObject.realmSet$currency(realmObject.realmGet$currency());
        unmanagedObject.realmSet$industry(realmObject.realmGet$industry());
        unmanagedObject.realmSet$profession(realmObject.realmGet$profession());
        unmanagedObject.realmSet$vat_registered(realmObject.realmGet$vat_registered());
        unmanagedObject.realmSet$avatar_url(realmObject.realmGet$avatar_url());
        unmanagedObject.realmSet$invalid(realmObject.realmGet$invalid());
        RAddress address = realmObject.realmGet$address();
        // Linked objects are one level deeper. Example: with maxDepth 1 from depth 0, the address
        // and the list elements are copied with currentDepth 1 and maxDepth 1.
        int nextDepth = currentDepth + 1;
        unmanagedObject.realmSet$address(AddressRealmProxy.createDetachedCopy(address, nextDepth, maxDepth, cache));
        unmanagedObject.realmSet$new_sign_up(realmObject.realmGet$new_sign_up());
        unmanagedObject.realmSet$email_in_flow_completed(realmObject.realmGet$email_in_flow_completed());
        unmanagedObject.realmSet$tax_period_start_date(realmObject.realmGet$tax_period_start_date());
        unmanagedObject.realmSet$business_type(realmObject.realmGet$business_type());
        unmanagedObject.realmSet$onboarding_flow_completed(realmObject.realmGet$onboarding_flow_completed());
        unmanagedObject.realmSet$locale(realmObject.realmGet$locale());
        // At the depth limit the list is null, not empty, so a caller can tell an uncopied list
        // from an empty one.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$_tags(null);
        } else {
            RealmList<RTag> managedTags = realmObject.realmGet$_tags();
            RealmList<RTag> unmanagedTags = new RealmList<RTag>();
            // The new list is attached before it is filled. Elements are added in the managed
            // list's order, including any null that a nested copy returns.
            unmanagedObject.realmSet$_tags(unmanagedTags);
            int size = managedTags.size();
            for (int i = 0; i < size; i++) {
                unmanagedTags.add(RTagRealmProxy.createDetachedCopy(managedTags.get(i), nextDepth, maxDepth, cache));
            }
        }
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$_subscriptions(null);
        } else {
            RealmList<RPrimeSubscription> managedSubscriptions = realmObject.realmGet$_subscriptions();
            RealmList<RPrimeSubscription> unmanagedSubscriptions = new RealmList<RPrimeSubscription>();
            unmanagedObject.realmSet$_subscriptions(unmanagedSubscriptions);
            int size = managedSubscriptions.size();
            for (int i = 0; i < size; i++) {
                unmanagedSubscriptions.add(RPrimeSubscriptionRealmProxy.G(managedSubscriptions.get(i), nextDepth, maxDepth, cache));
            }
        }
        return unmanagedObject;
    }

    /**
     * Overwrites every field except id on an existing managed object. Unlike copy(), both lists
     * are cleared before refilling, and linked objects are copied with update fixed to true.
     */
    public static RUser update(Realm realm, RUser realmObject, RUser newObject, Map<RealmModel, RealmObjectProxy> cache) {
        realmObject.realmSet$first_name(newObject.realmGet$first_name());
        realmObject.realmSet$last_name(newObject.realmGet$last_name());
        realmObject.realmSet$email(newObject.realmGet$email());
        realmObject.realmSet$email_in(newObject.realmGet$email_in());
        realmObject.realmSet$phone_number(newObject.realmGet$phone_number());
        realmObject.realmSet$trading_name(newObject.realmGet$trading_name());
        realmObject.realmSet$country(newObject.realmGet$country());
        realmObject.realmSet$currency(newObject.realmGet$currency());
        realmObject.realmSet$industry(newObject.realmGet$industry());
        realmObject.realmSet$profession(newObject.realmGet$profession());
        realmObject.realmSet$vat_registered(newObject.realmGet$vat_registered());
        realmObject.realmSet$avatar_url(newObject.realmGet$avatar_url());
        realmObject.realmSet$invalid(newObject.realmGet$invalid());
        RAddress addressObj = newObject.realmGet$address();
        if (addressObj != null) {
            RAddress cachedAddress = (RAddress) cache.get(addressObj);
            if (cachedAddress != null) {
                realmObject.realmSet$address(cachedAddress);
            } else {
                // Passes true rather than a caller-supplied flag, so an existing address row with
                // a matching key is updated instead of copied.
                realmObject.realmSet$address(AddressRealmProxy.copyOrUpdate(realm, addressObj, true, cache));
            }
        } else {
            realmObject.realmSet$address(null);
        }
        realmObject.realmSet$new_sign_up(newObject.realmGet$new_sign_up());
        realmObject.realmSet$email_in_flow_completed(newObject.realmGet$email_in_flow_completed());
        realmObject.realmSet$tax_period_start_date(newObject.realmGet$tax_period_start_date());
        realmObject.realmSet$business_type(newObject.realmGet$business_type());
        realmObject.realmSet$onboarding_flow_completed(newObject.realmGet$onboarding_flow_completed());
        realmObject.realmSet$locale(newObject.realmGet$locale());
        RealmList<RTag> tagsList = newObject.realmGet$_tags();
        RealmList<RTag> tagsRealmList = realmObject.realmGet$_tags();
        // The clear happens before the null check. Example: managed tags [X, Y] and source [Y] end
        // as [Y's managed result]; a null source leaves [].
        tagsRealmList.clear();
        if (tagsList != null) {
            for (int i = 0; i < tagsList.size(); i++) {
                RTag cachedTag = (RTag) cache.get(tagsList.get(i));
                if (cachedTag != null) {
                    tagsRealmList.add(cachedTag);
                } else {
                    tagsRealmList.add(RTagRealmProxy.copyOrUpdate(realm, tagsList.get(i), true, cache));
                }
            }
        }
        RealmList<RPrimeSubscription> subscriptionsList = newObject.realmGet$_subscriptions();
        RealmList<RPrimeSubscription> subscriptionsRealmList = realmObject.realmGet$_subscriptions();
        // Same clear-then-refill rule for subscriptions, with RPrimeSubscriptionRealmProxy.F
        // called with true.
        subscriptionsRealmList.clear();
        if (subscriptionsList != null) {
            for (int i = 0; i < subscriptionsList.size(); i++) {
                RPrimeSubscription cachedSubscription = (RPrimeSubscription) cache.get(subscriptionsList.get(i));
                if (cachedSubscription != null) {
                    subscriptionsRealmList.add(cachedSubscription);
                } else {
                    subscriptionsRealmList.add(RPrimeSubscriptionRealmProxy.F(realm, subscriptionsList.get(i), true, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid(this) is false, so no accessor runs on an
     * invalid proxy. Otherwise each field is printed as {name:value}, joined by commas inside
     * "RUser = proxy[...]". Address prints only "RAddress" or "null", and lists print their size,
     * e.g. "{_tags:RealmList<RTag>[2]}".
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RUser = proxy[");
        stringBuilder.append("{id:");
        // id is primitive, so it needs no null guard. Each nullable getter below is called twice,
        // once for the test and once for the value.
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{first_name:");
        stringBuilder.append(realmGet$first_name() != null ? realmGet$first_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{last_name:");
        stringBuilder.append(realmGet$last_name() != null ? realmGet$last_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{email:");
        stringBuilder.append(realmGet$email() != null ? realmGet$email() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{email_in:");
        stringBuilder.append(realmGet$email_in() != null ? realmGet$email_in() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phone_number:");
        stringBuilder.append(realmGet$phone_number() != null ? realmGet$phone_number() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{trading_name:");
        stringBuilder.append(realmGet$trading_name() != null ? realmGet$trading_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{country:");
        stringBuilder.append(realmGet$country() != null ? realmGet$country() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currency:");
        stringBuilder.append(realmGet$currency() != null ? realmGet$currency() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{industry:");
        stringBuilder.append(realmGet$industry() != null ? realmGet$industry() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{profession:");
        stringBuilder.append(realmGet$profession() != null ? realmGet$profession() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vat_registered:");
        stringBuilder.append(realmGet$vat_registered() != null ? realmGet$vat_registered() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{avatar_url:");
        stringBuilder.append(realmGet$avatar_url() != null ? realmGet$avatar_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{invalid:");
        stringBuilder.append(realmGet$invalid() != null ? realmGet$invalid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address:");
        // Only presence is shown for address; its own fields are not printed, so no link chain is
        // followed.
        stringBuilder.append(realmGet$address() != null ? "RAddress" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{new_sign_up:");
        stringBuilder.append(realmGet$new_sign_up() != null ? realmGet$new_sign_up() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{email_in_flow_completed:");
        stringBuilder.append(realmGet$email_in_flow_completed() != null ? realmGet$email_in_flow_completed() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tax_period_start_date:");
        stringBuilder.append(realmGet$tax_period_start_date() != null ? realmGet$tax_period_start_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{business_type:");
        stringBuilder.append(realmGet$business_type() != null ? realmGet$business_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{onboarding_flow_completed:");
        stringBuilder.append(realmGet$onboarding_flow_completed() != null ? realmGet$onboarding_flow_completed() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{locale:");
        stringBuilder.append(realmGet$locale() != null ? realmGet$locale() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_tags:");
        // realmGet$_tags() fills tagsCache as a side effect if it was still null.
        stringBuilder.append("RealmList<RTag>[").append(realmGet$_tags().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_subscriptions:");
        // realmGet$_subscriptions() likewise fills subscriptionsCache on first use.
        stringBuilder.append("RealmList<RPrimeSubscription>[").append(realmGet$_subscriptions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes proxyState. The static helpers read y().e() and y().f() from other proxies to
     * compare realms and to get row indices.
     */
    @Override
    public ProxyState<?> y() {
        return proxyState;
    }

    /**
     * Two proxies are equal when three things match: their realms' n0() strings, their table names
     * from f().e().u(), and their row w() values. A null string equals only another null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() is compared, so only another RUserRealmProxy can be equal and an unmanaged RUser never
        // is.
        if (o == null || getClass() != o.getClass()) return false;

        RUserRealmProxy aRUser = (RUserRealmProxy) o;

        // Only proxyState is read, on both objects, so q() must have run on each.
        BaseRealm realm = proxyState.e();
        BaseRealm otherRealm = aRUser.proxyState.e();
        String path = realm.n0();
        String otherPath = otherRealm.n0();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.f().e().u();
        String otherTableName = aRUser.proxyState.f().e().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Rows are compared by their numeric w() value. Two distinct proxy objects for the same
        // row, table and path are therefore equal.
        if (proxyState.f().w() != aRUser.proxyState.f().w()) return false;

        return true;
    }

    /**
     * Combines the same three values that equals compares, so equal proxies hash alike. Example:
     * null realm name, null table name and row index 3 give 17, then 527, then 16337, then
     * 31*16337+3 = 506450.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.e().n0();
        String tableName = proxyState.f().e().u();
        long rowIndex = proxyState.f().w();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits. Example: for 4294967297, index >>> 32 is 1; the XOR
        // gives 4294967296, and the int cast yields 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
