/*
 * Declares a getter and setter pair for each field of a record holding ids, a uuid, dates,
 * currency details, a total, a linked RFile, and processing and upload statuses. Every accessor
 * uses a reference type, with numbers and flags boxed, so each value can be null. The interface
 * keeps no state of its own and sets no order for calls.
 */
package io.realm;

import io.onetap.kit.realm.model.RFile;
import io.onetap.kit.realm.model.RProcessingStatus;
import io.onetap.kit.realm.model.RUploadStatus;

import java.util.Date;

public interface l0_2 {
  public Long realmGet$id();
  public void realmSet$id(Long value);
  public Long realmGet$user_id();
  public void realmSet$user_id(Long value);
  public String realmGet$uuid();
  public void realmSet$uuid(String value);
  public Date realmGet$date();
  public void realmSet$date(Date value);
  public Boolean realmGet$currency_converted();
  public void realmSet$currency_converted(Boolean value);
  public String realmGet$currency();
  public void realmSet$currency(String value);
  public String realmGet$description();
  public void realmSet$description(String value);
  /**
   * The total is carried as text rather than a number, so parsing and rounding are left to
   * callers.
   */
  public String realmGet$total();
  public void realmSet$total(String value);
  public String realmGet$submission_method();
  public void realmSet$submission_method(String value);
  public String realmGet$period_key();
  public void realmSet$period_key(String value);
  public RFile realmGet$file();
  public void realmSet$file(RFile value);
  public String realmGet$reference_number();
  public void realmSet$reference_number(String value);
  public Date realmGet$created_at();
  public void realmSet$created_at(Date value);
  public Date realmGet$deleted_at();
  public void realmSet$deleted_at(Date value);
  public String realmGet$client_name();
  public void realmSet$client_name(String value);
  public String realmGet$upload_uuid();
  public void realmSet$upload_uuid(String value);
  public RProcessingStatus realmGet$processing_status();
  public void realmSet$processing_status(RProcessingStatus value);
  public RUploadStatus realmGet$uploadStatus();
  public void realmSet$uploadStatus(RUploadStatus value);
  /**
   * Kept apart from created_at; nothing here ties the two dates together.
   */
  public Date realmGet$createdAtLocal();
  public void realmSet$createdAtLocal(Date value);
}
