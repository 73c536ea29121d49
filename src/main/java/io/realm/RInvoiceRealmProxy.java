/*
 * Maps RInvoice's 19 fields onto a stored table row. Each getter calls k.e().Z() and then reads
 * the row k.f() at the column index held in j. Each setter writes to that row directly, or through
 * the row's table when k.h() is true. Static F is the entry for copying an object into a Realm: it
 * returns early for objects already in a Realm at the same path, looks up an existing row by uuid
 * when updating and overwrites it through J, or else creates one through E. Both E and J follow
 * the three links through the linked proxies' F and share a map that stops cycles. G builds
 * unmanaged copies down to a depth, H declares the class in a schema, and L checks a stored table
 * and returns the a_2 indices that q() later places in j from the BaseRealm.q context F fills.
 */
package io.realm;

import io.onetap.kit.realm.model.RFile;
import io.onetap.kit.realm.model.RInvoice;
import io.onetap.kit.realm.model.RProcessingStatus;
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
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Managed proxy for RInvoice: getters read from and setters write to the row held in k, using the
 * column indices in j. Static helpers copy objects in (E, F, J) and out (G), declare the schema
 * (H) and validate an existing table (L).
 */
public class RInvoiceRealmProxy extends RInvoice implements RealmObjectProxy {

    /**
     * Column indices of the 19 RInvoice fields, resolved by name and type. Members c to u follow
     * the order of l, so a new field needs a member here and matching entries in l, H and L.
     */
    public static final class a_2 extends ColumnInfo {
        /**
         * Each member is the index used by one field's getter and setter. c, the uuid index, is
         * also compared with the table's primary key column in L.
         */
        public long c;
        public long d;
        public long e;
        public long f;
        public long g;
        public long h;
        public long i;
        public long j;
        public long k;
        public long l;
        public long m;
        public long n;
        public long o;
        public long p;
        public long q;
        public long r;
        public long s;
        public long t;
        public long u;

        public a_2(SharedRealm sharedRealm, Table table) {
            // 19 is the number of columns resolved below and has to change with them; L checks the
            // same count.
            super(19);
            // Each index comes from a(...) given the field's name and the type the model expects,
            // not from its position in the list.
            this.c = a(table, "uuid", RealmFieldType.STRING);
            this.d = a(table, "id", RealmFieldType.INTEGER);
            this.e = a(table, "upload_uuid", RealmFieldType.STRING);
            this.f = a(table, "date", RealmFieldType.DATE);
            this.g = a(table, "total", RealmFieldType.STRING);
            this.h = a(table, "currency", RealmFieldType.STRING);
            this.i = a(table, "currency_converted", RealmFieldType.BOOLEAN);
            this.j = a(table, "client_name", RealmFieldType.STRING);
            this.k = a(table, "reference_number", RealmFieldType.STRING);
            this.l = a(table, "description", RealmFieldType.STRING);
            this.m = a(table, "user_id", RealmFieldType.INTEGER);
            this.n = a(table, "created_at", RealmFieldType.DATE);
            this.o = a(table, "deleted_at", RealmFieldType.DATE);
            this.p = a(table, "createdAtLocal", RealmFieldType.DATE);
            // file, processing_status and uploadStatus are OBJECT link columns. L checks their
            // targets separately against the RFile, RProcessingStatus and RUploadStatus tables.
            this.q = a(table, "file", RealmFieldType.OBJECT);
            this.r = a(table, "period_key", RealmFieldType.STRING);
            this.s = a(table, "processing_status", RealmFieldType.OBJECT);
            this.t = a(table, "submission_method", RealmFieldType.STRING);
            this.u = a(table, "uploadStatus", RealmFieldType.OBJECT);
        }

        /**
         * Copies all 19 indices from columnInfo into otherColumnInfo. Both arguments are cast to
         * a_2, so any other ColumnInfo subclass throws ClassCastException. A member left out here
         * would keep its old value in the target.
         */
        @Override
        public final void c(ColumnInfo columnInfo, ColumnInfo otherColumnInfo) {
            a_2 source = (a_2) columnInfo;
            a_2 target = (a_2) otherColumnInfo;
            target.c = source.c;
            target.d = source.d;
            target.e = source.e;
            target.f = source.f;
            target.g = source.g;
            target.h = source.h;
            target.i = source.i;
            target.j = source.j;
            target.k = source.k;
            target.l = source.l;
            target.m = source.m;
            target.n = source.n;
            target.o = source.o;
            target.p = source.p;
            target.q = source.q;
            target.r = source.r;
            target.s = source.s;
            target.t = source.t;
            target.u = source.u;
        }

        @Override
        public final ColumnInfo b(boolean mutable) {
            // Returns a new a_2 carrying this object's indices, built through the copy constructor
            // below with the given mutable flag.
            return new a_2(this, mutable);
        }

        public a_2(ColumnInfo columnInfo, boolean mutable) {
            super(columnInfo, mutable);
            // The indices are copied after the super call, so the new object starts with the same
            // column positions as columnInfo.
            c(columnInfo, this);
        }
    }

    /**
     * Field names in column order, matching a_2 and H. The list is unmodifiable, so callers cannot
     * reorder or extend it.
     */
    public static final List<String> l;
    /**
     * Column indices for this proxy's table, taken from the context in q(). Every getter and
     * setter indexes the row with them.
     */
    public a_2 j;
    /**
     * State of this proxy: e() is the Realm the object belongs to and f() is its row. Like j, it
     * is filled in q() and stays null until then.
     */
    public ProxyState<RInvoice> k;

    static {
        // The names are gathered in a mutable list first and then wrapped, so l is fixed once the
        // class is loaded.
        ArrayList arrayList = new ArrayList();
        arrayList.add("uuid");
        arrayList.add("id");
        arrayList.add("upload_uuid");
        arrayList.add("date");
        arrayList.add("total");
        arrayList.add("currency");
        arrayList.add("currency_converted");
        arrayList.add("client_name");
        arrayList.add("reference_number");
        arrayList.add("description");
        arrayList.add("user_id");
        arrayList.add("created_at");
        arrayList.add("deleted_at");
        arrayList.add("createdAtLocal");
        arrayList.add("file");
        arrayList.add("period_key");
        arrayList.add("processing_status");
        arrayList.add("submission_method");
        arrayList.add("uploadStatus");
        l = Collections.unmodifiableList(arrayList);
    }

    /**
     * k has no initializer, so it must already be set when this body runs (q() is where it is
     * assigned). Otherwise this line throws NullPointerException.
     */
    public RInvoiceRealmProxy() {
        this.k.o();
    }

