/*
 * Maps RSelfAssessmentFormFeature's single nullable Boolean, pdf_export_enabled, onto a BOOLEAN
 * column of class_RSelfAssessmentFormFeature. Field j holds the a_2 column info and k the
 * ProxyState; q() fills both from the BaseRealm.q context before any accessor, y(), equals or
 * hashCode can use them. J checks a stored table and produces the a_2 indexes, while H declares
 * the column in a schema. F and E copy an unmanaged object into a realm, G builds an unmanaged
 * copy, and each of them uses a caller-supplied identity map.
 */
package io.realm;

import io.onetap.kit.realm.model.features.RSelfAssessmentFormFeature;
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

public class RSelfAssessmentFormFeatureRealmProxy extends RSelfAssessmentFormFeature implements RealmObjectProxy {

    /**
     * Column info with one index, c, for pdf_export_enabled; super(1) matches that one column.
     */
    public static final class a_2 extends ColumnInfo {

        public long c;

        /**
         * c comes from a(...) with the column name and BOOLEAN type.
         */
        public a_2(SharedRealm realm, Table table) {
            super(1);
            this.c = a(table, "pdf_export_enabled", RealmFieldType.BOOLEAN);
        }

        /**
         * The base copy runs first, then c(...) copies the index.
         */
        public a_2(ColumnInfo rawSrcColumnInfo, boolean mutable) {
            super(rawSrcColumnInfo, mutable);
            c(rawSrcColumnInfo, this);
        }

        @Override
        public final ColumnInfo b(boolean mutable) {
            return new RSelfAssessmentFormFeatureRealmProxy.a_2(this, mutable);
        }

