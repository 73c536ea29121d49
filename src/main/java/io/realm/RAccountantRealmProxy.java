/*
 * Backs the RAccountant model with a stored table of three string columns: code, logo_url and
 * name. The static method H registers the schema when it is absent. J checks an existing table and
 * returns an a_2 holding the resolved column indices, and q() later takes those indices and the
 * ProxyState k from the object context in BaseRealm.q. Every getter and setter reads or writes the
 * row through k using the indices in j, so q() must have run before any accessor is called. F and
 * E copy a model object into a Realm through a shared cache, G builds depth-limited unmanaged
 * copies, and equals and hashCode identify an object by Realm path, table name and row index.
 */
package io.realm;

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

public class RAccountantRealmProxy extends io.onetap.kit.realm.model.RAccountant
    implements RealmObjectProxy {

    /**
     * Holds one column index per field: c for code, d for logo_url and e for name, in the same
     * order as the names in l; the 3 passed to super is the number of columns it tracks.
     */
    public static final class a_2 extends ColumnInfo {
        public long c;
        public long d;
        public long e;

        /**
         * Resolves each index from the table by column name and expected STRING type, so the
         * indices follow the stored columns rather than their positions.
         */
        public a_2(SharedRealm realm, Table table) {
            super(3);
            final RealmFieldType stringType = RealmFieldType.STRING;
            this.c = a(table, "code", stringType);
            this.d = a(table, "logo_url", stringType);
            this.e = a(table, "name", stringType);
        }

        /**
         * The base constructor receives the mutability flag, and then c(src, this) copies the
         * three indices so the new instance starts with the source's values.
         */
        public a_2(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            c(src, this);
        }

        /**
         * Returns a fresh a_2 with the requested mutability, carrying the same three indices
         * through the copy constructor.
         */
        @Override
        public final ColumnInfo b(boolean mutable) {
            return new a_2(this, mutable);
        }

        /**
         * Both arguments are cast to a_2, so passing any other ColumnInfo subclass throws
         * ClassCastException.
         */
        @Override
        public final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.c = src.c;
            dst.d = src.d;
            dst.e = src.e;
        }
    }

    /**
     * Field names in declaration order; the list is unmodifiable, so add or remove calls on it
     * throw UnsupportedOperationException.
     */
    public static final List<String> l;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("code");
        fieldNames.add("logo_url");
        fieldNames.add("name");
        l = Collections.unmodifiableList(fieldNames);
    }

    /**
     * j is filled by q() from the object context and supplies the column index for every accessor
     * below.
     */
    public a_2 j;
    public ProxyState<io.onetap.kit.realm.model.RAccountant> k;

    public RAccountantRealmProxy() {
        k.o();
    }

    @Override
    public void q() {
    // Returns early once k is set, so repeated calls keep the values from the first context and
    // never replace j or k.
    if (k != null) {
        return;
    }

        // The context's column info is cast to a_2, so a context prepared for another model class
        // would fail here with ClassCastException.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.q.get();
        j = (a_2) objectContext.c();
        k = new ProxyState<>(this);
        k.q(objectContext.e());
        k.r(objectContext.f());
        k.n(objectContext.b());
        k.p(objectContext.d());
    }

    @Override
    public ProxyState<?> y() {
        return k;
    }

    /**
     * Calls k.e().Z() before reading, then returns the string stored in column j.c of the row from
     * k.f(); a null stored value comes back as null.
     */
    @Override
    public String realmGet$code() {
        k.e().Z();
        return k.f().z(j.c);
    }

    /**
     * Two write paths are used. When k.h() is true, the value is written through the row's table
     * at row index row.w() only if k.c() is also true, and otherwise it is dropped without error.
     * When k.h() is false, k.e().Z() runs first and the row is written directly. On both paths a
     * null value takes a separate call (V or t) from a string value (X or d).
     */
    @Override
    public void realmSet$code(String value) {
        if (k.h()) {
            if (k.c()) {
                Row row = k.f();
    
                if (value == null) {
                    row.e().V(j.c, row.w(), true);
                } else {
                    row.e().X(j.c, row.w(), value, true);
                }
            }
            return;
        }
        k.e().Z();
        if (value == null) {
            k.f().t(j.c);
        } else {
            k.f().d(j.c, value);
        }
    }

    @Override
    public String realmGet$logo_url() {
        k.e().Z();
        return k.f().z(j.d);
    }

    /**
     * Uses the same two write paths as realmSet$code, aimed at column j.d.
     */
    @Override
    public void realmSet$logo_url(String value) {
        if (k.h()) {
            if (k.c()) {
                Row row = k.f();
    
                if (value == null) {
                    row.e().V(j.d, row.w(), true);
                } else {
                    row.e().X(j.d, row.w(), value, true);
                }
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
    public String realmGet$name() {
        k.e().Z();
        return k.f().z(j.e);
    }

    /**
     * Uses the same two write paths as realmSet$code, aimed at column j.e.
     */
    @Override
    public void realmSet$name(String value) {
        if (k.h()) {
            if (k.c()) {
                Row row = k.f();
    
                if (value == null) {
                    row.e().V(j.e, row.w(), true);
                } else {
                    row.e().X(j.e, row.w(), value, true);
                }
            }
            return;
        }
        k.e().Z();
        if (value == null) {
            k.f().t(j.e);
        } else {
            k.f().d(j.e, value);
        }
    }

    /**
     * Creates the RAccountant schema with three STRING fields only when none exists. Only code
     * gets true in the fourth argument, which matches J requiring a search index on that column.
     * An existing schema is returned untouched, so fields are never added twice.
     */
    public static RealmObjectSchema H(RealmSchema realmSchema) {
        if (!realmSchema.c("RAccountant")) {
            RealmObjectSchema realmObjectSchema = realmSchema.d("RAccountant");
            realmObjectSchema.b("code", RealmFieldType.STRING, false, true, false);
            realmObjectSchema.b("logo_url", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("name", RealmFieldType.STRING, false, false, false);
            return realmObjectSchema;
        }
        return realmSchema.e("RAccountant");
    }

    // Checks that the stored table matches the fields of this model.
    public static a_2 J(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // The table name checked here is the value that I() returns, and a missing table stops
        // validation at once.
        if (!sharedRealm.q0("class_RAccountant")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "The 'RAccountant' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.n0("class_RAccountant");
        final long columnCount = table.p();
        // Fewer than 3 columns always throws. More than 3 columns throws unless allowExtraColumns
        // is true, in which case the count is only logged. For example, 4 columns with the flag
        // set logs "expected 3 but was 4" and validation continues.
        if (columnCount != 3) {
            if (columnCount < 3) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Field count is less than expected - expected 3 but was " + columnCount);
            }
            if (!allowExtraColumns) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Field count is more than expected - expected 3 but was " + columnCount);
            }
            RealmLog.a("Field count is more than expected - expected 3 but was %1$d", columnCount);
        }
        // Maps every stored column name to its type, extras included, so the field checks below
        // look columns up by name and not by position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.r(i), table.s(i));
        }

        // Built before the field checks, because the nullability tests need the indices it
        // resolves.
        final a_2 columnInfo = new a_2(sharedRealm, table);

        // Any table for which A() is true is rejected, and the message names the column found at
        // index table.v().
        if (table.A()) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Primary Key defined for field " + table.r(table.v()) + " was removed.");
        }

        // Each field goes through the same sequence: present, then STRING type, then table.E on
        // its index, and for code alone a search-index check through C. The first failing check
        // throws, so the message reports only one problem.
        if (!columnTypes.containsKey("code")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'code' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("code") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'code' in existing Realm file.");
        }
        if (!table.E(columnInfo.c)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'code' is required. Either set @Required to field 'code' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!table.C(table.q("code"))) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Index not defined for field 'code' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("logo_url")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'logo_url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("logo_url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'logo_url' in existing Realm file.");
        }
        if (!table.E(columnInfo.d)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'logo_url' is required. Either set @Required to field 'logo_url' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        if (!table.E(columnInfo.e)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
        }

        // The returned indices were resolved by name, so with extra columns they can differ from
        // the field order in l.
        return columnInfo;
    }

    /**
     * Gives the same table name that J looks up and validates.
     */
    public static String I() {
        return "class_RAccountant";
    }

    /**
     * Objects that are not proxies skip both checks. A proxy whose Realm has a different j from
     * realm.j throws, and one whose Realm path n0() equals realm.n0() is returned as it is. Every
     * other object is answered from the cache, or copied by E when the cache has no entry.
     */
    public static io.onetap.kit.realm.model.RAccountant F(Realm realm, io.onetap.kit.realm.model.RAccountant object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).y().e() != null && ((RealmObjectProxy)object).y().e().j != realm.j) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).y().e() != null && ((RealmObjectProxy)object).y().e().n0().equals(realm.n0())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.q.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (io.onetap.kit.realm.model.RAccountant) cachedRealmObject;
        } else {
            return E(realm, object, update, cache);
        }
    }

    /**
     * Checks the cache again, so a direct call also yields at most one copy per source object. A
     * new object is obtained from realm.M0 and cached before its fields are copied, so any later
     * call with the same source returns this copy.
     */
    public static io.onetap.kit.realm.model.RAccountant E(Realm realm, io.onetap.kit.realm.model.RAccountant newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (io.onetap.kit.realm.model.RAccountant) cachedRealmObject;
        } else {
            io.onetap.kit.realm.model.RAccountant realmObject = realm.M0(io.onetap.kit.realm.model.RAccountant.class, false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);

            // Values pass through the new object's setters, so each write follows the setter paths
            // above.
            realmObject.realmSet$code(newObject.realmGet$code());
            realmObject.realmSet$logo_url(newObject.realmGet$logo_url());
            realmObject.realmSet$name(newObject.realmGet$name());
            return realmObject;
        }
    }

    /**
     * Makes an unmanaged copy. It returns null when currentDepth exceeds maxDepth or the input is
     * null; for example, maxDepth 0 with currentDepth 1 gives null.
     */
    public static io.onetap.kit.realm.model.RAccountant G(io.onetap.kit.realm.model.RAccountant realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        io.onetap.kit.realm.model.RAccountant unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (io.onetap.kit.realm.model.RAccountant)cachedObject.b;
            } else {
                unmanagedObject = (io.onetap.kit.realm.model.RAccountant)cachedObject.b;
                cachedObject.a = currentDepth;
            }
        } else {
            unmanagedObject = new io.onetap.kit.realm.model.RAccountant();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }

        // Fields are copied only after the cache entry exists, reading from the source through its
        // getters.
        unmanagedObject.realmSet$code(realmObject.realmGet$code());
        unmanagedObject.realmSet$logo_url(realmObject.realmGet$logo_url());
        unmanagedObject.realmSet$name(realmObject.realmGet$name());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object yields fixed text without reading the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text such as RAccountant = proxy[{code:A1},{logo_url:null},{name:B}], where a
        // null field appears as the word null.
        StringBuilder stringBuilder = new StringBuilder("RAccountant = proxy[");
        stringBuilder.append("{code:");
        stringBuilder.append(realmGet$code() != null ? realmGet$code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{logo_url:");
        stringBuilder.append(realmGet$logo_url() != null ? realmGet$logo_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Hashes the same three values that equals compares, so objects that are equal get equal
        // hash codes.
        String realmName = k.e().n0();
        String tableName = k.f().e().u();
        long rowIndex = k.f().w();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR of its high and low halves; for example,
        // index 5 contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so a proxy never equals a plain model instance.
        if (o == null || getClass() != o.getClass()) return false;

        RAccountantRealmProxy aRAccountant = (RAccountantRealmProxy)o;

        String path = k.e().n0();
        String otherPath = aRAccountant.k.e().n0();
        // The comparison allows null, and two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = k.f().e().u();
        String otherTableName = aRAccountant.k.f().e().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indices are compared last, after the path and the table name already match.
        if (k.f().w() != aRAccountant.k.f().w()) return false;

        return true;
    }

}
