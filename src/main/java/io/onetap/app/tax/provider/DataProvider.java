/*
 * Returns the signed-in user's cross-app token, name, email and image address as one cursor row,
 * read from the shared-preferences user store on every query. The URI, projection, selection and
 * sort order are ignored, so every query gets the same single row. Insert, delete and update
 * change nothing and return null or 0, and getType returns null.
 */
package io.onetap.app.tax.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import app.prefs.SharedPreferencesUserStore;
import app.prefs.UserStore;

public class DataProvider extends ContentProvider {

    public static final Uri CONTENT_URI = Uri.parse("content://io.onetap.app.tax.provider.data");

    @Override
    public boolean onCreate() {
        // Nothing is prepared here; query builds its store from the context each time it runs.
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        final UserStore userStore = new SharedPreferencesUserStore(getContext());

        final Object[] row = new Object[] { userStore.getCrossAppToken(), userStore.getUserName(), userStore.getUserEmail(), userStore.getUserImageUrl() };
        // Column names are matched to row values by position, so both arrays must keep the same
        // order; the capacity of 1 fits the single row added next.
        final MatrixCursor cursor = new MatrixCursor(new String[]{ "cross_app_token", "name", "email", "image_uri" }, 1);
        cursor.addRow(row);

        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

}
