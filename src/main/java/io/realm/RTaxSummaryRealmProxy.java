/*
 * Maps RTaxSummary objects onto rows of the class_RTaxSummary table, which has one date column and
 * a list of links to RPeriod rows. q() binds each instance to the context held in BaseRealm.q and
 * fills columnInfo and proxyState. Every accessor then reads or writes the row through proxyState,
 * using the column indices in columnInfo. The static methods cover the schema and copying:
 * createRealmObjectSchema builds the class, validateTable checks an existing file and returns the
 * column indices, copyOrUpdate and copy turn unmanaged objects into managed ones, and
 * createDetachedCopy goes the other way. Linked periods are copied through RPeriodRealmProxy with
 * the caller's cache map.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.onetap.kit.realm.model.RPeriod;
import io.onetap.kit.realm.model.RTaxSummary;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.LinkView;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RTaxSummaryRealmProxy extends RTaxSummary
        implements RealmObjectProxy {

    /**
     * Runs its body once: when proxyState is already set it returns, so later calls keep the first
     * binding. The column info and the four values handed to proxyState are all read from the
     * context that BaseRealm.q holds at the time of the call.
     */
    @Override
    public void q() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.q.get();
        this.columnInfo = (TaxSummaryColumnInfo) context.c();
        this.proxyState = new ProxyState<RTaxSummary>(this);
        proxyState.q(context.e());
        proxyState.r(context.f());
        proxyState.n(context.b());
        proxyState.p(context.d());
    }


    @Override
    public ProxyState<?> y() {
        return proxyState;
    }

    /**
     * Calls Z() on the realm first. It returns null when o() reports the date column as null for
     * this row; otherwise the value from n() is cast to Date.
     */
    @Override
    public Date realmGet$self_assessment_due() {
        proxyState.e().Z();
        if (proxyState.f().o(columnInfo.selfAssessmentDueIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.f().n(columnInfo.selfAssessmentDueIndex);
    }

    /**
     * There are two write paths. When h() is true, the write goes through the row's table with the
     * row value w(), and it is skipped entirely if c() is false; V stores null and R stores the
     * date. Otherwise Z() runs first and the row itself is written, with t() for null and A() for
     * a date.
     */
    @Override
    public void realmSet$self_assessment_due(Date value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.e().V(columnInfo.selfAssessmentDueIndex, row.w(), true);
            } else {
                row.e().R(columnInfo.selfAssessmentDueIndex, row.w(), value, true);
            }
                
            return;
        }

        proxyState.e().Z();
        if (value == null) {
            proxyState.f().t(columnInfo.selfAssessmentDueIndex);
        } else {
            proxyState.f().A(columnInfo.selfAssessmentDueIndex, value);
        }
    }

    /**
     * The list wrapper is built once from the link view of the periods column and kept in
     * cachedPeriods, so every later call returns that same RealmList instance. Z() still runs on
     * each call before the cached value is returned.
     */
    @Override
    public RealmList<RPeriod> realmGet$periods() {
        proxyState.e().Z();
        if (cachedPeriods != null) {
            return cachedPeriods;
        }
        LinkView linkView = proxyState.f().g(columnInfo.periodsIndex);
        cachedPeriods = new RealmList<RPeriod>(RPeriod.class, linkView, proxyState.e());
        return cachedPeriods;
    }

    /**
     * When h() is true, the call is skipped if c() is false or if d() contains "periods".
     * Otherwise an unmanaged list is rebuilt, with realm.F0 applied to each unmanaged element
     * while null and managed elements are kept as they are. Both paths then call c() on the
     * column's link view before any element is added, so a null value stops right after that call.
     */
    @Override
    public void realmSet$periods(RealmList<RPeriod> value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            if (proxyState.d().contains("periods")) {
                return;
            }
            
            if (value != null && !value.w()) {
                Realm realm = (Realm) proxyState.e();
                RealmList<RPeriod> original = value;
                value = new RealmList<RPeriod>();
                for (RPeriod item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                    value.add(item);
                } else {
                    value.add(realm.F0(item));
                }
                }
            }
        }

        proxyState.e().Z();
        LinkView links = proxyState.f().g(columnInfo.periodsIndex);
        links.c();
        if (value == null) {
            return;
        }
        // Each element must be a managed, valid object whose realm is the very same instance as
        // this proxy's, compared with != and not equals. The first element that fails throws, and
        // the elements before it have already been passed to a().
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            } else if (((RealmObjectProxy) linkedObject).y().e() != proxyState.e()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // The link stores the target's row value w(), not the object itself.
            links.a(((RealmObjectProxy) linkedObject).y().f().w());
        }
    }

    /**
     * Creates the RTaxSummary class only when the schema does not have it yet; otherwise the
     * existing class is returned untouched, so a second call adds nothing.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.c("RTaxSummary")) {
            RealmObjectSchema realmObjectSchema = realmSchema.d("RTaxSummary");
            realmObjectSchema.b("self_assessment_due", RealmFieldType.DATE, false, false, false);
            // RPeriod is created first because the periods list is declared with the class
            // returned by e("RPeriod"), which must already exist at that point.
            if (!realmSchema.c("RPeriod")) {
                RPeriodRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.a("periods", RealmFieldType.LIST, realmSchema.e("RPeriod"));
            return realmObjectSchema;
        }
        return realmSchema.e("RTaxSummary");
    }

    /**
     * This is the same name that validateTable looks up with q0 and n0.
     */
    public static String getTableName() {
        return "class_RTaxSummary";
    }

    /**
     * The update flag does nothing for this class itself, since validateTable allows no primary
     * key to match on; it is only passed on to RPeriodRealmProxy.copyOrUpdate through copy. An
     * object bound to a realm with a different j is rejected, and one whose realm gives an equal
     * n0() string is returned unchanged.
     */
    public static RTaxSummary copyOrUpdate(Realm realm, RTaxSummary object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.y().e() != null) {
                BaseRealm otherRealm = proxy.y().e();
                if (otherRealm.j != realm.j) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                else if (otherRealm.n0().equals(realm.n0())) {
                    return object;
                }

            }
        }

        BaseRealm.RealmObjectContext context = BaseRealm.q.get();
        // The cache maps source objects to the managed copies already made in this run, so an
        // object reached twice is copied once.
        RealmObjectProxy cachedRealmObject = cache.get(object);

        if (cachedRealmObject != null) {
            return (RTaxSummary) cachedRealmObject;

        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Puts the new object in the cache before its fields and links are copied. A nested copy that
     * comes back to newObject then receives this object from the cache instead of starting a
     * second copy.
     */
    public static RTaxSummary copy(Realm realm, RTaxSummary newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RTaxSummary) cachedRealmObject;
        }

        RTaxSummary realmObject = realm.M0(RTaxSummary.class, false, Collections.emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.realmSet$self_assessment_due(newObject.realmGet$self_assessment_due());

        RealmList<RPeriod> periodsList = newObject.realmGet$periods();
        // A null source list leaves the new object's list as realmGet$periods returns it, with
        // nothing added.
        if (periodsList != null) {
            RealmList<RPeriod> periodsRealmList = realmObject.realmGet$periods();
            for (int i = 0; i < periodsList.size(); i++) {
                RPeriod periodsItem = periodsList.get(i);
                // Periods already copied in this operation are reused. Others go through
                // RPeriodRealmProxy.copyOrUpdate with the same cache.
                RPeriod cachePeriods = (RPeriod) cache.get(periodsItem);
                if (cachePeriods != null) {
                    periodsRealmList.add(cachePeriods);
                } else {
                    periodsRealmList.add(RPeriodRealmProxy.copyOrUpdate(realm, periodsList.get(i), update, cache));
                }
            }
        }

        return realmObject;
    }

    /**
     * Checks, in order, that the table exists, that it has two columns, that no primary key is
     * set, and that each field has the expected name and type. Any failure throws
     * RealmMigrationNeededException with sharedRealm.l0() as its first argument. The returned
     * column info holds the indices found in this table.
     */
    public static TaxSummaryColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.q0("class_RTaxSummary")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "The 'RTaxSummary' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.n0("class_RTaxSummary");
        final long columnCount = table.p();
        // For example, a table with 3 columns is accepted after a log line when allowExtraColumns
        // is true and throws when it is false; a table with 1 column always throws.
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
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Builds a name-to-type map of every column, so the checks below look fields up by name
        // whatever the column order.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.r(i), table.s(i));
        }

        final TaxSummaryColumnInfo columnInfo = new TaxSummaryColumnInfo(sharedRealm, table);

        // A primary key is rejected, because createRealmObjectSchema declares none for this class.
        if (table.A()) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Primary Key defined for field " + table.r(table.v()) + " was removed.");
        }
        if (!columnTypes.containsKey("self_assessment_due")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'self_assessment_due' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("self_assessment_due") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'Date' for field 'self_assessment_due' in existing Realm file.");
        }
        if (!table.E(columnInfo.selfAssessmentDueIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'self_assessment_due' is required. Either set @Required to field 'self_assessment_due' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("periods")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'periods'");
        }
        if (columnTypes.get("periods") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'RPeriod' for field 'periods'");
        }
        // The RPeriod table must exist, and the B() comparison must confirm it is the table that
        // the periods column links to.
        if (!sharedRealm.q0("class_RPeriod")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing class 'class_RPeriod' for field 'periods'");
        }
        Table table_1 = sharedRealm.n0("class_RPeriod");
        if (!table.t(columnInfo.periodsIndex).B(table_1)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid RealmList type for field 'periods': '" + table.t(columnInfo.periodsIndex).u() + "' expected - was '" + table_1.u() + "'");
        }
        return columnInfo;
    }

    /**
     * Depth grows by one per periods hop, and anything past maxDepth becomes null. The cache
     * records the depth at which each object was copied. A later visit at the same or a greater
     * depth returns the cached copy, while a visit at a smaller depth refills that copy and lowers
     * its recorded depth. For example, with maxDepth 2, an object first met at depth 2 gets no
     * periods; met again at depth 1, it is refilled and its periods are copied at depth 2.
     */
    public static RTaxSummary createDetachedCopy(RTaxSummary realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        final RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        final RTaxSummary unmanagedObject;
        if (cachedObject != null) {
            if (currentDepth >= cachedObject.a) {
                return (RTaxSummary) cachedObject.b;
            }
            unmanagedObject = (RTaxSummary) cachedObject.b;
            cachedObject.a = currentDepth;
        } else {
            unmanagedObject = new RTaxSummary();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        unmanagedObject.realmSet$self_assessment_due(realmObject.realmGet$self_assessment_due());
        // At the maximum depth the linked periods are not copied
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$periods(null);
        } else {
            RealmList<RPeriod> managedperiodsList = realmObject.realmGet$periods();
            // The new list is set on the copy before it is filled, so the copy already holds it
            // while nested copies are built.
            RealmList<RPeriod> unmanagedperiodsList = new RealmList<RPeriod>();
            unmanagedObject.realmSet$periods(unmanagedperiodsList);
            int nextDepth = currentDepth + 1;
            int size = managedperiodsList.size();
            for (int i = 0; i < size; i++) {
                // A null result is still added, so positions match the source list.
                RPeriod item = RPeriodRealmProxy.createDetachedCopy(managedperiodsList.get(i), nextDepth, maxDepth, cache);
                unmanagedperiodsList.add(item);
            }
        }
        return unmanagedObject;
    }

    /**
     * For a valid object with no date and three periods, the output is RTaxSummary =
     * proxy[{self_assessment_due:null},{periods:RealmList<RPeriod>[3]}]. Only the size of the list
     * is shown, not its elements.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RTaxSummary = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("self_assessment_due:");
        stringBuilder.append(realmGet$self_assessment_due() != null ? realmGet$self_assessment_due() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("periods:");
        stringBuilder.append("RealmList<RPeriod>[").append(realmGet$periods().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the realm's n0() string, the table's u() name and the row value w() with
     * multipliers 17 and 31, matching the three values that equals compares. The long row value is
     * folded into an int by XORing its high and low halves: 5 gives 5, while 4294967297 (high half
     * 1, low half 1) gives 0.
     */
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

    /**
     * Two proxies are equal only if they have the same class and agree on the realm's n0() string,
     * the table's u() name and the row value w(). A null string matches only null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RTaxSummaryRealmProxy aRTaxSummary = (RTaxSummaryRealmProxy)o;

        String path = proxyState.e().n0();
        String otherPath = aRTaxSummary.proxyState.e().n0();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.f().e().u();
        String otherTableName = aRTaxSummary.proxyState.f().e().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.f().w() != aRTaxSummary.proxyState.f().w()) return false;

        return true;
    }

    /**
     * Set by q(); every accessor reads its column indices from here.
     */
    public TaxSummaryColumnInfo columnInfo;
    /**
     * Stays null until q() runs, and q() uses that null as its run-once check.
     */
    public ProxyState<RTaxSummary> proxyState;
    /**
     * Holds the periods list after the first realmGet$periods call; nothing in this class resets
     * it.
     */
    public RealmList<RPeriod> cachedPeriods;
    /**
     * Field names in the same order as they are declared in createRealmObjectSchema, as an
     * unmodifiable list.
     */
    public static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("self_assessment_due");
        fieldNames.add("periods");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    public RTaxSummaryRealmProxy() {
        proxyState.o();
    }

    /**
     * Holds the two column indices that the accessors use. validateTable builds it from the table,
     * and the copy constructor, b() and c() duplicate it.
     */
    public static final class TaxSummaryColumnInfo extends ColumnInfo {


        public long selfAssessmentDueIndex;
        public long periodsIndex;

        public TaxSummaryColumnInfo(SharedRealm sharedRealm, Table table) {
            super(2);
            this.selfAssessmentDueIndex = a(table, "self_assessment_due", RealmFieldType.DATE);
            this.periodsIndex = a(table, "periods", RealmFieldType.LIST);
        }

        public TaxSummaryColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            c(src, this);
        }

        @Override
        public final ColumnInfo b(boolean mutable) {
            return new TaxSummaryColumnInfo(this, mutable);
        }

        /**
         * Copies both indices from src to dst. A column added to this class has to be copied here
         * too, or the copy made by b() keeps the default of 0 for it.
         */
        @Override
        public final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final TaxSummaryColumnInfo src = (TaxSummaryColumnInfo) rawSrc;
            final TaxSummaryColumnInfo dst = (TaxSummaryColumnInfo) rawDst;

            dst.selfAssessmentDueIndex = src.selfAssessmentDueIndex;
            dst.periodsIndex = src.periodsIndex;
        }
    }
}
