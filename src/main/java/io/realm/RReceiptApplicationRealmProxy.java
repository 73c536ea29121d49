/*
 * Maps RReceiptApplication objects onto rows of the class_RReceiptApplication table, reading and
 * writing each field through proxyState and the column indexes held in a_2. validateTable checks a
 * stored table against the twelve expected columns and returns the a_2 that the accessors use,
 * while createRealmObjectSchema builds the same layout in a RealmSchema. copyOrUpdate, copy and
 * update write an object and everything it links into a Realm, sharing one cache map so a source
 * object met twice maps to one proxy; createDetachedCopy goes the other way, into plain objects
 * down to a depth limit. q() must fill proxyState from the context in BaseRealm.q before any
 * accessor runs.
 */
package io.realm;

import io.onetap.kit.realm.model.RAccountant;
import io.onetap.kit.realm.model.RCategory;
import io.onetap.kit.realm.model.RFeatures;
import io.onetap.kit.realm.model.RHomeSummary;
import io.onetap.kit.realm.model.RReceipt;
import io.onetap.kit.realm.model.RReceiptApplication;
import io.onetap.kit.realm.model.RSettings;
import io.onetap.kit.realm.model.RSubscriptionInfo;
import io.onetap.kit.realm.model.RTaxSummary;
import io.onetap.kit.realm.model.RTips;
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

