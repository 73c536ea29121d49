package app.contract;

import app.dialog.ContactDetails;
import app.dialog.Endpoint;
import app.rx.EventStream;

/**
 * Receives ContactDetails through bind. Field errors arrive as Endpoint items. streamFieldChange
 * is Object-typed, so check the type before use.
 */
public interface FormStreams extends ModelBinder<ContactDetails> {
  EventStream<String> streamFieldState();

  EventStream<Object> streamFieldChange();

  EventStream<Endpoint> streamFieldErrors();

  EventStream<String> streamFieldName();

  EventStream<Boolean> streamDirty();

  EventStream<?> streamFieldMask();

  EventStream<String> streamFieldHint();

  EventStream<String> streamFieldLabel();

  EventStream<String> streamFieldValue();

  EventStream<String> streamFieldId();
}
