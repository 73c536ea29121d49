package io.realm;

import io.onetap.kit.realm.model.features.RReferAFriendFeature;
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

public class RReferAFriendFeatureRealmProxy extends RReferAFriendFeature implements RealmObjectProxy {

    /**
     * Holds the value a() returns for the one "enabled" column; the table constructor looks it up,
     * and the copy constructor copies it through c().
     */
    public static final class a_2 extends ColumnInfo {

        public long c;

        public a_2(SharedRealm realm, Table table) {
            super(1);

            // Every accessor in the proxy reads the column through j.c, so this assignment is
            // where that value comes from.
            c = a(table, "enabled", RealmFieldType.BOOLEAN);
        }

        public a_2(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            c(src, this);
        }

        @Override
        public final ColumnInfo b(boolean mutable) {
            // Passes mutable through to the copy constructor, so the copy gets the same c as this
            // one.
            return new RReferAFriendFeatureRealmProxy.a_2(this, mutable);
        }

        @Override
        public final void c(ColumnInfo src, ColumnInfo dst) {
            // Both casts throw ClassCastException when given any ColumnInfo that is not this a_2.
            final RReferAFriendFeatureRealmProxy.a_2 srcInfo = (RReferAFriendFeatureRealmProxy.a_2) src;
            final RReferAFriendFeatureRealmProxy.a_2 dstInfo = (RReferAFriendFeatureRealmProxy.a_2) dst;
            dstInfo.c = srcInfo.c;
        }
    }

    /**
     * Both k and j stay null until q() runs, and q() is the only place that assigns them.
     */
    public ProxyState<RReferAFriendFeature> k;
    public RReferAFriendFeatureRealmProxy.a_2 j;

