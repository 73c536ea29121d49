/*
 * Proxy for RHomeScreenFeature rows with two nullable boolean columns, tax_tips_enabled and
 * first_receipt_popup_enabled. J checks the stored table and returns an a_2 that holds both column
 * indices, and q() takes that column info and the proxy state from the thread's BaseRealm.q
 * context. The accessors then read and write the row through k and j. F and E copy an unmanaged
 * object into a Realm, G builds an unmanaged copy, and equals and hashCode both go by Realm path,
 * table name and row index.
 */
package io.realm;

import io.onetap.kit.realm.model.features.RHomeScreenFeature;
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

public class RHomeScreenFeatureRealmProxy extends RHomeScreenFeature implements RealmObjectProxy {
    // Column indices of the RHomeScreenFeature table.
    public static final class a_2 extends ColumnInfo {
        /**
         * Index of the tax_tips_enabled column in the table passed to the constructor.
         */
        public long c;
        /**
         * Index of the first_receipt_popup_enabled column.
         */
        public long d;

        public a_2(SharedRealm realm, Table table) {
            // The 2 matches the two columns looked up below and the column count that J requires.
            super(2);
            this.c = this.a(table, "tax_tips_enabled", RealmFieldType.BOOLEAN);
            this.d = this.a(table, "first_receipt_popup_enabled", RealmFieldType.BOOLEAN);
        }
        
        /**
         * Copy constructor: c(src, this) copies both indices, so the copy points at the same
         * columns as src.
         */
        public a_2(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            c(src, this);
        }
        
        @Override
        public final ColumnInfo b(boolean mutable) {
            return new a_2(this, mutable);
        }
        
