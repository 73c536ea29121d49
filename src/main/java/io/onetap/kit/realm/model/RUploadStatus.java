/*
 * Stores the state of one upload as a Realm record and exposes it through the UploadStatus
 * interface. The status is kept as a string along with the time of its last change in
 * milliseconds. An ApiError is kept both as an in-memory object and as serialized bytes, and only
 * the bytes go through a realmGet$/realmSet$ accessor. getReceipt queries this record's Realm for
 * the receipt that links back to it by uuid.
 */
package io.onetap.kit.realm.model;

import io.onetap.kit.api.call.ApiError;
import io.onetap.kit.data.model.receipts.Receipt;
import io.onetap.kit.data.model.receipts.UploadStatus;
import io.onetap.kit.realm.annotations.Default;
import io.onetap.kit.realm.defaultvalue.UuidProvider;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RUploadStatusRealmProxyInterface;

import java.util.Arrays;

import lombok.Data;
import lombok.EqualsAndHashCode;

import io.realm.internal.RealmObjectProxy;

import conversion.ApiErrorSerialiser;

import rx.Observable;

@Data
@EqualsAndHashCode(callSuper = false)
public class RUploadStatus extends RealmObject implements RUploadStatusRealmProxyInterface, UploadStatus {

  /**
   * Unique identifier
   */
  @Default(provider = UuidProvider.class)
  public String uuid;
  /**
   * Holds Status.toString() as written by setStatus, and getStatus parses it back through
   * Status.fromValue, so both must agree on the spelling.
   */
  @Default(value = "waiting")
  public String internal_status;
  /**
   * Milliseconds since the epoch, updated only by setStatus; calling setInternal_status directly
   * leaves it unchanged.
   */
  public long statusChangeTimestamp;
  public ApiError apiError;
  public int progress;
  public byte[] errorBites;

  public RUploadStatus() {
    // Set up proxy state when this is a managed proxy instance
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).q();
    }
  }

  @Override
  public Status getStatus() {
    return Status.fromValue(getInternal_status());
  }

  @Override
  public Observable<UploadStatus> observe() {
    return RealmObject.asObservable(this);
  }

  public void setStatus(Status status) {
    setStatusChangeTimestamp(System.currentTimeMillis());
    setInternal_status(status.toString());
  }

  /**
   * Returns the in-memory error first. When that is null but bytes exist, as on an instance where
   * only errorBites was stored, it deserializes them again on each call. With neither set it
   * returns null.
   */
  public ApiError getApiError() {
    if (apiError != null) {
      return apiError;
    } else if (getErrorBites() != null) {
      return ApiError.deserialize(getErrorBites());
    } else {
      return null;
    }
  }

  /**
   * Keeps the object and its bytes in step: a non-null error is serialized into errorBites, and
   * null clears them, so getApiError then returns null.
   */
  public void setApiError(ApiError apiError) {
    this.apiError = apiError;
    if (apiError != null) {
      setErrorBites(ApiErrorSerialiser.serialize(apiError));
    } else {
      setErrorBites(null);
    }
  }

  /**
   * Finds the receipt whose processing_status has this uuid, or null if none matches. It casts
   * this to RealmObjectProxy to reach its Realm.
   */
  public Receipt getReceipt() {
    // On an unmanaged instance the cast to RealmObjectProxy throws ClassCastException. If several
    // receipts share the uuid, findFirst returns only one of them.
    return (Receipt) ((Realm) ((RealmObjectProxy) this).y().e())
        .where(RReceipt.class)
        .equalTo("processing_status.uuid", this.getUuid())
        .findFirst();
  }

  @Override
  public byte[] realmGet$errorBites() {
    return errorBites;
  }

  @Override
  public String realmGet$internal_status() {
    return internal_status;
  }

  @Override
  public int realmGet$progress() {
    return progress;
  }

  @Override
  public long realmGet$statusChangeTimestamp() {
    return statusChangeTimestamp;
  }

  @Override
  public String realmGet$uuid() {
    return uuid;
  }

  @Override
  public void realmSet$errorBites(byte[] errorBites) {
    this.errorBites = errorBites;
  }

  @Override
  public void realmSet$internal_status(String internal_status) {
    this.internal_status = internal_status;
  }

  @Override
  public void realmSet$progress(int progress) {
    this.progress = progress;
  }

  @Override
  public void realmSet$statusChangeTimestamp(long statusChangeTimestamp) {
    this.statusChangeTimestamp = statusChangeTimestamp;
  }

  @Override
  public void realmSet$uuid(String uuid) {
    this.uuid = uuid;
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

  public String getInternal_status() {
    return realmGet$internal_status();
  }

  public void setInternal_status(String internal_status) {
    realmSet$internal_status(internal_status);
  }

  public long getStatusChangeTimestamp() {
    return realmGet$statusChangeTimestamp();
  }

  public void setStatusChangeTimestamp(long statusChangeTimestamp) {
    realmSet$statusChangeTimestamp(statusChangeTimestamp);
  }

  public int getProgress() {
    return realmGet$progress();
  }

  public void setProgress(int progress) {
    realmSet$progress(progress);
  }

  public byte[] getErrorBites() {
    return realmGet$errorBites();
  }

  /**
   * Writing bytes here does not touch the apiError field, so if that field is set, getApiError
   * keeps returning it and ignores the new bytes.
   */
  public void setErrorBites(byte[] errorBites) {
    realmSet$errorBites(errorBites);
  }
}
