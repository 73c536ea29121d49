/*
 * Shrinks a Picasso-loaded bitmap whose width or height exceeds a configured maximum, dividing
 * both sides by one sample size so the aspect ratio is kept.
 */
package app.ui;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

public class BitmapDownscaler implements Transformation {

  @Override
  public Bitmap transform(Bitmap source) {
    int maxDimensionAllowed = CategorizationFeatureProxy.getMaxDimension();
    // A maximum of zero or less turns scaling off.
    if (maxDimensionAllowed > 0 && (source.getHeight() > maxDimensionAllowed || source.getWidth() > maxDimensionAllowed)) {
      int sampleSize = BitmapUtils.calculateInSampleSize(source.getWidth(), source.getHeight(), maxDimensionAllowed, maxDimensionAllowed);
      int scaledWidth = source.getWidth() / sampleSize;
      int scaledHeight = source.getHeight() / sampleSize;
      Bitmap result = Bitmap.createScaledBitmap(source, scaledWidth, scaledHeight, true);
      // The source is recycled only when a new bitmap replaces it, as Picasso requires of
      // transformations.
      source.recycle();
      return result;
    }
    return source;
  }

  @Override
  public String key() {
    return "bitmap_downscale";
  }
}
