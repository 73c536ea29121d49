package app.tracking;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;

import app.tax.state.Account;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Reads the account from the receipts app's data provider (the twin of this app's DataProvider),
 * which only an app signed with the same key may read.
 */
public class ActivityAnalyticsLogger implements AnalyticsLogger {

    static final Uri RECEIPTS_ACCOUNT = Uri.parse("content://io.onetap.app.receipts.uk.provider.data");

    private final Activity activity;

    public ActivityAnalyticsLogger(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Observable<Account> observeAccount() {
        // fromCallable runs the query again for each subscriber, off the main thread, and emits
        // one account, or an error if a column is missing.
        return Observable.fromCallable(this::readAccount).subscribeOn(Schedulers.io());
    }

    private Account readAccount() {
        Cursor cursor;
        try {
            cursor = activity.getContentResolver().query(RECEIPTS_ACCOUNT, null, null, null, null);
        } catch (SecurityException notAllowed) {
            return Account.NONE;
        }
        if (cursor == null) {
            // the receipts app is not installed
            return Account.NONE;
        }
        try {
            // Only the first row is read, and the token decides: a row with a null token gives
            // NONE even when name and email are set.
            if (!cursor.moveToFirst() || cursor.isNull(cursor.getColumnIndexOrThrow("cross_app_token"))) {
                return Account.NONE;
            }
            return new Account(cursor.getString(cursor.getColumnIndexOrThrow("name")),
                    cursor.getString(cursor.getColumnIndexOrThrow("email")),
                    cursor.getString(cursor.getColumnIndexOrThrow("image_uri")),
                    cursor.getString(cursor.getColumnIndexOrThrow("cross_app_token")));
        } finally {
            // Runs on every path after the cursor is obtained, including the early NONE return and
            // a thrown column lookup.
            cursor.close();
        }
    }
}
