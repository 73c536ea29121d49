/*
 * Maps RTagSummary objects onto rows of the "class_RTagSummary" table, with one column for each of
 * uuid, period_key, tag_id, name, receipts_count and receipts_amount. createRealmObjectSchema
 * declares these columns. validateTable checks an existing table against the same names and types
 * and builds the RTagSummaryColumnInfo that holds their column indexes. The realmGet$/realmSet$
 * accessors read and write the bound row through those indexes, so q() must have filled columnInfo
 * and proxyState first. copy and copyOrUpdate fill a realm object from a source object,
 * createDetachedCopy fills a plain RTagSummary from a proxy, and equals and hashCode compare
 * proxies by realm, table and row.
 */
package io.realm;

import io.onetap.kit.realm.model.RTagSummary;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RTagSummaryRealmProxy extends RTagSummary
        implements RealmObjectProxy {

    @SuppressWarnings("all")
    public static final List<String> FIELD_NAMES;
    static {
        // The order here matches the column order in createRealmObjectSchema and RTagSummaryColumnInfo; keep
        // all three in step when adding a field.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("uuid");
        fieldNames.add("period_key");
        fieldNames.add("tag_id");
        fieldNames.add("name");
        fieldNames.add("receipts_count");
        fieldNames.add("receipts_amount");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column indexes for this proxy's table, set once in q() from the object context; every
     * accessor passes one of these indexes along with the row.
     */
    public RTagSummaryColumnInfo columnInfo;
    /**
     * Null until q() runs, and every accessor, equals and hashCode dereference it without a check,
     * so any of them called before q() throws NullPointerException.
     */
    public ProxyState<RTagSummary> proxyState;

    /**
     * Holds one column index per model field, in the same order as FIELD_NAMES. The constructor
     * and copy(ColumnInfo, ColumnInfo) must name the same six fields, or a field left out of the
     * copy stays 0 in the copied info.
     */
    public static final class RTagSummaryColumnInfo extends ColumnInfo {
        public long uuidIndex;
        public long periodKeyIndex;
        public long tagIdIndex;
        public long nameIndex;
        public long receiptsCountIndex;
        public long receiptsAmountIndex;

        /**
         * Resolves each column by name and expected type through addColumnDetails on table; the 6
         * passed to super matches the six calls below, one per field.
         */
        public RTagSummaryColumnInfo(SharedRealm sharedRealm, Table table) {
            super(6);
            this.uuidIndex = addColumnDetails(table, "uuid", RealmFieldType.STRING);
            this.periodKeyIndex = addColumnDetails(table, "period_key", RealmFieldType.STRING);
            this.tagIdIndex = addColumnDetails(table, "tag_id", RealmFieldType.INTEGER);
            this.nameIndex = addColumnDetails(table, "name", RealmFieldType.STRING);
            this.receiptsCountIndex = addColumnDetails(table, "receipts_count", RealmFieldType.INTEGER);
            this.receiptsAmountIndex = addColumnDetails(table, "receipts_amount", RealmFieldType.STRING);
        }

        /**
         * Used by copy(boolean): the base class takes src and the mutable flag, and copy(src,
         * this) then brings over the six indexes.
         */
        public RTagSummaryColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new RTagSummaryColumnInfo(this, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if a ColumnInfo built for another model is
            // passed in.
            final RTagSummaryColumnInfo src = (RTagSummaryColumnInfo) rawSrc;
            final RTagSummaryColumnInfo dst = (RTagSummaryColumnInfo) rawDst;
            dst.uuidIndex = src.uuidIndex;
            dst.periodKeyIndex = src.periodKeyIndex;
            dst.tagIdIndex = src.tagIdIndex;
            dst.nameIndex = src.nameIndex;
            dst.receiptsCountIndex = src.receiptsCountIndex;
            dst.receiptsAmountIndex = src.receiptsAmountIndex;
        }
    }

    public RTagSummaryRealmProxy() {
        proxyState.o();
    }

    @Override
    public void q() {
        if (proxyState != null) {
            return;
        }
        // Bind this proxy to the realm, row and column info of the current object context.
        final BaseRealm.RealmObjectContext context = BaseRealm.q.get();
        // Whatever context.c() returns must be an RTagSummaryColumnInfo, or this cast throws
        // before proxyState is created.
        columnInfo = (RTagSummaryColumnInfo) context.c();
        proxyState = new ProxyState<RTagSummary>(this);
        proxyState.q(context.e());
        proxyState.r(context.f());
        proxyState.n(context.b());
        proxyState.p(context.d());
    }

    @SuppressWarnings("cast")
    public String realmGet$uuid() {
        proxyState.e().Z();
        return (java.lang.String) proxyState.f().z(columnInfo.uuidIndex);
    }

    /**
     * Two write paths. When proxyState.h() is true the value is dropped if proxyState.c() is
     * false, and otherwise it goes through row.e() with the row index from row.w() and the flag
     * true. When h() is false it goes straight to the row after proxyState.e().Z(). On both paths
     * null takes its own call (V or t) in place of the string write.
     */
    public void realmSet$uuid(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.e().V(columnInfo.uuidIndex, row.w(), true);
                return;
            }
            row.e().X(columnInfo.uuidIndex, row.w(), value, true);
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().t(columnInfo.uuidIndex);
            return;
        }
        proxyState.f().d(columnInfo.uuidIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$period_key() {
        proxyState.e().Z();
        return (java.lang.String) proxyState.f().z(columnInfo.periodKeyIndex);
    }

    /**
     * Same two-path write as realmSet$uuid, on periodKeyIndex.
     */
    public void realmSet$period_key(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.e().V(columnInfo.periodKeyIndex, row.w(), true);
                return;
            }
            row.e().X(columnInfo.periodKeyIndex, row.w(), value, true);
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().t(columnInfo.periodKeyIndex);
            return;
        }
        proxyState.f().d(columnInfo.periodKeyIndex, value);
    }

    @SuppressWarnings("cast")
    public Long realmGet$tag_id() {
        proxyState.e().Z();
        if (proxyState.f().o(columnInfo.tagIdIndex)) {
            return null;
        }

        return (java.lang.Long) proxyState.f().i(columnInfo.tagIdIndex);
    }

    /**
     * Longs take U on the h() path and l on the direct path, where string fields use X and d; null
     * still goes through V or t as for strings.
     */
    public void realmSet$tag_id(Long value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.e().V(columnInfo.tagIdIndex, row.w(), true);
                return;
            }
            row.e().U(columnInfo.tagIdIndex, row.w(), value, true);
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().t(columnInfo.tagIdIndex);
            return;
        }
        proxyState.f().l(columnInfo.tagIdIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.e().Z();
        return (java.lang.String) proxyState.f().z(columnInfo.nameIndex);
    }

    /**
     * Same two-path write as realmSet$uuid, on nameIndex.
     */
    public void realmSet$name(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.e().V(columnInfo.nameIndex, row.w(), true);
                return;
            }
            row.e().X(columnInfo.nameIndex, row.w(), value, true);
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().t(columnInfo.nameIndex);
            return;
        }
        proxyState.f().d(columnInfo.nameIndex, value);
    }

    @SuppressWarnings("cast")
    public Long realmGet$receipts_count() {
        proxyState.e().Z();
        if (proxyState.f().o(columnInfo.receiptsCountIndex)) {
            return null;
        }

        return (java.lang.Long) proxyState.f().i(columnInfo.receiptsCountIndex);
    }

    /**
     * Same Long write paths as realmSet$tag_id, on receiptsCountIndex.
     */
    public void realmSet$receipts_count(Long value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.e().V(columnInfo.receiptsCountIndex, row.w(), true);
                return;
            }
            row.e().U(columnInfo.receiptsCountIndex, row.w(), value, true);
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().t(columnInfo.receiptsCountIndex);
            return;
        }
        proxyState.f().l(columnInfo.receiptsCountIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$receipts_amount() {
        proxyState.e().Z();
        return (java.lang.String) proxyState.f().z(columnInfo.receiptsAmountIndex);
    }

    /**
     * Same two-path string write as realmSet$uuid, on receiptsAmountIndex.
     */
    public void realmSet$receipts_amount(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.e().V(columnInfo.receiptsAmountIndex, row.w(), true);
                return;
            }
            row.e().X(columnInfo.receiptsAmountIndex, row.w(), value, true);
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().t(columnInfo.receiptsAmountIndex);
            return;
        }
        proxyState.f().d(columnInfo.receiptsAmountIndex, value);
    }

    /**
     * Branches on realmSchema.c("RTagSummary"): when it is false, the schema is made with d and
     * given the six fields in FIELD_NAMES order; when it is true, realmSchema.e("RTagSummary") is
     * returned without adding fields.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.c("RTagSummary")) {
            RealmObjectSchema realmObjectSchema = realmSchema.d("RTagSummary");
            // uuid is the only field given true as the fourth argument, and it is also the only
            // field for which validateTable requires table.C on its column.
            realmObjectSchema.b("uuid", RealmFieldType.STRING, false, true, false);
            realmObjectSchema.b("period_key", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("tag_id", RealmFieldType.INTEGER, false, false, false);
            realmObjectSchema.b("name", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("receipts_count", RealmFieldType.INTEGER, false, false, false);
            realmObjectSchema.b("receipts_amount", RealmFieldType.STRING, false, false, false);
            return realmObjectSchema;
        }
        return realmSchema.e("RTagSummary");
    }

    /**
     * Checks run in this order: the table exists, there are at least six columns, then for each
     * field its presence, type and table.E on its column. The first failure throws
     * RealmMigrationNeededException, so a returned columnInfo means every check passed.
     */
    public static RTagSummaryColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.q0("class_RTagSummary")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "The 'RTagSummary' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.n0("class_RTagSummary");
        final long columnCount = table.p();
        // Example: with 8 columns and allowExtraColumns true, the count is only logged ("expected
        // 6 but was 8") and checking goes on; with false it throws. With 5 columns it throws in
        // both cases.
        if (columnCount != 6) {
            if (columnCount < 6) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Field count is less than expected - expected 6 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 6 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Field count is more than expected - expected 6 but was " + columnCount);
            }
        }
        // Holds every column, extras included, keyed by name, so the checks below find fields by
        // name and not by position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.r(i), table.s(i));
        }

        // Built before the per-field checks, so a missing or mistyped column is still looked up
        // here before the checks below reject it.
        final RTagSummaryColumnInfo columnInfo = new RTagSummaryColumnInfo(sharedRealm, table);

        if (table.A()) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Primary Key defined for field " + table.r(table.v()) + " was removed.");
        }

        // Every field gets the same sequence: containsKey, then a type comparison, then table.E on
        // its index from columnInfo; only the messages differ between String and Long fields.
        if (!columnTypes.containsKey("uuid")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'uuid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("uuid") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'uuid' in existing Realm file.");
        }
        if (!table.E(columnInfo.uuidIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'uuid' is required. Either set @Required to field 'uuid' or migrate using RealmObjectSchema.setNullable().");
        }
        // The uuid column is found again by name through table.q here, not taken from
        // columnInfo.uuidIndex.
        if (!table.C(table.q("uuid"))) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Index not defined for field 'uuid' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("period_key")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'period_key' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("period_key") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'period_key' in existing Realm file.");
        }
        if (!table.E(columnInfo.periodKeyIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'period_key' is required. Either set @Required to field 'period_key' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("tag_id")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'tag_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("tag_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'Long' for field 'tag_id' in existing Realm file.");
        }
        if (!table.E(columnInfo.tagIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'tag_id' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'tag_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        if (!table.E(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("receipts_count")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'receipts_count' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("receipts_count") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'Long' for field 'receipts_count' in existing Realm file.");
        }
        if (!table.E(columnInfo.receiptsCountIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'receipts_count' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'receipts_count' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("receipts_amount")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'receipts_amount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("receipts_amount") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'receipts_amount' in existing Realm file.");
        }
        if (!table.E(columnInfo.receiptsAmountIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'receipts_amount' is required. Either set @Required to field 'receipts_amount' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    /**
     * Matches the name validateTable reads from sharedRealm: "class_" followed by the model name.
     */
    public static String getTableName() {
        return "class_RTagSummary";
    }

    /**
     * Refuses a proxy whose realm's j differs from realm.j, returns a proxy unchanged when its
     * realm's n0() equals realm.n0(), returns the cached copy when the source is already in cache,
     * and otherwise delegates to copy. The update flag is passed along but is not read here.
     */
    public static RTagSummary copyOrUpdate(Realm realm, RTagSummary object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // The j comparison comes before the n0() comparison, so an object whose realm differs in j
        // is refused even if the n0() values match.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e() != null && ((RealmObjectProxy)object).realmGet$proxyState().e().j != realm.j) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e() != null && ((RealmObjectProxy)object).realmGet$proxyState().e().n0().equals(realm.n0())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.q.get();
        // cache maps each source object to its copy within one operation, so a source reached
        // twice yields the same copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RTagSummary) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * The new object goes into cache before its fields are set, so a lookup for the same source
     * during this operation returns it and does not make a second one.
     */
    public static RTagSummary copy(Realm realm, RTagSummary newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RTagSummary) cachedRealmObject;
        } else {
            RTagSummary realmObject = realm.M0(RTagSummary.class, false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            // Each field is read through the source's getter and written through the new object's
            // setter, so every write follows that setter's write paths, null cases included.
            realmObject.realmSet$uuid(newObject.realmGet$uuid());
            realmObject.realmSet$period_key(newObject.realmGet$period_key());
            realmObject.realmSet$tag_id(newObject.realmGet$tag_id());
            realmObject.realmSet$name(newObject.realmGet$name());
            realmObject.realmSet$receipts_count(newObject.realmGet$receipts_count());
            realmObject.realmSet$receipts_amount(newObject.realmGet$receipts_amount());
            return realmObject;
        }
    }

    /**
     * Returns null past maxDepth or for a null source. Example: with maxDepth 0, a call at
     * currentDepth 0 copies, and a call at currentDepth 1 returns null.
     */
    public static RTagSummary createDetachedCopy(RTagSummary realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        RTagSummary standaloneObject;
        if (cachedObject != null) {
            // Reuse the cached copy, or refill it when it is now reached at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RTagSummary)cachedObject.object;
            } else {
                standaloneObject = (RTagSummary)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A new plain RTagSummary is cached with currentDepth as its minDepth before its
            // fields are filled.
            standaloneObject = new RTagSummary();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        }
        // Fields are copied through the getters, so each value read here is whatever realmGet$
        // returns, including null for empty Long cells.
        standaloneObject.realmSet$uuid(realmObject.realmGet$uuid());
        standaloneObject.realmSet$period_key(realmObject.realmGet$period_key());
        standaloneObject.realmSet$tag_id(realmObject.realmGet$tag_id());
        standaloneObject.realmSet$name(realmObject.realmGet$name());
        standaloneObject.realmSet$receipts_count(realmObject.realmGet$receipts_count());
        standaloneObject.realmSet$receipts_amount(realmObject.realmGet$receipts_amount());
        return standaloneObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RTagSummary = proxy[");
        stringBuilder.append("{uuid:");
        stringBuilder.append(realmGet$uuid() != null ? realmGet$uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{period_key:");
        stringBuilder.append(realmGet$period_key() != null ? realmGet$period_key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tag_id:");
        stringBuilder.append(realmGet$tag_id() != null ? realmGet$tag_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{receipts_count:");
        stringBuilder.append(realmGet$receipts_count() != null ? realmGet$receipts_count() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{receipts_amount:");
        stringBuilder.append(realmGet$receipts_amount() != null ? realmGet$receipts_amount() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.e().n0();
        String tableName = proxyState.f().e().u();
        long rowIndex = proxyState.f().w();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long row index into an int by XOR of its high and low halves; e.g. rowIndex 5
        // contributes 5, and rowIndex 2^32 also contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RTagSummaryRealmProxy aRealmObject = (RTagSummaryRealmProxy)o;

        String path = proxyState.e().n0();
        String otherPath = aRealmObject.proxyState.e().n0();
        // Two null values count as equal here; one null and one non-null do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.f().e().u();
        String otherTableName = aRealmObject.proxyState.f().e().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.f().w() != aRealmObject.proxyState.f().w()) return false;

        return true;
    }

}
