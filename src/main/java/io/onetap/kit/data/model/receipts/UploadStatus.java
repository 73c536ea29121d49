/*
 * Stored, observable upload state whose nested Status pairs each stage with its API string;
 * fromValue parses a string back and toString returns it.
 */
package io.onetap.kit.data.model.receipts;

import app.data.query.Observable;
import app.data.query.StoredModel;

public interface UploadStatus extends StoredModel, Observable<UploadStatus> {
  enum Status {
    WAITING("waiting"),
    UPLOADING("uploading"),
    UPLOADED("uploaded"),
    ERROR("error"),
    UPDATING("updating");

    public String apiValue;

    Status(String apiValue) {
      this.apiValue = apiValue;
    }

    /**
     * Unknown strings map to ERROR, and "error" itself reaches ERROR only through default; a null
     * argument throws NullPointerException.
     */
    public static UploadStatus.Status fromValue(String apiValue) {
      switch (apiValue) {
        case "waiting":
          return WAITING;
        case "uploading":
          return UPLOADING;
        case "updating":
          return UPDATING;
        case "uploaded":
          return UPLOADED;
          default:
            return ERROR;
      }
    }

    @Override public String toString() {
      return apiValue;
    }
  }

  Status getStatus();

}
