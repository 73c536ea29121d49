/*
 * Maps the two nullable Long fields storage_left_mb and storage_limit_mb of RStorageFeature onto
 * one stored table row, and supplies the static helpers around that mapping. injectDependencies
 * fills the column indices j and the state k from the object context held by BaseRealm. Each
 * getter and setter then reads or writes the row cell at j.c or j.d. H builds the schema, and J
 * checks an existing table against it and returns the indices. F and E copy an object into a
 * Realm, and G makes an unmanaged copy limited by depth.
 */
package io.realm;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RStorageFeatureRealmProxy extends io.onetap.kit.realm.model.features.RStorageFeature
    implements RealmObjectProxy {

  // Column indices of the backing table.
  public a_2 j;
  /**
   * Null until injectDependencies runs; the early return there uses that null to build the state
   * only once.
   */
  public ProxyState<io.onetap.kit.realm.model.features.RStorageFeature> k;
  // Names of the persisted fields.
  public static final List<String> l;
  static {
    List<String> fieldNames = new ArrayList<String>();
    fieldNames.add("storage_left_mb");
    fieldNames.add("storage_limit_mb");
    // The list is built in column order and then wrapped as unmodifiable, so callers can read it
    // but every mutating call throws UnsupportedOperationException.
    l = Collections.unmodifiableList(fieldNames);
  }

  /**
   * k must already be non-null when this body runs, so injectDependencies has to have been called
   * before it; otherwise k.o() throws NullPointerException.
   */
  public RStorageFeatureRealmProxy() {
    k.o();
  }

  @Override
  @SuppressWarnings("cast")
  public void injectDependencies() {
    // A second call keeps the existing state instead of replacing it with whatever the context
    // holds at that moment.
    if (k != null) {
      return;
    }
    // The column info, realm, row and both flags all come from this one context object, so they
    // describe the same object; the cast fails with ClassCastException if the context holds
    // another ColumnInfo type.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.j = (a_2) context.getColumnInfo();
    this.k = new ProxyState<io.onetap.kit.realm.model.features.RStorageFeature>(this);
    k.setRealm$realm(context.getRealm());
    k.setRow$realm(context.getRow());
    k.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    k.setExcludeFields$realm(context.getExcludeFields());
  }

  @Override
  @SuppressWarnings("cast")
  public Long realmGet$storage_left_mb() {
    // Validity is checked before the row is read, so a failing check stops the read before any
    // column is touched.
    k.getRealm$realm().checkIfValid();
    // A null cell maps to a null Long; otherwise the stored long is boxed, so 0 and null stay
    // distinct.
    if (k.getRow$realm().isNull(j.c)) {
      return null;
    }
    return (long) k.getRow$realm().getLong(j.c);
  }

  @Override
  public void realmSet$storage_left_mb(Long value) {
    // While the object is under construction, the write goes through the row's table with a
    // trailing true and makes no validity check. It is skipped entirely when default values are
    // not accepted.
    if (k.isUnderConstruction()) {
      if (!k.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = k.getRow$realm();
      if (value == null) {
        row.getTable().setNull(j.c, row.getIndex(), true);
        return;
      }
      row.getTable().setLong(j.c, row.getIndex(), value, true);
      return;
    }
    // After construction every write checks validity first, then sets null or the value directly
    // on the row.
    k.getRealm$realm().checkIfValid();
    if (value == null) {
      k.getRow$realm().setNull(j.c);
      return;
    }
    k.getRow$realm().setLong(j.c, value);
  }

  @Override
  @SuppressWarnings("cast")
  public Long realmGet$storage_limit_mb() {
    k.getRealm$realm().checkIfValid();
    // Same read pattern as storage_left_mb, against column j.d.
    if (k.getRow$realm().isNull(j.d)) {
      return null;
    }
    return (long) k.getRow$realm().getLong(j.d);
  }

  @Override
  public void realmSet$storage_limit_mb(Long value) {
    // Same two write paths as realmSet$storage_left_mb, against column j.d.
    if (k.isUnderConstruction()) {
      if (!k.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = k.getRow$realm();
      if (value == null) {
        row.getTable().setNull(j.d, row.getIndex(), true);
        return;
      }
      row.getTable().setLong(j.d, row.getIndex(), value, true);
      return;
    }
    k.getRealm$realm().checkIfValid();
    if (value == null) {
      k.getRow$realm().setNull(j.d);
      return;
    }
    k.getRow$realm().setLong(j.d, value);
  }

  // Returns the RStorageFeature schema, creating it when it is missing.
  public static RealmObjectSchema H(RealmSchema realmSchema) {
    // When the class already exists its schema is returned unchanged. Otherwise both fields are
    // added as INTEGER with all three flags false, which suits the nullable Long fields.
    if (!realmSchema.contains("RStorageFeature")) {
      RealmObjectSchema realmObjectSchema = realmSchema.create("RStorageFeature");
      realmObjectSchema.add("storage_left_mb", RealmFieldType.INTEGER, false, false, false);
      realmObjectSchema.add("storage_limit_mb", RealmFieldType.INTEGER, false, false, false);
      return realmObjectSchema;
    }
    return realmSchema.get("RStorageFeature");
  }

  // Checks the stored table against the expected fields and returns its column indices.
  @SuppressWarnings("cast")
  public static a_2 J(SharedRealm sharedRealm, boolean allowExtraColumns) {
    // The checks run in a fixed order, and the first failure throws RealmMigrationNeededException
    // carrying the Realm path.
    if (!sharedRealm.hasTable("class_RStorageFeature")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'RStorageFeature' class is missing from the schema for this Realm.");
    }
    Table table = sharedRealm.getTable("class_RStorageFeature");
    final long expectedColumnCount = 2;
    long foundColumnCount = table.getColumnCount();
    // Example: 1 column throws at once. 3 columns with allowExtraColumns true only logs and
    // continues. 3 columns with it false throws.
    if (foundColumnCount != expectedColumnCount) {
      if (foundColumnCount < expectedColumnCount) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected " + expectedColumnCount + " but was " + foundColumnCount);
      } else if (allowExtraColumns) {
        RealmLog.a("Field count is more than expected - expected 2 but was %1$d", foundColumnCount);
      } else {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected " + expectedColumnCount + " but was " + foundColumnCount);
      }
    }
    // The map holds every existing column, extras included, so the checks below look fields up by
    // name rather than by position.
    Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
    for (long i = 0; i < foundColumnCount; i++) {
      columnTypes.put(table.getColumnName(i), table.getColumnType(i));
    }

    final a_2 columnInfo = new a_2(sharedRealm, table);

    // RStorageFeature declares no primary key, so a table that has one is rejected.
    if (table.hasPrimaryKey()) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKeyColumnIndex()) + " was removed.");
    }

    if (!columnTypes.containsKey("storage_left_mb")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'storage_left_mb' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("storage_left_mb") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Long' for field 'storage_left_mb' in existing Realm file.");
    }
    // The column must accept nulls because the Java fields are boxed Long; a non-nullable column
    // is rejected here and again for storage_limit_mb below.
    if (!table.isColumnNullable(columnInfo.c)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'storage_left_mb' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'storage_left_mb' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("storage_limit_mb")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'storage_limit_mb' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("storage_limit_mb") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Long' for field 'storage_limit_mb' in existing Realm file.");
    }
    if (!table.isColumnNullable(columnInfo.d)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'storage_limit_mb' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'storage_limit_mb' or migrate using RealmObjectSchema.setNullable().");
    }
    // Returned only when every check passes; these are the indices the accessors later read as j.c
    // and j.d.
    return columnInfo;
  }

  // Name of the backing table.
  public static String I() {
    return "class_RStorageFeature";
  }

  // Returns the object itself when it already belongs to this Realm, otherwise a managed copy.
  public static io.onetap.kit.realm.model.features.RStorageFeature F(Realm realm, io.onetap.kit.realm.model.features.RStorageFeature object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
    // Checked first: an object managed by a Realm whose threadId differs from this Realm's is
    // refused with IllegalArgumentException.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
      throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
    }
    // An object already managed by a Realm with the same path is returned as is, with no copy and
    // no cache entry.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return object;
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // A source already copied in this pass returns its cached copy instead of creating a second
    // row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (io.onetap.kit.realm.model.features.RStorageFeature) cachedRealmObject;
    } else {
      // Otherwise E creates a new row; with no primary key there is no existing row to match and
      // update.
      return E(realm, object, update, cache);
    }
  }

  // Creates a managed copy of the object unless one is already cached.
  public static io.onetap.kit.realm.model.features.RStorageFeature E(Realm realm, io.onetap.kit.realm.model.features.RStorageFeature newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (io.onetap.kit.realm.model.features.RStorageFeature) cachedRealmObject;
    } else {
      // The new row is created with false and an empty exclusion list before any field is copied
      // into it.
      io.onetap.kit.realm.model.features.RStorageFeature realmObject = realm.createObjectInternal(io.onetap.kit.realm.model.features.RStorageFeature.class, false, Collections.<String>emptyList());
      // The copy is cached before its fields are set, so any later lookup of newObject in the same
      // pass returns this row.
      cache.put(newObject, (RealmObjectProxy) realmObject);
      realmObject.realmSet$storage_left_mb(newObject.realmGet$storage_left_mb());
      realmObject.realmSet$storage_limit_mb(newObject.realmGet$storage_limit_mb());
      return realmObject;
    }
  }

  // Creates an unmanaged copy as long as the depth stays within maxDepth.
  public static io.onetap.kit.realm.model.features.RStorageFeature G(io.onetap.kit.realm.model.features.RStorageFeature realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    // A depth past maxDepth or a null source yields null. Example: with maxDepth 2, calls at
    // depths 0, 1 and 2 copy, and a call at depth 3 returns null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    io.onetap.kit.realm.model.features.RStorageFeature unmanagedObject;
    if (cachedObject != null) {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (io.onetap.kit.realm.model.features.RStorageFeature) cachedObject.object;
      }
      // Reached when the object was first met at a greater depth: the same unmanaged object is
      // reused, minDepth is lowered to the current depth, and the fields are copied again.
      unmanagedObject = (io.onetap.kit.realm.model.features.RStorageFeature) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    } else {
      unmanagedObject = new io.onetap.kit.realm.model.features.RStorageFeature();
      // A new copy is registered with its depth before its fields are copied.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    }
    unmanagedObject.realmSet$storage_left_mb(realmObject.realmGet$storage_left_mb());
    unmanagedObject.realmSet$storage_limit_mb(realmObject.realmGet$storage_limit_mb());
    return unmanagedObject;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // An invalid object prints a fixed marker without reading any field.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Example: values 50 and 100 give RStorageFeature =
    // proxy[{storage_left_mb:50},{storage_limit_mb:100}], and a null cell prints null.
    StringBuilder stringBuilder = new StringBuilder("RStorageFeature = proxy[");
    stringBuilder.append("{storage_left_mb:");
    stringBuilder.append(realmGet$storage_left_mb() != null ? realmGet$storage_left_mb() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{storage_limit_mb:");
    stringBuilder.append(realmGet$storage_limit_mb() != null ? realmGet$storage_limit_mb() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return k;
  }

  @Override
  public int hashCode() {
    // Identity is the Realm path, the table name and the row index, the same three values equals
    // compares, so equal proxies hash alike.
    String realmName = k.getRealm$realm().getPath();
    String tableName = k.getRow$realm().getTable().getName();
    long rowIndex = k.getRow$realm().getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit index into 32 bits. Index 5 gives 5 ^ 0 = 5, so the result is 31 * (31 *
    // (31 * 17 + pathHash) + tableHash) + 5.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Only another RStorageFeatureRealmProxy can be equal; a plain model object never is.
    if (o == null || getClass() != o.getClass()) return false;

    RStorageFeatureRealmProxy aStorageFeature = (RStorageFeatureRealmProxy)o;

    String path = k.getRealm$realm().getPath();
    String otherPath = aStorageFeature.k.getRealm$realm().getPath();
    // The comparison is null-safe: two null paths match, while one null path and one non-null path
    // do not.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = k.getRow$realm().getTable().getName();
    String otherTableName = aStorageFeature.k.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (k.getRow$realm().getIndex() != aStorageFeature.k.getRow$realm().getIndex()) return false;

    return true;
  }

  // Column indices of the RStorageFeature table.
  public static final class a_2 extends ColumnInfo {
    /**
     * c holds the index of storage_left_mb and d that of storage_limit_mb, as the first
     * constructor assigns them.
     */
    public long c;
    public long d;

    public a_2(SharedRealm sharedRealm, Table table) {
      // 2 is the number of columns registered just below.
      super(2);
      this.c = addColumnDetails(table, "storage_left_mb", RealmFieldType.INTEGER);
      this.d = addColumnDetails(table, "storage_limit_mb", RealmFieldType.INTEGER);
    }

    /**
     * The base class copies its own state first, then copy(src, this) moves c and d across.
     */
    public a_2(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    @Override
    public final ColumnInfo copy(boolean mutable) {
      return new a_2(this, mutable);
    }

    @Override
    public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      // Both casts assume a_2 arguments; any other ColumnInfo subclass throws ClassCastException.
      final a_2 src = (a_2) rawSrc;
      final a_2 dst = (a_2) rawDst;
      dst.c = src.c;
      dst.d = src.d;
    }
  }
}
