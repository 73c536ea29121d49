/*
 * Stores one receipt as a Realm object and exposes it through the Receipt interface, mapping the
 * interface's camel-case accessors onto the snake_case persisted fields. Every getter and setter
 * goes through a realmGet$/realmSet$ pair, so the same code reads plain fields on an unmanaged
 * instance and the stored row on a managed proxy. The split methods share two fields,
 * expense_claimable and split_string, and which one they read or write depends on the processing
 * status. The static calculatePeriodOrder helpers mark each receipt 1 or 0 depending on whether
 * its period_key matches a stored RPeriod key. Category and period lookups query the receipt's own
 * Realm, so they only work on managed objects.
 */
package io.onetap.kit.realm.model;

import io.onetap.kit.data.model.SubmissionMethod;
import io.onetap.kit.data.model.receipts.ProcessingStatus;
import io.onetap.kit.data.model.receipts.Receipt;
import io.onetap.kit.realm.annotations.Default;
import io.onetap.kit.realm.annotations.Unique;
import io.onetap.kit.realm.defaultvalue.UuidProvider;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import entity.Category;
import domain.Location;
import model.Period;
import location.UserSelectedLocation;

import lombok.Data;
import lombok.ToString;

import app.realm.RealmHolder;

import io.realm.internal.RealmObjectProxy;

import rx.Observable;

@Data
@ToString
public class RReceipt extends RealmObject implements Receipt {

  /**
   * Loads every RPeriod in the given realm, collects their keys and sets periodOrder to 1 if the
   * receipt's period_key is among them, else 0. Example: stored keys "a" and "b"; a receipt with
   * key "b" gets 1, one with key "c" gets 0, and a null key gets 0 unless some period itself has a
   * null key. Because the value is written through setPeriodOrder, a managed receipt needs an open
   * write transaction.
   */
  public static void calculatePeriodOrder(RReceipt receipt, Realm realm) {
    RealmResults<RPeriod> results = realm.where(RPeriod.class).findAll();
    // A list rather than a set, so each contains check is linear in the number of periods.
    List<String> keys = new ArrayList<>(results.size());

    for (RPeriod period : results) {
      keys.add(period.getKey());
    }

    receipt.setPeriodOrder(keys.contains(receipt.getPeriod_key()) ? 1 : 0);
  }

  /**
   * Batch form of the method above: the periods are queried and their keys collected once, and
   * that one key list is reused for every receipt. The result per receipt is the same as calling
   * the single form on each. An empty list does nothing beyond the query.
   */
  public static void calculatePeriodOrder(List<RReceipt> receipts, Realm realm) {
    RealmResults<RPeriod> results = realm.where(RPeriod.class).findAll();
    List<String> keys = new ArrayList<>(results.size());

    for (RPeriod period : results) {
      keys.add(period.getKey());
    }

    for (RReceipt receipt : receipts) {
      receipt.setPeriodOrder(keys.contains(receipt.getPeriod_key()) ? 1 : 0);
    }
  }

  @Default(provider = UuidProvider.class)
  public String uuid;

  @Unique
  public Long id;

  public String upload_uuid;

  public String vendor_name;

  public String category_slug;

  public Date date;

  public String currency;

  /**
   * Amounts are kept as strings, and isSplit compares them by text, so "40.00" and "40" count as
   * different values.
   */
  public String expense_total;

  public String expense_claimable;

  public Boolean unclaimable;

  public String description;

  /**
   * Raw value; getSubmissionMethod turns it into the enum through SubmissionMethod.fromValue.
   */
  public String submission_method;

  public Long user_id;

  public Date created_at;

  public Date deleted_at;

  @Default("now")
  public Date createdAtLocal;

  @Default("{}")
  public RFile file;

  /**
   * Matched against RPeriod.key, both by getPeriod and by calculatePeriodOrder.
   */
  public String period_key;

