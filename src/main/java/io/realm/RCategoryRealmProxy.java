/*
 * Backs RCategory objects stored in a table named class_RCategory with five columns: a string key
 * slug, three more strings and a list of RReceipt links. Instance accessors read and write the row
 * through the ProxyState in k, using column indices from the a_2 held in j, and q() must fill both
 * from the BaseRealm.q context before any accessor runs. The static side copies objects in and
 * out. F checks the source realm, then either overwrites a row found by slug through J or inserts
 * a new one through E, while G builds unmanaged copies down to a depth limit. H declares the
 * schema, and L checks a stored table against it and returns the column indices that j later
 * holds.
 */
package io.realm;

import io.onetap.kit.realm.model.RCategory;
import io.onetap.kit.realm.model.RReceipt;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.LinkView;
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

public class RCategoryRealmProxy extends RCategory implements RealmObjectProxy {

    /**
     * Set only in q(); accessors pick their column from its fields, c for slug through g for
     * _receipts.
     */
    public RCategoryRealmProxy.a_2 j;
    /**
     * Null until q() runs; q() returns early once it is set, so a second call keeps the first
     * binding.
     */
    public ProxyState<RCategory> k;
    /**
     * Receipts wrapper created by the first realmGet$_receipts call and returned unchanged on
     * later calls.
     */
    public RealmList<RReceipt> l;
    /**
     * Unmodifiable list of the five persisted field names, in the same order as the columns a_2
     * resolves.
     */
    public static final List<String> m;
    static {
        List<String> __realmFieldNames = new ArrayList<String>();
        __realmFieldNames.add("slug");
        __realmFieldNames.add("name");
        __realmFieldNames.add("image_url");
        __realmFieldNames.add("thumbnail_image_url");
        __realmFieldNames.add("_receipts");
        m = Collections.unmodifiableList(__realmFieldNames);
    }

    public RCategoryRealmProxy() {
        k.o();
    }

