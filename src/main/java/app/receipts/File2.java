package app.receipts;

import android.net.Uri;

import app.data.query.Observable;
import app.data.query.StoredModel;

/**
 * A file of a receipt or an invoice: its content type and where the file and its thumbnail are.
 */
public interface File2 extends StoredModel, Observable<File2> {
    String getContentType();

    Uri getThumbUrl();

    Uri getUrl();

    /**
     * Files picked on the device are plain values that never change, so they emit themselves once;
     * stored files override this to follow their changes.
     */
    @Override
    default rx.Observable<File2> observe() {
        return rx.Observable.just(this);
    }
}