  /**
   * Pending split while the receipt is in processing: an amount is stored as given, for example
   * "12.50", and a percentage carries a trailing "%", for example "25%".
   */
  public String split_string;

  public Boolean currency_converted;

  public RProcessingStatus processing_status;

  /**
   * Holds 1 or 0 as written by calculatePeriodOrder.
   */
  public Integer periodOrder;

  @Default("{}")
  public RUploadStatus uploadStatus;

  @Default("{}")
  public RCreatedLocation created_location;

  @Default("{}")
  public RUserSelectedLocation user_selected_location;

  public RealmList<RTag> tags;

  public RealmList<RSuggestedTagName> suggested_tag_names;

  /**
   * Read back through getExtractionWarnings, which casts the list to whatever element type the
   * caller asks for.
   */
  public RealmList<RExtractionWarning> context_extract_warnings;

  public String sales_tax_total;

  public RReceipt() {
    // A managed proxy subclass binds itself to its Realm context here
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).q();
    }
  }

  @Override
  public Observable<Receipt> observe() {
    return asObservable(this);
  }

  /**
   * Looks up the first RCategory whose slug equals this receipt's category_slug, returning null
   * when none matches. It needs a managed receipt, because getRealm casts this to
   * RealmObjectProxy, and an unmanaged instance fails that cast with a ClassCastException.
   */
  @Override
  public Category getCategory() {
    return getRealm()
        .where(RCategory.class)
        .equalTo("slug", getCategory_slug())
        .findFirst();
  }

  @Override
  public Date getCreatedAt() {
    return getCreated_at();
  }

  /**
   * Only the slug is stored, not a link to the category object; a null category throws a
   * NullPointerException.
   */
  @Override
  public void setCategory(Category category) {
    setCategory_slug(category.getSlug());
  }

  /**
   * Same lookup pattern as getCategory, keyed on period_key against RPeriod.key, and with the same
   * requirement that the receipt be managed.
   */
  public Period getPeriod() {
    return getRealm()
        .where(RPeriod.class)
        .equalTo("key", getPeriod_key())
        .findFirst();
  }

  // Realm instance this managed object belongs to
  private Realm getRealm() {
    // The realm is taken from the proxy's own state, so queries run against the same Realm
    // instance and thread that own this object.
    return (Realm) ((RealmObjectProxy) this).realmGet$proxyState().getRealm$realm();
  }

  public Location getCreatedLocation() {
    return getCreated_location();
  }

  public Date getDeletedAt() {
    return getDeleted_at();
  }

  public String getExpenseClaimable() {
    return getExpense_claimable();
  }

  @Override
  public String getExpenseTotal() {
    return getExpense_total();
  }

  @Override
  public void setExpenseTotal(String expenseTotal) {
    setExpense_total(expenseTotal);
  }

  /**
   * Unchecked cast: the elements are RExtractionWarning, and a caller that picks another T only
   * gets a ClassCastException when it reads an element.
   */
  public <T> List<T> getExtractionWarnings() {
    return (List<T>) getContext_extract_warnings();
  }

  @Override
  public ProcessingStatus getProcessingStatus() {
    return getProcessing_status();
  }

  @Override
  public String getSalesTaxTotal() {
    return getSales_tax_total();
  }

  public void setSalesTaxTotal(String salesTaxTotal) {
    setSales_tax_total(salesTaxTotal);
  }

  public SubmissionMethod getSubmissionMethod() {
    return SubmissionMethod.fromValue(getSubmission_method());
  }

  /**
   * Same unchecked cast as getExtractionWarnings, over RSuggestedTagName elements.
   */
  public <T> List<T> getSuggestedTagNames() {
    return (List<T>) getSuggested_tag_names();
  }

  @Override
  public Long getUserId() {
    return getUser_id();
  }

  public UserSelectedLocation getUserSelectedLocation() {
    return getUser_selected_location();
  }

  @Override
  public String getVendorName() {
    return getVendor_name();
  }

  @Override
  public void setVendorName(String vendorName) {
    setVendor_name(vendorName);
  }

  /**
   * With no processing status, a receipt is never split. Once processed (SUCCESS), it counts as
   * split when a claimable amount exists and differs textually from the total: total "40.00" and
   * claimable "25.00" gives true, while claimable "40.00" or null gives false. While in
   * processing, any non-null split_string counts. FAILURE and any other status give false.
   */
  public boolean isSplit() {
    ProcessingStatus processingStatus = getProcessingStatus();
    if (processingStatus == null) return false;
    switch (processingStatus.getStatus()) {
      case SUCCESS:
        return getExpenseClaimable() != null && !getExpenseClaimable().equals(getExpenseTotal());
      case IN_PROCESSING:
        return getSplit_string() != null;
      case FAILURE:
      default:
        return false;
    }
  }

  /**
   * Returns null whenever isSplit is false, which also guarantees the status is non-null when the
   * switch below runs. For a processed receipt, the amount is the claimable value. For one in
   * processing, it is split_string with every "%" removed, so "25%" becomes "25", and the caller
   * needs getSplitType to know whether that is a percentage.
   */
  public String getSplitAmount() {
    if (!isSplit()) return null;
    ProcessingStatus processingStatus = getProcessingStatus();
    switch (processingStatus.getStatus()) {
      case SUCCESS:
        return getExpense_claimable();
      case IN_PROCESSING:
        return getSplit_string().replace("%", "");
      case FAILURE:
      default:
        return null;
    }
  }

  /**
   * Returns null when the receipt is not split. A processed split has no split_string of its own,
   * so it reports AMOUNT. Otherwise the type follows from the text: "25%" gives PERCENTAGE and
   * "12.50" gives AMOUNT.
   */
  public Receipt.SplitType getSplitType() {
    if (!isSplit()) return null;
    String splitString = getSplit_string();
    if (splitString == null) return Receipt.SplitType.AMOUNT;
    return splitString.endsWith("%") ? Receipt.SplitType.PERCENTAGE : Receipt.SplitType.AMOUNT;
  }

  /**
   * Records a split, and what is stored depends on the processing status. A receipt without a
   * status throws, as does one whose status is FAILURE. For a processed receipt, only an amount is
   * accepted, and it becomes expense_claimable. For a receipt in processing, an amount goes into
   * both split_string and expense_claimable, while a percentage such as "25" is stored as "25%" in
   * split_string alone. Any other status changes nothing. A managed receipt needs an open write
   * transaction.
   */
  public void split(String amountOrPercentage, Receipt.SplitType splitType) {
    ProcessingStatus processingStatus = getProcessingStatus();
    if (processingStatus == null) {
      throw new RuntimeException("This receipt is not on the server yet you cannot split");
    }
    switch (processingStatus.getStatus()) {
      case SUCCESS:
        switch (splitType) {
          case AMOUNT:
            setExpense_claimable(amountOrPercentage);
            break;
          case PERCENTAGE:
            throw new RuntimeException("Processed receipts cannot be split by percentage");
        }
        break;
      case IN_PROCESSING:
        switch (splitType) {
          case AMOUNT:
            setSplit_string(amountOrPercentage);
            // Both fields are written so that the claimable amount matches the pending split
            // string straight away.
            setExpense_claimable(amountOrPercentage);
            break;
          case PERCENTAGE:
            // The caller passes the bare number; a value already ending in "%" would be stored
            // with two.
            setSplit_string(amountOrPercentage + "%");
            break;
        }
        break;
      case FAILURE:
        throw new RuntimeException("Receipts in a processing status failure cannot be split");
    }
  }

  @Override
  public Receipt edit() {
    return RealmHolder.makeEditableCopy(this);
  }

  /**
   * A null flag is treated as false, the same as an explicit false.
   */
  public boolean hasCurrencyConverted() {
    return getCurrency_converted() != null && getCurrency_converted();
  }

  /**
   * Same null-as-false rule as hasCurrencyConverted.
   */
  public boolean isUnclaimable() {
    return getUnclaimable() != null && getUnclaimable();
  }

  @Override
  public RFile getFile() {
    return realmGet$file();
  }

  @Override
  public RUploadStatus getUploadStatus() {
    return realmGet$uploadStatus();
  }

  @Override
  public RealmList<RTag> getTags() {
    return realmGet$tags();
  }

  /**
   * Getters and setters go through the realmGet$/realmSet$ accessors, which a managed proxy
   * overrides to read and write its row.
   */
  public String getUuid() {
    return realmGet$uuid();
  }

  public void setUuid(String uuid) {
    realmSet$uuid(uuid);
  }

  public Long getId() {
    return realmGet$id();
  }

  public void setId(Long id) {
    realmSet$id(id);
  }

  public String getUpload_uuid() {
    return realmGet$upload_uuid();
  }

  public void setUpload_uuid(String upload_uuid) {
    realmSet$upload_uuid(upload_uuid);
  }

  public String getVendor_name() {
    return realmGet$vendor_name();
  }

  public void setVendor_name(String vendor_name) {
    realmSet$vendor_name(vendor_name);
  }

  public String getCategory_slug() {
    return realmGet$category_slug();
  }

  public void setCategory_slug(String category_slug) {
    realmSet$category_slug(category_slug);
  }

  public Date getDate() {
    return realmGet$date();
  }

  public void setDate(Date date) {
    realmSet$date(date);
  }

  public String getCurrency() {
    return realmGet$currency();
  }

  public void setCurrency(String currency) {
    realmSet$currency(currency);
  }

  public String getExpense_total() {
    return realmGet$expense_total();
  }

  public void setExpense_total(String expense_total) {
    realmSet$expense_total(expense_total);
  }

  public String getExpense_claimable() {
    return realmGet$expense_claimable();
  }

  public void setExpense_claimable(String expense_claimable) {
    realmSet$expense_claimable(expense_claimable);
  }

  public Boolean getUnclaimable() {
    return realmGet$unclaimable();
  }

  public void setUnclaimable(Boolean unclaimable) {
    realmSet$unclaimable(unclaimable);
  }

  public String getDescription() {
    return realmGet$description();
  }

  public void setDescription(String description) {
    realmSet$description(description);
  }

  public String getSubmission_method() {
    return realmGet$submission_method();
  }

  public void setSubmission_method(String submission_method) {
    realmSet$submission_method(submission_method);
  }

  public Long getUser_id() {
    return realmGet$user_id();
  }

  public void setUser_id(Long user_id) {
    realmSet$user_id(user_id);
  }

  public Date getCreated_at() {
    return realmGet$created_at();
  }

  public void setCreated_at(Date created_at) {
    realmSet$created_at(created_at);
  }

  public Date getDeleted_at() {
    return realmGet$deleted_at();
  }

  public void setDeleted_at(Date deleted_at) {
    realmSet$deleted_at(deleted_at);
  }

  public Date getCreatedAtLocal() {
    return realmGet$createdAtLocal();
  }

  public void setCreatedAtLocal(Date createdAtLocal) {
    realmSet$createdAtLocal(createdAtLocal);
  }

  public void setFile(RFile file) {
    realmSet$file(file);
  }

  public String getPeriod_key() {
    return realmGet$period_key();
  }

  public void setPeriod_key(String period_key) {
    realmSet$period_key(period_key);
  }

  public String getSplit_string() {
    return realmGet$split_string();
  }

  public void setSplit_string(String split_string) {
    realmSet$split_string(split_string);
  }

  public Boolean getCurrency_converted() {
    return realmGet$currency_converted();
  }

  public void setCurrency_converted(Boolean currency_converted) {
    realmSet$currency_converted(currency_converted);
  }

  public RProcessingStatus getProcessing_status() {
    return realmGet$processing_status();
  }

  public void setProcessing_status(RProcessingStatus processing_status) {
    realmSet$processing_status(processing_status);
  }

  /**
   * Null until something sets it, for example calculatePeriodOrder.
   */
  public Integer getPeriodOrder() {
    return realmGet$periodOrder();
  }

  public void setPeriodOrder(Integer periodOrder) {
    realmSet$periodOrder(periodOrder);
  }

  public void setUploadStatus(RUploadStatus uploadStatus) {
    realmSet$uploadStatus(uploadStatus);
  }

  public RCreatedLocation getCreated_location() {
    return realmGet$created_location();
  }

  public void setCreated_location(RCreatedLocation created_location) {
    realmSet$created_location(created_location);
  }

  public RUserSelectedLocation getUser_selected_location() {
    return realmGet$user_selected_location();
  }

  public void setUser_selected_location(RUserSelectedLocation user_selected_location) {
    realmSet$user_selected_location(user_selected_location);
  }

  public void setTags(RealmList<RTag> tags) {
    realmSet$tags(tags);
  }

  public RealmList<RSuggestedTagName> getSuggested_tag_names() {
    return realmGet$suggested_tag_names();
  }

  public void setSuggested_tag_names(RealmList<RSuggestedTagName> suggested_tag_names) {
    realmSet$suggested_tag_names(suggested_tag_names);
  }

  public RealmList<RExtractionWarning> getContext_extract_warnings() {
    return realmGet$context_extract_warnings();
  }

  public void setContext_extract_warnings(RealmList<RExtractionWarning> context_extract_warnings) {
    realmSet$context_extract_warnings(context_extract_warnings);
  }

  public String getSales_tax_total() {
    return realmGet$sales_tax_total();
  }

  public void setSales_tax_total(String sales_tax_total) {
    realmSet$sales_tax_total(sales_tax_total);
  }

  /**
   * Realm field accessors. On an unmanaged object they use the fields; a managed proxy overrides
   * them to use its row.
   */
  public String realmGet$uuid() {
    // Returns the field, which on an unmanaged instance is the only copy of the value.
    return uuid;
  }

  public Long realmGet$id() {
    return id;
  }

  public String realmGet$upload_uuid() {
    return upload_uuid;
  }

  public String realmGet$vendor_name() {
    return vendor_name;
  }

  public String realmGet$category_slug() {
    return category_slug;
  }

  public Date realmGet$date() {
    return date;
  }

  public String realmGet$currency() {
    return currency;
  }

  public String realmGet$expense_total() {
    return expense_total;
  }

  public String realmGet$expense_claimable() {
    return expense_claimable;
  }

  public Boolean realmGet$unclaimable() {
    return unclaimable;
  }

  public String realmGet$description() {
    return description;
  }

  public String realmGet$submission_method() {
    return submission_method;
  }

  public Long realmGet$user_id() {
    return user_id;
  }

  public Date realmGet$created_at() {
    return created_at;
  }

  public Date realmGet$deleted_at() {
    return deleted_at;
  }

  public Date realmGet$createdAtLocal() {
    return createdAtLocal;
  }

  public RFile realmGet$file() {
    return file;
  }

  public String realmGet$period_key() {
    return period_key;
  }

  public String realmGet$split_string() {
    return split_string;
  }

  public Boolean realmGet$currency_converted() {
    return currency_converted;
  }

  public RProcessingStatus realmGet$processing_status() {
    return processing_status;
  }

  public Integer realmGet$periodOrder() {
    return periodOrder;
  }

  public RUploadStatus realmGet$uploadStatus() {
    return uploadStatus;
  }

  public RCreatedLocation realmGet$created_location() {
    return created_location;
  }

  public RUserSelectedLocation realmGet$user_selected_location() {
    return user_selected_location;
  }

  public RealmList<RTag> realmGet$tags() {
    return tags;
  }

  public RealmList<RSuggestedTagName> realmGet$suggested_tag_names() {
    return suggested_tag_names;
  }

  public RealmList<RExtractionWarning> realmGet$context_extract_warnings() {
    return context_extract_warnings;
  }

  /**
   * Last getter. A new persisted field follows the same pattern: a field, a realmGet$/realmSet$
   * pair and a public getter/setter that calls them.
   */
  public String realmGet$sales_tax_total() {
    return sales_tax_total;
  }

  /**
   * Setters on an unmanaged instance only change the Java field, and nothing is persisted until
   * the object is copied into a Realm; a managed proxy writes its row instead.
   */
  public void realmSet$uuid(String uuid) {
    this.uuid = uuid;
  }

  public void realmSet$id(Long id) {
    this.id = id;
  }

  public void realmSet$upload_uuid(String upload_uuid) {
    this.upload_uuid = upload_uuid;
  }

  public void realmSet$vendor_name(String vendor_name) {
    this.vendor_name = vendor_name;
  }

  public void realmSet$category_slug(String category_slug) {
    this.category_slug = category_slug;
  }

  public void realmSet$date(Date date) {
    this.date = date;
  }

  public void realmSet$currency(String currency) {
    this.currency = currency;
  }

  public void realmSet$expense_total(String expense_total) {
    this.expense_total = expense_total;
  }

  public void realmSet$expense_claimable(String expense_claimable) {
    this.expense_claimable = expense_claimable;
  }

  public void realmSet$unclaimable(Boolean unclaimable) {
    this.unclaimable = unclaimable;
  }

  public void realmSet$description(String description) {
    this.description = description;
  }

  public void realmSet$submission_method(String submission_method) {
    this.submission_method = submission_method;
  }

  public void realmSet$user_id(Long user_id) {
    this.user_id = user_id;
  }

  public void realmSet$created_at(Date created_at) {
    this.created_at = created_at;
  }

  public void realmSet$deleted_at(Date deleted_at) {
    this.deleted_at = deleted_at;
  }

  public void realmSet$createdAtLocal(Date createdAtLocal) {
    this.createdAtLocal = createdAtLocal;
  }

  public void realmSet$file(RFile file) {
    this.file = file;
  }

  public void realmSet$period_key(String period_key) {
    this.period_key = period_key;
  }

  public void realmSet$split_string(String split_string) {
    this.split_string = split_string;
  }

  public void realmSet$currency_converted(Boolean currency_converted) {
    this.currency_converted = currency_converted;
  }

  public void realmSet$processing_status(RProcessingStatus processing_status) {
    this.processing_status = processing_status;
  }

  public void realmSet$periodOrder(Integer periodOrder) {
    this.periodOrder = periodOrder;
  }

  public void realmSet$uploadStatus(RUploadStatus uploadStatus) {
    this.uploadStatus = uploadStatus;
  }

  public void realmSet$created_location(RCreatedLocation created_location) {
    this.created_location = created_location;
  }

  public void realmSet$user_selected_location(RUserSelectedLocation user_selected_location) {
    this.user_selected_location = user_selected_location;
  }

  public void realmSet$tags(RealmList<RTag> tags) {
    this.tags = tags;
  }

  public void realmSet$suggested_tag_names(RealmList<RSuggestedTagName> suggested_tag_names) {
    this.suggested_tag_names = suggested_tag_names;
  }

  public void realmSet$context_extract_warnings(RealmList<RExtractionWarning> context_extract_warnings) {
    this.context_extract_warnings = context_extract_warnings;
  }

  /**
   * Last setter, matching realmGet$sales_tax_total.
   */
  public void realmSet$sales_tax_total(String sales_tax_total) {
    this.sales_tax_total = sales_tax_total;
  }
}
