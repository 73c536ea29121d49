/*
 * Observable Realm model exposing a processing state, whose nested Status maps API strings to
 * success, in-processing or failure and back.
 */
package io.onetap.kit.data.model.receipts;

import io.realm.RealmModel;

import app.data.query.Observable;

public interface ProcessingStatus extends RealmModel, Observable<ProcessingStatus> {
	enum Status {
		SUCCESS("success"),
		IN_PROCESSING("in_processing"),
		FAILURE("failure");

		public String apiValue;

		Status(String apiValue) {
			this.apiValue = apiValue;
		}

		/**
		 * Both "in_processing" and any unrecognised string yield IN_PROCESSING; a null argument
		 * throws NullPointerException.
		 */
		public static Status fromValue(String apiValue) {
			switch (apiValue) {
				case "success":
					return SUCCESS;
				case "failure":
					return FAILURE;
				case "in_processing":
					return IN_PROCESSING;
					default:
						return IN_PROCESSING;
			}
		}

		@Override public String toString() {
			return apiValue;
		}
	}

	Status getStatus();
}
