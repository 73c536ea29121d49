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

import jd.Category;
import jd.CreatedLocation;
import jd.Period;
import jd.UserSelectedLocation;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

import app.realm.EditableCopies;

import ne.RealmObjectProxy;

import rx.Observable;

@NoArgsConstructor
@Data
@ToString
public class RReceipt extends RealmObject implements Receipt {

  /**
   * Sets periodOrder to 1 when the receipt's period_key matches the key of any stored RPeriod,
   * otherwise 0. For example, stored keys {"2023", "2024"} give "2024" -> 1 and "2022" -> 0.
   */
  public static void calculatePeriodOrder(RReceipt receipt, Realm realm) {
    RealmResults<RPeriod> results = realm.where(RPeriod.class).findAll();
    List<String> keys = new ArrayList<>(results.size());

    for (RPeriod period : results) {
      keys.add(period.getKey());
    }

    receipt.setPeriodOrder(keys.contains(receipt.getPeriod_key()) ? 1 : 0);
  }

  /**
   * Loads the period keys once for the whole list, so each receipt only costs a list lookup.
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

  public String expense_total;

  public String expense_claimable;

  public Boolean unclaimable;

  public String description;

  public String submission_method;

  public Long user_id;

  public Date created_at;

  public Date deleted_at;

  @Default("now")
  public Date createdAtLocal;

  @Default("{}")
  public RFile file;

  public String period_key;

  public String split_string;

  public Boolean currency_converted;

  public RProcessingStatus processing_status;

  public Integer periodOrder;

  @Default("{}")
  public RUploadStatus uploadStatus;

  @Default("{}")
  public RCreatedLocation created_location;

  @Default("{}")
  public RUserSelectedLocation user_selected_location;

  public RealmList<RTag> tags;

  public RealmList<RSuggestedTagName> suggested_tag_names;

  public RealmList<RExtractionWarning> context_extract_warnings;

  public String sales_tax_total;

  @Override
  public Observable<Receipt> observe() {
    return asObservable(this);
  }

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

  @Override
  public void setCategory(Category category) {
    setCategory_slug(category.getSlug());
  }

  public Period getPeriod() {
    return getRealm()
        .where(RPeriod.class)
        .equalTo("key", getPeriod_key())
        .findFirst();
  }

  // Realm instance this managed object belongs to
  private Realm getRealm() {
    return (Realm) ((RealmObjectProxy) this).realmGet$proxyState().getRealm$realm();
  }

  public CreatedLocation getCreatedLocation() {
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
   * Unchecked cast: the caller picks T, and a wrong choice only fails when an element is used.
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
   * A null processing status always means not split. After SUCCESS the amounts are compared as
   * strings, so "10.00" against "10" counts as a split. While IN_PROCESSING, any stored
   * split_string counts.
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
   * isSplit has already ruled out a null status and, for IN_PROCESSING, a null split_string. For
   * example, "25%" is returned as "25".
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
   * Without a split_string, only the SUCCESS branch can have made this a split, so it is reported
   * as AMOUNT.
   */
  public Receipt.SplitType getSplitType() {
    if (!isSplit()) return null;
    String splitString = getSplit_string();
    if (splitString == null) return Receipt.SplitType.AMOUNT;
    return splitString.endsWith("%") ? Receipt.SplitType.PERCENTAGE : Receipt.SplitType.AMOUNT;
  }

  /**
   * A null splitType throws NullPointerException in the inner switch. Any status not listed here
   * changes nothing.
   */
  public void split(String amountOrPercentage, Receipt.SplitType splitType) {
    ProcessingStatus processingStatus = getProcessingStatus();
    if (processingStatus == null) {
      throw new RuntimeException("This receipt is not on the server yet you cannot split");
    }
    switch (processingStatus.getStatus()) {
      case SUCCESS:
        // After SUCCESS only the claimable amount is updated; a percentage split is rejected.
        switch (splitType) {
          case AMOUNT:
            setExpense_claimable(amountOrPercentage);
            break;
          case PERCENTAGE:
            throw new RuntimeException("Processed receipts cannot be split by percentage");
        }
        break;
      case IN_PROCESSING:
        // A percentage is stored only as split_string with a "%" suffix, for example "25" becomes
        // "25%". The claimable amount is left unchanged.
        switch (splitType) {
          case AMOUNT:
            setSplit_string(amountOrPercentage);
            setExpense_claimable(amountOrPercentage);
            break;
          case PERCENTAGE:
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
    return EditableCopies.makeEditableCopy(this);
  }

  /**
   * A null flag is treated as false.
   */
  public boolean hasCurrencyConverted() {
    return getCurrency_converted() != null && getCurrency_converted();
  }

  public boolean isUnclaimable() {
    return getUnclaimable() != null && getUnclaimable();
  }

  @Override
  public RFile getFile() {
    return file;
  }

  @Override
  public RUploadStatus getUploadStatus() {
    return uploadStatus;
  }

  @Override
  public RealmList<RTag> getTags() {
    return tags;
  }
}
