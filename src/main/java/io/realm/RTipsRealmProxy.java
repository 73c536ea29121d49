/*
 * Maps an RTips object onto a stored table of thirteen link columns, each pointing to an RTip.
 * RTipsColumnInfo holds one column index per field. validateTable checks the stored table before
 * building that info, and createRealmObjectSchema declares the same thirteen fields. q() gives
 * each instance its columnInfo and proxyState, and every realmGet$/realmSet$ accessor reads or
 * writes through both, so q() must run first. copyOrUpdate and copy move a graph into a Realm
 * through a shared identity cache, and createDetachedCopy builds unmanaged copies under a depth
 * limit.
 */
package io.realm;

import io.onetap.kit.realm.model.RTip;
import io.onetap.kit.realm.model.RTips;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Proxy subclass of RTips that also implements RealmObjectProxy; it overrides the RTips accessors
 * and routes them through proxyState and columnInfo. The field set appears in RTipsColumnInfo,
 * FIELD_NAMES, createRealmObjectSchema, validateTable, copy, createDetachedCopy and toString, and
 * the literal 13 appears in RTipsColumnInfo and validateTable, so adding or removing a field means
 * changing all of these together.
 */
public class RTipsRealmProxy extends RTips
    implements RealmObjectProxy {

    /**
     * Holds one long column index per link field. The first constructor fills them from a table,
     * the second builds a copy, and c copies all thirteen values between instances, so a new index
     * field left out of c would stay at its default 0 in every copy.
     */
    public static final class RTipsColumnInfo extends ColumnInfo {
        /**
         * Column index of home_projected, set from a(...) in the first constructor and read by the
         * home_projected accessors and by validateTable's link check.
         */
        public long home_projectedIndex;
        public long tax_categories_rentIndex;
        public long tax_categories_repairsIndex;
        public long tax_categories_staffIndex;
        public long tax_categories_legalIndex;
        public long tax_categories_financialIndex;
        public long tax_categories_goodsIndex;
        public long tax_categories_otherIndex;
        public long tax_categories_officeIndex;
        public long tax_categories_travelIndex;
        public long tax_rateIndex;
        public long home_currentIndex;
        public long receipt_savedIndex;

        /**
         * Looks up each field in table through a(table, name, RealmFieldType.OBJECT) and stores
         * the result in the matching index field. The 13 passed to super equals the number of
         * index fields assigned below. validateTable calls this only after its column count check
         * has passed.
         */
        public RTipsColumnInfo(SharedRealm realm, Table table) {
            super(13);
            this.home_projectedIndex = a(table, "home_projected", RealmFieldType.OBJECT);
            this.tax_categories_rentIndex = a(table, "tax_categories_rent", RealmFieldType.OBJECT);
            this.tax_categories_repairsIndex = a(table, "tax_categories_repairs", RealmFieldType.OBJECT);
            this.tax_categories_staffIndex = a(table, "tax_categories_staff", RealmFieldType.OBJECT);
            this.tax_categories_legalIndex = a(table, "tax_categories_legal", RealmFieldType.OBJECT);
            this.tax_categories_financialIndex = a(table, "tax_categories_financial", RealmFieldType.OBJECT);
            this.tax_categories_goodsIndex = a(table, "tax_categories_goods", RealmFieldType.OBJECT);
            this.tax_categories_otherIndex = a(table, "tax_categories_other", RealmFieldType.OBJECT);
            this.tax_categories_officeIndex = a(table, "tax_categories_office", RealmFieldType.OBJECT);
            this.tax_categories_travelIndex = a(table, "tax_categories_travel", RealmFieldType.OBJECT);
            this.tax_rateIndex = a(table, "tax_rate", RealmFieldType.OBJECT);
            this.home_currentIndex = a(table, "home_current", RealmFieldType.OBJECT);
            this.receipt_savedIndex = a(table, "receipt_saved", RealmFieldType.OBJECT);
        }

        /**
         * Copy constructor: passes src and mutable to the base class, then c(src, this) copies the
         * thirteen indexes. src must really be an RTipsColumnInfo, because c casts it and would
         * throw ClassCastException otherwise.
         */
        public RTipsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            c(src, this);
        }

        @Override
        public final ColumnInfo b(boolean mutable) {
            return new RTipsColumnInfo(this, mutable);
        }

        @Override
        public final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RTipsColumnInfo src = (RTipsColumnInfo) rawSrc;
            final RTipsColumnInfo dst = (RTipsColumnInfo) rawDst;
            dst.home_projectedIndex = src.home_projectedIndex;
            dst.tax_categories_rentIndex = src.tax_categories_rentIndex;
            dst.tax_categories_repairsIndex = src.tax_categories_repairsIndex;
            dst.tax_categories_staffIndex = src.tax_categories_staffIndex;
            dst.tax_categories_legalIndex = src.tax_categories_legalIndex;
            dst.tax_categories_financialIndex = src.tax_categories_financialIndex;
            dst.tax_categories_goodsIndex = src.tax_categories_goodsIndex;
            dst.tax_categories_otherIndex = src.tax_categories_otherIndex;
            dst.tax_categories_officeIndex = src.tax_categories_officeIndex;
            dst.tax_categories_travelIndex = src.tax_categories_travelIndex;
            dst.tax_rateIndex = src.tax_rateIndex;
            dst.home_currentIndex = src.home_currentIndex;
            dst.receipt_savedIndex = src.receipt_savedIndex;
        }
    }
    /**
     * Column indexes for this object's table. q() assigns them from the context's c(), and every
     * accessor reads them, so an accessor called before q() dereferences null.
     */
    public RTipsColumnInfo columnInfo;
    /**
     * Per-instance state for this proxy. It stays null until q() creates it, and q() uses that
     * null as its not-yet-initialised test.
     */
    public ProxyState<RTips> proxyState;
    /**
     * The thirteen field names in the same order as the RTipsColumnInfo fields.
     * Collections.unmodifiableList wraps the list, so add or remove on it throws
     * UnsupportedOperationException.
     */
    public static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("home_projected");
        fieldNames.add("tax_categories_rent");
        fieldNames.add("tax_categories_repairs");
        fieldNames.add("tax_categories_staff");
        fieldNames.add("tax_categories_legal");
        fieldNames.add("tax_categories_financial");
        fieldNames.add("tax_categories_goods");
        fieldNames.add("tax_categories_other");
        fieldNames.add("tax_categories_office");
        fieldNames.add("tax_categories_travel");
        fieldNames.add("tax_rate");
        fieldNames.add("home_current");
        fieldNames.add("receipt_saved");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    public RTipsRealmProxy() {
        proxyState.o();
    }

    /**
     * Lazily sets columnInfo and proxyState from the context returned by BaseRealm.q.get(). The
     * early return makes repeat calls keep the first state, so a second call cannot swap the
     * column info under accessors already in use. The cast needs the context's c() to be an
     * RTipsColumnInfo. The new ProxyState receives the context's e(), f(), b() and d() through q,
     * r, n and p before any accessor can reach it.
     */
    @SuppressWarnings("cast")
    @Override
    public void q() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.q.get();
        this.columnInfo = (RTipsColumnInfo) context.c();
        this.proxyState = new ProxyState<RTips>(this);
        proxyState.q(context.e());
        proxyState.r(context.f());
        proxyState.n(context.b());
        proxyState.p(context.d());
    }

    /**
     * Reads the home_projected link. Z() is called on proxyState.e() before any row access. When
     * f().s(...) is true for the column the result is null; otherwise j0 builds the result from
     * RTip.class and the value f().x(...) gives for the column, with false and an empty list as
     * its last two arguments. The index comes from columnInfo, so the result is only right if that
     * info matches the table.
     */
    @SuppressWarnings("cast")
    @Override
    public RTip realmGet$home_projected() {
        proxyState.e().Z();
        if (proxyState.f().s(columnInfo.home_projectedIndex)) {
            return null;
        }
        return proxyState.e().j0(RTip.class, proxyState.f().x(columnInfo.home_projectedIndex), false, Collections.<String>emptyList());
    }

    /**
     * Stores an RTip in the home_projected link, or clears it on null. The path splits on
     * proxyState.h(): the first branch may accept an unmanaged value and replaces it with the
     * result of F0 before linking, while the second branch rejects unmanaged values. In both
     * branches the value must pass RealmObject.isValid, and its y().e() must be the same instance
     * as this proxy's proxyState.e(), or IllegalArgumentException is thrown.
     */
    @Override
    public void realmSet$home_projected(RTip value) {
        if (proxyState.h()) {
            // When c() is false the call returns without writing, so the value is dropped without
            // any error.
            if (!proxyState.c()) {
                return;
            }
            // A field name found in d() is skipped the same way. This literal must match the field
            // name, or the exclusion stops applying to this field.
            if(proxyState.d().contains("home_projected")) {
                return;
            }
            // Only non-null unmanaged values reach F0, and its result replaces value, so the
            // checks below run on the returned object. The cast throws ClassCastException if
            // proxyState.e() is not a Realm.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.e()).F0(value);
            }
            final Row row = proxyState.f();
            // Null clears the link through the row's q and ends the call before the validity
            // checks, so a null value never throws here.
            if (value == null) {
                row.q(columnInfo.home_projectedIndex);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            // Identity comparison with !=, not equals: two distinct instances are rejected
            // whatever they hold.
            if (((RealmObjectProxy) value).y().e() != proxyState.e()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            // Writes the link through the row's e() with the column index, this row's w(), the
            // value's own row w() and true; the second branch writes through f().j instead.
            row.e().T(columnInfo.home_projectedIndex, row.w(),
                    ((RealmObjectProxy) value).y().f().w(), true);
            return;
        }
        // Second branch: Z() runs first, as in the getter, before any null or validity check.
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().q(columnInfo.home_projectedIndex);
            return;
        }
        // Unlike the first branch, an unmanaged value is not converted here. isManaged is tested
        // first, and either failure gives the same message.
        if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).y().e() != proxyState.e()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Stores the target row's w() in this row's home_projected column through j.
        proxyState.f().j(columnInfo.home_projectedIndex, ((RealmObjectProxy) value).y().f().w());
    }

    /**
     * Reads tax_categories_rent by the same steps as realmGet$home_projected, using
     * tax_categories_rentIndex. A null result means s(...) was true for that column; the getter
     * itself has no exception path.
     */
    @SuppressWarnings("cast")
    @Override
    public RTip realmGet$tax_categories_rent() {
        proxyState.e().Z();
        if (proxyState.f().s(columnInfo.tax_categories_rentIndex)) {
            return null;
        }
        return proxyState.e().j0(RTip.class, proxyState.f().x(columnInfo.tax_categories_rentIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same two-branch write as realmSet$home_projected for tax_categories_rent. A null value in
     * either branch clears the column through q and returns before any validity or owner check.
     */
    @Override
    public void realmSet$tax_categories_rent(RTip value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            if(proxyState.d().contains("tax_categories_rent")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.e()).F0(value);
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.q(columnInfo.tax_categories_rentIndex);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).y().e() != proxyState.e()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.e().T(columnInfo.tax_categories_rentIndex, row.w(),
                    ((RealmObjectProxy) value).y().f().w(), true);
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().q(columnInfo.tax_categories_rentIndex);
            return;
        }
        if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).y().e() != proxyState.e()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.f().j(columnInfo.tax_categories_rentIndex, ((RealmObjectProxy) value).y().f().w());
    }

    /**
     * Getter for tax_categories_repairs. Nothing is stored on the proxy between calls, so each
     * call repeats Z(), s and j0 against the current row.
     */
    @SuppressWarnings("cast")
    @Override
    public RTip realmGet$tax_categories_repairs() {
        proxyState.e().Z();
        if (proxyState.f().s(columnInfo.tax_categories_repairsIndex)) {
            return null;
        }
        return proxyState.e().j0(RTip.class, proxyState.f().x(columnInfo.tax_categories_repairsIndex), false, Collections.<String>emptyList());
    }

    /**
     * Writes tax_categories_repairs. In the h() branch a non-null unmanaged RTip first goes
     * through F0, so afterwards the link points to the object F0 returned, not to the caller's
     * instance.
     */
    @Override
    public void realmSet$tax_categories_repairs(RTip value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            if(proxyState.d().contains("tax_categories_repairs")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.e()).F0(value);
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.q(columnInfo.tax_categories_repairsIndex);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).y().e() != proxyState.e()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.e().T(columnInfo.tax_categories_repairsIndex, row.w(),
                    ((RealmObjectProxy) value).y().f().w(), true);
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().q(columnInfo.tax_categories_repairsIndex);
            return;
        }
        if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).y().e() != proxyState.e()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.f().j(columnInfo.tax_categories_repairsIndex, ((RealmObjectProxy) value).y().f().w());
    }

    /**
     * Getter for tax_categories_staff, indexed by tax_categories_staffIndex. It dereferences both
     * proxyState and columnInfo, so calling it before q() throws NullPointerException.
     */
    @SuppressWarnings("cast")
    @Override
    public RTip realmGet$tax_categories_staff() {
        proxyState.e().Z();
        if (proxyState.f().s(columnInfo.tax_categories_staffIndex)) {
            return null;
        }
        return proxyState.e().j0(RTip.class, proxyState.f().x(columnInfo.tax_categories_staffIndex), false, Collections.<String>emptyList());
    }

    /**
     * Writes tax_categories_staff. The d() exclusion test uses the literal "tax_categories_staff",
     * which matches the FIELD_NAMES entry; renaming the field means changing both.
     */
    @Override
    public void realmSet$tax_categories_staff(RTip value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            if(proxyState.d().contains("tax_categories_staff")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.e()).F0(value);
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.q(columnInfo.tax_categories_staffIndex);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).y().e() != proxyState.e()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.e().T(columnInfo.tax_categories_staffIndex, row.w(),
                    ((RealmObjectProxy) value).y().f().w(), true);
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().q(columnInfo.tax_categories_staffIndex);
            return;
        }
        if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).y().e() != proxyState.e()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.f().j(columnInfo.tax_categories_staffIndex, ((RealmObjectProxy) value).y().f().w());
    }

    /**
     * Getter for tax_categories_legal. toString calls this and the other twelve getters, so each
     * toString call runs Z() thirteen times.
     */
    @SuppressWarnings("cast")
    @Override
    public RTip realmGet$tax_categories_legal() {
        proxyState.e().Z();
        if (proxyState.f().s(columnInfo.tax_categories_legalIndex)) {
            return null;
        }
        return proxyState.e().j0(RTip.class, proxyState.f().x(columnInfo.tax_categories_legalIndex), false, Collections.<String>emptyList());
    }

    /**
     * Writes tax_categories_legal. A valid managed value whose y().e() is a different instance
     * from this proxy's proxyState.e() is rejected with the "different Realm" message in either
     * branch.
     */
    @Override
    public void realmSet$tax_categories_legal(RTip value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            if(proxyState.d().contains("tax_categories_legal")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.e()).F0(value);
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.q(columnInfo.tax_categories_legalIndex);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).y().e() != proxyState.e()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.e().T(columnInfo.tax_categories_legalIndex, row.w(),
                    ((RealmObjectProxy) value).y().f().w(), true);
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().q(columnInfo.tax_categories_legalIndex);
            return;
        }
        if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).y().e() != proxyState.e()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.f().j(columnInfo.tax_categories_legalIndex, ((RealmObjectProxy) value).y().f().w());
    }

    /**
     * Getter for tax_categories_financial. Like every getter here it passes false and an empty
     * list to j0.
     */
    @SuppressWarnings("cast")
    @Override
    public RTip realmGet$tax_categories_financial() {
        proxyState.e().Z();
        if (proxyState.f().s(columnInfo.tax_categories_financialIndex)) {
            return null;
        }
        return proxyState.e().j0(RTip.class, proxyState.f().x(columnInfo.tax_categories_financialIndex), false, Collections.<String>emptyList());
    }

    /**
     * Writes tax_categories_financial. In the h() branch a false c() returns before d(), F0 or any
     * check, so even an invalid value is dropped silently rather than rejected.
     */
    @Override
    public void realmSet$tax_categories_financial(RTip value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            if(proxyState.d().contains("tax_categories_financial")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.e()).F0(value);
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.q(columnInfo.tax_categories_financialIndex);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).y().e() != proxyState.e()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.e().T(columnInfo.tax_categories_financialIndex, row.w(),
                    ((RealmObjectProxy) value).y().f().w(), true);
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().q(columnInfo.tax_categories_financialIndex);
            return;
        }
        if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).y().e() != proxyState.e()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.f().j(columnInfo.tax_categories_financialIndex, ((RealmObjectProxy) value).y().f().w());
    }

    /**
     * Getter for tax_categories_goods. It asks proxyState.f() for the row on every call instead of
     * keeping a Row reference.
     */
    @SuppressWarnings("cast")
    @Override
    public RTip realmGet$tax_categories_goods() {
        proxyState.e().Z();
        if (proxyState.f().s(columnInfo.tax_categories_goodsIndex)) {
            return null;
        }
        return proxyState.e().j0(RTip.class, proxyState.f().x(columnInfo.tax_categories_goodsIndex), false, Collections.<String>emptyList());
    }

    /**
     * Writes tax_categories_goods. An unmanaged non-null RTip is accepted only when h() is true,
     * where F0 converts it; when h() is false the same value throws IllegalArgumentException.
     */
    @Override
    public void realmSet$tax_categories_goods(RTip value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            if(proxyState.d().contains("tax_categories_goods")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.e()).F0(value);
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.q(columnInfo.tax_categories_goodsIndex);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).y().e() != proxyState.e()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.e().T(columnInfo.tax_categories_goodsIndex, row.w(),
                    ((RealmObjectProxy) value).y().f().w(), true);
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().q(columnInfo.tax_categories_goodsIndex);
            return;
        }
        if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).y().e() != proxyState.e()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.f().j(columnInfo.tax_categories_goodsIndex, ((RealmObjectProxy) value).y().f().w());
    }

    /**
     * Getter for tax_categories_other. copy calls it on the source object, so for a proxy source
     * the value comes from that source's row.
     */
    @SuppressWarnings("cast")
    @Override
    public RTip realmGet$tax_categories_other() {
        proxyState.e().Z();
        if (proxyState.f().s(columnInfo.tax_categories_otherIndex)) {
            return null;
        }
        return proxyState.e().j0(RTip.class, proxyState.f().x(columnInfo.tax_categories_otherIndex), false, Collections.<String>emptyList());
    }

    /**
     * Writes tax_categories_other. In the second branch isManaged is tested before isValid, so an
     * unmanaged value fails on the first test and never reaches isValid.
     */
    @Override
    public void realmSet$tax_categories_other(RTip value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            if(proxyState.d().contains("tax_categories_other")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.e()).F0(value);
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.q(columnInfo.tax_categories_otherIndex);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).y().e() != proxyState.e()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.e().T(columnInfo.tax_categories_otherIndex, row.w(),
                    ((RealmObjectProxy) value).y().f().w(), true);
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().q(columnInfo.tax_categories_otherIndex);
            return;
        }
        if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).y().e() != proxyState.e()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.f().j(columnInfo.tax_categories_otherIndex, ((RealmObjectProxy) value).y().f().w());
    }

    /**
     * Getter for tax_categories_office. createDetachedCopy reads the link through this method
     * before copying it.
     */
    @SuppressWarnings("cast")
    @Override
    public RTip realmGet$tax_categories_office() {
        proxyState.e().Z();
        if (proxyState.f().s(columnInfo.tax_categories_officeIndex)) {
            return null;
        }
        return proxyState.e().j0(RTip.class, proxyState.f().x(columnInfo.tax_categories_officeIndex), false, Collections.<String>emptyList());
    }

    /**
     * Writes tax_categories_office. The h() branch writes through the row's e().T with a trailing
     * true, and the other branch through f().j, so a change to one write path does not affect the
     * other.
     */
    @Override
    public void realmSet$tax_categories_office(RTip value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            if(proxyState.d().contains("tax_categories_office")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.e()).F0(value);
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.q(columnInfo.tax_categories_officeIndex);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).y().e() != proxyState.e()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.e().T(columnInfo.tax_categories_officeIndex, row.w(),
                    ((RealmObjectProxy) value).y().f().w(), true);
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().q(columnInfo.tax_categories_officeIndex);
            return;
        }
        if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).y().e() != proxyState.e()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.f().j(columnInfo.tax_categories_officeIndex, ((RealmObjectProxy) value).y().f().w());
    }

    /**
     * Getter for tax_categories_travel, read at tax_categories_travelIndex.
     */
    @SuppressWarnings("cast")
    @Override
    public RTip realmGet$tax_categories_travel() {
        proxyState.e().Z();
        if (proxyState.f().s(columnInfo.tax_categories_travelIndex)) {
            return null;
        }
        return proxyState.e().j0(RTip.class, proxyState.f().x(columnInfo.tax_categories_travelIndex), false, Collections.<String>emptyList());
    }

    /**
     * Writes tax_categories_travel. copy calls this on newly created objects, so every check below
     * also applies during copy.
     */
    @Override
    public void realmSet$tax_categories_travel(RTip value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            if(proxyState.d().contains("tax_categories_travel")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.e()).F0(value);
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.q(columnInfo.tax_categories_travelIndex);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).y().e() != proxyState.e()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.e().T(columnInfo.tax_categories_travelIndex, row.w(),
                    ((RealmObjectProxy) value).y().f().w(), true);
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().q(columnInfo.tax_categories_travelIndex);
            return;
        }
        if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).y().e() != proxyState.e()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.f().j(columnInfo.tax_categories_travelIndex, ((RealmObjectProxy) value).y().f().w());
    }

    /**
     * Getter for tax_rate. Like the other twelve links, its target class is RTip.
     */
    @SuppressWarnings("cast")
    @Override
    public RTip realmGet$tax_rate() {
        proxyState.e().Z();
        if (proxyState.f().s(columnInfo.tax_rateIndex)) {
            return null;
        }
        return proxyState.e().j0(RTip.class, proxyState.f().x(columnInfo.tax_rateIndex), false, Collections.<String>emptyList());
    }

    /**
     * Writes tax_rate. h() is tested before anything else, so Z() runs only in the second branch,
     * never in the first.
     */
    @Override
    public void realmSet$tax_rate(RTip value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            if(proxyState.d().contains("tax_rate")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.e()).F0(value);
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.q(columnInfo.tax_rateIndex);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).y().e() != proxyState.e()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.e().T(columnInfo.tax_rateIndex, row.w(),
                    ((RealmObjectProxy) value).y().f().w(), true);
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().q(columnInfo.tax_rateIndex);
            return;
        }
        if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).y().e() != proxyState.e()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.f().j(columnInfo.tax_rateIndex, ((RealmObjectProxy) value).y().f().w());
    }

    /**
     * Getter for home_current, read at home_currentIndex and built by j0 as an RTip.
     */
    @SuppressWarnings("cast")
    @Override
    public RTip realmGet$home_current() {
        proxyState.e().Z();
        if (proxyState.f().s(columnInfo.home_currentIndex)) {
            return null;
        }
        return proxyState.e().j0(RTip.class, proxyState.f().x(columnInfo.home_currentIndex), false, Collections.<String>emptyList());
    }

    /**
     * Writes home_current. Nothing here checks other link fields, so home_current and
     * home_projected may point to the same RTip.
     */
    @Override
    public void realmSet$home_current(RTip value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            if(proxyState.d().contains("home_current")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.e()).F0(value);
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.q(columnInfo.home_currentIndex);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).y().e() != proxyState.e()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.e().T(columnInfo.home_currentIndex, row.w(),
                    ((RealmObjectProxy) value).y().f().w(), true);
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().q(columnInfo.home_currentIndex);
            return;
        }
        if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).y().e() != proxyState.e()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.f().j(columnInfo.home_currentIndex, ((RealmObjectProxy) value).y().f().w());
    }

    /**
     * Getter for receipt_saved, the last of the thirteen columns in FIELD_NAMES order.
     */
    @SuppressWarnings("cast")
    @Override
    public RTip realmGet$receipt_saved() {
        proxyState.e().Z();
        if (proxyState.f().s(columnInfo.receipt_savedIndex)) {
            return null;
        }
        return proxyState.e().j0(RTip.class, proxyState.f().x(columnInfo.receipt_savedIndex), false, Collections.<String>emptyList());
    }

    /**
     * Writes receipt_saved by the same two branches and checks as the other setters, using
     * receipt_savedIndex and the literal "receipt_saved".
     */
    @Override
    public void realmSet$receipt_saved(RTip value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            if(proxyState.d().contains("receipt_saved")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.e()).F0(value);
            }
            final Row row = proxyState.f();
            if (value == null) {
                row.q(columnInfo.receipt_savedIndex);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).y().e() != proxyState.e()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.e().T(columnInfo.receipt_savedIndex, row.w(),
                    ((RealmObjectProxy) value).y().f().w(), true);
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().q(columnInfo.receipt_savedIndex);
            return;
        }
        if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).y().e() != proxyState.e()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.f().j(columnInfo.receipt_savedIndex, ((RealmObjectProxy) value).y().f().w());
    }

    /**
     * Declares the RTips class with its thirteen OBJECT fields, each linked to the RTip class, in
     * FIELD_NAMES order. When c("RTips") is already true it only returns e("RTips") and adds
     * nothing. Before each field it calls RTipRealmProxy.createRealmObjectSchema if c("RTip") is
     * false, so each e("RTip") lookup for a link target comes after that chance to create it.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.c("RTips")) {
            RealmObjectSchema realmObjectSchema = realmSchema.d("RTips");
            // This RTip check runs before every field; each of the thirteen blocks below repeats
            // it.
            if (!realmSchema.c("RTip")) {
                RTipRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.a("home_projected", RealmFieldType.OBJECT, realmSchema.e("RTip"));
            if (!realmSchema.c("RTip")) {
                RTipRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.a("tax_categories_rent", RealmFieldType.OBJECT, realmSchema.e("RTip"));
            if (!realmSchema.c("RTip")) {
                RTipRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.a("tax_categories_repairs", RealmFieldType.OBJECT, realmSchema.e("RTip"));
            if (!realmSchema.c("RTip")) {
                RTipRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.a("tax_categories_staff", RealmFieldType.OBJECT, realmSchema.e("RTip"));
            if (!realmSchema.c("RTip")) {
                RTipRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.a("tax_categories_legal", RealmFieldType.OBJECT, realmSchema.e("RTip"));
            if (!realmSchema.c("RTip")) {
                RTipRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.a("tax_categories_financial", RealmFieldType.OBJECT, realmSchema.e("RTip"));
            if (!realmSchema.c("RTip")) {
                RTipRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.a("tax_categories_goods", RealmFieldType.OBJECT, realmSchema.e("RTip"));
            if (!realmSchema.c("RTip")) {
                RTipRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.a("tax_categories_other", RealmFieldType.OBJECT, realmSchema.e("RTip"));
            if (!realmSchema.c("RTip")) {
                RTipRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.a("tax_categories_office", RealmFieldType.OBJECT, realmSchema.e("RTip"));
            if (!realmSchema.c("RTip")) {
                RTipRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.a("tax_categories_travel", RealmFieldType.OBJECT, realmSchema.e("RTip"));
            if (!realmSchema.c("RTip")) {
                RTipRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.a("tax_rate", RealmFieldType.OBJECT, realmSchema.e("RTip"));
            if (!realmSchema.c("RTip")) {
                RTipRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.a("home_current", RealmFieldType.OBJECT, realmSchema.e("RTip"));
            if (!realmSchema.c("RTip")) {
                RTipRealmProxy.createRealmObjectSchema(realmSchema);
            }
            // Last field; the new schema object is returned only after all thirteen links are
            // added.
            realmObjectSchema.a("receipt_saved", RealmFieldType.OBJECT, realmSchema.e("RTip"));
            return realmObjectSchema;
        }
        // Existing class: returned as found, with none of the fields above added or compared.
        return realmSchema.e("RTips");
    }

    /**
     * Checks that the stored class_RTips table matches the thirteen link fields and returns column
     * info built from it. Every mismatch throws RealmMigrationNeededException carrying
     * sharedRealm.l0() and a message naming the problem. Checks run in a fixed order, so only the
     * first failing one is reported.
     */
    public static RTipsColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // A missing class_RTips table fails before anything else is read.
        if (!sharedRealm.q0("class_RTips")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "The 'RTips' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.n0("class_RTips");
        final long columnCount = table.p();
        // Column count rule: below 13 always throws, and above 13 throws unless allowExtraColumns
        // is true, in which case it is only logged. With 15 columns and allowExtraColumns true,
        // the log reads "expected 13 but was 15" and validation goes on.
        if (columnCount != 13L) {
            if (columnCount < 13L) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Field count is less than expected - expected 13 but was " + columnCount);
            }
            if (!allowExtraColumns) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Field count is more than expected - expected 13 but was " + columnCount);
            }
            RealmLog.a("Field count is more than expected - expected 13 but was %1$d", columnCount);
        }
        // Builds a name-to-type map over all columns, extra ones included, keyed by table.r(i)
        // with value table.s(i); if two columns shared a name, only the last type would remain.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0L; i < columnCount; i += 1L) {
            columnTypes.put(table.r(i), table.s(i));
        }

        // Column info is built before the per-field checks because the link-target checks below
        // look up each field by its index.
        final RTipsColumnInfo columnInfo = new RTipsColumnInfo(sharedRealm, table);

        // If A() is true the method throws, naming the column found at v().
        if (table.A()) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Primary Key defined for field " + table.r(table.v()) + " was removed.");
        }

        // Each field goes through four checks in order: its name is in the map, its type is
        // OBJECT, class_RTip exists, and B(...) accepts the class_RTip table for t(index). The
        // same four are repeated for each of the other twelve fields.
        if (!columnTypes.containsKey("home_projected")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'home_projected' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("home_projected") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'RTip' for field 'home_projected'");
        }
        if (!sharedRealm.q0("class_RTip")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing class 'class_RTip' for field 'home_projected'");
        }
        Table table_home_projected = sharedRealm.n0("class_RTip");
        // The message reports t(index).u() as the expected name and the class_RTip table's u() as
        // what was found.
        if (!table.t(columnInfo.home_projectedIndex).B(table_home_projected)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid RealmObject for field 'home_projected': '" + table.t(columnInfo.home_projectedIndex).u() + "' expected - was '" + table_home_projected.u() + "'");
        }
        // tax_categories_rent is checked only after home_projected has passed all four checks.
        if (!columnTypes.containsKey("tax_categories_rent")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'tax_categories_rent' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("tax_categories_rent") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'RTip' for field 'tax_categories_rent'");
        }
        if (!sharedRealm.q0("class_RTip")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing class 'class_RTip' for field 'tax_categories_rent'");
        }
        Table table_tax_categories_rent = sharedRealm.n0("class_RTip");
        if (!table.t(columnInfo.tax_categories_rentIndex).B(table_tax_categories_rent)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid RealmObject for field 'tax_categories_rent': '" + table.t(columnInfo.tax_categories_rentIndex).u() + "' expected - was '" + table_tax_categories_rent.u() + "'");
        }
        if (!columnTypes.containsKey("tax_categories_repairs")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'tax_categories_repairs' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("tax_categories_repairs") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'RTip' for field 'tax_categories_repairs'");
        }
        if (!sharedRealm.q0("class_RTip")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing class 'class_RTip' for field 'tax_categories_repairs'");
        }
        Table table_tax_categories_repairs = sharedRealm.n0("class_RTip");
        if (!table.t(columnInfo.tax_categories_repairsIndex).B(table_tax_categories_repairs)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid RealmObject for field 'tax_categories_repairs': '" + table.t(columnInfo.tax_categories_repairsIndex).u() + "' expected - was '" + table_tax_categories_repairs.u() + "'");
        }
        if (!columnTypes.containsKey("tax_categories_staff")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'tax_categories_staff' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("tax_categories_staff") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'RTip' for field 'tax_categories_staff'");
        }
        if (!sharedRealm.q0("class_RTip")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing class 'class_RTip' for field 'tax_categories_staff'");
        }
        Table table_tax_categories_staff = sharedRealm.n0("class_RTip");
        if (!table.t(columnInfo.tax_categories_staffIndex).B(table_tax_categories_staff)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid RealmObject for field 'tax_categories_staff': '" + table.t(columnInfo.tax_categories_staffIndex).u() + "' expected - was '" + table_tax_categories_staff.u() + "'");
        }
        if (!columnTypes.containsKey("tax_categories_legal")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'tax_categories_legal' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("tax_categories_legal") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'RTip' for field 'tax_categories_legal'");
        }
        if (!sharedRealm.q0("class_RTip")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing class 'class_RTip' for field 'tax_categories_legal'");
        }
        Table table_tax_categories_legal = sharedRealm.n0("class_RTip");
        if (!table.t(columnInfo.tax_categories_legalIndex).B(table_tax_categories_legal)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid RealmObject for field 'tax_categories_legal': '" + table.t(columnInfo.tax_categories_legalIndex).u() + "' expected - was '" + table_tax_categories_legal.u() + "'");
        }
        if (!columnTypes.containsKey("tax_categories_financial")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'tax_categories_financial' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("tax_categories_financial") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'RTip' for field 'tax_categories_financial'");
        }
        if (!sharedRealm.q0("class_RTip")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing class 'class_RTip' for field 'tax_categories_financial'");
        }
        Table table_tax_categories_financial = sharedRealm.n0("class_RTip");
        if (!table.t(columnInfo.tax_categories_financialIndex).B(table_tax_categories_financial)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid RealmObject for field 'tax_categories_financial': '" + table.t(columnInfo.tax_categories_financialIndex).u() + "' expected - was '" + table_tax_categories_financial.u() + "'");
        }
        if (!columnTypes.containsKey("tax_categories_goods")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'tax_categories_goods' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("tax_categories_goods") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'RTip' for field 'tax_categories_goods'");
        }
        if (!sharedRealm.q0("class_RTip")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing class 'class_RTip' for field 'tax_categories_goods'");
        }
        Table table_tax_categories_goods = sharedRealm.n0("class_RTip");
        if (!table.t(columnInfo.tax_categories_goodsIndex).B(table_tax_categories_goods)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid RealmObject for field 'tax_categories_goods': '" + table.t(columnInfo.tax_categories_goodsIndex).u() + "' expected - was '" + table_tax_categories_goods.u() + "'");
        }
        if (!columnTypes.containsKey("tax_categories_other")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'tax_categories_other' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("tax_categories_other") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'RTip' for field 'tax_categories_other'");
        }
        if (!sharedRealm.q0("class_RTip")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing class 'class_RTip' for field 'tax_categories_other'");
        }
        Table table_tax_categories_other = sharedRealm.n0("class_RTip");
        if (!table.t(columnInfo.tax_categories_otherIndex).B(table_tax_categories_other)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid RealmObject for field 'tax_categories_other': '" + table.t(columnInfo.tax_categories_otherIndex).u() + "' expected - was '" + table_tax_categories_other.u() + "'");
        }
        if (!columnTypes.containsKey("tax_categories_office")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'tax_categories_office' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("tax_categories_office") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'RTip' for field 'tax_categories_office'");
        }
        if (!sharedRealm.q0("class_RTip")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing class 'class_RTip' for field 'tax_categories_office'");
        }
        Table table_tax_categories_office = sharedRealm.n0("class_RTip");
        if (!table.t(columnInfo.tax_categories_officeIndex).B(table_tax_categories_office)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid RealmObject for field 'tax_categories_office': '" + table.t(columnInfo.tax_categories_officeIndex).u() + "' expected - was '" + table_tax_categories_office.u() + "'");
        }
        if (!columnTypes.containsKey("tax_categories_travel")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'tax_categories_travel' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("tax_categories_travel") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'RTip' for field 'tax_categories_travel'");
        }
        if (!sharedRealm.q0("class_RTip")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing class 'class_RTip' for field 'tax_categories_travel'");
        }
        Table table_tax_categories_travel = sharedRealm.n0("class_RTip");
        if (!table.t(columnInfo.tax_categories_travelIndex).B(table_tax_categories_travel)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid RealmObject for field 'tax_categories_travel': '" + table.t(columnInfo.tax_categories_travelIndex).u() + "' expected - was '" + table_tax_categories_travel.u() + "'");
        }
        // tax_rate gets the same four checks; its message still says 'RTip' for a wrong type.
        if (!columnTypes.containsKey("tax_rate")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'tax_rate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("tax_rate") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'RTip' for field 'tax_rate'");
        }
        if (!sharedRealm.q0("class_RTip")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing class 'class_RTip' for field 'tax_rate'");
        }
        Table table_tax_rate = sharedRealm.n0("class_RTip");
        if (!table.t(columnInfo.tax_rateIndex).B(table_tax_rate)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid RealmObject for field 'tax_rate': '" + table.t(columnInfo.tax_rateIndex).u() + "' expected - was '" + table_tax_rate.u() + "'");
        }
        if (!columnTypes.containsKey("home_current")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'home_current' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("home_current") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'RTip' for field 'home_current'");
        }
        if (!sharedRealm.q0("class_RTip")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing class 'class_RTip' for field 'home_current'");
        }
        Table table_home_current = sharedRealm.n0("class_RTip");
        if (!table.t(columnInfo.home_currentIndex).B(table_home_current)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid RealmObject for field 'home_current': '" + table.t(columnInfo.home_currentIndex).u() + "' expected - was '" + table_home_current.u() + "'");
        }
        // receipt_saved is the last field checked, so its failure is reported only when the other
        // twelve all passed.
        if (!columnTypes.containsKey("receipt_saved")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'receipt_saved' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("receipt_saved") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'RTip' for field 'receipt_saved'");
        }
        if (!sharedRealm.q0("class_RTip")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing class 'class_RTip' for field 'receipt_saved'");
        }
        Table table_receipt_saved = sharedRealm.n0("class_RTip");
        if (!table.t(columnInfo.receipt_savedIndex).B(table_receipt_saved)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid RealmObject for field 'receipt_saved': '" + table.t(columnInfo.receipt_savedIndex).u() + "' expected - was '" + table_receipt_saved.u() + "'");
        }

        // Reached only when all thirteen fields passed; callers get the indexes the accessors will
        // use.
        return columnInfo;
    }

    /**
     * Table name for RTips. validateTable looks up the same string with q0 and n0, so the two must
     * change together.
     */
    public static String getTableName() {
        return "class_RTips";
    }

    /**
     * Returns a managed RTips for object in realm. A proxy whose y().e() is non-null but has a
     * different j from realm throws. A proxy whose y().e().n0() equals realm.n0() is returned
     * unchanged. Otherwise a cache hit returns the earlier copy and a miss goes to copy. The
     * update flag is only passed on, never read here.
     */
    public static RTips copyOrUpdate(Realm realm, RTips object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // The message speaks of other threads; the test itself compares the two j values with !=.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).y().e() != null && ((RealmObjectProxy)object).y().e().j != realm.j) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Plain unmanaged RTips instances skip both tests because they are not RealmObjectProxy.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).y().e() != null && ((RealmObjectProxy)object).y().e().n0().equals(realm.n0())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.q.get();
        // The cache is keyed by the source object, so a graph that reaches the same RTips twice
        // gets one managed copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RTips) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a managed RTips with M0 and copies the thirteen links into it through the realmSet$
     * setters above, so each link write goes through their checks. A cache hit at the start
     * returns the earlier result instead.
     */
    public static RTips copy(Realm realm, RTips newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RTips) cachedRealmObject;
        } else {
            // M0 receives RTips.class, false and an empty list.
            RTips realmObject = realm.M0(RTips.class, false, Collections.<String>emptyList());
            // The new object is cached before any link is copied, so any later lookup of newObject
            // in this shared cache, nested calls included, returns it instead of creating another.
            cache.put(newObject, (RealmObjectProxy) realmObject);


            // Each link follows the same three-way choice: a null source clears the link, a cached
            // RTip is reused, and anything else goes through RTipRealmProxy.copyOrUpdate with the
            // same realm, update flag and cache. If home_projected and home_current hold the same
            // RTip and the cache has an entry for it by the second lookup, both links get that one
            // object.
            RTip home_projectedObj = newObject.realmGet$home_projected();
            if (home_projectedObj != null) {
                RTip cache_home_projected = (RTip) cache.get(home_projectedObj);
                if (cache_home_projected != null) {
                    realmObject.realmSet$home_projected(cache_home_projected);
                } else {
                    realmObject.realmSet$home_projected(RTipRealmProxy.copyOrUpdate(realm, home_projectedObj, update, cache));
                }
            } else {
                // Null is written explicitly, so the new object's link column is cleared through
                // the setter's null path.
                realmObject.realmSet$home_projected(null);
            }

            RTip tax_categories_rentObj = newObject.realmGet$tax_categories_rent();
            if (tax_categories_rentObj != null) {
                RTip cache_tax_categories_rent = (RTip) cache.get(tax_categories_rentObj);
                if (cache_tax_categories_rent != null) {
                    realmObject.realmSet$tax_categories_rent(cache_tax_categories_rent);
                } else {
                    realmObject.realmSet$tax_categories_rent(RTipRealmProxy.copyOrUpdate(realm, tax_categories_rentObj, update, cache));
                }
            } else {
                realmObject.realmSet$tax_categories_rent(null);
            }

            RTip tax_categories_repairsObj = newObject.realmGet$tax_categories_repairs();
            if (tax_categories_repairsObj != null) {
                RTip cache_tax_categories_repairs = (RTip) cache.get(tax_categories_repairsObj);
                if (cache_tax_categories_repairs != null) {
                    realmObject.realmSet$tax_categories_repairs(cache_tax_categories_repairs);
                } else {
                    realmObject.realmSet$tax_categories_repairs(RTipRealmProxy.copyOrUpdate(realm, tax_categories_repairsObj, update, cache));
                }
            } else {
                realmObject.realmSet$tax_categories_repairs(null);
            }

            RTip tax_categories_staffObj = newObject.realmGet$tax_categories_staff();
            if (tax_categories_staffObj != null) {
                RTip cache_tax_categories_staff = (RTip) cache.get(tax_categories_staffObj);
                if (cache_tax_categories_staff != null) {
                    realmObject.realmSet$tax_categories_staff(cache_tax_categories_staff);
                } else {
                    realmObject.realmSet$tax_categories_staff(RTipRealmProxy.copyOrUpdate(realm, tax_categories_staffObj, update, cache));
                }
            } else {
                realmObject.realmSet$tax_categories_staff(null);
            }

            RTip tax_categories_legalObj = newObject.realmGet$tax_categories_legal();
            if (tax_categories_legalObj != null) {
                RTip cache_tax_categories_legal = (RTip) cache.get(tax_categories_legalObj);
                if (cache_tax_categories_legal != null) {
                    realmObject.realmSet$tax_categories_legal(cache_tax_categories_legal);
                } else {
                    realmObject.realmSet$tax_categories_legal(RTipRealmProxy.copyOrUpdate(realm, tax_categories_legalObj, update, cache));
                }
            } else {
                realmObject.realmSet$tax_categories_legal(null);
            }

            RTip tax_categories_financialObj = newObject.realmGet$tax_categories_financial();
            if (tax_categories_financialObj != null) {
                RTip cache_tax_categories_financial = (RTip) cache.get(tax_categories_financialObj);
                if (cache_tax_categories_financial != null) {
                    realmObject.realmSet$tax_categories_financial(cache_tax_categories_financial);
                } else {
                    realmObject.realmSet$tax_categories_financial(RTipRealmProxy.copyOrUpdate(realm, tax_categories_financialObj, update, cache));
                }
            } else {
                realmObject.realmSet$tax_categories_financial(null);
            }

            RTip tax_categories_goodsObj = newObject.realmGet$tax_categories_goods();
            if (tax_categories_goodsObj != null) {
                RTip cache_tax_categories_goods = (RTip) cache.get(tax_categories_goodsObj);
                if (cache_tax_categories_goods != null) {
                    realmObject.realmSet$tax_categories_goods(cache_tax_categories_goods);
                } else {
                    realmObject.realmSet$tax_categories_goods(RTipRealmProxy.copyOrUpdate(realm, tax_categories_goodsObj, update, cache));
                }
            } else {
                realmObject.realmSet$tax_categories_goods(null);
            }

            RTip tax_categories_otherObj = newObject.realmGet$tax_categories_other();
            if (tax_categories_otherObj != null) {
                RTip cache_tax_categories_other = (RTip) cache.get(tax_categories_otherObj);
                if (cache_tax_categories_other != null) {
                    realmObject.realmSet$tax_categories_other(cache_tax_categories_other);
                } else {
                    realmObject.realmSet$tax_categories_other(RTipRealmProxy.copyOrUpdate(realm, tax_categories_otherObj, update, cache));
                }
            } else {
                realmObject.realmSet$tax_categories_other(null);
            }

            RTip tax_categories_officeObj = newObject.realmGet$tax_categories_office();
            if (tax_categories_officeObj != null) {
                RTip cache_tax_categories_office = (RTip) cache.get(tax_categories_officeObj);
                if (cache_tax_categories_office != null) {
                    realmObject.realmSet$tax_categories_office(cache_tax_categories_office);
                } else {
                    realmObject.realmSet$tax_categories_office(RTipRealmProxy.copyOrUpdate(realm, tax_categories_officeObj, update, cache));
                }
            } else {
                realmObject.realmSet$tax_categories_office(null);
            }

            RTip tax_categories_travelObj = newObject.realmGet$tax_categories_travel();
            if (tax_categories_travelObj != null) {
                RTip cache_tax_categories_travel = (RTip) cache.get(tax_categories_travelObj);
                if (cache_tax_categories_travel != null) {
                    realmObject.realmSet$tax_categories_travel(cache_tax_categories_travel);
                } else {
                    realmObject.realmSet$tax_categories_travel(RTipRealmProxy.copyOrUpdate(realm, tax_categories_travelObj, update, cache));
                }
            } else {
                realmObject.realmSet$tax_categories_travel(null);
            }

            // tax_rate is copied by the same three-way choice, with its own cache lookup for the
            // RTip it holds.
            RTip tax_rateObj = newObject.realmGet$tax_rate();
            if (tax_rateObj != null) {
                RTip cache_tax_rate = (RTip) cache.get(tax_rateObj);
                if (cache_tax_rate != null) {
                    realmObject.realmSet$tax_rate(cache_tax_rate);
                } else {
                    realmObject.realmSet$tax_rate(RTipRealmProxy.copyOrUpdate(realm, tax_rateObj, update, cache));
                }
            } else {
                realmObject.realmSet$tax_rate(null);
            }

            RTip home_currentObj = newObject.realmGet$home_current();
            if (home_currentObj != null) {
                RTip cache_home_current = (RTip) cache.get(home_currentObj);
                if (cache_home_current != null) {
                    realmObject.realmSet$home_current(cache_home_current);
                } else {
                    realmObject.realmSet$home_current(RTipRealmProxy.copyOrUpdate(realm, home_currentObj, update, cache));
                }
            } else {
                realmObject.realmSet$home_current(null);
            }

            RTip receipt_savedObj = newObject.realmGet$receipt_saved();
            if (receipt_savedObj != null) {
                RTip cache_receipt_saved = (RTip) cache.get(receipt_savedObj);
                if (cache_receipt_saved != null) {
                    realmObject.realmSet$receipt_saved(cache_receipt_saved);
                } else {
                    realmObject.realmSet$receipt_saved(RTipRealmProxy.copyOrUpdate(realm, receipt_savedObj, update, cache));
                }
            } else {
                // receipt_saved is the last link; after it all thirteen setters have run on
                // realmObject.
                realmObject.realmSet$receipt_saved(null);
            }
            // The returned object is the same instance already placed in cache for newObject.
            return realmObject;
        }
    }

    /**
     * Builds an unmanaged RTips copy of realmObject and its links, stopping at maxDepth. A call
     * with currentDepth above maxDepth, or a null object, returns null. The cache maps each source
     * to its copy together with a depth, so the same source met twice gives one RTips copy.
     */
    public static RTips createDetachedCopy(RTips realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RTips unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (RTips)cachedObject.b;
            } else {
                unmanagedObject = (RTips)cachedObject.b;
                cachedObject.a = currentDepth;
            }
        } else {
            // First visit: a fresh RTips is registered with currentDepth before its links are
            // copied, so a later lookup of the same source in cache finds it.
            unmanagedObject = new RTips();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }

        // Copy object.
        // Children are always created with depth + 1
        int childDepth = currentDepth + 1;
        // Each link is copied by RTipRealmProxy.createDetachedCopy at childDepth with the same
        // maxDepth and cache. With maxDepth 0, every link here is requested at depth 1, past the
        // limit.
        unmanagedObject.realmSet$home_projected(RTipRealmProxy.createDetachedCopy(realmObject.realmGet$home_projected(), childDepth, maxDepth, cache));
        unmanagedObject.realmSet$tax_categories_rent(RTipRealmProxy.createDetachedCopy(realmObject.realmGet$tax_categories_rent(), childDepth, maxDepth, cache));
        unmanagedObject.realmSet$tax_categories_repairs(RTipRealmProxy.createDetachedCopy(realmObject.realmGet$tax_categories_repairs(), childDepth, maxDepth, cache));
        unmanagedObject.realmSet$tax_categories_staff(RTipRealmProxy.createDetachedCopy(realmObject.realmGet$tax_categories_staff(), childDepth, maxDepth, cache));
        unmanagedObject.realmSet$tax_categories_legal(RTipRealmProxy.createDetachedCopy(realmObject.realmGet$tax_categories_legal(), childDepth, maxDepth, cache));
        unmanagedObject.realmSet$tax_categories_financial(RTipRealmProxy.createDetachedCopy(realmObject.realmGet$tax_categories_financial(), childDepth, maxDepth, cache));
        unmanagedObject.realmSet$tax_categories_goods(RTipRealmProxy.createDetachedCopy(realmObject.realmGet$tax_categories_goods(), childDepth, maxDepth, cache));
        unmanagedObject.realmSet$tax_categories_other(RTipRealmProxy.createDetachedCopy(realmObject.realmGet$tax_categories_other(), childDepth, maxDepth, cache));
        unmanagedObject.realmSet$tax_categories_office(RTipRealmProxy.createDetachedCopy(realmObject.realmGet$tax_categories_office(), childDepth, maxDepth, cache));
        unmanagedObject.realmSet$tax_categories_travel(RTipRealmProxy.createDetachedCopy(realmObject.realmGet$tax_categories_travel(), childDepth, maxDepth, cache));
        unmanagedObject.realmSet$tax_rate(RTipRealmProxy.createDetachedCopy(realmObject.realmGet$tax_rate(), childDepth, maxDepth, cache));
        unmanagedObject.realmSet$home_current(RTipRealmProxy.createDetachedCopy(realmObject.realmGet$home_current(), childDepth, maxDepth, cache));
        // receipt_saved is the last of the thirteen links copied, each from its own getter on the
        // source.
        unmanagedObject.realmSet$receipt_saved(RTipRealmProxy.createDetachedCopy(realmObject.realmGet$receipt_saved(), childDepth, maxDepth, cache));

        return unmanagedObject;
    }

    /**
     * Summarises the object without following links: each field shows "RTip" when its getter
     * returns non-null and "null" otherwise. An object with no links prints "RTips =
     * proxy[{home_projected:null},{tax_categories_rent:null},...]" with the thirteen fields in
     * FIELD_NAMES order. The isValid check comes first, so an invalid object returns "Invalid
     * object" before any getter runs.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RTips = proxy[");
        stringBuilder.append("{home_projected:");
        stringBuilder.append(realmGet$home_projected() != null ? "RTip" : "null");
        stringBuilder.append("}");
        // Commas go only between entries; the last entry is closed by "]" with no comma before it.
        stringBuilder.append(",");
        stringBuilder.append("{tax_categories_rent:");
        stringBuilder.append(realmGet$tax_categories_rent() != null ? "RTip" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tax_categories_repairs:");
        stringBuilder.append(realmGet$tax_categories_repairs() != null ? "RTip" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tax_categories_staff:");
        stringBuilder.append(realmGet$tax_categories_staff() != null ? "RTip" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tax_categories_legal:");
        stringBuilder.append(realmGet$tax_categories_legal() != null ? "RTip" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tax_categories_financial:");
        stringBuilder.append(realmGet$tax_categories_financial() != null ? "RTip" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tax_categories_goods:");
        stringBuilder.append(realmGet$tax_categories_goods() != null ? "RTip" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tax_categories_other:");
        stringBuilder.append(realmGet$tax_categories_other() != null ? "RTip" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tax_categories_office:");
        stringBuilder.append(realmGet$tax_categories_office() != null ? "RTip" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tax_categories_travel:");
        stringBuilder.append(realmGet$tax_categories_travel() != null ? "RTip" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tax_rate:");
        stringBuilder.append(realmGet$tax_rate() != null ? "RTip" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{home_current:");
        stringBuilder.append(realmGet$home_current() != null ? "RTip" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{receipt_saved:");
        stringBuilder.append(realmGet$receipt_saved() != null ? "RTip" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns proxyState as it is. It is null until q() has run, and the setters and copy methods
     * reach other objects' state through this method.
     */
    @Override
    public ProxyState<?> y() {
        return proxyState;
    }

    /**
     * Combines proxyState.e().n0(), the u() of the row's e(), and the row's w(), the same three
     * values equals compares, so objects that are equal give the same hash. A null string counts
     * as 0. Worked case: both strings null and w() of 5 gives 31*17 = 527, then 31*527 = 16337,
     * then 31*16337 + 5 = 506452.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.e().n0();
        String tableName = proxyState.f().e().u();
        long rowIndex = proxyState.f().w();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit w() into an int by XOR with its upper half: for 4294967299 (2^32 + 3)
        // the XOR gives 4294967298, and the cast keeps 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Objects are equal only when they have exactly the same class, equal e().n0() strings, equal
     * table u() names and the same row w(). Because getClass() must match, a plain RTips or a
     * subclass is never equal to this proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RTipsRealmProxy aRTips = (RTipsRealmProxy)o;

        String path = proxyState.e().n0();
        String otherPath = aRTips.proxyState.e().n0();
        // Null-safe comparison: two nulls count as equal, and one null against a non-null does
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.f().e().u();
        String otherTableName = aRTips.proxyState.f().e().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row values are compared last, only after both names have matched.
        if (proxyState.f().w() != aRTips.proxyState.f().w()) return false;

        return true;
    }

}
