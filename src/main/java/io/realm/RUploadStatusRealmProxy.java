/*
 * Maps RUploadStatus objects onto rows of class_RUploadStatus, whose five columns hold a string
 * uuid used as primary key, a status string, two integer columns and a byte array. q() binds an
 * instance to the context held in BaseRealm.q, storing the column indices in j and the row binding
 * in k, and each accessor goes through k with an index from j. F resolves an incoming object: when
 * asked to update, it looks up an existing row by uuid and overwrites it through J; otherwise it
 * creates a row through E. G makes an unmanaged copy, H creates the schema class and L checks an
 * existing file.
 */
package io.realm;

import io.onetap.kit.realm.model.RUploadStatus;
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

public class RUploadStatusRealmProxy extends RUploadStatus
    implements RealmObjectProxy {

    /**
     * Field names in the order the columns are declared in H and indexed in a_2.
     */
    public static final List<String> l;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("uuid");
        fieldNames.add("internal_status");
        fieldNames.add("statusChangeTimestamp");
        fieldNames.add("progress");
        fieldNames.add("errorBites");
        l = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column indices, filled by q() from the context.
     */
    public a_2 j;
    /**
     * The binding to the realm and row. It stays null until q() runs, and q() uses that null to
     * run only once.
     */
    public ProxyState<RUploadStatus> k;

    public RUploadStatusRealmProxy() {
        k.o();
    }

    // Binds this proxy to the realm, row and column info of the current object context.
    @Override
    public void q() {
        if (this.k != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.q.get();
        this.j = (a_2) context.c();
        this.k = new ProxyState<RUploadStatus>(this);
        k.q(context.e());
        k.r(context.f());
        k.n(context.b());
        k.p(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$uuid() {
        // Reads the uuid column c from the row with z() and casts the result to String. As in
        // every getter here, Z() on the realm runs first.
        k.e().Z();
        return (java.lang.String) k.f().z(j.c);
    }

    /**
     * The primary key cannot be rewritten. When h() is true the call returns without writing;
     * otherwise it throws RealmException after Z(), even if the value equals the stored one. E
     * therefore passes uuid when it creates the row instead.
     */
    @Override
    public void realmSet$uuid(String value) {
        if (k.h()) return;
        k.e().Z();
        throw new RealmException("Primary key field 'uuid' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$internal_status() {
        k.e().Z();
        return (java.lang.String) k.f().z(j.d);
    }

    /**
     * Uses the same two paths as the other setters. When h() is true, the row's table is written
     * with the row value w(), V for null and X for a string, and nothing happens if c() is false.
     * Otherwise Z() runs and the row is written directly, t for null and d for a string.
     */
    @Override
    public void realmSet$internal_status(String value) {
        if (k.h()) {
            if (!k.c()) return;
            final Row row = k.f();
            if (value == null) {
                row.e().V(j.d, row.w(), true);
            } else {
                row.e().X(j.d, row.w(), value, true);
            }
            return;
        }
        k.e().Z();
        if (value == null) {
            k.f().t(j.d);
        } else {
            k.f().d(j.d, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$statusChangeTimestamp() {
        k.e().Z();
        return (long) k.f().i(j.e);
    }

    /**
     * There is no null branch because the field is a primitive long; U and l take the value
     * directly.
     */
    @Override
    public void realmSet$statusChangeTimestamp(long value) {
        if (k.h()) {
            if (!k.c()) return;
            final Row row = k.f();
            row.e().U(j.e, row.w(), (long) value, true);
            return;
        }
        k.e().Z();
        k.f().l(j.e, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$progress() {
        k.e().Z();
        // The stored integer is narrowed to int, keeping only the low 32 bits, so a stored
        // 4294967297 would come back as 1.
        return (int) k.f().i(j.f);
    }

    /**
     * The int is widened to long before storing, so any int value fits.
     */
    @Override
    public void realmSet$progress(int value) {
        if (k.h()) {
            if (!k.c()) return;
            final Row row = k.f();
            row.e().U(j.f, row.w(), (int) value, true);
            return;
        }
        k.e().Z();
        k.f().l(j.f, (int) value);
    }

    /**
     * Returns the byte array from u(), cast directly; if u() returns null, the cast passes the
     * null through.
     */
    @Override
    @SuppressWarnings("cast")
    public byte[] realmGet$errorBites() {
        k.e().Z();
        return (byte[]) k.f().u(j.g);
    }

    /**
     * Null goes to V or t, and an array goes to P or D, on the same two paths as the other
     * setters.
     */
    @Override
    public void realmSet$errorBites(byte[] value) {
        if (k.h()) {
            if (!k.c()) return;
            final Row row = k.f();
            if (value == null) {
                row.e().V(j.g, row.w(), true);
            } else {
                row.e().P(j.g, row.w(), value, true);
            }
            return;
        }
        k.e().Z();
        if (value == null) {
            k.f().t(j.g);
        } else {
            k.f().D(j.g, value);
        }
    }

    @Override
    public ProxyState<?> y() {
        return k;
    }

    /**
     * Creates RUploadStatus only when the schema lacks it, adding the five fields in the same
     * order as l; an existing class is returned as is. Only uuid gets true in the second and third
     * flag positions.
     */
    public static RealmObjectSchema H(RealmSchema realmSchema) {
        if (!realmSchema.c("RUploadStatus")) {
            RealmObjectSchema realmObjectSchema = realmSchema.d("RUploadStatus");
            realmObjectSchema.b("uuid", RealmFieldType.STRING, true, true, false);
            realmObjectSchema.b("internal_status", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("statusChangeTimestamp", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.b("progress", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.b("errorBites", RealmFieldType.BINARY, false, false, false);
            return realmObjectSchema;
        }
        return realmSchema.e("RUploadStatus");
    }

    /**
     * Checks, in order, that the table is present, the column count, the primary key, and then
     * each field's presence, type and the E() check on its column. The first failure throws
     * RealmMigrationNeededException. Unlike the tax summary table, this table must have a primary
     * key, and it must sit on the uuid column.
     */
    public static a_2 L(SharedRealm sharedRealm, boolean allowExtraColumns){
        if (!sharedRealm.q0("class_RUploadStatus")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "The 'RUploadStatus' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.n0("class_RUploadStatus");
        final long columnCount = table.p();
        // Exactly five columns pass silently. Six or more are only logged when allowExtraColumns
        // is true, and four or fewer always throw.
        if (columnCount != 5L) {
            if (columnCount < 5L) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Field count is less than expected - expected 5 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 5 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Field count is more than expected - expected 5 but was " + columnCount);
            }
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.r(i), table.s(i));
        }

        // The indices are resolved before the checks below, because those checks test each column
        // by its index.
        final a_2 columnInfo = new a_2(sharedRealm, table);

        // The primary key must exist, and its column v() must equal the uuid index; otherwise the
        // message names the column that holds it instead.
        if (!table.A()) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Primary key not defined for field 'uuid' in existing Realm file. @PrimaryKey was added.");
        }
        if (table.v() != columnInfo.c) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Primary Key annotation definition was changed, from field " + table.r(table.v()) + " to field uuid");
        }
        if (!columnTypes.containsKey("uuid")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'uuid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("uuid") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'uuid' in existing Realm file.");
        }
        if (!table.E(columnInfo.c)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "@PrimaryKey field 'uuid' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // The C() check must also pass on the uuid column, which is found by name with q(); the
        // message calls this an index.
        if (!table.C(table.q("uuid"))) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Index not defined for field 'uuid' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("internal_status")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'internal_status' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("internal_status") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'internal_status' in existing Realm file.");
        }
        if (!table.E(columnInfo.d)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'internal_status' is required. Either set @Required to field 'internal_status' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("statusChangeTimestamp")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'statusChangeTimestamp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("statusChangeTimestamp") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'long' for field 'statusChangeTimestamp' in existing Realm file.");
        }
        // For the two primitive columns the E() check must be false, the opposite of the string
        // and binary columns, since an int or long field cannot hold null.
        if (table.E(columnInfo.e)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'statusChangeTimestamp' does support null values in the existing Realm file. Use corresponding boxed type for field 'statusChangeTimestamp' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("progress")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'progress' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("progress") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'int' for field 'progress' in existing Realm file.");
        }
        if (table.E(columnInfo.f)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'progress' does support null values in the existing Realm file. Use corresponding boxed type for field 'progress' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("errorBites")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'errorBites' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("errorBites") != RealmFieldType.BINARY) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'byte[]' for field 'errorBites' in existing Realm file.");
        }
        if (!table.E(columnInfo.g)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'errorBites' is required. Either set @Required to field 'errorBites' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    /**
     * This is the same table name that L looks up.
     */
    public static String I() {
        return "class_RUploadStatus";
    }

    // Returns a managed copy; with update set, an existing row with the same uuid is updated instead.
    public static RUploadStatus F(Realm realm, RUploadStatus object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // An object bound to a realm with a different j is rejected. An object bound to a realm
        // with an equal n0() string is returned unchanged. Unbound proxies and plain objects fall
        // through.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).y().e() != null && ((RealmObjectProxy)object).y().e().j != realm.j) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).y().e() != null && ((RealmObjectProxy)object).y().e().n0().equals(realm.n0())) {
            return object;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.q.get();
        // An object already copied in this run is returned from the cache before any table lookup.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RUploadStatus) cachedRealmObject;
        } else {
            RUploadStatus realmObject = null;
            // canUpdate starts as update and turns false when no row has the uuid, which sends the
            // call to E to create one.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.U0(RUploadStatus.class);
                long pkColumnIndex = table.v();
                String value = object.realmGet$uuid();
                long rowIndex;
                // A null uuid is looked up with k() and a non-null one with l(); a result of -1 is
                // treated as no match.
                if (value == null) {
                    rowIndex = table.k(pkColumnIndex);
                } else {
                    rowIndex = table.l(pkColumnIndex, value);
                }
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    // context.g fills the shared context, which q() reads, with this realm, the
                    // found row and the class's column info before the proxy is constructed. a()
                    // runs in finally, so it is called even if construction throws.
                    try {
                        context.g(realm, table.y(rowIndex), realm.n.g(RUploadStatus.class), false, Collections.<String> emptyList());
                        realmObject = new RUploadStatusRealmProxy();
                        // The object is cached before J writes to it, in the same way that E
                        // caches before writing.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        context.a();
                    }
                }
            }
            if (canUpdate) {
                return J(realm, realmObject, object, cache);
            } else {
                return E(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates the row with L0, passing uuid as its key, and caches it before the other four fields
     * are written. uuid is not set afterwards, because its setter throws outside the h() case. For
     * example, a source with progress 40 yields a new row whose progress is then set to 40 by
     * realmSet$progress.
     */
    public static RUploadStatus E(Realm realm, RUploadStatus newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RUploadStatus) cachedRealmObject;
        } else {
            RUploadStatus realmObject = realm.L0(RUploadStatus.class, newObject.realmGet$uuid(), false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            realmObject.realmSet$internal_status(newObject.realmGet$internal_status());
            realmObject.realmSet$statusChangeTimestamp(newObject.realmGet$statusChangeTimestamp());
            realmObject.realmSet$progress(newObject.realmGet$progress());
            realmObject.realmSet$errorBites(newObject.realmGet$errorBites());
            return realmObject;
        }
    }

    /**
     * There are no links here, so depth only controls the early null return and the cache entry.
     * For example, maxDepth 0 with currentDepth 0 copies all five fields, while currentDepth 1
     * returns null.
     */
    public static RUploadStatus G(RUploadStatus realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RUploadStatus unmanagedObject;
        if (cachedObject != null) {
            // Reuse the cached object, refilling it when it is now reached at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (RUploadStatus) cachedObject.b;
            }
            unmanagedObject = (RUploadStatus) cachedObject.b;
            cachedObject.a = currentDepth;
        } else {
            unmanagedObject = new RUploadStatus();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        // uuid is copied here, unlike in E and J, because the target is a plain RUploadStatus and
        // not this proxy, whose uuid setter throws.
        unmanagedObject.realmSet$uuid(realmObject.realmGet$uuid());
        unmanagedObject.realmSet$internal_status(realmObject.realmGet$internal_status());
        unmanagedObject.realmSet$statusChangeTimestamp(realmObject.realmGet$statusChangeTimestamp());
        unmanagedObject.realmSet$progress(realmObject.realmGet$progress());
        unmanagedObject.realmSet$errorBites(realmObject.realmGet$errorBites());
        return unmanagedObject;
    }

    /**
     * Overwrites the four non-key fields of a row already found by uuid. uuid is left alone, since
     * it is the value that matched.
     */
    public static RUploadStatus J(Realm realm, RUploadStatus realmObject, RUploadStatus newObject, Map<RealmModel, RealmObjectProxy> cache) {
        realmObject.realmSet$internal_status(newObject.realmGet$internal_status());
        realmObject.realmSet$statusChangeTimestamp(newObject.realmGet$statusChangeTimestamp());
        realmObject.realmSet$progress(newObject.realmGet$progress());
        realmObject.realmSet$errorBites(newObject.realmGet$errorBites());
        return realmObject;
    }

    /**
     * For a valid object with a null status, both numbers 0 and no bytes, the output ends
     * {internal_status:null},{statusChangeTimestamp:0},{progress:0},{errorBites:null}]. A non-null
     * byte array is appended as an Object, so it prints as its type and hash code, not its
     * contents.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RUploadStatus = proxy[");
        stringBuilder.append("{uuid:");
        stringBuilder.append(realmGet$uuid() != null ? realmGet$uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{internal_status:");
        stringBuilder.append(realmGet$internal_status() != null ? realmGet$internal_status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{statusChangeTimestamp:");
        stringBuilder.append(realmGet$statusChangeTimestamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{progress:");
        stringBuilder.append(realmGet$progress());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{errorBites:");
        stringBuilder.append(realmGet$errorBites() != null ? (Object) realmGet$errorBites() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Equal only for the same class with equal realm n0() strings, equal table u() names and the
     * same row value w(); hashCode combines the same three values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RUploadStatusRealmProxy aRUploadStatus = (RUploadStatusRealmProxy)o;

        String path = k.e().n0();
        String otherPath = aRUploadStatus.k.e().n0();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = k.f().e().u();
        String otherTableName = aRUploadStatus.k.f().e().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (k.f().w() != aRUploadStatus.k.f().w()) return false;

        return true;
    }

    /**
     * Starts at 17 and multiplies by 31 before adding each part. The row value's high and low
     * halves are XORed, so 4294967296 (high 1, low 0) contributes 1.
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

    /**
     * Holds the five column indices: c for uuid, d for internal_status, e for
     * statusChangeTimestamp, f for progress and g for errorBites. Each is found in the table by
     * name and type.
     */
    public static final class a_2 extends ColumnInfo {
        public long c;
        public long d;
        public long e;
        public long f;
        public long g;

        public a_2(SharedRealm sharedRealm, Table table) {
            super(5);
            this.c = a(table, "uuid", RealmFieldType.STRING);
            this.d = a(table, "internal_status", RealmFieldType.STRING);
            this.e = a(table, "statusChangeTimestamp", RealmFieldType.INTEGER);
            this.f = a(table, "progress", RealmFieldType.INTEGER);
            this.g = a(table, "errorBites", RealmFieldType.BINARY);
        }

        /**
         * Copies the indices through c() after the base constructor has taken mutableColumns.
         */
        public a_2(ColumnInfo src, boolean mutableColumns) {
            super(src, mutableColumns);
            c(src, this);
        }

        @Override
        public final ColumnInfo b(boolean mutableColumns) {
            return new a_2(this, mutableColumns);
        }

        /**
         * Copies all five indices. A field added to a_2 must be added here too, or copies made
         * through b() keep 0 for it.
         */
        @Override
        public final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.c = src.c;
            dst.d = src.d;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
        }
    }
}
