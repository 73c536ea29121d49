/*
 * Adapts a camera result file to File2 by copying its MIME type, image path and thumbnail path
 * when it is built. The getters return the current public fields, which can be reassigned later.
 */
package app.ui;

import android.net.Uri;

import camera.ResultFile;
import app.receipts.File2;

public class MediaItem implements File2 {

  public String contentType;
  public Uri url;
  public Uri thumbUrl;

  public MediaItem(ResultFile mediaItem) {
    contentType = mediaItem.getMimeType();
    url = mediaItem.getImagePath();
    thumbUrl = mediaItem.getThumbnailPath();
  }

  @Override
  public String getContentType() {
    return contentType;
  }

  @Override
  public Uri getThumbUrl() {
    return thumbUrl;
  }

  @Override
  public Uri getUrl() {
    return url;
  }
}
