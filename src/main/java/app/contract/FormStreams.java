/*
 * Binds ContactDetails and exposes per-field form streams as Observables, with field errors
 * arriving as Endpoint values.
 */
package app.contract;

import app.dialog.ContactDetails;
import app.dialog.Endpoint;
import io.reactivex.Observable;

public interface FormStreams extends ModelBinder<ContactDetails> {
  Observable<String> streamFieldState();

  Observable<Object> streamFieldChange();

  Observable<Endpoint> streamFieldErrors();

  Observable<String> streamFieldName();

  Observable<Boolean> streamDirty();

  /**
   * Wildcard type: subscribers can use only the arrival of each item, not its value.
   */
  Observable<?> streamFieldMask();

  Observable<String> streamFieldHint();

  Observable<String> streamFieldLabel();

  Observable<String> streamFieldValue();

  Observable<String> streamFieldId();
}