    /**
     * Takes j and the four ProxyState values from the current BaseRealm.q context; the cast needs
     * that context to carry a RCategoryRealmProxy.a_2, or it throws ClassCastException.
     */
    @Override
    @SuppressWarnings("cast")
    public void q() {
        if (this.k != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.q.get();
        this.j = (RCategoryRealmProxy.a_2) context.c();
        this.k = new ProxyState<RCategory>(this);
        this.k.q(context.e());
        this.k.r(context.f());
        this.k.n(context.b());
        this.k.p(context.d());
    }

    /**
     * Every getter calls k.e().Z() first, then reads its column from row k.f() and casts the
     * result.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$slug() {
        this.k.e().Z();
        return (java.lang.String) this.k.f().z(j.c);
    }

    /**
     * slug is the key: with k.h() true the call is silently ignored, otherwise it always throws
     * RealmException after k.e().Z(). E hands slug to realm.L0 instead of calling this setter.
     */
    @Override
    public void realmSet$slug(String value) {
        if (this.k.h()) {
            return;
        }

        this.k.e().Z();
        throw new RealmException("Primary key field 'slug' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        this.k.e().Z();
        return (java.lang.String) this.k.f().z(j.d);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$image_url() {
        this.k.e().Z();
        return (java.lang.String) this.k.f().z(j.e);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$thumbnail_image_url() {
        this.k.e().Z();
        return (java.lang.String) this.k.f().z(j.f);
    }

    /**
     * The first call wraps the LinkView of column j.g in a RealmList and stores it in l; later
     * calls return that same instance rather than a new wrapper.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<RReceipt> realmGet$_receipts() {
        this.k.e().Z();
        // use the cached value if available
        if (l != null) {
            return l;
        } else {
            LinkView linkView = this.k.f().g(j.g);
            l = new RealmList<RReceipt>(RReceipt.class, linkView, this.k.e());
            return l;
        }
    }

    /**
     * Two paths. With k.h() true, nothing is written unless k.c() is true, and the value then goes
     * through row.e() at row index w(). With k.h() false, the row k.f() is written after
     * k.e().Z(). In both paths null takes a separate call (V or t) from a non-null string (X or
     * d).
     */
    @Override
    public void realmSet$name(String value) {
        if (this.k.h()) {
            if (!this.k.c()) {
                return;
            }
            Row row = this.k.f();
            if (value == null) {
                row.e().V(j.d, row.w(), true);
            } else {
                row.e().X(j.d, row.w(), value, true);
            }
            return;
        }

        this.k.e().Z();
        if (value == null) {
            this.k.f().t(j.d);
            return;
        }
        this.k.f().d(j.d, value);
    }

    /**
     * Same two-path write as realmSet$name, on column j.e.
     */
    @Override
    public void realmSet$image_url(String value) {
        if (this.k.h()) {
            if (!this.k.c()) {
                return;
            }
            Row row = this.k.f();
            if (value == null) {
                row.e().V(j.e, row.w(), true);
            } else {
                row.e().X(j.e, row.w(), value, true);
            }
            return;
        }

        this.k.e().Z();
        if (value == null) {
            this.k.f().t(j.e);
            return;
        }
        this.k.f().d(j.e, value);
    }

    /**
     * Same two-path write as realmSet$name, on column j.f.
     */
    @Override
    public void realmSet$thumbnail_image_url(String value) {
        if (this.k.h()) {
            if (!this.k.c()) {
                return;
            }
            Row row = this.k.f();
            if (value == null) {
                row.e().V(j.f, row.w(), true);
            } else {
                row.e().X(j.f, row.w(), value, true);
            }
            return;
        }

        this.k.e().Z();
        if (value == null) {
            this.k.f().t(j.f);
            return;
        }
        this.k.f().d(j.f, value);
    }

    /**
     * Replaces the whole link list in column j.g. On the k.h() path the call does nothing when
     * k.c() is false or when k.d() lists "_receipts".
     */
    @Override
    public void realmSet$_receipts(RealmList<RReceipt> value) {
        if (this.k.h()) {
            if (!this.k.c()) {
                return;
            }
            if (this.k.d().contains("_receipts")) {
                return;
            }

            // A non-null list for which w() is false is rebuilt first: null and managed receipts
            // are kept as they are, and each other receipt is replaced by realm.F0's result.
            if(value != null && !value.w()) {
                Realm realm = (Realm) this.k.e();
                RealmList<RReceipt> _receipts_original = value;
                RealmList<RReceipt> _receipts_copy = new RealmList<RReceipt>();
                for (RReceipt _receiptsItem : _receipts_original) {
                    if (_receiptsItem == null || RealmObject.isManaged(_receiptsItem)) {
                        _receipts_copy.add(_receiptsItem);
                    } else {
                        _receipts_copy.add(realm.F0(_receiptsItem));
                    }
                }
                value = _receipts_copy;
            }
        }

        // The links are cleared before value is examined, so a null value leaves the list empty.
        this.k.e().Z();
        LinkView links = this.k.f().g(j.g);
        links.c();
        if (value == null) {
            return;
        }
        // Each element must be managed, valid and share this proxy's k.e(), or
        // IllegalArgumentException is thrown; accepted elements are linked by their row index w().
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject)))  {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).y().e() != this.k.e()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.a(((RealmObjectProxy)linkedObject).y().f().w());
        }
    }

