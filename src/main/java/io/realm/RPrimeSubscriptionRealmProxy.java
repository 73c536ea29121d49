/*
 * Binds the RPrimeSubscription model to its Realm table class_RPrimeSubscription. A nested
 * ColumnInfo subclass holds the column positions, and the proxy sends every field read and write
 * through a ProxyState and those positions. Static helpers cover the object's life: H registers
 * the schema, and L checks an existing file against it and returns the column info. F and E copy
 * an object into a Realm, with J refreshing an existing row on update, and G makes a depth-limited
 * detached copy. The monthly and yearly RSku links are handed to RSkuRealmProxy with the same
 * identity map, so shared or cyclic references are copied once.
 */
package io.realm;

import io.onetap.kit.realm.model.RPrimeSubscription;
import io.onetap.kit.realm.model.RSku;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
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

/**
 * Realm proxy for {@link RPrimeSubscription}.
 */
public class RPrimeSubscriptionRealmProxy extends RPrimeSubscription
        implements RealmObjectProxy {

    /**
     * Column indices of the RPrimeSubscription table.
     */
    public static final class a_2 extends ColumnInfo {
        /**
         * Fields c through h hold, in order, the values found by a(...) for uuid, name, benefits,
         * content_url, monthly_sku and yearly_sku. The getters and setters pass them as the column
         * argument, so the order must stay in step with the constructor and with c(...).
         */
        public long c;
        public long d;
        public long e;
        public long f;
        public long g;
        public long h;

        /**
         * super(6) matches the six columns looked up below; the two link columns are looked up
         * with the OBJECT type and the other four with STRING.
         */
        public a_2(SharedRealm sharedRealm, Table table) {
            super(6);
            RealmFieldType stringType = RealmFieldType.STRING;
            this.c = a(table, "uuid", stringType);
            this.d = a(table, "name", stringType);
            this.e = a(table, "benefits", stringType);
            this.f = a(table, "content_url", stringType);
            RealmFieldType objectType = RealmFieldType.OBJECT;
            this.g = a(table, "monthly_sku", objectType);
            this.h = a(table, "yearly_sku", objectType);
        }

        /**
         * Copy constructor used by b(mutable): it passes the mutable flag to the base class, then
         * copies all six positions from source through c(...).
         */
        public a_2(ColumnInfo source, boolean mutable) {
            super(source, mutable);
            c(source, this);
        }

        @Override
        public final ColumnInfo b(boolean mutable) {
            return new RPrimeSubscriptionRealmProxy.a_2(this, mutable);
        }

        /**
         * Both arguments are cast to a_2, so passing the ColumnInfo of another proxy class fails
         * with ClassCastException.
         */
        @Override
        public final void c(ColumnInfo source, ColumnInfo target) {
            RPrimeSubscriptionRealmProxy.a_2 sourceInfo = (RPrimeSubscriptionRealmProxy.a_2) source;
            RPrimeSubscriptionRealmProxy.a_2 targetInfo = (RPrimeSubscriptionRealmProxy.a_2) target;
            targetInfo.c = sourceInfo.c;
            targetInfo.d = sourceInfo.d;
            targetInfo.e = sourceInfo.e;
            targetInfo.f = sourceInfo.f;
            targetInfo.g = sourceInfo.g;
            targetInfo.h = sourceInfo.h;
        }
    }

    /**
     * Lists the six persisted field names in schema order; the list is wrapped unmodifiable, so
     * callers cannot change it.
     */
    public static final List<String> l;
    /**
     * Within this class, j (column positions) and k (per-object state) are assigned only in q().
     */
    public RPrimeSubscriptionRealmProxy.a_2 j;
    public ProxyState<RPrimeSubscription> k;

    static {
        ArrayList arrayList = new ArrayList();
        arrayList.add("uuid");
        arrayList.add("name");
        arrayList.add("benefits");
        arrayList.add("content_url");
        arrayList.add("monthly_sku");
        arrayList.add("yearly_sku");
        l = Collections.unmodifiableList(arrayList);
    }

    public RPrimeSubscriptionRealmProxy() {
        this.k.o();
    }

    /**
     * Creates a new managed row through realm.L0 keyed by the source's uuid, then copies the
     * remaining fields. The copy goes into map before any link is followed, so a chain of links
     * leading back to this same source resolves to the copy instead of recursing again. For each
     * SKU link, a null source clears the link, an already-mapped SKU is reused, and any other SKU
     * is copied through RSkuRealmProxy.F with the same update flag.
     */
    public static RPrimeSubscription E(Realm realm, RPrimeSubscription subscription, boolean update, Map<RealmModel, RealmObjectProxy> map) {
        RealmObjectProxy cachedProxy = map.get(subscription);
        if (cachedProxy != null) {
            return (RPrimeSubscription) cachedProxy;
        }
        RPrimeSubscription managedCopy = realm.L0(RPrimeSubscription.class, subscription.realmGet$uuid(), false, Collections.emptyList());
        map.put(subscription, (RealmObjectProxy) managedCopy);
        managedCopy.realmSet$name(subscription.realmGet$name());
        managedCopy.realmSet$benefits(subscription.realmGet$benefits());
        managedCopy.realmSet$content_url(subscription.realmGet$content_url());
        RSku monthlySku = subscription.realmGet$monthly_sku();
        if (monthlySku != null) {
            RSku cachedMonthlySku = (RSku) map.get(monthlySku);
            if (cachedMonthlySku != null) {
                managedCopy.realmSet$monthly_sku(cachedMonthlySku);
            } else {
                managedCopy.realmSet$monthly_sku(RSkuRealmProxy.F(realm, monthlySku, update, map));
            }
        } else {
            managedCopy.realmSet$monthly_sku(null);
        }
        RSku yearlySku = subscription.realmGet$yearly_sku();
        if (yearlySku != null) {
            RSku cachedYearlySku = (RSku) map.get(yearlySku);
            if (cachedYearlySku != null) {
                managedCopy.realmSet$yearly_sku(cachedYearlySku);
            } else {
                managedCopy.realmSet$yearly_sku(RSkuRealmProxy.F(realm, yearlySku, update, map));
            }
        } else {
            managedCopy.realmSet$yearly_sku(null);
        }
        return managedCopy;
    }

    /**
     * Entry point for copying into realm. An object already managed by a Realm with the same n0()
     * value is returned unchanged, and a map hit returns the earlier copy. With update false, or
     * when no row matches the uuid, E inserts a new row; with update true and a match, J fills a
     * proxy for the found row. Example: with update true and uuid "a" already stored, J overwrites
     * the row's name, benefits, content_url and both links; uuid "b" is not found, the lookup
     * gives -1, and E inserts it.
     */
    public static RPrimeSubscription F(Realm realm, RPrimeSubscription subscription, boolean update, Map<RealmModel, RealmObjectProxy> map) {
        boolean updateExisting;
        boolean isProxy = subscription instanceof RealmObjectProxy;
        if (isProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) subscription;
            // A proxy whose Realm reference is set but whose j differs from this realm's j is
            // rejected; a proxy with no Realm reference passes this check.
            if (!(realmObjectProxy.y().e() == null || realmObjectProxy.y().e().j == realm.j)) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
        }
        if (isProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) subscription;
            // Already managed by this Realm: nothing to copy.
            if (realmObjectProxy.y().e() != null && realmObjectProxy.y().e().n0().equals(realm.n0())) {
                return subscription;
            }
        }
        // q() reads its column info and state from this same BaseRealm.q.get() context, so the
        // context must be filled while the existing-row proxy is set up.
        BaseRealm.RealmObjectContext objectContext = BaseRealm.q.get();
        RealmObjectProxy cachedProxy = map.get(subscription);
        if (cachedProxy != null) {
            return (RPrimeSubscription) cachedProxy;
        }
        RPrimeSubscriptionRealmProxy existingObject = null;
        if (update) {
            Table table = realm.U0(RPrimeSubscription.class);
            long primaryKeyColumn = table.v();
            String uuid = subscription.realmGet$uuid();
            long rowIndex;
            // A null uuid uses the separate k(...) lookup instead of l(..., uuid); a result of -1
            // clears updateExisting and sends the copy down the insert path in E.
            if (uuid == null) {
                rowIndex = table.k(primaryKeyColumn);
            } else {
                rowIndex = table.l(primaryKeyColumn, uuid);
            }
            if (rowIndex == -1) {
                updateExisting = false;
            } else {
                // The context is filled with g(...) before the proxy is built and reset with a()
                // in finally, even if construction throws, so its state does not carry over to
                // later uses.
                try {
                    objectContext.g(realm, table.y(rowIndex), realm.n.g(RPrimeSubscription.class), false, Collections.emptyList());
                    existingObject = new RPrimeSubscriptionRealmProxy();
                    map.put(subscription, existingObject);
                } finally {
                    objectContext.a();
                }
                updateExisting = update;
            }
        } else {
            updateExisting = update;
        }
        if (updateExisting) {
            return J(realm, existingObject, subscription, map);
        }
        return E(realm, subscription, update, map);
    }

    /**
     * Builds an unmanaged copy; a null source, or a currentDepth above maxDepth, yields null.
     * cache maps each source to its copy and the depth that copy was filled at. A hit filled at
     * the same or a shallower depth is returned as is; a hit filled deeper is refilled at the
     * current depth so its links reach further. Example: an entry filled at depth 2 and met again
     * at depth 1 is refilled and its depth set to 1; met again at depth 3, it is returned
     * unchanged.
     */
    public static RPrimeSubscription G(RPrimeSubscription subscription, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        RPrimeSubscription detachedCopy;
        if (currentDepth > maxDepth || subscription == null) {
            return null;
        }
        RealmObjectProxy.CacheData cachedData = cache.get(subscription);
        if (cachedData != null) {
            if (currentDepth >= cachedData.a) {
                return (RPrimeSubscription) cachedData.b;
            }
            detachedCopy = (RPrimeSubscription) cachedData.b;
            cachedData.a = currentDepth;
        } else {
            detachedCopy = new RPrimeSubscription();
            cache.put(subscription, new RealmObjectProxy.CacheData<>(currentDepth, detachedCopy));
        }
        detachedCopy.realmSet$uuid(subscription.realmGet$uuid());
        detachedCopy.realmSet$name(subscription.realmGet$name());
        detachedCopy.realmSet$benefits(subscription.realmGet$benefits());
        detachedCopy.realmSet$content_url(subscription.realmGet$content_url());
        detachedCopy.realmSet$monthly_sku(RSkuRealmProxy.G(subscription.realmGet$monthly_sku(), currentDepth + 1, maxDepth, cache));
        detachedCopy.realmSet$yearly_sku(RSkuRealmProxy.G(subscription.realmGet$yearly_sku(), currentDepth + 1, maxDepth, cache));
        return detachedCopy;
    }

    /**
     * Registers the RPrimeSubscription schema only when it is absent; otherwise it returns the
     * existing one. RSku is registered first if missing, because both link fields are declared
     * against realmSchema.e("RSku"). uuid is added with flags that differ from those of the other
     * three strings.
     */
    public static RealmObjectSchema H(RealmSchema realmSchema) {
        if (!realmSchema.c("RPrimeSubscription")) {
            RealmObjectSchema objectSchema = realmSchema.d("RPrimeSubscription");
            RealmFieldType stringType = RealmFieldType.STRING;
            objectSchema.b("uuid", stringType, true, true, false);
            objectSchema.b("name", stringType, false, false, false);
            objectSchema.b("benefits", stringType, false, false, false);
            objectSchema.b("content_url", stringType, false, false, false);
            if (!realmSchema.c("RSku")) {
                RSkuRealmProxy.H(realmSchema);
            }
            objectSchema.a("monthly_sku", RealmFieldType.OBJECT, realmSchema.e("RSku"));
            if (!realmSchema.c("RSku")) {
                RSkuRealmProxy.H(realmSchema);
            }
            objectSchema.a("yearly_sku", RealmFieldType.OBJECT, realmSchema.e("RSku"));
            return objectSchema;
        }
        return realmSchema.e("RPrimeSubscription");
    }

    /**
     * Table name for this class; L uses the same literal for the existence check and the lookup,
     * so the two must match.
     */
    public static String I() {
        return "class_RPrimeSubscription";
    }

    /**
     * Overwrites every field on target except uuid, so the row keeps its primary key. Unlike E,
     * unmapped SKUs are always copied with update true, whatever flag the caller passed to F.
     */
    public static RPrimeSubscription J(Realm realm, RPrimeSubscription target, RPrimeSubscription source, Map<RealmModel, RealmObjectProxy> map) {
        target.realmSet$name(source.realmGet$name());
        target.realmSet$benefits(source.realmGet$benefits());
        target.realmSet$content_url(source.realmGet$content_url());
        RSku monthlySku = source.realmGet$monthly_sku();
        if (monthlySku != null) {
            RSku cachedMonthlySku = (RSku) map.get(monthlySku);
            if (cachedMonthlySku != null) {
                target.realmSet$monthly_sku(cachedMonthlySku);
            } else {
                target.realmSet$monthly_sku(RSkuRealmProxy.F(realm, monthlySku, true, map));
            }
        } else {
            target.realmSet$monthly_sku(null);
        }
        RSku yearlySku = source.realmGet$yearly_sku();
        if (yearlySku != null) {
            RSku cachedYearlySku = (RSku) map.get(yearlySku);
            if (cachedYearlySku != null) {
                target.realmSet$yearly_sku(cachedYearlySku);
            } else {
                target.realmSet$yearly_sku(RSkuRealmProxy.F(realm, yearlySku, true, map));
            }
        } else {
            target.realmSet$yearly_sku(null);
        }
        return target;
    }

    /**
     * Checks that an existing file's class_RPrimeSubscription table matches this model and returns
     * the column info built from it. Any mismatch throws RealmMigrationNeededException, and
     * because the checks run in order, the first one to fail is the one reported. The column count
     * must be exactly 6, except that extra columns are only logged when allowExtraColumns is true.
     * With 7 columns the call logs and goes on if the flag is true and throws if it is false; 5
     * columns always throw.
     */
    public static RPrimeSubscriptionRealmProxy.a_2 L(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (sharedRealm.q0("class_RPrimeSubscription")) {
            Table table = sharedRealm.n0("class_RPrimeSubscription");
            long columnCount = table.p();
            if (columnCount != 6) {
                if (columnCount < 6) {
                    throw new RealmMigrationNeededException(sharedRealm.l0(), "Field count is less than expected - expected 6 but was " + columnCount);
                } else if (allowExtraColumns) {
                    RealmLog.a("Field count is more than expected - expected 6 but was %1$d", columnCount);
                } else {
                    throw new RealmMigrationNeededException(sharedRealm.l0(), "Field count is more than expected - expected 6 but was " + columnCount);
                }
            }
            // Maps each column's r(...) value to its s(...) value; the checks below look up field
            // names in this map and compare the results with RealmFieldType values.
            HashMap hashMap = new HashMap();
            for (long columnIndex = 0; columnIndex < columnCount; columnIndex++) {
                hashMap.put(table.r(columnIndex), table.s(columnIndex));
            }
            RPrimeSubscriptionRealmProxy.a_2 columnInfo = new RPrimeSubscriptionRealmProxy.a_2(sharedRealm, table);
            // The uuid checks come first: A(), the match of v() against columnInfo.c, presence,
            // STRING type, E(...) and C(...). Each one throws a uuid-specific exception when it
            // fails.
            if (!table.A()) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Primary key not defined for field 'uuid' in existing Realm file. @PrimaryKey was added.");
            } else if (table.v() != columnInfo.c) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Primary Key annotation definition was changed, from field " + table.r(table.v()) + " to field uuid");
            } else if (!hashMap.containsKey("uuid")) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'uuid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (hashMap.get("uuid") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'uuid' in existing Realm file.");
            } else if (!table.E(columnInfo.c)) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "@PrimaryKey field 'uuid' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
            } else if (!table.C(table.q("uuid"))) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Index not defined for field 'uuid' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
            } else if (!hashMap.containsKey("name")) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (hashMap.get("name") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'name' in existing Realm file.");
            } else if (!table.E(columnInfo.d)) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
            } else if (!hashMap.containsKey("benefits")) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'benefits' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (hashMap.get("benefits") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'benefits' in existing Realm file.");
            } else if (!table.E(columnInfo.e)) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'benefits' is required. Either set @Required to field 'benefits' or migrate using RealmObjectSchema.setNullable().");
            } else if (!hashMap.containsKey("content_url")) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'content_url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (hashMap.get("content_url") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'content_url' in existing Realm file.");
            } else if (!table.E(columnInfo.f)) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'content_url' is required. Either set @Required to field 'content_url' or migrate using RealmObjectSchema.setNullable().");
            } else if (!hashMap.containsKey("monthly_sku")) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'monthly_sku' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (hashMap.get("monthly_sku") != RealmFieldType.OBJECT) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'RSku' for field 'monthly_sku'");
            } else if (sharedRealm.q0("class_RSku")) {
                Table monthlySkuTable = sharedRealm.n0("class_RSku");
                if (!table.t(columnInfo.g).B(monthlySkuTable)) {
                    throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid RealmObject for field 'monthly_sku': '" + table.t(columnInfo.g).u() + "' expected - was '" + monthlySkuTable.u() + "'");
                } else if (!hashMap.containsKey("yearly_sku")) {
                    throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'yearly_sku' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                } else if (hashMap.get("yearly_sku") != RealmFieldType.OBJECT) {
                    throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'RSku' for field 'yearly_sku'");
                } else if (sharedRealm.q0("class_RSku")) {
                    Table yearlySkuTable = sharedRealm.n0("class_RSku");
                    if (table.t(columnInfo.h).B(yearlySkuTable)) {
                        return columnInfo;
                    }
                    throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid RealmObject for field 'yearly_sku': '" + table.t(columnInfo.h).u() + "' expected - was '" + yearlySkuTable.u() + "'");
                } else {
                    throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing class 'class_RSku' for field 'yearly_sku'");
                }
            } else {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing class 'class_RSku' for field 'monthly_sku'");
            }
        } else {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "The 'RPrimeSubscription' class is missing from the schema for this Realm.");
        }
    }

    /**
     * Two proxies are equal when their Realms give the same n0() value, their rows' tables the
     * same u() value and their rows the same w() value. Two proxies over one row therefore compare
     * equal, and field values are never compared.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RPrimeSubscriptionRealmProxy other = (RPrimeSubscriptionRealmProxy) obj;
        String path = this.k.e().n0();
        String path2 = other.k.e().n0();
        if (path == null ? path2 != null : !path.equals(path2)) {
            return false;
        }
        String name = this.k.f().e().u();
        String name2 = other.k.f().e().u();
        if (name == null ? name2 != null : !name.equals(name2)) {
            return false;
        }
        return this.k.f().w() == other.k.f().w();
    }

    /**
     * Uses the same three values as equals, so equal proxies get equal hashes. It starts from 17 *
     * 31 = 527, adds each part and multiplies by 31, then folds the long w() into an int by XORing
     * its upper 32 bits with its lower 32 bits.
     */
    @Override
    public int hashCode() {
        String path = this.k.e().n0();
        String name = this.k.f().e().u();
        long index = this.k.f().w();
        return ((((527 + (path != null ? path.hashCode() : 0)) * 31) + (name != null ? name.hashCode() : 0)) * 31) + ((int) ((index >>> 32) ^ index));
    }

    /**
     * Sets j and k from the current BaseRealm.q context on the first call only; later calls change
     * nothing because k is no longer null. The value from c() is cast to a_2, so the context must
     * hold this class's column info.
     */
    @Override
    public void q() {
        if (this.k == null) {
            BaseRealm.RealmObjectContext objectContext = BaseRealm.q.get();
            this.j = (RPrimeSubscriptionRealmProxy.a_2) objectContext.c();
            ProxyState<RPrimeSubscription> proxyState = new ProxyState<>(this);
            this.k = proxyState;
            proxyState.q(objectContext.e());
            this.k.r(objectContext.f());
            this.k.n(objectContext.b());
            this.k.p(objectContext.d());
        }
    }

    @Override
    public ProxyState<?> y() {
        return this.k;
    }

    /**
     * Each getter calls Z() on the Realm before reading, then reads the string through z(...) at
     * that field's column in j.
     */
    @Override
    public String realmGet$benefits() {
        this.k.e().Z();
        return this.k.f().z(this.j.e);
    }

    @Override
    public String realmGet$content_url() {
        this.k.e().Z();
        return this.k.f().z(this.j.f);
    }

    /**
     * A link reads as null when s(...) is true for its column; otherwise the row index from x(...)
     * becomes an RSku through the Realm's j0(...).
     */
    @Override
    public RSku realmGet$monthly_sku() {
        this.k.e().Z();
        if (this.k.f().s(this.j.g)) {
            return null;
        }
        return this.k.e().j0(RSku.class, this.k.f().x(this.j.g), false, Collections.emptyList());
    }

    @Override
    public String realmGet$name() {
        this.k.e().Z();
        return this.k.f().z(this.j.d);
    }

    @Override
    public String realmGet$uuid() {
        this.k.e().Z();
        return this.k.f().z(this.j.c);
    }

    @Override
    public RSku realmGet$yearly_sku() {
        this.k.e().Z();
        if (this.k.f().s(this.j.h)) {
            return null;
        }
        return this.k.e().j0(RSku.class, this.k.f().x(this.j.h), false, Collections.emptyList());
    }

    /**
     * When h() is false, the value is written straight to this row: null goes through t(...) and
     * other strings through d(...). When h() is true, the write goes through the row's table with
     * a trailing true flag, but only if c() is also true; otherwise the call does nothing.
     */
    @Override
    public void realmSet$benefits(String value) {
        if (!this.k.h()) {
            this.k.e().Z();
            if (value == null) {
                this.k.f().t(this.j.e);
            } else {
                this.k.f().d(this.j.e, value);
            }
        } else if (this.k.c()) {
            Row row = this.k.f();
            if (value == null) {
                row.e().V(this.j.e, row.w(), true);
            } else {
                row.e().X(this.j.e, row.w(), value, true);
            }
        }
    }

    @Override
    public void realmSet$content_url(String value) {
        if (!this.k.h()) {
            this.k.e().Z();
            if (value == null) {
                this.k.f().t(this.j.f);
            } else {
                this.k.f().d(this.j.f, value);
            }
        } else if (this.k.c()) {
            Row row = this.k.f();
            if (value == null) {
                row.e().V(this.j.f, row.w(), true);
            } else {
                row.e().X(this.j.f, row.w(), value, true);
            }
        }
    }

    /**
     * When h() is false, the SKU must be managed, valid and belong to this same Realm instance
     * (compared by reference, not by path), and null clears the link through q(...). When h() is
     * true, c() is true and d() does not list monthly_sku, an unmanaged SKU is first passed
     * through F0 on this Realm. The same validity and same-Realm checks then apply before T(...)
     * writes the link.
     */
    @Override
    public void realmSet$monthly_sku(RSku rSku) {
        if (!this.k.h()) {
            this.k.e().Z();
            if (rSku == null) {
                this.k.f().q(this.j.g);
            } else if (!RealmObject.isManaged(rSku) || !RealmObject.isValid(rSku)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            } else {
                RealmObjectProxy realmObjectProxy = (RealmObjectProxy) rSku;
                if (realmObjectProxy.y().e() != this.k.e()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                this.k.f().j(this.j.g, realmObjectProxy.y().f().w());
            }
        } else if (this.k.c() && !this.k.d().contains("monthly_sku")) {
            if (rSku != null && !RealmObject.isManaged(rSku)) {
                rSku = ((Realm) this.k.e()).F0(rSku);
            }
            Row row = this.k.f();
            if (rSku == null) {
                row.q(this.j.g);
            } else if (!RealmObject.isValid(rSku)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            } else {
                RealmObjectProxy realmObjectProxy = (RealmObjectProxy) rSku;
                if (realmObjectProxy.y().e() != this.k.e()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                } else {
                    row.e().T(this.j.g, row.w(), realmObjectProxy.y().f().w(), true);
                }
            }
        }
    }

    @Override
    public void realmSet$name(String value) {
        if (!this.k.h()) {
            this.k.e().Z();
            if (value == null) {
                this.k.f().t(this.j.d);
            } else {
                this.k.f().d(this.j.d, value);
            }
        } else if (this.k.c()) {
            Row row = this.k.f();
            if (value == null) {
                row.e().V(this.j.d, row.w(), true);
            } else {
                row.e().X(this.j.d, row.w(), value, true);
            }
        }
    }

    /**
     * The primary key cannot change once the row exists: with h() false any call throws, even with
     * the current value, and with h() true the call is ignored. New rows get their uuid from the
     * L0(...) call in E.
     */
    @Override
    public void realmSet$uuid(String value) {
        if (!this.k.h()) {
            this.k.e().Z();
            throw new RealmException("Primary key field 'uuid' cannot be changed after object was created.");
        }
    }

    @Override
    public void realmSet$yearly_sku(RSku rSku) {
        if (!this.k.h()) {
            this.k.e().Z();
            if (rSku == null) {
                this.k.f().q(this.j.h);
            } else if (!RealmObject.isManaged(rSku) || !RealmObject.isValid(rSku)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            } else {
                RealmObjectProxy realmObjectProxy = (RealmObjectProxy) rSku;
                if (realmObjectProxy.y().e() != this.k.e()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                this.k.f().j(this.j.h, realmObjectProxy.y().f().w());
            }
        } else if (this.k.c() && !this.k.d().contains("yearly_sku")) {
            if (rSku != null && !RealmObject.isManaged(rSku)) {
                rSku = ((Realm) this.k.e()).F0(rSku);
            }
            Row row = this.k.f();
            if (rSku == null) {
                row.q(this.j.h);
            } else if (!RealmObject.isValid(rSku)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            } else {
                RealmObjectProxy realmObjectProxy = (RealmObjectProxy) rSku;
                if (realmObjectProxy.y().e() != this.k.e()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                } else {
                    row.e().T(this.j.h, row.w(), realmObjectProxy.y().f().w(), true);
                }
            }
        }
    }

    /**
     * Renders each field as {name:value} inside "RPrimeSubscription = proxy[...]", printing "null"
     * for null strings. Links show only "RSku" or "null", so the contents of linked rows are never
     * printed. An invalid object returns "Invalid object" before any getter runs.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder("RPrimeSubscription = proxy[");
        sb.append("{uuid:");
        // hasYearlySku starts true and is cleared only when yearly_sku is null; it has no effect
        // on the earlier fields.
        boolean hasYearlySku = true;
        sb.append(realmGet$uuid() != null ? realmGet$uuid() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{name:");
        sb.append(realmGet$name() != null ? realmGet$name() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{benefits:");
        sb.append(realmGet$benefits() != null ? realmGet$benefits() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{content_url:");
        sb.append(realmGet$content_url() != null ? realmGet$content_url() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{monthly_sku:");
        sb.append(realmGet$monthly_sku() != null ? "RSku" : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{yearly_sku:");
        if (realmGet$yearly_sku() == null) {
            hasYearlySku = false;
        }
        sb.append(hasYearlySku ? "RSku" : "null");
        sb.append("}");
        sb.append("]");
        return sb.toString();
    }
}