    /**
     * Creates a new managed RInvoice keyed by rInvoice's uuid and copies every other field into
     * it. It assumes no row with that uuid is being reused; F sends the update case to J instead.
     */
    public static RInvoice E(Realm realm, RInvoice rInvoice, boolean update, Map<RealmModel, RealmObjectProxy> map) {
        // A source that this copy operation has already turned into a managed object returns that
        // object, so no second row is created for it.
        RInvoice cachedObject = (RInvoice) map.get(rInvoice);
        if (cachedObject != null) {
            return cachedObject;
        }
        // The uuid is given at creation because it is the primary key. On a managed proxy,
        // realmSet$uuid throws unless k.h() is true, so uuid is never copied afterwards.
        RInvoice realmObject = (RInvoice) realm.L0(RInvoice.class, rInvoice.realmGet$uuid(), false, Collections.<String>emptyList());
        // The source is mapped to the new object before any link is followed. A link chain that
        // leads back to rInvoice then resolves to this object instead of creating a second row or
        // recursing without end.
        map.put(rInvoice, (RealmObjectProxy) realmObject);
        // Scalar fields are copied one by one in the order of l, each through the new object's own
        // setter, so every value lands in the new row.
        realmObject.realmSet$id(rInvoice.realmGet$id());
        realmObject.realmSet$upload_uuid(rInvoice.realmGet$upload_uuid());
        realmObject.realmSet$date(rInvoice.realmGet$date());
        realmObject.realmSet$total(rInvoice.realmGet$total());
        realmObject.realmSet$currency(rInvoice.realmGet$currency());
        realmObject.realmSet$currency_converted(rInvoice.realmGet$currency_converted());
        realmObject.realmSet$client_name(rInvoice.realmGet$client_name());
        realmObject.realmSet$reference_number(rInvoice.realmGet$reference_number());
        realmObject.realmSet$description(rInvoice.realmGet$description());
        realmObject.realmSet$user_id(rInvoice.realmGet$user_id());
        realmObject.realmSet$created_at(rInvoice.realmGet$created_at());
        realmObject.realmSet$deleted_at(rInvoice.realmGet$deleted_at());
        realmObject.realmSet$createdAtLocal(rInvoice.realmGet$createdAtLocal());
        // Each link reuses a copy already recorded in the map, or else copies the linked object
        // through its own class's F with the same update flag. A null link clears the field.
        RFile file = rInvoice.realmGet$file();
        if (file != null) {
            // The map is checked first because the linked object may already have been copied
            // earlier in this operation, for instance as the link of another invoice.
            RFile rFile = (RFile) map.get(file);
            if (rFile != null) {
                realmObject.realmSet$file(rFile);
            } else {
                // Otherwise RFileRealmProxy.F copies or updates the linked RFile. It receives this
                // same map, so it can reuse anything already copied.
                realmObject.realmSet$file(RFileRealmProxy.F(realm, file, update, map));
            }
        } else {
            realmObject.realmSet$file(null);
        }
        // Plain fields that come between links in l are copied between the link blocks, keeping
        // the schema order.
        realmObject.realmSet$period_key(rInvoice.realmGet$period_key());
        RProcessingStatus processingStatus = rInvoice.realmGet$processing_status();
        if (processingStatus != null) {
            RProcessingStatus rProcessingStatus = (RProcessingStatus) map.get(processingStatus);
            if (rProcessingStatus != null) {
                realmObject.realmSet$processing_status(rProcessingStatus);
            } else {
                // The status link follows the same rule as file: a mapped copy is reused, and
                // otherwise RProcessingStatusRealmProxy.F copies it with the caller's update flag.
                realmObject.realmSet$processing_status(RProcessingStatusRealmProxy.F(realm, processingStatus, update, map));
            }
        } else {
            realmObject.realmSet$processing_status(null);
        }
        realmObject.realmSet$submission_method(rInvoice.realmGet$submission_method());
        RUploadStatus uploadStatus = rInvoice.realmGet$uploadStatus();
        if (uploadStatus != null) {
            RUploadStatus rUploadStatus = (RUploadStatus) map.get(uploadStatus);
            if (rUploadStatus != null) {
                realmObject.realmSet$uploadStatus(rUploadStatus);
            } else {
                // uploadStatus is handled the same way through RUploadStatusRealmProxy.F, with the
                // same map and update flag.
                realmObject.realmSet$uploadStatus(RUploadStatusRealmProxy.F(realm, uploadStatus, update, map));
            }
        } else {
            realmObject.realmSet$uploadStatus(null);
        }
        return realmObject;
    }

