/*
 * Backs RScanningFeature objects with Realm storage, mapping its three nullable Long counts onto
 * INTEGER columns of the class_RScanningFeature table. Every accessor reads and writes through
 * proxyState and the column indexes in columnInfo. q() builds both from the BaseRealm.q context,
 * so it has to run before any accessor, y(), equals or hashCode. validateTable checks an existing
 * table against that three-column shape and returns the indexes, while createRealmObjectSchema
 * declares the same columns in a schema. copyOrUpdate and copy turn an unmanaged object into a
 * managed one, and createDetachedCopy goes the other way; each works against a caller-supplied
 * identity map.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.onetap.kit.realm.model.features.RScanningFeature;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RScanningFeatureRealmProxy extends RScanningFeature
        implements RealmObjectProxy {

    /**
     * Runs only once per instance: a non-null proxyState ends it at once, so later calls keep the
     * first state and column info. Otherwise it casts the context's c() to
     * ScanningFeatureColumnInfo, which throws ClassCastException for any other ColumnInfo type. It
     * then hands the context's e(), f(), b() and d() values to a new ProxyState.
     */
    @Override
    public void q() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.q.get();
        this.columnInfo = (ScanningFeatureColumnInfo) context.c();
        this.proxyState = new ProxyState<RScanningFeature>(this);
        proxyState.q(context.e());
        proxyState.r(context.f());
        proxyState.n(context.b());
        proxyState.p(context.d());
    }


    /**
     * Returns null until q() has run, since proxyState is only assigned there.
     */
    @Override
    public ProxyState<?> y() {
        return proxyState;
    }

    /**
     * Calls Z() on e() before touching the row. It returns null when o(...) is true for the column
     * and otherwise casts i(...)'s result to Long; the other two getters follow the same steps
     * with their own index.
     */
    @Override
    public Long realmGet$receipt_scans_left() {
        proxyState.e().Z();
        if (proxyState.f().o(columnInfo.receiptScansLeftIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.f().i(columnInfo.receiptScansLeftIndex);
    }

    /**
     * Has two paths. When h() is true, nothing is written if c() is false; otherwise the write
     * goes through the row's e() at row index w(), with V(...) for null and U(...) for a value.
     * When h() is false, Z() runs first and the row is set directly, with t(...) for null or
     * l(...) for a value.
     */
    @Override
    public void realmSet$receipt_scans_left(Long value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.e().V(columnInfo.receiptScansLeftIndex, row.w(), true);
            } else {
                row.e().U(columnInfo.receiptScansLeftIndex, row.w(), value, true);
            }
                
            return;
        }

        proxyState.e().Z();
        if (value == null) {
            proxyState.f().t(columnInfo.receiptScansLeftIndex);
        } else {
            proxyState.f().l(columnInfo.receiptScansLeftIndex, value);
        }
    }

    @Override
    public Long realmGet$receipt_scans_limit() {
        proxyState.e().Z();
        if (proxyState.f().o(columnInfo.receiptScansLimitIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.f().i(columnInfo.receiptScansLimitIndex);
    }

    /**
     * Uses the same two-path write, aimed at receiptScansLimitIndex. A null value only ever takes
     * the V(...) or t(...) branch.
     */
    @Override
    public void realmSet$receipt_scans_limit(Long value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.e().V(columnInfo.receiptScansLimitIndex, row.w(), true);
            } else {
                row.e().U(columnInfo.receiptScansLimitIndex, row.w(), value, true);
            }
                
            return;
        }

        proxyState.e().Z();
        if (value == null) {
            proxyState.f().t(columnInfo.receiptScansLimitIndex);
        } else {
            proxyState.f().l(columnInfo.receiptScansLimitIndex, value);
        }
    }

    /**
     * Reads show_counter_from with the same Z(), o(...), i(...) sequence as the other getters.
     */
    @Override
    public Long realmGet$show_counter_from() {
        proxyState.e().Z();
        if (proxyState.f().o(columnInfo.showCounterFromIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.f().i(columnInfo.showCounterFromIndex);
    }

    @Override
    public void realmSet$show_counter_from(Long value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.e().V(columnInfo.showCounterFromIndex, row.w(), true);
            } else {
                row.e().U(columnInfo.showCounterFromIndex, row.w(), value, true);
            }
                
            return;
        }

        proxyState.e().Z();
        if (value == null) {
            proxyState.f().t(columnInfo.showCounterFromIndex);
        } else {
            proxyState.f().l(columnInfo.showCounterFromIndex, value);
        }
    }

    /**
     * Declares the class only when c(...) reports it absent, adding the three INTEGER fields in
     * FIELD_NAMES order with all flags false. A schema that already has the class gets e(...)'s
     * object back with nothing added, so a second call does not duplicate columns.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.c("RScanningFeature")) {
            RealmObjectSchema realmObjectSchema = realmSchema.d("RScanningFeature");
            realmObjectSchema.b("receipt_scans_left", RealmFieldType.INTEGER, false, false, false);
            realmObjectSchema.b("receipt_scans_limit", RealmFieldType.INTEGER, false, false, false);
            realmObjectSchema.b("show_counter_from", RealmFieldType.INTEGER, false, false, false);
            return realmObjectSchema;
        }
        return realmSchema.e("RScanningFeature");
    }

    /**
     * The class name with the class_ prefix; validateTable looks up this same string.
     */
    public static String getTableName() {
        return "class_RScanningFeature";
    }

    /**
     * Throws IllegalArgumentException when the object is a proxy whose e() realm has a different j
     * from the target's. It returns the object itself when that realm's n0() equals the target's.
     * Anything else, including a proxy with null e(), goes to the cache and then to copy, so a
     * source already copied under this map yields the earlier managed object.
     */
    public static RScanningFeature copyOrUpdate(Realm realm, RScanningFeature object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.y().e() != null) {
                BaseRealm otherRealm = proxy.y().e();
                if (otherRealm.j != realm.j) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                else if (otherRealm.n0().equals(realm.n0())) {
                    return object;
                }

            }
        }

        BaseRealm.RealmObjectContext context = BaseRealm.q.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);

        if (cachedRealmObject != null) {
            return (RScanningFeature) cachedRealmObject;

        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Checks the cache again, so direct callers also get one managed object per source. The new
     * object enters the cache before its fields are set, so the map holds it even if a setter then
     * throws. Null counts copy across as null.
     */
    public static RScanningFeature copy(Realm realm, RScanningFeature newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RScanningFeature) cachedRealmObject;
        }

        RScanningFeature realmObject = realm.M0(RScanningFeature.class, false, Collections.emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.realmSet$receipt_scans_left(newObject.realmGet$receipt_scans_left());
        realmObject.realmSet$receipt_scans_limit(newObject.realmGet$receipt_scans_limit());
        realmObject.realmSet$show_counter_from(newObject.realmGet$show_counter_from());
        return realmObject;
    }

    /**
     * Throws RealmMigrationNeededException, carrying l0()'s value, at the first mismatch between
     * the stored table and this class. That covers a missing table, too few columns, extra columns
     * unless allowExtraColumns is set, a true A(), or any field that is absent, not INTEGER or
     * failing E(...).
     */
    public static ScanningFeatureColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.q0("class_RScanningFeature")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "The 'RScanningFeature' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.n0("class_RScanningFeature");
        final long columnCount = table.p();
        // With 2 columns this always throws. With 4 it throws when allowExtraColumns is false;
        // otherwise RealmLog.a records the count and validation goes on to the named fields.
        if (columnCount != 3) {
            if (columnCount < 3) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Field count is less than expected - expected 3 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 3 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Field count is more than expected - expected 3 but was " + columnCount);
            }
        }
        // Covers every column, extras included, so each field is found by name wherever it sits.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.r(i), table.s(i));
        }

        // Built before the field checks, so the E(...) checks below test these indexes.
        final ScanningFeatureColumnInfo columnInfo = new ScanningFeatureColumnInfo(sharedRealm, table);

        // A true A() aborts validation; the message names the column that r(v()) returns.
        if (table.A()) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Primary Key defined for field " + table.r(table.v()) + " was removed.");
        }
        // Each field passes three checks in order: present by name, stored as INTEGER, then E(...)
        // true for its index. The first failure throws, and later fields are not checked.
        if (!columnTypes.containsKey("receipt_scans_left")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'receipt_scans_left' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("receipt_scans_left") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'Long' for field 'receipt_scans_left' in existing Realm file.");
        }
        if (!table.E(columnInfo.receiptScansLeftIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'receipt_scans_left' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'receipt_scans_left' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("receipt_scans_limit")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'receipt_scans_limit' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("receipt_scans_limit") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'Long' for field 'receipt_scans_limit' in existing Realm file.");
        }
        if (!table.E(columnInfo.receiptScansLimitIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'receipt_scans_limit' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'receipt_scans_limit' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("show_counter_from")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'show_counter_from' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("show_counter_from") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'Long' for field 'show_counter_from' in existing Realm file.");
        }
        if (!table.E(columnInfo.showCounterFromIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'show_counter_from' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'show_counter_from' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    /**
     * Returns null past maxDepth or for a null object; with maxDepth 1, a call at depth 2 returns
     * null. A cached entry recorded at depth 2 and met again at depth 1 keeps its unmanaged
     * instance, has its depth lowered to 1 and its fields refilled. Met at depth 2 or deeper, it
     * is returned untouched. All three fields are Long values, so every copy made is complete.
     */
    public static RScanningFeature createDetachedCopy(RScanningFeature realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        final RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        final RScanningFeature unmanagedObject;
        if (cachedObject != null) {
            if (currentDepth >= cachedObject.a) {
                return (RScanningFeature) cachedObject.b;
            }
            unmanagedObject = (RScanningFeature) cachedObject.b;
            cachedObject.a = currentDepth;
        } else {
            unmanagedObject = new RScanningFeature();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        unmanagedObject.realmSet$receipt_scans_left(realmObject.realmGet$receipt_scans_left());
        unmanagedObject.realmSet$receipt_scans_limit(realmObject.realmGet$receipt_scans_limit());
        unmanagedObject.realmSet$show_counter_from(realmObject.realmGet$show_counter_from());
        return unmanagedObject;
    }

    /**
     * Reads no field when the object is invalid. Otherwise the output looks like RScanningFeature
     * = proxy[{receipt_scans_left:5},{receipt_scans_limit:null},{show_counter_from:0}], and each
     * getter runs twice per field.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RScanningFeature = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("receipt_scans_left:");
        stringBuilder.append(realmGet$receipt_scans_left() != null ? realmGet$receipt_scans_left() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("receipt_scans_limit:");
        stringBuilder.append(realmGet$receipt_scans_limit() != null ? realmGet$receipt_scans_limit() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("show_counter_from:");
        stringBuilder.append(realmGet$show_counter_from() != null ? realmGet$show_counter_from() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes e()'s n0(), the table's u() and the row index w() with the 17/31 scheme. These are
     * the same three values equals compares, so equal proxies hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.e().n0();
        String tableName = proxyState.f().e().u();
        long rowIndex = proxyState.f().w();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Xors the long index's high 32 bits into its low ones before the cast; an index of 5
        // contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Requires the exact same proxy class, so a plain RScanningFeature never equals a proxy. Both
     * n0() strings must match, with null matching only null, as must both table u() names and both
     * w() indexes. Field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RScanningFeatureRealmProxy aRScanningFeature = (RScanningFeatureRealmProxy)o;

        String path = proxyState.e().n0();
        String otherPath = aRScanningFeature.proxyState.e().n0();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.f().e().u();
        String otherTableName = aRScanningFeature.proxyState.f().e().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.f().w() != aRScanningFeature.proxyState.f().w()) return false;

        return true;
    }

    /**
     * Assigned only in q().
     */
    public ScanningFeatureColumnInfo columnInfo;
    public ProxyState<RScanningFeature> proxyState;
    /**
     * Field names in schema order; the list is unmodifiable.
     */
    public static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("receipt_scans_left");
        fieldNames.add("receipt_scans_limit");
        fieldNames.add("show_counter_from");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    public RScanningFeatureRealmProxy() {
        proxyState.o();
    }

    /**
     * Holds the three column indexes that the accessors and validateTable use.
     */
    public static final class ScanningFeatureColumnInfo extends ColumnInfo {


        public long receiptScansLeftIndex;
        public long receiptScansLimitIndex;
        public long showCounterFromIndex;

        /**
         * Each index comes from a(...) with the column name and INTEGER type; super(3) matches the
         * three indexes.
         */
        public ScanningFeatureColumnInfo(SharedRealm sharedRealm, Table table) {
            super(3);
            this.receiptScansLeftIndex = a(table, "receipt_scans_left", RealmFieldType.INTEGER);
            this.receiptScansLimitIndex = a(table, "receipt_scans_limit", RealmFieldType.INTEGER);
            this.showCounterFromIndex = a(table, "show_counter_from", RealmFieldType.INTEGER);
        }

        /**
         * The base copy runs first, then c(...) copies the three indexes from src.
         */
        public ScanningFeatureColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            c(src, this);
        }

        /**
         * Returns a copy with equal indexes and the given mutable flag.
         */
        @Override
        public final ColumnInfo b(boolean mutable) {
            return new ScanningFeatureColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be ScanningFeatureColumnInfo, or the casts throw ClassCastException;
         * only the three indexes are copied.
         */
        @Override
        public final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ScanningFeatureColumnInfo src = (ScanningFeatureColumnInfo) rawSrc;
            final ScanningFeatureColumnInfo dst = (ScanningFeatureColumnInfo) rawDst;

            dst.receiptScansLeftIndex = src.receiptScansLeftIndex;
            dst.receiptScansLimitIndex = src.receiptScansLimitIndex;
            dst.showCounterFromIndex = src.showCounterFromIndex;
        }
    }
}
