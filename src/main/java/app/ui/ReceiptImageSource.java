/*
 * Adapts a camera ResultFile to File2: it passes through the MIME type and turns the image and
 * thumbnail paths into Uris by parsing their string form.
 */
package app.ui;

import android.net.Uri;

import camera.ResultFile;

import app.receipts.File2;

public class ReceiptImageSource implements File2 {

	public ResultFile image;

	public ReceiptImageSource(ResultFile image) {
		this.image = image;
	}

	@Override
	public String getContentType() {
		return image.getMimeType();
	}

	@Override
	public Uri getThumbUrl() {
		return Uri.parse(image.getThumbnailPath().toString());
	}

	@Override
	public Uri getUrl() {
		return Uri.parse(image.getImagePath().toString());
	}
}
