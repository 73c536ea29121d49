/*
 * Maps the three String fields of RExpenseCategory (period_key, category_slug, expenses_total)
 * onto a stored table row. q binds the proxy to the current object context by setting the column
 * indices j and the proxy state k, and each getter and setter then goes through both. J checks a
 * stored table's shape and returns its column indices, and H builds the matching schema entry. F
 * and E copy an object into a realm, caching copies by source object, while G makes detached
 * copies limited by depth. equals and hashCode identify a managed object by realm path, table name
 * and row index.
 */
package io.realm;

import io.onetap.kit.realm.model.RExpenseCategory;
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
 * Proxy for RExpenseCategory with three String columns, backed by table class_RExpenseCategory.
 */
public class RExpenseCategoryRealmProxy extends RExpenseCategory implements RealmObjectProxy {

    /**
     * Holds the table column index of each field: c for period_key, d for category_slug and e for
     * expenses_total, as the constructor assigns them.
     */
    public static final class a_2 extends ColumnInfo {

        public long c;
        public long d;
        public long e;

        /**
         * Looks up each column by name and expected STRING type through the inherited a, and
         * stores the result in the matching field.
         */
        public a_2(SharedRealm realm, Table table) {
            // The 3 matches the three indices c, d and e assigned below.
            super(3);

            c = a(table, "period_key", RealmFieldType.STRING);
            d = a(table, "category_slug", RealmFieldType.STRING);
            e = a(table, "expenses_total", RealmFieldType.STRING);
        }

        /**
         * The base class is copied first, then c copies the three indices from src, so src must be
         * an a_2 of this class.
         */
        public a_2(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            c(src, this);
        }

        /**
         * Returns a new copy of this column info with the given mutable flag, made through the
         * copy constructor.
         */
        @Override
        public final ColumnInfo b(boolean mutable) {
            return new RExpenseCategoryRealmProxy.a_2(this, mutable);
        }

        /**
         * Copies all three indices from src into dst; the copy constructor calls it with itself as
         * dst.
         */
        @Override
        public final void c(ColumnInfo src, ColumnInfo dst) {
            // Both arguments must be RExpenseCategoryRealmProxy.a_2, or the casts throw ClassCastException.
            final RExpenseCategoryRealmProxy.a_2 srcInfo = (RExpenseCategoryRealmProxy.a_2) src;
            final RExpenseCategoryRealmProxy.a_2 dstInfo = (RExpenseCategoryRealmProxy.a_2) dst;
            dstInfo.c = srcInfo.c;
            dstInfo.d = srcInfo.d;
            dstInfo.e = srcInfo.e;
        }
    }

    /**
     * Assigned only in q; every getter, setter, equals and hashCode dereference it.
     */
    public ProxyState<RExpenseCategory> k;
    /**
     * Column indices for this proxy's table, assigned in q together with k.
     */
    public RExpenseCategoryRealmProxy.a_2 j;

