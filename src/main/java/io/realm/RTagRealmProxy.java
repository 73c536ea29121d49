/*
 * Maps the RTag model onto a stored table named "class_RTag" with three columns: id (INTEGER),
 * name (STRING) and _receipts, a LIST column linking to the "class_RReceipt" table. Instance
 * accessors read and write through the Row returned by proxyState.f(), using the column indices
 * held in columnInfo; q() fills both fields from the thread-local BaseRealm.q context, and every
 * accessor dereferences proxyState, so q() has to have run first. Static helpers check an existing
 * table against this layout (validateTable) and build the schema (createRealmObjectSchema). They
 * also copy an unmanaged RTag into a Realm (copyOrUpdate, then copy, recursing into
 * RReceiptRealmProxy through one shared identity cache) and produce depth-limited unmanaged copies
 * (createDetachedCopy). equals and hashCode identify an object by the Realm's n0() string, the
 * table name and the row index, not by field values.
 */
package io.realm;

import io.onetap.kit.realm.model.RReceipt;
import io.onetap.kit.realm.model.RTag;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.LinkView;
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

public class RTagRealmProxy extends RTag implements RealmObjectProxy {

    /**
     * Holds the three column indices used by every accessor; the constructor order id, name,
     * _receipts matches fieldNames, and super(3) matches that column count.
     */
    public static final class RTagColumnInfo extends ColumnInfo {
        public long idColumn;
        public long nameColumn;
        public long receiptsColumn;

        public RTagColumnInfo(SharedRealm sharedRealm, Table table) {
            super(3);
            this.idColumn = a(table, "id", RealmFieldType.INTEGER);
            this.nameColumn = a(table, "name", RealmFieldType.STRING);
            this.receiptsColumn = a(table, "_receipts", RealmFieldType.LIST);
        }

        /**
         * Builds a copy of another RTagColumnInfo; c(src, this) copies the three indices, so src
         * has to actually be an RTagColumnInfo or the cast in c fails.
         */
        public RTagColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            c(src, this);
        }

        @Override
        public final ColumnInfo b(boolean mutable) {
            return new RTagColumnInfo(this, mutable);
        }

