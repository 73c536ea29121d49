/*
 * Backs the RCategorizationFeature model with a table holding one nullable BOOLEAN column,
 * allow_uncategorized. H registers that schema when it is absent, and J validates an existing
 * table and returns an a_2 with the column's index. q() then loads that index into j and builds
 * the ProxyState k from the context in BaseRealm.q, which the getter and setter need before any
 * use. F and E copy an object into a Realm through a shared cache, G makes depth-limited unmanaged
 * copies, and equals and hashCode compare Realm path, table name and row index.
 */
package io.realm;

import io.onetap.kit.realm.model.features.RCategorizationFeature;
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

public class RCategorizationFeatureRealmProxy
        extends RCategorizationFeature
        implements RealmObjectProxy {

    /**
     * The single field name, in an unmodifiable list that throws on any change.
     */
    public static final List<String> l;

    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("allow_uncategorized");
        l = Collections.unmodifiableList(fieldNames);
    }

    /**
     * j holds the column index that q() takes from the context, and k is the proxy state that
     * every accessor goes through.
     */
    public RCategorizationFeatureRealmProxy.a_2 j;
    public ProxyState<RCategorizationFeature> k;

    /**
     * Tracks one index, c, for the allow_uncategorized column.
     */
    public static final class a_2 extends ColumnInfo {
        public long c;

        /**
         * Resolves c by column name with the expected BOOLEAN type.
         */
        public a_2(SharedRealm localRealm, Table table) {
            super(1);
            this.c = a(table, "allow_uncategorized", RealmFieldType.BOOLEAN);
        }

        /**
         * After the base constructor receives the mutability flag, c(src, this) copies the index
         * from the source.
         */
        public a_2(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            c(src, this);
        }

        /**
         * Returns a copy with the requested mutability, built through the copy constructor.
         */
        @Override
        public final ColumnInfo b(boolean mutable) {
            return new RCategorizationFeatureRealmProxy.a_2(this, mutable);
        }

        /**
         * Despite their names, target is the source and current is the destination; both casts
         * throw ClassCastException for any other ColumnInfo subclass.
         */
        @Override
        public final void c(ColumnInfo src, ColumnInfo dst) {
            RCategorizationFeatureRealmProxy.a_2 target = (RCategorizationFeatureRealmProxy.a_2) src;
            RCategorizationFeatureRealmProxy.a_2 current = (RCategorizationFeatureRealmProxy.a_2) dst;
            current.c = target.c;
        }
    }

    public RCategorizationFeatureRealmProxy() {
        k.o();
    }

    /**
     * A cached copy is returned directly. Otherwise a new object is obtained from realm.M0 and
     * cached before its field is set. The boxed Boolean is passed on as it is, so a null in the
     * source stays null in the copy.
     */
    public static RCategorizationFeature E(Realm realm, RCategorizationFeature object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy realmObject = cache.get(object);
        if (realmObject != null) {
            return (RCategorizationFeature) realmObject;
        }

        RCategorizationFeature realmObjectCopy = realm.M0(RCategorizationFeature.class, false, Collections.<String>emptyList());
        cache.put(object, (RealmObjectProxy) realmObjectCopy);
        RCategorizationFeature realmObjectSource = object;
        RCategorizationFeature realmObjectCopy1 = realmObjectCopy;
        realmObjectCopy1.realmSet$allow_uncategorized(realmObjectSource.realmGet$allow_uncategorized());
        return realmObjectCopy;
    }

    /**
     * The Realm instance check runs before the path check, so a proxy from another instance throws
     * even when the paths match.
     */
    public static RCategorizationFeature F(Realm realm, RCategorizationFeature object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        boolean isProxy = object instanceof RealmObjectProxy;
        if (isProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.y().e() != null && proxy.y().e().j != realm.j) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
        }
        if (isProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Already managed by this Realm: nothing to copy
            if (proxy.y().e() != null && proxy.y().e().n0().equals(realm.n0())) {
                return object;
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.q.get();
        // A cache hit avoids creating a second copy of the same source.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RCategorizationFeature) cachedRealmObject;
        }
        return E(realm, object, update, cache);
    }

    /**
     * Makes an unmanaged copy, or returns null for null input or when currentDepth exceeds
     * maxDepth; for example, depth 2 with maxDepth 1 gives null.
     */
    public static RCategorizationFeature G(RCategorizationFeature object, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        RCategorizationFeature unmanagedObject;
        if (currentDepth > maxDepth || object == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(object);
        if (cachedObject != null) {
            // An entry reached at the same or a greater depth is returned as it is. A shallower
            // visit lowers the stored depth and copies the field again.
            if (currentDepth >= cachedObject.a) {
                return (RCategorizationFeature) cachedObject.b;
            }
            unmanagedObject = (RCategorizationFeature) cachedObject.b;
            cachedObject.a = currentDepth;
        } else {
            unmanagedObject = new RCategorizationFeature();
            cache.put(object, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        RCategorizationFeature unmanagedObject1 = unmanagedObject;
        unmanagedObject1.realmSet$allow_uncategorized(object.realmGet$allow_uncategorized());

        return unmanagedObject;
    }

    @Override
    public void q() {
        // Once k is set, later calls change nothing.
        if (k != null) {
            return;
        }

        // The context's column info is cast to this class's a_2, which fails for a context
        // prepared for another model class.
        final BaseRealm.RealmObjectContext context = BaseRealm.q.get();
        this.j = (RCategorizationFeatureRealmProxy.a_2) context.c();

        this.k = new ProxyState<RCategorizationFeature>(this);
        k.q(context.e());
        k.r(context.f());
        k.n(context.b());
        k.p(context.d());
    }

    /**
     * Adds the one BOOLEAN field with every flag false, and only when the schema is missing; an
     * existing schema is returned untouched.
     */
    public static RealmObjectSchema H(RealmSchema realmSchema) {
        if (!realmSchema.c("RCategorizationFeature")) {
            RealmObjectSchema realmObjectSchema = realmSchema.d("RCategorizationFeature");
            realmObjectSchema.b("allow_uncategorized", RealmFieldType.BOOLEAN, false, false, false);
            return realmObjectSchema;
        }
        return realmSchema.e("RCategorizationFeature");
    }

    public static RCategorizationFeatureRealmProxy.a_2 J(SharedRealm sharedRealm, boolean allowExtraColumns) {

        // Validation stops at once if the table named by I() is absent.
        if (!sharedRealm.q0("class_RCategorizationFeature")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "The 'RCategorizationFeature' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.n0("class_RCategorizationFeature");
        final long expectedColumnCount = 1;
        long columnCount = table.p();

        // For example, 2 columns with allowExtraColumns false throws "expected 1 but was 2", while
        // with the flag true the count is only logged. Zero columns always throws.
        if (columnCount != expectedColumnCount) {
            if (columnCount < expectedColumnCount) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Field count is less than expected - expected " + expectedColumnCount + " but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 1 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Field count is more than expected - expected " + expectedColumnCount + " but was " + columnCount);
            }
        }
        // Maps column names to types so the checks below go by name and not by position.
        Map<String, RealmFieldType> columnTypes = new HashMap<>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.r(i), table.s(i));
        }

        // Created before the field checks because the nullability test uses its index c.
        final RCategorizationFeatureRealmProxy.a_2 columnInfo = new RCategorizationFeatureRealmProxy.a_2(sharedRealm, table);

        // Any table for which A() is true is rejected, naming the column at index table.v().
        if (table.A()) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Primary Key defined for field " + table.r(table.v()) + " was removed.");
        }

        // Presence, then BOOLEAN type, then table.E on the resolved index are checked in order,
        // and the first failure throws.
        if (!columnTypes.containsKey("allow_uncategorized")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'allow_uncategorized' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("allow_uncategorized") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'Boolean' for field 'allow_uncategorized' in existing Realm file.");
        }
        if (!table.E(columnInfo.c)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'allow_uncategorized' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'allow_uncategorized' or migrate using RealmObjectSchema.setNullable().");
        }

        // The index in the result was resolved by name, so it stays correct when extra columns are
        // allowed.
        return columnInfo;
    }

    public static String I() {
        return "class_RCategorizationFeature";
    }

    /**
     * Calls k.e().Z() first. If o() reports the column as null it returns null; otherwise the
     * value from h() is cast to boolean and boxed, so the result is null, TRUE or FALSE.
     */
    @Override
    public Boolean realmGet$allow_uncategorized() {
        k.e().Z();
        if (k.f().o(j.c)) {
            return null;
        }
        return (boolean) k.f().h(j.c);
    }

    @Override
    public void realmSet$allow_uncategorized(Boolean value) {
        // When k.h() is true, writes go through the row's table and only happen if k.c() is also
        // true; otherwise the value is dropped without error.
        if (k.h()) {
            if (!k.c()) { return; }
            final Row row = k.f();
            if (value == null) {
                row.e().V(j.c, row.w(), true);
                return;
            } else {
                row.e().Q(j.c, row.w(), value, true);
                return;
            }
        }
        // The direct path calls k.e().Z() first, then either clears the column through t or stores
        // the unboxed value through f.
        k.e().Z();
        if (value == null) {
            k.f().t(j.c);
            return;
        }
        k.f().f(j.c, value);
    }

    @Override
    public String toString() {
        // An invalid object yields fixed text without reading the row.
        if (!RealmObject.isValid(this)) { return "Invalid object"; }
        StringBuilder stringBuilder = new StringBuilder("RCategorizationFeature = proxy[");
        stringBuilder.append("{allow_uncategorized:");
        // A null value prints as the word null, so the output is, for example,
        // RCategorizationFeature = proxy[{allow_uncategorized:true}].
        stringBuilder.append(realmGet$allow_uncategorized() != null ? realmGet$allow_uncategorized() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> y() {
        return k;
    }

    /**
     * Hashes the same path, table name and row index that equals compares.
     */
    @Override
    public int hashCode() {
        String realmName = k.e().n0();
        String tableName = k.f().e().u();
        long index = k.f().w();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The XOR of the high and low halves keeps both parts of the 64-bit index in the int hash.
        result = 31 * result + (int) (index ^ (index >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another instance of this exact proxy class can compare equal.
        if (o == null || getClass() != o.getClass()) return false;

        RCategorizationFeatureRealmProxy aCategorizationFeature = (RCategorizationFeatureRealmProxy) o;

        String path = k.e().n0();
        String otherPath = aCategorizationFeature.k.e().n0();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = k.f().e().u();
        String otherTableName = aCategorizationFeature.k.f().e().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indices are compared last, after the path and the table name already match.
        if (k.f().w() != aCategorizationFeature.k.f().w()) return false;

        return true;
    }

}
