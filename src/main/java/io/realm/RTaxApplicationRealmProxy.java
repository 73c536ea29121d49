/*
 * Maps RTaxApplication onto a stored table row: a String primary key uuid, two nullable Long
 * fields, one nullable Integer field, four to-one links and four lists of links. q() fills the
 * column indices j and the state k, and each accessor works on the row through k; list getters
 * cache their RealmList in l, m, n or o. H builds the schema, building any missing linked class
 * first, and L validates an existing table and returns its indices. F looks a row up by uuid and
 * chooses between J, which updates that row, and E, which creates a new one. G makes an unmanaged
 * copy cut off at a given depth.
 */
package io.realm;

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

public class RTaxApplicationRealmProxy
        extends io.onetap.kit.realm.model.RTaxApplication
        implements RealmObjectProxy {

    // Column indices of the RTaxApplication table.
    public static final class a_2 extends ColumnInfo {

        /**
         * Fields c to n hold, in order, the indices of uuid, user_id, accountant, tax_summary,
         * in_processing_items_count, categories, _recent_receipts, _recent_invoices, _invoices,
         * subscription_info, features and new_monthly_prime_subscribers, as the constructor
         * assigns them.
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

        public a_2(SharedRealm realm, Table table) {
            // 12 matches the number of columns registered below; each index comes from a(table,
            // name, type) with the name and type shown.
            super(12);
            this.c = a(table, "uuid", RealmFieldType.STRING);
            this.d = a(table, "user_id", RealmFieldType.INTEGER);
            this.e = a(table, "accountant", RealmFieldType.OBJECT);
            this.f = a(table, "tax_summary", RealmFieldType.OBJECT);
            this.g = a(table, "in_processing_items_count", RealmFieldType.INTEGER);
            this.h = a(table, "categories", RealmFieldType.LIST);
            this.i = a(table, "_recent_receipts", RealmFieldType.LIST);
            this.j = a(table, "_recent_invoices", RealmFieldType.LIST);
            this.k = a(table, "_invoices", RealmFieldType.LIST);
            this.l = a(table, "subscription_info", RealmFieldType.OBJECT);
            this.m = a(table, "features", RealmFieldType.OBJECT);
            this.n = a(table, "new_monthly_prime_subscribers", RealmFieldType.INTEGER);
        }

        public a_2(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // The base copies its own state, then c(src, this) moves all twelve indices across.
            c(src, this);
        }

        @Override
        public final ColumnInfo b(boolean mutable) {
            // Returns a fresh a_2 built from this one with the given mutable flag.
            return new a_2(this, mutable);
        }

        @Override
        public final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume a_2 arguments; any other ColumnInfo subclass throws
            // ClassCastException.
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.c = src.c;
            dst.d = src.d;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
            dst.l = src.l;
            dst.m = src.m;
            dst.n = src.n;
        }
    }

    /**
     * Column indices taken from the context in q(); every accessor reads its column as j.c through
     * j.n.
     */
    public a_2 j;
    // Realm, row and default-value state backing this object.
    public ProxyState<io.onetap.kit.realm.model.RTaxApplication> k;
    /**
     * l to o cache the RealmList for categories, _recent_receipts, _recent_invoices and _invoices.
     * Each stays null until its getter first runs and is then reused.
     */
    public RealmList<io.onetap.kit.realm.model.RCategory> l;
    public RealmList<io.onetap.kit.realm.model.RReceipt> m;
    public RealmList<io.onetap.kit.realm.model.RInvoice> n;
    public RealmList<io.onetap.kit.realm.model.RInvoice> o;
    /**
     * The twelve persisted field names in column order, fixed once by the static block and
     * unmodifiable afterwards.
     */
    public static final List<String> p;

    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("uuid");
        fieldNames.add("user_id");
        fieldNames.add("accountant");
        fieldNames.add("tax_summary");
        fieldNames.add("in_processing_items_count");
        fieldNames.add("categories");
        fieldNames.add("_recent_receipts");
        fieldNames.add("_recent_invoices");
        fieldNames.add("_invoices");
        fieldNames.add("subscription_info");
        fieldNames.add("features");
        fieldNames.add("new_monthly_prime_subscribers");
        p = Collections.unmodifiableList(fieldNames);
    }

    /**
     * k must already be set when this body runs, so q() has to have been called first; otherwise
     * k.o() throws NullPointerException.
     */
    public RTaxApplicationRealmProxy() {
        k.o();
    }

    @Override
    public void q() {
        // q() builds the state only once; later calls keep the existing k.
        if (this.k != null) {
            return;
        }
        // One context object is read from BaseRealm.q, and the column info plus four further
        // values are all taken from it. The cast to a_2 fails with ClassCastException if the
        // context holds another ColumnInfo type.
        final BaseRealm.RealmObjectContext context = BaseRealm.q.get();
        this.j = (a_2) context.c();
        this.k = new ProxyState<io.onetap.kit.realm.model.RTaxApplication>(this);
        k.q(context.e());
        k.r(context.f());
        k.n(context.b());
        k.p(context.d());
    }

    @Override
    public String realmGet$uuid() {
        // Every getter in this class calls k.e().Z() before reading. uuid is read from column j.c
        // with no separate null branch.
        k.e().Z();
        return k.f().z(j.c);
    }

    @Override
    public void realmSet$uuid(String value) {
        // While k.h() holds, the call returns without writing anything, so uuid is never stored
        // through this setter. Once k.h() is false, it calls k.e().Z() and then always throws, so
        // uuid cannot be changed after creation.
        if (k.h()) {
            return;
        } else {
            k.e().Z();
            throw new RealmException("Primary key field 'uuid' cannot be changed after object was created.");
        }
    }

    @Override
    public Long realmGet$user_id() {
        k.e().Z();
        // k.f().o(j.d) decides the null case; otherwise the stored long is boxed, so 0 and null
        // stay distinct.
        if (k.f().o(j.d)) {
            return null;
        }
        return (long) k.f().i(j.d);
    }

    @Override
    public void realmSet$user_id(Long value) {
        // There are two write paths. While k.h() holds, the value goes through the row's table
        // with row.w() and a trailing true, and is skipped when k.c() is false. Otherwise
        // k.e().Z() runs first and the row itself is written, with null and non-null values taking
        // separate calls.
        if (k.h()) {
            if (!k.c()) {
                return;
            }
            final Row row = k.f();
            if (null == value) {
                row.e().V(j.d, row.w(), true);
            } else {
                row.e().U(j.d, row.w(), (long) value, true);
            }
        } else {
            k.e().Z();
            if (null == value) {
                k.f().t(j.d);
            } else {
                k.f().l(j.d, (long) value);
            }
        }
    }

    @Override
    public io.onetap.kit.realm.model.RAccountant realmGet$accountant() {
        k.e().Z();
        // k.f().s(j.e) decides the null link. Otherwise k.e().j0 builds an RAccountant for the
        // index k.f().x(j.e), passing false and an empty list.
        if (k.f().s(j.e)) {
            return null;
        }
        return k.e().j0(io.onetap.kit.realm.model.RAccountant.class, k.f().x(j.e), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$accountant(io.onetap.kit.realm.model.RAccountant value) {
        // In the k.h() branch, the write is skipped when k.c() is false or when k.d() contains
        // "accountant". Only after both checks is an unmanaged value replaced by the result of F0
        // on the Realm.
        if (k.h()) {
            if (!k.c()) {
                return;
            }
            if (k.d().contains("accountant")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                // The cast of k.e() to Realm throws ClassCastException when k.e() is not a Realm.
                value = ((Realm) k.e()).F0(value);
            }

            final Row row = k.f();
            // A null value is written with row.q(j.e), and the method ends there, before the
            // validity and ownership checks.
            if (value == null) {
                row.q(j.e);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            // This is a reference comparison: the linked object's y().e() must be the very
            // instance this object's k.e() returns, not merely an equal one.
            if (((RealmObjectProxy) value).y().e() != k.e()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            // Stores the target's row index y().f().w() in column j.e through the table, with the
            // same trailing true as the other construction-time writes.
            row.e().T(j.e, row.w(), ((RealmObjectProxy) value).y().f().w(), true);
        } else {
            k.e().Z();
            if (value == null) {
                k.f().q(j.e);
                return;
            }
            // Outside construction an unmanaged value is rejected with IllegalArgumentException
            // rather than copied, unlike in the k.h() branch.
            if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).y().e() != k.e()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            k.f().j(j.e, ((RealmObjectProxy) value).y().f().w());
        }
    }

    @Override
    public io.onetap.kit.realm.model.RTaxSummary realmGet$tax_summary() {
        k.e().Z();
        // Same null test and lookup as realmGet$accountant, against column j.f and RTaxSummary.
        if (k.f().s(j.f)) {
            return null;
        }
        return k.e().j0(io.onetap.kit.realm.model.RTaxSummary.class, k.f().x(j.f), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$tax_summary(io.onetap.kit.realm.model.RTaxSummary value) {
        // Same rules as realmSet$accountant, against column j.f and the exclusion name
        // "tax_summary".
        if (k.h()) {
            if (!k.c()) {
                return;
            }
            if (k.d().contains("tax_summary")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) k.e()).F0(value);
            }

            final Row row = k.f();
            if (value == null) {
                row.q(j.f);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).y().e() != k.e()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.e().T(j.f, row.w(), ((RealmObjectProxy) value).y().f().w(), true);
        } else {
            k.e().Z();
            if (value == null) {
                k.f().q(j.f);
                return;
            }
            if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).y().e() != k.e()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            k.f().j(j.f, ((RealmObjectProxy) value).y().f().w());
        }
    }

    @Override
    public Integer realmGet$in_processing_items_count() {
        k.e().Z();
        // The stored long is narrowed with (int), which keeps only its low 32 bits; values written
        // through the setter come from an int and so read back unchanged.
        if (k.f().o(j.g)) {
            return null;
        }
        return (int) k.f().i(j.g);
    }

    @Override
    public void realmSet$in_processing_items_count(Integer value) {
        // The Integer is widened with (long) before it is stored; otherwise the paths match
        // realmSet$user_id.
        if (k.h()) {
            if (!k.c()) {
                return;
            }
            final Row row = k.f();
            if (null == value) {
                row.e().V(j.g, row.w(), true);
            } else {
                row.e().U(j.g, row.w(), (long) value, true);
            }
        } else {
            k.e().Z();
            if (null == value) {
                k.f().t(j.g);
            } else {
                k.f().l(j.g, (long) value);
            }
        }
    }

    @Override
    public RealmList<io.onetap.kit.realm.model.RCategory> realmGet$categories() {
        k.e().Z();
        // The first call wraps the LinkView from k.f().g(j.h) in a RealmList and keeps it in l;
        // later calls return that same instance, and k.e().Z() still runs on each call.
        if (l != null) {
            return l;
        } else {
            LinkView linkView = k.f().g(j.h);
            l = new RealmList<io.onetap.kit.realm.model.RCategory>(io.onetap.kit.realm.model.RCategory.class, linkView, k.e());
            return l;
        }
    }

    @Override
    public void realmSet$categories(RealmList<io.onetap.kit.realm.model.RCategory> value) {
        // The k.h() branch returns early on the same k.c() and k.d() checks as the link setters.
        // When value is not null and value.w() is false, it rebuilds value as a new RealmList in
        // which each non-null unmanaged item is replaced by realm.F0(item) and every other item is
        // kept as given.
        if (k.h()) {
            if (!k.c()) {
                return;
            }
            if (k.d().contains("categories")) {
                return;
            }
            if (value != null && !value.w()) {
                Realm realm = (Realm) k.e();
                RealmList<io.onetap.kit.realm.model.RCategory> original = value;
                value = new RealmList<io.onetap.kit.realm.model.RCategory>();
                for (io.onetap.kit.realm.model.RCategory item : original) {
                    if (item != null && !RealmObject.isManaged(item)) {
                        value.add(realm.F0(item));
                    } else {
                        value.add(item);
                    }
                }
            }
        }

        // Both paths reach this shared part. After construction, value is used exactly as passed,
        // so an unmanaged item is refused by the loop below instead of being copied.
        k.e().Z();
        LinkView links = k.f().g(j.h);
        // links.c() runs before the null check, so a null value still reaches it and then returns
        // without any links.a call.
        links.c();
        if (value == null) {
            return;
        }
        // Items are checked one at a time, in order, so an exception for a bad item comes after
        // links.a has already run for every item before it.
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).y().e() != k.e()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Each item contributes its row index y().f().w() through links.a, in list order; an
            // item that appears twice is passed twice.
            links.a(((RealmObjectProxy) linkedObject).y().f().w());
        }
    }

    @Override
    public RealmList<io.onetap.kit.realm.model.RReceipt> realmGet$_recent_receipts() {
        k.e().Z();
        // Cached in m on first use, the same scheme as realmGet$categories with column j.i.
        if (m != null) {
            return m;
        } else {
            LinkView linkView = k.f().g(j.i);
            m = new RealmList<io.onetap.kit.realm.model.RReceipt>(io.onetap.kit.realm.model.RReceipt.class, linkView, k.e());
            return m;
        }
    }

    @Override
    public void realmSet$_recent_receipts(RealmList<io.onetap.kit.realm.model.RReceipt> value) {
        // Same steps as realmSet$categories, with column j.i, the exclusion name
        // "_recent_receipts" and RReceipt items.
        if (k.h()) {
            if (!k.c()) {
                return;
            }
            if (k.d().contains("_recent_receipts")) {
                return;
            }
            if (value != null && !value.w()) {
                Realm realm = (Realm) k.e();
                RealmList<io.onetap.kit.realm.model.RReceipt> original = value;
                value = new RealmList<io.onetap.kit.realm.model.RReceipt>();
                for (io.onetap.kit.realm.model.RReceipt item : original) {
                    if (item != null && !RealmObject.isManaged(item)) {
                        value.add(realm.F0(item));
                    } else {
                        value.add(item);
                    }
                }
            }
        }

        k.e().Z();
        LinkView links = k.f().g(j.i);
        links.c();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).y().e() != k.e()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.a(((RealmObjectProxy) linkedObject).y().f().w());
        }
    }

    @Override
    public RealmList<io.onetap.kit.realm.model.RInvoice> realmGet$_recent_invoices() {
        k.e().Z();
        // Cached in n on first use, with column j.j.
        if (n != null) {
            return n;
        } else {
            LinkView linkView = k.f().g(j.j);
            n = new RealmList<io.onetap.kit.realm.model.RInvoice>(io.onetap.kit.realm.model.RInvoice.class, linkView, k.e());
            return n;
        }
    }

    @Override
    public void realmSet$_recent_invoices(RealmList<io.onetap.kit.realm.model.RInvoice> value) {
        // Same steps as realmSet$categories, with column j.j and the exclusion name
        // "_recent_invoices".
        if (k.h()) {
            if (!k.c()) {
                return;
            }
            if (k.d().contains("_recent_invoices")) {
                return;
            }
            if (value != null && !value.w()) {
                Realm realm = (Realm) k.e();
                RealmList<io.onetap.kit.realm.model.RInvoice> original = value;
                value = new RealmList<io.onetap.kit.realm.model.RInvoice>();
                for (io.onetap.kit.realm.model.RInvoice item : original) {
                    if (item != null && !RealmObject.isManaged(item)) {
                        value.add(realm.F0(item));
                    } else {
                        value.add(item);
                    }
                }
            }
        }

        k.e().Z();
        LinkView links = k.f().g(j.j);
        links.c();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).y().e() != k.e()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.a(((RealmObjectProxy) linkedObject).y().f().w());
        }
    }

    @Override
    public RealmList<io.onetap.kit.realm.model.RInvoice> realmGet$_invoices() {
        k.e().Z();
        // Cached in o on first use, with column j.k; this is a separate column from
        // _recent_invoices even though both hold RInvoice.
        if (o != null) {
            return o;
        } else {
            LinkView linkView = k.f().g(j.k);
            o = new RealmList<io.onetap.kit.realm.model.RInvoice>(io.onetap.kit.realm.model.RInvoice.class, linkView, k.e());
            return o;
        }
    }

    @Override
    public void realmSet$_invoices(RealmList<io.onetap.kit.realm.model.RInvoice> value) {
        // Same steps as realmSet$categories, with column j.k and the exclusion name "_invoices".
        if (k.h()) {
            if (!k.c()) {
                return;
            }
            if (k.d().contains("_invoices")) {
                return;
            }
            if (value != null && !value.w()) {
                Realm realm = (Realm) k.e();
                RealmList<io.onetap.kit.realm.model.RInvoice> original = value;
                value = new RealmList<io.onetap.kit.realm.model.RInvoice>();
                for (io.onetap.kit.realm.model.RInvoice item : original) {
                    if (item != null && !RealmObject.isManaged(item)) {
                        value.add(realm.F0(item));
                    } else {
                        value.add(item);
                    }
                }
            }
        }

        k.e().Z();
        LinkView links = k.f().g(j.k);
        links.c();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).y().e() != k.e()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.a(((RealmObjectProxy) linkedObject).y().f().w());
        }
    }

    @Override
    public io.onetap.kit.realm.model.RSubscriptionInfo realmGet$subscription_info() {
        k.e().Z();
        // Same null test and lookup as realmGet$accountant, against column j.l and
        // RSubscriptionInfo.
        if (k.f().s(j.l)) {
            return null;
        }
        return k.e().j0(io.onetap.kit.realm.model.RSubscriptionInfo.class, k.f().x(j.l), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$subscription_info(io.onetap.kit.realm.model.RSubscriptionInfo value) {
        // Same rules as realmSet$accountant, against column j.l and the exclusion name
        // "subscription_info".
        if (k.h()) {
            if (!k.c()) {
                return;
            }
            if (k.d().contains("subscription_info")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) k.e()).F0(value);
            }

            final Row row = k.f();
            if (value == null) {
                row.q(j.l);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).y().e() != k.e()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.e().T(j.l, row.w(), ((RealmObjectProxy) value).y().f().w(), true);
        } else {
            k.e().Z();
            if (value == null) {
                k.f().q(j.l);
                return;
            }
            if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).y().e() != k.e()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            k.f().j(j.l, ((RealmObjectProxy) value).y().f().w());
        }
    }

    @Override
    public io.onetap.kit.realm.model.RFeatures realmGet$features() {
        k.e().Z();
        // Same null test and lookup as realmGet$accountant, against column j.m and RFeatures.
        if (k.f().s(j.m)) {
            return null;
        }
        return k.e().j0(io.onetap.kit.realm.model.RFeatures.class, k.f().x(j.m), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$features(io.onetap.kit.realm.model.RFeatures value) {
        // Same rules as realmSet$accountant, against column j.m and the exclusion name "features".
        if (k.h()) {
            if (!k.c()) {
                return;
            }
            if (k.d().contains("features")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) k.e()).F0(value);
            }

            final Row row = k.f();
            if (value == null) {
                row.q(j.m);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).y().e() != k.e()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.e().T(j.m, row.w(), ((RealmObjectProxy) value).y().f().w(), true);
        } else {
            k.e().Z();
            if (value == null) {
                k.f().q(j.m);
                return;
            }
            if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).y().e() != k.e()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            k.f().j(j.m, ((RealmObjectProxy) value).y().f().w());
        }
    }

    @Override
    public Long realmGet$new_monthly_prime_subscribers() {
        k.e().Z();
        // Read like user_id, from column j.n; the value stays a long, with no narrowing.
        if (k.f().o(j.n)) {
            return null;
        }
        return (long) k.f().i(j.n);
    }

    @Override
    public void realmSet$new_monthly_prime_subscribers(Long value) {
        // Same two write paths as realmSet$user_id, against column j.n.
        if (k.h()) {
            if (!k.c()) {
                return;
            }
            final Row row = k.f();
            if (null == value) {
                row.e().V(j.n, row.w(), true);
            } else {
                row.e().U(j.n, row.w(), (long) value, true);
            }
        } else {
            k.e().Z();
            if (null == value) {
                k.f().t(j.n);
            } else {
                k.f().l(j.n, (long) value);
            }
        }
    }

    public static RealmObjectSchema H(RealmSchema realmSchema) {
        // When realmSchema.c("RTaxApplication") is false, the class is built field by field and
        // returned; otherwise realmSchema.e("RTaxApplication") is returned as found.
        if (!realmSchema.c("RTaxApplication")) {
            RealmObjectSchema realmObjectSchema = realmSchema.d("RTaxApplication");
            // uuid is the only field added with its first two flags true; every other plain field
            // uses false for all three.
            realmObjectSchema.b("uuid", RealmFieldType.STRING, true, true, false);
            realmObjectSchema.b("user_id", RealmFieldType.INTEGER, false, false, false);
            // Each link target is built first through its own proxy when realmSchema.c reports it
            // missing, so that realmSchema.e(name) has a class to hand to a(...) as the link
            // target.
            if (!realmSchema.c("RAccountant")) {
                RAccountantRealmProxy.H(realmSchema);
            }
            realmObjectSchema.a("accountant", RealmFieldType.OBJECT, realmSchema.e("RAccountant"));
            if (!realmSchema.c("RTaxSummary")) {
                RTaxSummaryRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.a("tax_summary", RealmFieldType.OBJECT, realmSchema.e("RTaxSummary"));
            realmObjectSchema.b("in_processing_items_count", RealmFieldType.INTEGER, false, false, false);
            if (!realmSchema.c("RCategory")) {
                RCategoryRealmProxy.H(realmSchema);
            }
            realmObjectSchema.a("categories", RealmFieldType.LIST, realmSchema.e("RCategory"));
            if (!realmSchema.c("RReceipt")) {
                RReceiptRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.a("_recent_receipts", RealmFieldType.LIST, realmSchema.e("RReceipt"));
            if (!realmSchema.c("RInvoice")) {
                RInvoiceRealmProxy.H(realmSchema);
            }
            realmObjectSchema.a("_recent_invoices", RealmFieldType.LIST, realmSchema.e("RInvoice"));
            if (!realmSchema.c("RInvoice")) {
                RInvoiceRealmProxy.H(realmSchema);
            }
            // _recent_invoices and _invoices both take realmSchema.e("RInvoice") as their target,
            // so the two lists link to the same class.
            realmObjectSchema.a("_invoices", RealmFieldType.LIST, realmSchema.e("RInvoice"));
            if (!realmSchema.c("RSubscriptionInfo")) {
                RSubscriptionInfoRealmProxy.H(realmSchema);
            }
            realmObjectSchema.a("subscription_info", RealmFieldType.OBJECT, realmSchema.e("RSubscriptionInfo"));
            if (!realmSchema.c("RFeatures")) {
                RFeaturesRealmProxy.H(realmSchema);
            }
            realmObjectSchema.a("features", RealmFieldType.OBJECT, realmSchema.e("RFeatures"));
            realmObjectSchema.b("new_monthly_prime_subscribers", RealmFieldType.INTEGER, false, false, false);
            return realmObjectSchema;
        }
        return realmSchema.e("RTaxApplication");
    }

    public static a_2 L(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // Validation stops at the first failure, which throws RealmMigrationNeededException with
        // the path from sharedRealm.l0().
        if (!sharedRealm.q0("class_RTaxApplication")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "The 'RTaxApplication' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.n0("class_RTaxApplication");
        final long columnCount = table.p();
        // Example: 11 columns throws. 13 columns with allowExtraColumns true logs through
        // RealmLog.a and goes on. 13 columns with it false throws.
        if (columnCount != 12) {
            if (columnCount < 12) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Field count is less than expected - expected 12 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 12 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Field count is more than expected - expected 12 but was " + columnCount);
            }
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Every column name is mapped to its type, extras included, and the name-based checks
        // below use this map.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.r(i), table.s(i));
        }

        // Built before the checks, so the primary-key and link tests below can use its indices.
        final a_2 columnInfo = new a_2(sharedRealm, table);

        // The table must have a primary key, and it must sit on the uuid column columnInfo.c. A
        // key on any other column is reported with that column's name from table.r.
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
        // uuid must also pass table.E on columnInfo.c and table.C on the column found by
        // table.q("uuid") before any other field is checked.
        if (!table.E(columnInfo.c)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "@PrimaryKey field 'uuid' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        if (!table.C(table.q("uuid"))) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Index not defined for field 'uuid' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("user_id")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'user_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("user_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'Long' for field 'user_id' in existing Realm file.");
        }
        // Each boxed field, user_id, in_processing_items_count and new_monthly_prime_subscribers,
        // needs table.E to hold for its column.
        if (!table.E(columnInfo.d)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'user_id' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'user_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("accountant")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'accountant' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("accountant") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'RAccountant' for field 'accountant'");
        }
        // Each link field needs three things: column type OBJECT or LIST, the target class table
        // present, and table.t(column).B(target) to hold. The error reports table.t(column).u()
        // against the target's u().
        if (!sharedRealm.q0("class_RAccountant")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing class 'class_RAccountant' for field 'accountant'");
        }
        Table table_1 = sharedRealm.n0("class_RAccountant");
        if (!table.t(columnInfo.e).B(table_1)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid RealmObject for field 'accountant': '" + table.t(columnInfo.e).u() + "' expected - was '" + table_1.u() + "'");
        }
        if (!columnTypes.containsKey("tax_summary")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'tax_summary' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("tax_summary") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'RTaxSummary' for field 'tax_summary'");
        }
        if (!sharedRealm.q0("class_RTaxSummary")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing class 'class_RTaxSummary' for field 'tax_summary'");
        }
        Table table_2 = sharedRealm.n0("class_RTaxSummary");
        if (!table.t(columnInfo.f).B(table_2)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid RealmObject for field 'tax_summary': '" + table.t(columnInfo.f).u() + "' expected - was '" + table_2.u() + "'");
        }
        if (!columnTypes.containsKey("in_processing_items_count")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'in_processing_items_count' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("in_processing_items_count") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'Integer' for field 'in_processing_items_count' in existing Realm file.");
        }
        if (!table.E(columnInfo.g)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'in_processing_items_count' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'in_processing_items_count' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("categories")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'categories'");
        }
        if (columnTypes.get("categories") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'RCategory' for field 'categories'");
        }
        if (!sharedRealm.q0("class_RCategory")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing class 'class_RCategory' for field 'categories'");
        }
        Table table_3 = sharedRealm.n0("class_RCategory");
        if (!table.t(columnInfo.h).B(table_3)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid RealmList type for field 'categories': '" + table.t(columnInfo.h).u() + "' expected - was '" + table_3.u() + "'");
        }
        if (!columnTypes.containsKey("_recent_receipts")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field '_recent_receipts'");
        }
        if (columnTypes.get("_recent_receipts") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'RReceipt' for field '_recent_receipts'");
        }
        if (!sharedRealm.q0("class_RReceipt")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing class 'class_RReceipt' for field '_recent_receipts'");
        }
        Table table_4 = sharedRealm.n0("class_RReceipt");
        if (!table.t(columnInfo.i).B(table_4)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid RealmList type for field '_recent_receipts': '" + table.t(columnInfo.i).u() + "' expected - was '" + table_4.u() + "'");
        }
        if (!columnTypes.containsKey("_recent_invoices")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field '_recent_invoices'");
        }
        if (columnTypes.get("_recent_invoices") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'RInvoice' for field '_recent_invoices'");
        }
        if (!sharedRealm.q0("class_RInvoice")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing class 'class_RInvoice' for field '_recent_invoices'");
        }
        Table table_5 = sharedRealm.n0("class_RInvoice");
        if (!table.t(columnInfo.j).B(table_5)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid RealmList type for field '_recent_invoices': '" + table.t(columnInfo.j).u() + "' expected - was '" + table_5.u() + "'");
        }
        if (!columnTypes.containsKey("_invoices")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field '_invoices'");
        }
        if (columnTypes.get("_invoices") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'RInvoice' for field '_invoices'");
        }
        if (!sharedRealm.q0("class_RInvoice")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing class 'class_RInvoice' for field '_invoices'");
        }
        // _invoices looks up class_RInvoice on its own, and must pass B against the same table as
        // _recent_invoices.
        Table table_6 = sharedRealm.n0("class_RInvoice");
        if (!table.t(columnInfo.k).B(table_6)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid RealmList type for field '_invoices': '" + table.t(columnInfo.k).u() + "' expected - was '" + table_6.u() + "'");
        }
        if (!columnTypes.containsKey("subscription_info")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'subscription_info' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("subscription_info") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'RSubscriptionInfo' for field 'subscription_info'");
        }
        if (!sharedRealm.q0("class_RSubscriptionInfo")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing class 'class_RSubscriptionInfo' for field 'subscription_info'");
        }
        Table table_7 = sharedRealm.n0("class_RSubscriptionInfo");
        if (!table.t(columnInfo.l).B(table_7)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid RealmObject for field 'subscription_info': '" + table.t(columnInfo.l).u() + "' expected - was '" + table_7.u() + "'");
        }
        if (!columnTypes.containsKey("features")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'features' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("features") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'RFeatures' for field 'features'");
        }
        if (!sharedRealm.q0("class_RFeatures")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing class 'class_RFeatures' for field 'features'");
        }
        Table table_8 = sharedRealm.n0("class_RFeatures");
        if (!table.t(columnInfo.m).B(table_8)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid RealmObject for field 'features': '" + table.t(columnInfo.m).u() + "' expected - was '" + table_8.u() + "'");
        }
        if (!columnTypes.containsKey("new_monthly_prime_subscribers")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'new_monthly_prime_subscribers' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("new_monthly_prime_subscribers") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'Long' for field 'new_monthly_prime_subscribers' in existing Realm file.");
        }
        if (!table.E(columnInfo.n)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'new_monthly_prime_subscribers' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'new_monthly_prime_subscribers' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when all twelve fields pass their checks.
        return columnInfo;
    }

    public static String I() {
        return "class_RTaxApplication";
    }

    public static io.onetap.kit.realm.model.RTaxApplication F(Realm realm, io.onetap.kit.realm.model.RTaxApplication object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // An object whose y().e().j differs from realm.j is refused with the other-thread error.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).y().e() != null && ((RealmObjectProxy) object).y().e().j != realm.j) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object whose y().e().n0() equals realm.n0() is returned unchanged, with no copy and
        // no cache entry.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).y().e() != null && ((RealmObjectProxy) object).y().e().n0().equals(realm.n0())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.q.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (io.onetap.kit.realm.model.RTaxApplication) cachedRealmObject;
        } else {
            io.onetap.kit.realm.model.RTaxApplication realmObject = null;
            boolean canUpdate = update;
            // With update true, the row is searched by uuid: a null uuid uses table.k(pk), and any
            // other value uses table.l(pk, uuid). -1 means no row matched.
            if (canUpdate) {
                Table table = realm.U0(io.onetap.kit.realm.model.RTaxApplication.class);
                long pkColumnIndex = table.v();
                long rowIndex;
                Object primaryKeyValue = object.realmGet$uuid();
                if (primaryKeyValue == null) {
                    rowIndex = table.k(pkColumnIndex);
                } else {
                    rowIndex = table.l(pkColumnIndex, (String) primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    // No match turns the call into a create, yet E still receives update true, so
                    // the linked objects it copies are still handled in update mode.
                    canUpdate = false;
                } else {
                    try {
                        // objectContext.g is given the found row before the proxy is constructed,
                        // and objectContext.a() in the finally block runs even if the constructor
                        // throws.
                        objectContext.g(realm, table.y(rowIndex), realm.n.g(io.onetap.kit.realm.model.RTaxApplication.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.RTaxApplicationRealmProxy();
                        // The found proxy is cached before J copies any fields, so a later lookup
                        // of object in this pass returns it.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.a();
                    }
                }
            }
            if (canUpdate) {
                // Example: update true with uuid found at some row goes to J on that row; update
                // false always goes to E, which creates a new row.
                return J(realm, realmObject, object, cache);
            } else {
                return E(realm, object, update, cache);
            }
        }
    }

    public static io.onetap.kit.realm.model.RTaxApplication E(Realm realm, io.onetap.kit.realm.model.RTaxApplication newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (io.onetap.kit.realm.model.RTaxApplication) cachedRealmObject;
        } else {
            // realm.L0 receives the source uuid, and the copy's uuid is never set through its
            // setter afterwards.
            io.onetap.kit.realm.model.RTaxApplication realmObject = realm.L0(io.onetap.kit.realm.model.RTaxApplication.class, newObject.realmGet$uuid(), false, Collections.<String>emptyList());
            // Cached before any link is copied, so any later cache lookup of newObject in this
            // pass returns this row.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            io.onetap.kit.realm.model.RTaxApplication realmObjectSource = newObject;
            io.onetap.kit.realm.model.RTaxApplication realmObjectCopy = realmObject;

            realmObjectCopy.realmSet$user_id(realmObjectSource.realmGet$user_id());

            // Each to-one link uses the cached copy when there is one, otherwise its proxy's copy
            // method with the same update flag; a null link is written as null.
            io.onetap.kit.realm.model.RAccountant accountantObj = realmObjectSource.realmGet$accountant();
            if (accountantObj != null) {
                io.onetap.kit.realm.model.RAccountant cacheaccountant = (io.onetap.kit.realm.model.RAccountant) cache.get(accountantObj);
                if (cacheaccountant != null) {
                    realmObjectCopy.realmSet$accountant(cacheaccountant);
                } else {
                    realmObjectCopy.realmSet$accountant(RAccountantRealmProxy.F(realm, accountantObj, update, cache));
                }
            } else {
                realmObjectCopy.realmSet$accountant(null);
            }

            io.onetap.kit.realm.model.RTaxSummary tax_summaryObj = realmObjectSource.realmGet$tax_summary();
            if (tax_summaryObj != null) {
                io.onetap.kit.realm.model.RTaxSummary cachetax_summary = (io.onetap.kit.realm.model.RTaxSummary) cache.get(tax_summaryObj);
                if (cachetax_summary != null) {
                    realmObjectCopy.realmSet$tax_summary(cachetax_summary);
                } else {
                    realmObjectCopy.realmSet$tax_summary(RTaxSummaryRealmProxy.copyOrUpdate(realm, tax_summaryObj, update, cache));
                }
            } else {
                realmObjectCopy.realmSet$tax_summary(null);
            }

            realmObjectCopy.realmSet$in_processing_items_count(realmObjectSource.realmGet$in_processing_items_count());

            RealmList<io.onetap.kit.realm.model.RCategory> categoriesList = realmObjectSource.realmGet$categories();
            // A null source list leaves the new row's list alone. Otherwise items are appended in
            // order, each taken from the cache or copied through its proxy.
            if (categoriesList != null) {
                RealmList<io.onetap.kit.realm.model.RCategory> categoriesRealmList = realmObjectCopy.realmGet$categories();
                for (int i = 0; i < categoriesList.size(); i++) {
                    io.onetap.kit.realm.model.RCategory categoriesItem = categoriesList.get(i);
                    io.onetap.kit.realm.model.RCategory cachecategories = (io.onetap.kit.realm.model.RCategory) cache.get(categoriesItem);
                    if (cachecategories != null) {
                        categoriesRealmList.add(cachecategories);
                    } else {
                        categoriesRealmList.add(RCategoryRealmProxy.F(realm, categoriesItem, update, cache));
                    }
                }
            }

            RealmList<io.onetap.kit.realm.model.RReceipt> _recent_receiptsList = realmObjectSource.realmGet$_recent_receipts();
            if (_recent_receiptsList != null) {
                RealmList<io.onetap.kit.realm.model.RReceipt> _recent_receiptsRealmList = realmObjectCopy.realmGet$_recent_receipts();
                for (int i = 0; i < _recent_receiptsList.size(); i++) {
                    io.onetap.kit.realm.model.RReceipt _recent_receiptsItem = _recent_receiptsList.get(i);
                    io.onetap.kit.realm.model.RReceipt cache_recent_receipts = (io.onetap.kit.realm.model.RReceipt) cache.get(_recent_receiptsItem);
                    if (cache_recent_receipts != null) {
                        _recent_receiptsRealmList.add(cache_recent_receipts);
                    } else {
                        _recent_receiptsRealmList.add(RReceiptRealmProxy.copyOrUpdate(realm, _recent_receiptsItem, update, cache));
                    }
                }
            }

            RealmList<io.onetap.kit.realm.model.RInvoice> _recent_invoicesList = realmObjectSource.realmGet$_recent_invoices();
            if (_recent_invoicesList != null) {
                RealmList<io.onetap.kit.realm.model.RInvoice> _recent_invoicesRealmList = realmObjectCopy.realmGet$_recent_invoices();
                for (int i = 0; i < _recent_invoicesList.size(); i++) {
                    io.onetap.kit.realm.model.RInvoice _recent_invoicesItem = _recent_invoicesList.get(i);
                    io.onetap.kit.realm.model.RInvoice cache_recent_invoices = (io.onetap.kit.realm.model.RInvoice) cache.get(_recent_invoicesItem);
                    if (cache_recent_invoices != null) {
                        _recent_invoicesRealmList.add(cache_recent_invoices);
                    } else {
                        _recent_invoicesRealmList.add(RInvoiceRealmProxy.F(realm, _recent_invoicesItem, update, cache));
                    }
                }
            }

            RealmList<io.onetap.kit.realm.model.RInvoice> _invoicesList = realmObjectSource.realmGet$_invoices();
            if (_invoicesList != null) {
                RealmList<io.onetap.kit.realm.model.RInvoice> _invoicesRealmList = realmObjectCopy.realmGet$_invoices();
                for (int i = 0; i < _invoicesList.size(); i++) {
                    io.onetap.kit.realm.model.RInvoice _invoicesItem = _invoicesList.get(i);
                    io.onetap.kit.realm.model.RInvoice cache_invoices = (io.onetap.kit.realm.model.RInvoice) cache.get(_invoicesItem);
                    if (cache_invoices != null) {
                        _invoicesRealmList.add(cache_invoices);
                    } else {
                        _invoicesRealmList.add(RInvoiceRealmProxy.F(realm, _invoicesItem, update, cache));
                    }
                }
            }

            io.onetap.kit.realm.model.RSubscriptionInfo subscription_infoObj = realmObjectSource.realmGet$subscription_info();
            if (subscription_infoObj != null) {
                io.onetap.kit.realm.model.RSubscriptionInfo cachesubscription_info = (io.onetap.kit.realm.model.RSubscriptionInfo) cache.get(subscription_infoObj);
                if (cachesubscription_info != null) {
                    realmObjectCopy.realmSet$subscription_info(cachesubscription_info);
                } else {
                    realmObjectCopy.realmSet$subscription_info(RSubscriptionInfoRealmProxy.F(realm, subscription_infoObj, update, cache));
                }
            } else {
                realmObjectCopy.realmSet$subscription_info(null);
            }

            io.onetap.kit.realm.model.RFeatures featuresObj = realmObjectSource.realmGet$features();
            if (featuresObj != null) {
                io.onetap.kit.realm.model.RFeatures cachefeatures = (io.onetap.kit.realm.model.RFeatures) cache.get(featuresObj);
                if (cachefeatures != null) {
                    realmObjectCopy.realmSet$features(cachefeatures);
                } else {
                    realmObjectCopy.realmSet$features(RFeaturesRealmProxy.F(realm, featuresObj, update, cache));
                }
            } else {
                realmObjectCopy.realmSet$features(null);
            }

            realmObjectCopy.realmSet$new_monthly_prime_subscribers(realmObjectSource.realmGet$new_monthly_prime_subscribers());
            return realmObject;
        }
    }

    public static io.onetap.kit.realm.model.RTaxApplication G(io.onetap.kit.realm.model.RTaxApplication realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null when currentDepth passes maxDepth or when the source is null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        io.onetap.kit.realm.model.RTaxApplication unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (io.onetap.kit.realm.model.RTaxApplication)cachedObject.b;
            } else {
                // cachedObject.a is compared with currentDepth and then set to it, so an object
                // met again at a smaller depth is refilled here rather than returned as is.
                unmanagedObject = (io.onetap.kit.realm.model.RTaxApplication)cachedObject.b;
                cachedObject.a = currentDepth;
            }
        } else {
            unmanagedObject = new io.onetap.kit.realm.model.RTaxApplication();
            // A new copy is cached with currentDepth before its links are followed, so a link that
            // leads back to realmObject returns this copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        io.onetap.kit.realm.model.RTaxApplication unmanagedCopy = unmanagedObject;
        io.onetap.kit.realm.model.RTaxApplication realmSource = realmObject;
        // uuid is copied here like any plain field.
        unmanagedCopy.realmSet$uuid(realmSource.realmGet$uuid());
        unmanagedCopy.realmSet$user_id(realmSource.realmGet$user_id());

        // Deep copy of accountant
        unmanagedCopy.realmSet$accountant(RAccountantRealmProxy.G(realmSource.realmGet$accountant(), currentDepth + 1, maxDepth, cache));

        // Deep copy of tax_summary
        unmanagedCopy.realmSet$tax_summary(RTaxSummaryRealmProxy.createDetachedCopy(realmSource.realmGet$tax_summary(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$in_processing_items_count(realmSource.realmGet$in_processing_items_count());

        // Deep copy of categories
        if (currentDepth == maxDepth) {
            // At the last allowed depth, lists become null rather than empty, while to-one links
            // reach their G at currentDepth + 1 and come back null there. Example: maxDepth 0
            // gives uuid, the three number fields, and null for every link and list.
            unmanagedCopy.realmSet$categories(null);
        } else {
            RealmList<io.onetap.kit.realm.model.RCategory> manaegedlistcategories = realmSource.realmGet$categories();
            RealmList<io.onetap.kit.realm.model.RCategory> unmanagedlistcategories = new RealmList<io.onetap.kit.realm.model.RCategory>();
            unmanagedCopy.realmSet$categories(unmanagedlistcategories);
            int nextDepthcategories = currentDepth + 1;
            // The size is read once before the loop. Since currentDepth is below maxDepth in this
            // branch, nextDepth never exceeds maxDepth, so every item gets a copy.
            int sizecategories = manaegedlistcategories.size();
            for (int icategories = 0; icategories < sizecategories; icategories++) {
                io.onetap.kit.realm.model.RCategory itemcategories = RCategoryRealmProxy.G(manaegedlistcategories.get(icategories), nextDepthcategories, maxDepth, cache);
                unmanagedlistcategories.add(itemcategories);
            }
        }

        // Deep copy of _recent_receipts
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$_recent_receipts(null);
        } else {
            // Same scheme as categories, copying items through
            // RReceiptRealmProxy.createDetachedCopy.
            RealmList<io.onetap.kit.realm.model.RReceipt> managed_recent_receiptsList = realmSource.realmGet$_recent_receipts();
            RealmList<io.onetap.kit.realm.model.RReceipt> unmanaged_recent_receiptsList = new RealmList<io.onetap.kit.realm.model.RReceipt>();
            unmanagedCopy.realmSet$_recent_receipts(unmanaged_recent_receiptsList);
            int nextDepth_recent_receipts = currentDepth + 1;
            int size_recent_receipts = managed_recent_receiptsList.size();
            for (int i_recent_receipts = 0; i_recent_receipts < size_recent_receipts; i_recent_receipts++) {
                io.onetap.kit.realm.model.RReceipt item_recent_receipts = RReceiptRealmProxy.createDetachedCopy(managed_recent_receiptsList.get(i_recent_receipts), nextDepth_recent_receipts, maxDepth, cache);
                unmanaged_recent_receiptsList.add(item_recent_receipts);
            }
        }

        // Deep copy of _recent_invoices
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$_recent_invoices(null);
        } else {
            // Same scheme as categories, copying items through RInvoiceRealmProxy.G.
            RealmList<io.onetap.kit.realm.model.RInvoice> managed_recent_invoicesList = realmSource.realmGet$_recent_invoices();
            RealmList<io.onetap.kit.realm.model.RInvoice> unmanaged_recent_invoicesList = new RealmList<io.onetap.kit.realm.model.RInvoice>();
            unmanagedCopy.realmSet$_recent_invoices(unmanaged_recent_invoicesList);
            int nextDepth_recent_invoices = currentDepth + 1;
            int size_recent_invoices = managed_recent_invoicesList.size();
            for (int i_recent_invoices = 0; i_recent_invoices < size_recent_invoices; i_recent_invoices++) {
                io.onetap.kit.realm.model.RInvoice item_recent_invoices = RInvoiceRealmProxy.G(managed_recent_invoicesList.get(i_recent_invoices), nextDepth_recent_invoices, maxDepth, cache);
                unmanaged_recent_invoicesList.add(item_recent_invoices);
            }
        }

        // Deep copy of _invoices
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$_invoices(null);
        } else {
            // Same scheme as categories, with its own list separate from _recent_invoices.
            RealmList<io.onetap.kit.realm.model.RInvoice> managed_invoicesList = realmSource.realmGet$_invoices();
            RealmList<io.onetap.kit.realm.model.RInvoice> unmanaged_invoicesList = new RealmList<io.onetap.kit.realm.model.RInvoice>();
            unmanagedCopy.realmSet$_invoices(unmanaged_invoicesList);
            int nextDepth_invoices = currentDepth + 1;
            int size_invoices = managed_invoicesList.size();
            for (int i_invoices = 0; i_invoices < size_invoices; i_invoices++) {
                io.onetap.kit.realm.model.RInvoice item_invoices = RInvoiceRealmProxy.G(managed_invoicesList.get(i_invoices), nextDepth_invoices, maxDepth, cache);
                unmanaged_invoicesList.add(item_invoices);
            }
        }

        // Deep copy of subscription_info
        unmanagedCopy.realmSet$subscription_info(RSubscriptionInfoRealmProxy.G(realmSource.realmGet$subscription_info(), currentDepth + 1, maxDepth, cache));

        // Deep copy of features
        unmanagedCopy.realmSet$features(RFeaturesRealmProxy.G(realmSource.realmGet$features(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$new_monthly_prime_subscribers(realmSource.realmGet$new_monthly_prime_subscribers());

        return unmanagedObject;
    }

    public static io.onetap.kit.realm.model.RTaxApplication J(Realm realm, io.onetap.kit.realm.model.RTaxApplication realmObject, io.onetap.kit.realm.model.RTaxApplication newObject, Map<RealmModel, RealmObjectProxy> cache) {
        io.onetap.kit.realm.model.RTaxApplication realmObjectTarget = realmObject;
        io.onetap.kit.realm.model.RTaxApplication realmObjectSource = newObject;
        // Overwrites every field except uuid on the existing managed row with values from
        // newObject.
        realmObjectTarget.realmSet$user_id(realmObjectSource.realmGet$user_id());

        io.onetap.kit.realm.model.RAccountant accountantObj = realmObjectSource.realmGet$accountant();
        if (accountantObj != null) {
            io.onetap.kit.realm.model.RAccountant cacheaccountant = (io.onetap.kit.realm.model.RAccountant) cache.get(accountantObj);
            if (cacheaccountant != null) {
                realmObjectTarget.realmSet$accountant(cacheaccountant);
            } else {
                // A link not found in the cache is copied through its proxy with update fixed at
                // true, whatever the caller of F passed.
                realmObjectTarget.realmSet$accountant(RAccountantRealmProxy.F(realm, accountantObj, true, cache));
            }
        } else {
            realmObjectTarget.realmSet$accountant(null);
        }

        io.onetap.kit.realm.model.RTaxSummary tax_summaryObj = realmObjectSource.realmGet$tax_summary();
        if (tax_summaryObj != null) {
            io.onetap.kit.realm.model.RTaxSummary cachetax_summary = (io.onetap.kit.realm.model.RTaxSummary) cache.get(tax_summaryObj);
            if (cachetax_summary != null) {
                realmObjectTarget.realmSet$tax_summary(cachetax_summary);
            } else {
                realmObjectTarget.realmSet$tax_summary(RTaxSummaryRealmProxy.copyOrUpdate(realm, tax_summaryObj, true, cache));
            }
        } else {
            realmObjectTarget.realmSet$tax_summary(null);
        }
        realmObjectTarget.realmSet$in_processing_items_count(realmObjectSource.realmGet$in_processing_items_count());

        RealmList<io.onetap.kit.realm.model.RCategory> categoriesList = realmObjectSource.realmGet$categories();
        RealmList<io.onetap.kit.realm.model.RCategory> categoriesRealmList = realmObjectTarget.realmGet$categories();
        // The target list is cleared before refilling, so afterwards it holds exactly the source
        // items, and a null source list leaves it empty. Example: 3 stored categories and a source
        // of 2 end up as those 2.
        categoriesRealmList.clear();
        if (categoriesList != null) {
            for (int i = 0; i < categoriesList.size(); i++) {
                io.onetap.kit.realm.model.RCategory categoriesItem = categoriesList.get(i);
                io.onetap.kit.realm.model.RCategory cachecategories = (io.onetap.kit.realm.model.RCategory) cache.get(categoriesItem);
                if (cachecategories != null) {
                    categoriesRealmList.add(cachecategories);
                } else {
                    categoriesRealmList.add(RCategoryRealmProxy.F(realm, categoriesItem, true, cache));
                }
            }
        }

        RealmList<io.onetap.kit.realm.model.RReceipt> _recent_receiptsList = realmObjectSource.realmGet$_recent_receipts();
        RealmList<io.onetap.kit.realm.model.RReceipt> _recent_receiptsRealmList = realmObjectTarget.realmGet$_recent_receipts();
        // Cleared and refilled the same way as categories.
        _recent_receiptsRealmList.clear();
        if (_recent_receiptsList != null) {
            for (int i = 0; i < _recent_receiptsList.size(); i++) {
                io.onetap.kit.realm.model.RReceipt _recent_receiptsItem = _recent_receiptsList.get(i);
                io.onetap.kit.realm.model.RReceipt cache_recent_receipts = (io.onetap.kit.realm.model.RReceipt) cache.get(_recent_receiptsItem);
                if (cache_recent_receipts != null) {
                    _recent_receiptsRealmList.add(cache_recent_receipts);
                } else {
                    _recent_receiptsRealmList.add(RReceiptRealmProxy.copyOrUpdate(realm, _recent_receiptsItem, true, cache));
                }
            }
        }

        RealmList<io.onetap.kit.realm.model.RInvoice> _recent_invoicesList = realmObjectSource.realmGet$_recent_invoices();
        RealmList<io.onetap.kit.realm.model.RInvoice> _recent_invoicesRealmList = realmObjectTarget.realmGet$_recent_invoices();
        // Cleared and refilled the same way as categories.
        _recent_invoicesRealmList.clear();
        if (_recent_invoicesList != null) {
            for (int i = 0; i < _recent_invoicesList.size(); i++) {
                io.onetap.kit.realm.model.RInvoice _recent_invoicesItem = _recent_invoicesList.get(i);
                io.onetap.kit.realm.model.RInvoice cache_recent_invoices = (io.onetap.kit.realm.model.RInvoice) cache.get(_recent_invoicesItem);
                if (cache_recent_invoices != null) {
                    _recent_invoicesRealmList.add(cache_recent_invoices);
                } else {
                    _recent_invoicesRealmList.add(RInvoiceRealmProxy.F(realm, _recent_invoicesItem, true, cache));
                }
            }
        }

        RealmList<io.onetap.kit.realm.model.RInvoice> _invoicesList = realmObjectSource.realmGet$_invoices();
        RealmList<io.onetap.kit.realm.model.RInvoice> _invoicesRealmList = realmObjectTarget.realmGet$_invoices();
        // Cleared and refilled the same way as categories.
        _invoicesRealmList.clear();
        if (_invoicesList != null) {
            for (int i = 0; i < _invoicesList.size(); i++) {
                io.onetap.kit.realm.model.RInvoice _invoicesItem = _invoicesList.get(i);
                io.onetap.kit.realm.model.RInvoice cache_invoices = (io.onetap.kit.realm.model.RInvoice) cache.get(_invoicesItem);
                if (cache_invoices != null) {
                    _invoicesRealmList.add(cache_invoices);
                } else {
                    _invoicesRealmList.add(RInvoiceRealmProxy.F(realm, _invoicesItem, true, cache));
                }
            }
        }

        io.onetap.kit.realm.model.RSubscriptionInfo subscription_infoObj = realmObjectSource.realmGet$subscription_info();
        if (subscription_infoObj != null) {
            io.onetap.kit.realm.model.RSubscriptionInfo cachesubscription_info = (io.onetap.kit.realm.model.RSubscriptionInfo) cache.get(subscription_infoObj);
            if (cachesubscription_info != null) {
                realmObjectTarget.realmSet$subscription_info(cachesubscription_info);
            } else {
                realmObjectTarget.realmSet$subscription_info(RSubscriptionInfoRealmProxy.F(realm, subscription_infoObj, true, cache));
            }
        } else {
            realmObjectTarget.realmSet$subscription_info(null);
        }

        io.onetap.kit.realm.model.RFeatures featuresObj = realmObjectSource.realmGet$features();
        if (featuresObj != null) {
            io.onetap.kit.realm.model.RFeatures cachefeatures = (io.onetap.kit.realm.model.RFeatures) cache.get(featuresObj);
            if (cachefeatures != null) {
                realmObjectTarget.realmSet$features(cachefeatures);
            } else {
                realmObjectTarget.realmSet$features(RFeaturesRealmProxy.F(realm, featuresObj, true, cache));
            }
        } else {
            realmObjectTarget.realmSet$features(null);
        }
        realmObjectTarget.realmSet$new_monthly_prime_subscribers(realmObjectSource.realmGet$new_monthly_prime_subscribers());
        // Returns the same managed object that was passed in, now holding the copied values.
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object prints a fixed marker without reading any field.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RTaxApplication = proxy[");
        stringBuilder.append("{uuid:");
        stringBuilder.append(realmGet$uuid() != null ? realmGet$uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_id:");
        stringBuilder.append(realmGet$user_id() != null ? realmGet$user_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{accountant:");
        // Links print only their class name and lists only their size, so printing never walks
        // into linked objects.
        stringBuilder.append(realmGet$accountant() != null ? "RAccountant" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tax_summary:");
        stringBuilder.append(realmGet$tax_summary() != null ? "RTaxSummary" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{in_processing_items_count:");
        stringBuilder.append(realmGet$in_processing_items_count() != null ? realmGet$in_processing_items_count() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{categories:");
        // Example: three categories print as {categories:RealmList<RCategory>[3]}; the getter call
        // here also creates and caches the list in l if it was still null.
        stringBuilder.append("RealmList<RCategory>[").append(realmGet$categories().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_recent_receipts:");
        stringBuilder.append("RealmList<RReceipt>[").append(realmGet$_recent_receipts().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_recent_invoices:");
        stringBuilder.append("RealmList<RInvoice>[").append(realmGet$_recent_invoices().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_invoices:");
        stringBuilder.append("RealmList<RInvoice>[").append(realmGet$_invoices().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subscription_info:");
        stringBuilder.append(realmGet$subscription_info() != null ? "RSubscriptionInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{features:");
        stringBuilder.append(realmGet$features() != null ? "RFeatures" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{new_monthly_prime_subscribers:");
        stringBuilder.append(realmGet$new_monthly_prime_subscribers() != null ? realmGet$new_monthly_prime_subscribers() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> y() {
        return k;
    }

    @Override
    public int hashCode() {
        // hashCode and equals both use k.e().n0(), the table's u() name and the row index w(), so
        // two proxies on the same row hash alike and compare equal.
        String realmName = k.e().n0();
        String tableName = k.f().e().u();
        long rowIndex = k.f().w();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits. Index 5 gives 5; index 2^32 + 5 gives (2^32 + 5) ^
        // 1 = 2^32 + 4, which the cast to int turns into 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another RTaxApplicationRealmProxy can be equal; a plain model object never is.
        if (o == null || getClass() != o.getClass()) return false;

        RTaxApplicationRealmProxy aRTaxApplication = (RTaxApplicationRealmProxy)o;

        String path = k.e().n0();
        String otherPath = aRTaxApplication.k.e().n0();
        // The comparison is null-safe: two null paths match, while one null and one non-null path
        // do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = k.f().e().u();
        String otherTableName = aRTaxApplication.k.f().e().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row indices must match exactly once path and table name agree.
        if (k.f().w() != aRTaxApplication.k.f().w()) return false;

        return true;
    }
}