        @Override
        public final void c(ColumnInfo src, ColumnInfo dst) {
            final RTagColumnInfo srcInfo = (RTagColumnInfo) src;
            final RTagColumnInfo dstInfo = (RTagColumnInfo) dst;
            dstInfo.idColumn = srcInfo.idColumn;
            dstInfo.nameColumn = srcInfo.nameColumn;
            dstInfo.receiptsColumn = srcInfo.receiptsColumn;
        }
    }

    /**
     * Field names in declaration order, wrapped as unmodifiable so callers cannot add or remove
     * entries.
     */
    public static final List<String> fieldNames;
    static {
        List<String> names = new ArrayList<>();
        names.add("id");
        names.add("name");
        names.add("_receipts");
        fieldNames = Collections.unmodifiableList(names);
    }

    public RTagColumnInfo columnInfo;
    public ProxyState<RTag> proxyState;
    public RealmList<RReceipt> receiptsCache;

    public RTagRealmProxy() {
        proxyState.o();
    }

    @Override
    public void q() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.q.get();
        // The column info comes from the context without a check, so the context has to have been
        // prepared for the RTag table before this runs.
        columnInfo = (RTagColumnInfo) context.c();
        proxyState = new ProxyState<>(this);
        proxyState.q(context.e());
        proxyState.r(context.f());
        proxyState.n(context.b());
        proxyState.p(context.d());
    }

    @Override
    public ProxyState<?> y() {
        return proxyState;
    }

    @SuppressWarnings("cast")
    @Override
    public Long realmGet$id() {
        proxyState.e().Z();
        // id is nullable, so a null cell is reported as null instead of being read with i().
        if (proxyState.f().o(columnInfo.idColumn)) {
            return null;
        }
        return (java.lang.Long) proxyState.f().i(columnInfo.idColumn);
    }

    @Override
    public void realmSet$id(Long value) {
        // When proxyState.h() is true the write goes straight to the table through row.e() and the
        // row index w(), and is skipped entirely unless proxyState.c() is true.
        if (proxyState.h()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                row.e().V(columnInfo.idColumn, row.w(), true);
            } else {
                row.e().U(columnInfo.idColumn, row.w(), value, true);
            }
            return;
        }
        // In the normal path Z() is called before touching the row, then null is stored with t()
        // and a number with l().
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().t(columnInfo.idColumn);
            return;
        }
        proxyState.f().l(columnInfo.idColumn, (java.lang.Long) value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$name() {
        proxyState.e().Z();
        // No null test here, unlike the id getter; whatever z() returns for the cell is returned
        // as is.
        return (java.lang.String) proxyState.f().z(columnInfo.nameColumn);
    }

    @Override
    public void realmSet$name(String value) {
        // Same two paths as realmSet$id: a table-level write through row.e() when h() is true,
        // otherwise Z() followed by a row write.
        if (proxyState.h()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.f();
            if (value == null) {
                row.e().V(columnInfo.nameColumn, row.w(), true);
            } else {
                row.e().X(columnInfo.nameColumn, row.w(), value, true);
            }
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().t(columnInfo.nameColumn);
            return;
        }
        proxyState.f().d(columnInfo.nameColumn, (java.lang.String) value);
    }

    @Override
    public RealmList<RReceipt> realmGet$_receipts() {
        proxyState.e().Z();
        // The list wrapper is created once per proxy and reused, so repeated calls return the same
        // RealmList instance; Z() still runs on every call, including cache hits.
        if (receiptsCache != null) {
            return receiptsCache;
        }
        LinkView linkView = proxyState.f().g(columnInfo.receiptsColumn);
        receiptsCache = new RealmList<>(RReceipt.class, linkView, proxyState.e());
        return receiptsCache;
    }

    @Override
    public void realmSet$_receipts(RealmList<RReceipt> value) {
        // In the h() branch the setter returns early without writing if c() is false or if d()
        // contains "_receipts".
        if (proxyState.h()) {
            if (!proxyState.c()) return;
            if (proxyState.d().contains("_receipts")) return;
            // A list for which w() is false is rebuilt: null and managed items are kept, and each
            // unmanaged item is replaced by realm.F0(item), so the loop below sees only managed
            // objects or nulls.
            if (value != null && !value.w()) {
                Realm realm = (Realm) proxyState.e();
                RealmList<RReceipt> original = value;
                value = new RealmList<>();
                for (RReceipt item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.F0(item));
                    }
                }
            }
        }

        proxyState.e().Z();
        LinkView linkView = proxyState.f().g(columnInfo.receiptsColumn);
        // c() runs before the null check, so passing null still calls c() on the link view and
        // then adds nothing.
        linkView.c();
        if (value == null) {
            return;
        }
        // Elements are checked and added one by one, so if the third of five fails a check, the
        // first two have already been added with a() before the exception is thrown.
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Compares Realm instances by reference, so an object from another instance of the
            // same file is still rejected.
            if (((RealmObjectProxy)linkedObject).y().e() != proxyState.e()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            linkView.a(((RealmObjectProxy)linkedObject).y().f().w());
        }
    }

    public static String getTableName() {
        return "class_RTag";
    }

    /**
     * Returns the column info only if every check passes; each mismatch throws
     * RealmMigrationNeededException carrying the l0() string, and an extra-column count is
     * tolerated only when allowExtraColumns is true.
     */
    public static RTagColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.q0("class_RTag")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "The 'RTag' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.n0("class_RTag");
        final long expectedColumnCount = 3;
        long columnCount = table.p();
        // With an expected count of 3, a table with 2 columns always throws, while one with 4
        // columns logs and continues when allowExtraColumns is true and throws otherwise.
        if (columnCount != expectedColumnCount) {
            if (columnCount < expectedColumnCount) {
                throw new RealmMigrationNeededException(sharedRealm.l0(),
                        "Field count is less than expected - expected " + expectedColumnCount + " but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected " + expectedColumnCount + " but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.l0(),
                        "Field count is more than expected - expected " + expectedColumnCount + " but was " + columnCount);
            }
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<>();
        // Collects every column name with its type so that later checks can look fields up by name
        // regardless of column order.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.r(i), table.s(i));
        }

        // Built before the per-field checks because they use its indices (idColumn, nameColumn,
        // receiptsColumn) on the table.
        final RTagColumnInfo columnInfo = new RTagColumnInfo(sharedRealm, table);

        // Fails if table.A() is true, and the message names column v() of the table.
        if (table.A()) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Primary Key defined for field " + table.r(table.v()) + " was removed.");
        }
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'Long' for field 'id' in existing Realm file.");
        }
        // The id column has to pass E(), which is the column's null-support check according to the
        // exception message.
        if (!table.E(columnInfo.idColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'id' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'id' or migrate using RealmObjectSchema.setNullable().");
        }
        // The id column also has to pass C() on the index that q("id") returns; otherwise
        // validation fails with the message about the missing index.
        if (!table.C(table.q("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        if (!table.E(columnInfo.nameColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("_receipts")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field '_receipts'");
        }
        if (columnTypes.get("_receipts") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'RReceipt' for field '_receipts'");
        }
        // The linked RReceipt table has to exist, and B() must confirm that the _receipts link
        // target matches it, before the layout is accepted.
        if (!sharedRealm.q0("class_RReceipt")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing class 'class_RReceipt' for field '_receipts'");
        }
        Table receiptTable = sharedRealm.n0("class_RReceipt");
        if (!table.t(columnInfo.receiptsColumn).B(receiptTable)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid RealmList type for field '_receipts': '" + table.t(columnInfo.receiptsColumn).u() + "' expected - was '" + receiptTable.u() + "'");
        }

        return columnInfo;
    }

    @SuppressWarnings("cast")
    @Override
    public String toString() {
        // An invalid object prints as "Invalid object" instead of reading fields that would fail.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RTag = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("id:");
        stringBuilder.append(realmGet$id() != null ? (java.lang.Long) realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("name:");
        stringBuilder.append(realmGet$name() != null ? (java.lang.String) realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("_receipts:");
        // The receipts list is printed only by its size, for example "RealmList<RReceipt>[2]" for
        // two receipts, not element by element.
        stringBuilder.append("RealmList<RReceipt>[").append(realmGet$_receipts().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Combines the n0() string, the table name and the row index with the usual 17/31 scheme;
        // the index is folded to an int by XOR-ing its high and low halves, so a row index of 5
        // contributes 5.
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
        // Requires the exact same runtime class, so a proxy is never equal to a plain unmanaged
        // RTag, even one with the same field values.
        if (o == null || getClass() != o.getClass()) return false;

        RTagRealmProxy aRTag = (RTagRealmProxy)o;

        String path = proxyState.e().n0();
        String otherPath = aRTag.proxyState.e().n0();
        // Null-aware comparison: two null strings match, and a null against a non-null string does
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.f().e().u();
        String otherTableName = aRTag.proxyState.f().e().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.f().w() == aRTag.proxyState.f().w();
    }

    public static RTag copyOrUpdate(Realm realm, RTag obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Throws when obj is a proxy whose Realm has a different j than the target realm.
        boolean alreadyCached = obj instanceof RealmObjectProxy
            && ((RealmObjectProxy) obj).y().e() != null
            && ((RealmObjectProxy) obj).y().e().j != realm.j;
        if (alreadyCached) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A proxy whose Realm has the same n0() string as the target is returned unchanged and not
        // copied.
        if (obj instanceof RealmObjectProxy
            && ((RealmObjectProxy)obj).y().e() != null
                && ((RealmObjectProxy)obj).y().e().n0().equals(realm.n0())) {
            return obj;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.q.get();
        // The cache is keyed by source object, so a source that has already been copied in this
        // pass gives back its earlier managed copy.
        RealmObjectProxy cachedRealmObject = cache.get(obj);
        return cachedRealmObject != null
                ? (RTag) cachedRealmObject
                : copy(realm, obj, update, cache);
    }

    public static RTag copy(Realm realm, RTag newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RTag) cachedRealmObject;
        }

        // The new object is put into the cache before its links are copied, so a receipt that
        // leads back to this same source tag reuses this object and does not recurse without end.
        RTag realmObject = realm.M0(RTag.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);

        // Add all non-"object reference" fields
        realmObject.realmSet$id(newObject.realmGet$id());
        realmObject.realmSet$name(newObject.realmGet$name());

        // Add object references fields recursively.
        RealmList<RReceipt> receiptsList = newObject.realmGet$_receipts();
        // Each receipt is taken from the cache if already copied, otherwise passed to
        // RReceiptRealmProxy.copyOrUpdate with the same cache; a source list holding one receipt
        // twice yields the same managed receipt twice once the first copy is cached.
        if (receiptsList != null) {
            RealmList<RReceipt> receiptsRealmList = realmObject.realmGet$_receipts();
            for (int j = 0; j < receiptsList.size(); j++) {
                RReceipt item = receiptsList.get(j);
                    RReceipt cache1 = (RReceipt) cache.get(item);
                    if (cache1 != null) {
                        receiptsRealmList.add(cache1);
                    } else {
                        receiptsRealmList.add(RReceiptRealmProxy.copyOrUpdate(realm, (RReceipt) receiptsList.get(j), update, cache));
                    }
            }
        }

        return realmObject;
    }

    public static RTag createDetachedCopy(RTag realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null past maxDepth or for a null input; for example, with maxDepth 0 a top-level
        // call at depth 0 copies id and name but sets the receipts to null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        // Reason is both caching stop recursion, but also the depth of the cached object
        // needs to be updated in case it was lower than before.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RTag unmanagedObject;
        if (cachedObject != null) {
            // Object was already cached - update cache with object with the deepest hierarchy
            if (currentDepth < cachedObject.a) {
                // Reuse the cached object and update its depth
                unmanagedObject = (RTag) cachedObject.b;
                cachedObject.a = currentDepth;
            } else {
                // No need to update the object, just return it from the cache
               return (RTag) cachedObject.b;
            }
        } else {
            // Create unmanaged newObject
            unmanagedObject = new RTag();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        }

        // Deep copy all fields
        // Primitive and String can always be copied no matter what
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$name(realmObject.realmGet$name());

        // Deep copy RealmList
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$_receipts(null);
        } else {
            RealmList<RReceipt> managed_RReceiptList = realmObject.realmGet$_receipts();
            RealmList<RReceipt> unmanaged_RReceiptList = new RealmList<>();
            // The empty list is attached before it is filled, so it is the same list instance that
            // receives the copied receipts.
            unmanagedObject.realmSet$_receipts(unmanaged_RReceiptList);
            int nextDepth = currentDepth + 1;
            int size = managed_RReceiptList.size();
            for (int i = 0; i < size; i++) {
                // Receipts are copied one level deeper with the same cache, so a receipt reached
                // along several paths maps to one unmanaged copy.
                RReceipt item = RReceiptRealmProxy.createDetachedCopy(managed_RReceiptList.get(i), nextDepth, maxDepth, cache);
                unmanaged_RReceiptList.add(item);
            }
        }

        return unmanagedObject;
    }

    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        // Only builds the RTag schema if c("RTag") reports it missing; otherwise the existing
        // entry from e("RTag") is returned unchanged.
        if (!realmSchema.c("RTag")) {
            RealmObjectSchema builder = realmSchema.d("RTag");
            builder.b("id", RealmFieldType.INTEGER, false, true, false);
            builder.b("name", RealmFieldType.STRING, false, false, false);
            // The RReceipt schema is created first when missing, because the _receipts link needs
            // e("RReceipt") to return its schema.
            if (!realmSchema.c("RReceipt")) {
                RReceiptRealmProxy.createRealmObjectSchema(realmSchema);
            }
            builder.a("_receipts",RealmFieldType.LIST, realmSchema.e("RReceipt"));
            return builder;
        }
        return realmSchema.e("RTag");
    }
}
