/*
 * Maps a receipt model onto one table row: the realmGet$ methods read a column of the Row held by
 * proxyState, and the realmSet$ methods write it, except uuid, whose setter never writes.
 * ReceiptColumnInfo carries the 29 column indices the accessors use. q() fills columnInfo and
 * proxyState from the context in BaseRealm.q, and it has to run before any accessor. Static
 * helpers build the schema, check an existing table against it, copy an outside receipt in
 * (copyOrUpdate picks update or copy by uuid) and make depth-limited unmanaged copies. All of them
 * share a cache map so that an object met twice is placed once.
 */
package io.realm;

import io.onetap.kit.realm.model.RCreatedLocation;
import io.onetap.kit.realm.model.RExtractionWarning;
import io.onetap.kit.realm.model.RFile;
import io.onetap.kit.realm.model.RProcessingStatus;
import io.onetap.kit.realm.model.RReceipt;
import io.onetap.kit.realm.model.RSuggestedTagName;
import io.onetap.kit.realm.model.RTag;
import io.onetap.kit.realm.model.RUploadStatus;
import io.onetap.kit.realm.model.RUserSelectedLocation;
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
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclasses RReceipt so it can be handed out wherever a receipt is expected. Its overrides route
 * every stored field through the Row that proxyState.f() returns, addressed by the column indices
 * held in columnInfo.
 */
