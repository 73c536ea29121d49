/*
 * Backs the RVatFeature model with a stored row holding a nullable string field_state and a
 * nullable boolean vat_registered_enabled. injectDependencies fills the column indices (j, an a_2)
 * and the ProxyState (k) once from BaseRealm.objectContext. Every accessor checks the Realm with
 * checkIfValid before reading or writing the row at those indices. J validates a stored table
 * against this shape and returns the indices, H creates or fetches the schema entry, and F and E
 * copy an object into a Realm as a new managed row. G copies a managed row into a plain object up
 * to a depth limit, and equals and hashCode identify an object by Realm path, table name and row
 * index.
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

public class RVatFeatureRealmProxy extends io.onetap.kit.realm.model.features.RVatFeature
    implements RealmObjectProxy {

  // Column indices of the backing table.
  public a_2 j;
  /**
   * Stays null until injectDependencies runs, and that method uses the null to set up only once.
   */
  public ProxyState<io.onetap.kit.realm.model.features.RVatFeature> k;
  // Names of the persisted fields.
  public static final List<String> l;
  static {
    // The order matches the fields H adds and the indices a_2 looks up.
    List<String> fieldNames = new ArrayList<String>();
    fieldNames.add("field_state");
    fieldNames.add("vat_registered_enabled");
    l = Collections.unmodifiableList(fieldNames);
  }

  public RVatFeatureRealmProxy() {
    k.o();
  }

  @Override
  @SuppressWarnings("cast")
  public void injectDependencies() {
    // A repeated call keeps the first state and indices rather than taking them from whatever
    // context is current.
    if (k != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    // The cast requires the context to carry an a_2; any other ColumnInfo throws
    // ClassCastException.
    this.j = (a_2) context.getColumnInfo();
    this.k = new ProxyState<io.onetap.kit.realm.model.features.RVatFeature>(this);
    // The accessors read the Realm, row and default-value flag set here, so this method must run
    // before any getter or setter.
    k.setRealm$realm(context.getRealm());
    k.setRow$realm(context.getRow());
    k.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    k.setExcludeFields$realm(context.getExcludeFields());
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$field_state() {
    k.getRealm$realm().checkIfValid();
    return (java.lang.String) k.getRow$realm().getString(j.c);
  }

  @Override
  public void realmSet$field_state(String value) {
    // While the object is still being created, the value bypasses checkIfValid and goes straight
    // to the table at the row's index. When default values are not accepted, the write is silently
    // dropped.
    if (k.isUnderConstruction()) {
      if (!k.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = k.getRow$realm();
      if (value == null) {
        row.getTable().setNull(j.c, row.getIndex(), true);
        return;
      }
      row.getTable().setString(j.c, row.getIndex(), value, true);
      return;
    }
    k.getRealm$realm().checkIfValid();
    if (value == null) {
      k.getRow$realm().setNull(j.c);
      return;
    }
    // After construction, a null value clears the column through setNull and any other value is
    // stored with setString.
    k.getRow$realm().setString(j.c, value);
  }

  @Override
  @SuppressWarnings("cast")
  public Boolean realmGet$vat_registered_enabled() {
    k.getRealm$realm().checkIfValid();
    // A stored null is returned as null rather than being read as false by getBoolean.
    if (k.getRow$realm().isNull(j.d)) {
      return null;
    }
    return (boolean) k.getRow$realm().getBoolean(j.d);
  }

  @Override
  public void realmSet$vat_registered_enabled(Boolean value) {
    if (k.isUnderConstruction()) {
      if (!k.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = k.getRow$realm();
      if (value == null) {
        row.getTable().setNull(j.d, row.getIndex(), true);
        return;
      }
      // The null case has already returned, so unboxing value here cannot meet null.
      row.getTable().setBoolean(j.d, row.getIndex(), value, true);
      return;
    }
    k.getRealm$realm().checkIfValid();
    if (value == null) {
      k.getRow$realm().setNull(j.d);
      return;
    }
    k.getRow$realm().setBoolean(j.d, value);
  }

  // Returns the RVatFeature schema, creating it when it is missing.
  public static RealmObjectSchema H(RealmSchema realmSchema) {
    // The schema entry is only created when absent. An existing entry is returned untouched even
    // if its fields differ, and J is what detects that.
    if (!realmSchema.contains("RVatFeature")) {
      RealmObjectSchema realmObjectSchema = realmSchema.create("RVatFeature");
      realmObjectSchema.add("field_state", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.add("vat_registered_enabled", RealmFieldType.BOOLEAN, false, false, false);
      return realmObjectSchema;
    }
    return realmSchema.get("RVatFeature");
  }

  // Checks the stored table against the expected fields and returns its column indices.
  @SuppressWarnings("cast")
  public static a_2 J(SharedRealm sharedRealm, boolean allowExtraColumns) {
    if (!sharedRealm.hasTable("class_RVatFeature")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'RVatFeature' class is missing from the schema for this Realm.");
    }
    Table table = sharedRealm.getTable("class_RVatFeature");
    final long expectedColumnCount = 2;
    long foundColumnCount = table.getColumnCount();
    // Example: 1 column always throws. 3 columns only logs when allowExtraColumns is true and
    // throws otherwise.
    if (foundColumnCount != expectedColumnCount) {
      if (foundColumnCount < expectedColumnCount) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected " + expectedColumnCount + " but was " + foundColumnCount);
      } else if (allowExtraColumns) {
        RealmLog.a("Field count is more than expected - expected 2 but was %1$d", foundColumnCount);
      } else {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected " + expectedColumnCount + " but was " + foundColumnCount);
      }
    }
    Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
    // The map holds every stored column, so tolerated extra columns are simply never checked.
    for (long i = 0; i < foundColumnCount; i++) {
      columnTypes.put(table.getColumnName(i), table.getColumnType(i));
    }

    // Built first so the nullability checks can use its indices.
    final a_2 columnInfo = new a_2(sharedRealm, table);

    if (table.hasPrimaryKey()) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKeyColumnIndex()) + " was removed.");
    }

    // Each field is checked for presence, then type, then nullability, and the first failure
    // throws. Both fields must be nullable in the stored file.
    if (!columnTypes.containsKey("field_state")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'field_state' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("field_state") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'field_state' in existing Realm file.");
    }
    if (!table.isColumnNullable(columnInfo.c)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'field_state' is required. Either set @Required to field 'field_state' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("vat_registered_enabled")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'vat_registered_enabled' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("vat_registered_enabled") != RealmFieldType.BOOLEAN) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Boolean' for field 'vat_registered_enabled' in existing Realm file.");
    }
    if (!table.isColumnNullable(columnInfo.d)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'vat_registered_enabled' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'vat_registered_enabled' or migrate using RealmObjectSchema.setNullable().");
    }
    return columnInfo;
  }

  // Name of the backing table.
  public static String I() {
    return "class_RVatFeature";
  }

  // Returns the object itself when it already belongs to this Realm, otherwise a managed copy.
  public static io.onetap.kit.realm.model.features.RVatFeature F(Realm realm, io.onetap.kit.realm.model.features.RVatFeature object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
    // This check runs before the path check, so an object from another thread throws even when it
    // points at the same file.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
      throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
    }
    // An object already attached to a Realm at the same path is returned as is. Unmanaged objects
    // fail the instanceof test and fall through to the cache or E.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return object;
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (io.onetap.kit.realm.model.features.RVatFeature) cachedRealmObject;
    } else {
      return E(realm, object, update, cache);
    }
  }

  // Creates a managed copy of the object unless one is already cached.
  public static io.onetap.kit.realm.model.features.RVatFeature E(Realm realm, io.onetap.kit.realm.model.features.RVatFeature newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
    // The cache lookup means a source object reached twice in one copy maps to one managed object.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (io.onetap.kit.realm.model.features.RVatFeature) cachedRealmObject;
    } else {
      io.onetap.kit.realm.model.features.RVatFeature realmObject = realm.createObjectInternal(io.onetap.kit.realm.model.features.RVatFeature.class, false, Collections.<String>emptyList());
      // The object is registered before its fields are copied, so anything reaching newObject
      // again during the copy gets this same object.
      cache.put(newObject, (RealmObjectProxy) realmObject);
      realmObject.realmSet$field_state(newObject.realmGet$field_state());
      realmObject.realmSet$vat_registered_enabled(newObject.realmGet$vat_registered_enabled());
      return realmObject;
    }
  }

  // Creates an unmanaged copy as long as the depth stays within maxDepth.
  public static io.onetap.kit.realm.model.features.RVatFeature G(io.onetap.kit.realm.model.features.RVatFeature realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    // Returns null past the depth limit or for null input. For example, maxDepth 1 allows depths 0
    // and 1, but depth 2 gives null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    io.onetap.kit.realm.model.features.RVatFeature unmanagedObject;
    if (cachedObject != null) {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (io.onetap.kit.realm.model.features.RVatFeature) cachedObject.object;
      }
      unmanagedObject = (io.onetap.kit.realm.model.features.RVatFeature) cachedObject.object;
      // Example: an object first copied at depth 2 and met again at depth 1 has both fields
      // recopied and minDepth lowered to 1. Met again at depth 3, it is returned as already
      // copied.
      cachedObject.minDepth = currentDepth;
    } else {
      unmanagedObject = new io.onetap.kit.realm.model.features.RVatFeature();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    }
    // Both values are copied as they are, nulls included, into the plain object's setters.
    unmanagedObject.realmSet$field_state(realmObject.realmGet$field_state());
    unmanagedObject.realmSet$vat_registered_enabled(realmObject.realmGet$vat_registered_enabled());
    return unmanagedObject;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // An invalid object prints a fixed text without touching the row. A valid one prints like
    // RVatFeature = proxy[{field_state:x},{vat_registered_enabled:true}].
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("RVatFeature = proxy[");
    stringBuilder.append("{field_state:");
    stringBuilder.append(realmGet$field_state() != null ? realmGet$field_state() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{vat_registered_enabled:");
    stringBuilder.append(realmGet$vat_registered_enabled() != null ? realmGet$vat_registered_enabled() : "null");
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
    // Example: with null path and name and row index 5, the result is 17*31 = 527, then 16337,
    // then 16337*31 + 5 = 506452. A row index of 2^32 folds to 1 through the xor with its upper 32
    // bits.
    String realmName = k.getRealm$realm().getPath();
    String tableName = k.getRow$realm().getTable().getName();
    long rowIndex = k.getRow$realm().getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Comparing getClass means only another RVatFeatureRealmProxy can be equal.
    if (o == null || getClass() != o.getClass()) return false;

    RVatFeatureRealmProxy aVatFeature = (RVatFeatureRealmProxy)o;

    String path = k.getRealm$realm().getPath();
    String otherPath = aVatFeature.k.getRealm$realm().getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = k.getRow$realm().getTable().getName();
    String otherTableName = aVatFeature.k.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Two proxies are equal when they share path, table name and row index, whatever their field
    // values. Two null paths or names count as matching.
    if (k.getRow$realm().getIndex() != aVatFeature.k.getRow$realm().getIndex()) return false;

    return true;
  }

  // Column indices of the RVatFeature table.
  public static final class a_2 extends ColumnInfo {
    /**
     * c is the index of field_state and d is the index of vat_registered_enabled.
     */
    public long c;
    public long d;

    public a_2(SharedRealm sharedRealm, Table table) {
      // The 2 given to super matches the two column lookups below, each by name and expected type.
      super(2);
      this.c = addColumnDetails(table, "field_state", RealmFieldType.STRING);
      this.d = addColumnDetails(table, "vat_registered_enabled", RealmFieldType.BOOLEAN);
    }

    public a_2(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      // Delegates to copy(src, this), so src must be an a_2 or the cast there throws.
      copy(src, this);
    }

    @Override
    public final ColumnInfo copy(boolean mutable) {
      // Returns a new a_2 holding the same indices, built through the copy constructor.
      return new a_2(this, mutable);
    }

    @Override
    public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final a_2 src = (a_2) rawSrc;
      final a_2 dst = (a_2) rawDst;
      // Both indices are copied. A field added to a_2 must be copied here too, or copies keep its
      // default of 0.
      dst.c = src.c;
      dst.d = src.d;
    }
  }
}