public class RReceiptApplicationRealmProxy extends RReceiptApplication
        implements RealmObjectProxy
{

    /**
     * Holds one column index per field, each resolved by stored name and type in the constructor.
     * Every accessor in the proxy reads its column through these fields. Adding a field therefore
     * means adding it here, in c(), in FIELD_NAMES, in createRealmObjectSchema and in
     * validateTable, whose expected column count is 12.
     */
    public static final class a_2 extends ColumnInfo
    {

        public long uuidIndex;
        public long tipsIndex;
        public long settingsIndex;
        public long taxSummaryIndex;
        public long homeSummaryIndex;
        public long categoriesIndex;
        public long userIdIndex;
        public long receiptsIndex;
        public long accountantIndex;
        public long subscriptionInfoIndex;
        public long featuresIndex;
        public long newMonthlyPrimeSubscribersIndex;

        public a_2(SharedRealm realm, Table table)
        {
            // The 12 passed to super equals the number of a(...) lookups below and the column
            // count that validateTable demands.
            super(12);
            // Each lookup uses the column name as stored in the table, which differs from the Java
            // field name for several fields. For example, receiptsIndex reads the column
            // "_receipts" and userIdIndex reads "user_id".
            this.uuidIndex = a(table, "uuid", RealmFieldType.STRING);
            this.tipsIndex = a(table, "tips", RealmFieldType.OBJECT);
            this.settingsIndex = a(table, "settings", RealmFieldType.OBJECT);
            this.taxSummaryIndex = a(table, "tax_summary", RealmFieldType.OBJECT);
            this.homeSummaryIndex = a(table, "home_summary", RealmFieldType.OBJECT);
            this.categoriesIndex = a(table, "categories", RealmFieldType.LIST);
            this.userIdIndex = a(table, "user_id", RealmFieldType.INTEGER);
            this.receiptsIndex = a(table, "_receipts", RealmFieldType.LIST);
            this.accountantIndex = a(table, "accountant", RealmFieldType.OBJECT);
            this.subscriptionInfoIndex =
                    a(table, "subscription_info", RealmFieldType.OBJECT);
            this.featuresIndex = a(table, "features", RealmFieldType.OBJECT);
            this.newMonthlyPrimeSubscribersIndex =
                    a(table, "new_monthly_prime_subscribers",
                            RealmFieldType.INTEGER);
        }

        /**
         * Copies all twelve indexes from source to target. Both arguments are cast to a_2, so any
         * other ColumnInfo subclass throws ClassCastException. A field left out of this list would
         * keep its previous value in target, which is 0 for a fresh copy.
         */
        @Override
        public final void c(final ColumnInfo source, final ColumnInfo target)
        {
            final a_2 src = (a_2) source;
            final a_2 dst = (a_2) target;
            dst.uuidIndex = src.uuidIndex;
            dst.tipsIndex = src.tipsIndex;
            dst.settingsIndex = src.settingsIndex;
            dst.taxSummaryIndex = src.taxSummaryIndex;
            dst.homeSummaryIndex = src.homeSummaryIndex;
            dst.categoriesIndex = src.categoriesIndex;
            dst.userIdIndex = src.userIdIndex;
            dst.receiptsIndex = src.receiptsIndex;
            dst.accountantIndex = src.accountantIndex;
            dst.subscriptionInfoIndex = src.subscriptionInfoIndex;
            dst.featuresIndex = src.featuresIndex;
            dst.newMonthlyPrimeSubscribersIndex = src.newMonthlyPrimeSubscribersIndex;
        }

        /**
         * Copy constructor used by b(): after super(source, mutable) it fills this object's
         * indexes from source through c().
         */
        public a_2(ColumnInfo source, boolean mutable)
        {
            super(source, mutable);
            c(source, this);
        }

        /**
         * Returns a new a_2 carrying the same twelve indexes, with mutable handed to the
         * ColumnInfo copy constructor.
         */
        @Override
        public final ColumnInfo b(boolean mutable)
        {
            return new a_2(this, mutable);
        }

    }

    /**
     * Assigned only in q() from the context's ColumnInfo and null until then, so every accessor
     * depends on q() having run first.
     */
    public a_2 columnInfo;
    /**
     * Created in q(); the null check there means the setup runs at most once per instance.
     */
    public ProxyState<RReceiptApplication> proxyState;
    /**
     * Filled on the first realmGet$categories call and returned on every later call.
     * realmSet$categories never resets it, so all callers share one RealmList object.
     */
    public RealmList<RCategory> categoriesCache;
    /**
     * Same lazy caching as categoriesCache, for the _receipts link list.
     */
    public RealmList<RReceipt> receiptsCache;
    /**
     * Field names in the same order as the a_2 lookups and the schema builder. Because the list is
     * wrapped unmodifiable, any add() or remove() on FIELD_NAMES throws
     * UnsupportedOperationException.
     */
    public static final List<String> FIELD_NAMES;

    static
    {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("uuid");
        fieldNames.add("tips");
        fieldNames.add("settings");
        fieldNames.add("tax_summary");
        fieldNames.add("home_summary");
        fieldNames.add("categories");
        fieldNames.add("user_id");
        fieldNames.add("_receipts");
        fieldNames.add("accountant");
        fieldNames.add("subscription_info");
        fieldNames.add("features");
        fieldNames.add("new_monthly_prime_subscribers");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState is used here without a null check, so q() must have set it before this body runs.
     * The field has no initializer, so a value assigned while the superclass constructor runs is
     * not reset afterwards.
     */
    public RReceiptApplicationRealmProxy()
    {
        proxyState.o();
    }

    @Override
    public void q()
    {
        // A second call returns here, so the state already handed out through y() and
        // realmGet$proxyState stays the same object for the proxy's lifetime.
        if (proxyState != null)
        {
            return;
        }
        // copyOrUpdate fills this context with g() before constructing a proxy and releases it
        // with a() in its finally block. q() relies on running between those two calls, because it
        // copies whatever the context holds at that moment.
        final BaseRealm.RealmObjectContext context = BaseRealm.q.get();
        // The cast requires the context to carry this table's a_2. Any other ColumnInfo subclass
        // throws ClassCastException here, before proxyState is created.
        columnInfo = (a_2) context.c();
        proxyState = new ProxyState<RReceiptApplication>(this);
        // After these four setters, the accessors get the Realm back through proxyState.e() and
        // the Row through proxyState.f().
        proxyState.q(context.e());
        proxyState.r(context.f());
        proxyState.n(context.b());
        proxyState.p(context.d());
    }

    @Override
    public String realmGet$uuid()
    {
        // Every getter and setter in this class calls Z() on the realm from proxyState.e() before
        // touching the row. This includes the h() branches, which call it only after their own
        // checks.
        proxyState.e().Z();
        // The value is read from the Row at uuidIndex on each call and is never cached in the
        // proxy.
        return proxyState.f().z(columnInfo.uuidIndex);
    }

    @Override
    public void realmSet$uuid(String value)
    {
        // Outside the h() branch every call throws. The uuid can therefore only be supplied when
        // the row is created, as copy() does by passing newObject.realmGet$uuid() to realm.L0.
        if (proxyState.h())
        {
            // default value of the primary key is always ignored.
            return;
        }

        // This is a primary key, and cannot be changed
        proxyState.e().Z();
        throw new RealmException(
                "Primary key field 'uuid' cannot be changed after object was created.");
    }

    @Override
    public RTips realmGet$tips()
    {
        proxyState.e().Z();
        // When s() is true for the tips column, the getter returns null. Otherwise j0 builds an
        // RTips from the x() value of that column, with false and an empty list as its last two
        // arguments, so each call returns a new object for the same target.
        if (proxyState.f().s(columnInfo.tipsIndex))
        {
            return null;
        }
        return proxyState.e().j0(RTips.class,
                proxyState.f().x(columnInfo.tipsIndex), false, Collections.<String>emptyList());
    }

    /**
     * There are two paths. In the h() branch, values for which RealmObject.isManaged is false go through
     * F0 and are accepted. In the other branch, such values are rejected with
     * IllegalArgumentException.
     */
    @Override
    public void realmSet$tips(RTips value)
    {
        if (proxyState.h())
        {
            // When c() is false, the h() branch ignores the value and leaves the column as it is.
            if (!proxyState.c())
            {
                return;
            }
            // A field named in the d() list is also skipped, so the stored link for "tips" stays
            // unchanged.
            if (proxyState.d().contains("tips"))
            {
                return;
            }
            // Only values that fail RealmObject.isManaged pass through F0, and its result replaces
            // value before the checks below. A null value skips this step and clears the link.
            if (value != null && !RealmObject.isManaged(value))
            {
                value = ((Realm) proxyState.e()).F0(value);
            }

            final Row row = proxyState.f();

            if (value == null)
            {
                row.q(columnInfo.tipsIndex);
                return;
            }

            // These checks run on the result of F0. That object must be valid and belong to this
            // proxy's realm, or the setter throws even though the caller passed an unmanaged
            // value.
            if (!RealmObject.isValid(value))
            {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).y().e() != proxyState.e())
            {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }

            // In this branch the link is written through the row's table with T. It passes this
            // row's w() value, the target row's w() value and true, where the other branch uses
            // the row-level j() call.
            row.e().T(columnInfo.tipsIndex, row.w(),
                    ((RealmObjectProxy) value).y().f().w(),
                    true);
            return;
        }

        // Outside the h() branch the c() and d() checks do not apply, so every call either writes
        // the link or throws.
        proxyState.e().Z();

        if (value == null)
        {
            // A null value clears the link through q(). It is the only case that skips the
            // managed, valid and same-realm checks.
            proxyState.f().q(columnInfo.tipsIndex);
            return;
        }
        // This branch never converts values. A value for which RealmObject.isManaged is false throws even
        // though the h() branch above would accept it.
        if (!RealmObject.isManaged(value) || !RealmObject.isValid(value))
        {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        // The comparison is by identity. An object reached through a different realm instance is
        // rejected even when that instance would compare equal.
        if (((RealmObjectProxy) value).y().e() != proxyState.e())
        {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // j() stores the target row's w() value in this row's tips column.
        proxyState.f().j(columnInfo.tipsIndex,
                ((RealmObjectProxy) value).y().f().w());
    }

    @Override
    public RSettings realmGet$settings()
    {
        // Same read pattern as realmGet$tips: s() decides null, otherwise j0 builds an RSettings
        // from the x() value of the settings column.
        proxyState.e().Z();
        if (proxyState.f().s(columnInfo.settingsIndex))
        {
            return null;
        }
        return proxyState.e().j0(RSettings.class,
                proxyState.f().x(columnInfo.settingsIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$settings(RSettings value)
    {
        // Same two-path logic as realmSet$tips, with "settings" as the d() key. The seven
        // single-link setters are line-for-line alike, so a change to one normally has to be
        // repeated in the six others.
        if (proxyState.h())
        {
            if (!proxyState.c())
            {
                return;
            }
            if (proxyState.d().contains("settings"))
            {
                return;
            }
            if (value != null && !RealmObject.isManaged(value))
            {
                value = ((Realm) proxyState.e()).F0(value);
            }

            final Row row = proxyState.f();

            if (value == null)
            {
                row.q(columnInfo.settingsIndex);
                return;
            }

            if (!RealmObject.isValid(value))
            {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).y().e() != proxyState.e())
            {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }

            row.e().T(columnInfo.settingsIndex, row.w(),
                    ((RealmObjectProxy) value).y().f().w(),
                    true);
            return;
        }

        proxyState.e().Z();

        if (value == null)
        {
            proxyState.f().q(columnInfo.settingsIndex);
            return;
        }
        if (!RealmObject.isManaged(value) || !RealmObject.isValid(value))
        {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).y().e() != proxyState.e())
        {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.f().j(columnInfo.settingsIndex,
                ((RealmObjectProxy) value).y().f().w());
    }

    @Override
    public RTaxSummary realmGet$tax_summary()
    {
        proxyState.e().Z();
        // Reads the tax_summary link the same way as realmGet$tips, returning null when s() is
        // true for the column.
        if (proxyState.f().s(columnInfo.taxSummaryIndex))
        {
            return null;
        }
        return proxyState.e().j0(RTaxSummary.class,
                proxyState.f().x(columnInfo.taxSummaryIndex), false,
                Collections.<String>emptyList());
    }

    @Override
    public void realmSet$tax_summary(RTaxSummary value)
    {
        // Same two paths as realmSet$tips. The d() key is the stored column name "tax_summary",
        // not the Java-style name used for the index field.
        if (proxyState.h())
        {
            if (!proxyState.c())
            {
                return;
            }
            if (proxyState.d().contains("tax_summary"))
            {
                return;
            }
            if (value != null && !RealmObject.isManaged(value))
            {
                value = ((Realm) proxyState.e()).F0(value);
            }

            final Row row = proxyState.f();

            if (value == null)
            {
                row.q(columnInfo.taxSummaryIndex);
                return;
            }

            if (!RealmObject.isValid(value))
            {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).y().e() != proxyState.e())
            {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }

            row.e().T(columnInfo.taxSummaryIndex, row.w(),
                    ((RealmObjectProxy) value).y().f().w(),
                    true);
            return;
        }

        proxyState.e().Z();

        if (value == null)
        {
            proxyState.f().q(columnInfo.taxSummaryIndex);
            return;
        }
        // Unlike the h() branch above, this branch never calls F0, so an unmanaged RTaxSummary
        // throws here.
        if (!RealmObject.isManaged(value) || !RealmObject.isValid(value))
        {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).y().e() != proxyState.e())
        {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.f().j(columnInfo.taxSummaryIndex,
                ((RealmObjectProxy) value).y().f().w());
    }

    @Override
    public RHomeSummary realmGet$home_summary()
    {
        proxyState.e().Z();
        // Reads the home_summary link the same way as realmGet$tips.
        if (proxyState.f().s(columnInfo.homeSummaryIndex))
        {
            return null;
        }
        return proxyState.e().j0(RHomeSummary.class,
                proxyState.f().x(columnInfo.homeSummaryIndex), false,
                Collections.<String>emptyList());
    }

    @Override
    public void realmSet$home_summary(RHomeSummary value)
    {
        // Same two paths as realmSet$tips, keyed by "home_summary" in d().
        if (proxyState.h())
        {
            if (!proxyState.c())
            {
                return;
            }
            if (proxyState.d().contains("home_summary"))
            {
                return;
            }
            if (value != null && !RealmObject.isManaged(value))
            {
                value = ((Realm) proxyState.e()).F0(value);
            }

            final Row row = proxyState.f();

            if (value == null)
            {
                row.q(columnInfo.homeSummaryIndex);
                return;
            }

            if (!RealmObject.isValid(value))
            {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).y().e() != proxyState.e())
            {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }

            row.e().T(columnInfo.homeSummaryIndex, row.w(),
                    ((RealmObjectProxy) value).y().f().w(),
                    true);
            return;
        }

        proxyState.e().Z();

        if (value == null)
        {
            proxyState.f().q(columnInfo.homeSummaryIndex);
            return;
        }
        if (!RealmObject.isManaged(value) || !RealmObject.isValid(value))
        {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).y().e() != proxyState.e())
        {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.f().j(columnInfo.homeSummaryIndex,
                ((RealmObjectProxy) value).y().f().w());
    }

    @Override
    public RealmList<RCategory> realmGet$categories()
    {
        // Z() is called on every read, including reads served from the cache below.
        proxyState.e().Z();
        // use the cached value if available
        if (categoriesCache != null)
        {
            return categoriesCache;
        }
        else
        {
            // The LinkView comes from g() on the row at the categories column and is wrapped once.
            // Later gets return this RealmList, because the setter takes its own LinkView from g()
            // and does not touch categoriesCache.
            LinkView linkView = proxyState.f().g(columnInfo.categoriesIndex);
            categoriesCache =
                    new RealmList<RCategory>(RCategory.class, linkView,
                            proxyState.e());
            return categoriesCache;
        }
    }

    @Override
    public void realmSet$categories(
            RealmList<RCategory> value)
    {
        // The h() branch only prepares value. Unlike the single-link setters it does not return,
        // so the prepared list falls through to the shared write path below.
        if (proxyState.h())
        {
            if (!proxyState.c())
            {
                return;
            }
            if (proxyState.d().contains("categories"))
            {
                return;
            }
            // When w() on the list is true, the list is used as given. Otherwise a new list is
            // built in the same order, keeping null and managed elements and replacing every other
            // element with the result of F0.
            if (value != null && !value.w())
            {
                Realm realm =
                        (Realm) proxyState.e();
                RealmList<RCategory> original = value;
                value = new RealmList<RCategory>();
                for (RCategory item : original)
                {
                    if (item == null || RealmObject.isManaged(item))
                    {
                        value.add(item);
                    }
                    else
                    {
                        value.add(realm.F0(item));
                    }
                }
            }
        }

        proxyState.e().Z();
        LinkView links = proxyState.f().g(columnInfo.categoriesIndex);
        // c() runs before the null check, so a null value still reaches c() and then returns with
        // nothing appended.
        links.c();
        if (value == null)
        {
            return;
        }
        // Each element must pass RealmObject.isManaged and RealmObject.isValid and belong to this object's
        // realm. Its row index from y().f().w() is then appended in iteration order, and
        // duplicates are appended again.
        for (RealmModel linkedObject : value)
        {
            // A failing element throws partway through. The elements before it have already been
            // appended by then, and c() has already run.
            if (!(RealmObject.isManaged(linkedObject) && RealmObject
                    .isValid(linkedObject)))
            {
                throw new IllegalArgumentException(
                        "Each element of 'value' must be a valid managed object."
                );
            }
            if (((RealmObjectProxy) linkedObject).y()
                    .e() != proxyState.e())
            {
                throw new IllegalArgumentException(
                        "Each element of 'value' must belong to the same Realm."
                );
            }
            links.a(((RealmObjectProxy) linkedObject).y()
                    .f().w());
        }
    }

    @Override
    public Long realmGet$user_id()
    {
        proxyState.e().Z();
        // o() decides null for the integer column. Only when it is false is the long read with
        // i(), so a stored null comes back as null rather than 0.
        if (proxyState.f().o(columnInfo.userIdIndex))
        {
            return null;
        }
        return proxyState.f().i(columnInfo.userIdIndex);
    }

    @Override
    public void realmSet$user_id(Long value)
    {
        // In the h() branch only c() is checked. Unlike the link setters, there is no d() lookup
        // for this field.
        if (proxyState.h())
        {
            if (!proxyState.c())
            {
                return;
            }
            final Row row = proxyState.f();
            if (value == null)
            {
                // Both writes go through the row's table with this row's w() value and true: V for
                // null and U for a number.
                row.e().V(columnInfo.userIdIndex,
                        row.w(), true);
            }
            else
            {
                row.e().U(columnInfo.userIdIndex,
                        row.w(), value, true);
            }
            return;
        }

        proxyState.e().Z();

        // Outside h(), null gets its own call, t(), and l() only ever receives a non-null value.
        if (value == null)
        {
            proxyState.f().t(columnInfo.userIdIndex);
            return;
        }
        proxyState.f().l(columnInfo.userIdIndex, value);
    }

    @Override
    public RealmList<RReceipt> realmGet$_receipts()
    {
        proxyState.e().Z();
        // use the cached value if available
        if (receiptsCache != null)
        {
            return receiptsCache;
        }
        else
        {
            // Same lazy wrapping as realmGet$categories, for the _receipts column and RReceipt
            // elements.
            LinkView linkView = proxyState.f().g(columnInfo.receiptsIndex);
            receiptsCache =
                    new RealmList<RReceipt>(RReceipt.class, linkView,
                            proxyState.e());
            return receiptsCache;
        }
    }

    @Override
    public void realmSet$_receipts(RealmList<RReceipt> value)
    {
        // Same as realmSet$categories, keyed by "_receipts" in d(). The h() branch prepares the
        // list and falls through to the write path.
        if (proxyState.h())
        {
            if (!proxyState.c())
            {
                return;
            }
            if (proxyState.d().contains("_receipts"))
            {
                return;
            }
            // Elements that fail RealmObject.isManaged are replaced by the result of F0, and null
            // and managed ones are kept. Order is preserved, so the link list matches the caller's
            // order.
            if (value != null && !value.w())
            {
                Realm realm =
                        (Realm) proxyState.e();
                RealmList<RReceipt> original = value;
                value = new RealmList<RReceipt>();
                for (RReceipt item : original)
                {
                    if (item == null || RealmObject.isManaged(item))
                    {
                        value.add(item);
                    }
                    else
                    {
                        value.add(realm.F0(item));
                    }
                }
            }
        }

        proxyState.e().Z();
        LinkView links = proxyState.f().g(columnInfo.receiptsIndex);
        // As in the categories setter, c() runs before the null check. An element that fails the
        // managed, valid or same-realm checks throws after the earlier ones have been appended.
        links.c();
        if (value == null)
        {
            return;
        }
        for (RealmModel linkedObject : value)
        {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject)))
            {
                throw new IllegalArgumentException(
                        "Each element of 'value' must be a valid managed object."
                );
            }
            if (((RealmObjectProxy) linkedObject).y()
                    .e() != proxyState.e())
            {
                throw new IllegalArgumentException(
                        "Each element of 'value' must belong to the same Realm."
                );
            }
            links.a(((RealmObjectProxy) linkedObject).y().f()
                    .w());
        }
    }

    @Override
    public RAccountant realmGet$accountant()
    {
        proxyState.e().Z();
        // Reads the accountant link the same way as realmGet$tips.
        if (proxyState.f().s(columnInfo.accountantIndex))
        {
            return null;
        }
        return proxyState.e().j0(RAccountant.class,
                proxyState.f().x(columnInfo.accountantIndex), false,
                Collections.<String>emptyList());
    }

    @Override
    public void realmSet$accountant(RAccountant value)
    {
        // Same two paths as realmSet$tips, keyed by "accountant" in d().
        if (proxyState.h())
        {
            if (!proxyState.c())
            {
                return;
            }
            if (proxyState.d().contains("accountant"))
            {
                return;
            }
            if (value != null && !RealmObject.isManaged(value))
            {
                value = ((Realm) proxyState.e()).F0(value);
            }

            final Row row = proxyState.f();

            if (value == null)
            {
                row.q(columnInfo.accountantIndex);
                return;
            }

            if (!RealmObject.isValid(value))
            {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).y().e() != proxyState.e())
            {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }

            row.e().T(columnInfo.accountantIndex, row.w(),
                    ((RealmObjectProxy) value).y().f().w(),
                    true);
            return;
        }

        proxyState.e().Z();

        if (value == null)
        {
            proxyState.f().q(columnInfo.accountantIndex);
            return;
        }
        if (!RealmObject.isManaged(value) || !RealmObject.isValid(value))
        {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).y().e() != proxyState.e())
        {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.f().j(columnInfo.accountantIndex,
                ((RealmObjectProxy) value).y().f().w());
    }

    @Override
    public RSubscriptionInfo realmGet$subscription_info()
    {
        proxyState.e().Z();
        // Reads the subscription_info link the same way as realmGet$tips.
        if (proxyState.f().s(columnInfo.subscriptionInfoIndex))
        {
            return null;
        }
        return proxyState.e().j0(RSubscriptionInfo.class,
                proxyState.f().x(columnInfo.subscriptionInfoIndex), false,
                Collections.<String>emptyList());
    }

    @Override
    public void realmSet$subscription_info(RSubscriptionInfo value)
    {
        // Same two paths as realmSet$tips, keyed by "subscription_info" in d().
        if (proxyState.h())
        {
            if (!proxyState.c())
            {
                return;
            }
            if (proxyState.d().contains("subscription_info"))
            {
                return;
            }
            if (value != null && !RealmObject.isManaged(value))
            {
                value = ((Realm) proxyState.e())
                        .F0(value);
            }

            final Row row = proxyState.f();

            if (value == null)
            {
                row.q(columnInfo.subscriptionInfoIndex);
                return;
            }

            if (!RealmObject.isValid(value))
            {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).y().e() != proxyState.e())
            {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }

            row.e().T(columnInfo.subscriptionInfoIndex, row.w(),
                    ((RealmObjectProxy) value).y().f().w(),
                    true);
            return;
        }

        proxyState.e().Z();

        if (value == null)
        {
            proxyState.f().q(columnInfo.subscriptionInfoIndex);
            return;
        }
        if (!RealmObject.isManaged(value) || !RealmObject.isValid(value))
        {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).y().e() != proxyState.e())
        {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.f().j(columnInfo.subscriptionInfoIndex,
                ((RealmObjectProxy) value).y().f().w());
    }

    @Override
    public RFeatures realmGet$features()
    {
        proxyState.e().Z();
        // Reads the features link the same way as realmGet$tips.
        if (proxyState.f().s(columnInfo.featuresIndex))
        {
            return null;
        }
        return proxyState.e().j0(RFeatures.class,
                proxyState.f().x(columnInfo.featuresIndex), false,
                Collections.<String>emptyList());
    }

    @Override
    public void realmSet$features(RFeatures value)
    {
        // Same two paths as realmSet$tips, keyed by "features" in d().
        if (proxyState.h())
        {
            if (!proxyState.c())
            {
                return;
            }
            if (proxyState.d().contains("features"))
            {
                return;
            }
            if (value != null && !RealmObject.isManaged(value))
            {
                value = ((Realm) proxyState.e()).F0(value);
            }

            final Row row = proxyState.f();

            if (value == null)
            {
                row.q(columnInfo.featuresIndex);
                return;
            }

            if (!RealmObject.isValid(value))
            {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).y().e() != proxyState.e())
            {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }

            row.e().T(columnInfo.featuresIndex, row.w(),
                    ((RealmObjectProxy) value).y().f().w(),
                    true);
            return;
        }

        proxyState.e().Z();

        if (value == null)
        {
            proxyState.f().q(columnInfo.featuresIndex);
            return;
        }
        if (!RealmObject.isManaged(value) || !RealmObject.isValid(value))
        {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).y().e() != proxyState.e())
        {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.f().j(columnInfo.featuresIndex,
                ((RealmObjectProxy) value).y().f().w());
    }

    @Override
    public Long realmGet$new_monthly_prime_subscribers()
    {
        proxyState.e().Z();
        // Same null handling as realmGet$user_id: o() true gives null, otherwise i() supplies the
        // long.
        if (proxyState.f().o(columnInfo.newMonthlyPrimeSubscribersIndex))
        {
            return null;
        }
        return proxyState.f()
                .i(columnInfo.newMonthlyPrimeSubscribersIndex);
    }

    @Override
    public void realmSet$new_monthly_prime_subscribers(Long value)
    {
        // Same as realmSet$user_id: only c() gates the h() branch, with V for null and U for a
        // number.
        if (proxyState.h())
        {
            if (!proxyState.c())
            {
                return;
            }
            final Row row = proxyState.f();
            if (value == null)
            {
                row.e()
                        .V(columnInfo.newMonthlyPrimeSubscribersIndex,
                                row.w(), true);
            }
            else
            {
                row.e()
                        .U(columnInfo.newMonthlyPrimeSubscribersIndex,
                                row.w(), value, true);
            }
            return;
        }

        proxyState.e().Z();

        // Null is written with t() and a number with l(), as in realmSet$user_id.
        if (value == null)
        {
            proxyState.f().t(columnInfo.newMonthlyPrimeSubscribersIndex);
            return;
        }
        proxyState.f().l(columnInfo.newMonthlyPrimeSubscribersIndex, value);
    }

    /**
     * Builds the RReceiptApplication schema only when c() reports it absent, and otherwise returns
     * the schema that e() finds. An existing schema is returned without checking its fields.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema)
    {
        if (!realmSchema.c("RReceiptApplication"))
        {
            RealmObjectSchema realmObjectSchema = realmSchema.d("RReceiptApplication");
            // Fields are added in the same order as FIELD_NAMES and the a_2 lookups. b() adds the
            // string and integer fields, and a() adds links with the target schema from e() as its
            // third argument.
            realmObjectSchema.b("uuid", RealmFieldType.STRING,
                    true, true, false);
            // Each linked class is created first if c() reports it missing, so e() can return its
            // schema when the link field is added. The check also keeps a target from being built
            // twice when several classes link to it.
            if (!realmSchema.c("RTips"))
            {
                RTipsRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.a("tips", RealmFieldType.OBJECT,
                    realmSchema.e("RTips"));
            if (!realmSchema.c("RSettings"))
            {
                RSettingsRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.a("settings", RealmFieldType.OBJECT,
                    realmSchema.e("RSettings"));
            if (!realmSchema.c("RTaxSummary"))
            {
                RTaxSummaryRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.a("tax_summary", RealmFieldType.OBJECT,
                    realmSchema.e("RTaxSummary"));
            if (!realmSchema.c("RHomeSummary"))
            {
                RHomeSummaryRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.a("home_summary", RealmFieldType.OBJECT,
                    realmSchema.e("RHomeSummary"));
            if (!realmSchema.c("RCategory"))
            {
                // The target creators are called under two names: RCategory, RAccountant,
                // RSubscriptionInfo and RFeatures through H, and the others through
                // createRealmObjectSchema. Renaming one of those statics means changing the call
                // here.
                RCategoryRealmProxy.H(realmSchema);
            }
            realmObjectSchema.a("categories", RealmFieldType.LIST,
                    realmSchema.e("RCategory"));
            // user_id and new_monthly_prime_subscribers are the only fields added with the flags
            // false, false, false. uuid is the only one added with true, true, false.
            realmObjectSchema.b("user_id", RealmFieldType.INTEGER,
                    false, false, false);
            if (!realmSchema.c("RReceipt"))
            {
                RReceiptRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.a("_receipts", RealmFieldType.LIST,
                    realmSchema.e("RReceipt"));
            if (!realmSchema.c("RAccountant"))
            {
                RAccountantRealmProxy.H(realmSchema);
            }
            realmObjectSchema.a("accountant", RealmFieldType.OBJECT,
                    realmSchema.e("RAccountant"));
            if (!realmSchema.c("RSubscriptionInfo"))
            {
                RSubscriptionInfoRealmProxy.H(realmSchema);
            }
            realmObjectSchema.a("subscription_info", RealmFieldType.OBJECT,
                    realmSchema.e("RSubscriptionInfo"));
            if (!realmSchema.c("RFeatures"))
            {
                RFeaturesRealmProxy.H(realmSchema);
            }
            realmObjectSchema.a("features", RealmFieldType.OBJECT,
                    realmSchema.e("RFeatures"));
            realmObjectSchema.b("new_monthly_prime_subscribers", RealmFieldType.INTEGER,
                    false, false, false);
            return realmObjectSchema;
        }
        return realmSchema.e("RReceiptApplication");
    }

    public static a_2 validateTable(SharedRealm sharedRealm,
                                    boolean allowExtraColumns)
    {
        // The table name is the class name prefixed with "class_", the same string getTableName
        // returns.
        if (!sharedRealm.q0("class_RReceiptApplication"))
        {
            throw new io.realm.exceptions.RealmMigrationNeededException(
                    sharedRealm.l0(), "The 'RReceiptApplication' class is missing from the schema for this Realm."
            );
        }
        // Verify that the table has a compatible table layout

        Table table = sharedRealm.n0("class_RReceiptApplication");
        final long columnCount = table.p();
        // Exactly 12 columns pass silently, fewer always throw, and more are only logged when
        // allowExtraColumns is true. For example, 14 columns with allowExtraColumns false throws
        // with the message ending "expected 12 but was 14".
        if (columnCount != 12)
        {
            if (columnCount < 12)
            {
                throw new RealmMigrationNeededException(sharedRealm.l0(),
                        "Field count is less than expected - expected 12 but was " + columnCount);
            }
            if (allowExtraColumns)
            {
                RealmLog.a("Field count is more than expected - expected 12 but was %1$d",
                        columnCount);
            }
            else
            {
                throw new RealmMigrationNeededException(sharedRealm.l0(),
                        "Field count is more than expected - expected 12 but was " + columnCount);
            }
        }

        final Map<String, RealmFieldType> expectedTypes = new HashMap<String,
                RealmFieldType>();
        // Maps each stored column name r(i) to its type s(i). The per-field checks below look
        // names up in this map, so they do not depend on the order of the columns in the table.
        for (long i = 0; i < columnCount; i++)
        {
            expectedTypes.put(table.r(i), table.s(i));
        }
        // The a_2 is built before the per-field checks, and its indexes feed the primary key,
        // nullability and link-target checks that follow.
        final a_2 columnInfo = new a_2(
                sharedRealm, table);

        // Check for Primary Key definition.
        if (!table.A())
        {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Primary key not defined for field 'uuid' in existing Realm file. " +
                            "@PrimaryKey was added."
            );
        }
        // v() on the table must equal uuidIndex. Otherwise the message names the column that
        // r(v()) reports as the current key.
        if (table.v() != columnInfo.uuidIndex)
        {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Primary Key annotation " +
                    "definition was changed, from field " + table.r(
                    table.v()) + " to field uuid");
        }

        // Verify that the column indexes have been found.
        if (!expectedTypes.containsKey("uuid"))
        {
            throw new io.realm.exceptions.RealmMigrationNeededException(
                    sharedRealm.l0(), "Missing field 'uuid' in existing Realm file. Either remove" +
                    " field or migrate using io.realm.internal.Table.addColumn()."
            );
        }
        // Each field is checked in two steps: first that its name exists in expectedTypes, then
        // that its stored type is the one this class expects.
        if (expectedTypes.get("uuid") != RealmFieldType.STRING)
        {
            throw new io.realm.exceptions.RealmMigrationNeededException(
                    sharedRealm.l0(), "Invalid type 'String' for field 'uuid' in existing Realm " +
                    "file."
            );
        }
        // E() must be true for the uuid column, or validation stops with the message about null
        // values.
        if (!table.E(columnInfo.uuidIndex))
        {
            throw new io.realm.exceptions.RealmMigrationNeededException(
                    sharedRealm.l0(), "@PrimaryKey field 'uuid' does not support null values in " +
                    "the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or " +
                    "mark the field as @Required."
            );
        }
        // Here the column is found again by name through q("uuid") rather than taken from
        // columnInfo, and C() must be true for it.
        if (!table.C(table.q("uuid")))
        {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Index not defined for field 'uuid' in existing Realm file. Either set " +
                            "@Index or migrate using io.realm.internal.Table.removeSearchIndex()."
            );
        }
        if (!expectedTypes.containsKey("tips"))
        {
            throw new io.realm.exceptions.RealmMigrationNeededException(
                    sharedRealm.l0(), "Missing field 'tips' in existing Realm file. Either remove" +
                    " field or migrate using io.realm.internal.Table.addColumn()."
            );
        }
        if (expectedTypes.get("tips") != RealmFieldType.OBJECT)
        {
            throw new io.realm.exceptions.RealmMigrationNeededException(
                    sharedRealm.l0(), "Invalid type 'RTips' for field 'tips'");
        }
        if (!sharedRealm.q0("class_RTips"))
        {
            throw new io.realm.exceptions.RealmMigrationNeededException(
                    sharedRealm.l0(), "Missing class 'class_RTips' for field 'tips'");
        }
        Table tipsTable = sharedRealm.n0("class_RTips");
        // For each link field, t() on the column gives the linked table, and B() must accept the
        // target table loaded by name. The message shows both u() values.
        if (!table.t(columnInfo.tipsIndex).B(tipsTable))
        {
            throw new io.realm.exceptions.RealmMigrationNeededException(
                    sharedRealm.l0(), "Invalid RealmObject for field 'tips': '" +
                    table.t(columnInfo.tipsIndex).u() + "' expected - was '" +
                    tipsTable.u() + "'");
        }
        if (!expectedTypes.containsKey("settings"))
        {
            throw new io.realm.exceptions.RealmMigrationNeededException(
                    sharedRealm.l0(), "Missing field 'settings' in existing Realm file. Either " +
                    "remove field or migrate using io.realm.internal.Table.addColumn()."
            );
        }
        if (expectedTypes.get("settings") != RealmFieldType.OBJECT)
        {
            throw new io.realm.exceptions.RealmMigrationNeededException(
                    sharedRealm.l0(), "Invalid type 'RSettings' for field 'settings'");
        }
        if (!sharedRealm.q0("class_RSettings"))
        {
            throw new io.realm.exceptions.RealmMigrationNeededException(
                    sharedRealm.l0(), "Missing class 'class_RSettings' for field 'settings'");
        }
        Table settingsTable = sharedRealm.n0("class_RSettings");
        if (!table.t(columnInfo.settingsIndex).B(settingsTable))
        {
            throw new io.realm.exceptions.RealmMigrationNeededException(
                    sharedRealm.l0(), "Invalid RealmObject for field 'settings': '" +
                    table.t(columnInfo.settingsIndex).u() + "' expected - was '" +
                    settingsTable.u() + "'");
        }
        if (!expectedTypes.containsKey("tax_summary"))
        {
            throw new io.realm.exceptions.RealmMigrationNeededException(
                    sharedRealm.l0(), "Missing field 'tax_summary' in existing Realm file. " +
                    "Either remove field or migrate using io.realm.internal.Table" +
                    ".addColumn()."
            );
        }
        if (expectedTypes.get("tax_summary") != RealmFieldType.OBJECT)
        {
            throw new io.realm.exceptions.RealmMigrationNeededException(
                    sharedRealm.l0(), "Invalid type 'RTaxSummary' for field 'tax_summary'");
        }
        if (!sharedRealm.q0("class_RTaxSummary"))
        {
            throw new io.realm.exceptions.RealmMigrationNeededException(
                    sharedRealm.l0(), "Missing class 'class_RTaxSummary' for field 'tax_summary'");
        }
        Table taxSummaryTable = sharedRealm.n0("class_RTaxSummary");
        if (!table.t(columnInfo.taxSummaryIndex).B(taxSummaryTable))
        {
            throw new io.realm.exceptions.RealmMigrationNeededException(
                    sharedRealm.l0(), "Invalid RealmObject for field 'tax_summary': '" +
                    table.t(columnInfo.taxSummaryIndex).u() +
                    "' expected - was '" + taxSummaryTable.u() + "'");
        }
        if (!expectedTypes.containsKey("home_summary"))
        {
            throw new io.realm.exceptions.RealmMigrationNeededException(
                    sharedRealm.l0(), "Missing field 'home_summary' in existing Realm file. " +
                    "Either remove field or migrate using io.realm.internal.Table" +
                    ".addColumn()."
            );
        }
        if (expectedTypes.get("home_summary") != RealmFieldType.OBJECT)
        {
            throw new io.realm.exceptions.RealmMigrationNeededException(
                    sharedRealm.l0(), "Invalid type 'RHomeSummary' for field 'home_summary'");
        }
        if (!sharedRealm.q0("class_RHomeSummary"))
        {
            throw new io.realm.exceptions.RealmMigrationNeededException(
                    sharedRealm.l0(), "Missing class 'class_RHomeSummary' for field 'home_summary'");
        }
        Table homeSummaryTable = sharedRealm.n0("class_RHomeSummary");
        if (!table.t(columnInfo.homeSummaryIndex).B(homeSummaryTable))
        {
            throw new io.realm.exceptions.RealmMigrationNeededException(
                    sharedRealm.l0(), "Invalid RealmObject for field 'home_summary': '" +
                    table.t(columnInfo.homeSummaryIndex).u() +
                    "' expected - was '" + homeSummaryTable.u() + "'");
        }
        // The two list fields get a shorter "Missing field" message than the others, but the same
        // LIST type check and target-table check as the single links.
        if (!expectedTypes.containsKey("categories"))
        {
            throw new io.realm.exceptions.RealmMigrationNeededException(
                    sharedRealm.l0(), "Missing field 'categories'");
        }
        if (expectedTypes.get("categories") != RealmFieldType.LIST)
        {
            throw new io.realm.exceptions.RealmMigrationNeededException(
                    sharedRealm.l0(), "Invalid type 'RCategory' for field 'categories'");
        }
        if (!sharedRealm.q0("class_RCategory"))
        {
            throw new io.realm.exceptions.RealmMigrationNeededException(
                    sharedRealm.l0(), "Missing class 'class_RCategory' for field 'categories'");
        }
        Table categoryTable = sharedRealm.n0("class_RCategory");
        if (!table.t(columnInfo.categoriesIndex).B(categoryTable))
        {
            throw new io.realm.exceptions.RealmMigrationNeededException(
                    sharedRealm.l0(), "Invalid RealmList type for field 'categories': '" +
                    table.t(columnInfo.categoriesIndex).u() + "' expected - was '" +
                    categoryTable.u() + "'");
        }
        if (!expectedTypes.containsKey("user_id"))
        {
            throw new io.realm.exceptions.RealmMigrationNeededException(
                    sharedRealm.l0(), "Missing field 'user_id' in existing Realm file. Either " +
                    "remove field or migrate using io.realm.internal.Table.addColumn()."
            );
        }
        if (expectedTypes.get("user_id") != RealmFieldType.INTEGER)
        {
            throw new io.realm.exceptions.RealmMigrationNeededException(
                    sharedRealm.l0(), "Invalid type 'Long' for field 'user_id' in existing " +
                    "Realm file."
            );
        }
        // user_id must pass E(), as must new_monthly_prime_subscribers below. Both getters return
        // a Long that can be null.
        if (!table.E(columnInfo.userIdIndex))
        {
            throw new io.realm.exceptions.RealmMigrationNeededException(
                    sharedRealm.l0(), "Field 'user_id' does not support null values in the " +
                    "existing Realm file. Either set @Required, use the primitive type for " +
                    "field 'user_id' or migrate using RealmObjectSchema.setNullable()."
            );
        }
        if (!expectedTypes.containsKey("_receipts"))
        {
            throw new io.realm.exceptions.RealmMigrationNeededException(
                    sharedRealm.l0(), "Missing field '_receipts'");
        }
        if (expectedTypes.get("_receipts") != RealmFieldType.LIST)
        {
            throw new io.realm.exceptions.RealmMigrationNeededException(
                    sharedRealm.l0(), "Invalid type 'RReceipt' for field '_receipts'");
        }
        if (!sharedRealm.q0("class_RReceipt"))
        {
            throw new io.realm.exceptions.RealmMigrationNeededException(
                    sharedRealm.l0(), "Missing class 'class_RReceipt' for field '_receipts'");
        }
        Table receiptTable = sharedRealm.n0("class_RReceipt");
        if (!table.t(columnInfo.receiptsIndex).B(receiptTable))
        {
            throw new io.realm.exceptions.RealmMigrationNeededException(
                    sharedRealm.l0(), "Invalid RealmList type for field '_receipts': '" +
                    table.t(columnInfo.receiptsIndex).u() + "' expected - was '" +
                    receiptTable.u() + "'");
        }
        if (!expectedTypes.containsKey("accountant"))
        {
            throw new io.realm.exceptions.RealmMigrationNeededException(
                    sharedRealm.l0(), "Missing field 'accountant' in existing Realm file. Either " +
                    "remove field or migrate using io.realm.internal.Table.addColumn()."
            );
        }
        if (expectedTypes.get("accountant") != RealmFieldType.OBJECT)
        {
            throw new io.realm.exceptions.RealmMigrationNeededException(
                    sharedRealm.l0(), "Invalid type 'RAccountant' for field 'accountant'");
        }
        if (!sharedRealm.q0("class_RAccountant"))
        {
            throw new io.realm.exceptions.RealmMigrationNeededException(
                    sharedRealm.l0(), "Missing class 'class_RAccountant' for field 'accountant'");
        }
        Table accountantTable = sharedRealm.n0("class_RAccountant");
        if (!table.t(columnInfo.accountantIndex).B(accountantTable))
        {
            throw new io.realm.exceptions.RealmMigrationNeededException(
                    sharedRealm.l0(), "Invalid RealmObject for field 'accountant': '" +
                    table.t(columnInfo.accountantIndex).u() + "' expected - was '" +
                    accountantTable.u() + "'");
        }
        if (!expectedTypes.containsKey("subscription_info"))
        {
            throw new io.realm.exceptions.RealmMigrationNeededException(
                    sharedRealm.l0(), "Missing field 'subscription_info' in existing Realm file. " +
                    "Either remove field or migrate using io.realm.internal.Table" +
                    ".addColumn()."
            );
        }
        if (expectedTypes.get("subscription_info") != RealmFieldType.OBJECT)
        {
            throw new io.realm.exceptions.RealmMigrationNeededException(
                    sharedRealm.l0(), "Invalid type 'RSubscriptionInfo' for field " +
                    "'subscription_info'");
        }
        if (!sharedRealm.q0("class_RSubscriptionInfo"))
        {
            throw new io.realm.exceptions.RealmMigrationNeededException(
                    sharedRealm.l0(), "Missing class 'class_RSubscriptionInfo' for field " +
                    "'subscription_info'");
        }
        Table subscriptionInfoTable = sharedRealm.n0("class_RSubscriptionInfo");
        if (!table.t(columnInfo.subscriptionInfoIndex).B(subscriptionInfoTable))
        {
            throw new io.realm.exceptions.RealmMigrationNeededException(
                    sharedRealm.l0(), "Invalid RealmObject for field 'subscription_info': '" +
                    table.t(columnInfo.subscriptionInfoIndex).u() + "' expected - was '" +
                    subscriptionInfoTable.u() + "'");
        }
        if (!expectedTypes.containsKey("features"))
        {
            throw new io.realm.exceptions.RealmMigrationNeededException(
                    sharedRealm.l0(), "Missing field 'features' in existing Realm file. Either " +
                    "remove field or migrate using io.realm.internal.Table.addColumn()."
            );
        }
        if (expectedTypes.get("features") != RealmFieldType.OBJECT)
        {
            throw new io.realm.exceptions.RealmMigrationNeededException(
                    sharedRealm.l0(), "Invalid type 'RFeatures' for field 'features'");
        }
        if (!sharedRealm.q0("class_RFeatures"))
        {
            throw new io.realm.exceptions.RealmMigrationNeededException(
                    sharedRealm.l0(), "Missing class 'class_RFeatures' for field 'features'");
        }
        Table featuresTable = sharedRealm.n0("class_RFeatures");
        if (!table.t(columnInfo.featuresIndex).B(featuresTable))
        {
            throw new io.realm.exceptions.RealmMigrationNeededException(
                    sharedRealm.l0(), "Invalid RealmObject for field 'features': '" +
                    table.t(columnInfo.featuresIndex).u() + "' expected - was '" +
                    featuresTable.u() + "'");
        }
        if (!expectedTypes.containsKey("new_monthly_prime_subscribers"))
        {
            throw new io.realm.exceptions.RealmMigrationNeededException(
                    sharedRealm.l0(), "Missing field 'new_monthly_prime_subscribers' in existing" +
                    " Realm file. Either remove field or migrate using io.realm.internal.Table" +
                    ".addColumn()."
            );
        }
        if (expectedTypes.get("new_monthly_prime_subscribers") != RealmFieldType.INTEGER)
        {
            throw new io.realm.exceptions.RealmMigrationNeededException(
                    sharedRealm.l0(), "Invalid type 'Long' for field " +
                    "'new_monthly_prime_subscribers' in existing Realm file."
            );
        }
        if (!table.E(columnInfo.newMonthlyPrimeSubscribersIndex))
        {
            throw new io.realm.exceptions.RealmMigrationNeededException(
                    sharedRealm.l0(), "Field 'new_monthly_prime_subscribers' does not support " +
                    "null values in the existing Realm file. Either set @Required, use the " +
                    "primitive type for field 'new_monthly_prime_subscribers' or migrate using " +
                    "RealmObjectSchema.setNullable()."
            );
        }
        // Only reached when all twelve fields passed. The caller gets the a_2 whose indexes the
        // accessors read.
        return columnInfo;
    }

    public static String getTableName()
    {
        return "class_RReceiptApplication";
    }

    /**
     * Returns a managed RReceiptApplication for object. In order, this is: object itself when its
     * realm has the same n0(); the cached proxy when cache holds one; an updated existing row when
     * update is set and a row with the same uuid exists; otherwise a new row from copy().
     */
    public static RReceiptApplication copyOrUpdate(Realm realm, RReceiptApplication object,
                                                   boolean update,
                                                   Map<RealmModel, RealmObjectProxy> cache)
    {
        // An object whose realm has a different j value than this realm is rejected with
        // IllegalArgumentException before anything is written.
        if (object instanceof RealmObjectProxy &&
                ((RealmObjectProxy) object).y().e() != null &&
                ((RealmObjectProxy) object).y().e().j !=
                        realm.j)
        {
            throw new IllegalArgumentException(
                    "Objects which belong to Realm instances in other threads cannot be copied " +
                            "into this Realm instance.");
        }
        // An object from a realm whose n0() equals this realm's is returned as it is, and no cache
        // entry is added for it.
        if (object instanceof RealmObjectProxy &&
                ((RealmObjectProxy) object).y().e() != null &&
                ((RealmObjectProxy) object).y().e().n0()
                        .equals(realm.n0()))
        {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.q.get();
        // cache maps each source object to the proxy made for it during the whole copy. An object
        // reached again through a second link is therefore not written a second time.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null)
        {
            return (RReceiptApplication) cachedRealmObject;
        }

        RReceiptApplication realmObject = null;
        boolean canUpdate = update;
        // Only with update set is the uuid looked up. With update false, copy() is called without
        // searching for an existing row.
        if (canUpdate)
        {
            Table table = realm.U0(RReceiptApplication.class);
            long pkColumnIndex = table.v();
            String value = object.realmGet$uuid();
            long rowIndex;
            // A null uuid is looked up with k() and a non-null one with l(). A result of -1 turns
            // canUpdate off, so an unknown uuid falls through to copy() with update still true for
            // the nested objects.
            if (value == null)
            {
                rowIndex = table.k(pkColumnIndex);
            }
            else
            {
                rowIndex = table.l(pkColumnIndex, value);
            }
            if (rowIndex == -1L)
            {
                canUpdate = false;
            }
            else
            {
                try
                {
                    // The context is set before the object is built, because the RReceiptApplicationRealmProxy constructor
                    // and q() read it from BaseRealm.q. The finally block releases it even when
                    // construction throws, so a failed lookup cannot leak this row into the next
                    // object built on this thread.
                    objectContext.g(realm, table.y(rowIndex),
                            realm.n.g(RReceiptApplication.class), false,
                            Collections.<String>emptyList());
                    realmObject = new RReceiptApplicationRealmProxy();
                    // The proxy is cached before update() runs, so links in the graph that lead
                    // back to object resolve to this proxy instead of starting another copy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                }
                finally
                {
                    objectContext.a();
                }
            }
        }

        // update() rewrites every field except uuid on the found row, and copy() creates a new
        // row.
        return (canUpdate) ?
                update(realm, realmObject, object, cache) :
                copy(realm, object, update, cache);
    }

    public static RReceiptApplication copy(Realm realm, RReceiptApplication newObject,
                                           boolean update, Map<RealmModel, RealmObjectProxy> cache)
    {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null)
        {
            return (RReceiptApplication) cachedRealmObject;
        }

        // The row is created with its uuid already given to L0, because realmSet$uuid throws on a
        // managed proxy outside the h() branch.
        RReceiptApplication realmObject = realm.L0(RReceiptApplication.class,
                newObject.realmGet$uuid(), false,
                Collections.<String>emptyList());
        // The new proxy is cached before any link is followed. A link chain that leads back to
        // newObject then finds it here instead of creating another row with the same uuid.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        // Each single link resolves one of three ways: a cached target is reused, an uncached one
        // goes through the target proxy with this call's update flag and the same cache, and null
        // clears the link.
        RTips tipsObj = newObject.realmGet$tips();
        if (tipsObj != null)
        {
            RTips cachetips = (RTips) cache.get(tipsObj);
            if (cachetips != null)
            {
                realmObject.realmSet$tips(cachetips);
            }
            else
            {
                realmObject
                        .realmSet$tips(RTipsRealmProxy.copyOrUpdate(realm, tipsObj, update, cache));
            }
        }
        else
        {
            realmObject.realmSet$tips(null);
        }
        RSettings settingsObj = newObject
                .realmGet$settings();
        if (settingsObj != null)
        {
            RSettings cachesettings = (RSettings) cache.get(settingsObj);
            if (cachesettings != null)
            {
                realmObject
                        .realmSet$settings(cachesettings);
            }
            else
            {
                realmObject
                        .realmSet$settings(
                                RSettingsRealmProxy.copyOrUpdate(realm, settingsObj, update, cache));
            }
        }
        else
        {
            realmObject.realmSet$settings(null);
        }
        RTaxSummary tax_summaryObj = newObject
                .realmGet$tax_summary();
        if (tax_summaryObj != null)
        {
            RTaxSummary cachetax_summary = (RTaxSummary) cache.get(tax_summaryObj);
            if (cachetax_summary != null)
            {
                realmObject
                        .realmSet$tax_summary(cachetax_summary);
            }
            else
            {
                realmObject
                        .realmSet$tax_summary(
                                RTaxSummaryRealmProxy
                                        .copyOrUpdate(realm, tax_summaryObj, update, cache));
            }
        }
        else
        {
            realmObject.realmSet$tax_summary(null);
        }
        RHomeSummary home_summaryObj = newObject
                .realmGet$home_summary();
        if (home_summaryObj != null)
        {
            RHomeSummary cachehome_summary = (RHomeSummary) cache.get(home_summaryObj);
            if (cachehome_summary != null)
            {
                realmObject
                        .realmSet$home_summary(cachehome_summary);
            }
            else
            {
                realmObject
                        .realmSet$home_summary(
                                RHomeSummaryRealmProxy
                                        .copyOrUpdate(realm, home_summaryObj, update, cache));
            }
        }
        else
        {
            realmObject.realmSet$home_summary(null);
        }
        RealmList<RCategory> categoriesList =
                newObject.realmGet$categories();
        // A null source list leaves the new row's list untouched. Otherwise each item is appended
        // in order, reusing cached copies, so an item listed twice is appended twice.
        if (categoriesList != null)
        {
            RealmList<RCategory> categoriesRealmList =
                    realmObject.realmGet$categories();
            for (int i = 0; i < categoriesList.size(); i++)
            {
                RCategory categoriesItem = categoriesList.get(i);
                RCategory cachecategories = (RCategory) cache.get(categoriesItem);
                if (cachecategories != null)
                {
                    categoriesRealmList.add(cachecategories);
                }
                else
                {
                    categoriesRealmList.add(
                            RCategoryRealmProxy
                                    .F(realm, categoriesList.get(i), update, cache)
                    );
                }
            }
        }
        // The Long is passed on as it is, null included, so the setter's null path decides what is
        // stored.
        realmObject.realmSet$user_id(
                newObject.realmGet$user_id());
        RealmList<RReceipt> _receiptsList =
                newObject.realmGet$_receipts();
        // Receipts follow the same rules as categories but go through
        // RReceiptRealmProxy.copyOrUpdate instead of F.
        if (_receiptsList != null)
        {
            RealmList<RReceipt> _receiptsRealmList =
                    realmObject.realmGet$_receipts();
            for (int i = 0; i < _receiptsList.size(); i++)
            {
                RReceipt _receiptsItem = _receiptsList.get(i);
                RReceipt cache_receipts = (RReceipt) cache.get(_receiptsItem);
                if (cache_receipts != null)
                {
                    _receiptsRealmList.add(cache_receipts);
                }
                else
                {
                    _receiptsRealmList.add(
                            RReceiptRealmProxy
                                    .copyOrUpdate(realm, _receiptsList.get(i), update, cache)
                    );
                }
            }
        }
        RAccountant accountantObj = newObject
                .realmGet$accountant();
        if (accountantObj != null)
        {
            RAccountant cacheaccountant = (RAccountant) cache.get(accountantObj);
            if (cacheaccountant != null)
            {
                realmObject
                        .realmSet$accountant(cacheaccountant);
            }
            else
            {
                realmObject
                        .realmSet$accountant(
                                RAccountantRealmProxy
                                        .F(realm, accountantObj, update, cache));
            }
        }
        else
        {
            realmObject.realmSet$accountant(null);
        }
        RSubscriptionInfo subscription_infoObj = newObject
                .realmGet$subscription_info();
        if (subscription_infoObj != null)
        {
            RSubscriptionInfo cachesubscription_info =
                    (RSubscriptionInfo) cache.get(subscription_infoObj);
            if (cachesubscription_info != null)
            {
                realmObject
                        .realmSet$subscription_info(cachesubscription_info);
            }
            else
            {
                realmObject
                        .realmSet$subscription_info(
                                RSubscriptionInfoRealmProxy
                                        .F(realm, subscription_infoObj, update, cache));
            }
        }
        else
        {
            realmObject.realmSet$subscription_info(null);
        }
        RFeatures featuresObj = newObject
                .realmGet$features();
        if (featuresObj != null)
        {
            RFeatures cachefeatures = (RFeatures) cache.get(featuresObj);
            if (cachefeatures != null)
            {
                realmObject
                        .realmSet$features(cachefeatures);
            }
            else
            {
                realmObject
                        .realmSet$features(
                                RFeaturesRealmProxy
                                        .F(realm, featuresObj, update, cache));
            }
        }
        else
        {
            realmObject.realmSet$features(null);
        }
        // This last plain field is copied after all links and lists, like user_id, with null
        // passed through.
        realmObject.realmSet$new_monthly_prime_subscribers(
                newObject
                        .realmGet$new_monthly_prime_subscribers());
        return realmObject;
    }

    /**
     * Builds an unmanaged RReceiptApplication tree from realmObject, following links and lists
     * until currentDepth passes maxDepth. The cache maps each managed object to its copy and the
     * depth at which it was made.
     */
    public static RReceiptApplication createDetachedCopy(RReceiptApplication realmObject,
                                                         int currentDepth, int maxDepth,
                                                         Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache)
    {
        // Past maxDepth, or for a null object, the result is null. With maxDepth 0, the top object
        // is copied, its single links become null through the depth-1 child calls, and its lists
        // become null through the currentDepth == maxDepth checks.
        if (currentDepth > maxDepth || realmObject == null)
        {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RReceiptApplication unmanagedObject;
        if (cachedObject != null)
        {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a)
            {
                // Example: an object first cached at depth 2 and met again at depth 1 is refilled
                // below with its depth set to 1, so its links reach one level further. Met again
                // at depth 3, the depth-2 copy is returned as it is.
                return (RReceiptApplication) cachedObject.b;
            }
            else
            {
                unmanagedObject = (RReceiptApplication) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        else
        {
            unmanagedObject = new RReceiptApplication();
            // The entry is stored before any field is copied, so a link that leads back to
            // realmObject returns this same unmanaged object instead of recursing.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth,
                    unmanagedObject));
        }
        // Deep copy of uuid
        unmanagedObject.realmSet$uuid(realmObject
                .realmGet$uuid());
        // Deep copy of tips
        unmanagedObject
                .realmSet$tips(RTipsRealmProxy
                        .createDetachedCopy(
                                realmObject
                                        .realmGet$tips(), currentDepth + 1, maxDepth, cache));
        // Deep copy of settings
        unmanagedObject
                .realmSet$settings(RSettingsRealmProxy
                        .createDetachedCopy(
                                realmObject
                                        .realmGet$settings(), currentDepth + 1, maxDepth, cache));
        // Deep copy of tax_summary
        unmanagedObject
                .realmSet$tax_summary(RTaxSummaryRealmProxy
                        .createDetachedCopy(
                                realmObject
                                        .realmGet$tax_summary(), currentDepth + 1, maxDepth, cache));
        // Deep copy of home_summary
        unmanagedObject
                .realmSet$home_summary(RHomeSummaryRealmProxy
                        .createDetachedCopy(
                                realmObject
                                        .realmGet$home_summary(), currentDepth + 1, maxDepth, cache));
        // Deep copy of categories
        if (currentDepth == maxDepth)
        {
            // At the depth limit the list is set to null rather than to an empty list, so callers
            // of a detached copy must allow a null categories list.
            unmanagedObject.realmSet$categories(null);
        }
        else
        {
            RealmList<RCategory> managedcategoriesList =
                    realmObject.realmGet$categories();
            // The new list is attached before it is filled. Each item is copied at nextDepth
            // through RCategoryRealmProxy.G and added in order, and a null result from G is added
            // as null.
            RealmList<RCategory> unmanagedcategoriesList = new RealmList<RCategory>();
            unmanagedObject.realmSet$categories(unmanagedcategoriesList);
            int nextDepth = currentDepth + 1;
            int size = managedcategoriesList.size();
            for (int i = 0; i < size; i++)
            {
                RCategory item = RCategoryRealmProxy
                        .G(managedcategoriesList.get(i), nextDepth, maxDepth,
                                cache);
                unmanagedcategoriesList.add(item);
            }
        }
        // Deep copy of user_id
        unmanagedObject.realmSet$user_id(realmObject
                .realmGet$user_id());
        // Deep copy of _receipts
        if (currentDepth == maxDepth)
        {
            // Same depth rule as categories: at maxDepth, _receipts becomes null.
            unmanagedObject.realmSet$_receipts(null);
        }
        else
        {
            RealmList<RReceipt> managed_receiptsList =
                    realmObject.realmGet$_receipts();
            RealmList<RReceipt> unmanaged_receiptsList = new RealmList<RReceipt>();
            unmanagedObject.realmSet$_receipts(unmanaged_receiptsList);
            int nextDepth = currentDepth + 1;
            int size = managed_receiptsList.size();
            for (int i = 0; i < size; i++)
            {
                // Each receipt is detached at nextDepth with the shared cache, so a receipt
                // already copied at the same or a smaller depth is reused.
                RReceipt item = RReceiptRealmProxy
                        .createDetachedCopy(managed_receiptsList.get(i), nextDepth, maxDepth, cache);
                unmanaged_receiptsList.add(item);
            }
        }
        // Deep copy of accountant
        unmanagedObject
                .realmSet$accountant(RAccountantRealmProxy
                        .G(
                                realmObject
                                        .realmGet$accountant(), currentDepth + 1, maxDepth, cache));
        // Deep copy of subscription_info
        unmanagedObject
                .realmSet$subscription_info(RSubscriptionInfoRealmProxy
                        .G(
                                realmObject
                                        .realmGet$subscription_info(), currentDepth + 1, maxDepth,
                                cache));
        // Deep copy of features
        unmanagedObject
                .realmSet$features(RFeaturesRealmProxy
                        .G(
                                realmObject
                                        .realmGet$features(), currentDepth + 1, maxDepth, cache));
        // Deep copy of new_monthly_prime_subscribers
        unmanagedObject.realmSet$new_monthly_prime_subscribers(realmObject
                .realmGet$new_monthly_prime_subscribers());
        return unmanagedObject;
    }

    /**
     * Overwrites every field of the managed realmObject except uuid with the values from
     * newObject. Every nested call is passed true as update, whatever flag the original
     * copyOrUpdate call carried.
     */
    public static RReceiptApplication update(Realm realm, RReceiptApplication realmObject,
                                             RReceiptApplication newObject,
                                             Map<RealmModel, RealmObjectProxy> cache)
    {
        // Single links follow the same three cases as in copy(): a cached target, a newly copied
        // target, or null to clear the link.
        RTips tipsObj = newObject.realmGet$tips();
        if (tipsObj != null)
        {
            RTips cachetips = (RTips) cache.get(tipsObj);
            if (cachetips != null)
            {
                realmObject.realmSet$tips(cachetips);
            }
            else
            {
                realmObject
                        .realmSet$tips(RTipsRealmProxy.copyOrUpdate(realm, tipsObj, true, cache));
            }
        }
        else
        {
            realmObject.realmSet$tips(null);
        }
        RSettings settingsObj = newObject
                .realmGet$settings();
        if (settingsObj != null)
        {
            RSettings cachesettings = (RSettings) cache.get(settingsObj);
            if (cachesettings != null)
            {
                realmObject
                        .realmSet$settings(cachesettings);
            }
            else
            {
                realmObject
                        .realmSet$settings(
                                RSettingsRealmProxy.copyOrUpdate(realm, settingsObj, true, cache));
            }
        }
        else
        {
            realmObject.realmSet$settings(null);
        }
        RTaxSummary tax_summaryObj = newObject
                .realmGet$tax_summary();
        if (tax_summaryObj != null)
        {
            RTaxSummary cachetax_summary = (RTaxSummary) cache.get(tax_summaryObj);
            if (cachetax_summary != null)
            {
                realmObject
                        .realmSet$tax_summary(cachetax_summary);
            }
            else
            {
                realmObject
                        .realmSet$tax_summary(
                                RTaxSummaryRealmProxy
                                        .copyOrUpdate(realm, tax_summaryObj, true, cache));
            }
        }
        else
        {
            realmObject.realmSet$tax_summary(null);
        }
        RHomeSummary home_summaryObj = newObject
                .realmGet$home_summary();
        if (home_summaryObj != null)
        {
            RHomeSummary cachehome_summary = (RHomeSummary) cache.get(home_summaryObj);
            if (cachehome_summary != null)
            {
                realmObject
                        .realmSet$home_summary(cachehome_summary);
            }
            else
            {
                realmObject
                        .realmSet$home_summary(
                                RHomeSummaryRealmProxy
                                        .copyOrUpdate(realm, home_summaryObj, true, cache));
            }
        }
        else
        {
            realmObject.realmSet$home_summary(null);
        }
        RealmList<RCategory> categoriesList =
                newObject.realmGet$categories();
        RealmList<RCategory> categoriesRealmList =
                realmObject.realmGet$categories();
        // The list is cleared before refilling, unlike in copy(). A null source list therefore
        // leaves realmObject with an empty categories list instead of its old items.
        categoriesRealmList.clear();
        if (categoriesList != null)
        {
            for (int i = 0; i < categoriesList.size(); i++)
            {
                RCategory categoriesItem = categoriesList.get(i);
                RCategory cachecategories = (RCategory) cache.get(categoriesItem);
                if (cachecategories != null)
                {
                    categoriesRealmList.add(cachecategories);
                }
                else
                {
                    categoriesRealmList.add(
                            RCategoryRealmProxy
                                    .F(realm, categoriesList.get(i), true, cache)
                    );
                }
            }
        }
        // A null user_id in newObject overwrites the stored value with null.
        realmObject.realmSet$user_id(
                newObject.realmGet$user_id());
        RealmList<RReceipt> _receiptsList =
                newObject.realmGet$_receipts();
        RealmList<RReceipt> _receiptsRealmList =
                realmObject.realmGet$_receipts();
        // Cleared for the same reason as categories: the stored receipts are replaced, not merged,
        // and a null source list empties them.
        _receiptsRealmList.clear();
        if (_receiptsList != null)
        {
            for (int i = 0; i < _receiptsList.size(); i++)
            {
                RReceipt _receiptsItem = _receiptsList.get(i);
                RReceipt cache_receipts = (RReceipt) cache.get(_receiptsItem);
                if (cache_receipts != null)
                {
                    _receiptsRealmList.add(cache_receipts);
                }
                else
                {
                    _receiptsRealmList.add(
                            RReceiptRealmProxy
                                    .copyOrUpdate(realm, _receiptsList.get(i), true, cache)
                    );
                }
            }
        }
        RAccountant accountantObj = newObject
                .realmGet$accountant();
        if (accountantObj != null)
        {
            RAccountant cacheaccountant = (RAccountant) cache.get(accountantObj);
            if (cacheaccountant != null)
            {
                realmObject
                        .realmSet$accountant(cacheaccountant);
            }
            else
            {
                realmObject
                        .realmSet$accountant(
                                RAccountantRealmProxy.F(realm, accountantObj, true,
                                        cache));
            }
        }
        else
        {
            realmObject.realmSet$accountant(null);
        }
        RSubscriptionInfo subscription_infoObj = newObject
                .realmGet$subscription_info();
        if (subscription_infoObj != null)
        {
            RSubscriptionInfo cachesubscription_info =
                    (RSubscriptionInfo) cache.get(subscription_infoObj);
            if (cachesubscription_info != null)
            {
                realmObject
                        .realmSet$subscription_info(cachesubscription_info);
            }
            else
            {
                realmObject
                        .realmSet$subscription_info(
                                RSubscriptionInfoRealmProxy
                                        .F(realm, subscription_infoObj, true, cache));
            }
        }
        else
        {
            realmObject.realmSet$subscription_info(null);
        }
        RFeatures featuresObj = newObject
                .realmGet$features();
        if (featuresObj != null)
        {
            RFeatures cachefeatures = (RFeatures) cache.get(featuresObj);
            if (cachefeatures != null)
            {
                realmObject
                        .realmSet$features(cachefeatures);
            }
            else
            {
                realmObject
                        .realmSet$features(
                                RFeaturesRealmProxy
                                        .F(realm, featuresObj, true, cache));
            }
        }
        else
        {
            realmObject.realmSet$features(null);
        }
        realmObject.realmSet$new_monthly_prime_subscribers(
                newObject
                        .realmGet$new_monthly_prime_subscribers());
        return realmObject;
    }

    @Override
    public String toString()
    {
        // An invalid object prints only "Invalid object" and reads no field.
        if (!RealmObject.isValid(this))
        {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RReceiptApplication = proxy[");
        stringBuilder.append("{uuid:");
        // realmGet$uuid is called twice here, and each call is a separate row read.
        stringBuilder
                .append(realmGet$uuid() != null ? realmGet$uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tips:");
        // Links print only their type name or "null", never the linked object's fields, so
        // printing does not walk the object graph.
        stringBuilder.append(realmGet$tips() != null ? "RTips" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{settings:");
        stringBuilder.append(realmGet$settings() != null ? "RSettings" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tax_summary:");
        stringBuilder.append(realmGet$tax_summary() != null ? "RTaxSummary" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{home_summary:");
        stringBuilder.append(realmGet$home_summary() != null ? "RHomeSummary" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{categories:");
        // Lists print only their size. For example, an application with three categories prints
        // {categories:RealmList<RCategory>[3]}.
        stringBuilder.append("RealmList<RCategory>[").append(realmGet$categories().size())
                .append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_id:");
        stringBuilder
                .append(realmGet$user_id() != null ? realmGet$user_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_receipts:");
        stringBuilder.append("RealmList<RReceipt>[").append(realmGet$_receipts().size())
                .append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{accountant:");
        stringBuilder.append(realmGet$accountant() != null ? "RAccountant" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subscription_info:");
        stringBuilder
                .append(realmGet$subscription_info() != null ? "RSubscriptionInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{features:");
        stringBuilder.append(realmGet$features() != null ? "RFeatures" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{new_monthly_prime_subscribers:");
        stringBuilder.append(
                realmGet$new_monthly_prime_subscribers() != null ?
                        realmGet$new_monthly_prime_subscribers() :
                        "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> y()
    {
        // The same object as the proxyState field. Setters and copy methods call y().e() and
        // y().f() on other proxies to compare realms and to fetch w() values.
        return proxyState;
    }

    @Override
    public int hashCode()
    {
        // Built from the realm's n0(), the table's u() and the row's w(), the same three values
        // that equals compares, so equal proxies hash alike.
        String realmName = proxyState.e().n0();
        String tableName = proxyState.f().e().u();
        long rowIndex = proxyState.f().w();

        // Each step multiplies the running value by 31 and adds the next part, with 0 standing in
        // for a null string.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long is folded to an int by XOR of its two halves. For w() = 5 the high half is 0,
        // so 5 is added.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        // Only another RReceiptApplicationRealmProxy can be equal. A detached RReceiptApplication with the same uuid is
        // never equal to a proxy.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        RReceiptApplicationRealmProxy aRReceiptApplication = (RReceiptApplicationRealmProxy) obj;

        // Two proxies are equal only when n0(), the u() of their tables and their rows' w() all
        // match. Field values are never compared.
        String path = proxyState.e().n0();
        String otherPath = aRReceiptApplication.proxyState.e().n0();
        // Two null values count as equal here, but one null does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null)
        {
            return false;
        }

        String tableName = proxyState.f().e().u();
        String otherTableName = aRReceiptApplication.proxyState.f().e().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
        {
            return false;
        }

        if (proxyState.f().w() !=
                aRReceiptApplication.proxyState.f().w())
        {
            return false;
        }

        return true;
    }

}
