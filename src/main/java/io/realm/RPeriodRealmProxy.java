/*
 * Maps an RPeriod model onto a table row of thirteen columns: a string key, three dates, six
 * strings and three link lists to RExpenseCategory, RReceipt and RTagSummary rows. Each accessor
 * reads or writes through proxyState and addresses columns by the indexes held in columnInfo, so
 * q() must fill both before any accessor runs. Static helpers build the schema, check an existing
 * table against it, copy unmanaged objects in, update rows found by key, and make unmanaged copies
 * down to a depth limit. The copy and update helpers pass one identity cache to the linked
 * classes' helpers, so each source object maps to a single target object.
 */
package io.realm;

import io.onetap.kit.realm.model.RExpenseCategory;
import io.onetap.kit.realm.model.RPeriod;
import io.onetap.kit.realm.model.RReceipt;
import io.onetap.kit.realm.model.RTagSummary;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.LinkView;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.log.RealmLog;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("all")
public class RPeriodRealmProxy extends RPeriod
    implements RealmObjectProxy {

  /**
   * Column names in the same order that createRealmObjectSchema adds the fields and
   * RPeriodColumnInfo reads their indexes. The list is wrapped as unmodifiable, so a caller that
   * tries to add or remove a name gets UnsupportedOperationException.
   */
  public static final java.util.List<java.lang.String> FIELD_NAMES;
  static {
    final java.util.List<java.lang.String> fieldNamesList = new java.util.ArrayList<java.lang.String>();
    fieldNamesList.add("key");
    fieldNamesList.add("start_date");
    fieldNamesList.add("end_date");
    fieldNamesList.add("self_assessment_due_date");
    fieldNamesList.add("income_total");
    fieldNamesList.add("expenses_total");
    fieldNamesList.add("estimated_profit");
    fieldNamesList.add("estimated_yearly_tax");
    fieldNamesList.add("estimated_monthly_tax");
    fieldNamesList.add("uncategorized_expenses_total");
    fieldNamesList.add("expenses_per_category");
    fieldNamesList.add("_receipts");
    fieldNamesList.add("tag_summaries");
    FIELD_NAMES = java.util.Collections.unmodifiableList(fieldNamesList);
  }

  /**
   * Column indexes for this object's table, cast from the thread context in q(). It stays null
   * until q() runs, and every accessor passes one of its fields to the row calls.
   */
  public RPeriodColumnInfo columnInfo;
  /**
   * State the accessors query through e(), f(), h(), c() and d(). It stays null until q() runs,
   * and q() treats a non-null value as proof that it already ran.
   */
  public ProxyState<RPeriod> proxyState;
  /**
   * Built on the first call to realmGet$expenses_per_category and returned as is by every later
   * call, so all callers share one RealmList over the same link view.
   */
  public RealmList<RExpenseCategory> expensesPerCategoryCache;
  /**
   * Built on the first call to realmGet$_receipts and reused afterwards, in the same way as the
   * expense category cache.
   */
  public RealmList<RReceipt> receiptsCache;
  /**
   * Built on the first call to realmGet$tag_summaries and reused afterwards, in the same way as
   * the other two list caches.
   */
  public RealmList<RTagSummary> tagSummariesCache;

  public RPeriodRealmProxy() {
    proxyState.o();
  }

  @Override
  public void q() {
    // Guard that lets q() do its work only once per proxy. A second call returns at once and keeps
    // the columnInfo and state it set the first time.
    if (this.proxyState != null) {
      return;
    }
    // Reads the per-thread context held in BaseRealm.q. In copyOrUpdate the same context object is
    // filled with g(...) just before a proxy is constructed and reset with a() in a finally block.
    final BaseRealm.RealmObjectContext context = BaseRealm.q.get();
    this.columnInfo = (RPeriodColumnInfo) context.c();
    this.proxyState = new ProxyState<>(this);
    // Copies the context's e(), f(), b() and d() results into the new state, in that order.
    proxyState.q(context.e());
    proxyState.r(context.f());
    proxyState.n(context.b());
    proxyState.p(context.d());
  }

  @Override
  @SuppressWarnings("cast")
  public java.lang.String realmGet$key() {
    // Calls Z() on proxyState.e() before the read, as every accessor in this class does. It then
    // returns the z(index) value cast to String, with no null check of its own.
    proxyState.e().Z();
    return (java.lang.String) proxyState.f().z(columnInfo.keyIndex);
  }

  @Override
  public void realmSet$key(java.lang.String value) {
    // When h() is true the call does nothing. Otherwise Z() runs and the method always throws
    // RealmException, because the key column may not be rewritten once the row exists, so no other
    // path changes the key.
    if (proxyState.h()) {
      return;
    }
    proxyState.e().Z();
    throw new io.realm.exceptions.RealmException("Primary key field 'key' cannot be changed after object was created.");
  }

  @Override
  @SuppressWarnings("cast")
  public java.util.Date realmGet$start_date() {
    proxyState.e().Z();
    // Checks o(index) first and returns null for an empty cell, so n(index) is reached only when
    // the column holds a value.
    if (proxyState.f().o(columnInfo.startDateIndex)) {
      return null;
    }
    return (java.util.Date) proxyState.f().n(columnInfo.startDateIndex);
  }

  @Override
  public void realmSet$start_date(java.util.Date value) {
    // Two write paths. When h() is true, the value is written only if c() is also true, and it
    // goes through the row's table row.e() at row.w(); when c() is false the value is dropped
    // without an error.
    if (proxyState.h()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.f();
      if (value == null) {
        // A null value goes through V(...) and a non-null date through R(...). Both calls take the
        // column index, the row index and a final true.
        row.e().V(columnInfo.startDateIndex, row.w(), true);
      } else {
        row.e().R(columnInfo.startDateIndex, row.w(),
            value, true);
      }
      return;
    }

    // Direct path: Z() runs first, then t(index) stores null or A(index, value) stores the date.
    proxyState.e().Z();
    if (value == null) {
      proxyState.f().t(columnInfo.startDateIndex);
      return;
    }
    proxyState.f().A(columnInfo.startDateIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public java.util.Date realmGet$end_date() {
    proxyState.e().Z();
    // Same null test as start_date: o(index) decides between returning null and reading n(index).
    if (proxyState.f().o(columnInfo.endDateIndex)) {
      return null;
    }
    return (java.util.Date) proxyState.f().n(columnInfo.endDateIndex);
  }

  @Override
  public void realmSet$end_date(java.util.Date value) {
    // Same two-path write as start_date, aimed at endDateIndex.
    if (proxyState.h()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.f();
      if (value == null) {
        row.e().V(columnInfo.endDateIndex, row.w(), true);
      } else {
        row.e().R(columnInfo.endDateIndex, row.w(),
            value, true);
      }
      return;
    }

    proxyState.e().Z();
    if (value == null) {
      proxyState.f().t(columnInfo.endDateIndex);
      return;
    }
    proxyState.f().A(columnInfo.endDateIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public java.util.Date realmGet$self_assessment_due_date() {
    proxyState.e().Z();
    // Same null test as the other date getters, applied to selfAssessmentDueDateIndex.
    if (proxyState.f().o(columnInfo.selfAssessmentDueDateIndex)) {
      return null;
    }
    return (java.util.Date) proxyState.f().n(columnInfo.selfAssessmentDueDateIndex);
  }

  @Override
  public void realmSet$self_assessment_due_date(java.util.Date value) {
    // Same two-path write as the other date setters, aimed at selfAssessmentDueDateIndex.
    if (proxyState.h()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.f();
      if (value == null) {
        row.e().V(columnInfo.selfAssessmentDueDateIndex, row.w(), true);
      } else {
        row.e().R(columnInfo.selfAssessmentDueDateIndex, row.w(),
            value, true);
      }
      return;
    }

    proxyState.e().Z();
    if (value == null) {
      proxyState.f().t(columnInfo.selfAssessmentDueDateIndex);
      return;
    }
    proxyState.f().A(columnInfo.selfAssessmentDueDateIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public java.lang.String realmGet$income_total() {
    proxyState.e().Z();
    // Returns z(index) cast to String. Any null comes back unchanged from that call rather than
    // from a separate o(index) test.
    return (java.lang.String) proxyState.f().z(columnInfo.incomeTotalIndex);
  }

  @Override
  public void realmSet$income_total(java.lang.String value) {
    // Same branch layout as the date setters, except that non-null strings go through X(...) on
    // the h() path and through d(index, value) on the direct path. Null still uses V(...) on the
    // h() path and t(index) on the direct path.
    if (proxyState.h()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.f();
      if (value == null) {
        row.e().V(columnInfo.incomeTotalIndex, row.w(), true);
      } else {
        row.e().X(columnInfo.incomeTotalIndex, row.w(),
            value, true);
      }
      return;
    }

    proxyState.e().Z();
    if (value == null) {
      proxyState.f().t(columnInfo.incomeTotalIndex);
      return;
    }
    proxyState.f().d(columnInfo.incomeTotalIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public java.lang.String realmGet$expenses_total() {
    proxyState.e().Z();
    return (java.lang.String) proxyState.f().z(columnInfo.expensesTotalIndex);
  }

  @Override
  public void realmSet$expenses_total(java.lang.String value) {
    // Same string write pattern as income_total, aimed at expensesTotalIndex.
    if (proxyState.h()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.f();
      if (value == null) {
        row.e().V(columnInfo.expensesTotalIndex, row.w(), true);
      } else {
        row.e().X(columnInfo.expensesTotalIndex, row.w(),
            value, true);
      }
      return;
    }

    proxyState.e().Z();
    if (value == null) {
      proxyState.f().t(columnInfo.expensesTotalIndex);
      return;
    }
    proxyState.f().d(columnInfo.expensesTotalIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public java.lang.String realmGet$estimated_profit() {
    proxyState.e().Z();
    return (java.lang.String) proxyState.f().z(columnInfo.estimatedProfitIndex);
  }

  @Override
  public void realmSet$estimated_profit(java.lang.String value) {
    // Same string write pattern, aimed at estimatedProfitIndex.
    if (proxyState.h()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.f();
      if (value == null) {
        row.e().V(columnInfo.estimatedProfitIndex, row.w(), true);
      } else {
        row.e().X(columnInfo.estimatedProfitIndex, row.w(),
            value, true);
      }
      return;
    }

    proxyState.e().Z();
    if (value == null) {
      proxyState.f().t(columnInfo.estimatedProfitIndex);
      return;
    }
    proxyState.f().d(columnInfo.estimatedProfitIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public java.lang.String realmGet$estimated_yearly_tax() {
    proxyState.e().Z();
    return (java.lang.String) proxyState.f().z(columnInfo.estimatedYearlyTaxIndex);
  }

  @Override
  public void realmSet$estimated_yearly_tax(java.lang.String value) {
    // Same string write pattern, aimed at estimatedYearlyTaxIndex.
    if (proxyState.h()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.f();
      if (value == null) {
        row.e().V(columnInfo.estimatedYearlyTaxIndex, row.w(), true);
      } else {
        row.e().X(columnInfo.estimatedYearlyTaxIndex, row.w(),
            value, true);
      }
      return;
    }

    proxyState.e().Z();
    if (value == null) {
      proxyState.f().t(columnInfo.estimatedYearlyTaxIndex);
      return;
    }
    proxyState.f().d(columnInfo.estimatedYearlyTaxIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public java.lang.String realmGet$estimated_monthly_tax() {
    proxyState.e().Z();
    return (java.lang.String) proxyState.f().z(columnInfo.estimatedMonthlyTaxIndex);
  }

  @Override
  public void realmSet$estimated_monthly_tax(java.lang.String value) {
    // Same string write pattern, aimed at estimatedMonthlyTaxIndex.
    if (proxyState.h()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.f();
      if (value == null) {
        row.e().V(columnInfo.estimatedMonthlyTaxIndex, row.w(), true);
      } else {
        row.e().X(columnInfo.estimatedMonthlyTaxIndex, row.w(),
            value, true);
      }
      return;
    }

    proxyState.e().Z();
    if (value == null) {
      proxyState.f().t(columnInfo.estimatedMonthlyTaxIndex);
      return;
    }
    proxyState.f().d(columnInfo.estimatedMonthlyTaxIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public java.lang.String realmGet$uncategorized_expenses_total() {
    proxyState.e().Z();
    return (java.lang.String) proxyState.f().z(columnInfo.uncategorizedExpensesTotalIndex);
  }

  @Override
  public void realmSet$uncategorized_expenses_total(java.lang.String value) {
    // Same string write pattern, aimed at uncategorizedExpensesTotalIndex.
    if (proxyState.h()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.f();
      if (value == null) {
        row.e().V(columnInfo.uncategorizedExpensesTotalIndex, row.w(), true);
      } else {
        row.e().X(columnInfo.uncategorizedExpensesTotalIndex, row.w(),
            value, true);
      }
      return;
    }

    proxyState.e().Z();
    if (value == null) {
      proxyState.f().t(columnInfo.uncategorizedExpensesTotalIndex);
      return;
    }
    proxyState.f().d(columnInfo.uncategorizedExpensesTotalIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public RealmList<RExpenseCategory> realmGet$expenses_per_category() {
    proxyState.e().Z();
    // use the cached value if available
    if (expensesPerCategoryCache != null) {
      return expensesPerCategoryCache;
    } else {
      // Runs on the first call only. It wraps the row's link view g(index) in a RealmList bound to
      // RExpenseCategory and to proxyState.e(), then stores it so later calls skip this step.
      LinkView linkView = proxyState.f().g(columnInfo.expensesPerCategoryIndex);
      expensesPerCategoryCache = new RealmList<RExpenseCategory>(RExpenseCategory.class, linkView, proxyState.e());
      return expensesPerCategoryCache;
    }
  }

  @Override
  public void realmSet$expenses_per_category(RealmList<RExpenseCategory> value) {
    // On the h() path the setter returns without change if c() is false, or if d() contains
    // "expenses_per_category". Otherwise it may rebuild the list and then falls through to the
    // same linking code the direct path uses.
    if (proxyState.h()) {
      if (!proxyState.c()) {
        return;
      }
      if (proxyState.d().contains("expenses_per_category")) {
        return;
      }
      // The rebuild happens only for a non-null list whose w() is false. A new list keeps null and
      // managed elements in place and replaces each unmanaged element with the result of
      // realm.F0(item), so element order is preserved.
      if (value != null && !value.w()) {
        Realm realm = (Realm) proxyState.e();
        RealmList<RExpenseCategory> original = value;
        value = new RealmList<RExpenseCategory>();
        for (RExpenseCategory item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.F0(item));
          }
        }
      }
    }

    proxyState.e().Z();
    LinkView links = proxyState.f().g(columnInfo.expensesPerCategoryIndex);
    // Removes every existing link before any element is checked. A null value therefore leaves the
    // list empty. An element that fails a check below throws only after the earlier elements have
    // been linked again.
    links.c();
    if (value == null) {
      // Delete all links
      return;
    }
    for (RealmModel linkedObject : value) {
      // Each element must be managed and valid, and its own e() must be the very same object as
      // this proxy's e(); the comparison uses reference identity, not equals. The first element
      // that breaks either rule stops the loop with IllegalArgumentException.
      if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
        throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
      }
      if (((RealmObjectProxy)linkedObject).y().e() != proxyState.e()) {
        throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
      }
      // Links by row index: the element's row w() is appended to the link view, so the stored
      // order follows the iteration order of value.
      links.a(((RealmObjectProxy) linkedObject).y().f().w());
    }
  }

  @Override
  @SuppressWarnings("cast")
  public RealmList<RReceipt> realmGet$_receipts() {
    proxyState.e().Z();
    // use the cached value if available
    if (receiptsCache != null) {
      return receiptsCache;
    } else {
      // First call only: wraps the _receipts link view in a RealmList bound to RReceipt and keeps
      // it for later calls.
      LinkView linkView = proxyState.f().g(columnInfo.receiptsIndex);
      receiptsCache = new RealmList<RReceipt>(RReceipt.class, linkView, proxyState.e());
      return receiptsCache;
    }
  }

  @Override
  public void realmSet$_receipts(RealmList<RReceipt> value) {
    // Same guard, rebuild and relink sequence as expenses_per_category, keyed on "_receipts" in
    // d().
    if (proxyState.h()) {
      if (!proxyState.c()) {
        return;
      }
      if (proxyState.d().contains("_receipts")) {
        return;
      }
      if (value != null && !value.w()) {
        Realm realm = (Realm) proxyState.e();
        RealmList<RReceipt> original = value;
        value = new RealmList<RReceipt>();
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
    LinkView links = proxyState.f().g(columnInfo.receiptsIndex);
    // Clears the links first, so a null value empties the list and a failing element leaves only
    // the elements before it linked.
    links.c();
    if (value == null) {
      // Delete all links
      return;
    }
    for (RealmModel linkedObject : value) {
      if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
        throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
      }
      if (((RealmObjectProxy)linkedObject).y().e() != proxyState.e()) {
        throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
      }
      links.a(((RealmObjectProxy) linkedObject).y().f().w());
    }
  }

  @Override
  @SuppressWarnings("cast")
  public RealmList<RTagSummary> realmGet$tag_summaries() {
    proxyState.e().Z();
    // use the cached value if available
    if (tagSummariesCache != null) {
      return tagSummariesCache;
    } else {
      // First call only: wraps the tag_summaries link view in a RealmList bound to RTagSummary and
      // keeps it for later calls.
      LinkView linkView = proxyState.f().g(columnInfo.tagSummariesIndex);
      tagSummariesCache = new RealmList<RTagSummary>(RTagSummary.class, linkView, proxyState.e());
      return tagSummariesCache;
    }
  }

  @Override
  public void realmSet$tag_summaries(RealmList<RTagSummary> value) {
    // Same guard, rebuild and relink sequence as expenses_per_category, keyed on "tag_summaries"
    // in d().
    if (proxyState.h()) {
      if (!proxyState.c()) {
        return;
      }
      if (proxyState.d().contains("tag_summaries")) {
        return;
      }
      if (value != null && !value.w()) {
        Realm realm = (Realm) proxyState.e();
        RealmList<RTagSummary> original = value;
        value = new RealmList<RTagSummary>();
        for (RTagSummary item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.F0(item));
          }
        }
      }
    }

    proxyState.e().Z();
    LinkView links = proxyState.f().g(columnInfo.tagSummariesIndex);
    // Clears the links first, with the same effect for null and failing elements as in the other
    // list setters.
    links.c();
    if (value == null) {
      // Delete all links
      return;
    }
    for (RealmModel linkedObject : value) {
      if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
        throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
      }
      if (((RealmObjectProxy)linkedObject).y().e() != proxyState.e()) {
        throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
      }
      links.a(((RealmObjectProxy) linkedObject).y().f().w());
    }
  }

  /**
   * Returns the existing RPeriod schema when c("RPeriod") reports it. Otherwise it creates the
   * schema with d(...), adds the ten scalar fields and then the three list fields.
   */
  public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
    if (!realmSchema.c("RPeriod")) {
      RealmObjectSchema realmObjectSchema = realmSchema.d("RPeriod");
      // Only key passes true for the second and third flags of b(...). Every other scalar field
      // passes false for all three flags.
      realmObjectSchema.b("key", RealmFieldType.STRING, true, true, false);
      realmObjectSchema.b("start_date", RealmFieldType.DATE, false, false, false);
      realmObjectSchema.b("end_date", RealmFieldType.DATE, false, false, false);
      realmObjectSchema.b("self_assessment_due_date", RealmFieldType.DATE, false, false, false);
      realmObjectSchema.b("income_total", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("expenses_total", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("estimated_profit", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("estimated_yearly_tax", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("estimated_monthly_tax", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.b("uncategorized_expenses_total", RealmFieldType.STRING, false, false, false);
      // Each linked class is created first when it is absent, so the e(...) lookup that follows
      // finds the schema the list field points to. The order is RExpenseCategory, RReceipt, then
      // RTagSummary.
      if (!realmSchema.c("RExpenseCategory")) {
        RExpenseCategoryRealmProxy.H(realmSchema);
      }
      realmObjectSchema.a("expenses_per_category", RealmFieldType.LIST, realmSchema.e("RExpenseCategory"));
      if (!realmSchema.c("RReceipt")) {
        RReceiptRealmProxy.createRealmObjectSchema(realmSchema);
      }
      realmObjectSchema.a("_receipts", RealmFieldType.LIST, realmSchema.e("RReceipt"));
      if (!realmSchema.c("RTagSummary")) {
        RTagSummaryRealmProxy.createRealmObjectSchema(realmSchema);
      }
      realmObjectSchema.a("tag_summaries", RealmFieldType.LIST, realmSchema.e("RTagSummary"));
      return realmObjectSchema;
    }
    // Reached only when RPeriod already exists. The linked classes are not checked or created on
    // this path.
    return realmSchema.e("RPeriod");
  }

  /**
   * Checks an existing class_RPeriod table against this model and returns its column indexes.
   * Every mismatch throws RealmMigrationNeededException carrying sharedRealm.l0().
   */
  public static RPeriodColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
    if (!sharedRealm.q0("class_RPeriod")) {
      throw new RealmMigrationNeededException(sharedRealm.l0(), "The 'RPeriod' class is missing from the schema for this Realm.");
    }
    Table table = sharedRealm.n0("class_RPeriod");
    final long columnCount = table.p();
    // The column count must be exactly 13 unless extra columns are allowed. For example, 12
    // columns always throw; 15 columns throw when allowExtraColumns is false and only log the
    // count when it is true.
    if (columnCount != 13) {
      if (columnCount < 13) {
        throw new RealmMigrationNeededException(sharedRealm.l0(), "Field count is less than expected - expected 13 but was " + columnCount);
      }
      if (allowExtraColumns) {
        RealmLog.a("Field count is more than expected - expected 13 but was %1$d", columnCount);
      } else {
        throw new RealmMigrationNeededException(sharedRealm.l0(), "Field count is more than expected - expected 13 but was " + columnCount);
      }
    }
    // Builds a name-to-type map from r(i) and s(i) over every column. The checks below look fields
    // up by name, so extra columns never match any check.
    Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
    for (long i = 0; i < columnCount; i++) {
      columnTypes.put(table.r(i), table.s(i));
    }

    // Built before the key checks because they compare table.v() with keyIndex and pass column
    // indexes to E(...).
    final RPeriodColumnInfo columnInfo = new RPeriodColumnInfo(sharedRealm, table);

    // Key rules, checked in order: A() must be true, v() must equal keyIndex, key must be present
    // as STRING, E(keyIndex) must be true, and C(q("key")) must be true.
    if (!table.A()) {
      throw new RealmMigrationNeededException(sharedRealm.l0(), "Primary key not defined for field 'key' in existing Realm file. @PrimaryKey was added.");
    }
    if (table.v() != columnInfo.keyIndex) {
        throw new RealmMigrationNeededException(sharedRealm.l0(), "Primary Key annotation definition was changed, from field " + table.r(table.v()) + " to field key");
    }
    if (!columnTypes.containsKey("key")) {
      throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'key' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("key") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'key' in existing Realm file.");
    }
    if (!table.E(columnInfo.keyIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.l0(), "@PrimaryKey field 'key' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
    }
    if (!table.C(table.q("key"))) {
      throw new RealmMigrationNeededException(sharedRealm.l0(), "Index not defined for field 'key' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
    }
    // Each scalar field passes three checks in turn: it is present in the map, its type is the
    // expected one, and E(index) is true. The first check that fails throws.
    if (!columnTypes.containsKey("start_date")) {
      throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'start_date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("start_date") != RealmFieldType.DATE) {
      throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'Date' for field 'start_date' in existing Realm file.");
    }
    if (!table.E(columnInfo.startDateIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'start_date' is required. Either set @Required to field 'start_date' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("end_date")) {
      throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'end_date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("end_date") != RealmFieldType.DATE) {
      throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'Date' for field 'end_date' in existing Realm file.");
    }
    if (!table.E(columnInfo.endDateIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'end_date' is required. Either set @Required to field 'end_date' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("self_assessment_due_date")) {
      throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'self_assessment_due_date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("self_assessment_due_date") != RealmFieldType.DATE) {
      throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'Date' for field 'self_assessment_due_date' in existing Realm file.");
    }
    if (!table.E(columnInfo.selfAssessmentDueDateIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'self_assessment_due_date' is required. Either set @Required to field 'self_assessment_due_date' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("income_total")) {
      throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'income_total' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("income_total") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'income_total' in existing Realm file.");
    }
    if (!table.E(columnInfo.incomeTotalIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'income_total' is required. Either set @Required to field 'income_total' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("expenses_total")) {
      throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'expenses_total' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("expenses_total") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'expenses_total' in existing Realm file.");
    }
    if (!table.E(columnInfo.expensesTotalIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'expenses_total' is required. Either set @Required to field 'expenses_total' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("estimated_profit")) {
      throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'estimated_profit' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("estimated_profit") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'estimated_profit' in existing Realm file.");
    }
    if (!table.E(columnInfo.estimatedProfitIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'estimated_profit' is required. Either set @Required to field 'estimated_profit' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("estimated_yearly_tax")) {
      throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'estimated_yearly_tax' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("estimated_yearly_tax") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'estimated_yearly_tax' in existing Realm file.");
    }
    if (!table.E(columnInfo.estimatedYearlyTaxIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'estimated_yearly_tax' is required. Either set @Required to field 'estimated_yearly_tax' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("estimated_monthly_tax")) {
      throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'estimated_monthly_tax' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("estimated_monthly_tax") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'estimated_monthly_tax' in existing Realm file.");
    }
    if (!table.E(columnInfo.estimatedMonthlyTaxIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'estimated_monthly_tax' is required. Either set @Required to field 'estimated_monthly_tax' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("uncategorized_expenses_total")) {
      throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'uncategorized_expenses_total' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("uncategorized_expenses_total") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'String' for field 'uncategorized_expenses_total' in existing Realm file.");
    }
    if (!table.E(columnInfo.uncategorizedExpensesTotalIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.l0(), "Field 'uncategorized_expenses_total' is required. Either set @Required to field 'uncategorized_expenses_total' or migrate using RealmObjectSchema.setNullable().");
    }
    // Each list field must be present and typed LIST, its target class table must exist, and
    // t(index).B(target) must be true. The message puts t(index).u() beside the target table's
    // u().
    if (!columnTypes.containsKey("expenses_per_category")) {
      throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'expenses_per_category'");
    }
    if (columnTypes.get("expenses_per_category") != RealmFieldType.LIST) {
      throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'RExpenseCategory' for field 'expenses_per_category'");
    }
    if (!sharedRealm.q0("class_RExpenseCategory")) {
      throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing class 'class_RExpenseCategory' for field 'expenses_per_category'");
    }
    Table expenseCategoryTable = sharedRealm.n0("class_RExpenseCategory");
    if (!table.t(columnInfo.expensesPerCategoryIndex).B(expenseCategoryTable)) {
      throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid RealmList type for field 'expenses_per_category': '" + table.t(columnInfo.expensesPerCategoryIndex).u() + "' expected - was '" + expenseCategoryTable.u() + "'");
    }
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
    if (!table.t(columnInfo.receiptsIndex).B(receiptTable)) {
      throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid RealmList type for field '_receipts': '" + table.t(columnInfo.receiptsIndex).u() + "' expected - was '" + receiptTable.u() + "'");
    }
    if (!columnTypes.containsKey("tag_summaries")) {
      throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing field 'tag_summaries'");
    }
    if (columnTypes.get("tag_summaries") != RealmFieldType.LIST) {
      throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid type 'RTagSummary' for field 'tag_summaries'");
    }
    if (!sharedRealm.q0("class_RTagSummary")) {
      throw new RealmMigrationNeededException(sharedRealm.l0(), "Missing class 'class_RTagSummary' for field 'tag_summaries'");
    }
    Table tagSummaryTable = sharedRealm.n0("class_RTagSummary");
    if (!table.t(columnInfo.tagSummariesIndex).B(tagSummaryTable)) {
      throw new RealmMigrationNeededException(sharedRealm.l0(), "Invalid RealmList type for field 'tag_summaries': '" + table.t(columnInfo.tagSummariesIndex).u() + "' expected - was '" + tagSummaryTable.u() + "'");
    }
    // Returned only after all thirteen fields pass their checks.
    return columnInfo;
  }

  public static String getTableName() {
    // The same table name that validateTable looks up.
    return "class_RPeriod";
  }

  public static RPeriod copyOrUpdate(Realm realm, RPeriod object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
    // Rejects a proxy whose realm's j differs from realm.j. A proxy whose realm n0() equals the
    // target realm's n0() is returned unchanged, and the next step returns any result already in
    // the cache.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).y().e() != null && ((RealmObjectProxy)object).y().e().j != realm.j) {
      throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
    }
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).y().e() != null && ((RealmObjectProxy)object).y().e().n0().equals(realm.n0())) {
      return object;
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.q.get();
    Object cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (RPeriod) cachedRealmObject;
    }
    RPeriod realmObject = null;
    boolean canUpdate = update;
    // Looks the row up by key: a null key searches with k(pk), a non-null key with l(pk, key). A
    // result of -1 means no row exists, so the method falls back to copy even though update was
    // requested.
    if (canUpdate) {
      Table table = realm.U0(RPeriod.class);
      long pkColumnIndex = table.v();
      long rowIndex;
      Object primaryKeyValue = object.realmGet$key();
      if (primaryKeyValue == null) {
        rowIndex = table.k(pkColumnIndex);
      } else {
        rowIndex = table.l(pkColumnIndex, (String)primaryKeyValue);
      }
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        try {
          // The proxy is constructed after the thread context is filled via g(...) with realm,
          // table.y(rowIndex) and the RPeriod column info. a() in the finally block resets the
          // context even if construction throws. The cache entry goes in before update runs.
          objectContext.g(realm, table.y(rowIndex), realm.n.g(RPeriod.class), false, Collections.<String> emptyList());
          realmObject = new RPeriodRealmProxy();
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.a();
        }
      }
    }
    // Example: with update true and a key already stored, the found row is overwritten by update;
    // with the same key absent, or with update false, copy makes a new row.
    return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
  }

  public static RPeriod copy(Realm realm, RPeriod newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
    Object cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (RPeriod) cachedRealmObject;
    }
    // Creates the new row through L0 with the source's key, so the key is fixed here and never
    // passes through the key setter.
    RPeriod realmObject = realm.L0(RPeriod.class, newObject.realmGet$key(), false, Collections.<String>emptyList());
    // Cached before fields and lists are copied, so a linked object that leads back to newObject
    // gets this same copy rather than a second row with a clashing key.
    cache.put(newObject, (RealmObjectProxy) realmObject);
    RPeriod realmObjectSource = newObject;
    RPeriod realmObjectCopy = realmObject;

    realmObjectCopy.realmSet$start_date(realmObjectSource.realmGet$start_date());
    realmObjectCopy.realmSet$end_date(realmObjectSource.realmGet$end_date());
    realmObjectCopy.realmSet$self_assessment_due_date(realmObjectSource.realmGet$self_assessment_due_date());
    realmObjectCopy.realmSet$income_total(realmObjectSource.realmGet$income_total());
    realmObjectCopy.realmSet$expenses_total(realmObjectSource.realmGet$expenses_total());
    realmObjectCopy.realmSet$estimated_profit(realmObjectSource.realmGet$estimated_profit());
    realmObjectCopy.realmSet$estimated_yearly_tax(realmObjectSource.realmGet$estimated_yearly_tax());
    realmObjectCopy.realmSet$estimated_monthly_tax(realmObjectSource.realmGet$estimated_monthly_tax());
    realmObjectCopy.realmSet$uncategorized_expenses_total(realmObjectSource.realmGet$uncategorized_expenses_total());

    // Items already in the cache are linked directly. Others go to the linked class's helper with
    // the same update flag and cache, and the returned object is appended. Items are appended to
    // the new row's list without clearing it first.
    RealmList<RExpenseCategory> expensesPerCategoryList = realmObjectSource.realmGet$expenses_per_category();
    if (expensesPerCategoryList != null) {
      RealmList<RExpenseCategory> expensesPerCategoryRealmList = realmObjectCopy.realmGet$expenses_per_category();
      for (int i = 0; i < expensesPerCategoryList.size(); i++) {
        RExpenseCategory expensesPerCategoryItem = expensesPerCategoryList.get(i);
        RExpenseCategory cachedexpensesPerCategory = (RExpenseCategory) cache.get(expensesPerCategoryItem);
        if (cachedexpensesPerCategory != null) {
          expensesPerCategoryRealmList.add(cachedexpensesPerCategory);
        } else {
          expensesPerCategoryRealmList.add(RExpenseCategoryRealmProxy.F(realm, (RExpenseCategory) expensesPerCategoryList.get(i), update, cache));
        }
      }
    }

    // Same per-item cache-or-copy step for receipts, through RReceiptRealmProxy.copyOrUpdate.
    RealmList<RReceipt> receiptsList = realmObjectSource.realmGet$_receipts();
    if (receiptsList != null) {
      RealmList<RReceipt> receiptsRealmList = realmObjectCopy.realmGet$_receipts();
      for (int i = 0; i < receiptsList.size(); i++) {
        RReceipt receiptsItem = receiptsList.get(i);
        RReceipt cachedreceipts = (RReceipt) cache.get(receiptsItem);
        if (cachedreceipts != null) {
          receiptsRealmList.add(cachedreceipts);
        } else {
          receiptsRealmList.add(RReceiptRealmProxy.copyOrUpdate(realm, (RReceipt) receiptsList.get(i), update, cache));
        }
      }
    }

    // Same per-item cache-or-copy step for tag summaries, through
    // RTagSummaryRealmProxy.copyOrUpdate.
    RealmList<RTagSummary> tagSummariesList = realmObjectSource.realmGet$tag_summaries();
    if (tagSummariesList != null) {
      RealmList<RTagSummary> tagSummariesRealmList = realmObjectCopy.realmGet$tag_summaries();
      for (int i = 0; i < tagSummariesList.size(); i++) {
        RTagSummary tagSummariesItem = tagSummariesList.get(i);
        RTagSummary cachedtagSummaries = (RTagSummary) cache.get(tagSummariesItem);
        if (cachedtagSummaries != null) {
          tagSummariesRealmList.add(cachedtagSummaries);
        } else {
          tagSummariesRealmList.add(RTagSummaryRealmProxy.copyOrUpdate(realm, (RTagSummary) tagSummariesList.get(i), update, cache));
        }
      }
    }

    return realmObject;
  }

  public static RPeriod createDetachedCopy(RPeriod realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Returns null past maxDepth or for a null source, so a caller passing depth 0 and limit 0
    // still gets the top object.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    RPeriod unmanagedObject;
    if (cachedObject != null) {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.a) {
        return (RPeriod)cachedObject.b;
      } else {
        unmanagedObject =(RPeriod) cachedObject.b;
        cachedObject.a = currentDepth;
      }
    } else {
      unmanagedObject = new RPeriod();
      // Cached before its fields are filled, so a cycle through the lists finds this entry at a
      // shallower or equal depth and returns it instead of recursing again.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    }
    RPeriod unmanagedCopy = unmanagedObject;
    RPeriod realmSource = realmObject;
    // Unlike copy and update, this also copies key, because the target is a plain RPeriod with no
    // stored row.
    unmanagedCopy.realmSet$key(realmSource.realmGet$key());
    unmanagedCopy.realmSet$start_date(realmSource.realmGet$start_date());
    unmanagedCopy.realmSet$end_date(realmSource.realmGet$end_date());
    unmanagedCopy.realmSet$self_assessment_due_date(realmSource.realmGet$self_assessment_due_date());
    unmanagedCopy.realmSet$income_total(realmSource.realmGet$income_total());
    unmanagedCopy.realmSet$expenses_total(realmSource.realmGet$expenses_total());
    unmanagedCopy.realmSet$estimated_profit(realmSource.realmGet$estimated_profit());
    unmanagedCopy.realmSet$estimated_yearly_tax(realmSource.realmGet$estimated_yearly_tax());
    unmanagedCopy.realmSet$estimated_monthly_tax(realmSource.realmGet$estimated_monthly_tax());
    unmanagedCopy.realmSet$uncategorized_expenses_total(realmSource.realmGet$uncategorized_expenses_total());

    // Deep copy of expenses_per_category
    if (currentDepth == maxDepth) {
      // At the depth limit the lists are set to null, not to empty lists. For example, with
      // maxDepth 0 the result has its scalar values and three null lists.
      unmanagedCopy.realmSet$expenses_per_category(null);
    } else {
      RealmList<RExpenseCategory> managedexpensesPerCategoryList = realmSource.realmGet$expenses_per_category();
      RealmList<RExpenseCategory> unmanagedexpensesPerCategoryList = new RealmList<RExpenseCategory>();
      // The empty list is attached before it is filled, and children are copied at currentDepth +
      // 1. For example, maxDepth 1 gives children whose own lists are null.
      unmanagedCopy.realmSet$expenses_per_category(unmanagedexpensesPerCategoryList);
      int nextDepth = currentDepth + 1;
      int size = managedexpensesPerCategoryList.size();
      for (int i = 0; i < size; i++) {
        RExpenseCategory item = RExpenseCategoryRealmProxy.G(managedexpensesPerCategoryList.get(i), nextDepth, maxDepth, cache);
        unmanagedexpensesPerCategoryList.add(item);
      }
    }

    // Deep copy of _receipts
    if (currentDepth == maxDepth) {
      // Same depth rule for receipts: null at the limit, otherwise each item is copied one level
      // deeper.
      unmanagedCopy.realmSet$_receipts(null);
    } else {
      RealmList<RReceipt> managed_receiptsList = realmSource.realmGet$_receipts();
      RealmList<RReceipt> unmanaged_receiptsList = new RealmList<RReceipt>();
      unmanagedCopy.realmSet$_receipts(unmanaged_receiptsList);
      int nextDepth = currentDepth + 1;
      int size = managed_receiptsList.size();
      for (int i = 0; i < size; i++) {
        RReceipt item = RReceiptRealmProxy.createDetachedCopy(managed_receiptsList.get(i), nextDepth, maxDepth, cache);
        unmanaged_receiptsList.add(item);
      }
    }

    // Deep copy of tag_summaries
    if (currentDepth == maxDepth) {
      // Same depth rule for tag summaries.
      unmanagedCopy.realmSet$tag_summaries(null);
    } else {
      RealmList<RTagSummary> managedtagSummariesList = realmSource.realmGet$tag_summaries();
      RealmList<RTagSummary> unmanagedtagSummariesList = new RealmList<RTagSummary>();
      unmanagedCopy.realmSet$tag_summaries(unmanagedtagSummariesList);
      int nextDepth = currentDepth + 1;
      int size = managedtagSummariesList.size();
      for (int i = 0; i < size; i++) {
        RTagSummary item = RTagSummaryRealmProxy.createDetachedCopy(managedtagSummariesList.get(i), nextDepth, maxDepth, cache);
        unmanagedtagSummariesList.add(item);
      }
    }

    return unmanagedObject;
  }

  public static RPeriod update(Realm realm, RPeriod realmObject, RPeriod newObject, Map<RealmModel, RealmObjectProxy> cache) {
    RPeriod realmObjectTarget = realmObject;
    RPeriod realmObjectSource = newObject;
    // Overwrites every scalar except key through the proxy setters, so the row found by key keeps
    // its key.
    realmObjectTarget.realmSet$start_date(realmObjectSource.realmGet$start_date());
    realmObjectTarget.realmSet$end_date(realmObjectSource.realmGet$end_date());
    realmObjectTarget.realmSet$self_assessment_due_date(realmObjectSource.realmGet$self_assessment_due_date());
    realmObjectTarget.realmSet$income_total(realmObjectSource.realmGet$income_total());
    realmObjectTarget.realmSet$expenses_total(realmObjectSource.realmGet$expenses_total());
    realmObjectTarget.realmSet$estimated_profit(realmObjectSource.realmGet$estimated_profit());
    realmObjectTarget.realmSet$estimated_yearly_tax(realmObjectSource.realmGet$estimated_yearly_tax());
    realmObjectTarget.realmSet$estimated_monthly_tax(realmObjectSource.realmGet$estimated_monthly_tax());
    realmObjectTarget.realmSet$uncategorized_expenses_total(realmObjectSource.realmGet$uncategorized_expenses_total());
    RealmList<RExpenseCategory> expensesPerCategoryList = realmObjectSource.realmGet$expenses_per_category();
    RealmList<RExpenseCategory> expensesPerCategoryRealmList = realmObjectTarget.realmGet$expenses_per_category();
    // The target list is cleared first, so a null source list leaves it empty. Items come from the
    // cache or from the linked class's helper, with update forced to true whatever the caller
    // passed to copyOrUpdate.
    expensesPerCategoryRealmList.clear();
    if (expensesPerCategoryList != null) {
      for (int i = 0; i < expensesPerCategoryList.size(); i++) {
        RExpenseCategory expensesPerCategoryItem = expensesPerCategoryList.get(i);
        RExpenseCategory cacheexpensesPerCategory = (RExpenseCategory) cache.get(expensesPerCategoryItem);
        if (cacheexpensesPerCategory != null) {
          expensesPerCategoryRealmList.add(cacheexpensesPerCategory);
        } else {
          expensesPerCategoryRealmList.add(RExpenseCategoryRealmProxy.F(realm, (RExpenseCategory) expensesPerCategoryList.get(i), true, cache));
        }
      }
    }

    RealmList<RReceipt> receiptsList = realmObjectSource.realmGet$_receipts();
    RealmList<RReceipt> receiptsRealmList = realmObjectTarget.realmGet$_receipts();
    // Same clear-then-refill step for receipts, with update forced to true.
    receiptsRealmList.clear();
    if (receiptsList != null) {
      for (int i = 0; i < receiptsList.size(); i++) {
        RReceipt receiptsItem = receiptsList.get(i);
        RReceipt cachereceipts = (RReceipt) cache.get(receiptsItem);
        if (cachereceipts != null) {
          receiptsRealmList.add(cachereceipts);
        } else {
          receiptsRealmList.add(RReceiptRealmProxy.copyOrUpdate(realm, (RReceipt) receiptsList.get(i), true, cache));
        }
      }
    }

    RealmList<RTagSummary> tagSummariesList = realmObjectSource.realmGet$tag_summaries();
    RealmList<RTagSummary> tagSummariesRealmList = realmObjectTarget.realmGet$tag_summaries();
    // Same clear-then-refill step for tag summaries, with update forced to true.
    tagSummariesRealmList.clear();
    if (tagSummariesList != null) {
      for (int i = 0; i < tagSummariesList.size(); i++) {
        RTagSummary tagSummariesItem = tagSummariesList.get(i);
        RTagSummary cachetagSummaries = (RTagSummary) cache.get(tagSummariesItem);
        if (cachetagSummaries != null) {
          tagSummariesRealmList.add(cachetagSummaries);
        } else {
          tagSummariesRealmList.add(RTagSummaryRealmProxy.copyOrUpdate(realm, (RTagSummary) tagSummariesList.get(i), true, cache));
        }
      }
    }

    return realmObject;
  }

  @SuppressWarnings("ArrayToString")
  @Override
  public String toString() {
    // Invalid objects return the fixed text without reading any column.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Output shape: RPeriod =
    // proxy[{key:k1},{start_date:null},...,{_receipts:RealmList<RReceipt>[3]},...]. Null values
    // print as the word null, and the three lists print only their size.
    StringBuilder stringBuilder = new StringBuilder("RPeriod = proxy[");
    stringBuilder.append("{key:");
    stringBuilder.append(realmGet$key() != null ? realmGet$key() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{start_date:");
    stringBuilder.append(realmGet$start_date() != null ? realmGet$start_date() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{end_date:");
    stringBuilder.append(realmGet$end_date() != null ? realmGet$end_date() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{self_assessment_due_date:");
    stringBuilder.append(realmGet$self_assessment_due_date() != null ? realmGet$self_assessment_due_date() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{income_total:");
    stringBuilder.append(realmGet$income_total() != null ? realmGet$income_total() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{expenses_total:");
    stringBuilder.append(realmGet$expenses_total() != null ? realmGet$expenses_total() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{estimated_profit:");
    stringBuilder.append(realmGet$estimated_profit() != null ? realmGet$estimated_profit() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{estimated_yearly_tax:");
    stringBuilder.append(realmGet$estimated_yearly_tax() != null ? realmGet$estimated_yearly_tax() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{estimated_monthly_tax:");
    stringBuilder.append(realmGet$estimated_monthly_tax() != null ? realmGet$estimated_monthly_tax() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{uncategorized_expenses_total:");
    stringBuilder.append(realmGet$uncategorized_expenses_total() != null ? realmGet$uncategorized_expenses_total() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{expenses_per_category:");
    stringBuilder.append("RealmList<RExpenseCategory>[").append(realmGet$expenses_per_category().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{_receipts:");
    stringBuilder.append("RealmList<RReceipt>[").append(realmGet$_receipts().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{tag_summaries:");
    stringBuilder.append("RealmList<RTagSummary>[").append(realmGet$tag_summaries().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> y() {
    // Exposes proxyState. copyOrUpdate and the list setters call it on other proxies to reach
    // their e() and row.
    return proxyState;
  }

  @Override
  public int hashCode() {
    // Hashes the same three parts that equals compares: n0(), the table name u() and the row index
    // w(). Equal proxies therefore get equal hashes.
    String realmName = proxyState.e().n0();
    String tableName = proxyState.f().e().u();
    long rowIndex = proxyState.f().w();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the long row index into an int. Row 5 gives 5 ^ 0 = 5, and row 2^32 gives (2^32 ^ 1)
    // cast to int, which is 1.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Two proxies are equal only when both are RPeriodRealmProxy, their n0() values match (two nulls count as a
   * match), their table names match and they share a row index. Field values are not compared.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    RPeriodRealmProxy aRPeriod = (RPeriodRealmProxy)o;

    String path = proxyState.e().n0();
    String otherPath = aRPeriod.proxyState.e().n0();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.f().e().u();
    String otherTableName = aRPeriod.proxyState.f().e().u();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.f().w() != aRPeriod.proxyState.f().w()) return false;

    return true;
  }

  /**
   * Holds the thirteen column indexes, one for each entry of FIELD_NAMES. Both constructors pass
   * the same count, 13, or a source object to the base class.
   */
  public static final class RPeriodColumnInfo extends ColumnInfo {
    public long keyIndex;
    public long startDateIndex;
    public long endDateIndex;
    public long selfAssessmentDueDateIndex;
    public long incomeTotalIndex;
    public long expensesTotalIndex;
    public long estimatedProfitIndex;
    public long estimatedYearlyTaxIndex;
    public long estimatedMonthlyTaxIndex;
    public long uncategorizedExpensesTotalIndex;
    public long expensesPerCategoryIndex;
    public long receiptsIndex;
    public long tagSummariesIndex;

    /**
     * Fills each index by calling a(table, name, type) with the names and types that
     * createRealmObjectSchema declares.
     */
    public RPeriodColumnInfo(SharedRealm realm, Table table) {
      super(13);
      this.keyIndex = a(table, "key", RealmFieldType.STRING);
      this.startDateIndex = a(table, "start_date", RealmFieldType.DATE);
      this.endDateIndex = a(table, "end_date", RealmFieldType.DATE);
      this.selfAssessmentDueDateIndex = a(table, "self_assessment_due_date", RealmFieldType.DATE);
      this.incomeTotalIndex = a(table, "income_total", RealmFieldType.STRING);
      this.expensesTotalIndex = a(table, "expenses_total", RealmFieldType.STRING);
      this.estimatedProfitIndex = a(table, "estimated_profit", RealmFieldType.STRING);
      this.estimatedYearlyTaxIndex = a(table, "estimated_yearly_tax", RealmFieldType.STRING);
      this.estimatedMonthlyTaxIndex = a(table, "estimated_monthly_tax", RealmFieldType.STRING);
      this.uncategorizedExpensesTotalIndex = a(table, "uncategorized_expenses_total", RealmFieldType.STRING);
      this.expensesPerCategoryIndex = a(table, "expenses_per_category", RealmFieldType.LIST);
      this.receiptsIndex = a(table, "_receipts", RealmFieldType.LIST);
      this.tagSummariesIndex = a(table, "tag_summaries", RealmFieldType.LIST);
    }

    /**
     * Copy constructor: passes mutable to the base class, then copies all thirteen indexes through
     * c.
     */
    public RPeriodColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      c(src, this);
    }

    @Override
    public final ColumnInfo b(boolean mutable) {
      // Returns a new copy of this object with the requested mutable flag.
      return new RPeriodColumnInfo(this, mutable);
    }

    @Override
    public final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
      // Both arguments are cast, so passing a ColumnInfo of any other subclass throws
      // ClassCastException before any index is copied.
      final RPeriodColumnInfo src = (RPeriodColumnInfo) rawSrc;
      final RPeriodColumnInfo dst = (RPeriodColumnInfo) rawDst;
      dst.keyIndex = src.keyIndex;
      dst.startDateIndex = src.startDateIndex;
      dst.endDateIndex = src.endDateIndex;
      dst.selfAssessmentDueDateIndex = src.selfAssessmentDueDateIndex;
      dst.incomeTotalIndex = src.incomeTotalIndex;
      dst.expensesTotalIndex = src.expensesTotalIndex;
      dst.estimatedProfitIndex = src.estimatedProfitIndex;
      dst.estimatedYearlyTaxIndex = src.estimatedYearlyTaxIndex;
      dst.estimatedMonthlyTaxIndex = src.estimatedMonthlyTaxIndex;
      dst.uncategorizedExpensesTotalIndex = src.uncategorizedExpensesTotalIndex;
      dst.expensesPerCategoryIndex = src.expensesPerCategoryIndex;
      dst.receiptsIndex = src.receiptsIndex;
      dst.tagSummariesIndex = src.tagSummariesIndex;
    }
  }
}
