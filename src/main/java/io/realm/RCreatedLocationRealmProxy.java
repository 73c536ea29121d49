/*
 * Backs RCreatedLocation objects stored in a table named class_RCreatedLocation with two string
 * columns, lat and lon, and no key. Accessors read and write the row through the ProxyState in k,
 * using column indices from j; q() sets both. F never updates: past its realm checks it returns a
 * cached copy or inserts through E. G makes unmanaged copies, H declares the schema and J checks a
 * stored table against it.
 */
package io.realm;

import io.onetap.kit.realm.model.RCreatedLocation;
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

public class RCreatedLocationRealmProxy extends RCreatedLocation
    implements RealmObjectProxy {

  // Column indices of the "lat" and "lon" fields in the backing table.
  public static final class a_2 extends ColumnInfo {
    public long c;
    public long d;

    public a_2(SharedRealm realm, Table table) {
      // super(2) matches the two columns resolved here.
      super(2);
      this.c = this.a(table, "lat", RealmFieldType.STRING);
      this.d = this.a(table, "lon", RealmFieldType.STRING);
    }

    /**
     * Copy constructor: c(src, this) copies both indices.
     */
    public a_2(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      c(src, this);
    }

    @Override
    public final ColumnInfo b(boolean mutable) {
      return new RCreatedLocationRealmProxy.a_2(this, mutable);
    }

    @Override
    public final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
      // Both arguments must be RCreatedLocationRealmProxy.a_2, or the casts throw ClassCastException.
      final RCreatedLocationRealmProxy.a_2 src = (RCreatedLocationRealmProxy.a_2) rawSrc;
      final RCreatedLocationRealmProxy.a_2 dst = (RCreatedLocationRealmProxy.a_2) rawDst;
      dst.c = src.c;
      dst.d = src.d;
    }
  }

  /**
   * Set only in q(); getters and setters take c for lat and d for lon from it.
   */
  public RCreatedLocationRealmProxy.a_2 j;
  /**
   * Null until q() runs; q() returns early once it is set, so the first binding stays.
   */
  public ProxyState<RCreatedLocation> k;
  /**
   * Unmodifiable list of the two persisted field names, lat then lon.
   */
  public static final List<String> l;
  static {
    List<String> fieldNames = new ArrayList<String>();
    fieldNames.add("lat");
    fieldNames.add("lon");
    l = Collections.unmodifiableList(fieldNames);
  }

  public RCreatedLocationRealmProxy() {
    k.o();
  }

  // Binds this proxy to the realm, row and column indices of the current object context.
  @Override
  @SuppressWarnings("cast")
  public void q() {
    if (this.k != null) {
      return;
    }

    final BaseRealm.RealmObjectContext context = BaseRealm.q.get();
    // The context must hold RCreatedLocationRealmProxy.a_2 column info, or this cast throws.
    this.j = (RCreatedLocationRealmProxy.a_2) context.c();
    this.k = new ProxyState<RCreatedLocation>(this);
    k.q(context.e());
    k.r(context.f());
    k.n(context.b());
    k.p(context.d());
  }

  /**
   * F reads another object's realm state through this.
   */
  @Override
  public ProxyState<?> y() {
    return k;
  }

  /**
   * Both getters call k.e().Z() first, then read the string at their column from row k.f().
   */
  @Override
  public String realmGet$lat() {
    k.e().Z();
    return (java.lang.String) k.f().z(j.c);
  }

  @Override
  public String realmGet$lon() {
    k.e().Z();
    return (java.lang.String) k.f().z(j.d);
  }

  /**
   * Two paths. With k.h() true, nothing is written when k.c() is false; otherwise the value goes
   * through row.e() at row index w(). With k.h() false, row k.f() is written after k.e().Z(). Null
   * takes V or t, and a non-null string takes X or d.
   */
  @Override
  public void realmSet$lat(String value) {
    if (k.h()) {
      if (!k.c()) {
        return;
      }
      final Row row = k.f();
      if (value == null) {
        row.e().V(j.c, row.w(), true);
        return;
      }
      row.e().X(j.c, row.w(), value, true);
      return;
    }

    k.e().Z();
    if (value == null) {
      k.f().t(j.c);
      return;
    }
    k.f().d(j.c, value);
  }

  /**
   * Same two-path write as realmSet$lat, on column j.d.
   */
  @Override
  public void realmSet$lon(String value) {
    if (k.h()) {
      if (!k.c()) {
        return;
      }
      final Row row = k.f();
      if (value == null) {
        row.e().V(j.d, row.w(), true);
        return;
      }
      row.e().X(j.d, row.w(), value, true);
      return;
    }

    k.e().Z();
    if (value == null) {
      k.f().t(j.d);
      return;
    }
    k.f().d(j.d, value);
  }

  /**
   * Adds the RCreatedLocation schema, with all three flags false for both fields, when it is
   * missing; an existing entry is returned unchanged.
   */
  public static RealmObjectSchema H(RealmSchema realmSchema) {
    if (!realmSchema.c("RCreatedLocation")) {
      RealmObjectSchema realmObjectSchema = realmSchema.d("RCreatedLocation");
      realmObjectSchema.b("lat", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("lon", RealmFieldType.STRING, false, false, false);
      return realmObjectSchema;
    }
    return realmSchema.e("RCreatedLocation");
  }

  // Returns the object itself if it already belongs to this realm, else a cached or new copy.
  public static RCreatedLocation F(Realm realm, RCreatedLocation object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    // Throws IllegalArgumentException for a proxy whose realm's j differs from realm.j.
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
      if (realmObjectProxy.y().e() != null) {
        if (realmObjectProxy.y().e().j != realm.j) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
      }
    }
    // A proxy whose realm's n0() equals realm.n0() is returned as it is.
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
      if (realmObjectProxy.y().e() != null) {
        if (realmObjectProxy.y().e().n0().equals(realm.n0())) {
          return object;
        }
      }
    }
    BaseRealm.RealmObjectContext objectContext = BaseRealm.q.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    // Otherwise the copy recorded in cache is reused, and an object not in cache goes to E.
    if (cachedRealmObject != null) {
      return (RCreatedLocation) cachedRealmObject;
    } else {
      return E(realm, object, update, cache);
    }
  }

  /**
   * Returns any copy already cached for newObject instead of inserting twice. Otherwise it inserts
   * a row with realm.M0 and caches it before copying lat and lon.
   */
  public static RCreatedLocation E(Realm realm, RCreatedLocation newObject, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (RCreatedLocation) cachedRealmObject;
    } else {
      RCreatedLocation realmObject = realm.M0(RCreatedLocation.class, false, Collections.<String>emptyList());
      cache.put(newObject, (RealmObjectProxy) realmObject);

      realmObject.realmSet$lat(newObject.realmGet$lat());
      realmObject.realmSet$lon(newObject.realmGet$lon());
      return realmObject;
    }
  }

  /**
   * Uses the same three values as equals: the realm's n0() string, the table's u() name and the
   * row index, with a null string adding 0. Example: both strings null and row 7 gives 31*31*31*17
   * + 7 = 506454.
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
   * Equal only for the same proxy class on the same realm n0(), table u() and row w(); lat and lon
   * are not compared.
   */
  @Override
  @SuppressWarnings("cast")
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    RCreatedLocationRealmProxy aRCreatedLocation = (RCreatedLocationRealmProxy)o;

    String path = k.e().n0();
    String otherPath = aRCreatedLocation.k.e().n0();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = k.f().e().u();
    String otherTableName = aRCreatedLocation.k.f().e().u();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (k.f().w() != aRCreatedLocation.k.f().w()) return false;

    return true;
  }

  /**
   * Name of the table that J looks up.
   */
  public static String I() {
    return "class_RCreatedLocation";
  }

  // Checks the stored table against the RCreatedLocation fields and returns its column indices.
  public static RCreatedLocationRealmProxy.a_2 J(SharedRealm sharedRealm, boolean allowExtraColumns) {
    if (!sharedRealm.q0("class_RCreatedLocation")) {
      throw new RealmMigrationNeededException(sharedRealm.l0(), "The 'RCreatedLocation' class is missing from the schema for this Realm.");
    }
    Table table = sharedRealm.n0("class_RCreatedLocation");
    final long columnCount = table.p();
    // Fewer than 2 columns throws. More than 2 only logs when allowExtraColumns is true, and
    // throws otherwise. Example: 3 columns with the flag logs "expected 2 but was 3".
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
    // Every stored column, extras included, goes into the name-to-type map read by the checks
    // below.
    Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
    for (long i = 0; i < columnCount; i++) {
      columnTypes.put(table.r(i), table.s(i));
    }

    final RCreatedLocationRealmProxy.a_2 columnInfo = new RCreatedLocationRealmProxy.a_2(sharedRealm, table);

    // This class must have no key: when table.A() is true the call throws, naming the key column.
    // L in RCategoryRealmProxy throws in the opposite case.
    if (table.A()) {
      throw new RealmMigrationNeededException(sharedRealm.l0(), "Primary Key defined for field " + table.r(table.v()) + " was removed.");
    }
    if (!columnTypes.containsKey("lat")) {
      throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'lat' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("lat") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'lat' in existing Realm file.");
    }
    // Each column is rejected when table.E is false for it, with a message asking to mark the
    // field @Required or make it nullable.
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
    return columnInfo;
  }

  // Copies the object into an unmanaged RCreatedLocation, reusing copies already made.
  public static RCreatedLocation G(RCreatedLocation realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // RCreatedLocation has no links, so depth only decides this cut-off and whether a cached copy
    // is reused.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    RCreatedLocation standaloneObject;
    if (cachedObject != null) {
      // Return the cached copy unless the object is now reached at a shallower depth; then refill it.
      if (currentDepth >= cachedObject.a) {
        return (RCreatedLocation)cachedObject.b;
      }
      standaloneObject = (RCreatedLocation)cachedObject.b;
      cachedObject.a = currentDepth;
    } else {
      standaloneObject = new RCreatedLocation();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
    }
    standaloneObject.realmSet$lat(realmObject.realmGet$lat());
    standaloneObject.realmSet$lon(realmObject.realmGet$lon());
    return standaloneObject;
  }

  /**
   * Prints "Invalid object" for an invalid proxy. Otherwise it gives, for example,
   * RCreatedLocation = proxy[{lat:1.5},{lon:null}], where a null field shows as null.
   */
  @Override
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("RCreatedLocation = proxy[");
    stringBuilder.append("{lat:");
    stringBuilder.append(realmGet$lat() != null ? realmGet$lat() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{lon:");
    stringBuilder.append(realmGet$lon() != null ? realmGet$lon() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

}
