/*
 * Downloads the tax form PDF for one period, saves it in the app's external cache directory and
 * returns a file Uri. perform looks up the local period by key to build the form URL and stores
 * the key. handleSuccess reuses that key as the file name and streams the body to disk.
 */
package io.onetap.kit.realm.handler;

import android.net.Uri;

import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RPeriod;
import io.realm.Realm;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import results.UriResult;

import okhttp3.ResponseBody;

public class DownloadTaxForm extends AuthenticatedApiRequestHandler<ResponseBody> {

    /**
     * Kept between perform and handleSuccess to name the saved file, so key "q1" becomes "q1.pdf".
     */
    public String periodKey;

    public File getStorageFile(String filename) {
        File cacheDir = manager.getApplication().getExternalCacheDir();
        File file = new File(cacheDir, String.format("%s.pdf", filename));

        // An earlier download for the same period is removed so the new body goes into a fresh
        // file.
        if (file.exists()) {
            file.delete();
        }

        return file;
    }

    public DownloadTaxForm(RTask task, RealmManager manager) {
        super(task, manager);
    }

    @Override
    public void perform(Realm realm, String authorization) throws Throwable {
        periodKey = params.getString("period_key");
        final RPeriod period = realm.where(RPeriod.class).equalTo("key", periodKey).findFirst();

        // Asks the server for the PDF form of the document.
        String acceptHeader = "application/pdf";

        api.api.downloadFile(authorization, acceptHeader, period.getTaxFormUrl(api.getBaseUrl()).toString()).enqueue(this);
    }

    public boolean writeResponseBodyToDisk(File file, ResponseBody body) throws Throwable {
        BufferedInputStream inputStream = null;
        OutputStream output = null;

        try {
            inputStream = new BufferedInputStream(body.byteStream());
            output = new FileOutputStream(file);

            byte[] data = new byte[1024];
            int count;

            // Copies at most 1024 bytes per read until the stream reports end of input with -1.
            while ((count = inputStream.read(data)) != -1) {
                output.write(data, 0, count);
            }

            output.flush();
            // Returns true whenever the copy completes; a failure surfaces as a thrown exception
            // instead.
            return true;
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
            if (output != null) {
                output.close();
            }
        }

    }

    @Override
    public TaskResult<Uri> handleSuccess(ResponseBody response, Realm realm) throws Throwable {
        File file = getStorageFile(periodKey);
        writeResponseBodyToDisk(file, response);

        return new TaskResult<>(Uri.fromFile(file), UriResult.class);
    }

}
