/*
 * Maps the RAddress model onto a table named "class_RAddress" with seven String columns, where
 * uuid is the primary key. The static helpers build the schema in createRealmObjectSchema, check
 * an existing table and resolve column indices in validateTable and AddressColumnInfo, and move
 * data in and out. copyOrUpdate returns the object as is, overwrites the row found by its uuid
 * through a new proxy, or falls back to copy; createDetachedCopy builds plain RAddress objects.
 * Each proxy sets its columnInfo and proxyState once in q() from the context returned by
 * BaseRealm.q.get(), and the field accessors then work through proxyState. equals and hashCode
 * both key on the same realm string, table name and row index.
 */
package io.realm;

import io.onetap.kit.realm.model.RAddress;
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

public class AddressRealmProxy extends RAddress implements RealmObjectProxy {

    /**
     * Column indices for the seven fields, assigned in q() from the context's c() and read by the
     * getters and setters, so q() must run before any field access.
     */
    public AddressColumnInfo columnInfo;
    /**
     * Null until q() runs, and q() uses that null as its run-once guard; the accessors, hashCode
     * and equals all dereference it.
     */
    public ProxyState<RAddress> proxyState;

    /**
     * Same names and order as the columns made in createRealmObjectSchema and checked in validateTable; the list
     * is unmodifiable.
     */
    public static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("uuid");
        fieldNames.add("line_1");
        fieldNames.add("line_2");
        fieldNames.add("city");
        fieldNames.add("county");
        fieldNames.add("postcode");
        fieldNames.add("state");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    public AddressRealmProxy() {
        proxyState.o();
    }