        @Override
        public final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts fail with ClassCastException if either argument is a different ColumnInfo
            // subclass.
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.c = src.c;
            dst.d = src.d;
        }
    }

    
    /**
     * Persisted field names in schema order, wrapped so callers cannot change the list.
     */
    public static final List<String> l;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("tax_tips_enabled");
        fieldNames.add("first_receipt_popup_enabled");
        l = Collections.unmodifiableList(fieldNames);
    }
    
    /**
     * Column indices, set by q() from the object context.
     */
    public a_2 j;
    public ProxyState<RHomeScreenFeature> k;

    /**
     * Calls k.o() without calling q() first, so k must already be non-null here or the constructor
     * throws NullPointerException.
     */
    public RHomeScreenFeatureRealmProxy() {
        k.o();
    }

    @Override
    @SuppressWarnings("cast")
    public void q() {
        // Runs at most once: a second call returns early and keeps the existing state and column
        // info.
        if (k != null) {
            return;
        }

        final BaseRealm.RealmObjectContext objectContext = BaseRealm.q.get();
        j = (a_2) objectContext.c();

        k = new ProxyState<RHomeScreenFeature>(this);
        k.q(objectContext.e());
        k.r(objectContext.f());
        k.n(objectContext.b());
        k.p(objectContext.d());
    }

    @Override
    @SuppressWarnings("cast")
    public ProxyState<?> y() {
        return k;
    }

    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$first_receipt_popup_enabled() {
        // A null return stands for a null cell: the value is read and unboxed with h only when o
        // reports the column as null-free for this row.
        k.e().Z();
        if (k.f().o(j.d)) {
            return null;
        }
        return (boolean) k.f().h(j.d);
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$first_receipt_popup_enabled(Boolean value) {
        // There are two write paths, chosen by k.h(). In the first, nothing is written unless
        // k.c() is true, and the write goes through the row's table at index row.w(). In the
        // second, k.e().Z() runs first and the row itself is written.
        if (k.h()) {
            if (!k.c()) return;

            final Row row = k.f();
            // A null value goes to the null-setting call, V or t, and never reaches the boolean
            // setter, which would unbox it and throw.
            if (value == null) {
                row.e().V(j.d, row.w(), true);
            } else {
                row.e().Q(j.d, row.w(), value, true);
            }
        } else {
            k.e().Z();
            if (value == null) {
                k.f().t(j.d);
            } else {
                k.f().f(j.d, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$tax_tips_enabled() {
        k.e().Z();
        if (k.f().o(j.c)) {
            return null;
        }
        return (boolean) k.f().h(j.c);
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$tax_tips_enabled(Boolean value) {
        // Same two write paths as the setter for first_receipt_popup_enabled, applied to column
        // j.c.
        if (k.h()) {
            if (!k.c()) return;

            final Row row = k.f();
            if (value == null) {
                row.e().V(j.c, row.w(), true);
            } else {
                row.e().Q(j.c, row.w(), value, true);
            }
        } else {
            k.e().Z();
            if (value == null) {
                k.f().t(j.c);
            } else {
                k.f().f(j.c, value);
            }
        }
    }

    public static RealmObjectSchema H(RealmSchema schema) {
        // Adds the class with both boolean fields only when the schema lacks it; otherwise the
        // existing class is returned unchanged.
        if (!schema.c("RHomeScreenFeature")) {
            RealmObjectSchema objectSchema = schema.d("RHomeScreenFeature");
            objectSchema.b("tax_tips_enabled", RealmFieldType.BOOLEAN, false, false, false);
            objectSchema.b("first_receipt_popup_enabled", RealmFieldType.BOOLEAN, false, false, false);
            return objectSchema;
        }
        return schema.e("RHomeScreenFeature");
    }

    // Checks that the table stored in the Realm file matches this model.
    public static a_2 J(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.q0("class_RHomeScreenFeature")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "The 'RHomeScreenFeature' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.n0("class_RHomeScreenFeature");
        long columnCount = table.p();
        // Fewer than 2 columns always fails. With 3 columns and allowExtraColumns true, the count
        // is logged and validation goes on, so the extra column lands in columnTypes and is then
        // ignored.
        if (columnCount != 2) {
            if (columnCount < 2) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Field count is less than expected - expected 2 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 2 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Field count is more than expected - expected 2 but was " + columnCount);
            }
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.r(i), table.s(i));
        }

        // Built before the checks below because the nullability tests need the column indices it
        // looks up.
        final a_2 columnInfo = new a_2(sharedRealm, table);

        // The model has no primary key, so a table that still declares one fails validation.
        if (table.A()) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Primary Key defined for field " + table.r(table.v()) + " was removed.");
        }

        if (!columnTypes.containsKey("tax_tips_enabled")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'tax_tips_enabled' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("tax_tips_enabled") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'Boolean' for field 'tax_tips_enabled' in existing Realm file.");
        }
        // Both columns must allow null, because the model's Boolean fields use null as a value.
        if (!table.E(columnInfo.c)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'tax_tips_enabled' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'tax_tips_enabled' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("first_receipt_popup_enabled")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'first_receipt_popup_enabled' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("first_receipt_popup_enabled") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'Boolean' for field 'first_receipt_popup_enabled' in existing Realm file.");
        }
        if (!table.E(columnInfo.d)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'first_receipt_popup_enabled' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'first_receipt_popup_enabled' or migrate using RealmObjectSchema.setNullable().");
        }

        return columnInfo;
    }

    public static String I() {
        return "class_RHomeScreenFeature";
    }

    public static RHomeScreenFeature F(Realm realm, RHomeScreenFeature object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            // A proxy is returned unchanged only when it shares the target's thread marker j and
            // path. A proxy with a different j is rejected, and any other object goes on to the
            // cache and E.
            if (objectProxy.y().e() != null) {
                if (objectProxy.y().e().j != realm.j) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (objectProxy.y().e().n0().equals(realm.n0())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.q.get();
        // If the object was already copied during this operation, the same Realm object is
        // returned, so one source never yields two rows.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RHomeScreenFeature) cachedRealmObject;
        }

        return E(realm, object, update, cache);
    }

    public static RHomeScreenFeature E(Realm realm, RHomeScreenFeature newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RHomeScreenFeature) cachedRealmObject;
        }

        // Creates the row with no primary key value, since the class has none. The update flag
        // does not affect this path, so every call adds a new row.
        RHomeScreenFeature realmObject = realm.M0(RHomeScreenFeature.class, false, Collections.<String>emptyList());
        // The object is cached before the fields are copied, so a later lookup of the same source
        // during this copy finds it.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        realmObject.realmSet$tax_tips_enabled(newObject.realmGet$tax_tips_enabled());
        realmObject.realmSet$first_receipt_popup_enabled(newObject.realmGet$first_receipt_popup_enabled());
        
        return realmObject;
    }

    public static RHomeScreenFeature G(RHomeScreenFeature realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Depth limit example: with maxDepth 0, a call at currentDepth 0 returns a copy, while a
        // call at currentDepth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RHomeScreenFeature unmanagedObject;
        // Example: an object cached at depth 2 and met again at depth 1 is refilled and recorded
        // as depth 1. If it is met again at depth 3, the cached copy is returned as it is.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (RHomeScreenFeature) cachedObject.b;
            }
            unmanagedObject = (RHomeScreenFeature) cachedObject.b;
            cachedObject.a = currentDepth;
        } else {
            // Plain constructor call, so the copy is unmanaged and keeps no link to the row.
            unmanagedObject = new RHomeScreenFeature();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }

        // Values are copied as Boolean objects, so a null in either column stays null in the copy.
        unmanagedObject.realmSet$tax_tips_enabled(realmObject.realmGet$tax_tips_enabled());
        unmanagedObject.realmSet$first_receipt_popup_enabled(realmObject.realmGet$first_receipt_popup_enabled());
    
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("cast")
    public String toString() {
        // Checked first so that an invalid object never reaches the row reads in the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output: RHomeScreenFeature =
        // proxy[{tax_tips_enabled:true},{first_receipt_popup_enabled:null}].
        StringBuilder stringBuilder = new StringBuilder("RHomeScreenFeature = proxy[");
        stringBuilder.append("{tax_tips_enabled:");
        stringBuilder.append(realmGet$tax_tips_enabled() != null ? realmGet$tax_tips_enabled() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{first_receipt_popup_enabled:");
        stringBuilder.append(realmGet$first_receipt_popup_enabled() != null ? realmGet$first_receipt_popup_enabled() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    @SuppressWarnings("cast")
    public int hashCode() {
        String realmName = k.e().n0();
        String tableName = k.f().e().u();
        long rowIndex = k.f().w();

        // Uses the same three values as equals, so equal proxies get equal hashes. The row index
        // is folded to 32 bits; for example, index 5 gives 5 ^ 0 = 5.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Only RHomeScreenFeatureRealmProxy proxies can be equal, so an unmanaged RHomeScreenFeature never equals one.
     * Equality means the same path, table and row, regardless of values.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RHomeScreenFeatureRealmProxy aRHomeScreenFeature = (RHomeScreenFeatureRealmProxy)o;

        String path = k.e().n0();
        String otherPath = aRHomeScreenFeature.k.e().n0();
        // Two null paths count as equal, while a null path and a non-null path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = k.f().e().u();
        String otherTableName = aRHomeScreenFeature.k.f().e().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Compared last, since row indices are meaningful only within the same file and table.
        if (k.f().w() != aRHomeScreenFeature.k.f().w()) return false;

        return true;
    }
    
}
