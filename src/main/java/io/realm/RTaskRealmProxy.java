/*
 * Binds the RTask model to a table named class_RTask with fourteen columns, so that reads and
 * writes on an RTask go to a stored row rather than to Java fields. RTaskColumnInfo holds one
 * column index per field. q() fills columnInfo and proxyState from the object context in
 * BaseRealm.q, and each accessor then reads or writes through proxyState using those indices. The
 * static methods register the schema entry, check an existing table field by field against the
 * expected layout, and move field values between a given RTask and a row object: copyOrUpdate,
 * copy and update go one way, and createDetachedCopy goes back into a new plain RTask.
 */
package io.realm;

import io.onetap.kit.realm.RTask;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Overrides the RTask getters and setters so values come from proxyState's row at columnInfo's
 * indices; equals and hashCode also use the row's location rather than any field value.
 */
public class RTaskRealmProxy extends RTask
    implements RealmObjectProxy {

    /**
     * Holds one long column index per RTask field, in the same fourteen-field order as FIELD_NAMES
     * and createRealmObjectSchema. Accessors index rows with these values, so they must belong to
     * the table the row came from.
     */
    public static final class RTaskColumnInfo extends ColumnInfo {
        public long uuidIndex;
        public long paramsJsonIndex;
        public long userIdIndex;
        public long stateCodeIndex;
        public long apiErrorBitesIndex;
        public long handlerClassNameIndex;
        public long typeStoreIndex;
        public long sessionAccessTokenIndex;
        public long stateChangeTimestampIndex;
        public long resultSourceIndex;
        public long resultProviderClassIndex;
        public long retryCountIndex;
        public long backupIndex;
        public long doNotRunBeforeIndex;

        /**
         * Resolves each index by passing the table, the field name and its expected RealmFieldType
         * to a. The 14 handed to super equals the number of index fields set here. validateTable
         * builds one of these right after confirming that the table exists and has at least
         * fourteen columns.
         */
        public RTaskColumnInfo(SharedRealm realm, Table table) {
            super(14);
            this.uuidIndex = a(table, "uuid", RealmFieldType.STRING);
            this.paramsJsonIndex = a(table, "paramsJson", RealmFieldType.STRING);
            this.userIdIndex = a(table, "userId", RealmFieldType.INTEGER);
            this.stateCodeIndex = a(table, "stateCode", RealmFieldType.INTEGER);
            // apiErrorBites is the only BINARY column and doNotRunBefore the only DATE column;
            // every other field is STRING or INTEGER.
            this.apiErrorBitesIndex = a(table, "apiErrorBites", RealmFieldType.BINARY);
            this.handlerClassNameIndex = a(table, "handlerClassName", RealmFieldType.STRING);
            this.typeStoreIndex = a(table, "typeStore", RealmFieldType.INTEGER);
            this.sessionAccessTokenIndex = a(table, "sessionAccessToken", RealmFieldType.STRING);
            this.stateChangeTimestampIndex = a(table, "stateChangeTimestamp", RealmFieldType.INTEGER);
            this.resultSourceIndex = a(table, "resultSource", RealmFieldType.STRING);
            this.resultProviderClassIndex = a(table, "resultProviderClass", RealmFieldType.STRING);
            this.retryCountIndex = a(table, "retryCount", RealmFieldType.INTEGER);
            this.backupIndex = a(table, "backup", RealmFieldType.STRING);
            this.doNotRunBeforeIndex = a(table, "doNotRunBefore", RealmFieldType.DATE);
        }

        /**
         * Copy constructor used by b: super receives the source and the mutable flag, then c
         * copies the fourteen indices, so the new object starts with exactly src's values.
         */
        public RTaskColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            c(src, this);
        }

        /**
         * Returns a fresh RTaskColumnInfo carrying this object's indices; the mutable flag is only
         * passed on to the superclass constructor.
         */
        @Override
        public final ColumnInfo b(boolean mutable) {
            return new RTaskColumnInfo(this, mutable);
        }

        @Override
        public final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments are cast to RTaskColumnInfo, so passing any other ColumnInfo subclass
            // fails with ClassCastException before a single index is copied.
            final RTaskColumnInfo src = (RTaskColumnInfo) rawSrc;
            final RTaskColumnInfo dst = (RTaskColumnInfo) rawDst;
            // Every index field is assigned here, so a field added to the class must also be added
            // to this list, or copies made through b would leave it at Java's default of zero.
            dst.uuidIndex = src.uuidIndex;
            dst.paramsJsonIndex = src.paramsJsonIndex;
            dst.userIdIndex = src.userIdIndex;
            dst.stateCodeIndex = src.stateCodeIndex;
            dst.apiErrorBitesIndex = src.apiErrorBitesIndex;
            dst.handlerClassNameIndex = src.handlerClassNameIndex;
            dst.typeStoreIndex = src.typeStoreIndex;
            dst.sessionAccessTokenIndex = src.sessionAccessTokenIndex;
            dst.stateChangeTimestampIndex = src.stateChangeTimestampIndex;
            dst.resultSourceIndex = src.resultSourceIndex;
            dst.resultProviderClassIndex = src.resultProviderClassIndex;
            dst.retryCountIndex = src.retryCountIndex;
            dst.backupIndex = src.backupIndex;
            dst.doNotRunBeforeIndex = src.doNotRunBeforeIndex;
        }
    }

    /**
     * Set by q() from the object context. Accessors read indices from it with no null check, so
     * q() (or a direct assignment, since the field is public) has to happen before the first get
     * or set.
     */
    public RTaskColumnInfo columnInfo;
    /**
     * Set in q(). Every accessor goes through it first, e() for the Z() call and f() for the row,
     * and y() hands it out so copyOrUpdate can inspect objects passed to it.
     */
    public ProxyState<RTask> proxyState;
    /**
     * The fourteen field names, in the order used by RTaskColumnInfo and createRealmObjectSchema.
     * The list is wrapped in Collections.unmodifiableList, so add or remove on FIELD_NAMES throws
     * UnsupportedOperationException.
     */
    public static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("uuid");
        fieldNames.add("paramsJson");
        fieldNames.add("userId");
        fieldNames.add("stateCode");
        fieldNames.add("apiErrorBites");
        fieldNames.add("handlerClassName");
        fieldNames.add("typeStore");
        fieldNames.add("sessionAccessToken");
        fieldNames.add("stateChangeTimestamp");
        fieldNames.add("resultSource");
        fieldNames.add("resultProviderClass");
        fieldNames.add("retryCount");
        fieldNames.add("backup");
        fieldNames.add("doNotRunBefore");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    public RTaskRealmProxy() {
        proxyState.o();
    }

    @Override
    public void q() {
        // Returns early once proxyState exists, so repeated calls keep the first context instead
        // of reading BaseRealm.q again.
        if (proxyState != null) {
            return;
        }
        // The context from BaseRealm.q.get() supplies c() for columnInfo and e(), f(), b() and d()
        // for the new ProxyState. copyOrUpdate fills that context with g just before it constructs
        // an RTaskRealmProxy.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.q.get();
        // The cast assumes the context's c() is an RTaskColumnInfo; any other ColumnInfo type
        // throws ClassCastException here, before proxyState is assigned.
        columnInfo = (RTaskColumnInfo) objectContext.c();
        proxyState = new ProxyState<RTask>(this);
        proxyState.q(objectContext.e());
        proxyState.r(objectContext.f());
        proxyState.n(objectContext.b());
        proxyState.p(objectContext.d());
    }

    @Override
    public String realmGet$uuid() {
        // Every getter first calls Z() on proxyState.e() and then reads from proxyState.f() at its
        // own field's column index. uuid, like the other string fields, is read with z.
        proxyState.e().Z();
        return proxyState.f().z(columnInfo.uuidIndex);
    }

    @Override
    public String D() {
        proxyState.e().Z();
        return proxyState.f().z(columnInfo.paramsJsonIndex);
    }

    @Override
    public long k() {
        proxyState.e().Z();
        // userId is read with i and returned as a full long, so no narrowing happens on this path.
        return proxyState.f().i(columnInfo.userIdIndex);
    }

    @Override
    public Integer x() {
        proxyState.e().Z();
        // When o is true for the column, the getter returns null without calling i, so stateCode
        // can report absence; otherwise the long from i is cast to int.
        if (proxyState.f().o(columnInfo.stateCodeIndex)) {
            return null;
        }
        // The cast keeps only the low 32 bits: a stored 4294967297 (2^32 + 1) reads back as 1, and
        // 2147483648 reads back as -2147483648.
        return (int) proxyState.f().i(columnInfo.stateCodeIndex);
    }

    @Override
    public byte[] c() {
        proxyState.e().Z();
        // apiErrorBites comes back as the byte[] from u. As with the string getters, the getter
        // adds no null test of its own.
        return proxyState.f().u(columnInfo.apiErrorBitesIndex);
    }

    @Override
    public String h() {
        proxyState.e().Z();
        // handlerClassName is read the same way as uuid, through z, with only the column index
        // changed.
        return proxyState.f().z(columnInfo.handlerClassNameIndex);
    }

    /**
     * Reads typeStore. The same narrowing cast as in x() applies to values outside the int
     * range.
     */
    @Override
    public int w() {
        proxyState.e().Z();
        return (int) proxyState.f().i(columnInfo.typeStoreIndex);
    }

    @Override
    public String B() {
        proxyState.e().Z();
        return proxyState.f().z(columnInfo.sessionAccessTokenIndex);
    }

    @Override
    public long C() {
        proxyState.e().Z();
        // stateChangeTimestamp is returned as a long with no cast, the same as userId.
        return proxyState.f().i(columnInfo.stateChangeTimestampIndex);
    }

    @Override
    public String A() {
        proxyState.e().Z();
        // resultSource here and resultProviderClass in z() differ only in the column index they
        // pass to the row's z.
        return proxyState.f().z(columnInfo.resultSourceIndex);
    }

    @Override
    public String z() {
        proxyState.e().Z();
        return proxyState.f().z(columnInfo.resultProviderClassIndex);
    }

    @Override
    public int e() {
        proxyState.e().Z();
        // retryCount is narrowed to int with the same cast as typeStore in w().
        return (int) proxyState.f().i(columnInfo.retryCountIndex);
    }

    @Override
    public String f() {
        proxyState.e().Z();
        // backup is read like the other string fields, through z at backupIndex.
        return proxyState.f().z(columnInfo.backupIndex);
    }

    @Override
    public Date o() {
        proxyState.e().Z();
        // Like x(), checks o first and returns null without calling n, so an absent doNotRunBefore
        // gives null rather than a Date.
        if (proxyState.f().o(columnInfo.doNotRunBeforeIndex)) {
            return null;
        }
        return proxyState.f().n(columnInfo.doNotRunBeforeIndex);
    }

    @Override
    public void realmSet$uuid(String value) {
        // When h() is true the call returns without doing anything. Otherwise it calls Z() and
        // always throws RealmException, so this setter never changes uuid: copy supplies uuid to
        // realm.L0 instead, and update leaves it out.
        if (proxyState.h()) {
            return;
        }
        proxyState.e().Z();
        // Primary Key
        throw new RealmException("Primary key field 'uuid' cannot be changed after object was created.");
    }

    @Override
    public void a(String value) {
        // All setters share two paths. When h() is true, nothing is written unless c() is also
        // true; the write then goes to the row's table via row.e(), with the row position from w()
        // and a trailing true. When h() is false, Z() runs first and the write goes through the
        // row itself.
        if (proxyState.h()) {
            // With h() true and c() false the value is dropped silently, and the caller gets no
            // exception or return value to notice it.
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            // Null is routed to V on this path and to t on the other, while non-null strings go to
            // X or d, so a null never reaches the calls that take a value.
            if (value == null) {
                row.e().V(columnInfo.paramsJsonIndex, row.w(), true);
            } else {
                row.e().X(columnInfo.paramsJsonIndex, row.w(), value, true);
            }
            return;
        }
        // Z() runs before the row is touched on this path only; the h() path above never calls it.
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().t(columnInfo.paramsJsonIndex);
        } else {
            proxyState.f().d(columnInfo.paramsJsonIndex, value);
        }
    }

    @Override
    public void d(long value) {
        // userId has no null branch because the parameter is a primitive long; both paths pass the
        // value unchanged, to U on the table or to l on the row.
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            row.e().U(columnInfo.userIdIndex, row.w(), value, true);
            return;
        }
        proxyState.e().Z();
        proxyState.f().l(columnInfo.userIdIndex, value);
    }

    @Override
    public void l(Integer value) {
        // The only integer setter that accepts null: a null Integer goes to V or t, and any other
        // value is auto-unboxed before U or l, matching x(), which can return null.
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            // The null test must come before the unboxing below, because unboxing a null Integer
            // would throw NullPointerException.
            if (value == null) {
                row.e().V(columnInfo.stateCodeIndex, row.w(), true);
            } else {
                row.e().U(columnInfo.stateCodeIndex, row.w(), value, true);
            }
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().t(columnInfo.stateCodeIndex);
        } else {
            proxyState.f().l(columnInfo.stateCodeIndex, value);
        }
    }

    @Override
    public void g(byte[] value) {
        // Same shape as the string setters, but non-null arrays go to P on the table path or to D
        // on the row path.
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.e().V(columnInfo.apiErrorBitesIndex, row.w(), true);
            } else {
                row.e().P(columnInfo.apiErrorBitesIndex, row.w(), value, true);
            }
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().t(columnInfo.apiErrorBitesIndex);
        } else {
            proxyState.f().D(columnInfo.apiErrorBitesIndex, value);
        }
    }

    @Override
    public void m(String value) {
        // handlerClassName follows a(String) step for step and differs only in the column index.
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.e().V(columnInfo.handlerClassNameIndex, row.w(), true);
            } else {
                row.e().X(columnInfo.handlerClassNameIndex, row.w(), value, true);
            }
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().t(columnInfo.handlerClassNameIndex);
        } else {
            proxyState.f().d(columnInfo.handlerClassNameIndex, value);
        }
    }

    @Override
    public void v(int value) {
        // typeStore has no null branch. The int goes to the same U and l calls that d(long) uses,
        // and reading it back through w() applies the int cast.
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            row.e().U(columnInfo.typeStoreIndex, row.w(), value, true);
            return;
        }
        proxyState.e().Z();
        proxyState.f().l(columnInfo.typeStoreIndex, value);
    }

    @Override
    public void p(String value) {
        // sessionAccessToken follows a(String) step for step at its own column index.
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.e().V(columnInfo.sessionAccessTokenIndex, row.w(), true);
            } else {
                row.e().X(columnInfo.sessionAccessTokenIndex, row.w(), value, true);
            }
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().t(columnInfo.sessionAccessTokenIndex);
        } else {
            proxyState.f().d(columnInfo.sessionAccessTokenIndex, value);
        }
    }

    @Override
    public void r(long value) {
        // Mirrors d(long): no null branch, and the same U and l calls at
        // stateChangeTimestampIndex.
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            row.e().U(columnInfo.stateChangeTimestampIndex, row.w(), value, true);
            return;
        }
        proxyState.e().Z();
        proxyState.f().l(columnInfo.stateChangeTimestampIndex, value);
    }

    @Override
    public void i(String value) {
        // resultSource follows a(String) step for step at its own column index.
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.e().V(columnInfo.resultSourceIndex, row.w(), true);
            } else {
                row.e().X(columnInfo.resultSourceIndex, row.w(), value, true);
            }
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().t(columnInfo.resultSourceIndex);
        } else {
            proxyState.f().d(columnInfo.resultSourceIndex, value);
        }
    }

    @Override
    public void t(String value) {
        // resultProviderClass follows a(String) step for step at its own column index.
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.e().V(columnInfo.resultProviderClassIndex, row.w(), true);
            } else {
                row.e().X(columnInfo.resultProviderClassIndex, row.w(), value, true);
            }
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().t(columnInfo.resultProviderClassIndex);
        } else {
            proxyState.f().d(columnInfo.resultProviderClassIndex, value);
        }
    }

    @Override
    public void j(int value) {
        // retryCount is written like typeStore, and reading it back through e() applies the int
        // cast.
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            row.e().U(columnInfo.retryCountIndex, row.w(), value, true);
            return;
        }
        proxyState.e().Z();
        proxyState.f().l(columnInfo.retryCountIndex, value);
    }

    @Override
    public void s(String value) {
        // backup follows a(String) step for step at its own column index.
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.e().V(columnInfo.backupIndex, row.w(), true);
            } else {
                row.e().X(columnInfo.backupIndex, row.w(), value, true);
            }
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().t(columnInfo.backupIndex);
        } else {
            proxyState.f().d(columnInfo.backupIndex, value);
        }
    }

    @Override
    public void b(Date value) {
        // A non-null Date goes to R on the table path or A on the row path; null uses the same V
        // and t calls as the other nullable fields.
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.e().V(columnInfo.doNotRunBeforeIndex, row.w(), true);
            } else {
                row.e().R(columnInfo.doNotRunBeforeIndex, row.w(), value, true);
            }
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().t(columnInfo.doNotRunBeforeIndex);
        } else {
            proxyState.f().A(columnInfo.doNotRunBeforeIndex, value);
        }
    }

    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        // When realmSchema.c("RTask") is false, it calls d("RTask") and registers all fourteen
        // fields with b in FIELD_NAMES order, returning that new object. Otherwise it returns
        // e("RTask") and registers nothing.
        if (!realmSchema.c("RTask")) {
            RealmObjectSchema realmObjectSchema = realmSchema.d("RTask");
            // uuid is the only entry whose second and third flags are true, matching the checks
            // validateTable runs on uuid alone: the primary key through A() and v(), and C on its
            // column.
            realmObjectSchema.b("uuid", RealmFieldType.STRING, true, true, false);
            realmObjectSchema.b("paramsJson", RealmFieldType.STRING, false, false, false);
            // The last flag is true for exactly userId, typeStore, stateChangeTimestamp and
            // retryCount, the four fields with primitive getters. validateTable rejects those four
            // when E reports true and rejects every other field when E reports false.
            realmObjectSchema.b("userId", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.b("stateCode", RealmFieldType.INTEGER, false, false, false);
            realmObjectSchema.b("apiErrorBites", RealmFieldType.BINARY, false, false, false);
            realmObjectSchema.b("handlerClassName", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("typeStore", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.b("sessionAccessToken", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("stateChangeTimestamp", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.b("resultSource", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("resultProviderClass", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("retryCount", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.b("backup", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("doNotRunBefore", RealmFieldType.DATE, false, false, false);
            return realmObjectSchema;
        }
        return realmSchema.e("RTask");
    }

    public static RTaskColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // Throws RealmMigrationNeededException at the first mismatch between the stored
        // class_RTask table and the expected fields; otherwise it returns the RTaskColumnInfo
        // built from that table. The order is fixed: table present, column count, primary key,
        // then each field's presence, type and E result in FIELD_NAMES order.
        if (!sharedRealm.q0("class_RTask")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "The 'RTask' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.n0("class_RTask");
        final long columnCount = table.p();
        // Worked cases: 13 columns always throws. 14 goes on. 15 throws unless allowExtraColumns
        // is true, in which case RealmLog.a records the count and validation continues with the
        // fourteen named fields, leaving the extra column unchecked.
        if (columnCount != 14L) {
            if (columnCount < 14L) {
                throw new RealmMigrationNeededException(sharedRealm.l0(),
                        "Field count is less than expected - expected 14 but was " + columnCount);
            }
            if (!allowExtraColumns) {
                throw new RealmMigrationNeededException(sharedRealm.l0(),
                        "Field count is more than expected - expected 14 but was " + columnCount);
            }
            RealmLog.a("Field count is more than expected - expected 14 but was %1$d", columnCount);
        }
        // Maps each column name from r(i) to its type from s(i), so the later checks look fields
        // up by name and do not depend on column position.
        Map<String, RealmFieldType> columnTypes = new HashMap<>();
        for (long i = 0L; i < columnCount; i++) {
            columnTypes.put(table.r(i), table.s(i));
        }

        // Created before any field is confirmed present; its indices feed the primary-key
        // comparison and every E check below.
        final RTaskColumnInfo columnInfo = new RTaskColumnInfo(sharedRealm, table);

        // The primary-key checks come before uuid's own presence and type checks, so a table
        // without a primary key fails here even if uuid is also missing.
        if (!table.A()) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Primary key not defined for field 'uuid' in existing Realm file. @PrimaryKey was added.");
        }
        // v() must equal uuid's index from columnInfo. Otherwise the error names the current key
        // column, found through r(v()).
        if (table.v() != columnInfo.uuidIndex) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Primary Key annotation definition was changed, from field " + table.r(table.v()) + " to field uuid");
        }

        // Each field gets three checks in turn: a missing name, then a wrong RealmFieldType, then
        // the E result on its index, each with its own message. The first failure stops
        // validation.
        if (!columnTypes.containsKey("uuid")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Missing field 'uuid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("uuid") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Invalid type 'String' for field 'uuid' in existing Realm file.");
        }
        // uuid must give E true, the same expectation as the nullable string fields further down.
        if (!table.E(columnInfo.uuidIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "@PrimaryKey field 'uuid' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // Only uuid also needs C to be true; its index is looked up again by name through
        // q("uuid") rather than taken from columnInfo.
        if (!table.C(table.q("uuid"))) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Index not defined for field 'uuid' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }

        if (!columnTypes.containsKey("paramsJson")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Missing field 'paramsJson' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("paramsJson") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Invalid type 'String' for field 'paramsJson' in existing Realm file.");
        }
        if (!table.E(columnInfo.paramsJsonIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Field 'paramsJson' is required. Either set @Required to field 'paramsJson' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("userId")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Missing field 'userId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Invalid type 'long' for field 'userId' in existing Realm file.");
        }
        // For userId the E check is inverted: a true result is the failure, the same as for
        // typeStore, stateChangeTimestamp and retryCount.
        if (table.E(columnInfo.userIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Field 'userId' does support null values in the existing Realm file. Use corresponding boxed type for field 'userId' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("stateCode")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Missing field 'stateCode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("stateCode") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Invalid type 'Integer' for field 'stateCode' in existing Realm file.");
        }
        // stateCode is an INTEGER column like userId, but it must give E true, like the string,
        // binary and date fields, in line with x() returning a nullable Integer.
        if (!table.E(columnInfo.stateCodeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Field 'stateCode' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'stateCode' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("apiErrorBites")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Missing field 'apiErrorBites' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("apiErrorBites") != RealmFieldType.BINARY) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Invalid type 'byte[]' for field 'apiErrorBites' in existing Realm file.");
        }
        if (!table.E(columnInfo.apiErrorBitesIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Field 'apiErrorBites' is required. Either set @Required to field 'apiErrorBites' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("handlerClassName")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Missing field 'handlerClassName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("handlerClassName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Invalid type 'String' for field 'handlerClassName' in existing Realm file.");
        }
        if (!table.E(columnInfo.handlerClassNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Field 'handlerClassName' is required. Either set @Required to field 'handlerClassName' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("typeStore")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Missing field 'typeStore' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("typeStore") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Invalid type 'int' for field 'typeStore' in existing Realm file.");
        }
        if (table.E(columnInfo.typeStoreIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Field 'typeStore' does support null values in the existing Realm file. Use corresponding boxed type for field 'typeStore' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("sessionAccessToken")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Missing field 'sessionAccessToken' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sessionAccessToken") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Invalid type 'String' for field 'sessionAccessToken' in existing Realm file.");
        }
        if (!table.E(columnInfo.sessionAccessTokenIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Field 'sessionAccessToken' is required. Either set @Required to field 'sessionAccessToken' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("stateChangeTimestamp")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Missing field 'stateChangeTimestamp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("stateChangeTimestamp") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Invalid type 'long' for field 'stateChangeTimestamp' in existing Realm file.");
        }
        if (table.E(columnInfo.stateChangeTimestampIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Field 'stateChangeTimestamp' does support null values in the existing Realm file. Use corresponding boxed type for field 'stateChangeTimestamp' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("resultSource")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Missing field 'resultSource' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("resultSource") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Invalid type 'String' for field 'resultSource' in existing Realm file.");
        }
        if (!table.E(columnInfo.resultSourceIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Field 'resultSource' is required. Either set @Required to field 'resultSource' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("resultProviderClass")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Missing field 'resultProviderClass' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("resultProviderClass") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Invalid type 'String' for field 'resultProviderClass' in existing Realm file.");
        }
        if (!table.E(columnInfo.resultProviderClassIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Field 'resultProviderClass' is required. Either set @Required to field 'resultProviderClass' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("retryCount")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Missing field 'retryCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("retryCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Invalid type 'int' for field 'retryCount' in existing Realm file.");
        }
        if (table.E(columnInfo.retryCountIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Field 'retryCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'retryCount' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("backup")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Missing field 'backup' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("backup") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Invalid type 'String' for field 'backup' in existing Realm file.");
        }
        if (!table.E(columnInfo.backupIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Field 'backup' is required. Either set @Required to field 'backup' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("doNotRunBefore")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Missing field 'doNotRunBefore' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("doNotRunBefore") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Invalid type 'Date' for field 'doNotRunBefore' in existing Realm file.");
        }
        // doNotRunBefore is checked last, so reaching the return means all fourteen fields passed
        // presence, type and E.
        if (!table.E(columnInfo.doNotRunBeforeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(),
                    "Field 'doNotRunBefore' is required. Either set @Required to field 'doNotRunBefore' or migrate using RealmObjectSchema.setNullable().");
        }

        return columnInfo;
    }

    public static String getTableName() {
        // validateTable passes this same name to q0 and n0; changing one without the others makes
        // validation look up a different table.
        return "class_RTask";
    }

    public static RTask copyOrUpdate(Realm realm, RTask object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A proxy whose e() has a different j from realm.j is rejected with
        // IllegalArgumentException before any other check, including the path comparison below.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).y().e() != null
                && ((RealmObjectProxy) object).y().e().j != realm.j) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Equal n0() values mean object already belongs to this realm's path, so it is returned as
        // is, without touching cache or copying.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).y().e() != null
                && ((RealmObjectProxy) object).y().e().n0().equals(realm.n0())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.q.get();
        // cache maps source objects to their results, so an object reached twice in one pass
        // yields a single result; a hit returns that result with no update or copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RTask) cachedRealmObject;
        }
        RTaskRealmProxy realmObject = null;
        boolean canUpdate = update;
        // With update false this block is skipped and copy runs directly, even when a row with the
        // same uuid already exists.
        if (canUpdate) {
            Table table = realm.U0(RTask.class);
            long pkColumnIndex = table.v();
            String value = object.realmGet$uuid();
            long rowIndex;
            // A null uuid is looked up with k and any other value with l. A rowIndex of -1 means
            // no match, which turns the call into a plain copy.
            if (value == null) {
                rowIndex = table.k(pkColumnIndex);
            } else {
                rowIndex = table.l(pkColumnIndex, value);
            }
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // g loads the context with realm, the row at rowIndex, RTask's column info
                    // from realm.n and an empty list, which is the context q() reads. a() runs in
                    // finally, so it happens even if constructing the proxy throws.
                    objectContext.g(realm, table.y(rowIndex), realm.n.g(RTask.class), false, Collections.emptyList());
                    realmObject = new RTaskRealmProxy();
                    // The proxy is cached under the source object before update runs, so later
                    // lookups for the same source during this pass find it.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }
        if (canUpdate) {
            // update rewrites every non-key field of the existing row from object and returns the
            // proxy that was just cached.
            return update(realm, realmObject, object, cache);
        }
        return copy(realm, object, update, cache);
    }

    public static RTask copy(Realm realm, RTask newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RTask) cachedRealmObject;
        }
        // A managed object is created with its primary key, then the remaining fields are copied.
        RTask realmObject = realm.L0(RTask.class, newObject.realmGet$uuid(), false, Collections.emptyList());
        // The result is cached before any field is set, so a lookup for newObject later in the
        // same pass finds it even while its fields are still being filled.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // Each value is read through newObject's getter and passed to the matching setter, in
        // FIELD_NAMES order without uuid; null results from D(), x(), c() or o() take the setters'
        // null branches.
        realmObject.a(newObject.D());
        realmObject.d(newObject.k());
        // stateCode is passed as an Integer, so a null stays null instead of becoming 0.
        realmObject.l(newObject.x());
        realmObject.g(newObject.c());
        realmObject.m(newObject.h());
        realmObject.v(newObject.w());
        realmObject.p(newObject.B());
        realmObject.r(newObject.C());
        realmObject.i(newObject.A());
        realmObject.t(newObject.z());
        realmObject.j(newObject.e());
        realmObject.s(newObject.f());
        realmObject.b(newObject.o());
        return realmObject;
    }

    public static RTask createDetachedCopy(RTask realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null for a null source or when currentDepth exceeds maxDepth: with maxDepth 2,
        // depth 3 gives null and depth 2 still copies.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RTask unmanagedObject;
        // Worked case: an object cached at depth 2 and met again at depth 1 keeps the same RTask
        // instance, has its recorded depth set to 1 and all fields copied again. Met at depth 3
        // instead, the cached instance is returned as it is.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (RTask) cachedObject.b;
            } else {
                unmanagedObject = (RTask) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        } else {
            // new RTask() gives a plain object, so the realmSet$uuid call below runs RTask's own
            // setter rather than this class's override, which throws.
            unmanagedObject = new RTask();
            // The new instance is recorded with currentDepth before its fields are copied, so
            // depth checks for this source use that value from now on.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        // Deep copy of uuid.
        unmanagedObject.realmSet$uuid(realmObject.realmGet$uuid());
        // Deep copy of paramsJson.
        unmanagedObject.a(realmObject.D());
        // Deep copy of userId.
        unmanagedObject.d(realmObject.k());
        // Deep copy of stateCode.
        unmanagedObject.l(realmObject.x());
        // Deep copy of apiErrorBites.
        unmanagedObject.g(realmObject.c());
        // Deep copy of handlerClassName.
        unmanagedObject.m(realmObject.h());
        // Deep copy of typeStore.
        unmanagedObject.v(realmObject.w());
        // Deep copy of sessionAccessToken.
        unmanagedObject.p(realmObject.B());
        // Deep copy of stateChangeTimestamp.
        unmanagedObject.r(realmObject.C());
        // Deep copy of resultSource.
        unmanagedObject.i(realmObject.A());
        // Deep copy of resultProviderClass.
        unmanagedObject.t(realmObject.z());
        // Deep copy of retryCount.
        unmanagedObject.j(realmObject.e());
        // Deep copy of backup.
        unmanagedObject.s(realmObject.f());
        // Deep copy of doNotRunBefore.
        unmanagedObject.b(realmObject.o());
        // The returned object is the instance stored in cache, so a later call for the same source
        // at the same or a deeper level returns it unchanged.
        return unmanagedObject;
    }

    public static RTask update(Realm realm, RTask realmObject, RTask newObject, Map<RealmModel, RealmObjectProxy> cache) {
        // Copies the thirteen non-key fields from newObject onto realmObject and returns
        // realmObject. uuid is left out because copyOrUpdate only reaches here after finding a row
        // with that same uuid, and realmSet$uuid throws on a proxy whose h() is false.
        realmObject.a(newObject.D());
        realmObject.d(newObject.k());
        realmObject.l(newObject.x());
        realmObject.g(newObject.c());
        realmObject.m(newObject.h());
        realmObject.v(newObject.w());
        realmObject.p(newObject.B());
        realmObject.r(newObject.C());
        realmObject.i(newObject.A());
        realmObject.t(newObject.z());
        realmObject.j(newObject.e());
        realmObject.s(newObject.f());
        realmObject.b(newObject.o());
        return realmObject;
    }

    @Override
    public ProxyState<?> y() {
        // Exposes proxyState so copyOrUpdate can compare another object's e().j and n0() with
        // those of the target realm.
        return proxyState;
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal only when they have the exact same class, the same n0() path from
        // e(), the same table name from the row's e().u() and the same row position from w();
        // field values are never compared.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RTaskRealmProxy aRTask = (RTaskRealmProxy)o;

        String path = proxyState.e().n0();
        String otherPath = aRTask.proxyState.e().n0();
        // Null-safe comparison: two null paths count as equal, while one null and one non-null
        // path do not. The table-name test below works the same way.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.f().e().u();
        String otherTableName = aRTask.proxyState.f().e().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.f().w() != aRTask.proxyState.f().w()) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same three values as equals, so equal proxies share a hash. Starting at 17,
        // each value is folded in as 31 * result plus its hash, and a null name or table
        // contributes 0.
        String realmName = proxyState.e().n0();
        String tableName = proxyState.f().e().u();
        long rowIndex = proxyState.f().w();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long row position is folded to an int by XOR of its high and low halves: row 5 gives
        // 5, and row 4294967296 (2^32) gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // An object failing RealmObject.isValid yields the fixed text Invalid object, and no
        // getter is called, so Z() is never reached for it.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output has the form RTask = proxy[{uuid:...},{paramsJson:...},...] with fields in
        // FIELD_NAMES order, and null values print the word null. Each nullable getter is called
        // twice, once for the test and once for the value.
        StringBuilder stringBuilder = new StringBuilder("RTask = proxy[");
        stringBuilder.append("{uuid:");
        stringBuilder.append(realmGet$uuid() != null ? realmGet$uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paramsJson:");
        stringBuilder.append(D() != null ? D() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        // Primitive fields (userId, typeStore, stateChangeTimestamp, retryCount) are appended
        // directly, since their getters can never return null.
        stringBuilder.append(k());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stateCode:");
        stringBuilder.append(x() != null ? x() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{apiErrorBites:");
        stringBuilder.append(c() != null ? c() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{handlerClassName:");
        stringBuilder.append(h() != null ? h() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{typeStore:");
        stringBuilder.append(w());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sessionAccessToken:");
        stringBuilder.append(B() != null ? B() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stateChangeTimestamp:");
        stringBuilder.append(C());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{resultSource:");
        stringBuilder.append(A() != null ? A() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{resultProviderClass:");
        stringBuilder.append(z() != null ? z() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{retryCount:");
        stringBuilder.append(e());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{backup:");
        stringBuilder.append(f() != null ? f() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{doNotRunBefore:");
        // A non-null doNotRunBefore is appended through Date's own toString, so the text follows
        // the JVM's default time zone.
        stringBuilder.append(o() != null ? o() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

}