public class RReceiptRealmProxy extends RReceipt
    implements RealmObjectProxy {

    /**
     * Column lookup table for the receipt: one long per stored field, passed as the column
     * argument to every Row read and write below. A new stored field must be added in step here:
     * the first constructor assigns it and c() copies it. It also goes into FIELD_NAMES,
     * createRealmObjectSchema, validateTable, the copy helpers and toString. The count 29 in
     * super(29) and in validateTable must change with it.
     */
    public static final class ReceiptColumnInfo extends ColumnInfo {
        /**
         * Column of the primary key. validateTable requires table.v() to return this same value.
         */
        public long uuidIndex;
        public long idIndex;
        public long upload_uuidIndex;
        public long vendor_nameIndex;
        public long category_slugIndex;
        public long dateIndex;
        public long currencyIndex;
        public long expense_totalIndex;
        public long expense_claimableIndex;
        public long unclaimableIndex;
        public long descriptionIndex;
        public long submission_methodIndex;
        public long user_idIndex;
        public long created_atIndex;
        public long deleted_atIndex;
        /**
         * This name breaks the snake_case used by most of its neighbours, as do periodOrder and
         * uploadStatus. The strings passed to a() must match the stored column names exactly, so
         * they cannot be normalised without a matching schema change.
         */
        public long createdAtLocalIndex;
        /**
         * First of the five OBJECT columns: file, processing_status, uploadStatus,
         * created_location and user_selected_location. Their getters test s() and read x() on the
         * row instead of a typed value.
         */
        public long fileIndex;
        public long period_keyIndex;
        public long split_stringIndex;
        public long currency_convertedIndex;
        public long processing_statusIndex;
        public long periodOrderIndex;
        public long uploadStatusIndex;
        public long created_locationIndex;
        public long user_selected_locationIndex;
        /**
         * First of the three LIST columns. Their getters wrap the LinkView that g() returns for
         * this index.
         */
        public long tagsIndex;
        public long suggested_tag_namesIndex;
        public long context_extract_warningsIndex;
        public long sales_tax_totalIndex;

        /**
         * Fills every index from the given table by calling a(table, name, type) once per field,
         * using the same names and RealmFieldType values that createRealmObjectSchema declares.
         * validateTable builds one of these before its primary-key and per-field checks, because
         * those checks read the indices.
         */
        public ReceiptColumnInfo(SharedRealm realm, Table table) {
            // 29 equals the number of index fields assigned below and the number of entries in
            // FIELD_NAMES.
            super(29);
            this.uuidIndex = a(table, "uuid", RealmFieldType.STRING);
            this.idIndex = a(table, "id", RealmFieldType.INTEGER);
            this.upload_uuidIndex = a(table, "upload_uuid", RealmFieldType.STRING);
            this.vendor_nameIndex = a(table, "vendor_name", RealmFieldType.STRING);
            this.category_slugIndex = a(table, "category_slug", RealmFieldType.STRING);
            this.dateIndex = a(table, "date", RealmFieldType.DATE);
            this.currencyIndex = a(table, "currency", RealmFieldType.STRING);
            this.expense_totalIndex = a(table, "expense_total", RealmFieldType.STRING);
            this.expense_claimableIndex = a(table, "expense_claimable", RealmFieldType.STRING);
            this.unclaimableIndex = a(table, "unclaimable", RealmFieldType.BOOLEAN);
            this.descriptionIndex = a(table, "description", RealmFieldType.STRING);
            this.submission_methodIndex = a(table, "submission_method", RealmFieldType.STRING);
            this.user_idIndex = a(table, "user_id", RealmFieldType.INTEGER);
            this.created_atIndex = a(table, "created_at", RealmFieldType.DATE);
            this.deleted_atIndex = a(table, "deleted_at", RealmFieldType.DATE);
            this.createdAtLocalIndex = a(table, "createdAtLocal", RealmFieldType.DATE);
            this.fileIndex = a(table, "file", RealmFieldType.OBJECT);
            this.period_keyIndex = a(table, "period_key", RealmFieldType.STRING);
            this.split_stringIndex = a(table, "split_string", RealmFieldType.STRING);
            this.currency_convertedIndex = a(table, "currency_converted", RealmFieldType.BOOLEAN);
            this.processing_statusIndex = a(table, "processing_status", RealmFieldType.OBJECT);
            this.periodOrderIndex = a(table, "periodOrder", RealmFieldType.INTEGER);
            this.uploadStatusIndex = a(table, "uploadStatus", RealmFieldType.OBJECT);
            this.created_locationIndex = a(table, "created_location", RealmFieldType.OBJECT);
            this.user_selected_locationIndex = a(table, "user_selected_location", RealmFieldType.OBJECT);
            this.tagsIndex = a(table, "tags", RealmFieldType.LIST);
            this.suggested_tag_namesIndex = a(table, "suggested_tag_names", RealmFieldType.LIST);
            this.context_extract_warningsIndex = a(table, "context_extract_warnings", RealmFieldType.LIST);
            this.sales_tax_totalIndex = a(table, "sales_tax_total", RealmFieldType.STRING);
        }

        /**
         * Copy constructor used by b(). super(src, mutable) handles the base state, then c(src,
         * this) copies all 29 index fields, so the new object addresses the same columns as src.
         */
        public ReceiptColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            c(src, this);
        }

        @Override
        public final ColumnInfo b(boolean mutable) {
            return new ReceiptColumnInfo(this, mutable);
        }

        @Override
        public final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ReceiptColumnInfo src = (ReceiptColumnInfo) rawSrc;
            final ReceiptColumnInfo dst = (ReceiptColumnInfo) rawDst;
            dst.uuidIndex = src.uuidIndex;
            dst.idIndex = src.idIndex;
            dst.upload_uuidIndex = src.upload_uuidIndex;
            dst.vendor_nameIndex = src.vendor_nameIndex;
            dst.category_slugIndex = src.category_slugIndex;
            dst.dateIndex = src.dateIndex;
            dst.currencyIndex = src.currencyIndex;
            dst.expense_totalIndex = src.expense_totalIndex;
            dst.expense_claimableIndex = src.expense_claimableIndex;
            dst.unclaimableIndex = src.unclaimableIndex;
            dst.descriptionIndex = src.descriptionIndex;
            dst.submission_methodIndex = src.submission_methodIndex;
            dst.user_idIndex = src.user_idIndex;
            dst.created_atIndex = src.created_atIndex;
            dst.deleted_atIndex = src.deleted_atIndex;
            dst.createdAtLocalIndex = src.createdAtLocalIndex;
            dst.fileIndex = src.fileIndex;
            dst.period_keyIndex = src.period_keyIndex;
            dst.split_stringIndex = src.split_stringIndex;
            dst.currency_convertedIndex = src.currency_convertedIndex;
            dst.processing_statusIndex = src.processing_statusIndex;
            dst.periodOrderIndex = src.periodOrderIndex;
            dst.uploadStatusIndex = src.uploadStatusIndex;
            dst.created_locationIndex = src.created_locationIndex;
            dst.user_selected_locationIndex = src.user_selected_locationIndex;
            dst.tagsIndex = src.tagsIndex;
            dst.suggested_tag_namesIndex = src.suggested_tag_namesIndex;
            dst.context_extract_warningsIndex = src.context_extract_warningsIndex;
            dst.sales_tax_totalIndex = src.sales_tax_totalIndex;
        }
    }

    /**
     * Assigned only in q(), from the context's c(). Every accessor dereferences it, so using a
     * proxy before q() has run throws NullPointerException.
     */
    public ReceiptColumnInfo columnInfo;
    /**
     * Per-proxy link to storage. e() yields the owning realm: the setters cast it to Realm and
     * compare it against other proxies' e(). f() yields the Row that holds this receipt. The null
     * test in q() keeps it from being replaced once set.
     */
    public ProxyState<RReceipt> proxyState;
    /**
     * Created on the first realmGet$tags call and returned from then on. Nothing in this class
     * resets it, so one RealmList instance serves this proxy for its whole life.
     */
    public RealmList<RTag> tagsCache;
    /**
     * Same lazy caching as tagsCache, for suggested_tag_names.
     */
    public RealmList<RSuggestedTagName> suggested_tag_namesCache;
    /**
     * Same lazy caching as tagsCache, for context_extract_warnings.
     */
    public RealmList<RExtractionWarning> context_extract_warningsCache;
    /**
     * Stored field names in column order, matching ReceiptColumnInfo, createRealmObjectSchema and
     * toString. The list is wrapped with Collections.unmodifiableList, so add or remove calls on
     * it throw UnsupportedOperationException.
     */
    public static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("uuid");
        fieldNames.add("id");
        fieldNames.add("upload_uuid");
        fieldNames.add("vendor_name");
        fieldNames.add("category_slug");
        fieldNames.add("date");
        fieldNames.add("currency");
        fieldNames.add("expense_total");
        fieldNames.add("expense_claimable");
        fieldNames.add("unclaimable");
        fieldNames.add("description");
        fieldNames.add("submission_method");
        fieldNames.add("user_id");
        fieldNames.add("created_at");
        fieldNames.add("deleted_at");
        fieldNames.add("createdAtLocal");
        fieldNames.add("file");
        fieldNames.add("period_key");
        fieldNames.add("split_string");
        fieldNames.add("currency_converted");
        fieldNames.add("processing_status");
        fieldNames.add("periodOrder");
        fieldNames.add("uploadStatus");
        fieldNames.add("created_location");
        fieldNames.add("user_selected_location");
        fieldNames.add("tags");
        fieldNames.add("suggested_tag_names");
        fieldNames.add("context_extract_warnings");
        fieldNames.add("sales_tax_total");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * No-arg constructor, used by copyOrUpdate after it has prepared the context. The body
     * dereferences proxyState, so that field has to be non-null by the time it runs. q() is the
     * method in this class that assigns it.
     */
    public RReceiptRealmProxy() {
        proxyState.o();
    }

    @Override
    public void q() {
        // Returns at once when already bound, so repeated calls keep the first ProxyState and
        // column info.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.q.get();
        // This cast throws ClassCastException if the context carries column info for a different
        // model type.
        this.columnInfo = (ReceiptColumnInfo) context.c();
        this.proxyState = new ProxyState<RReceipt>(this);
        proxyState.q(context.e());
        proxyState.r(context.f());
        proxyState.n(context.b());
        proxyState.p(context.d());
    }

    @Override
    public String realmGet$uuid() {
        // Every getter calls Z() on the owning realm before reading the row. Setters call it only
        // on the path outside the h() branch; the list setters are the exception and reach it on
        // both paths. Keep that order when adding fields.
        proxyState.e().Z();
        return proxyState.f().z(columnInfo.uuidIndex);
    }

    @Override
    public void realmSet$uuid(String value) {
        if (proxyState.h()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.e().Z();
        throw new RealmException("Primary key field 'uuid' cannot be changed after object was created.");
    }

    @Override
    public Long realmGet$id() {
        proxyState.e().Z();
        if (proxyState.f().o(columnInfo.idIndex)) {
            return null;
        }
        return proxyState.f().i(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(Long value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            // The Row is fetched once, so the table call and w() refer to the same row.
            Row row = proxyState.f();
            if (value == null) {
                row.e().V(columnInfo.idIndex, row.w(), true);
            } else {
                row.e().U(columnInfo.idIndex, row.w(), value, true);
            }
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().t(columnInfo.idIndex);
            return;
        }
        // value is non-null past the check above, so unboxing it for l() cannot throw
        // NullPointerException.
        proxyState.f().l(columnInfo.idIndex, value);
    }

    @Override
    public String realmGet$upload_uuid() {
        proxyState.e().Z();
        return proxyState.f().z(columnInfo.upload_uuidIndex);
    }

    @Override
    public void realmSet$upload_uuid(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.e().V(columnInfo.upload_uuidIndex, row.w(), true);
            } else {
                row.e().X(columnInfo.upload_uuidIndex, row.w(), value, true);
            }
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().t(columnInfo.upload_uuidIndex);
            return;
        }
        proxyState.f().d(columnInfo.upload_uuidIndex, value);
    }

    @Override
    public String realmGet$vendor_name() {
        proxyState.e().Z();
        return proxyState.f().z(columnInfo.vendor_nameIndex);
    }

    @Override
    public void realmSet$vendor_name(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.e().V(columnInfo.vendor_nameIndex, row.w(), true);
            } else {
                row.e().X(columnInfo.vendor_nameIndex, row.w(), value, true);
            }
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().t(columnInfo.vendor_nameIndex);
            return;
        }
        proxyState.f().d(columnInfo.vendor_nameIndex, value);
    }

    @Override
    public String realmGet$category_slug() {
        proxyState.e().Z();
        return proxyState.f().z(columnInfo.category_slugIndex);
    }

    @Override
    public void realmSet$category_slug(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.e().V(columnInfo.category_slugIndex, row.w(), true);
            } else {
                row.e().X(columnInfo.category_slugIndex, row.w(), value, true);
            }
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().t(columnInfo.category_slugIndex);
            return;
        }
        proxyState.f().d(columnInfo.category_slugIndex, value);
    }

    @Override
    public Date realmGet$date() {
        proxyState.e().Z();
        if (proxyState.f().o(columnInfo.dateIndex)) {
            return null;
        }
        return proxyState.f().n(columnInfo.dateIndex);
    }

    @Override
    public void realmSet$date(Date value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.e().V(columnInfo.dateIndex, row.w(), true);
            } else {
                row.e().R(columnInfo.dateIndex, row.w(), value, true);
            }
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().t(columnInfo.dateIndex);
            return;
        }
        proxyState.f().A(columnInfo.dateIndex, value);
    }

    @Override
    public String realmGet$currency() {
        proxyState.e().Z();
        return proxyState.f().z(columnInfo.currencyIndex);
    }

    @Override
    public void realmSet$currency(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.e().V(columnInfo.currencyIndex, row.w(), true);
            } else {
                row.e().X(columnInfo.currencyIndex, row.w(), value, true);
            }
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().t(columnInfo.currencyIndex);
            return;
        }
        proxyState.f().d(columnInfo.currencyIndex, value);
    }

    @Override
    public String realmGet$expense_total() {
        proxyState.e().Z();
        return proxyState.f().z(columnInfo.expense_totalIndex);
    }

    @Override
    public void realmSet$expense_total(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.e().V(columnInfo.expense_totalIndex, row.w(), true);
            } else {
                row.e().X(columnInfo.expense_totalIndex, row.w(), value, true);
            }
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().t(columnInfo.expense_totalIndex);
            return;
        }
        proxyState.f().d(columnInfo.expense_totalIndex, value);
    }

    @Override
    public String realmGet$expense_claimable() {
        proxyState.e().Z();
        return proxyState.f().z(columnInfo.expense_claimableIndex);
    }

    @Override
    public void realmSet$expense_claimable(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.e().V(columnInfo.expense_claimableIndex, row.w(), true);
            } else {
                row.e().X(columnInfo.expense_claimableIndex, row.w(), value, true);
            }
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().t(columnInfo.expense_claimableIndex);
            return;
        }
        proxyState.f().d(columnInfo.expense_claimableIndex, value);
    }

    @Override
    public Boolean realmGet$unclaimable() {
        proxyState.e().Z();
        if (proxyState.f().o(columnInfo.unclaimableIndex)) {
            return null;
        }
        return proxyState.f().h(columnInfo.unclaimableIndex);
    }

    @Override
    public void realmSet$unclaimable(Boolean value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.e().V(columnInfo.unclaimableIndex, row.w(), true);
            } else {
                row.e().Q(columnInfo.unclaimableIndex, row.w(), value, true);
            }
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().t(columnInfo.unclaimableIndex);
            return;
        }
        proxyState.f().f(columnInfo.unclaimableIndex, value);
    }

    @Override
    public String realmGet$description() {
        proxyState.e().Z();
        return proxyState.f().z(columnInfo.descriptionIndex);
    }

    @Override
    public void realmSet$description(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.e().V(columnInfo.descriptionIndex, row.w(), true);
            } else {
                row.e().X(columnInfo.descriptionIndex, row.w(), value, true);
            }
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().t(columnInfo.descriptionIndex);
            return;
        }
        proxyState.f().d(columnInfo.descriptionIndex, value);
    }

    @Override
    public String realmGet$submission_method() {
        proxyState.e().Z();
        return proxyState.f().z(columnInfo.submission_methodIndex);
    }

    @Override
    public void realmSet$submission_method(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.e().V(columnInfo.submission_methodIndex, row.w(), true);
            } else {
                row.e().X(columnInfo.submission_methodIndex, row.w(), value, true);
            }
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().t(columnInfo.submission_methodIndex);
            return;
        }
        proxyState.f().d(columnInfo.submission_methodIndex, value);
    }

    @Override
    public Long realmGet$user_id() {
        proxyState.e().Z();
        if (proxyState.f().o(columnInfo.user_idIndex)) {
            return null;
        }
        return proxyState.f().i(columnInfo.user_idIndex);
    }

    @Override
    public void realmSet$user_id(Long value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.e().V(columnInfo.user_idIndex, row.w(), true);
            } else {
                row.e().U(columnInfo.user_idIndex, row.w(), value, true);
            }
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().t(columnInfo.user_idIndex);
            return;
        }
        proxyState.f().l(columnInfo.user_idIndex, value);
    }

    @Override
    public Date realmGet$created_at() {
        proxyState.e().Z();
        if (proxyState.f().o(columnInfo.created_atIndex)) {
            return null;
        }
        return proxyState.f().n(columnInfo.created_atIndex);
    }

    @Override
    public void realmSet$created_at(Date value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.e().V(columnInfo.created_atIndex, row.w(), true);
            } else {
                row.e().R(columnInfo.created_atIndex, row.w(), value, true);
            }
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().t(columnInfo.created_atIndex);
            return;
        }
        proxyState.f().A(columnInfo.created_atIndex, value);
    }

    @Override
    public Date realmGet$deleted_at() {
        proxyState.e().Z();
        if (proxyState.f().o(columnInfo.deleted_atIndex)) {
            return null;
        }
        return proxyState.f().n(columnInfo.deleted_atIndex);
    }

    @Override
    public void realmSet$deleted_at(Date value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.e().V(columnInfo.deleted_atIndex, row.w(), true);
            } else {
                row.e().R(columnInfo.deleted_atIndex, row.w(), value, true);
            }
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().t(columnInfo.deleted_atIndex);
            return;
        }
        proxyState.f().A(columnInfo.deleted_atIndex, value);
    }

    @Override
    public Date realmGet$createdAtLocal() {
        proxyState.e().Z();
        if (proxyState.f().o(columnInfo.createdAtLocalIndex)) {
            return null;
        }
        return proxyState.f().n(columnInfo.createdAtLocalIndex);
    }

    @Override
    public void realmSet$createdAtLocal(Date value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.e().V(columnInfo.createdAtLocalIndex, row.w(), true);
            } else {
                row.e().R(columnInfo.createdAtLocalIndex, row.w(), value, true);
            }
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().t(columnInfo.createdAtLocalIndex);
            return;
        }
        proxyState.f().A(columnInfo.createdAtLocalIndex, value);
    }

    @Override
    public RFile realmGet$file() {
        proxyState.e().Z();
        if (proxyState.f().s(columnInfo.fileIndex)) {
            return null;
        }
        return proxyState.e().j0(RFile.class, proxyState.f().x(columnInfo.fileIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$file(RFile value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            if (proxyState.d().contains("file")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                // The cast to Realm throws ClassCastException if the owning realm is some other
                // BaseRealm subtype.
                value = ((Realm) proxyState.e()).F0(value);
            }
            Row row = proxyState.f();
            if (value == null) {
                // Null clears the link through q() on the row; the old target is not checked.
                row.q(columnInfo.fileIndex);
            } else {
                if (!RealmObject.isValid(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                // This is a reference comparison, so two distinct realm objects count as different
                // even if they share a path.
                if (((RealmObjectProxy) value).y().e() != proxyState.e()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                row.e().T(columnInfo.fileIndex, row.w(), ((RealmObjectProxy) value).y().f().w(), true);
            }
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().q(columnInfo.fileIndex);
            return;
        }
        // Both conditions are needed here: an unmanaged object fails isManaged, and a deleted
        // object, or one whose realm is closed, fails isValid.
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).y().e() != proxyState.e()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Stores the target's row index, the w() of its Row, in this row's link column through
        // j().
        proxyState.f().j(columnInfo.fileIndex, ((RealmObjectProxy) value).y().f().w());
    }

    @Override
    public String realmGet$period_key() {
        proxyState.e().Z();
        return proxyState.f().z(columnInfo.period_keyIndex);
    }

    @Override
    public void realmSet$period_key(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.e().V(columnInfo.period_keyIndex, row.w(), true);
            } else {
                row.e().X(columnInfo.period_keyIndex, row.w(), value, true);
            }
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().t(columnInfo.period_keyIndex);
            return;
        }
        proxyState.f().d(columnInfo.period_keyIndex, value);
    }

    @Override
    public String realmGet$split_string() {
        proxyState.e().Z();
        return proxyState.f().z(columnInfo.split_stringIndex);
    }

    @Override
    public void realmSet$split_string(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.e().V(columnInfo.split_stringIndex, row.w(), true);
            } else {
                row.e().X(columnInfo.split_stringIndex, row.w(), value, true);
            }
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().t(columnInfo.split_stringIndex);
            return;
        }
        proxyState.f().d(columnInfo.split_stringIndex, value);
    }

    @Override
    public Boolean realmGet$currency_converted() {
        proxyState.e().Z();
        if (proxyState.f().o(columnInfo.currency_convertedIndex)) {
            return null;
        }
        return proxyState.f().h(columnInfo.currency_convertedIndex);
    }

    @Override
    public void realmSet$currency_converted(Boolean value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.e().V(columnInfo.currency_convertedIndex, row.w(), true);
            } else {
                row.e().Q(columnInfo.currency_convertedIndex, row.w(), value, true);
            }
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().t(columnInfo.currency_convertedIndex);
            return;
        }
        proxyState.f().f(columnInfo.currency_convertedIndex, value);
    }

    @Override
    public RProcessingStatus realmGet$processing_status() {
        proxyState.e().Z();
        if (proxyState.f().s(columnInfo.processing_statusIndex)) {
            return null;
        }
        return proxyState.e().j0(RProcessingStatus.class, proxyState.f().x(columnInfo.processing_statusIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$processing_status(RProcessingStatus value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            if (proxyState.d().contains("processing_status")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.e()).F0(value);
            }
            Row row = proxyState.f();
            if (value == null) {
                row.q(columnInfo.processing_statusIndex);
            } else {
                if (!RealmObject.isValid(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                if (((RealmObjectProxy) value).y().e() != proxyState.e()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                row.e().T(columnInfo.processing_statusIndex, row.w(), ((RealmObjectProxy) value).y().f().w(), true);
            }
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().q(columnInfo.processing_statusIndex);
            return;
        }
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).y().e() != proxyState.e()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.f().j(columnInfo.processing_statusIndex, ((RealmObjectProxy) value).y().f().w());
    }

    @Override
    public Integer realmGet$periodOrder() {
        proxyState.e().Z();
        if (proxyState.f().o(columnInfo.periodOrderIndex)) {
            return null;
        }
        // The column is INTEGER, but the value is exposed as Integer. The long from i() is
        // narrowed with an int cast, so a stored value outside int range wraps: for example
        // 4294967297 (2^32 + 1) comes back as 1.
        return (int) proxyState.f().i(columnInfo.periodOrderIndex);
    }

    @Override
    public void realmSet$periodOrder(Integer value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.e().V(columnInfo.periodOrderIndex, row.w(), true);
            } else {
                row.e().U(columnInfo.periodOrderIndex, row.w(), value.intValue(), true);
            }
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().t(columnInfo.periodOrderIndex);
            return;
        }
        proxyState.f().l(columnInfo.periodOrderIndex, value.intValue());
    }

    @Override
    public RUploadStatus realmGet$uploadStatus() {
        proxyState.e().Z();
        if (proxyState.f().s(columnInfo.uploadStatusIndex)) {
            return null;
        }
        return proxyState.e().j0(RUploadStatus.class, proxyState.f().x(columnInfo.uploadStatusIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$uploadStatus(RUploadStatus value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            if (proxyState.d().contains("uploadStatus")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.e()).F0(value);
            }
            Row row = proxyState.f();
            if (value == null) {
                row.q(columnInfo.uploadStatusIndex);
            } else {
                if (!RealmObject.isValid(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                if (((RealmObjectProxy) value).y().e() != proxyState.e()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                row.e().T(columnInfo.uploadStatusIndex, row.w(), ((RealmObjectProxy) value).y().f().w(), true);
            }
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().q(columnInfo.uploadStatusIndex);
            return;
        }
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).y().e() != proxyState.e()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.f().j(columnInfo.uploadStatusIndex, ((RealmObjectProxy) value).y().f().w());
    }

    @Override
    public RCreatedLocation realmGet$created_location() {
        proxyState.e().Z();
        if (proxyState.f().s(columnInfo.created_locationIndex)) {
            return null;
        }
        return proxyState.e().j0(RCreatedLocation.class, proxyState.f().x(columnInfo.created_locationIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$created_location(RCreatedLocation value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            if (proxyState.d().contains("created_location")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.e()).F0(value);
            }
            Row row = proxyState.f();
            if (value == null) {
                row.q(columnInfo.created_locationIndex);
            } else {
                if (!RealmObject.isValid(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                if (((RealmObjectProxy) value).y().e() != proxyState.e()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                row.e().T(columnInfo.created_locationIndex, row.w(), ((RealmObjectProxy) value).y().f().w(), true);
            }
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().q(columnInfo.created_locationIndex);
            return;
        }
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).y().e() != proxyState.e()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.f().j(columnInfo.created_locationIndex, ((RealmObjectProxy) value).y().f().w());
    }

    @Override
    public RUserSelectedLocation realmGet$user_selected_location() {
        proxyState.e().Z();
        if (proxyState.f().s(columnInfo.user_selected_locationIndex)) {
            return null;
        }
        return proxyState.e().j0(RUserSelectedLocation.class, proxyState.f().x(columnInfo.user_selected_locationIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$user_selected_location(RUserSelectedLocation value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            if (proxyState.d().contains("user_selected_location")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.e()).F0(value);
            }
            Row row = proxyState.f();
            if (value == null) {
                row.q(columnInfo.user_selected_locationIndex);
            } else {
                if (!RealmObject.isValid(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                if (((RealmObjectProxy) value).y().e() != proxyState.e()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                row.e().T(columnInfo.user_selected_locationIndex, row.w(), ((RealmObjectProxy) value).y().f().w(), true);
            }
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().q(columnInfo.user_selected_locationIndex);
            return;
        }
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).y().e() != proxyState.e()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.f().j(columnInfo.user_selected_locationIndex, ((RealmObjectProxy) value).y().f().w());
    }

    @Override
    public RealmList<RTag> realmGet$tags() {
        proxyState.e().Z();
        // use the cached value if available
        if (tagsCache != null) {
            return tagsCache;
        } else {
            LinkView linkView = proxyState.f().g(columnInfo.tagsIndex);
            tagsCache = new RealmList<RTag>(RTag.class, linkView, proxyState.e());
            return tagsCache;
        }
    }

    @Override
    public void realmSet$tags(RealmList<RTag> value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            if (proxyState.d().contains("tags")) {
                return;
            }
            // When value.w() is false the list is rebuilt: nulls and managed items are kept as
            // they are, and unmanaged items are replaced by F0's result. The caller's list object
            // is not modified, because only the local variable is reassigned.
            if (value != null && !value.w()) {
                final Realm realm = (Realm) proxyState.e();
                final RealmList<RTag> original = value;
                value = new RealmList<RTag>();
                for (RTag item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.F0(item));
                    }
                }
            }
        }

        proxyState.e().Z();
        LinkView links = proxyState.f().g(columnInfo.tagsIndex);
        // The stored list is cleared before anything else. Passing null therefore leaves it empty,
        // and passing two tags replaces the old contents instead of adding to them.
        links.c();
        if (value == null) {
            return;
        }
        // Each element is checked as it is appended, after the clear above. An element that fails
        // throws with the earlier elements already linked.
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            // Unmanaged or invalid elements are rejected here. Outside the h() branch no F0
            // conversion has happened, so every element must already be managed.
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).y().e() != proxyState.e()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Appends the element's row index, so the order of value is preserved in the stored
            // list.
            links.a(((RealmObjectProxy) linkedObject).y().f().w());
        }
    }

    @Override
    public RealmList<RSuggestedTagName> realmGet$suggested_tag_names() {
        proxyState.e().Z();
        // use the cached value if available
        if (suggested_tag_namesCache != null) {
            return suggested_tag_namesCache;
        } else {
            LinkView linkView = proxyState.f().g(columnInfo.suggested_tag_namesIndex);
            suggested_tag_namesCache = new RealmList<RSuggestedTagName>(RSuggestedTagName.class, linkView, proxyState.e());
            return suggested_tag_namesCache;
        }
    }

    @Override
    public void realmSet$suggested_tag_names(RealmList<RSuggestedTagName> value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            if (proxyState.d().contains("suggested_tag_names")) {
                return;
            }
            if (value != null && !value.w()) {
                final Realm realm = (Realm) proxyState.e();
                final RealmList<RSuggestedTagName> original = value;
                value = new RealmList<RSuggestedTagName>();
                for (RSuggestedTagName item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.F0(item));
                    }
                }
            }
        }

        proxyState.e().Z();
        LinkView links = proxyState.f().g(columnInfo.suggested_tag_namesIndex);
        // The list is cleared first, so null leaves the stored suggestions empty.
        links.c();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).y().e() != proxyState.e()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.a(((RealmObjectProxy) linkedObject).y().f().w());
        }
    }

    @Override
    public RealmList<RExtractionWarning> realmGet$context_extract_warnings() {
        proxyState.e().Z();
        // use the cached value if available
        if (context_extract_warningsCache != null) {
            return context_extract_warningsCache;
        } else {
            LinkView linkView = proxyState.f().g(columnInfo.context_extract_warningsIndex);
            context_extract_warningsCache = new RealmList<RExtractionWarning>(RExtractionWarning.class, linkView, proxyState.e());
            return context_extract_warningsCache;
        }
    }

    @Override
    public void realmSet$context_extract_warnings(RealmList<RExtractionWarning> value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            if (proxyState.d().contains("context_extract_warnings")) {
                return;
            }
            if (value != null && !value.w()) {
                final Realm realm = (Realm) proxyState.e();
                final RealmList<RExtractionWarning> original = value;
                value = new RealmList<RExtractionWarning>();
                for (RExtractionWarning item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.F0(item));
                    }
                }
            }
        }

        proxyState.e().Z();
        LinkView links = proxyState.f().g(columnInfo.context_extract_warningsIndex);
        links.c();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).y().e() != proxyState.e()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.a(((RealmObjectProxy) linkedObject).y().f().w());
        }
    }

    @Override
    public String realmGet$sales_tax_total() {
        proxyState.e().Z();
        return proxyState.f().z(columnInfo.sales_tax_totalIndex);
    }

    @Override
    public void realmSet$sales_tax_total(String value) {
        if (proxyState.h()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.f();
            if (value == null) {
                row.e().V(columnInfo.sales_tax_totalIndex, row.w(), true);
            } else {
                row.e().X(columnInfo.sales_tax_totalIndex, row.w(), value, true);
            }
            return;
        }
        proxyState.e().Z();
        if (value == null) {
            proxyState.f().t(columnInfo.sales_tax_totalIndex);
            return;
        }
        proxyState.f().d(columnInfo.sales_tax_totalIndex, value);
    }

    /**
     * Declares the RReceipt class in realmSchema unless c() reports it already present. Fields are
     * added in FIELD_NAMES order. Before each link or list field, the target class is created if
     * missing, because a(...) takes the target's schema from e(), and that schema must already
     * exist.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.c("RReceipt")) {
            RealmObjectSchema realmObjectSchema = realmSchema.d("RReceipt");
            // Only uuid passes true as the third flag, and only uuid and id pass true as the
            // fourth. Correspondingly, validateTable requires uuid to be the primary key column,
            // and requires both uuid and id to pass the C() index check.
            realmObjectSchema.b("uuid", RealmFieldType.STRING, true, true, false);
            realmObjectSchema.b("id", RealmFieldType.INTEGER, false, true, false);
            realmObjectSchema.b("upload_uuid", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("vendor_name", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("category_slug", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("date", RealmFieldType.DATE, false, false, false);
            realmObjectSchema.b("currency", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("expense_total", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("expense_claimable", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("unclaimable", RealmFieldType.BOOLEAN, false, false, false);
            realmObjectSchema.b("description", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("submission_method", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("user_id", RealmFieldType.INTEGER, false, false, false);
            realmObjectSchema.b("created_at", RealmFieldType.DATE, false, false, false);
            realmObjectSchema.b("deleted_at", RealmFieldType.DATE, false, false, false);
            realmObjectSchema.b("createdAtLocal", RealmFieldType.DATE, false, false, false);
            // Ensures the link target exists, so that e("RFile") below has a schema to return.
            if (!realmSchema.c("RFile")) {
                RFileRealmProxy.H(realmSchema);
            }
            realmObjectSchema.a("file", RealmFieldType.OBJECT, realmSchema.e("RFile"));
            realmObjectSchema.b("period_key", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("split_string", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("currency_converted", RealmFieldType.BOOLEAN, false, false, false);
            if (!realmSchema.c("RProcessingStatus")) {
                RProcessingStatusRealmProxy.H(realmSchema);
            }
            realmObjectSchema.a("processing_status", RealmFieldType.OBJECT, realmSchema.e("RProcessingStatus"));
            realmObjectSchema.b("periodOrder", RealmFieldType.INTEGER, false, false, false);
            if (!realmSchema.c("RUploadStatus")) {
                RUploadStatusRealmProxy.H(realmSchema);
            }
            realmObjectSchema.a("uploadStatus", RealmFieldType.OBJECT, realmSchema.e("RUploadStatus"));
            if (!realmSchema.c("RCreatedLocation")) {
                RCreatedLocationRealmProxy.H(realmSchema);
            }
            realmObjectSchema.a("created_location", RealmFieldType.OBJECT, realmSchema.e("RCreatedLocation"));
            if (!realmSchema.c("RUserSelectedLocation")) {
                RUserSelectedLocationRealmProxy.H(realmSchema);
            }
            realmObjectSchema.a("user_selected_location", RealmFieldType.OBJECT, realmSchema.e("RUserSelectedLocation"));
            if (!realmSchema.c("RTag")) {
                // RTag's proxy is called through createRealmObjectSchema and the others through
                // H(). Either way, the target class is added before the list field refers to it.
                RTagRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.a("tags", RealmFieldType.LIST, realmSchema.e("RTag"));
            if (!realmSchema.c("RSuggestedTagName")) {
                RSuggestedTagNameRealmProxy.H(realmSchema);
            }
            realmObjectSchema.a("suggested_tag_names", RealmFieldType.LIST, realmSchema.e("RSuggestedTagName"));
            if (!realmSchema.c("RExtractionWarning")) {
                RExtractionWarningRealmProxy.H(realmSchema);
            }
            realmObjectSchema.a("context_extract_warnings", RealmFieldType.LIST, realmSchema.e("RExtractionWarning"));
            realmObjectSchema.b("sales_tax_total", RealmFieldType.STRING, false, false, false);
            return realmObjectSchema;
        }
        // Reached when RReceipt already exists. No field is added or compared here, so any
        // mismatch with the existing definition is left for validateTable to report.
        return realmSchema.e("RReceipt");
    }

    /**
     * Stored table name: "class_" plus the model name. validateTable opens the same literal, so
     * renaming the model means changing both.
     */
    public static String getTableName() {
        return "class_RReceipt";
    }

    /**
     * Checks that the table in sharedRealm matches this model and returns its column indices,
     * throwing RealmMigrationNeededException at the first mismatch. The checks run in this order:
     * the table exists, the column count, the primary key, then each field in FIELD_NAMES order
     * for presence, type, and either the E() test (scalars) or the target table (links and lists).
     */
    public static ReceiptColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.q0("class_RReceipt")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "The 'RReceipt' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.n0("class_RReceipt");
        final long columnCount = table.p();
        // Exactly 29 columns passes, and fewer always fails. With 31 columns, allowExtraColumns
        // set to true only logs through RealmLog and carries on, while false throws.
        if (columnCount != 29L) {
            if (columnCount < 29L) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Field count is less than expected - expected 29 but was " + columnCount);
            }
            if (!allowExtraColumns) {
                throw new RealmMigrationNeededException(sharedRealm.l0(), "Field count is more than expected - expected 29 but was " + columnCount);
            }
            RealmLog.a("Field count is more than expected - expected 29 but was %1$d", columnCount);
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Maps every column name to its type, extra columns included, so later lookups go by name
        // and do not depend on column order.
        for (long i = 0L; i < columnCount; i++) {
            columnTypes.put(table.r(i), table.s(i));
        }

        // Built here, before the primary-key checks, because they compare table.v() with
        // columnInfo.uuidIndex, and the E() and link checks below pass its indices.
        final ReceiptColumnInfo columnInfo = new ReceiptColumnInfo(sharedRealm, table);

        // A table with no primary key fails outright. A table whose key sits on another column
        // fails next, with the message naming that column through table.r(table.v()).
        if (!table.A()) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Primary key not defined for field 'uuid' in existing Realm file. @PrimaryKey was added.");
        }
        if (table.v() != columnInfo.uuidIndex) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Primary Key annotation definition was changed, from field " + table.r(table.v()) + " to field uuid");
        }

        // From here, each scalar field repeats the same steps: the name is present in columnTypes,
        // its type equals the declared RealmFieldType, and E() holds for its column index. Any
        // failure throws a message specific to that field.
        if (!columnTypes.containsKey("uuid")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'uuid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("uuid") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'uuid' in existing Realm file.");
        }
        if (!table.E(columnInfo.uuidIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "@PrimaryKey field 'uuid' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // The index check runs on table.q("uuid"), a second lookup by name, rather than on
        // columnInfo.uuidIndex.
        if (!table.C(table.q("uuid"))) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Index not defined for field 'uuid' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'Long' for field 'id' in existing Realm file.");
        }
        if (!table.E(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'id' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'id' or migrate using RealmObjectSchema.setNullable().");
        }
        // id is the only field apart from uuid whose index is checked, matching its flag in
        // createRealmObjectSchema.
        if (!table.C(table.q("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("upload_uuid")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'upload_uuid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("upload_uuid") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'upload_uuid' in existing Realm file.");
        }
        if (!table.E(columnInfo.upload_uuidIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'upload_uuid' is required. Either set @Required to field 'upload_uuid' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("vendor_name")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'vendor_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("vendor_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'vendor_name' in existing Realm file.");
        }
        if (!table.E(columnInfo.vendor_nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'vendor_name' is required. Either set @Required to field 'vendor_name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("category_slug")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'category_slug' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("category_slug") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'category_slug' in existing Realm file.");
        }
        if (!table.E(columnInfo.category_slugIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'category_slug' is required. Either set @Required to field 'category_slug' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("date")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("date") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'Date' for field 'date' in existing Realm file.");
        }
        if (!table.E(columnInfo.dateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'date' is required. Either set @Required to field 'date' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("currency")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'currency' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("currency") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'currency' in existing Realm file.");
        }
        if (!table.E(columnInfo.currencyIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'currency' is required. Either set @Required to field 'currency' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("expense_total")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'expense_total' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("expense_total") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'expense_total' in existing Realm file.");
        }
        if (!table.E(columnInfo.expense_totalIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'expense_total' is required. Either set @Required to field 'expense_total' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("expense_claimable")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'expense_claimable' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("expense_claimable") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'expense_claimable' in existing Realm file.");
        }
        if (!table.E(columnInfo.expense_claimableIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'expense_claimable' is required. Either set @Required to field 'expense_claimable' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("unclaimable")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'unclaimable' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("unclaimable") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'Boolean' for field 'unclaimable' in existing Realm file.");
        }
        if (!table.E(columnInfo.unclaimableIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'unclaimable' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'unclaimable' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("description")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'description' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("description") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'description' in existing Realm file.");
        }
        if (!table.E(columnInfo.descriptionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'description' is required. Either set @Required to field 'description' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("submission_method")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'submission_method' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("submission_method") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'submission_method' in existing Realm file.");
        }
        if (!table.E(columnInfo.submission_methodIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'submission_method' is required. Either set @Required to field 'submission_method' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("user_id")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'user_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("user_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'Long' for field 'user_id' in existing Realm file.");
        }
        if (!table.E(columnInfo.user_idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'user_id' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'user_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("created_at")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'created_at' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("created_at") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'Date' for field 'created_at' in existing Realm file.");
        }
        if (!table.E(columnInfo.created_atIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'created_at' is required. Either set @Required to field 'created_at' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("deleted_at")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'deleted_at' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("deleted_at") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'Date' for field 'deleted_at' in existing Realm file.");
        }
        if (!table.E(columnInfo.deleted_atIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'deleted_at' is required. Either set @Required to field 'deleted_at' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("createdAtLocal")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'createdAtLocal' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("createdAtLocal") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'Date' for field 'createdAtLocal' in existing Realm file.");
        }
        if (!table.E(columnInfo.createdAtLocalIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'createdAtLocal' is required. Either set @Required to field 'createdAtLocal' or migrate using RealmObjectSchema.setNullable().");
        }
        // Link fields replace the E() test with two steps: the target table must exist, and the
        // column's own target from table.t(fileIndex) must satisfy B() against it. Otherwise the
        // message names both tables via u().
        if (!columnTypes.containsKey("file")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'file' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("file") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'RFile' for field 'file'");
        }
        if (!sharedRealm.q0("class_RFile")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing class 'class_RFile' for field 'file'");
        }
        Table table_file = sharedRealm.n0("class_RFile");
        if (!table.t(columnInfo.fileIndex).B(table_file)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid RealmObject for field 'file': '" + table.t(columnInfo.fileIndex).u() + "' expected - was '" + table_file.u() + "'");
        }
        if (!columnTypes.containsKey("period_key")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'period_key' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("period_key") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'period_key' in existing Realm file.");
        }
        if (!table.E(columnInfo.period_keyIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'period_key' is required. Either set @Required to field 'period_key' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("split_string")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'split_string' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("split_string") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'split_string' in existing Realm file.");
        }
        if (!table.E(columnInfo.split_stringIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'split_string' is required. Either set @Required to field 'split_string' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("currency_converted")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'currency_converted' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("currency_converted") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'Boolean' for field 'currency_converted' in existing Realm file.");
        }
        if (!table.E(columnInfo.currency_convertedIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'currency_converted' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'currency_converted' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("processing_status")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'processing_status' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("processing_status") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'RProcessingStatus' for field 'processing_status'");
        }
        if (!sharedRealm.q0("class_RProcessingStatus")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing class 'class_RProcessingStatus' for field 'processing_status'");
        }
        Table table_processing_status = sharedRealm.n0("class_RProcessingStatus");
        if (!table.t(columnInfo.processing_statusIndex).B(table_processing_status)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid RealmObject for field 'processing_status': '" + table.t(columnInfo.processing_statusIndex).u() + "' expected - was '" + table_processing_status.u() + "'");
        }
        if (!columnTypes.containsKey("periodOrder")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'periodOrder' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("periodOrder") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'Integer' for field 'periodOrder' in existing Realm file.");
        }
        if (!table.E(columnInfo.periodOrderIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'periodOrder' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'periodOrder' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("uploadStatus")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'uploadStatus' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("uploadStatus") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'RUploadStatus' for field 'uploadStatus'");
        }
        if (!sharedRealm.q0("class_RUploadStatus")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing class 'class_RUploadStatus' for field 'uploadStatus'");
        }
        Table table_uploadStatus = sharedRealm.n0("class_RUploadStatus");
        if (!table.t(columnInfo.uploadStatusIndex).B(table_uploadStatus)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid RealmObject for field 'uploadStatus': '" + table.t(columnInfo.uploadStatusIndex).u() + "' expected - was '" + table_uploadStatus.u() + "'");
        }
        if (!columnTypes.containsKey("created_location")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'created_location' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("created_location") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'RCreatedLocation' for field 'created_location'");
        }
        if (!sharedRealm.q0("class_RCreatedLocation")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing class 'class_RCreatedLocation' for field 'created_location'");
        }
        Table table_created_location = sharedRealm.n0("class_RCreatedLocation");
        if (!table.t(columnInfo.created_locationIndex).B(table_created_location)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid RealmObject for field 'created_location': '" + table.t(columnInfo.created_locationIndex).u() + "' expected - was '" + table_created_location.u() + "'");
        }
        if (!columnTypes.containsKey("user_selected_location")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'user_selected_location' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("user_selected_location") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'RUserSelectedLocation' for field 'user_selected_location'");
        }
        if (!sharedRealm.q0("class_RUserSelectedLocation")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing class 'class_RUserSelectedLocation' for field 'user_selected_location'");
        }
        Table table_user_selected_location = sharedRealm.n0("class_RUserSelectedLocation");
        if (!table.t(columnInfo.user_selected_locationIndex).B(table_user_selected_location)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid RealmObject for field 'user_selected_location': '" + table.t(columnInfo.user_selected_locationIndex).u() + "' expected - was '" + table_user_selected_location.u() + "'");
        }
        // List fields use the same target-table steps as links, with LIST as the required type.
        if (!columnTypes.containsKey("tags")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'tags'");
        }
        if (columnTypes.get("tags") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'RTag' for field 'tags'");
        }
        if (!sharedRealm.q0("class_RTag")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing class 'class_RTag' for field 'tags'");
        }
        Table table_tags = sharedRealm.n0("class_RTag");
        if (!table.t(columnInfo.tagsIndex).B(table_tags)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid RealmList type for field 'tags': '" + table.t(columnInfo.tagsIndex).u() + "' expected - was '" + table_tags.u() + "'");
        }
        if (!columnTypes.containsKey("suggested_tag_names")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'suggested_tag_names'");
        }
        if (columnTypes.get("suggested_tag_names") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'RSuggestedTagName' for field 'suggested_tag_names'");
        }
        if (!sharedRealm.q0("class_RSuggestedTagName")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing class 'class_RSuggestedTagName' for field 'suggested_tag_names'");
        }
        Table table_suggested_tag_names = sharedRealm.n0("class_RSuggestedTagName");
        if (!table.t(columnInfo.suggested_tag_namesIndex).B(table_suggested_tag_names)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid RealmList type for field 'suggested_tag_names': '" + table.t(columnInfo.suggested_tag_namesIndex).u() + "' expected - was '" + table_suggested_tag_names.u() + "'");
        }
        if (!columnTypes.containsKey("context_extract_warnings")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'context_extract_warnings'");
        }
        if (columnTypes.get("context_extract_warnings") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'RExtractionWarning' for field 'context_extract_warnings'");
        }
        if (!sharedRealm.q0("class_RExtractionWarning")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing class 'class_RExtractionWarning' for field 'context_extract_warnings'");
        }
        Table table_context_extract_warnings = sharedRealm.n0("class_RExtractionWarning");
        if (!table.t(columnInfo.context_extract_warningsIndex).B(table_context_extract_warnings)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid RealmList type for field 'context_extract_warnings': '" + table.t(columnInfo.context_extract_warningsIndex).u() + "' expected - was '" + table_context_extract_warnings.u() + "'");
        }
        if (!columnTypes.containsKey("sales_tax_total")) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'sales_tax_total' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sales_tax_total") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'sales_tax_total' in existing Realm file.");
        }
        if (!table.E(columnInfo.sales_tax_totalIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'sales_tax_total' is required. Either set @Required to field 'sales_tax_total' or migrate using RealmObjectSchema.setNullable().");
        }

        // Reached only when every check above has passed. The returned indices are the ones the
        // accessors will use for this table.
        return columnInfo;
    }

    /**
     * Places object in realm, reusing it where it can. An object whose realm has a different j
     * throws; one already in a realm with the same n0() is returned as it is. Otherwise, with
     * update true, a row with the same uuid is looked up: if one is found, update() overwrites it;
     * if none is found, or update is false, copy() makes a new row. Example: with update true and
     * uuid "a" absent, this calls copy(realm, object, true, cache).
     */
    public static RReceipt copyOrUpdate(Realm realm, RReceipt object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).y().e() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).y().e();
            // Checked before the path test, so an object whose realm has a different j throws even
            // when the paths match.
            if (otherRealm.j != realm.j) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // The same path means the object already sits in this realm's file, so it is returned
            // without copying or caching.
            if (otherRealm.n0().equals(realm.n0())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.q.get();
        // cache maps source objects to their managed counterparts. A hit returns the earlier
        // result, so an object reached twice in one graph is placed only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RReceipt) cachedRealmObject;
        } else {
            RReceipt realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.U0(RReceipt.class);
                long pkColumnIndex = table.v();
                String value = object.realmGet$uuid();
                long rowIndex;
                // A null uuid is looked up with k() and a non-null one with l(); either result is
                // then compared with Table.NO_MATCH.
                if (value == null) {
                    rowIndex = table.k(pkColumnIndex);
                } else {
                    rowIndex = table.l(pkColumnIndex, value);
                }
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        // g(...) loads the context with the found row before the proxy is
                        // constructed. The new proxy is cached against the source, so nested
                        // references back to this receipt resolve to it during update().
                        objectContext.g(realm, table.y(rowIndex), realm.n.g(RReceipt.class), false, Collections.<String>emptyList());
                        realmObject = new RReceiptRealmProxy();
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        // a() runs in finally, so the context is released even if g() or the
                        // constructor throws.
                        objectContext.a();
                    }
                } else {
                    // No existing row matches, so the update path is dropped and a new row is
                    // copied instead.
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new row keyed by newObject's uuid and copies every other field into it. The result
     * is cached right after creation, before any link is followed, so a linked object that points
     * back to this receipt finds it in cache instead of recursing. Link targets come from the
     * cache or from their proxy's F(...) with the same update flag; RTag items go through
     * RTagRealmProxy.copyOrUpdate.
     */
    public static RReceipt copy(Realm realm, RReceipt newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RReceipt) cachedRealmObject;
        } else {
            // uuid is passed to L0 at creation, because realmSet$uuid would throw on a row that
            // already exists.
            RReceipt realmObject = realm.L0(RReceipt.class, newObject.realmGet$uuid(), false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            RReceipt realmObjectSource = newObject;
            RReceipt realmObjectCopy = realmObject;
            // Scalars are copied through the new object's own setters, so null values follow the
            // same V() and t() routes as in ordinary use.
            realmObjectCopy.realmSet$id(realmObjectSource.realmGet$id());
            realmObjectCopy.realmSet$upload_uuid(realmObjectSource.realmGet$upload_uuid());
            realmObjectCopy.realmSet$vendor_name(realmObjectSource.realmGet$vendor_name());
            realmObjectCopy.realmSet$category_slug(realmObjectSource.realmGet$category_slug());
            realmObjectCopy.realmSet$date(realmObjectSource.realmGet$date());
            realmObjectCopy.realmSet$currency(realmObjectSource.realmGet$currency());
            realmObjectCopy.realmSet$expense_total(realmObjectSource.realmGet$expense_total());
            realmObjectCopy.realmSet$expense_claimable(realmObjectSource.realmGet$expense_claimable());
            realmObjectCopy.realmSet$unclaimable(realmObjectSource.realmGet$unclaimable());
            realmObjectCopy.realmSet$description(realmObjectSource.realmGet$description());
            realmObjectCopy.realmSet$submission_method(realmObjectSource.realmGet$submission_method());
            realmObjectCopy.realmSet$user_id(realmObjectSource.realmGet$user_id());
            realmObjectCopy.realmSet$created_at(realmObjectSource.realmGet$created_at());
            realmObjectCopy.realmSet$deleted_at(realmObjectSource.realmGet$deleted_at());
            realmObjectCopy.realmSet$createdAtLocal(realmObjectSource.realmGet$createdAtLocal());

            RFile fileObj = realmObjectSource.realmGet$file();
            if (fileObj != null) {
                RFile cachefile = (RFile) cache.get(fileObj);
                if (cachefile != null) {
                    realmObjectCopy.realmSet$file(cachefile);
                } else {
                    realmObjectCopy.realmSet$file(RFileRealmProxy.F(realm, fileObj, update, cache));
                }
            } else {
                // A null source link is written explicitly as null, so the new row's link column
                // is cleared.
                realmObjectCopy.realmSet$file(null);
            }

            realmObjectCopy.realmSet$period_key(realmObjectSource.realmGet$period_key());
            realmObjectCopy.realmSet$split_string(realmObjectSource.realmGet$split_string());
            realmObjectCopy.realmSet$currency_converted(realmObjectSource.realmGet$currency_converted());

            RProcessingStatus processing_statusObj = realmObjectSource.realmGet$processing_status();
            if (processing_statusObj != null) {
                RProcessingStatus cacheprocessing_status = (RProcessingStatus) cache.get(processing_statusObj);
                if (cacheprocessing_status != null) {
                    realmObjectCopy.realmSet$processing_status(cacheprocessing_status);
                } else {
                    realmObjectCopy.realmSet$processing_status(RProcessingStatusRealmProxy.F(realm, processing_statusObj, update, cache));
                }
            } else {
                realmObjectCopy.realmSet$processing_status(null);
            }

            realmObjectCopy.realmSet$periodOrder(realmObjectSource.realmGet$periodOrder());

            RUploadStatus uploadStatusObj = realmObjectSource.realmGet$uploadStatus();
            if (uploadStatusObj != null) {
                RUploadStatus cacheuploadStatus = (RUploadStatus) cache.get(uploadStatusObj);
                if (cacheuploadStatus != null) {
                    realmObjectCopy.realmSet$uploadStatus(cacheuploadStatus);
                } else {
                    realmObjectCopy.realmSet$uploadStatus(RUploadStatusRealmProxy.F(realm, uploadStatusObj, update, cache));
                }
            } else {
                realmObjectCopy.realmSet$uploadStatus(null);
            }

            RCreatedLocation created_locationObj = realmObjectSource.realmGet$created_location();
            if (created_locationObj != null) {
                RCreatedLocation cachecreated_location = (RCreatedLocation) cache.get(created_locationObj);
                if (cachecreated_location != null) {
                    realmObjectCopy.realmSet$created_location(cachecreated_location);
                } else {
                    realmObjectCopy.realmSet$created_location(RCreatedLocationRealmProxy.F(realm, created_locationObj, update, cache));
                }
            } else {
                realmObjectCopy.realmSet$created_location(null);
            }

            RUserSelectedLocation user_selected_locationObj = realmObjectSource.realmGet$user_selected_location();
            if (user_selected_locationObj != null) {
                RUserSelectedLocation cacheuser_selected_location = (RUserSelectedLocation) cache.get(user_selected_locationObj);
                if (cacheuser_selected_location != null) {
                    realmObjectCopy.realmSet$user_selected_location(cacheuser_selected_location);
                } else {
                    realmObjectCopy.realmSet$user_selected_location(RUserSelectedLocationRealmProxy.F(realm, user_selected_locationObj, update, cache));
                }
            } else {
                realmObjectCopy.realmSet$user_selected_location(null);
            }

            // Items are appended to the new row's lists without a clear first, unlike in update().
            // A null source list appends nothing.
            RealmList<RTag> tagsList = realmObjectSource.realmGet$tags();
            if (tagsList != null) {
                RealmList<RTag> tagsRealmList = realmObjectCopy.realmGet$tags();
                for (int i = 0; i < tagsList.size(); i++) {
                    RTag tagsItem = tagsList.get(i);
                    RTag cachetags = (RTag) cache.get(tagsItem);
                    if (cachetags != null) {
                        tagsRealmList.add(cachetags);
                    } else {
                        // On a cache miss, the tag is placed through RTagRealmProxy.copyOrUpdate
                        // with the same update flag this copy received.
                        tagsRealmList.add(RTagRealmProxy.copyOrUpdate(realm, tagsItem, update, cache));
                    }
                }
            }

            RealmList<RSuggestedTagName> suggested_tag_namesList = realmObjectSource.realmGet$suggested_tag_names();
            if (suggested_tag_namesList != null) {
                RealmList<RSuggestedTagName> suggested_tag_namesRealmList = realmObjectCopy.realmGet$suggested_tag_names();
                for (int i = 0; i < suggested_tag_namesList.size(); i++) {
                    RSuggestedTagName suggested_tag_namesItem = suggested_tag_namesList.get(i);
                    RSuggestedTagName cachesuggested_tag_names = (RSuggestedTagName) cache.get(suggested_tag_namesItem);
                    if (cachesuggested_tag_names != null) {
                        suggested_tag_namesRealmList.add(cachesuggested_tag_names);
                    } else {
                        suggested_tag_namesRealmList.add(RSuggestedTagNameRealmProxy.F(realm, suggested_tag_namesItem, update, cache));
                    }
                }
            }

            RealmList<RExtractionWarning> context_extract_warningsList = realmObjectSource.realmGet$context_extract_warnings();
            if (context_extract_warningsList != null) {
                RealmList<RExtractionWarning> context_extract_warningsRealmList = realmObjectCopy.realmGet$context_extract_warnings();
                for (int i = 0; i < context_extract_warningsList.size(); i++) {
                    RExtractionWarning context_extract_warningsItem = context_extract_warningsList.get(i);
                    RExtractionWarning cachecontext_extract_warnings = (RExtractionWarning) cache.get(context_extract_warningsItem);
                    if (cachecontext_extract_warnings != null) {
                        context_extract_warningsRealmList.add(cachecontext_extract_warnings);
                    } else {
                        context_extract_warningsRealmList.add(RExtractionWarningRealmProxy.F(realm, context_extract_warningsItem, update, cache));
                    }
                }
            }

            realmObjectCopy.realmSet$sales_tax_total(realmObjectSource.realmGet$sales_tax_total());
            // Returns the managed proxy, not the source object.
            return realmObject;
        }
    }

    /**
     * Overwrites every field of the managed realmObject from newObject except uuid, which
     * identifies the row and cannot change. Link targets are placed with true as the update flag,
     * whatever the caller passed to copyOrUpdate. Each list is cleared before being refilled, so
     * the result mirrors newObject: for example, stored tags [A, B] updated with a null list
     * become an empty list.
     */
    public static RReceipt update(Realm realm, RReceipt realmObject, RReceipt newObject, Map<RealmModel, RealmObjectProxy> cache) {
        // Null values from newObject overwrite stored ones; update does not skip nulls.
        realmObject.realmSet$id(newObject.realmGet$id());
        realmObject.realmSet$upload_uuid(newObject.realmGet$upload_uuid());
        realmObject.realmSet$vendor_name(newObject.realmGet$vendor_name());
        realmObject.realmSet$category_slug(newObject.realmGet$category_slug());
        realmObject.realmSet$date(newObject.realmGet$date());
        realmObject.realmSet$currency(newObject.realmGet$currency());
        realmObject.realmSet$expense_total(newObject.realmGet$expense_total());
        realmObject.realmSet$expense_claimable(newObject.realmGet$expense_claimable());
        realmObject.realmSet$unclaimable(newObject.realmGet$unclaimable());
        realmObject.realmSet$description(newObject.realmGet$description());
        realmObject.realmSet$submission_method(newObject.realmGet$submission_method());
        realmObject.realmSet$user_id(newObject.realmGet$user_id());
        realmObject.realmSet$created_at(newObject.realmGet$created_at());
        realmObject.realmSet$deleted_at(newObject.realmGet$deleted_at());
        realmObject.realmSet$createdAtLocal(newObject.realmGet$createdAtLocal());

        RFile fileObj = newObject.realmGet$file();
        if (fileObj != null) {
            RFile cachefile = (RFile) cache.get(fileObj);
            if (cachefile != null) {
                realmObject.realmSet$file(cachefile);
            } else {
                // On a cache miss, F(...) gets true as the update flag, regardless of the flag
                // copyOrUpdate received.
                realmObject.realmSet$file(RFileRealmProxy.F(realm, fileObj, true, cache));
            }
        } else {
            realmObject.realmSet$file(null);
        }

        realmObject.realmSet$period_key(newObject.realmGet$period_key());
        realmObject.realmSet$split_string(newObject.realmGet$split_string());
        realmObject.realmSet$currency_converted(newObject.realmGet$currency_converted());

        RProcessingStatus processing_statusObj = newObject.realmGet$processing_status();
        if (processing_statusObj != null) {
            RProcessingStatus cacheprocessing_status = (RProcessingStatus) cache.get(processing_statusObj);
            if (cacheprocessing_status != null) {
                realmObject.realmSet$processing_status(cacheprocessing_status);
            } else {
                realmObject.realmSet$processing_status(RProcessingStatusRealmProxy.F(realm, processing_statusObj, true, cache));
            }
        } else {
            realmObject.realmSet$processing_status(null);
        }

        realmObject.realmSet$periodOrder(newObject.realmGet$periodOrder());

        RUploadStatus uploadStatusObj = newObject.realmGet$uploadStatus();
        if (uploadStatusObj != null) {
            RUploadStatus cacheuploadStatus = (RUploadStatus) cache.get(uploadStatusObj);
            if (cacheuploadStatus != null) {
                realmObject.realmSet$uploadStatus(cacheuploadStatus);
            } else {
                realmObject.realmSet$uploadStatus(RUploadStatusRealmProxy.F(realm, uploadStatusObj, true, cache));
            }
        } else {
            realmObject.realmSet$uploadStatus(null);
        }

        RCreatedLocation created_locationObj = newObject.realmGet$created_location();
        if (created_locationObj != null) {
            RCreatedLocation cachecreated_location = (RCreatedLocation) cache.get(created_locationObj);
            if (cachecreated_location != null) {
                realmObject.realmSet$created_location(cachecreated_location);
            } else {
                realmObject.realmSet$created_location(RCreatedLocationRealmProxy.F(realm, created_locationObj, true, cache));
            }
        } else {
            realmObject.realmSet$created_location(null);
        }

        RUserSelectedLocation user_selected_locationObj = newObject.realmGet$user_selected_location();
        if (user_selected_locationObj != null) {
            RUserSelectedLocation cacheuser_selected_location = (RUserSelectedLocation) cache.get(user_selected_locationObj);
            if (cacheuser_selected_location != null) {
                realmObject.realmSet$user_selected_location(cacheuser_selected_location);
            } else {
                realmObject.realmSet$user_selected_location(RUserSelectedLocationRealmProxy.F(realm, user_selected_locationObj, true, cache));
            }
        } else {
            realmObject.realmSet$user_selected_location(null);
        }

        RealmList<RTag> tagsList = newObject.realmGet$tags();
        RealmList<RTag> tagsRealmList = realmObject.realmGet$tags();
        // The clear comes before the null test, so a null list in newObject empties the stored
        // list instead of keeping it.
        tagsRealmList.clear();
        if (tagsList != null) {
            for (int i = 0; i < tagsList.size(); i++) {
                RTag tagsItem = tagsList.get(i);
                RTag cachetags = (RTag) cache.get(tagsItem);
                if (cachetags != null) {
                    tagsRealmList.add(cachetags);
                } else {
                    tagsRealmList.add(RTagRealmProxy.copyOrUpdate(realm, tagsItem, true, cache));
                }
            }
        }

        RealmList<RSuggestedTagName> suggested_tag_namesList = newObject.realmGet$suggested_tag_names();
        RealmList<RSuggestedTagName> suggested_tag_namesRealmList = realmObject.realmGet$suggested_tag_names();
        suggested_tag_namesRealmList.clear();
        if (suggested_tag_namesList != null) {
            for (int i = 0; i < suggested_tag_namesList.size(); i++) {
                RSuggestedTagName suggested_tag_namesItem = suggested_tag_namesList.get(i);
                RSuggestedTagName cachesuggested_tag_names = (RSuggestedTagName) cache.get(suggested_tag_namesItem);
                if (cachesuggested_tag_names != null) {
                    suggested_tag_namesRealmList.add(cachesuggested_tag_names);
                } else {
                    suggested_tag_namesRealmList.add(RSuggestedTagNameRealmProxy.F(realm, suggested_tag_namesItem, true, cache));
                }
            }
        }

        RealmList<RExtractionWarning> context_extract_warningsList = newObject.realmGet$context_extract_warnings();
        RealmList<RExtractionWarning> context_extract_warningsRealmList = realmObject.realmGet$context_extract_warnings();
        context_extract_warningsRealmList.clear();
        if (context_extract_warningsList != null) {
            for (int i = 0; i < context_extract_warningsList.size(); i++) {
                RExtractionWarning context_extract_warningsItem = context_extract_warningsList.get(i);
                RExtractionWarning cachecontext_extract_warnings = (RExtractionWarning) cache.get(context_extract_warningsItem);
                if (cachecontext_extract_warnings != null) {
                    context_extract_warningsRealmList.add(cachecontext_extract_warnings);
                } else {
                    context_extract_warningsRealmList.add(RExtractionWarningRealmProxy.F(realm, context_extract_warningsItem, true, cache));
                }
            }
        }

        realmObject.realmSet$sales_tax_total(newObject.realmGet$sales_tax_total());
        return realmObject;
    }

    /**
     * Makes an unmanaged RReceipt holding realmObject's values, following links and lists down to
     * maxDepth. It returns null for a null source, or when currentDepth is past maxDepth. cache is
     * keyed by source object and records the depth at which each copy was made, so shared or
     * cyclic references come back as the same unmanaged instance.
     */
    public static RReceipt createDetachedCopy(RReceipt realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example with maxDepth 1: called at depth 0, this copies its lists and passes depth 1 to
        // each item's copy. Called at depth 1, it sets all three lists to null. Called at depth 2,
        // it returns null immediately.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RReceipt unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // The cached copy was made at the same or a smaller depth, so it is returned
                // unchanged. A copy cached deeper (say at depth 3 when this call is at depth 1) is
                // refilled below, and the entry's a field is lowered to currentDepth.
                return (RReceipt) cachedObject.b;
            } else {
                unmanagedObject = (RReceipt) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        } else {
            // New copies are cached before their fields are filled, so a cycle back to this
            // receipt finds the entry instead of recursing without end.
            unmanagedObject = new RReceipt();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        RReceipt unmanagedCopy = unmanagedObject;
        RReceipt realmSource = realmObject;
        // unmanagedObject is a plain RReceipt created with new RReceipt(), not this proxy.
        // realmSet$uuid here therefore dispatches to RReceipt's own setter, not the throwing
        // override above.
        unmanagedCopy.realmSet$uuid(realmSource.realmGet$uuid());
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$upload_uuid(realmSource.realmGet$upload_uuid());
        unmanagedCopy.realmSet$vendor_name(realmSource.realmGet$vendor_name());
        unmanagedCopy.realmSet$category_slug(realmSource.realmGet$category_slug());
        unmanagedCopy.realmSet$date(realmSource.realmGet$date());
        unmanagedCopy.realmSet$currency(realmSource.realmGet$currency());
        unmanagedCopy.realmSet$expense_total(realmSource.realmGet$expense_total());
        unmanagedCopy.realmSet$expense_claimable(realmSource.realmGet$expense_claimable());
        unmanagedCopy.realmSet$unclaimable(realmSource.realmGet$unclaimable());
        unmanagedCopy.realmSet$description(realmSource.realmGet$description());
        unmanagedCopy.realmSet$submission_method(realmSource.realmGet$submission_method());
        unmanagedCopy.realmSet$user_id(realmSource.realmGet$user_id());
        unmanagedCopy.realmSet$created_at(realmSource.realmGet$created_at());
        unmanagedCopy.realmSet$deleted_at(realmSource.realmGet$deleted_at());
        unmanagedCopy.realmSet$createdAtLocal(realmSource.realmGet$createdAtLocal());

        // Deep copy of file
        unmanagedCopy.realmSet$file(RFileRealmProxy.G(realmSource.realmGet$file(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$period_key(realmSource.realmGet$period_key());
        unmanagedCopy.realmSet$split_string(realmSource.realmGet$split_string());
        unmanagedCopy.realmSet$currency_converted(realmSource.realmGet$currency_converted());

        // Deep copy of processing_status
        unmanagedCopy.realmSet$processing_status(RProcessingStatusRealmProxy.G(realmSource.realmGet$processing_status(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$periodOrder(realmSource.realmGet$periodOrder());

        // Deep copy of uploadStatus
        unmanagedCopy.realmSet$uploadStatus(RUploadStatusRealmProxy.G(realmSource.realmGet$uploadStatus(), currentDepth + 1, maxDepth, cache));

        // Deep copy of created_location
        unmanagedCopy.realmSet$created_location(RCreatedLocationRealmProxy.G(realmSource.realmGet$created_location(), currentDepth + 1, maxDepth, cache));

        // Deep copy of user_selected_location
        unmanagedCopy.realmSet$user_selected_location(RUserSelectedLocationRealmProxy.G(realmSource.realmGet$user_selected_location(), currentDepth + 1, maxDepth, cache));

        // At maxDepth the lists become null rather than empty lists. Links are still handed to
        // their G(...) with currentDepth + 1, which is past maxDepth at that point.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$tags(null);
        } else {
            RealmList<RTag> managedtagsList = realmSource.realmGet$tags();
            RealmList<RTag> unmanagedtagsList = new RealmList<RTag>();
            // The new list is attached before it is filled, and items are then added to that same
            // instance.
            unmanagedCopy.realmSet$tags(unmanagedtagsList);
            int nextDepth = currentDepth + 1;
            int size = managedtagsList.size();
            for (int i = 0; i < size; i++) {
                // Each item is copied with depth currentDepth + 1 and the same cache map that this
                // call received.
                RTag item = RTagRealmProxy.createDetachedCopy(managedtagsList.get(i), nextDepth, maxDepth, cache);
                unmanagedtagsList.add(item);
            }
        }
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$suggested_tag_names(null);
        } else {
            RealmList<RSuggestedTagName> managedsuggested_tag_namesList = realmSource.realmGet$suggested_tag_names();
            RealmList<RSuggestedTagName> unmanagedsuggested_tag_namesList = new RealmList<RSuggestedTagName>();
            unmanagedCopy.realmSet$suggested_tag_names(unmanagedsuggested_tag_namesList);
            int nextDepth = currentDepth + 1;
            int size = managedsuggested_tag_namesList.size();
            for (int i = 0; i < size; i++) {
                RSuggestedTagName item = RSuggestedTagNameRealmProxy.G(managedsuggested_tag_namesList.get(i), nextDepth, maxDepth, cache);
                unmanagedsuggested_tag_namesList.add(item);
            }
        }
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$context_extract_warnings(null);
        } else {
            RealmList<RExtractionWarning> managedcontext_extract_warningsList = realmSource.realmGet$context_extract_warnings();
            RealmList<RExtractionWarning> unmanagedcontext_extract_warningsList = new RealmList<RExtractionWarning>();
            unmanagedCopy.realmSet$context_extract_warnings(unmanagedcontext_extract_warningsList);
            int nextDepth = currentDepth + 1;
            int size = managedcontext_extract_warningsList.size();
            for (int i = 0; i < size; i++) {
                RExtractionWarning item = RExtractionWarningRealmProxy.G(managedcontext_extract_warningsList.get(i), nextDepth, maxDepth, cache);
                unmanagedcontext_extract_warningsList.add(item);
            }
        }
        unmanagedCopy.realmSet$sales_tax_total(realmSource.realmGet$sales_tax_total());
        // Returns unmanagedObject, the same instance that is stored in cache.
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid object prints only "Invalid object", so none of its fields is read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output lists every field in FIELD_NAMES order, each inside braces and separated by
        // commas.
        StringBuilder stringBuilder = new StringBuilder("RReceipt = proxy[");
        stringBuilder.append("{uuid:");
        // Strings print as their value, or as the word null.
        stringBuilder.append(realmGet$uuid() != null ? realmGet$uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        // Boxed numbers and booleans go to StringBuilder.append(Object), which prints "null" for
        // null, so no ternary is needed.
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{upload_uuid:");
        stringBuilder.append(realmGet$upload_uuid() != null ? realmGet$upload_uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vendor_name:");
        stringBuilder.append(realmGet$vendor_name() != null ? realmGet$vendor_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{category_slug:");
        stringBuilder.append(realmGet$category_slug() != null ? realmGet$category_slug() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(realmGet$date() != null ? realmGet$date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currency:");
        stringBuilder.append(realmGet$currency() != null ? realmGet$currency() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expense_total:");
        stringBuilder.append(realmGet$expense_total() != null ? realmGet$expense_total() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expense_claimable:");
        stringBuilder.append(realmGet$expense_claimable() != null ? realmGet$expense_claimable() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unclaimable:");
        stringBuilder.append(realmGet$unclaimable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{submission_method:");
        stringBuilder.append(realmGet$submission_method() != null ? realmGet$submission_method() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_id:");
        stringBuilder.append(realmGet$user_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{created_at:");
        stringBuilder.append(realmGet$created_at() != null ? realmGet$created_at() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deleted_at:");
        stringBuilder.append(realmGet$deleted_at() != null ? realmGet$deleted_at() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdAtLocal:");
        stringBuilder.append(realmGet$createdAtLocal() != null ? realmGet$createdAtLocal() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{file:");
        // Links print only the target type name or null, so the output never walks into linked
        // objects.
        stringBuilder.append(realmGet$file() != null ? "RFile" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{period_key:");
        stringBuilder.append(realmGet$period_key() != null ? realmGet$period_key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{split_string:");
        stringBuilder.append(realmGet$split_string() != null ? realmGet$split_string() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currency_converted:");
        stringBuilder.append(realmGet$currency_converted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{processing_status:");
        stringBuilder.append(realmGet$processing_status() != null ? "RProcessingStatus" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{periodOrder:");
        stringBuilder.append(realmGet$periodOrder());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uploadStatus:");
        stringBuilder.append(realmGet$uploadStatus() != null ? "RUploadStatus" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{created_location:");
        stringBuilder.append(realmGet$created_location() != null ? "RCreatedLocation" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_selected_location:");
        stringBuilder.append(realmGet$user_selected_location() != null ? "RUserSelectedLocation" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tags:");
        // Lists print only their type and size, for example RealmList<RTag>[2] for two tags.
        // Calling realmGet$tags here fills tagsCache if it was still empty.
        stringBuilder.append("RealmList<RTag>[").append(realmGet$tags().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{suggested_tag_names:");
        stringBuilder.append("RealmList<RSuggestedTagName>[").append(realmGet$suggested_tag_names().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{context_extract_warnings:");
        stringBuilder.append("RealmList<RExtractionWarning>[").append(realmGet$context_extract_warnings().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sales_tax_total:");
        stringBuilder.append(realmGet$sales_tax_total() != null ? realmGet$sales_tax_total() : "null");
        stringBuilder.append("}");
        // Closes the bracket opened by "RReceipt = proxy[".
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> y() {
        // Exposes proxyState to code that holds only a RealmObjectProxy. The copy and link-setting
        // code in this class reads other proxies' realm and row through it.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Combines realm path, table name and row index with 17 and 31 in the usual way. These are
        // the same three values equals compares, so equal proxies hash alike.
        String realmName = proxyState.e().n0();
        String tableName = proxyState.f().e().u();
        long rowIndex = proxyState.f().w();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int. For rowIndex 5 the high half is 0 and the term
        // is 5; for 2^32 + 5 it is 1 XOR (2^32 + 5), which casts to 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal when they share realm path, table name and row index, even if they
        // are different Java objects.
        if (this == o) return true;
        // The getClass() comparison means a plain RReceipt, or any other subclass, is never equal
        // to this proxy.
        if (o == null || getClass() != o.getClass()) return false;

        RReceiptRealmProxy aReceipt = (RReceiptRealmProxy) o;

        String path = proxyState.e().n0();
        String otherPath = aReceipt.proxyState.e().n0();
        // Null-safe path comparison: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.f().e().u();
        String otherTableName = aReceipt.proxyState.f().e().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is compared last; two different rows of the same table in the same file are
        // unequal.
        if (proxyState.f().w() != aReceipt.proxyState.f().w()) return false;

        return true;
    }

}