    /**
     * Field names, filled once by the static block below.
     */
    public static final List<String> l;
    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("period_key");
        fieldNames.add("category_slug");
        fieldNames.add("expenses_total");
        // Read-only list in declaration order; changes throw UnsupportedOperationException.
        l = Collections.unmodifiableList(fieldNames);
    }

    // k is set by q(), which runs before this constructor body
    public RExpenseCategoryRealmProxy() {
        k.o();
    }

    /**
     * Binds the proxy to the object context in BaseRealm.q: the column info goes into j, then a
     * new ProxyState filled from the context goes into k.
     */
    @Override
    public void q() {
        // Idempotent: a second call keeps the existing j and k.
        if (k != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.q.get();
        // The context must hold an a_2 of this class, or this cast throws ClassCastException.
        j = (RExpenseCategoryRealmProxy.a_2) context.c();
        k = new ProxyState<>(this);
        // k receives four values from the context here, before any getter or setter can use it.
        k.q(context.e());
        k.r(context.f());
        k.n(context.b());
        k.p(context.d());
    }

    /**
     * Calls k.e().Z() first, then returns the string at column j.c of row k.f().
     */
    @Override
    public String realmGet$period_key() {
        k.e().Z();
        return k.f().z(j.c);
    }

    @Override
    public void realmSet$period_key(String value) {
        // When k.h() holds and k.c() is false, the value is dropped silently. Null always goes to
        // V or t and never to X or d.
        if (k.h()) {
            if (!k.c()) {
                return;
            }
            // In this branch the write goes to the row's table, addressed by column index and the
            // row index w(), and not through the row itself.
            final Row row = k.f();
            if (value == null) {
                row.e().V(j.c, row.w(), true);
            } else {
                row.e().X(j.c, row.w(), value, true);
            }
        } else {
            k.e().Z();
            if (value == null) {
                k.f().t(j.c);
            } else {
                k.f().d(j.c, value);
            }
        }
    }

    @Override
    public String realmGet$category_slug() {
        k.e().Z();
        return k.f().z(j.d);
    }

    /**
     * Same two write paths as realmSet$period_key, here on column j.d.
     */
    @Override
    public void realmSet$category_slug(String value) {
        if (k.h()) {
            if (!k.c()) {
                return;
            }
            final Row row = k.f();
            if (value == null) {
                row.e().V(j.d, row.w(), true);
            } else {
                row.e().X(j.d, row.w(), value, true);
            }
        } else {
            k.e().Z();
            if (value == null) {
                k.f().t(j.d);
            } else {
                k.f().d(j.d, value);
            }
        }
    }

    /**
     * Reads column j.e after the same k.e().Z() call that the other getters make.
     */
    @Override
    public String realmGet$expenses_total() {
        k.e().Z();
        return k.f().z(j.e);
    }

    /**
     * Same pattern as the other setters, on column j.e.
     */
    @Override
    public void realmSet$expenses_total(String value) {
        if (k.h()) {
            if (!k.c()) {
                return;
            }
            final Row row = k.f();
            if (value == null) {
                row.e().V(j.e, row.w(), true);
            } else {
                row.e().X(j.e, row.w(), value, true);
            }
        } else {
            k.e().Z();
            if (value == null) {
                k.f().t(j.e);
            } else {
                k.f().d(j.e, value);
            }
        }
    }

    /**
     * A source whose realm has a different j throws. One whose realm has the same path comes back
     * as is. A cached one returns its prior copy. Anything else is copied by E.
     */
    public static RExpenseCategory F(Realm realm, RExpenseCategory object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // The thread check runs before the path check, so an object from a realm with a different
        // j throws even when its path matches.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).y().e() != null && ((RealmObjectProxy)object).y().e().j != realm.j) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Unmanaged objects, and proxies whose realm is null, pass both checks and reach the cache
        // lookup.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).y().e() != null && ((RealmObjectProxy)object).y().e().n0().equals(realm.n0())) {
            return object;
        }
        final BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.q.get();
        // The cache is keyed by the source object, so the same source met twice during one copy
        // gives back the same managed copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RExpenseCategory) cachedRealmObject;
        }

        return E(realm, object, update, cache);
    }

    /**
     * The copy is cached before the three fields are set, so later lookups of newObject in this
     * cache reuse the row.
     */
    public static RExpenseCategory E(Realm realm, RExpenseCategory newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RExpenseCategory) cachedRealmObject;
        }

        // The new managed object is created by realm.M0 before any field is copied, so it can be
        // cached at once.
        RExpenseCategory realmObject = realm.M0(RExpenseCategory.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);

        // Each field is copied through the setter, so each write takes the setter's path and a
        // null source value is stored as null.
        realmObject.realmSet$period_key(newObject.realmGet$period_key());
        realmObject.realmSet$category_slug(newObject.realmGet$category_slug());
        realmObject.realmSet$expenses_total(newObject.realmGet$expenses_total());
        return realmObject;
    }

    /**
     * Returns a detached copy, or null past maxDepth or for a null input. When the source is
     * reached again at a smaller depth than cached, the same instance is kept and its depth is
     * lowered. All three strings are then copied again into it.
     */
    public static RExpenseCategory G(RExpenseCategory realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is keyed by the source object; CacheData holds the depth a at which the copy
        // was made and the copy b.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RExpenseCategory unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (RExpenseCategory)cachedObject.b;
            } else {
                // Example: a copy cached at depth 3 is reached again at depth 1 with maxDepth 5;
                // since 1 < 3 the same copy is refilled and its depth set to 1, while a later
                // visit at depth 4 returns it as is.
                unmanagedObject = (RExpenseCategory)cachedObject.b;
                cachedObject.a = currentDepth;
            }
        } else {
            // Cached before the fields are set, so a repeat visit of the same source during the
            // copy finds this instance.
            unmanagedObject = new RExpenseCategory();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        }
        unmanagedObject.realmSet$period_key(realmObject.realmGet$period_key());
        unmanagedObject.realmSet$category_slug(realmObject.realmGet$category_slug());
        unmanagedObject.realmSet$expenses_total(realmObject.realmGet$expenses_total());
        return unmanagedObject;
    }

    // Creates the schema entry for this class, or returns the existing one
    public static RealmObjectSchema H(RealmSchema schema) {
        // schema.c decides between creating the entry with d and fetching the existing one with e;
        // an existing entry is returned without checking its fields.
        if (!schema.c("RExpenseCategory")) {
            // period_key and category_slug are indexed; expenses_total is not. None is primary key
            // or required.
            RealmObjectSchema objectSchema = schema.d("RExpenseCategory");
            RealmFieldType type = RealmFieldType.STRING;
            // The indexed flag is true for period_key and category_slug; J demands a search index
            // on exactly these two columns.
            objectSchema.b("period_key", type, false, true, false);
            objectSchema.b("category_slug", type, false, true, false);
            objectSchema.b("expenses_total", type, false, false, false);
            return objectSchema;
        }
        return schema.e("RExpenseCategory");
    }

    // Checks that the stored table matches the fields of this class
    public static RExpenseCategoryRealmProxy.a_2 J(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // The name must match I(); a missing table throws before any column is read.
        if (!sharedRealm.q0("class_RExpenseCategory")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "The 'RExpenseCategory' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.n0("class_RExpenseCategory");
        long columnCount = table.p();
        // Example: 4 columns pass only when allowExtraColumns is true, and are then logged. 2
        // columns always throw.
        if (columnCount != 3L) {
            if (columnCount < 3L) {
                throw new RealmMigrationNeededException(sharedRealm.l0(),
                        "Field count is less than expected - expected 3 but was " + columnCount);
            }
            if (!allowExtraColumns) {
                throw new RealmMigrationNeededException(sharedRealm.l0(),
                        "Field count is more than expected - expected 3 but was " + columnCount);
            }
            RealmLog.a("Field count is more than expected - expected 3 but was %1$d", columnCount);
        }
        // Maps each stored column name to its type over all columnCount columns, extras included,
        // so the field lookups below do not depend on column order.
        Map<Object, Object> columnTypes = new HashMap<>();
        for (long i = 0L; i < columnCount; i++) {
            columnTypes.put(table.r(i), table.s(i));
        }
        // Built after the count check but before the primary key and field checks, with its
        // indices looked up by name in the table as it stands.
        RExpenseCategoryRealmProxy.a_2 columnInfo = new RExpenseCategoryRealmProxy.a_2(sharedRealm, table);
        // This class has no primary key, so a stored table that has one is rejected.
        if (table.A()) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Primary Key defined for field " + table.r(table.v()) + " was removed.");
        }
        if (!columnTypes.containsKey("period_key")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Missing field 'period_key' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        Object periodKeyType = columnTypes.get("period_key");
        // This one STRING value is reused for all three type comparisons below.
        RealmFieldType type = RealmFieldType.STRING;
        if (periodKeyType != type) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Invalid type 'String' for field 'period_key' in existing Realm file.");
        }
        if (!table.E(columnInfo.c)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Field 'period_key' is required. Either set @Required to field 'period_key' or migrate using RealmObjectSchema.setNullable().");
        }
        // The index check follows the type and E checks, and matches the indexed flag that H gives
        // period_key.
        if (!table.C(table.q("period_key"))) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Index not defined for field 'period_key' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("category_slug")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Missing field 'category_slug' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("category_slug") != type) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Invalid type 'String' for field 'category_slug' in existing Realm file.");
        }
        if (!table.E(columnInfo.d)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Field 'category_slug' is required. Either set @Required to field 'category_slug' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!table.C(table.q("category_slug"))) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Index not defined for field 'category_slug' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // expenses_total gets the presence, type and E checks but no index check, in line with H
        // adding it unindexed.
        if (!columnTypes.containsKey("expenses_total")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Missing field 'expenses_total' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("expenses_total") != type) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Invalid type 'String' for field 'expenses_total' in existing Realm file.");
        }
        if (!table.E(columnInfo.e)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Field 'expenses_total' is required. Either set @Required to field 'expenses_total' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    /**
     * Must equal the table name that J looks up.
     */
    public static String I() {
        return "class_RExpenseCategory";
    }

    /**
     * Returns "Invalid object" without reading any field when the object is not valid; otherwise
     * the output looks like "RExpenseCategory =
     * proxy[{period_key:p},{category_slug:s},{expenses_total:null}]".
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RExpenseCategory = proxy[");
        stringBuilder.append("{period_key:");
        stringBuilder.append(realmGet$period_key() != null ? realmGet$period_key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{category_slug:");
        stringBuilder.append(realmGet$category_slug() != null ? realmGet$category_slug() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expenses_total:");
        stringBuilder.append(realmGet$expenses_total() != null ? realmGet$expenses_total() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes k, which F reads from another proxy to compare its realm with the target.
     */
    @Override
    public ProxyState<?> y() {
        return k;
    }

    /**
     * Built from realm path, table name and row index, the same values equals uses. The 64-bit
     * index is folded into 32 bits by xor-ing its high half.
     */
    @Override
    public int hashCode() {
        String realmName = k.e().n0();
        String tableName = k.f().e().u();
        long rowIndex = k.f().w();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Example: with null realm and table names and row index 7, the result is 17*31*31*31 + 7
        // = 506454.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal only when realm path, table name and row index all match; an unmanaged
     * RExpenseCategory never equals a proxy because the getClass() check fails.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RExpenseCategoryRealmProxy aRExpenseCategory = (RExpenseCategoryRealmProxy)o;

        String path = k.e().n0();
        String otherPath = aRExpenseCategory.k.e().n0();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = k.f().e().u();
        String otherTableName = aRExpenseCategory.k.f().e().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after both name comparisons have passed.
        if (k.f().w() != aRExpenseCategory.k.f().w()) return false;

        return true;
    }

}
