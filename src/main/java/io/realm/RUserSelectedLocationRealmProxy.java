/*
 * Backs the RUserSelectedLocation model with a stored row that has four string columns: lat, lon,
 * name and address. The column indices sit in an a_2 held in j, and the per-object state sits in
 * the ProxyState held in k. q() fills both once from the context returned by BaseRealm.q, and
 * every getter and setter then goes through k using j's indices. J checks an existing table and
 * returns the a_2 to use, and H builds or returns the schema entry. F and E copy an object into a
 * Realm as a managed row, and G copies a row back out into a plain RUserSelectedLocation.
 */
package io.realm;

import io.onetap.kit.realm.model.RUserSelectedLocation;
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

public class RUserSelectedLocationRealmProxy extends RUserSelectedLocation
  implements RealmObjectProxy {
  /**
   * Indices for lat, lon, name and address sit in a_2's fields c, d, e and f. They are set by q()
   * and read by every getter and setter.
   */
  public RUserSelectedLocationRealmProxy.a_2 j;
  /**
   * Stays null until q() runs, and q() uses that null to run its setup only once.
   */
  public ProxyState<io.onetap.kit.realm.model.RUserSelectedLocation> k;
  /**
   * Field names in the same order H adds them and a_2 looks them up. The list is wrapped
   * unmodifiable, so callers cannot change it.
   */
  public static final List<String> l;
  static {
    List<String> metadataArr = new ArrayList<String>();
    metadataArr.add("lat");
    metadataArr.add("lon");
    metadataArr.add("name");
    metadataArr.add("address");

    l = Collections.unmodifiableList(metadataArr);
  }

  public RUserSelectedLocationRealmProxy() {
    k.o();
  }

  @Override
  @SuppressWarnings("cast")
  public void q() {
    // A second call keeps the existing state and indices instead of building new ones from
    // whatever context is current.
    if ( k != null ) {
      return;
    }

    final BaseRealm.RealmObjectContext context = BaseRealm.q.get();
    // The context's column info is cast to a_2, so the context must have been prepared for this
    // model. Any other ColumnInfo type fails here with ClassCastException.
    this.j = (RUserSelectedLocationRealmProxy.a_2) context.c();
    this.k = new ProxyState<io.onetap.kit.realm.model.RUserSelectedLocation>(this);
    // The accessors later read the four values copied from the context into k, so q() must run
    // before any getter or setter.
    k.q( context.e());
    k.r( context.f());
    k.n( context.b());
    k.p( context.d());
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$address() {
    // Each getter runs k.e().Z() before it reads. It then reads its column from the row given by
    // k.f() and casts the result to String. lat, lon and name follow the same pattern with j.c,
    // j.d and j.e.
    k.e().Z();
    return (String) k.f().z(j.f);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$lat() {
    k.e().Z();
    return (String) k.f().z(j.c);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$lon() {
    k.e().Z();
    return (String) k.f().z(j.d);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$name() {
    k.e().Z();
    return (String) k.f().z(j.e);
  }

  @Override
  public void realmSet$address(String value) {
    // There are two paths. While k.h() holds, the value is written straight into the table at the
    // row's index, or dropped without effect when k.c() is false. Otherwise k.e().Z() runs first
    // and the row itself is updated. A null value goes to the null-writing call on both paths and
    // a non-null value to the string call.
    if ( k.h()) {
      if ( !k.c()) {
        return;
      } else {
        Row row = k.f();
        if (value == null) {
          row.e().V(j.f, row.w(), true);
        } else {
          row.e().X(j.f, row.w(), value, true);
        }
        return;
      }
    }
    k.e().Z();
    if (value == null) {
      k.f().t(j.f);
    } else {
      k.f().d(j.f, value);
    }
  }

  @Override
  public void realmSet$lat(String value) {
    // Same two-path logic as realmSet$address, applied to column j.c.
    if ( k.h()) {
      if ( !k.c()) {
        return;
      } else {
        Row row = k.f();
        if (value == null) {
          row.e().V(j.c, row.w(), true);
        } else {
          row.e().X(j.c, row.w(), value, true);
        }
        return;
      }
    }
    k.e().Z();
    if (value == null) {
      k.f().t(j.c);
    } else {
      k.f().d(j.c, value);
    }
  }

  @Override
  public void realmSet$lon(String value) {
    if ( k.h()) {
      if ( !k.c()) {
        return;
      } else {
        Row row = k.f();
        if (value == null) {
          row.e().V(j.d, row.w(), true);
        } else {
          row.e().X(j.d, row.w(), value, true);
        }
        return;
      }
    }
    k.e().Z();
    if (value == null) {
      k.f().t(j.d);
    } else {
      k.f().d(j.d, value);
    }
  }

  @Override
  public void realmSet$name(String value) {
    if ( k.h()) {
      if ( !k.c()) {
        return;
      } else {
        Row row = k.f();
        if (value == null) {
          row.e().V(j.e, row.w(), true);
        } else {
          row.e().X(j.e, row.w(), value, true);
        }
        return;
      }
    }
    k.e().Z();
    if (value == null) {
      k.f().t(j.e);
    } else {
      k.f().d(j.e, value);
    }
  }

  /**
   * The cache is checked first, so a source object met twice in one copy yields a single managed
   * object. A new managed object is put in the cache before its fields are copied. All four
   * strings are then copied through the managed setters, nulls included.
   */
  public static RUserSelectedLocation E(Realm realm, RUserSelectedLocation newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (RUserSelectedLocation) cachedRealmObject;
    } else {
      RUserSelectedLocation realmObject = realm.M0(RUserSelectedLocation.class, false, Collections.<String>emptyList());
      cache.put(newObject, (RealmObjectProxy) realmObject);
      realmObject.realmSet$lat(newObject.realmGet$lat());
      realmObject.realmSet$lon(newObject.realmGet$lon());
      realmObject.realmSet$name(newObject.realmGet$name());
      realmObject.realmSet$address(newObject.realmGet$address());
      return realmObject;
    }
  }

  public static RUserSelectedLocation F(Realm realm, RUserSelectedLocation object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
    // This check comes before the path check. An object attached to another instance with the same
    // n0() string therefore throws instead of being returned as if it belonged here.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).y().e() != null && ((RealmObjectProxy)object).y().e().j != realm.j) {
      throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
    }
    // An object already attached to a Realm with an equal n0() string is returned unchanged. Plain
    // objects fail the instanceof test, skip both checks, and are copied unless the cache already
    // holds them.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).y().e() != null && ((RealmObjectProxy)object).y().e().n0().equals(realm.n0())) {
      return object;
    }
    BaseRealm.RealmObjectContext context = BaseRealm.q.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (RUserSelectedLocation) cachedRealmObject;
    } else {
      return E(realm, object, update, cache);
    }
  }

  public static RUserSelectedLocation G(RUserSelectedLocation realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Returns null past the depth limit or on null input. For example, with maxDepth 0 a call at
    // depth 1 gives null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    RUserSelectedLocation unmanagedObject;
    if (cachedObject != null) {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.a) {
        return (RUserSelectedLocation)cachedObject.b;
      }
      unmanagedObject = (RUserSelectedLocation)cachedObject.b;
      // Example: an object cached at depth 2 and met again at depth 1 gets its fields rewritten
      // and its stored depth set to 1. Met again at depth 3, it is returned above without any
      // copying.
      cachedObject.a = currentDepth;
    } else {
      unmanagedObject = new RUserSelectedLocation();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    }
    // Deep copy of lat
    unmanagedObject.realmSet$lat(realmObject.realmGet$lat());
    // Deep copy of lon
    unmanagedObject.realmSet$lon(realmObject.realmGet$lon());
    // Deep copy of name
    unmanagedObject.realmSet$name(realmObject.realmGet$name());
    // Deep copy of address
    unmanagedObject.realmSet$address(realmObject.realmGet$address());
    return unmanagedObject;
  }

  @SuppressWarnings("cast")
  public static RealmObjectSchema H(RealmSchema realmSchema) {
    // The entry with four STRING fields is created only when realmSchema.c reports it absent.
    // Otherwise the existing entry from realmSchema.e is returned as is, and no fields are added
    // to it.
    if (!realmSchema.c("RUserSelectedLocation")) {
      RealmObjectSchema realmObjectSchema = realmSchema.d("RUserSelectedLocation");
      realmObjectSchema.b("lat", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("lon", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("name", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("address", RealmFieldType.STRING, false, false, false);
      return realmObjectSchema;
    }
    return realmSchema.e("RUserSelectedLocation");
  }

  /**
   * Throws RealmMigrationNeededException at the first mismatch between the stored
   * class_RUserSelectedLocation table and this model. It returns the column indices only when
   * every check passes.
   */
  public static RUserSelectedLocationRealmProxy.a_2 J(SharedRealm sharedRealm, boolean allowExtraColumns) {
    if (!sharedRealm.q0("class_RUserSelectedLocation")) {
      throw new RealmMigrationNeededException(sharedRealm.l0(), "The 'RUserSelectedLocation' class is missing from the schema for this Realm.");
    }
    Table table = sharedRealm.n0("class_RUserSelectedLocation");
    final long columnCount = table.p();
    // Example: 3 columns always throws. 5 columns only logs when allowExtraColumns is true and
    // throws when it is false.
    if (columnCount != 4) {
      if (columnCount < 4) {
        throw new RealmMigrationNeededException(sharedRealm.l0(), "Field count is less than expected - expected 4 but was " + columnCount);
      }
      if (allowExtraColumns) {
        RealmLog.a("Field count is more than expected - expected 4 but was %1$d", columnCount);
      } else {
        throw new RealmMigrationNeededException(sharedRealm.l0(), "Field count is more than expected - expected 4 but was " + columnCount);
      }
    }
    Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
    // The map covers every column by name, so extra columns allowed above are never type-checked.
    for (long i = 0; i < columnCount; i++) {
      columnTypes.put(table.r(i), table.s(i));
    }

    // Built before the field checks so that they can pass its indices to table.E.
    final RUserSelectedLocationRealmProxy.a_2 columnInfo = new RUserSelectedLocationRealmProxy.a_2(sharedRealm, table);

    // The model has no primary key, so a primary key in the table means it was removed.
    if (table.A()) {
      throw new RealmMigrationNeededException(sharedRealm.l0(), "Primary Key defined for field " + table.r(table.v()) + " was removed.");
    }

    // Each field gets three checks in order: present, typed STRING, then table.E on its index. The
    // first failure throws, so a file missing lat and also mistyping lon reports only lat.
    if (!columnTypes.containsKey("lat")) {
      throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'lat' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("lat") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'lat' in existing Realm file.");
    }
    if (!table.E(columnInfo.c)) {
      throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'lat' is required. Either set @Required to field 'lat' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("lon")) {
      throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'lon' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("lon") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'lon' in existing Realm file.");
    }
    if (!table.E(columnInfo.d)) {
      throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'lon' is required. Either set @Required to field 'lon' or migrate using RealmObjectSchema.setNullable().");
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

    if (!columnTypes.containsKey("address")) {
      throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'address' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("address") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'address' in existing Realm file.");
    }
    if (!table.E(columnInfo.f)) {
      throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'address' is required. Either set @Required to field 'address' or migrate using RealmObjectSchema.setNullable().");
    }

    return columnInfo;
  }

  @SuppressWarnings("cast")
  public static String I() {
    // The same table name that J looks up.
    return "class_RUserSelectedLocation";
  }

  @Override
  @SuppressWarnings("cast")
  public boolean equals(Object o) {
    if (this == o) return true;
    // Comparing getClass means only another instance of this exact proxy class can be equal.
    if (o == null || getClass() != o.getClass()) return false;
    RUserSelectedLocationRealmProxy aUserSelectedLocation = (RUserSelectedLocationRealmProxy)o;

    String path = k.e().n0();
    String otherPath = aUserSelectedLocation.k.e().n0();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = k.f().e().u();
    String otherTableName = aUserSelectedLocation.k.f().e().u();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Equality needs both strings to match, with two nulls counting as a match, and the same long
    // from k.f().w(). Field values are never compared.
    if (k.f().w() != aUserSelectedLocation.k.f().w()) return false;

    return true;
  }

  @Override
  @SuppressWarnings("cast")
  public int hashCode() {
    String realmName = k.e().n0();
    String tableName = k.f().e().u();
    long rowIndex = k.f().w();

    // Example: with both strings null and a long of 5, the result is 17*31 = 527, then 527*31 =
    // 16337, then 16337*31 + 5 = 506452. A long of 2^32 folds to 1 through the xor with its upper
    // half.
    int result = 17;
    result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
    result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public ProxyState<?> y() {
    return k;
  }
  @SuppressWarnings("cast")
  @Override
  public String toString() {
    // A fixed text is returned before any getter can run on an object that RealmObject.isValid
    // rejects. A valid one prints like RUserSelectedLocation =
    // proxy[{lat:x},{lon:null},{name:y},{address:null}].
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("RUserSelectedLocation = proxy[");
    stringBuilder.append("{lat:");
    stringBuilder.append(realmGet$lat() != null ? realmGet$lat() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{lon:");
    stringBuilder.append(realmGet$lon() != null ? realmGet$lon() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{name:");
    stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{address:");
    stringBuilder.append(realmGet$address() != null ? realmGet$address() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Column indices: c is lat, d is lon, e is name and f is address.
   */
  public static final class a_2 extends ColumnInfo {
    public long c;
    public long d;
    public long e;
    public long f;

    @SuppressWarnings("cast")
    public a_2(SharedRealm sharedRealm, Table table) {
      // The 4 passed to super matches the four lookups below, each made by column name with type
      // STRING.
      super(4);
      this.c = a(table, "lat", RealmFieldType.STRING);
      this.d = a(table, "lon", RealmFieldType.STRING);
      this.e = a(table, "name", RealmFieldType.STRING);
      this.f = a(table, "address", RealmFieldType.STRING);
    }

    public a_2(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      // Delegates to c(src, this), so src must be an a_2 or the cast there fails.
      c(src, this);
    }

    @Override
    public final ColumnInfo b(boolean mutable) {
      return new RUserSelectedLocationRealmProxy.a_2(this, mutable);
    }

    @Override
    public final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final RUserSelectedLocationRealmProxy.a_2 src = (RUserSelectedLocationRealmProxy.a_2) rawSrc;
      final RUserSelectedLocationRealmProxy.a_2 dst = (RUserSelectedLocationRealmProxy.a_2) rawDst;
      // All four indices are copied. A field added to a_2 must be copied here too, or copies would
      // keep its default of 0.
      dst.c = src.c;
      dst.d = src.d;
      dst.e = src.e;
      dst.f = src.f;
    }
  }
}
