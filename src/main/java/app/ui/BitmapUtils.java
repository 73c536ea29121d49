/*
 * Downscales an image from a content Uri, fixes its orientation from EXIF data and writes it as a
 * JPEG file, alongside rotation and sample-size helpers. saveDownscaledJpeg opens the Uri three
 * times, for the bounds, the pixels and the EXIF data, because each read consumes its stream.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import exif.ExifReader;
import reporting.ErrorReporter;

public final class BitmapUtils {


	public static Uri saveDownscaledJpeg(Context context, Uri inputUri, File outputFile, int limit) throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// A bounds-only decode reads the size without allocating pixels.
		options.inJustDecodeBounds = true;
		InputStream is = context.getContentResolver().openInputStream(inputUri);
		BitmapFactory.decodeStream(is, null, options);
		is.close();
		int width = options.outWidth;
		int height = options.outHeight;

		int scale = 1;
		// Doubles scale while both halved sides stay at or above limit; 4000x3000 with limit 1000
		// gives scale 2, because the second pass reaches height 750.
		while (true) {
			width /= 2;
			if (width < limit) break;
			height /= 2;
			if (height < limit) break;
			scale *= 2;
		}

		BitmapFactory.Options options2 = new BitmapFactory.Options();
		options2.inSampleSize = scale;
		is = context.getContentResolver().openInputStream(inputUri);
		Bitmap bmp = BitmapFactory.decodeStream(is, null, options2);
		is.close();

		// Figure out the correct orientation
		is = context.getContentResolver().openInputStream(inputUri);
		Bitmap bmpExifOriented = applyExifOrientation(is, bmp);
		// applyExifOrientation returns null when EXIF can't be read or rotation runs out of
		// memory, and the unrotated bitmap is then written.
		Bitmap outputBmp = (bmpExifOriented != null) ? bmpExifOriented : bmp;

		FileOutputStream stream = new FileOutputStream(outputFile);
		outputBmp.compress(Bitmap.CompressFormat.JPEG, 80, stream);
		stream.close();

		return Uri.fromFile(outputFile);
	}

	public static Bitmap rotateBitmap(Bitmap outputBmp, int exifOrientation) {
		final Matrix m = new Matrix();

		switch (exifOrientation) {
			case 8: // rotate 270
				m.setRotate(-90);
				break;
			case 3: // rotate 180
				m.setRotate(180);
				break;
			case 6: // rotate 90
				m.setRotate(90);
				break;
			case 2: // flip horizontal
				m.setScale(-1, 1);
				break;
			case 4: // flip vertical
				m.setRotate(180);
				m.postScale(-1, 1);
				break;
			case 5: // transpose
				m.setRotate(90);
				m.postScale(-1, 1);
				break;
			case 7: // transverse
				m.setRotate(-90);
				m.postScale(-1, 1);
				break;
			default:
				return outputBmp;
		}

		Bitmap newBmp = null;
		try {
			// The source is recycled only after the copy exists, so after an OutOfMemoryError it
			// is still usable for the caller's fallback.
			newBmp = Bitmap.createBitmap(outputBmp, 0, 0, outputBmp.getWidth(), outputBmp.getHeight(), m, true);
			outputBmp.recycle();
		}
		catch (OutOfMemoryError e) {
			ErrorReporter.reportWithMessage(e, "Failed to rotate");
		}
		return newBmp;
	}

	public static Bitmap applyExifOrientation(InputStream is, Bitmap bmp) throws IOException {
		ExifReader exif;
		try {
			exif = new ExifReader(is);
		}
		catch (IOException e) {
			ErrorReporter.reportWithMessage(e, "Failed to set ExifInterface");
			is.close();
			return null;
		}
		// A missing tag yields 0, which rotateBitmap returns unchanged.
		int exifOrientation = exif.readInt("Orientation", 0);

		is.close();

		return rotateBitmap(bmp, exifOrientation);
	}

	public static int calculateInSampleSize(int actualWidth, int actualHeight, int inWidth, int inHeight){
		int sampleSize = 1;

		// Doubles until both sides fall below the target, so 4000x3000 into 1000x1000 gives 8
		// (500x375); returns 1 when neither side exceeds the target.
		if(actualHeight > inHeight || actualWidth > inWidth){
			while((actualHeight / sampleSize) >= inHeight || (actualWidth / sampleSize) >= inWidth){
				sampleSize *= 2;
			}
		}

		return sampleSize;
	}
}
