/*
 * Extends ResultFile with receipt details for a sample image: vendor, category slug, date, amount,
 * note, reference and VAT. It replaces both halves of parceling with its own layout, which mixes
 * these fields with the inherited ones in an order different from ResultFile's. Its own CREATOR
 * must therefore be the one that reads it back.
 */
package camera;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class SampleReceiptResultFile extends ResultFile {

    /**
     * readParcelable chooses this creator from the stored class name, so a sample read through a
     * ResultFile reference still comes back as this subclass.
     */
    public static final Creator<SampleReceiptResultFile> CREATOR = new Creator<SampleReceiptResultFile>() {
        @Override
        public SampleReceiptResultFile createFromParcel(Parcel in) {
            return new SampleReceiptResultFile(in);
        }

        @Override
        public SampleReceiptResultFile[] newArray(int size) {
            return new SampleReceiptResultFile[size];
        }
    };
    public String vendorName;
    public String categorySlug;
    public Date date;
    public String note;
    /**
     * The amount is kept as text exactly as given; nothing here parses it.
     */
    public String amount;
    public String reference;
    /** The sample's VAT, as the gallery's sample JSON gives it. */
    public String vat;

    /**
     * Implicitly calls the no-argument ResultFile constructor, not ResultFile(Parcel), because
     * that constructor expects the parent's layout. The reads here must match writeToParcel field
     * by field.
     */
    public SampleReceiptResultFile(Parcel in) {
        vendorName = in.readString();
        categorySlug = in.readString();
        // The date travels through Java serialization and is cast back to Date.
        date = (Date) in.readSerializable();
        amount = in.readString();
        note = in.readString();
        imagePath = in.readParcelable(Uri.class.getClassLoader());
        thumbnailPath = in.readParcelable(Uri.class.getClassLoader());
        mimeType = in.readString();
        reference = in.readString();
        vat = in.readString();
        latitude = in.readString();
        longitude = in.readString();
    }

    public SampleReceiptResultFile() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(vendorName);
        dest.writeString(categorySlug);
        dest.writeSerializable(date);
        dest.writeString(amount);
        dest.writeString(note);
        dest.writeParcelable(imagePath, flags);
        dest.writeParcelable(thumbnailPath, flags);
        dest.writeString(mimeType);
        dest.writeString(reference);
        dest.writeString(vat);
        dest.writeString(latitude);
        dest.writeString(longitude);
    }

    /**
     * Leaves out reference, vat, latitude and longitude.
     */
    @Override
    public String toString() {
        return "SampleReceiptResultFile{" +
                "vendorName=" + vendorName +
                "," + "categorySlug=" + categorySlug +
                "," + "date=" + date +
                "," + "amount=" + amount +
                "," + "note=" + note +
                "," + "imagePath=" + imagePath +
                "," + "thumbnailPath=" + thumbnailPath +
                "," + "mimeType='" + mimeType +
                '\'' + '}';
    }
}
