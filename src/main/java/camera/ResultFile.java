/*
 * A Parcelable result that describes one image: content Uris for the full image and its thumbnail,
 * a MIME type, and an optional location kept as strings. The Parcel constructor reads the fields
 * in the order writeToParcel writes them. CREATOR lets the framework rebuild instances, including
 * inside arrays and lists taken from intent extras.
 */
package camera;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class ResultFile implements Parcelable {

    /**
     * Subclasses declare their own creator, because readParcelable picks the CREATOR of the class
     * name stored in the parcel.
     */
    public static final Creator<ResultFile> CREATOR = new Creator<ResultFile>() {
        @Override
        public ResultFile createFromParcel(Parcel in) {
            return new ResultFile(in);
        }

        @Override
        public ResultFile[] newArray(int size) {
            return new ResultFile[size];
        }
    };
    public Uri imagePath;
    public Uri thumbnailPath;
    public String mimeType;
    /**
     * Latitude and longitude are kept as text and stay null when no location was set.
     */
    public String latitude;
    public String longitude;


    public ResultFile(Parcel in) {
        // The order must match writeToParcel: image, thumbnail, MIME type, latitude, then
        // longitude; the Uri class loader lets the Uri creator be found.
        imagePath = in.readParcelable(Uri.class.getClassLoader());
        thumbnailPath = in.readParcelable(Uri.class.getClassLoader());
        mimeType = in.readString();
        latitude = in.readString();
        longitude = in.readString();
    }

    public ResultFile() {
    }

    public String getMimeType() {
        return this.mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setImagePath(Uri imagePath) {
        this.imagePath = imagePath;
    }

    public void setThumbnailPath(Uri thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public Uri getImagePath() {
        return imagePath;
    }

    public Uri getThumbnailPath() {
        return thumbnailPath;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The caller's write flags are passed through to both Uris.
        dest.writeParcelable(imagePath, flags);
        dest.writeParcelable(thumbnailPath, flags);
        dest.writeString(mimeType);
        dest.writeString(latitude);
        dest.writeString(longitude);
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    @Override
    public String toString() {
        return "ResultFile{" +
                "imagePath=" + imagePath +
                ", thumbnailPath=" + thumbnailPath +
                ", mimeType='" + mimeType +
                ", latitude='" + latitude +
                ", longitude='" + longitude +
                '\'' +
                '}';
    }
}