        /**
         * Any other ColumnInfo type makes the casts throw ClassCastException; only c is copied.
         */
        @Override
        public final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RSelfAssessmentFormFeatureRealmProxy.a_2 src = (RSelfAssessmentFormFeatureRealmProxy.a_2) rawSrc;
            final RSelfAssessmentFormFeatureRealmProxy.a_2 dst = (RSelfAssessmentFormFeatureRealmProxy.a_2) rawDst;
            dst.c = src.c;
        }
    }

    public RSelfAssessmentFormFeatureRealmProxy.a_2 j;
    public ProxyState<RSelfAssessmentFormFeature> k;
    /**
     * One field name, held in an unmodifiable list.
     */
    public static final List<String> l;
    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("pdf_export_enabled");
        l = Collections.unmodifiableList(fieldNames);
    }

    public RSelfAssessmentFormFeatureRealmProxy() {
        k.o();
    }

    /**
     * Does nothing once k is set, so the first context's column info and state are kept. Otherwise
     * j takes the context's c() cast to a_2, and a new ProxyState receives the context's e(), f(),
     * b() and d().
     */
    @Override
    public void q() {
        if (k != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.q.get();
        j = (RSelfAssessmentFormFeatureRealmProxy.a_2) objectContext.c();
        k = new ProxyState<>(this);
        k.q(objectContext.e());
        k.r(objectContext.f());
        k.n(objectContext.b());
        k.p(objectContext.d());
    }

    /**
     * After Z() on e(), returns null when o(...) is true for column c. Otherwise h(...)'s result
     * is cast to boolean and boxed, so that branch yields true or false and never null.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$pdf_export_enabled() {
        k.e().Z();
        if (k.f().o(j.c)) {
            return null;
        }
        return (boolean) k.f().h(j.c);
    }

    /**
     * When h() is true, nothing happens if c() is false; otherwise the row's e() is written at row
     * w(), with V(...) for null or Q(...) for a value. When h() is false, Z() runs first and the
     * row is set with t(...) for null or f(...) for a value. The early returns keep a null value
     * off the Q(...) and f(...) calls.
     */
    @Override
    public void realmSet$pdf_export_enabled(Boolean value) {
        if (k.h()) {
            if (!k.c()) {
                return;
            }
            final Row row = k.f();
            if (value == null) {
                row.e().V(j.c, row.w(), true);
                return;
            }
            row.e().Q(j.c, row.w(), value, true);
            return;
        }
        k.e().Z();
        if (value == null) {
            k.f().t(j.c);
            return;
        }
        k.f().f(j.c, value);
    }

    /**
     * The same string that J looks up.
     */
    public static String I() {
        return "class_RSelfAssessmentFormFeature";
    }

    /**
     * Throws IllegalArgumentException for a proxy whose e() realm has a different j from the
     * target's. It returns a proxy as is when its realm's n0() equals the target's. A proxy with
     * null e(), or any unmanaged object, falls through to the cache and then to E, giving one
     * managed copy per source per map.
     */
    public static RSelfAssessmentFormFeature F(Realm realm, RSelfAssessmentFormFeature object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.y().e() != null && proxy.y().e().j != realm.j) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
            }
            if (proxy.y().e() != null && proxy.y().e().n0().equals(realm.n0())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.q.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        return (cachedRealmObject != null)
                ? (RSelfAssessmentFormFeature) cachedRealmObject
                : E(realm, object, update, cache);
    }

    /**
     * Caches the new managed object before copying pdf_export_enabled, so later lookups in the
     * same map find it; a null value copies across as null.
     */
    public static RSelfAssessmentFormFeature E(Realm realm, RSelfAssessmentFormFeature newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RSelfAssessmentFormFeature) cachedRealmObject;
        } else {
            RSelfAssessmentFormFeature realmObject = realm.M0(RSelfAssessmentFormFeature.class, false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            realmObject.realmSet$pdf_export_enabled(newObject.realmGet$pdf_export_enabled());
            return realmObject;
        }
    }

    /**
     * With maxDepth 0, depth 0 makes a copy and depth 1 returns null. The copy has one scalar
     * field, so it is complete whenever it is made.
     */
    public static RSelfAssessmentFormFeature G(RSelfAssessmentFormFeature realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RSelfAssessmentFormFeature unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (RSelfAssessmentFormFeature) cachedObject.b;
            } else {
                unmanagedObject = (RSelfAssessmentFormFeature) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        } else {
            unmanagedObject = new RSelfAssessmentFormFeature();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        unmanagedObject.realmSet$pdf_export_enabled(realmObject.realmGet$pdf_export_enabled());
        return unmanagedObject;
    }

    /**
     * Adds pdf_export_enabled as BOOLEAN with all flags false, but only when c(...) reports the
     * class absent. Otherwise it returns e(...)'s object and adds nothing.
     */
    public static RealmObjectSchema H(RealmSchema realmSchema) {
        if (!realmSchema.c("RSelfAssessmentFormFeature")) {
            RealmObjectSchema realmObjectSchema = realmSchema.d("RSelfAssessmentFormFeature");
            realmObjectSchema.b("pdf_export_enabled", RealmFieldType.BOOLEAN, false, false, false);
            return realmObjectSchema;
        }
        return realmSchema.e("RSelfAssessmentFormFeature");
    }

    /**
     * Expects exactly one column: 0 columns always throws, and 2 or more throw unless
     * allowExtraColumns is set, in which case RealmLog.a records the count. After that, a true A()
     * throws, and pdf_export_enabled must be present, BOOLEAN and pass E(c), checked in that
     * order. The first failure throws RealmMigrationNeededException with l0()'s value.
     */
    @SuppressWarnings("cast")
    public static RSelfAssessmentFormFeatureRealmProxy.a_2 J(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.q0("class_RSelfAssessmentFormFeature")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),"The 'RSelfAssessmentFormFeature' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.n0("class_RSelfAssessmentFormFeature");
        final long columnCount = table.p();
        if (columnCount != 1) {
            if (columnCount < 1) {
                throw new RealmMigrationNeededException(sharedRealm.l0(),"Field count is less than expected - expected 1 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 1 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.l0(),"Field count is more than expected - expected 1 but was " + columnCount);
            }
        }
        // Covers every column, extras included, so the name lookup works wherever the column sits.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.r(i), table.s(i));
        }

        final RSelfAssessmentFormFeatureRealmProxy.a_2 columnInfo = new RSelfAssessmentFormFeatureRealmProxy.a_2(sharedRealm, table);

        if (table.A()) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),"Primary Key defined for field " + table.r(table.v()) + " was removed.");
        }
        if (!columnTypes.containsKey("pdf_export_enabled")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),"Missing field 'pdf_export_enabled' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pdf_export_enabled") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),"Invalid type 'Boolean' for field 'pdf_export_enabled' in existing Realm file.");
        }
        if (!table.E(columnInfo.c)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),"Field 'pdf_export_enabled' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'pdf_export_enabled' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    /**
     * Returns "Invalid object" without reading the field when the object is not valid. Otherwise
     * the output looks like RSelfAssessmentFormFeature = proxy[{pdf_export_enabled:true}].
     */
    @SuppressWarnings("ArrayToString")
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RSelfAssessmentFormFeature = proxy[");
        stringBuilder.append("{pdf_export_enabled:");
        stringBuilder.append(realmGet$pdf_export_enabled() != null ? realmGet$pdf_export_enabled() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns k, which is null before q() runs.
     */
    @Override
    public ProxyState<?> y() {
        return k;
    }

    /**
     * Equal only for the exact same proxy class with matching e() n0() values (null matches null),
     * matching table u() names and the same w() row index. The stored Boolean is not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RSelfAssessmentFormFeatureRealmProxy aRSelfAssessmentFormFeature = (RSelfAssessmentFormFeatureRealmProxy)o;

        String path = k.e().n0();
        String otherPath = aRSelfAssessmentFormFeature.k.e().n0();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = k.f().e().u();
        String otherTableName = aRSelfAssessmentFormFeature.k.f().e().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return k.f().w() == aRSelfAssessmentFormFeature.k.f().w();

    }

    /**
     * Hashes the same three values that equals compares, so equal proxies hash alike. The row
     * index's upper 32 bits are xor-ed into the lower bits before the int cast; for example, index
     * 2^32 + 1 contributes 0.
     */
    @Override
    public int hashCode() {
        String realmName = k.e().n0();
        String tableName = k.f().e().u();
        long rowIndex = k.f().w();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
