/*
 * Stored, observable read-only item model with an image Uri, a code and a name.
 */
package app.model;

import android.net.Uri;

import app.data.query.Observable;
import app.data.query.StoredModel;

public interface CodedItem extends StoredModel, Observable<CodedItem> {
    Uri getImageUrl();

    String getCode();

    String getName();
}