    /**
     * Makes the stored counterpart of newObject. realm.L0 receives the class and the source uuid,
     * so the key goes in at creation, and the other six fields are copied afterwards through the
     * result's setters. If newObject is already in cache, the cached object is returned and
     * nothing is copied.
     */
    public static RAddress copy(Realm realm, RAddress newObject, boolean update,
                                Map<RealmModel, RealmObjectProxy> cache) {

        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RAddress) cachedRealmObject;
        }

        // The uuid is handed to L0 rather than set afterwards, because realmSet$uuid on
        // AddressRealmProxy throws unless proxyState.h() is true.
        RAddress realmObject = realm.L0(RAddress.class, newObject.realmGet$uuid(), false,
                Collections.<String>emptyList());
        // Cached before the fields are copied, so a repeat of newObject in the same pass gets this
        // object instead of a second one.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        RAddress realmObjectSource = newObject;

        RAddress realmObjectCopy = realmObject;

        // uuid is left out here because it was already given to L0.
        realmObjectCopy.realmSet$line_1(realmObjectSource.realmGet$line_1());
        realmObjectCopy.realmSet$line_2(realmObjectSource.realmGet$line_2());
        realmObjectCopy.realmSet$city(realmObjectSource.realmGet$city());
        realmObjectCopy.realmSet$county(realmObjectSource.realmGet$county());
        realmObjectCopy.realmSet$postcode(realmObjectSource.realmGet$postcode());
        realmObjectCopy.realmSet$state(realmObjectSource.realmGet$state());
        return realmObject;
    }

    /**
     * Returns the object to use in realm for object, with the checks run in order. A proxy whose
     * y().e() differs from realm in field j is rejected, a proxy whose y().e().n0() equals
     * realm.n0() is returned as is, and a cached result comes next. Otherwise, with update true,
     * the uuid picks an existing row, which is overwritten through a new proxy; with update false,
     * or when no row has that uuid, copy makes a new object. Example: update true and uuid "a1"
     * with no matching row gives rowIndex -1, so update becomes false and copy runs.
     */
    public static RAddress copyOrUpdate(Realm realm, RAddress object, boolean update,
                                        Map<RealmModel, RealmObjectProxy> cache) {
        // Only proxies whose y().e() is non-null are compared; a plain RAddress skips both this
        // check and the early return below.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).y().e() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).y().e();
            if (otherRealm.j != realm.j) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
            }
        }

        // Returned unchanged when its n0() string equals realm's, so an object already in this
        // realm is not copied again.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).y().e() != null && ((RealmObjectProxy) object).y().e().n0().equals(realm.n0())) {
            return object;
        }

        // Fetched before the cache lookup but used only when an existing row is found.
        BaseRealm.RealmObjectContext objectContext = BaseRealm.q.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);

        if (cachedRealmObject != null) {
            return (RAddress) cachedRealmObject;
        }

        AddressRealmProxy realmObject = null;
        if (update) {
            Table table = realm.U0(RAddress.class);
            long pkColumnIndex = table.v();

            long rowIndex;

            // A null uuid is looked up with k and a non-null one with l, both on the primary-key
            // column index from v().
            String value = object.realmGet$uuid();
            if (value == null) {
                rowIndex = table.k(pkColumnIndex);
            } else {
                rowIndex = table.l(pkColumnIndex, value);
            }

            // -1 means no row with this primary key exists
            if (rowIndex == -1L) {
                update = false;
            } else {
                try {
                    // The context receives the realm, the row at rowIndex, the RAddress column
                    // info and two further arguments before the proxy is created and cached. a()
                    // on the same context sits in finally, so it runs even if this block throws.
                    objectContext.g(realm, table.y(rowIndex),
                            realm.n.g(RAddress.class), false, Collections.<String>emptyList());
                    realmObject = new AddressRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // update is still true only if a row was found, so realmObject is non-null on this branch.
        if (update) {
            return updateEmbeddedObject(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Builds a plain RAddress holding the values of realmObject and shares results through cache,
     * keyed by the source. It returns null past maxDepth or for a null source. A cached copy is
     * reused as is when reached again at the same or a deeper level. When reached at a shallower
     * level, its recorded depth is lowered and its fields are written again. Example: an object
     * cached at depth 2 and met again at depth 1 has a set to 1, and all seven fields are copied
     * into the same object.
     */
    public static RAddress createDetachedCopy(RAddress realmObject, int currentDepth,
                                              int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RAddress standaloneObject;
        if (cachedObject != null) {
            if (currentDepth >= cachedObject.a) {
                return (RAddress) cachedObject.b;
            } else {
                standaloneObject = (RAddress) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        } else {
            // A new entry is cached with its depth before its fields are filled.
            standaloneObject = new RAddress();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        }

        RAddress standaloneObject1 = standaloneObject;
        RAddress realmObjectSource;
        realmObjectSource = realmObject;

        // Unlike copy and updateEmbeddedObject, all seven fields including uuid are set on the
        // target.
        standaloneObject1.realmSet$uuid(realmObjectSource.realmGet$uuid());
        standaloneObject1.realmSet$line_1(realmObjectSource.realmGet$line_1());
        standaloneObject1.realmSet$line_2(realmObjectSource.realmGet$line_2());
        standaloneObject1.realmSet$city(realmObjectSource.realmGet$city());
        standaloneObject1.realmSet$county(realmObjectSource.realmGet$county());
        standaloneObject1.realmSet$postcode(realmObjectSource.realmGet$postcode());
        standaloneObject1.realmSet$state(realmObjectSource.realmGet$state());
        return standaloneObject;
    }

    /**
     * When realmSchema.c reports RAddress absent, adds the class with seven STRING columns and
     * returns the new schema. Otherwise returns realmSchema.e("RAddress") without adding or
     * checking any column.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        RealmObjectSchema realmObjectSchema;
        if (!realmSchema.c("RAddress")) {
            realmObjectSchema = realmSchema.d("RAddress");
            // arguments: name, type, primary key, indexed, required
            realmObjectSchema.b("uuid", RealmFieldType.STRING, true, true, false);
            // Unlike uuid, the other six columns are passed false for primary key and indexed, and
            // all seven pass false for required.
            realmObjectSchema.b("line_1", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("line_2", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("city", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("county", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("postcode", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("state", RealmFieldType.STRING, false, false, false);
            return realmObjectSchema;
        }
        return realmSchema.e("RAddress");
    }

    /**
     * Checks the existing "class_RAddress" table against the seven expected columns and returns
     * their resolved indices, throwing RealmMigrationNeededException at the first mismatch. The
     * order is: table presence, column count, primary key, then per field, uuid first, presence in
     * the name-to-type map, STRING type and a check through table.E on its index. uuid must also
     * pass table.C for its column.
     */
    public static AddressColumnInfo validateTable(SharedRealm sharedRealm,
                                                  boolean allowExtraColumns) {
        if (!sharedRealm.q0("class_RAddress")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "The 'RAddress' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.n0("class_RAddress");
        final long columnCount = table.p();
        // Fewer than seven columns always fails; more than seven only logs when allowExtraColumns
        // is true. Example: eight columns with allowExtraColumns true logs "expected 7 but was 8"
        // and continues, and the extra column is then ignored because only the seven names are
        // looked up.
        if (columnCount != 7) {
            if (columnCount < 7) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Field count is less than expected - expected 7 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 7 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Field count is more than expected - expected 7 but was " + columnCount);
            }
        }
        // Maps each column name from r(i) to its type from s(i) over all columnCount columns,
        // extra ones included, so the later checks go by name and not by position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.r(i), table.s(i));
        }

        // Built before the primary key checks, because the v() comparison below needs uuidIndex.
        final AddressColumnInfo columnInfo = new AddressColumnInfo(sharedRealm, table);

        if (!table.A()) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Primary key not defined for field 'uuid' in existing Realm file. @PrimaryKey was added.");
        }
        // The primary-key column from v() must be the index resolved for uuid; the message names
        // the column currently keyed, via r(v()).
        if (table.v() != columnInfo.uuidIndex) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Primary Key annotation definition was changed, from field " + table.r(table.v()) + " to field uuid");
        }
        if (!columnTypes.containsKey("uuid")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'uuid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("uuid") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'uuid' in existing Realm file.");
        }
        if (!table.E(columnInfo.uuidIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "@PrimaryKey field 'uuid' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        if (!table.C(table.q("uuid"))) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Index not defined for field 'uuid' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("line_1")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'line_1' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("line_1") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'line_1' in existing Realm file.");
        }
        if (!table.E(columnInfo.line1Index)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'line_1' is required. Either set @Required to field 'line_1' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("line_2")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'line_2' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("line_2") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'line_2' in existing Realm file.");
        }
        if (!table.E(columnInfo.line2Index)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'line_2' is required. Either set @Required to field 'line_2' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("city")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'city' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("city") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'city' in existing Realm file.");
        }
        if (!table.E(columnInfo.cityIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'city' is required. Either set @Required to field 'city' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("county")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'county' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("county") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'county' in existing Realm file.");
        }
        if (!table.E(columnInfo.countyIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'county' is required. Either set @Required to field 'county' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("postcode")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'postcode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("postcode") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'postcode' in existing Realm file.");
        }
        if (!table.E(columnInfo.postcodeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'postcode' is required. Either set @Required to field 'postcode' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("state")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'state' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("state") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'state' in existing Realm file.");
        }
        if (!table.E(columnInfo.stateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'state' is required. Either set @Required to field 'state' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    /**
     * The same table name that validateTable opens and checks.
     */
    public static String getTableName() {
        return "class_RAddress";
    }

    @SuppressWarnings("cast")
    public static RAddress updateEmbeddedObject(Realm realm, RAddress realmObject, RAddress newRealmObject, Map<RealmModel, RealmObjectProxy> cache) {
        RAddress realmObjectTarget = realmObject;
        RAddress realmObjectSource = newRealmObject;
        realmObjectTarget.realmSet$line_1(realmObjectSource.realmGet$line_1());
        realmObjectTarget.realmSet$line_2(realmObjectSource.realmGet$line_2());
        realmObjectTarget.realmSet$city(realmObjectSource.realmGet$city());
        realmObjectTarget.realmSet$county(realmObjectSource.realmGet$county());
        realmObjectTarget.realmSet$postcode(realmObjectSource.realmGet$postcode());
        realmObjectTarget.realmSet$state(realmObjectSource.realmGet$state());
        return realmObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RAddress = proxy[");
        stringBuilder.append("{uuid:");
        stringBuilder.append(realmGet$uuid() != null ? realmGet$uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{line_1:");
        stringBuilder.append(realmGet$line_1() != null ? realmGet$line_1() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{line_2:");
        stringBuilder.append(realmGet$line_2() != null ? realmGet$line_2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{city:");
        stringBuilder.append(realmGet$city() != null ? realmGet$city() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{county:");
        stringBuilder.append(realmGet$county() != null ? realmGet$county() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{postcode:");
        stringBuilder.append(realmGet$postcode() != null ? realmGet$postcode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{state:");
        stringBuilder.append(realmGet$state() != null ? realmGet$state() : "null");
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
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        AddressRealmProxy aRAddress = (AddressRealmProxy)o;

        String path = proxyState.e().n0();
        String otherPath = aRAddress.proxyState.e().n0();
        if (path != null ? !path.equals(otherPath) : otherPath != null)
            return false;

        String tableName = proxyState.f().e().u();
        String otherTableName = aRAddress.proxyState.f().e().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
            return false;

        if (proxyState.f().w() != aRAddress.proxyState.f().w())
            return false;

        return true;
    }

    @Override
    public void q() {

        if (proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext objectContext = BaseRealm.q.get();
        columnInfo = (AddressColumnInfo)objectContext.c();
        proxyState = new ProxyState<RAddress>(this);

        proxyState.q(objectContext.e());
        proxyState.r(objectContext.f());
        proxyState.n(objectContext.b());
        proxyState.p(objectContext.d());
    }
    @Override
    @SuppressWarnings("cast")
    public String realmGet$uuid() {
        proxyState.e().Z();
        return (java.lang.String) proxyState.f().z(columnInfo.uuidIndex);
    }

    @Override
    public void realmSet$uuid(String value) {
        if (proxyState.h()) {
            return;
        }

        proxyState.e().Z();
        throw new RealmException("Primary key field 'uuid' cannot be changed after object was created.");
    }
    @Override
    @SuppressWarnings("cast")
    public String realmGet$line_1() {
        // Same Z() call first as realmGet$uuid, then reads line1Index.
        proxyState.e().Z();
        return (java.lang.String) proxyState.f().z(columnInfo.line1Index);
    }

    @Override
    public void realmSet$line_1(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.e().V(columnInfo.line1Index, row.w(), true);
            } else {
                row.e().X(columnInfo.line1Index, row.w(), value, true);
            }
            return;
        }

        proxyState.e().Z();
        if (value == null) {
            proxyState.f().t(columnInfo.line1Index);
            return;
        }
        proxyState.f().d(columnInfo.line1Index, value);
    }
    @Override
    @SuppressWarnings("cast")
    public String realmGet$line_2() {
        // Same pattern as realmGet$line_1, on line2Index.
        proxyState.e().Z();
        return (java.lang.String) proxyState.f().z(columnInfo.line2Index);
    }

    @Override
    public void realmSet$line_2(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.e().V(columnInfo.line2Index, row.w(), true);
            } else {
                row.e().X(columnInfo.line2Index, row.w(), value, true);
            }
            return;
        }

        proxyState.e().Z();
        if (value == null) {
            proxyState.f().t(columnInfo.line2Index);
            return;
        }
        proxyState.f().d(columnInfo.line2Index, value);
    }
    @Override
    @SuppressWarnings("cast")
    public String realmGet$city() {
        proxyState.e().Z();
        return (java.lang.String) proxyState.f().z(columnInfo.cityIndex);
    }

    @Override
    public void realmSet$city(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.e().V(columnInfo.cityIndex, row.w(), true);
            } else {
                row.e().X(columnInfo.cityIndex, row.w(), value, true);
            }
            return;
        }

        proxyState.e().Z();
        if (value == null) {
            proxyState.f().t(columnInfo.cityIndex);
            return;
        }
        proxyState.f().d(columnInfo.cityIndex, value);
    }
    @Override
    @SuppressWarnings("cast")
    public String realmGet$county() {
        proxyState.e().Z();
        return (java.lang.String) proxyState.f().z(columnInfo.countyIndex);
    }

    @Override
    public void realmSet$county(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.e().V(columnInfo.countyIndex, row.w(), true);
            } else {
                row.e().X(columnInfo.countyIndex, row.w(), value, true);
            }
            return;
        }

        proxyState.e().Z();
        if (value == null) {
            proxyState.f().t(columnInfo.countyIndex);
            return;
        }
        proxyState.f().d(columnInfo.countyIndex, value);
    }
    @Override
    @SuppressWarnings("cast")
    public String realmGet$postcode() {
        proxyState.e().Z();
        return (java.lang.String) proxyState.f().z(columnInfo.postcodeIndex);
    }

    @Override
    public void realmSet$postcode(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.e().V(columnInfo.postcodeIndex, row.w(), true);
            } else {
                row.e().X(columnInfo.postcodeIndex, row.w(), value, true);
            }
            return;
        }

        proxyState.e().Z();
        if (value == null) {
            proxyState.f().t(columnInfo.postcodeIndex);
            return;
        }
        proxyState.f().d(columnInfo.postcodeIndex, value);
    }
    @Override
    @SuppressWarnings("cast")
    public String realmGet$state() {
        // Same Z() call first as the other getters, then reads stateIndex.
        proxyState.e().Z();
        return (java.lang.String) proxyState.f().z(columnInfo.stateIndex);
    }

    @Override
    public void realmSet$state(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.e().V(columnInfo.stateIndex, row.w(), true);
            } else {
                row.e().X(columnInfo.stateIndex, row.w(), value, true);
            }
            return;
        }

        proxyState.e().Z();
        if (value == null) {
            proxyState.f().t(columnInfo.stateIndex);
            return;
        }
        proxyState.f().d(columnInfo.stateIndex, value);
    }

    /**
     * Holds the column index of each of the seven fields. super(7) matches the seven columns
     * validateTable requires, and copies are made field by field through b and c.
     */
    public static final class AddressColumnInfo extends ColumnInfo {

        public long uuidIndex;
        public long line1Index;
        public long line2Index;
        public long cityIndex;
        public long countyIndex;
        public long postcodeIndex;
        public long stateIndex;

        /**
         * Resolves each index by name with a, expecting STRING for all seven, in the same order as
         * FIELD_NAMES.
         */
        public AddressColumnInfo(SharedRealm sharedRealm, Table table) {
            super(7);
            this.uuidIndex = a(table, "uuid",
                    RealmFieldType.STRING);
            this.line1Index = a(table, "line_1",
                    RealmFieldType.STRING);
            this.line2Index = a(table, "line_2",
                    RealmFieldType.STRING);
            this.cityIndex = a(table, "city",
                    RealmFieldType.STRING);
            this.countyIndex = a(table, "county",
                    RealmFieldType.STRING);
            this.postcodeIndex = a(table, "postcode",
                    RealmFieldType.STRING);
            this.stateIndex = a(table, "state",
                    RealmFieldType.STRING);
        }

        /**
         * Copy constructor: after super(src, mutable), c copies the seven indices from src, so src
         * must be an AddressColumnInfo.
         */
        public AddressColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            c(src, this);
        }

        @Override
        public final ColumnInfo b(boolean mutable) {
            return new AddressColumnInfo(this, mutable);
        }

        @Override
        public final void c(ColumnInfo src, ColumnInfo dst) {
            final AddressColumnInfo srcInfo = (AddressColumnInfo) src;
            final AddressColumnInfo dstInfo = (AddressColumnInfo) dst;
            dstInfo.uuidIndex = srcInfo.uuidIndex;
            dstInfo.line1Index = srcInfo.line1Index;
            dstInfo.line2Index = srcInfo.line2Index;
            dstInfo.cityIndex = srcInfo.cityIndex;
            dstInfo.countyIndex = srcInfo.countyIndex;
            dstInfo.postcodeIndex = srcInfo.postcodeIndex;
            dstInfo.stateIndex = srcInfo.stateIndex;
        }
    }
}