    /**
     * Returns the copy already cached for newObject if there is one; otherwise it inserts a new
     * row and copies the three strings and the receipts into it.
     */
    public static RCategory E(Realm realm, RCategory newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RCategory) cachedRealmObject;
        }

        // the primary key value is handed over when the row is created
        RCategory realmObject = (RCategory) realm.L0(RCategory.class, newObject.realmGet$slug(), false, Collections.<String>emptyList());
        // The new proxy is cached before the receipts are copied, so lookups in cache made during
        // that copy already find it.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.realmSet$name(newObject.realmGet$name());
        realmObject.realmSet$image_url(newObject.realmGet$image_url());
        realmObject.realmSet$thumbnail_image_url(newObject.realmGet$thumbnail_image_url());

        // A null receipts list leaves the new row's list as created. Otherwise each receipt is
        // taken from cache or copied by RReceiptRealmProxy.copyOrUpdate with the caller's update
        // flag.
        RealmList<RReceipt> _receiptsList = newObject.realmGet$_receipts();
        if (_receiptsList != null) {
            RealmList<RReceipt> _receiptsRealmList = realmObject.realmGet$_receipts();
            for (int i = 0; i < _receiptsList.size(); i++) {
                RReceipt cache_receipts = (RReceipt) cache.get(_receiptsList.get(i));
                if (cache_receipts != null) {
                    _receiptsRealmList.add(cache_receipts);
                } else {
                    _receiptsRealmList.add(RReceiptRealmProxy.copyOrUpdate(realm, _receiptsList.get(i), update, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * Throws IllegalArgumentException when object is a proxy whose realm's j differs from realm.j.
     * Returns object itself when its realm's n0() equals realm.n0(), and then any copy already in
     * cache.
     */
    public static RCategory F(Realm realm, RCategory object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).y().e() != null && ((RealmObjectProxy) object).y().e().j != realm.j) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).y().e() != null && ((RealmObjectProxy) object).y().e().n0().equals(realm.n0())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.q.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RCategory) cachedRealmObject;
        }

        RCategoryRealmProxy realmObject = null;
        boolean canUpdate = update;
        // With update, the row is looked up by slug: a null slug uses table.k and any other value
        // uses table.l on the key column. A result of -1 means no row, and the call falls back to
        // a plain insert.
        if (canUpdate) {
            Table table = realm.U0(RCategory.class);
            long pkColumnIndex = table.v();
            String value = object.realmGet$slug();
            long rowIndex;
            if (value == null) {
                rowIndex = table.k(pkColumnIndex);
            } else {
                rowIndex = table.l(pkColumnIndex, value);
            }
            if (rowIndex != -1L) {
                try {
                    // The proxy is created after objectContext.g is given this realm, the found
                    // row and the RCategory column info. The finally block calls objectContext.a()
                    // even if creation throws.
                    objectContext.g(realm, table.y(rowIndex), realm.n.g(RCategory.class), false, Collections.<String>emptyList());
                    realmObject = new RCategoryRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            } else {
                canUpdate = false;
            }
        }

        // A found row is overwritten by J; otherwise E inserts. Example: update true with slug
        // "food" and no such row gives rowIndex -1, so canUpdate becomes false and E runs with
        // update still true.
        if (canUpdate) {
            return J(realm, realmObject, object, cache);
        }
        return E(realm, object, update, cache);
    }

    /**
     * Builds an unmanaged RCategory. currentDepth counts link hops from the first object copied,
     * and null input or a depth above maxDepth returns null.
     */
    public static RCategory G(RCategory realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RCategory unmanagedObject;
        if (cachedObject != null) {
            // already copied at this depth or shallower
            if (currentDepth >= cachedObject.a) {
                return (RCategory) cachedObject.b;
            }
            // Met again at a shallower depth: the cached copy is reused, its recorded depth
            // lowered and its fields refilled, so its receipts can now reach further.
            unmanagedObject = (RCategory) cachedObject.b;
            cachedObject.a = currentDepth;
        } else {
            unmanagedObject = new RCategory();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        unmanagedObject.realmSet$slug(realmObject.realmGet$slug());
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        unmanagedObject.realmSet$image_url(realmObject.realmGet$image_url());
        unmanagedObject.realmSet$thumbnail_image_url(realmObject.realmGet$thumbnail_image_url());

        // At maxDepth the receipts become null, not an empty list. Example: with maxDepth 1 from
        // depth 0, each receipt is copied at depth 1 through RReceiptRealmProxy.createDetachedCopy
        // with the same cache; with maxDepth 0 the copy's receipts are null.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$_receipts(null);
        } else {
            RealmList<RReceipt> managed_receiptsList = realmObject.realmGet$_receipts();
            RealmList<RReceipt> unmanaged_receiptsList = new RealmList<RReceipt>();
            unmanagedObject.realmSet$_receipts(unmanaged_receiptsList);
            int nextDepth = currentDepth + 1;
            int size = managed_receiptsList.size();
            for (int i = 0; i < size; i++) {
                unmanaged_receiptsList.add(RReceiptRealmProxy.createDetachedCopy(managed_receiptsList.get(i), nextDepth, maxDepth, cache));
            }
        }
        return unmanagedObject;
    }

    /**
     * Overwrites an existing row's three strings and replaces its receipts. slug is left as it is,
     * since F found the row by it.
     */
    public static RCategory J(Realm realm, RCategory realmObject, RCategory newObject, Map<RealmModel, RealmObjectProxy> cache) {
        realmObject.realmSet$name(newObject.realmGet$name());
        realmObject.realmSet$image_url(newObject.realmGet$image_url());
        realmObject.realmSet$thumbnail_image_url(newObject.realmGet$thumbnail_image_url());
        RealmList<RReceipt> _receiptsList = newObject.realmGet$_receipts();
        RealmList<RReceipt> _receiptsRealmList = realmObject.realmGet$_receipts();
        // The list is cleared first, so a null receipts list on newObject leaves it empty. Each
        // receipt comes from cache or from RReceiptRealmProxy.copyOrUpdate with update true.
        _receiptsRealmList.clear();
        if (_receiptsList != null) {
            for (int i = 0; i < _receiptsList.size(); i++) {
                RReceipt cache_receipts = (RReceipt) cache.get(_receiptsList.get(i));
                if (cache_receipts != null) {
                    _receiptsRealmList.add(cache_receipts);
                } else {
                    _receiptsRealmList.add(RReceiptRealmProxy.copyOrUpdate(realm, _receiptsList.get(i), true, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * Adds the RCategory schema if realmSchema lacks it, otherwise returns the existing entry
     * unchanged; slug is the only field with the key and index flags set.
     */
    public static RealmObjectSchema H(RealmSchema realmSchema) {
        if (!realmSchema.c("RCategory")) {
            RealmObjectSchema realmObjectSchema = realmSchema.d("RCategory");
            // arguments after the type: primary key, indexed, required
            realmObjectSchema.b("slug", RealmFieldType.STRING, true, true, false);
            realmObjectSchema.b("name", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("image_url", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("thumbnail_image_url", RealmFieldType.STRING, false, false, false);
            // The _receipts link needs RReceipt's schema object from realmSchema.e, so RReceipt is
            // created first when missing.
            if (!realmSchema.c("RReceipt")) {
                RReceiptRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.a("_receipts", RealmFieldType.LIST, realmSchema.e("RReceipt"));
            return realmObjectSchema;
        }
        return realmSchema.e("RCategory");
    }

    /**
     * Checks the stored class_RCategory table against the five fields and returns its column
     * indices; each mismatch throws RealmMigrationNeededException with a message naming the field.
     */
    public static RCategoryRealmProxy.a_2 L(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.q0("class_RCategory")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "The 'RCategory' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.n0("class_RCategory");
        final long columnCount = table.p();
        // Fewer than 5 columns always throws. More than 5 throws unless allowExtraColumns is true,
        // and then it only logs. Example: 6 columns with the flag logs "expected 5 but was 6" and
        // the checks continue.
        if (columnCount != 5) {
            if (columnCount < 5) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Field count is less than expected - expected 5 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 5 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Field count is more than expected - expected 5 but was " + columnCount);
            }
        }
        // Every stored column, extras included, goes into this name-to-type map, which the
        // presence and type checks below read.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.r(i), table.s(i));
        }

        final RCategoryRealmProxy.a_2 columnInfo = new RCategoryRealmProxy.a_2(sharedRealm, table);

        // The table must have a key, at the same column as slug in columnInfo, before slug's own
        // presence, type and nullability are checked.
        if (!table.A()) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Primary key not defined for field 'slug' in existing Realm file. @PrimaryKey was added.");
        }
        if (table.v() != columnInfo.c) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Primary Key annotation definition was changed, from field " + table.r(table.v()) + " to field slug");
        }
        if (!columnTypes.containsKey("slug")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'slug' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("slug") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'slug' in existing Realm file.");
        }
        if (!table.E(columnInfo.c)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "@PrimaryKey field 'slug' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // slug must also pass table.C on its column, which is looked up by name through table.q.
        if (!table.C(table.q("slug"))) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Index not defined for field 'slug' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        // Each string column is rejected when table.E is false for it, and the message asks to
        // mark the field @Required or make it nullable.
        if (!table.E(columnInfo.d)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("image_url")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'image_url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("image_url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'image_url' in existing Realm file.");
        }
        if (!table.E(columnInfo.e)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'image_url' is required. Either set @Required to field 'image_url' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("thumbnail_image_url")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'thumbnail_image_url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("thumbnail_image_url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'thumbnail_image_url' in existing Realm file.");
        }
        if (!table.E(columnInfo.f)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'thumbnail_image_url' is required. Either set @Required to field 'thumbnail_image_url' or migrate using RealmObjectSchema.setNullable().");
        }
        // _receipts is checked for presence and LIST type, and then its target must match the
        // class_RReceipt table.
        if (!columnTypes.containsKey("_receipts")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field '_receipts'");
        }
        if (columnTypes.get("_receipts") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'RReceipt' for field '_receipts'");
        }
        if (!sharedRealm.q0("class_RReceipt")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing class 'class_RReceipt' for field '_receipts'");
        }
        Table receiptTable = sharedRealm.n0("class_RReceipt");
        // table.t(columnInfo.g).B must accept receiptTable, or the error quotes both tables' u()
        // names.
        if (!table.t(columnInfo.g).B(receiptTable)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid RealmList type for field '_receipts': '" + table.t(columnInfo.g).u() + "' expected - was '" + receiptTable.u() + "'");
        }
        return columnInfo;
    }

    /**
     * Name of the table that L looks up.
     */
    public static String I() {
        return "class_RCategory";
    }

    /**
     * Exposes k; F and realmSet$_receipts read another object's realm state through y().
     */
    @Override
    @SuppressWarnings("cast")
    public ProxyState<?> y() {
        return k;
    }

    /**
     * Two proxies are equal when they are the same class, their realms' n0() strings match (two
     * nulls count as a match), their tables' u() names match and their row indices w() are equal.
     * Field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RCategoryRealmProxy aCategory = (RCategoryRealmProxy)o;

        String path = k.e().n0();
        String otherPath = aCategory.k.e().n0();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = k.f().e().u();
        String otherTableName = aCategory.k.f().e().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (k.f().w() != aCategory.k.f().w()) return false;

        return true;
    }

    /**
     * Uses the same three values as equals, so equal proxies hash alike. The long row index is
     * folded by XOR of its halves, so 2^32 + 3 becomes 2. With both strings null and row 5 the
     * result is 31*31*31*17 + 5 = 506452.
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
     * Returns "Invalid object" for an invalid proxy. Otherwise it lists each field as {name:value}
     * inside "RCategory = proxy[...]", with null strings printed as null and the receipts shown
     * only by count, for example {_receipts:RealmList<RReceipt>[2]}.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) return "Invalid object";
        StringBuilder stringBuilder = new StringBuilder("RCategory = proxy[");
        stringBuilder.append("{slug:");
        stringBuilder.append(realmGet$slug() != null ? realmGet$slug() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{image_url:");
        stringBuilder.append(realmGet$image_url() != null ? realmGet$image_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{thumbnail_image_url:");
        stringBuilder.append(realmGet$thumbnail_image_url() != null ? realmGet$thumbnail_image_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_receipts:");
        stringBuilder.append("RealmList<RReceipt>[").append(realmGet$_receipts().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    // column indices of the RCategory table
    public static final class a_2 extends ColumnInfo {
        /**
         * c is for slug, d for name, e for image_url, f for thumbnail_image_url and g for
         * _receipts, each set from a(table, name, type).
         */
        public long c;
        public long d;
        public long e;
        public long f;
        public long g;

        public a_2(SharedRealm realm, Table table) {
            // super(5) matches the five columns resolved below.
            super(5);
            c = a(table, "slug", RealmFieldType.STRING);
            d = a(table, "name", RealmFieldType.STRING);
            e = a(table, "image_url", RealmFieldType.STRING);
            f = a(table, "thumbnail_image_url", RealmFieldType.STRING);
            g = a(table, "_receipts", RealmFieldType.LIST);
        }

        /**
         * Copy constructor: c(src, this) copies all five indices from src.
         */
        public a_2(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            c(src, this);
        }

        @Override
        public final ColumnInfo b(boolean mutable) {
            return new RCategoryRealmProxy.a_2(this, mutable);
        }

        @Override
        public final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RCategoryRealmProxy.a_2 src = (RCategoryRealmProxy.a_2) rawSrc;
            final RCategoryRealmProxy.a_2 dst = (RCategoryRealmProxy.a_2) rawDst;
            dst.c = src.c;
            dst.d = src.d;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
        }
    }
}
