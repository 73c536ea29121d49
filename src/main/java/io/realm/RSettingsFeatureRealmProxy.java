/*
 * Maps an RSettingsFeature model with three nullable Boolean fields onto rows of the
 * class_RSettingsFeature table. A nested column-info type holds one column index per field. q()
 * loads those indexes and a ProxyState from the current object context, and the accessors then
 * read and write the row through them. Static helpers build or fetch the schema, check that an
 * existing table has the three Boolean columns before use, and copy objects into a realm or out to
 * a detached RSettingsFeature, using identity caches. Equality and hashing use the realm name,
 * table name and row index, not field values.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.onetap.kit.realm.model.features.RSettingsFeature;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RSettingsFeatureRealmProxy extends RSettingsFeature
    implements RealmObjectProxy {

    /**
     * Holds the table column index for each of the three fields; a copy made through b gets the
     * same index values from its source through c.
     */
    public static final class RSettingsFeatureColumnInfo extends ColumnInfo {
        public long shareWithAccountantEnabledIndex;
        public long incomeTaxEnabledIndex;
        public long taxAppAvailableIndex;

        /**
         * Each index is looked up by its column name with the BOOLEAN type; the 3 passed to super
         * matches the number of indexes filled in here.
         */
        public RSettingsFeatureColumnInfo(SharedRealm realm, Table table) {
            super(3);
            this.shareWithAccountantEnabledIndex = a(table, "share_with_accountant_enabled", RealmFieldType.BOOLEAN);
            this.incomeTaxEnabledIndex = a(table, "income_tax_enabled", RealmFieldType.BOOLEAN);
            this.taxAppAvailableIndex = a(table, "tax_app_available", RealmFieldType.BOOLEAN);
        }

        /**
         * src must be an RSettingsFeatureColumnInfo, because c casts both of its arguments to this
         * type.
         */
        public RSettingsFeatureColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            c(src, this);
        }

        @Override
        public final ColumnInfo b(boolean mutable) {
            return new RSettingsFeatureColumnInfo(this, mutable);
        }

        /**
         * Passing any other ColumnInfo subclass as either argument throws ClassCastException at
         * the casts below.
         */
        @Override
        public final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RSettingsFeatureColumnInfo src = (RSettingsFeatureColumnInfo) rawSrc;
            final RSettingsFeatureColumnInfo dst = (RSettingsFeatureColumnInfo) rawDst;
            dst.shareWithAccountantEnabledIndex = src.shareWithAccountantEnabledIndex;
            dst.incomeTaxEnabledIndex = src.incomeTaxEnabledIndex;
            dst.taxAppAvailableIndex = src.taxAppAvailableIndex;
        }
    }

    /**
     * In this file both fields are assigned only by q, so every accessor, hashCode and equals rely
     * on q having run first.
     */
    public RSettingsFeatureColumnInfo columnInfo;
    public ProxyState<RSettingsFeature> proxyState;
    /**
     * Lists the column names in the same order that the column info and validateTable handle them;
     * the list is wrapped unmodifiable so callers cannot change it.
     */
    public static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("share_with_accountant_enabled");
        fieldNames.add("income_tax_enabled");
        fieldNames.add("tax_app_available");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    public RSettingsFeatureRealmProxy() {
        proxyState.o();
    }

    /**
     * Binds the proxy to the current object context. It returns at once when proxyState is already
     * set, so later calls keep the first binding. The context's column info is cast to
     * RSettingsFeatureColumnInfo, so the context must belong to this model class or the cast
     * throws.
     */
    @SuppressWarnings("cast")
    @Override
    public void q() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.q.get();
        columnInfo = (RSettingsFeatureColumnInfo) context.c();
        proxyState = new ProxyState<RSettingsFeature>(this);
        proxyState.q(context.e());
        proxyState.r(context.f());
        proxyState.n(context.b());
        proxyState.p(context.d());
    }

    /**
     * Calls Z on the proxy's realm before touching the row. It then returns null when the row's o
     * check holds for this column and the h value otherwise, which lets the boxed Boolean carry a
     * third, unset state. The other two getters follow the same steps with their own index.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$share_with_accountant_enabled() {
        proxyState.e().Z();
        if (proxyState.f().o(columnInfo.shareWithAccountantEnabledIndex)) {
            return null;
        }
        return proxyState.f().h(columnInfo.shareWithAccountantEnabledIndex);
    }

    /**
     * Takes one of two paths depending on proxyState.h(). On the first, a false c() drops the
     * write without any error. Otherwise null and non-null values go to separate calls on the
     * row's table, each given the column index, the row index and a true flag. On the second path
     * Z runs before the row is written, and null goes to t while a value goes to f. The other two
     * setters repeat this shape.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$share_with_accountant_enabled(Boolean value) {
        if (proxyState.h()) {
            if (!proxyState.c()) return;

            final Row row = proxyState.f();

            if (value == null) {
                row.e().V(
                    columnInfo.shareWithAccountantEnabledIndex, row.w(), true);
                return;
            } else {
                row.e().Q(
                    columnInfo.shareWithAccountantEnabledIndex, row.w(), value, true);
                return;
            }
        }
        proxyState.e().Z();
        final Row row = proxyState.f();
        if (value == null) {
            row.t(columnInfo.shareWithAccountantEnabledIndex);
            return;
        }
        row.f(columnInfo.shareWithAccountantEnabledIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$income_tax_enabled() {
        proxyState.e().Z();
        if (proxyState.f().o(columnInfo.incomeTaxEnabledIndex)) {
            return null;
        }
        return proxyState.f().h(columnInfo.incomeTaxEnabledIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$income_tax_enabled(Boolean value) {
        if (proxyState.h()) {
            if (!proxyState.c()) return;

            final Row row = proxyState.f();

            if (value == null) {
                row.e().V(
                    columnInfo.incomeTaxEnabledIndex, row.w(), true);
                return;
            } else {
                row.e().Q(
                    columnInfo.incomeTaxEnabledIndex, row.w(), value, true);
                return;
            }
        }
        proxyState.e().Z();
        final Row row = proxyState.f();
        if (value == null) {
            row.t(columnInfo.incomeTaxEnabledIndex);
            return;
        }
        row.f(columnInfo.incomeTaxEnabledIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$tax_app_available() {
        proxyState.e().Z();
        if (proxyState.f().o(columnInfo.taxAppAvailableIndex)) {
            return null;
        }
        return proxyState.f().h(columnInfo.taxAppAvailableIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$tax_app_available(Boolean value) {
        if (proxyState.h()) {
            if (!proxyState.c()) return;

            final Row row = proxyState.f();

            if (value == null) {
                row.e().V(
                    columnInfo.taxAppAvailableIndex, row.w(), true);
                return;
            } else {
                row.e().Q(
                    columnInfo.taxAppAvailableIndex, row.w(), value, true);
                return;
            }
        }
        proxyState.e().Z();
        final Row row = proxyState.f();
        if (value == null) {
            row.t(columnInfo.taxAppAvailableIndex);
            return;
        }
        row.f(columnInfo.taxAppAvailableIndex, value);
    }

    /**
     * When the class-name check on the schema fails, a new class is created with the three Boolean
     * fields, each added with all flags false. Otherwise the existing class is fetched, and no
     * fields are added or checked.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.c("RSettingsFeature")) {
            RealmObjectSchema realmObjectSchema = realmSchema.d("RSettingsFeature");
            realmObjectSchema.b("share_with_accountant_enabled", RealmFieldType.BOOLEAN, false, false, false);
            realmObjectSchema.b("income_tax_enabled", RealmFieldType.BOOLEAN, false, false, false);
            realmObjectSchema.b("tax_app_available", RealmFieldType.BOOLEAN, false, false, false);
            return realmObjectSchema;
        }
        return realmSchema.e("RSettingsFeature");
    }

    /**
     * Checks an existing table against this model before use and throws
     * RealmMigrationNeededException on the first mismatch. The checks cover a missing table, too
     * few columns, extra columns unless allowed, the A() condition, and any field that is missing,
     * not BOOLEAN, or fails the E check. On success it returns column info built from the table.
     */
    public static RSettingsFeatureColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.q0("class_RSettingsFeature")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "The 'RSettingsFeature' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.n0("class_RSettingsFeature");
        final long columnCount = table.p();
        // Example: 2 columns always throw. 4 columns throw when allowExtraColumns is false; when
        // it is true they are only logged and checking goes on.
        if (columnCount != 3) {
            if (columnCount < 3) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Field count is less than expected - expected 3 but was " + columnCount);
            }
            if (!allowExtraColumns) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Field count is more than expected - expected 3 but was " + columnCount);
            }
            RealmLog.a("Field count is more than expected - expected 3 but was %1$d", columnCount);
        }
        // The name-to-type map lets the field checks find columns by name, whatever their
        // position; when extra columns are allowed, names not checked below are ignored.
        Map<String, RealmFieldType> columnTypes = new HashMap<>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.r(i), table.s(i));
        }

        // The column info is built before the field checks because the nullability checks below
        // need its indexes.
        final RSettingsFeatureColumnInfo columnInfo = new RSettingsFeatureColumnInfo(sharedRealm, table);

        // Throws when table.A() holds, naming the column found at table.v() in the message.
        if (table.A()) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Primary Key defined for field " + table.r(table.v()) + " was removed.");
        }

        // Each field is checked in turn for presence, BOOLEAN type and a true E result on its
        // index. The first failure throws, so a file with several problems reports only one.
        if (!columnTypes.containsKey("share_with_accountant_enabled")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'share_with_accountant_enabled' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("share_with_accountant_enabled") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'Boolean' for field 'share_with_accountant_enabled' in existing Realm file.");
        }
        if (!table.E(columnInfo.shareWithAccountantEnabledIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'share_with_accountant_enabled' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'share_with_accountant_enabled' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("income_tax_enabled")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'income_tax_enabled' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("income_tax_enabled") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'Boolean' for field 'income_tax_enabled' in existing Realm file.");
        }
        if (!table.E(columnInfo.incomeTaxEnabledIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'income_tax_enabled' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'income_tax_enabled' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("tax_app_available")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'tax_app_available' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("tax_app_available") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'Boolean' for field 'tax_app_available' in existing Realm file.");
        }
        if (!table.E(columnInfo.taxAppAvailableIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'tax_app_available' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'tax_app_available' or migrate using RealmObjectSchema.setNullable().");
        }

        return columnInfo;
    }

    /**
     * Returns the state set by q, which is null until q has run.
     */
    @Override
    @SuppressWarnings("cast")
    public ProxyState<?> y() {
        return proxyState;
    }

    public static String getTableName() {
        return "class_RSettingsFeature";
    }

    /**
     * Rejects a proxy whose realm has a different j value from the target realm. It returns a
     * proxy whose realm reports the same n0() name unchanged, returns the cached result for a
     * source already seen, and otherwise makes a new copy.
     */
    public static RSettingsFeature copyOrUpdate(Realm realm, RSettingsFeature object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).y().e() != null && ((RealmObjectProxy)object).y().e().j != realm.j) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).y().e() != null && ((RealmObjectProxy)object).y().e().n0().equals(realm.n0())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.q.get();
        // The cache is keyed by the source object, so a source passed twice in one operation maps
        // to a single target.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RSettingsFeature) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row object through M0 and copies all three Boolean values across, nulls
     * included.
     */
    public static RSettingsFeature copy(Realm realm, RSettingsFeature newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RSettingsFeature) cachedRealmObject;
        } else {
            RSettingsFeature realmObject = realm.M0(RSettingsFeature.class, false, Collections.<String>emptyList());
            // The cache entry is stored before the fields are set, so a repeat lookup of the same
            // source during this copy returns the same target instead of creating another row.
            cache.put(newObject, (RealmObjectProxy) realmObject);

            realmObject.realmSet$share_with_accountant_enabled(newObject.realmGet$share_with_accountant_enabled());
            realmObject.realmSet$income_tax_enabled(newObject.realmGet$income_tax_enabled());
            realmObject.realmSet$tax_app_available(newObject.realmGet$tax_app_available());
            return realmObject;
        }
    }

    /**
     * Returns null when currentDepth exceeds maxDepth or the source is null. For example, with
     * maxDepth 0, depth 0 is copied and depth 1 yields null. A first visit creates the unmanaged
     * object and stores it with its depth before the fields are filled.
     */
    public static RSettingsFeature createDetachedCopy(RSettingsFeature realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RSettingsFeature unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RSettingsFeature();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (RSettingsFeature) cachedObject.b;
            }
            // Example: an object cached at depth 2 and reached again at depth 1 keeps the same
            // instance, its stored depth becomes 1 and its fields are copied again; if it is
            // reached at depth 3, the check above returns the cached instance unchanged.
            unmanagedObject = (RSettingsFeature) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        unmanagedObject.realmSet$share_with_accountant_enabled(realmObject.realmGet$share_with_accountant_enabled());
        unmanagedObject.realmSet$income_tax_enabled(realmObject.realmGet$income_tax_enabled());
        unmanagedObject.realmSet$tax_app_available(realmObject.realmGet$tax_app_available());
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // The validity check comes first so that no getter runs on an object that is no longer
        // valid.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RSettingsFeature = proxy[");
        stringBuilder.append("{share_with_accountant_enabled:");
        // The getter runs twice here, once for the null test and once for the value; a null value
        // prints as the text null.
        stringBuilder.append(realmGet$share_with_accountant_enabled() != null ? realmGet$share_with_accountant_enabled() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{income_tax_enabled:");
        stringBuilder.append(realmGet$income_tax_enabled() != null ? realmGet$income_tax_enabled() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tax_app_available:");
        stringBuilder.append(realmGet$tax_app_available() != null ? realmGet$tax_app_available() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the same three values that equals compares, using the 17/31 scheme, so proxies that
     * compare equal always get the same hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.e().n0();
        String tableName = proxyState.f().e().u();
        long rowIndex = proxyState.f().w();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits. For example, row 5 gives 5 ^ 0 = 5, and row
        // 4294967297 (2^32 + 1) gives (2^32 + 1) ^ 1 = 2^32, whose int value is 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when their realm names, table names and row indexes match, so separate
     * proxy instances for the same row compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class comparison means a plain RSettingsFeature is never equal to a proxy,
        // even with the same field values.
        if (o == null || getClass() != o.getClass()) return false;

        RSettingsFeatureRealmProxy aRSettingsFeature = (RSettingsFeatureRealmProxy)o;

        String path = proxyState.e().n0();
        String otherPath = aRSettingsFeature.proxyState.e().n0();
        // Treats two null names as equal and a null name paired with a non-null one as different;
        // the table name check below works the same way.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.f().e().u();
        String otherTableName = aRSettingsFeature.proxyState.f().e().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indexes are compared last, after both names already match.
        if (proxyState.f().w() != aRSettingsFeature.proxyState.f().w()) return false;

        return true;
    }

}
