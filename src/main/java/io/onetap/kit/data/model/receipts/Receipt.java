/*
 * Stored, observable receipt record: getters expose its identifiers, dates, amounts, vendor,
 * category, tags, file and its upload and processing statuses, while setters change only category,
 * vendor, expense total, description and date. Amounts are held as strings.
 */
package io.onetap.kit.data.model.receipts;

import java.util.Date;
import java.util.List;

import entity.Category;
import app.receipts.File2;
import entity.Tag;

import app.data.query.Observable;
import app.data.query.StoredModel;

public interface Receipt extends StoredModel, Observable<Receipt> {
  String getUuid();
  Date getCreatedAt();
  Date getCreatedAtLocal();
  Date getDate();
  String getDescription();
  String getExpenseTotal();
  String getSalesTaxTotal();
  Category getCategory();
  <T extends Tag> List<T> getTags();
  UploadStatus getUploadStatus();
  ProcessingStatus getProcessingStatus();
  File2 getFile();
  Long getId();
  Long getUserId();
  String getVendorName();

  void setCategory(Category category);
  void setVendorName(String vendorName);
  void setExpenseTotal(String expenseTotal);
  void setDescription(String description);
  void setDate(Date date);
  Receipt edit();

  enum SplitType {
    PERCENTAGE,
    AMOUNT
  }

}