    /**
     * Has the single name "enabled" and cannot be changed after the static block runs.
     */
    public static final List<String> l;
    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("enabled");
        l = Collections.unmodifiableList(fieldNames);
    }

    // k is set by q(), which runs before this constructor body
    public RReferAFriendFeatureRealmProxy() {
        k.o();
    }

    @Override
    public void q() {
        // The early return makes repeated calls keep the state already set up rather than replace
        // it.
        if (k != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.q.get();
        // This cast throws ClassCastException if the context holds column info of another class.
        j = (RReferAFriendFeatureRealmProxy.a_2) context.c();
        k = new ProxyState<>(this);
        k.q(context.e());
        k.r(context.f());
        k.n(context.b());
        k.p(context.d());
    }

    @Override
    public Boolean realmGet$enabled() {
        // k.e().Z() runs before the read, and a stored null comes back as null rather than false
        // because o(j.c) is checked before h(j.c).
        k.e().Z();
        if (k.f().o(j.c)) {
            return null;
        }
        return k.f().h(j.c);
    }

    @Override
    public void realmSet$enabled(Boolean value) {
        // When k.h() is true and k.c() is false, the value is dropped without any write; when
        // k.c() is true, the write goes through the table with the row's index from w().
        if (k.h()) {
            if (!k.c()) {
                return;
            }
            final Row row = k.f();
            if (value == null) {
                row.e().V(j.c, row.w(), true);
            } else {
                row.e().Q(j.c, row.w(), value, true);
            }
        } else {
            // Same order as the getter: k.e().Z() runs first, then null goes to t() and any other
            // value to f().
            k.e().Z();
            if (value == null) {
                k.f().t(j.c);
            } else {
                k.f().f(j.c, value);
            }
        }
    }

    public static RReferAFriendFeature F(Realm realm, RReferAFriendFeature object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Throws when the object is a proxy from a Realm whose j differs from this one.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).y().e() != null && ((RealmObjectProxy)object).y().e().j != realm.j) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Returns the same object, with no copy made, when it already belongs to a Realm with the
        // same n0() path.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).y().e() != null && ((RealmObjectProxy)object).y().e().n0().equals(realm.n0())) {
            return object;
        }
        final BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.q.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RReferAFriendFeature) cachedRealmObject;
        }

        return E(realm, object, update, cache);
    }

    public static RReferAFriendFeature E(Realm realm, RReferAFriendFeature newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RReferAFriendFeature) cachedRealmObject;
        }

        RReferAFriendFeature realmObject = realm.M0(RReferAFriendFeature.class, false, Collections.<String>emptyList());
        // Caching before the field is copied means a second E call with the same object and cache
        // returns this copy instead of creating another row.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        realmObject.realmSet$enabled(newObject.realmGet$enabled());
        return realmObject;
    }

    public static RReferAFriendFeature G(RReferAFriendFeature realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: maxDepth 0 and currentDepth 1 gives null, so nothing below the depth limit is
        // copied.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RReferAFriendFeature unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (RReferAFriendFeature)cachedObject.b;
            } else {
                unmanagedObject = (RReferAFriendFeature)cachedObject.b;
                cachedObject.a = currentDepth;
            }
        } else {
            unmanagedObject = new RReferAFriendFeature();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        }
        unmanagedObject.realmSet$enabled(realmObject.realmGet$enabled());
        return unmanagedObject;
    }

    // Creates the schema entry for this class, or returns the existing one
    public static RealmObjectSchema H(RealmSchema schema) {
        // Adds the class with one BOOLEAN field only when it is absent, so repeated calls don't
        // add the field twice.
        if (!schema.c("RReferAFriendFeature")) {
            RealmObjectSchema objectSchema = schema.d("RReferAFriendFeature");
            objectSchema.b("enabled", RealmFieldType.BOOLEAN, false, false, false);
            return objectSchema;
        }
        return schema.e("RReferAFriendFeature");
    }

    // Checks that the stored table matches the fields of this class
    public static RReferAFriendFeatureRealmProxy.a_2 J(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.q0("class_RReferAFriendFeature")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "The 'RReferAFriendFeature' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.n0("class_RReferAFriendFeature");
        long columnCount = table.p();
        // Example: 3 columns with allowExtraColumns true logs "expected 1 but was 3" and goes on,
        // and with it false throws; 0 columns throws in either case.
        if (columnCount != 1L) {
            if (columnCount < 1L) {
                throw new RealmMigrationNeededException(sharedRealm.l0(),
                        "Field count is less than expected - expected 1 but was " + columnCount);
            }
            if (!allowExtraColumns) {
                throw new RealmMigrationNeededException(sharedRealm.l0(),
                        "Field count is more than expected - expected 1 but was " + columnCount);
            }
            RealmLog.a("Field count is more than expected - expected 1 but was %1$d", columnCount);
        }
        Map<Object, Object> columnTypes = new HashMap<>();
        for (long i = 0L; i < columnCount; i++) {
            // Maps each column name from r(i) to its type from s(i), extra columns included, so
            // the checks below look up by name, not by position.
            columnTypes.put(table.r(i), table.s(i));
        }
        RReferAFriendFeatureRealmProxy.a_2 columnInfo = new RReferAFriendFeatureRealmProxy.a_2(sharedRealm, table);
        // This class declares no primary key, so any table for which A() is true fails here.
        if (table.A()) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Primary Key defined for field " + table.r(table.v()) + " was removed.");
        }
        if (!columnTypes.containsKey("enabled")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Missing field 'enabled' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("enabled") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Invalid type 'Boolean' for field 'enabled' in existing Realm file.");
        }
        // The column must accept null because the field is a Boolean wrapper and the setter can
        // store null.
        if (!table.E(columnInfo.c)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Field 'enabled' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'enabled' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    public static String I() {
        // Same string J passes to q0 and n0, so the two must change together.
        return "class_RReferAFriendFeature";
    }

    @Override
    public String toString() {
        // Example output for a valid row holding true: "RReferAFriendFeature =
        // proxy[{enabled:true}]".
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RReferAFriendFeature = proxy[");
        stringBuilder.append("{enabled:");
        stringBuilder.append(realmGet$enabled() != null ? realmGet$enabled() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> y() {
        return k;
    }

    @Override
    public int hashCode() {
        // Uses the same three values equals compares, the n0() path, the table name and the row
        // index, so equal proxies get equal hashes.
        String realmName = k.e().n0();
        String tableName = k.f().e().u();
        long rowIndex = k.f().w();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long row index into an int by XOR of its high and low 32 bits.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass test means an unmanaged RReferAFriendFeature is never equal to a proxy,
        // even with the same field value.
        if (o == null || getClass() != o.getClass()) return false;

        RReferAFriendFeatureRealmProxy aRReferAFriendFeature = (RReferAFriendFeatureRealmProxy)o;

        String path = k.e().n0();
        String otherPath = aRReferAFriendFeature.k.e().n0();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = k.f().e().u();
        String otherTableName = aRReferAFriendFeature.k.f().e().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same path and table still differ here when the row indexes from w() differ.
        if (k.f().w() != aRReferAFriendFeature.k.f().w()) return false;

        return true;
    }

}
