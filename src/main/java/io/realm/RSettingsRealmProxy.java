/*
 * Backs RSettings objects with rows of the class_RSettings table, reading and writing four columns
 * (a uuid primary key, two nullable Boolean flags and a String) through the indices held in
 * SettingsColumnInfo. validateTable checks an existing table against this model and builds that
 * column info, while createRealmObjectSchema declares the same four fields when the class is
 * absent. copyOrUpdate either updates the row found by uuid or hands off to copy, and a cache
 * keyed by the source object keeps one result per source within a call chain. createDetachedCopy
 * goes the other way and fills a plain RSettings from a proxy. equals and hashCode use two strings
 * and a row index read through proxyState, never the field values.
 */
package io.realm;

import io.onetap.kit.realm.model.RSettings;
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

public class RSettingsRealmProxy extends RSettings
    implements RealmObjectProxy {

    // Column indices of the RSettings table.
    public static final class SettingsColumnInfo extends ColumnInfo {
        /**
         * The four index fields are set by name in the first constructor or copied in c(), and
         * they must stay in step with FIELD_NAMES and validateTable.
         */
        public long uuidIndex;
        public long savePhotosToCameraRollIndex;
        public long goToCameraOnAppOpenIndex;
        public long estimatedAnnualProfitIndex;

        public SettingsColumnInfo(SharedRealm sharedRealm, Table table) {
            // The 4 matches the four index fields below and the column count that validateTable
            // expects.
            super(4);
            // Each lookup gives a column name and an expected type, and the names must match the
            // strings in FIELD_NAMES and createRealmObjectSchema exactly.
            this.uuidIndex = this.a(table, "uuid", RealmFieldType.STRING);
            this.savePhotosToCameraRollIndex = this.a(table, "save_photos_to_camera_roll", RealmFieldType.BOOLEAN);
            this.goToCameraOnAppOpenIndex = this.a(table, "go_to_camera_on_app_open", RealmFieldType.BOOLEAN);
            this.estimatedAnnualProfitIndex = this.a(table, "estimated_annual_profit", RealmFieldType.STRING);
        }

        /**
         * Used by b(): it takes the base state from src with the given mutable flag, then copies
         * the four indices through c().
         */
        public SettingsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // The index fields are set only by this call, so without it the copy would keep them
            // at their default of 0.
            this.c(src, this);
        }

        @Override
        public final ColumnInfo b(boolean mutable) {
            return new SettingsColumnInfo(this, mutable);
        }

        @Override
        public final void c(ColumnInfo other, ColumnInfo dest) {
            final SettingsColumnInfo src = (SettingsColumnInfo) other;
            final SettingsColumnInfo dst = (SettingsColumnInfo) dest;
            dst.uuidIndex = src.uuidIndex;
            dst.savePhotosToCameraRollIndex = src.savePhotosToCameraRollIndex;
            dst.goToCameraOnAppOpenIndex = src.goToCameraOnAppOpenIndex;
            dst.estimatedAnnualProfitIndex = src.estimatedAnnualProfitIndex;
        }
    }

    /**
     * Same names, in the same order, as the columns in SettingsColumnInfo and createRealmObjectSchema.
     * The list cannot be modified.
     */
    public static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("uuid");
        fieldNames.add("save_photos_to_camera_roll");
        fieldNames.add("go_to_camera_on_app_open");
        fieldNames.add("estimated_annual_profit");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Both fields stay null until q() runs, and every accessor dereferences them without a check,
     * so q() has to run before any getter or setter.
     */
    public SettingsColumnInfo columnInfo;
    public ProxyState<RSettings> proxyState;

    /**
     * The constructor calls o() on proxyState without a null check, so q() must already have set
     * proxyState before this line runs.
     */
    public RSettingsRealmProxy() {
        proxyState.o();
    }

    // Binds this proxy to the realm, row and column info of the current object context.
    @Override
    public void q() {
        // Returns early once bound, so a second call keeps the first binding.
        if (this.proxyState != null) {
            return;
        }
        // The context has to be filled by the caller before this runs, as copyOrUpdate does around
        // creating an RSettingsRealmProxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.q.get();
        // The cast needs the context to hold a SettingsColumnInfo, and column info of any other
        // model throws ClassCastException here.
        this.columnInfo = (SettingsColumnInfo) context.c();
        this.proxyState = new ProxyState<RSettings>(this);
        proxyState.q(context.e());
        proxyState.r(context.f());
        proxyState.n(context.b());
        proxyState.p(context.d());
    }

    @Override
    public String realmGet$uuid() {
        // Reads the uuid cell of the bound row at columnInfo.uuidIndex, and the String cast
        // matches the STRING type declared for that column.
        proxyState.e().Z();
        return (java.lang.String) proxyState.f().z(columnInfo.uuidIndex);
    }

    @Override
    public void realmSet$uuid(String value) {
        // When proxyState.h() is true the call returns with nothing changed; otherwise the method
        // ends in a RealmException, so a proxy's uuid is never rewritten here.
        if (proxyState.h()) {
            return;
        }
        proxyState.e().Z();
        throw new RealmException("Primary key field 'uuid' cannot be changed after object was created.");
    }

    @Override
    public Boolean realmGet$save_photos_to_camera_roll() {
        proxyState.e().Z();
        // A null cell gives null, so the boxed Boolean keeps three states: null, true and false.
        if (proxyState.f().o(columnInfo.savePhotosToCameraRollIndex)) {
            return null;
        }
        return (boolean) proxyState.f().h(columnInfo.savePhotosToCameraRollIndex);
    }

    @Override
    public void realmSet$save_photos_to_camera_roll(Boolean value) {
        // There are two paths. When proxyState.h() is true, the write goes through the row's table
        // with the column index, the row index and a final true, and it is skipped entirely when
        // proxyState.c() is false. Otherwise the value is written through the row directly.
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            // A null value uses the separate null call instead of writing false, so a later read
            // gives null rather than false.
            if (value == null) {
                row.e().V(columnInfo.savePhotosToCameraRollIndex, row.w(), true);
            } else {
                row.e().Q(columnInfo.savePhotosToCameraRollIndex, row.w(), value, true);
            }
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().t(columnInfo.savePhotosToCameraRollIndex);
        } else {
            proxyState.f().f(columnInfo.savePhotosToCameraRollIndex, value);
        }
    }

    @Override
    public Boolean realmGet$go_to_camera_on_app_open() {
        proxyState.e().Z();
        if (proxyState.f().o(columnInfo.goToCameraOnAppOpenIndex)) {
            return null;
        }
        return (boolean) proxyState.f().h(columnInfo.goToCameraOnAppOpenIndex);
    }

    @Override
    public void realmSet$go_to_camera_on_app_open(Boolean value) {
        // This setter has the same two-path layout as realmSet$save_photos_to_camera_roll, applied
        // to goToCameraOnAppOpenIndex.
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.e().V(columnInfo.goToCameraOnAppOpenIndex, row.w(), true);
            } else {
                row.e().Q(columnInfo.goToCameraOnAppOpenIndex, row.w(), value, true);
            }
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().t(columnInfo.goToCameraOnAppOpenIndex);
        } else {
            proxyState.f().f(columnInfo.goToCameraOnAppOpenIndex, value);
        }
    }

    @Override
    public String realmGet$estimated_annual_profit() {
        proxyState.e().Z();
        // The value comes back as the stored text, and no numeric conversion happens even though
        // the name suggests an amount.
        return (java.lang.String) proxyState.f().z(columnInfo.estimatedAnnualProfitIndex);
    }

    @Override
    public void realmSet$estimated_annual_profit(String value) {
        // This setter has the same two-path layout as the Boolean setters, and only the non-null
        // write calls differ: X and d here, where those setters use Q and f.
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.e().V(columnInfo.estimatedAnnualProfitIndex, row.w(), true);
            } else {
                row.e().X(columnInfo.estimatedAnnualProfitIndex, row.w(), value, true);
            }
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().t(columnInfo.estimatedAnnualProfitIndex);
        } else {
            proxyState.f().d(columnInfo.estimatedAnnualProfitIndex, value);
        }
    }

    public static String getTableName() {
        // This name keeps the class_ prefix that validateTable opens by, while
        // createRealmObjectSchema uses the bare RSettings.
        return "class_RSettings";
    }

    public static RealmObjectSchema createRealmObjectSchema(RealmSchema schema) {
        // If RSettings is absent, it is created with the four fields in FIELD_NAMES order.
        // Otherwise the existing entry from schema.e is returned unchanged, without checking its
        // fields.
        if (!schema.c("RSettings")) {
            RealmObjectSchema objectSchema = schema.d("RSettings");
            // Only uuid passes true for the two middle flags, and the three other fields pass
            // false for all three.
            objectSchema.b("uuid", RealmFieldType.STRING, true, true, false);
            objectSchema.b("save_photos_to_camera_roll", RealmFieldType.BOOLEAN, false, false, false);
            objectSchema.b("go_to_camera_on_app_open", RealmFieldType.BOOLEAN, false, false, false);
            objectSchema.b("estimated_annual_profit", RealmFieldType.STRING, false, false, false);
            return objectSchema;
        }
        return schema.e("RSettings");
    }

    // Checks that the stored table matches the RSettings model and returns its column indices.
    public static SettingsColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // Each failed check throws RealmMigrationNeededException, and the checks run in a fixed
        // order, so the first mismatch is the one reported.
        if (!sharedRealm.q0("class_RSettings")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "The 'RSettings' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.n0("class_RSettings");
        final long columnCount = table.p();
        // Fewer than 4 columns always fails, and more than 4 fails unless allowExtraColumns is
        // true, in which case it is only logged. Example: 5 columns passes this step with
        // allowExtraColumns true and throws with false.
        if (columnCount != 4L) {
            if (columnCount < 4L) {
                throw new RealmMigrationNeededException(sharedRealm.l0(),
                        "Field count is less than expected - expected 4 but was " + columnCount);
            }
            if (!allowExtraColumns) {
                throw new RealmMigrationNeededException(sharedRealm.l0(),
                        "Field count is more than expected - expected 4 but was " + columnCount);
            }
            RealmLog.a("Field count is more than expected - expected 4 but was %1$d", columnCount);
        }
        // This maps each column name to its type, so each field check below is a single map
        // lookup.
        Map<String, RealmFieldType> columnTypes = new HashMap<>();
        for (long i = 0L; i < columnCount; i++) {
            columnTypes.put(table.r(i), table.s(i));
        }

        // It is built before the field checks because the primary key check compares against
        // columnInfo.uuidIndex.
        final SettingsColumnInfo columnInfo = new SettingsColumnInfo(sharedRealm, table);

        // The table must have a primary key, and that key must sit at the uuid column index;
        // otherwise the message names the current key column through table.r(table.v()).
        if (!table.A()) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Primary key not defined for field 'uuid' in existing Realm file. @PrimaryKey was added.");
        }
        if (table.v() != columnInfo.uuidIndex) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Primary Key annotation definition was changed, from field " + table.r(table.v()) + " to field uuid");
        }

        // Each field goes through the same checks in turn: it must be present, have the expected
        // type, and pass table.E at its index. uuid has a fourth check with table.C.
        if (!columnTypes.containsKey("uuid")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Missing field 'uuid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("uuid") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Invalid type 'String' for field 'uuid' in existing Realm file.");
        }
        if (!table.E(columnInfo.uuidIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "@PrimaryKey field 'uuid' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        if (!table.C(table.q("uuid"))) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Index not defined for field 'uuid' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }

        // The two Boolean fields are checked against BOOLEAN, so a column stored with another type
        // fails here even if the name matches.
        if (!columnTypes.containsKey("save_photos_to_camera_roll")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Missing field 'save_photos_to_camera_roll' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("save_photos_to_camera_roll") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Invalid type 'Boolean' for field 'save_photos_to_camera_roll' in existing Realm file.");
        }
        if (!table.E(columnInfo.savePhotosToCameraRollIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Field 'save_photos_to_camera_roll' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'save_photos_to_camera_roll' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("go_to_camera_on_app_open")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Missing field 'go_to_camera_on_app_open' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("go_to_camera_on_app_open") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Invalid type 'Boolean' for field 'go_to_camera_on_app_open' in existing Realm file.");
        }
        if (!table.E(columnInfo.goToCameraOnAppOpenIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Field 'go_to_camera_on_app_open' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'go_to_camera_on_app_open' or migrate using RealmObjectSchema.setNullable().");
        }

        // The last field is a STRING column and goes through the same three checks.
        if (!columnTypes.containsKey("estimated_annual_profit")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Missing field 'estimated_annual_profit' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("estimated_annual_profit") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Invalid type 'String' for field 'estimated_annual_profit' in existing Realm file.");
        }
        if (!table.E(columnInfo.estimatedAnnualProfitIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Field 'estimated_annual_profit' is required. Either set @Required to field 'estimated_annual_profit' or migrate using RealmObjectSchema.setNullable().");
        }

        // The method gets here only when every check passes, and the result holds the four indices
        // found by name in the constructor.
        return columnInfo;
    }

    /**
     * Returns object itself when it already belongs to realm, or the cached result when this cache
     * has seen it. Otherwise it returns an updated existing row when update is true and the uuid
     * is found, and a copy in every other case.
     */
    public static RSettings copyOrUpdate(Realm realm, RSettings object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // The first check throws when object's realm has a different j from realm; the second
        // returns object unchanged when both n0() strings are equal.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            ProxyState<?> proxyState = realmObjectProxy.y();
            if (proxyState.e() != null && proxyState.e().j != realm.j) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
        }
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            ProxyState<?> proxyState = realmObjectProxy.y();
            if (proxyState.e() != null && proxyState.e().n0().equals(realm.n0())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.q.get();
        // The cache is keyed by the source object, so a source seen twice with the same cache
        // gives one result instead of being copied twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RSettings) cachedRealmObject;
        } else {
            RSettings realmObject = null;
            boolean canUpdate = update;
            // With update true, the row is looked up on the primary key column from table.v():
            // table.k for a null uuid, and table.l otherwise.
            if (canUpdate) {
                Table table = realm.U0(RSettings.class);
                long pkColumnIndex = table.v();
                String value = object.realmGet$uuid();
                long rowIndex;
                if (value == null) {
                    rowIndex = table.k(pkColumnIndex);
                } else {
                    rowIndex = table.l(pkColumnIndex, value);
                }
                // -1 means no row holds this primary key yet
                if (rowIndex == -1L) {
                    // Falling back means update=true still reaches copy when no row has this uuid.
                    // Example: rowIndex -1 sets canUpdate to false, and copy runs.
                    canUpdate = false;
                } else {
                    try {
                        // The context holds realm, row and column info while the new RSettingsRealmProxy is
                        // created. context.a() sits in finally, so it runs even if creation
                        // throws.
                        context.g(realm, table.y(rowIndex), realm.n.g(RSettings.class), false, Collections.<String> emptyList());
                        realmObject = new RSettingsRealmProxy();
                        // Cached at once, so a later copyOrUpdate with the same cache and source
                        // returns this proxy without another lookup.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        context.a();
                    }
                }
            }
            // update overwrites the three non-key fields on the proxy for the found row, and copy
            // covers both the not-found case and update=false.
            return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
        }
    }

    public static RSettings copy(Realm realm, RSettings newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RSettings) cachedRealmObject;
        } else {
            // The uuid is passed to L0 instead of being set afterwards, because realmSet$uuid on a
            // proxy throws unless proxyState.h() is true.
            RSettings realmObject = realm.L0(RSettings.class, newObject.realmGet$uuid(), false, Collections.<String> emptyList());
            // The result is cached before the field copies, so the cache already maps newObject
            // even if one of the setters below throws.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            realmObject.realmSet$save_photos_to_camera_roll(newObject.realmGet$save_photos_to_camera_roll());
            realmObject.realmSet$go_to_camera_on_app_open(newObject.realmGet$go_to_camera_on_app_open());
            realmObject.realmSet$estimated_annual_profit(newObject.realmGet$estimated_annual_profit());
            return realmObject;
        }
    }

    public static RSettings update(Realm realm, RSettings realmObject, RSettings newObject, Map<RealmModel, RealmObjectProxy> cache) {
        // Every non-key field is copied, nulls included, so a null in newObject clears the stored
        // value. uuid is left alone because the row was found by that same uuid.
        realmObject.realmSet$save_photos_to_camera_roll(newObject.realmGet$save_photos_to_camera_roll());
        realmObject.realmSet$go_to_camera_on_app_open(newObject.realmGet$go_to_camera_on_app_open());
        realmObject.realmSet$estimated_annual_profit(newObject.realmGet$estimated_annual_profit());
        return realmObject;
    }

    public static RSettings createDetachedCopy(RSettings realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null past maxDepth or for a null input. Example: currentDepth 2 with maxDepth 1
        // gives null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RSettings standaloneObject;
        if (cachedObject != null) {
            // A copy cached at the same or a shallower depth is returned as it is. When the new
            // depth is shallower, the cached copy is refilled and its depth lowered. Example:
            // cached at 3 and now at 1 means the copy is refilled and 1 is recorded.
            if (currentDepth >= cachedObject.a) {
                return (RSettings) cachedObject.b;
            }
            standaloneObject = (RSettings) cachedObject.b;
            cachedObject.a = currentDepth;
        } else {
            standaloneObject = new RSettings();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        }
        // uuid can be set here because standaloneObject is a plain RSettings created in this
        // method, not an RSettingsRealmProxy.
        standaloneObject.realmSet$uuid(realmObject.realmGet$uuid());
        standaloneObject.realmSet$save_photos_to_camera_roll(realmObject.realmGet$save_photos_to_camera_roll());
        standaloneObject.realmSet$go_to_camera_on_app_open(realmObject.realmGet$go_to_camera_on_app_open());
        standaloneObject.realmSet$estimated_annual_profit(realmObject.realmGet$estimated_annual_profit());
        return standaloneObject;
    }

    @Override
    public String toString() {
        // An invalid object prints a fixed text without reading any column. For a valid one the
        // output looks like RSettings =
        // proxy[{uuid:abc},{save_photos_to_camera_roll:true},{go_to_camera_on_app_open:null},{estimated_annual_profit:null}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RSettings = proxy[");
        stringBuilder.append("{uuid:");
        stringBuilder.append(realmGet$uuid() != null ? realmGet$uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{save_photos_to_camera_roll:");
        stringBuilder.append(realmGet$save_photos_to_camera_roll() != null ? realmGet$save_photos_to_camera_roll() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{go_to_camera_on_app_open:");
        stringBuilder.append(realmGet$go_to_camera_on_app_open() != null ? realmGet$go_to_camera_on_app_open() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{estimated_annual_profit:");
        stringBuilder.append(realmGet$estimated_annual_profit() != null ? realmGet$estimated_annual_profit() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> y() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Combines the two strings and the row index with the 17 and 31 scheme, where a null
        // string adds 0. The long row index is folded by XOR of its halves, so row 5 adds 5 and
        // row 2^32 adds 1.
        String realmName = proxyState.e().n0();
        String tableName = proxyState.f().e().u();
        long rowIndex = proxyState.f().w();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only objects of this exact class can be equal. A plain RSettings never equals an RSettingsRealmProxy.
        if (o == null || getClass() != o.getClass()) return false;

        RSettingsRealmProxy aRSettings = (RSettingsRealmProxy)o;

        // Two proxies are equal when their n0() strings, table names and row indices all match,
        // with two nulls counting as equal for the strings; field values are never compared.
        String path = proxyState.e().n0();
        String otherPath = aRSettings.proxyState.e().n0();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.f().e().u();
        String otherTableName = aRSettings.proxyState.f().e().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.f().w() != aRSettings.proxyState.f().w()) return false;

        return true;
    }
}