    /**
     * Copies rInvoice into realm and returns the managed result. With update set, an existing row
     * with the same uuid is overwritten through J; otherwise, or when no such row exists, E
     * creates a new one. The map records each source already handled in this call.
     */
    public static RInvoice F(Realm realm, RInvoice rInvoice, boolean update, Map<RealmModel, RealmObjectProxy> map) {
        // Only proxies can already belong to a Realm, so both checks below are skipped for a plain
        // unmanaged RInvoice.
        boolean isProxy = rInvoice instanceof RealmObjectProxy;
        if (isProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) rInvoice;
            // A proxy whose Realm has a j different from realm.j is refused before anything is
            // copied. The message ties this to Realm instances on other threads.
            if (!(realmObjectProxy.y().e() == null || realmObjectProxy.y().e().j == realm.j)) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
        }
        if (isProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) rInvoice;
            // An object already managed by a Realm at the same path is returned unchanged, so
            // copying it is a no-op.
            if (realmObjectProxy.y().e() != null && realmObjectProxy.y().e().n0().equals(realm.n0())) {
                return rInvoice;
            }
        }
        // The context is read before the map lookup but is used only when the update path finds a
        // stored row.
        BaseRealm.RealmObjectContext objectContext = BaseRealm.q.get();
        // A source already copied during this call returns the earlier result, which also ends
        // cycles.
        Object obj = map.get(rInvoice);
        if (obj != null) {
            return (RInvoice) obj;
        }
        // This stays null unless a stored row is found. J is called only in that case, so it never
        // receives null.
        RInvoiceRealmProxy invoiceRealmProxy = null;
        boolean canUpdate = update;
        if (canUpdate) {
            // Reuse the stored row when an object with the same primary key already exists.
            Table table = realm.U0(RInvoice.class);
            // The table is asked for its primary key column rather than assuming one; L requires
            // that column to be uuid.
            long pkColumnIndex = table.v();
            // The uuid is the only value used for the lookup. A stored row whose uuid matches is
            // treated as the same invoice and overwritten.
            String uuid = rInvoice.realmGet$uuid();
            // A null uuid is looked up with k(pkColumnIndex) and any other value with
            // l(pkColumnIndex, uuid); -1 means no row matched.
            long rowIndex = uuid == null ? table.k(pkColumnIndex) : table.l(pkColumnIndex, uuid);
            // With no stored row the update path is dropped and E creates the row. E still
            // receives the caller's update flag, so linked objects are copied in the same mode.
            if (rowIndex == -1) {
                canUpdate = false;
            } else {
                try {
                    // The found row goes into objectContext before new RInvoiceRealmProxy() because q() builds
                    // the proxy's column info and state from the same BaseRealm.q context. a()
                    // sits in the finally block so the context is reset even when construction
                    // throws, and a later proxy never picks up this row.
                    objectContext.g(realm, table.y(rowIndex), realm.n.g(RInvoice.class), false, Collections.emptyList());
                    invoiceRealmProxy = new RInvoiceRealmProxy();
                    // The source is mapped to the found proxy before J runs, so links followed
                    // inside J that lead back to rInvoice reuse this proxy.
                    map.put(rInvoice, invoiceRealmProxy);
                } finally {
                    objectContext.a();
                }
            }
        }
        // J fills the proxy found above; E builds a new row.
        return canUpdate ? J(realm, invoiceRealmProxy, rInvoice, map) : E(realm, rInvoice, update, map);
    }

    /**
     * Builds an unmanaged RInvoice holding the current values of rInvoice, following links down to
     * maxDepth. The map keeps one copy per source object together with the depth it was filled at.
     * Shared or cyclic links therefore end up pointing at the same copy.
     */
    public static RInvoice G(RInvoice rInvoice, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> map) {
        // Beyond maxDepth, and for a null source, the result is null; this is where deep links are
        // cut off.
        if (currentDepth > maxDepth || rInvoice == null) {
            return null;
        }
        // cacheData.a is the depth at which the cached copy was last filled, and cacheData.b is
        // the copy itself.
        RealmObjectProxy.CacheData<RealmModel> cacheData = map.get(rInvoice);
        RInvoice unmanagedObject;
        if (cacheData != null) {
            // A copy already filled at the same or a shallower depth is at least as complete, so
            // it is returned as is.
            if (currentDepth >= cacheData.a) {
                return (RInvoice) cacheData.b;
            }
            // Reaching the same source at a shallower depth refills the existing copy, so links
            // that were cut off before are now copied. Example: with maxDepth 1, an object first
            // met at depth 1 gets null links, because depth 2 exceeds 1. Met again at depth 0, its
            // links are copied at depth 1.
            unmanagedObject = (RInvoice) cacheData.b;
            cacheData.a = currentDepth;
        } else {
            // On a first visit the copy is mapped before its links are filled, so a link back to
            // rInvoice finds it in the map.
            unmanagedObject = new RInvoice();
            map.put(rInvoice, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        }
        // Unlike J, this copies uuid. The target is the plain RInvoice built above, not a managed
        // proxy whose realmSet$uuid refuses changes.
        unmanagedObject.realmSet$uuid(rInvoice.realmGet$uuid());
        unmanagedObject.realmSet$id(rInvoice.realmGet$id());
        unmanagedObject.realmSet$upload_uuid(rInvoice.realmGet$upload_uuid());
        unmanagedObject.realmSet$date(rInvoice.realmGet$date());
        unmanagedObject.realmSet$total(rInvoice.realmGet$total());
        unmanagedObject.realmSet$currency(rInvoice.realmGet$currency());
        unmanagedObject.realmSet$currency_converted(rInvoice.realmGet$currency_converted());
        unmanagedObject.realmSet$client_name(rInvoice.realmGet$client_name());
        unmanagedObject.realmSet$reference_number(rInvoice.realmGet$reference_number());
        unmanagedObject.realmSet$description(rInvoice.realmGet$description());
        unmanagedObject.realmSet$user_id(rInvoice.realmGet$user_id());
        unmanagedObject.realmSet$created_at(rInvoice.realmGet$created_at());
        unmanagedObject.realmSet$deleted_at(rInvoice.realmGet$deleted_at());
        unmanagedObject.realmSet$createdAtLocal(rInvoice.realmGet$createdAtLocal());
        // Links are copied at currentDepth + 1 through the linked class's G, sharing the same map.
        unmanagedObject.realmSet$file(RFileRealmProxy.G(rInvoice.realmGet$file(), currentDepth + 1, maxDepth, map));
        unmanagedObject.realmSet$period_key(rInvoice.realmGet$period_key());
        unmanagedObject.realmSet$processing_status(RProcessingStatusRealmProxy.G(rInvoice.realmGet$processing_status(), currentDepth + 1, maxDepth, map));
        unmanagedObject.realmSet$submission_method(rInvoice.realmGet$submission_method());
        unmanagedObject.realmSet$uploadStatus(RUploadStatusRealmProxy.G(rInvoice.realmGet$uploadStatus(), currentDepth + 1, maxDepth, map));
        return unmanagedObject;
    }

    /**
     * Adds the RInvoice class to realmSchema once and returns it; later calls return the existing
     * entry untouched. Fields are added in the same order as l and a_2.
     */
    public static RealmObjectSchema H(RealmSchema realmSchema) {
        if (!realmSchema.c("RInvoice")) {
            RealmObjectSchema objectSchema = realmSchema.d("RInvoice");
            // Only uuid and id pass true among the later flags; L requires uuid as the primary key
            // and checks C on both uuid and id.
            objectSchema.b("uuid", RealmFieldType.STRING, true, true, false);
            objectSchema.b("id", RealmFieldType.INTEGER, false, true, false);
            // The remaining scalar fields pass false for all three flags.
            objectSchema.b("upload_uuid", RealmFieldType.STRING, false, false, false);
            objectSchema.b("date", RealmFieldType.DATE, false, false, false);
            objectSchema.b("total", RealmFieldType.STRING, false, false, false);
            objectSchema.b("currency", RealmFieldType.STRING, false, false, false);
            objectSchema.b("currency_converted", RealmFieldType.BOOLEAN, false, false, false);
            objectSchema.b("client_name", RealmFieldType.STRING, false, false, false);
            objectSchema.b("reference_number", RealmFieldType.STRING, false, false, false);
            objectSchema.b("description", RealmFieldType.STRING, false, false, false);
            objectSchema.b("user_id", RealmFieldType.INTEGER, false, false, false);
            objectSchema.b("created_at", RealmFieldType.DATE, false, false, false);
            objectSchema.b("deleted_at", RealmFieldType.DATE, false, false, false);
            objectSchema.b("createdAtLocal", RealmFieldType.DATE, false, false, false);
            // A linked class must exist before e(...) can hand it to a(...). Missing RFile,
            // RProcessingStatus and RUploadStatus entries are therefore created first.
            if (!realmSchema.c("RFile")) {
                RFileRealmProxy.H(realmSchema);
            }
            objectSchema.a("file", RealmFieldType.OBJECT, realmSchema.e("RFile"));
            objectSchema.b("period_key", RealmFieldType.STRING, false, false, false);
            if (!realmSchema.c("RProcessingStatus")) {
                RProcessingStatusRealmProxy.H(realmSchema);
            }
            objectSchema.a("processing_status", RealmFieldType.OBJECT, realmSchema.e("RProcessingStatus"));
            objectSchema.b("submission_method", RealmFieldType.STRING, false, false, false);
            if (!realmSchema.c("RUploadStatus")) {
                RUploadStatusRealmProxy.H(realmSchema);
            }
            objectSchema.a("uploadStatus", RealmFieldType.OBJECT, realmSchema.e("RUploadStatus"));
            return objectSchema;
        }
        // When RInvoice is already present, none of the fields above are added, even if the
        // existing entry differs from them.
        return realmSchema.e("RInvoice");
    }

    /**
     * Overwrites every field except uuid on an existing managed object with the values of
     * newObject. uuid is left alone because it selected the row. Linked objects are always copied
     * with update set to true, whatever flag reached F, and a null link clears the field.
     */
    public static RInvoice J(Realm realm, RInvoice realmObject, RInvoice newObject, Map<RealmModel, RealmObjectProxy> map) {
        // F calls this only with the proxy built for the stored row, and the object returned is
        // that same proxy. Scalar fields are written through its setters in the order of l.
        realmObject.realmSet$id(newObject.realmGet$id());
        realmObject.realmSet$upload_uuid(newObject.realmGet$upload_uuid());
        realmObject.realmSet$date(newObject.realmGet$date());
        realmObject.realmSet$total(newObject.realmGet$total());
        realmObject.realmSet$currency(newObject.realmGet$currency());
        realmObject.realmSet$currency_converted(newObject.realmGet$currency_converted());
        realmObject.realmSet$client_name(newObject.realmGet$client_name());
        realmObject.realmSet$reference_number(newObject.realmGet$reference_number());
        realmObject.realmSet$description(newObject.realmGet$description());
        realmObject.realmSet$user_id(newObject.realmGet$user_id());
        realmObject.realmSet$created_at(newObject.realmGet$created_at());
        realmObject.realmSet$deleted_at(newObject.realmGet$deleted_at());
        realmObject.realmSet$createdAtLocal(newObject.realmGet$createdAtLocal());
        RFile file = newObject.realmGet$file();
        if (file != null) {
            // As in E, a linked object already handled in this operation is reused from the map
            // before any copy is made.
            RFile rFile = (RFile) map.get(file);
            if (rFile != null) {
                realmObject.realmSet$file(rFile);
            } else {
                realmObject.realmSet$file(RFileRealmProxy.F(realm, file, true, map));
            }
        } else {
            realmObject.realmSet$file(null);
        }
        realmObject.realmSet$period_key(newObject.realmGet$period_key());
        RProcessingStatus processingStatus = newObject.realmGet$processing_status();
        if (processingStatus != null) {
            RProcessingStatus rProcessingStatus = (RProcessingStatus) map.get(processingStatus);
            if (rProcessingStatus != null) {
                realmObject.realmSet$processing_status(rProcessingStatus);
            } else {
                realmObject.realmSet$processing_status(RProcessingStatusRealmProxy.F(realm, processingStatus, true, map));
            }
        } else {
            realmObject.realmSet$processing_status(null);
        }
        realmObject.realmSet$submission_method(newObject.realmGet$submission_method());
        RUploadStatus uploadStatus = newObject.realmGet$uploadStatus();
        if (uploadStatus != null) {
            RUploadStatus rUploadStatus = (RUploadStatus) map.get(uploadStatus);
            if (rUploadStatus != null) {
                realmObject.realmSet$uploadStatus(rUploadStatus);
            } else {
                realmObject.realmSet$uploadStatus(RUploadStatusRealmProxy.F(realm, uploadStatus, true, map));
            }
        } else {
            realmObject.realmSet$uploadStatus(null);
        }
        return realmObject;
    }

    /**
     * Checks that the stored class_RInvoice table matches this model and returns its column
     * indices. Any mismatch throws RealmMigrationNeededException carrying sharedRealm.l0().
     */
    public static a_2 L(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // q0 reports whether the table exists. When it does not, control falls through to the
        // throw at the end.
        if (sharedRealm.q0("class_RInvoice")) {
            Table table = sharedRealm.n0("class_RInvoice");
            // p() is the table's column count, compared with the 19 fields that a_2 resolves.
            long columnCount = table.p();
            // Fewer than 19 columns always fails. More than 19 is only logged when
            // allowExtraColumns is true and fails otherwise; exactly 19 skips both branches.
            if (columnCount != 19) {
                if (columnCount < 19) {
                    throw new RealmMigrationNeededException(sharedRealm.l0(), "Field count is less than expected - expected 19 but was " + columnCount);
                } else if (allowExtraColumns) {
                    // The format uses %1$d, so the count is passed boxed as a Long.
                    RealmLog.a("Field count is more than expected - expected 19 but was %1$d", Long.valueOf(columnCount));
                } else {
                    throw new RealmMigrationNeededException(sharedRealm.l0(), "Field count is more than expected - expected 19 but was " + columnCount);
                }
            }
            // Names are mapped to types so each field below is checked by name, whatever its
            // position in the table.
            Map columnTypes = new HashMap();
            for (long j = 0; j < columnCount; j++) {
                // r(j) gives column j's name and s(j) its type, so the map covers every stored
                // column, including any extra ones allowed above.
                columnTypes.put(table.r(j), table.s(j));
            }
            // Column indices are resolved before the checks so that columnInfo.c can be compared
            // with the table's primary key column.
            a_2 columnInfo = new a_2(sharedRealm, table);
            // uuid is checked first: the table must have a primary key, that key must be the uuid
            // column, and uuid must be a STRING column passing both E and C.
            if (!table.A()) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Primary key not defined for field 'uuid' in existing Realm file. @PrimaryKey was added.");
            } else if (table.v() != columnInfo.c) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Primary Key annotation definition was changed, from field " + table.r(table.v()) + " to field uuid");
            } else if (!columnTypes.containsKey("uuid")) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'uuid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (columnTypes.get("uuid") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'uuid' in existing Realm file.");
            } else if (!table.E(columnInfo.c)) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "@PrimaryKey field 'uuid' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
            } else if (!table.C(table.q("uuid"))) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Index not defined for field 'uuid' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
            } else if (!columnTypes.containsKey("id")) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (columnTypes.get("id") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'Long' for field 'id' in existing Realm file.");
            } else if (!table.E(columnInfo.d)) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'id' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'id' or migrate using RealmObjectSchema.setNullable().");
            } else if (!table.C(table.q("id"))) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
            } else if (!columnTypes.containsKey("upload_uuid")) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'upload_uuid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (columnTypes.get("upload_uuid") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'upload_uuid' in existing Realm file.");
            } else if (!table.E(columnInfo.e)) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'upload_uuid' is required. Either set @Required to field 'upload_uuid' or migrate using RealmObjectSchema.setNullable().");
            } else if (!columnTypes.containsKey("date")) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (columnTypes.get("date") != RealmFieldType.DATE) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'Date' for field 'date' in existing Realm file.");
            } else if (!table.E(columnInfo.f)) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'date' is required. Either set @Required to field 'date' or migrate using RealmObjectSchema.setNullable().");
            } else if (!columnTypes.containsKey("total")) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'total' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (columnTypes.get("total") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'total' in existing Realm file.");
            } else if (!table.E(columnInfo.g)) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'total' is required. Either set @Required to field 'total' or migrate using RealmObjectSchema.setNullable().");
            } else if (!columnTypes.containsKey("currency")) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'currency' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (columnTypes.get("currency") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'currency' in existing Realm file.");
            } else if (!table.E(columnInfo.h)) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'currency' is required. Either set @Required to field 'currency' or migrate using RealmObjectSchema.setNullable().");
            } else if (!columnTypes.containsKey("currency_converted")) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'currency_converted' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (columnTypes.get("currency_converted") != RealmFieldType.BOOLEAN) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'Boolean' for field 'currency_converted' in existing Realm file.");
            } else if (!table.E(columnInfo.i)) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'currency_converted' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'currency_converted' or migrate using RealmObjectSchema.setNullable().");
            } else if (!columnTypes.containsKey("client_name")) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'client_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (columnTypes.get("client_name") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'client_name' in existing Realm file.");
            } else if (!table.E(columnInfo.j)) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'client_name' is required. Either set @Required to field 'client_name' or migrate using RealmObjectSchema.setNullable().");
            } else if (!columnTypes.containsKey("reference_number")) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'reference_number' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (columnTypes.get("reference_number") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'reference_number' in existing Realm file.");
            } else if (!table.E(columnInfo.k)) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'reference_number' is required. Either set @Required to field 'reference_number' or migrate using RealmObjectSchema.setNullable().");
            } else if (!columnTypes.containsKey("description")) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'description' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (columnTypes.get("description") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'description' in existing Realm file.");
            } else if (!table.E(columnInfo.l)) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'description' is required. Either set @Required to field 'description' or migrate using RealmObjectSchema.setNullable().");
            } else if (!columnTypes.containsKey("user_id")) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'user_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (columnTypes.get("user_id") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'Long' for field 'user_id' in existing Realm file.");
            } else if (!table.E(columnInfo.m)) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'user_id' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'user_id' or migrate using RealmObjectSchema.setNullable().");
            } else if (!columnTypes.containsKey("created_at")) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'created_at' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (columnTypes.get("created_at") != RealmFieldType.DATE) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'Date' for field 'created_at' in existing Realm file.");
            } else if (!table.E(columnInfo.n)) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'created_at' is required. Either set @Required to field 'created_at' or migrate using RealmObjectSchema.setNullable().");
            } else if (!columnTypes.containsKey("deleted_at")) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'deleted_at' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (columnTypes.get("deleted_at") != RealmFieldType.DATE) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'Date' for field 'deleted_at' in existing Realm file.");
            } else if (!table.E(columnInfo.o)) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'deleted_at' is required. Either set @Required to field 'deleted_at' or migrate using RealmObjectSchema.setNullable().");
            } else if (!columnTypes.containsKey("createdAtLocal")) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'createdAtLocal' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (columnTypes.get("createdAtLocal") != RealmFieldType.DATE) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'Date' for field 'createdAtLocal' in existing Realm file.");
            } else if (!table.E(columnInfo.p)) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'createdAtLocal' is required. Either set @Required to field 'createdAtLocal' or migrate using RealmObjectSchema.setNullable().");
            } else if (!columnTypes.containsKey("file")) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'file' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (columnTypes.get("file") != RealmFieldType.OBJECT) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'RFile' for field 'file'");
            } else if (!sharedRealm.q0("class_RFile")) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing class 'class_RFile' for field 'file'");
            } else {
                Table linkedTable = sharedRealm.n0("class_RFile");
                // t(...) gives the table that the file column links to, and B(...) compares it
                // with class_RFile.
                if (!table.t(columnInfo.q).B(linkedTable)) {
                    throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid RealmObject for field 'file': '" + table.t(columnInfo.q).u() + "' expected - was '" + linkedTable.u() + "'");
                } else if (!columnTypes.containsKey("period_key")) {
                    throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'period_key' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                } else if (columnTypes.get("period_key") != RealmFieldType.STRING) {
                    throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'period_key' in existing Realm file.");
                } else if (!table.E(columnInfo.r)) {
                    throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'period_key' is required. Either set @Required to field 'period_key' or migrate using RealmObjectSchema.setNullable().");
                } else if (!columnTypes.containsKey("processing_status")) {
                    throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'processing_status' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                } else if (columnTypes.get("processing_status") != RealmFieldType.OBJECT) {
                    throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'RProcessingStatus' for field 'processing_status'");
                } else if (!sharedRealm.q0("class_RProcessingStatus")) {
                    throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing class 'class_RProcessingStatus' for field 'processing_status'");
                } else {
                    // processing_status repeats the file checks against class_RProcessingStatus,
                    // nested one level deeper because the linked table is fetched only after its
                    // existence is confirmed.
                    linkedTable = sharedRealm.n0("class_RProcessingStatus");
                    if (!table.t(columnInfo.s).B(linkedTable)) {
                        throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid RealmObject for field 'processing_status': '" + table.t(columnInfo.s).u() + "' expected - was '" + linkedTable.u() + "'");
                    } else if (!columnTypes.containsKey("submission_method")) {
                        throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'submission_method' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                    } else if (columnTypes.get("submission_method") != RealmFieldType.STRING) {
                        throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'submission_method' in existing Realm file.");
                    } else if (!table.E(columnInfo.t)) {
                        throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'submission_method' is required. Either set @Required to field 'submission_method' or migrate using RealmObjectSchema.setNullable().");
                    } else if (!columnTypes.containsKey("uploadStatus")) {
                        throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'uploadStatus' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                    } else if (columnTypes.get("uploadStatus") != RealmFieldType.OBJECT) {
                        throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'RUploadStatus' for field 'uploadStatus'");
                    } else if (!sharedRealm.q0("class_RUploadStatus")) {
                        throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing class 'class_RUploadStatus' for field 'uploadStatus'");
                    } else {
                        linkedTable = sharedRealm.n0("class_RUploadStatus");
                        // This last link check is the only path that returns, so columnInfo comes
                        // back only after all 19 fields have passed.
                        if (table.t(columnInfo.u).B(linkedTable)) {
                            return columnInfo;
                        }
                        throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid RealmObject for field 'uploadStatus': '" + table.t(columnInfo.u).u() + "' expected - was '" + linkedTable.u() + "'");
                    }
                }
            }
        }
        // Reached only when class_RInvoice is absent; every path inside the if either returns or
        // throws.
        throw new RealmMigrationNeededException(sharedRealm.l0(), "The 'RInvoice' class is missing from the schema for this Realm.");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass() must match exactly, so a proxy never equals a plain RInvoice or a proxy of
        // another class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RInvoiceRealmProxy other = (RInvoiceRealmProxy) o;
        // Two proxies are equal when their Realms have the same path, their rows sit in tables
        // with the same name, and their row indices match. They need not share a Realm instance.
        String realmPath = this.k.e().n0();
        String otherRealmPath = other.k.e().n0();
        if (realmPath != null ? !realmPath.equals(otherRealmPath) : otherRealmPath != null) {
            return false;
        }
        String tableName = this.k.f().e().u();
        String otherTableName = other.k.f().e().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }
        return this.k.f().w() == other.k.f().w();
    }

    @Override
    public int hashCode() {
        // Built from the same three values as equals, so equal proxies hash alike. Example: a null
        // path, a null table name and row 5 give ((527 * 31) + 0) * 31 + 5 = 506452.
        String realmPath = this.k.e().n0();
        String tableName = this.k.f().e().u();
        long rowIndex = this.k.f().w();
        int hashCode = ((527 + (realmPath != null ? realmPath.hashCode() : 0)) * 31) + (tableName != null ? tableName.hashCode() : 0);
        // The long row index is folded into an int by XOR of its high and low halves, the same
        // fold Long.hashCode uses.
        return (hashCode * 31) + ((int) ((rowIndex >>> 32) ^ rowIndex));
    }

    @Override
    public void q() {
        // This runs only while k is null, so later calls leave the existing state and column info
        // untouched.
        if (this.k == null) {
            // Everything below comes from the current BaseRealm.q context. F fills it with the
            // values passed to g(...) right before new RInvoiceRealmProxy() and resets it
            // afterward. A proxy built outside such a call takes whatever that context holds.
            BaseRealm.RealmObjectContext objectContext = BaseRealm.q.get();
            // The cast expects an a_2. Column info for another class in the context throws
            // ClassCastException here.
            this.j = (a_2) objectContext.c();
            // The ProxyState is created for this proxy first, and then its realm, row and the two
            // remaining values are set on it, each from the matching context getter.
            this.k = new ProxyState<>(this);
            this.k.q(objectContext.e());
            this.k.r(objectContext.f());
            this.k.n(objectContext.b());
            this.k.p(objectContext.d());
        }
    }

    @Override
    public String realmGet$client_name() {
        // Every getter calls Z() on the Realm before it reads the row. String getters return
        // z(...) with no separate null check.
        this.k.e().Z();
        return this.k.f().z(this.j.j);
    }

    @Override
    public Date realmGet$createdAtLocal() {
        this.k.e().Z();
        // Nullable boxed and date columns check o(...) first, so a null cell returns null instead
        // of a raw value.
        if (this.k.f().o(this.j.p)) {
            return null;
        }
        return this.k.f().n(this.j.p);
    }

    @Override
    public Date realmGet$created_at() {
        this.k.e().Z();
        if (this.k.f().o(this.j.n)) {
            return null;
        }
        return this.k.f().n(this.j.n);
    }

    @Override
    public String realmGet$currency() {
        this.k.e().Z();
        return this.k.f().z(this.j.h);
    }

    @Override
    public Boolean realmGet$currency_converted() {
        this.k.e().Z();
        if (this.k.f().o(this.j.i)) {
            return null;
        }
        // h(...) reads the boolean cell and is boxed only after o(...) has ruled out null, so a
        // null cell never turns into false.
        return Boolean.valueOf(this.k.f().h(this.j.i));
    }

    @Override
    public Date realmGet$date() {
        this.k.e().Z();
        if (this.k.f().o(this.j.f)) {
            return null;
        }
        return this.k.f().n(this.j.f);
    }

    @Override
    public Date realmGet$deleted_at() {
        this.k.e().Z();
        if (this.k.f().o(this.j.o)) {
            return null;
        }
        return this.k.f().n(this.j.o);
    }

    @Override
    public String realmGet$description() {
        this.k.e().Z();
        return this.k.f().z(this.j.l);
    }

    @Override
    public RFile realmGet$file() {
        this.k.e().Z();
        // A null link returns null; otherwise j0 builds an RFile for the row index stored in the
        // link column.
        if (this.k.f().s(this.j.q)) {
            return null;
        }
        // x(...) reads the linked row's index, and j0 builds an RFile for it on this same Realm,
        // so the returned object is managed by the Realm that k.e() returns.
        return (RFile) this.k.e().j0(RFile.class, this.k.f().x(this.j.q), false, Collections.emptyList());
    }

    @Override
    public Long realmGet$id() {
        this.k.e().Z();
        if (this.k.f().o(this.j.d)) {
            return null;
        }
        // i(...) reads the long cell, boxed after the null check as with currency_converted.
        return Long.valueOf(this.k.f().i(this.j.d));
    }

    @Override
    public String realmGet$period_key() {
        this.k.e().Z();
        return this.k.f().z(this.j.r);
    }

    @Override
    public RProcessingStatus realmGet$processing_status() {
        this.k.e().Z();
        if (this.k.f().s(this.j.s)) {
            return null;
        }
        return (RProcessingStatus) this.k.e().j0(RProcessingStatus.class, this.k.f().x(this.j.s), false, Collections.emptyList());
    }

    @Override
    public String realmGet$reference_number() {
        this.k.e().Z();
        return this.k.f().z(this.j.k);
    }

    @Override
    public String realmGet$submission_method() {
        this.k.e().Z();
        return this.k.f().z(this.j.t);
    }

    @Override
    public String realmGet$total() {
        this.k.e().Z();
        return this.k.f().z(this.j.g);
    }

    @Override
    public RUploadStatus realmGet$uploadStatus() {
        this.k.e().Z();
        if (this.k.f().s(this.j.u)) {
            return null;
        }
        return (RUploadStatus) this.k.e().j0(RUploadStatus.class, this.k.f().x(this.j.u), false, Collections.emptyList());
    }

    @Override
    public String realmGet$upload_uuid() {
        this.k.e().Z();
        return this.k.f().z(this.j.e);
    }

    @Override
    public Long realmGet$user_id() {
        this.k.e().Z();
        if (this.k.f().o(this.j.m)) {
            return null;
        }
        return Long.valueOf(this.k.f().i(this.j.m));
    }

    @Override
    public String realmGet$uuid() {
        this.k.e().Z();
        return this.k.f().z(this.j.c);
    }

    @Override
    public void realmSet$client_name(String str) {
        Row row;
        // When k.h() is true, the write happens only if k.c() is also true, going through the
        // row's table with the row index w() and a final true argument. If k.c() is false, the
        // value is dropped without error. When k.h() is false, Z() runs and the row is written
        // directly.
        if (this.k.h()) {
            if (this.k.c()) {
                row = this.k.f();
                if (str == null) {
                    // V(...) stores null in the cell, and X(...) stores the string.
                    row.e().V(this.j.j, row.w(), true);
                } else {
                    row.e().X(this.j.j, row.w(), str, true);
                }
            }
            return;
        }
        this.k.e().Z();
        if (str == null) {
            // t(...) sets the cell to null and d(...) writes the string, both on the row in k.f().
            this.k.f().t(this.j.j);
        } else {
            this.k.f().d(this.j.j, str);
        }
    }

    @Override
    public void realmSet$createdAtLocal(Date date) {
        Row row;
        // Same two paths as realmSet$client_name, with R(...) and A(...) writing the Date and null
        // going through V(...) and t(...).
        if (this.k.h()) {
            if (this.k.c()) {
                row = this.k.f();
                if (date == null) {
                    row.e().V(this.j.p, row.w(), true);
                } else {
                    row.e().R(this.j.p, row.w(), date, true);
                }
            }
            return;
        }
        this.k.e().Z();
        if (date == null) {
            this.k.f().t(this.j.p);
        } else {
            this.k.f().A(this.j.p, date);
        }
    }

    @Override
    public void realmSet$created_at(Date date) {
        Row row;
        if (this.k.h()) {
            if (this.k.c()) {
                row = this.k.f();
                if (date == null) {
                    row.e().V(this.j.n, row.w(), true);
                } else {
                    row.e().R(this.j.n, row.w(), date, true);
                }
            }
            return;
        }
        this.k.e().Z();
        if (date == null) {
            this.k.f().t(this.j.n);
        } else {
            this.k.f().A(this.j.n, date);
        }
    }

    @Override
    public void realmSet$currency(String str) {
        Row row;
        if (this.k.h()) {
            if (this.k.c()) {
                row = this.k.f();
                if (str == null) {
                    row.e().V(this.j.h, row.w(), true);
                } else {
                    row.e().X(this.j.h, row.w(), str, true);
                }
            }
            return;
        }
        this.k.e().Z();
        if (str == null) {
            this.k.f().t(this.j.h);
        } else {
            this.k.f().d(this.j.h, str);
        }
    }

    @Override
    public void realmSet$currency_converted(Boolean bool) {
        Row row;
        if (this.k.h()) {
            if (this.k.c()) {
                row = this.k.f();
                if (bool == null) {
                    row.e().V(this.j.i, row.w(), true);
                } else {
                    // Q(...) and f(...) write the unboxed boolean. A null Boolean goes through the
                    // same null writers as the other fields.
                    row.e().Q(this.j.i, row.w(), bool.booleanValue(), true);
                }
            }
            return;
        }
        this.k.e().Z();
        if (bool == null) {
            this.k.f().t(this.j.i);
        } else {
            this.k.f().f(this.j.i, bool.booleanValue());
        }
    }

    @Override
    public void realmSet$date(Date date) {
        Row row;
        if (this.k.h()) {
            if (this.k.c()) {
                row = this.k.f();
                if (date == null) {
                    row.e().V(this.j.f, row.w(), true);
                } else {
                    row.e().R(this.j.f, row.w(), date, true);
                }
            }
            return;
        }
        this.k.e().Z();
        if (date == null) {
            this.k.f().t(this.j.f);
        } else {
            this.k.f().A(this.j.f, date);
        }
    }

    @Override
    public void realmSet$deleted_at(Date date) {
        Row row;
        if (this.k.h()) {
            if (this.k.c()) {
                row = this.k.f();
                if (date == null) {
                    row.e().V(this.j.o, row.w(), true);
                } else {
                    row.e().R(this.j.o, row.w(), date, true);
                }
            }
            return;
        }
        this.k.e().Z();
        if (date == null) {
            this.k.f().t(this.j.o);
        } else {
            this.k.f().A(this.j.o, date);
        }
    }

    @Override
    public void realmSet$description(String str) {
        Row row;
        if (this.k.h()) {
            if (this.k.c()) {
                row = this.k.f();
                if (str == null) {
                    row.e().V(this.j.l, row.w(), true);
                } else {
                    row.e().X(this.j.l, row.w(), str, true);
                }
            }
            return;
        }
        this.k.e().Z();
        if (str == null) {
            this.k.f().t(this.j.l);
        } else {
            this.k.f().d(this.j.l, str);
        }
    }

    @Override
    public void realmSet$file(RFile rFile) {
        Row row;
        if (this.k.h()) {
            // On the k.h() path, the link is skipped entirely when k.d() lists file, as well as
            // when k.c() is false.
            if (this.k.c() && !this.k.d().contains("file")) {
                if (!(rFile == null || RealmObject.isManaged(rFile))) {
                    // An unmanaged RFile is first copied into this proxy's Realm through F0, and
                    // the managed copy is what gets linked. Only the direct path below refuses
                    // unmanaged values.
                    rFile = (RFile) ((Realm) this.k.e()).F0(rFile);
                }
                row = this.k.f();
                if (rFile == null) {
                    // q(...) clears the link, so the invoice no longer points at any RFile row.
                    row.q(this.j.q);
                    return;
                } else if (RealmObject.isValid(rFile)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) rFile;
                    // The Realm is compared with ==, so only the same instance passes, not merely
                    // one at the same path.
                    if (realmObjectProxy.y().e() == this.k.e()) {
                        // T(...) stores the linked object's row index w() in the file column of
                        // this row.
                        row.e().T(this.j.q, row.w(), realmObjectProxy.y().f().w(), true);
                        return;
                    }
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                } else {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
            }
            return;
        }
        this.k.e().Z();
        if (rFile == null) {
            this.k.f().q(this.j.q);
        } else if (!RealmObject.isManaged(rFile) || !RealmObject.isValid(rFile)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        } else {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) rFile;
            if (realmObjectProxy.y().e() == this.k.e()) {
                // j(...) writes the linked row's index into this row's file column.
                this.k.f().j(this.j.q, realmObjectProxy.y().f().w());
            } else {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
        }
    }

    @Override
    public void realmSet$id(Long l) {
        Row row;
        if (this.k.h()) {
            if (this.k.c()) {
                row = this.k.f();
                if (l == null) {
                    row.e().V(this.j.d, row.w(), true);
                } else {
                    // U(...) and l(...) write the unboxed long, following the same two paths as
                    // the other scalar setters.
                    row.e().U(this.j.d, row.w(), l.longValue(), true);
                }
            }
            return;
        }
        this.k.e().Z();
        if (l == null) {
            this.k.f().t(this.j.d);
        } else {
            this.k.f().l(this.j.d, l.longValue());
        }
    }

    @Override
    public void realmSet$period_key(String str) {
        Row row;
        if (this.k.h()) {
            if (this.k.c()) {
                row = this.k.f();
                if (str == null) {
                    row.e().V(this.j.r, row.w(), true);
                } else {
                    row.e().X(this.j.r, row.w(), str, true);
                }
            }
            return;
        }
        this.k.e().Z();
        if (str == null) {
            this.k.f().t(this.j.r);
        } else {
            this.k.f().d(this.j.r, str);
        }
    }

    @Override
    public void realmSet$processing_status(RProcessingStatus rProcessingStatus) {
        Row row;
        if (this.k.h()) {
            // processing_status follows the same steps as realmSet$file, checking its own name in
            // k.d() and writing its own column s.
            if (this.k.c() && !this.k.d().contains("processing_status")) {
                if (!(rProcessingStatus == null || RealmObject.isManaged(rProcessingStatus))) {
                    rProcessingStatus = (RProcessingStatus) ((Realm) this.k.e()).F0(rProcessingStatus);
                }
                row = this.k.f();
                if (rProcessingStatus == null) {
                    row.q(this.j.s);
                    return;
                } else if (RealmObject.isValid(rProcessingStatus)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) rProcessingStatus;
                    if (realmObjectProxy.y().e() == this.k.e()) {
                        row.e().T(this.j.s, row.w(), realmObjectProxy.y().f().w(), true);
                        return;
                    }
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                } else {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
            }
            return;
        }
        this.k.e().Z();
        if (rProcessingStatus == null) {
            this.k.f().q(this.j.s);
        } else if (!RealmObject.isManaged(rProcessingStatus) || !RealmObject.isValid(rProcessingStatus)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        } else {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) rProcessingStatus;
            if (realmObjectProxy.y().e() == this.k.e()) {
                this.k.f().j(this.j.s, realmObjectProxy.y().f().w());
            } else {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
        }
    }

    @Override
    public void realmSet$reference_number(String str) {
        Row row;
        if (this.k.h()) {
            if (this.k.c()) {
                row = this.k.f();
                if (str == null) {
                    row.e().V(this.j.k, row.w(), true);
                } else {
                    row.e().X(this.j.k, row.w(), str, true);
                }
            }
            return;
        }
        this.k.e().Z();
        if (str == null) {
            this.k.f().t(this.j.k);
        } else {
            this.k.f().d(this.j.k, str);
        }
    }

    @Override
    public void realmSet$submission_method(String str) {
        Row row;
        if (this.k.h()) {
            if (this.k.c()) {
                row = this.k.f();
                if (str == null) {
                    row.e().V(this.j.t, row.w(), true);
                } else {
                    row.e().X(this.j.t, row.w(), str, true);
                }
            }
            return;
        }
        this.k.e().Z();
        if (str == null) {
            this.k.f().t(this.j.t);
        } else {
            this.k.f().d(this.j.t, str);
        }
    }

    @Override
    public void realmSet$total(String str) {
        Row row;
        if (this.k.h()) {
            if (this.k.c()) {
                row = this.k.f();
                if (str == null) {
                    row.e().V(this.j.g, row.w(), true);
                } else {
                    row.e().X(this.j.g, row.w(), str, true);
                }
            }
            return;
        }
        this.k.e().Z();
        if (str == null) {
            this.k.f().t(this.j.g);
        } else {
            this.k.f().d(this.j.g, str);
        }
    }

    @Override
    public void realmSet$uploadStatus(RUploadStatus rUploadStatus) {
        Row row;
        if (this.k.h()) {
            // uploadStatus follows the same steps as realmSet$file, checking its own name in k.d()
            // and writing column u.
            if (this.k.c() && !this.k.d().contains("uploadStatus")) {
                if (!(rUploadStatus == null || RealmObject.isManaged(rUploadStatus))) {
                    rUploadStatus = (RUploadStatus) ((Realm) this.k.e()).F0(rUploadStatus);
                }
                row = this.k.f();
                if (rUploadStatus == null) {
                    row.q(this.j.u);
                    return;
                } else if (RealmObject.isValid(rUploadStatus)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) rUploadStatus;
                    if (realmObjectProxy.y().e() == this.k.e()) {
                        row.e().T(this.j.u, row.w(), realmObjectProxy.y().f().w(), true);
                        return;
                    }
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                } else {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
            }
            return;
        }
        this.k.e().Z();
        if (rUploadStatus == null) {
            this.k.f().q(this.j.u);
        } else if (!RealmObject.isManaged(rUploadStatus) || !RealmObject.isValid(rUploadStatus)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        } else {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) rUploadStatus;
            if (realmObjectProxy.y().e() == this.k.e()) {
                this.k.f().j(this.j.u, realmObjectProxy.y().f().w());
            } else {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
        }
    }

    @Override
    public void realmSet$upload_uuid(String str) {
        Row row;
        if (this.k.h()) {
            if (this.k.c()) {
                row = this.k.f();
                if (str == null) {
                    row.e().V(this.j.e, row.w(), true);
                } else {
                    row.e().X(this.j.e, row.w(), str, true);
                }
            }
            return;
        }
        this.k.e().Z();
        if (str == null) {
            this.k.f().t(this.j.e);
        } else {
            this.k.f().d(this.j.e, str);
        }
    }

    @Override
    public void realmSet$user_id(Long l) {
        Row row;
        if (this.k.h()) {
            if (this.k.c()) {
                row = this.k.f();
                if (l == null) {
                    row.e().V(this.j.m, row.w(), true);
                } else {
                    row.e().U(this.j.m, row.w(), l.longValue(), true);
                }
            }
            return;
        }
        this.k.e().Z();
        if (l == null) {
            this.k.f().t(this.j.m);
        } else {
            this.k.f().l(this.j.m, l.longValue());
        }
    }

    @Override
    public void realmSet$uuid(String str) {
        // While k.h() is true, any value is ignored. Otherwise Z() runs and the call always
        // throws, so a managed row's uuid is set only when the row is created, as E does through
        // L0.
        if (this.k.h()) {
            return;
        }
        this.k.e().Z();
        throw new RealmException("Primary key field 'uuid' cannot be changed after object was created.");
    }

    @Override
    public String toString() {
        // An invalid object prints a fixed text without touching its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("RInvoice = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("uuid:");
        // Each getter runs twice, once for the null test and once for the value, so every field is
        // read from the row twice.
        stringBuilder.append(realmGet$uuid() != null ? realmGet$uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("upload_uuid:");
        stringBuilder.append(realmGet$upload_uuid() != null ? realmGet$upload_uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("date:");
        stringBuilder.append(realmGet$date() != null ? realmGet$date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("total:");
        stringBuilder.append(realmGet$total() != null ? realmGet$total() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("currency:");
        stringBuilder.append(realmGet$currency() != null ? realmGet$currency() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("currency_converted:");
        stringBuilder.append(realmGet$currency_converted() != null ? realmGet$currency_converted() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("client_name:");
        stringBuilder.append(realmGet$client_name() != null ? realmGet$client_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("reference_number:");
        stringBuilder.append(realmGet$reference_number() != null ? realmGet$reference_number() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("user_id:");
        stringBuilder.append(realmGet$user_id() != null ? realmGet$user_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("created_at:");
        stringBuilder.append(realmGet$created_at() != null ? realmGet$created_at() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("deleted_at:");
        stringBuilder.append(realmGet$deleted_at() != null ? realmGet$deleted_at() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("createdAtLocal:");
        stringBuilder.append(realmGet$createdAtLocal() != null ? realmGet$createdAtLocal() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("file:");
        // Links print only the class name or null, so the output never walks into RFile,
        // RProcessingStatus or RUploadStatus and cannot loop on a cycle.
        stringBuilder.append(realmGet$file() != null ? "RFile" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("period_key:");
        stringBuilder.append(realmGet$period_key() != null ? realmGet$period_key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("processing_status:");
        stringBuilder.append(realmGet$processing_status() != null ? "RProcessingStatus" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("submission_method:");
        stringBuilder.append(realmGet$submission_method() != null ? realmGet$submission_method() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("uploadStatus:");
        stringBuilder.append(realmGet$uploadStatus() != null ? "RUploadStatus" : "null");
        stringBuilder.append("}");
        // The result reads RInvoice = proxy[{uuid:...},{id:...},...], with one braced entry per
        // field in the order of l.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Table name used by L; it must stay equal to the "class_RInvoice" strings there.
     */
    public static String I() {
        return "class_RInvoice";
    }

    @Override
    public ProxyState<?> y() {
        return this.k;
    }
}
