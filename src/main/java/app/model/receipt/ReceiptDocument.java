/*
 * Carries one receipt's data as a value object with twenty-four final fields: line items, vendor
 * and payment details, several dates, the image location, flags and a page count. Instances come
 * only from the nested Builder, whose fields the constructor copies one to one. toBuilder goes the
 * other way, so a change is made by copying every field into a new Builder, setting some of them
 * and building a new document. empty() gives a starting document with placeholder values. equals
 * and hashCode cover every field, so documents that differ in any one value, even a timestamp, are
 * unequal.
 */
package app.model.receipt;

import android.net.Uri;

import app.camera.options.LinkData;
import app.camera.options.ViewState;
import app.expenses.update.CategoryItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class ReceiptDocument implements ViewState {

    /**
     * The fields are final, but items and the Date fields hold the very objects handed to the
     * builder; changing such a list or Date later changes this document and every other document
     * sharing it.
     */
    public final String currency;
    public final List<CategoryItem> items;
    public final LinkData status;

    public final Uri imageUri;
    public final File imageFile;

    public final String vendorName;
    public final String vendorAddress;
    public final String taxNumber;
    public final String paymentMethod;
    public final String note;
    public final String category;
    public final String reference;
    public final String title;
    public final String subtitle;
    public final String tag;
    public final Date date;
    public final Date createdAt;
    public final Date updatedAt;
    public final Date dueDate;
    /**
     * A plain int with no range check; it is 0 both by builder default and in empty().
     */
    public final int pageCount;
    public final String documentId;
    /**
     * All three flags are false when their builder setters are never called.
     */
    public final boolean exported;
    public final boolean archived;
    public final boolean synced;

    /**
     * Copies each builder field as it stands at build time; nothing is checked or defaulted, so an
     * uncalled setter leaves null, false or 0.
     */
    public ReceiptDocument(Builder builder) {
        this.documentId = builder.documentId;
        this.date = builder.date;
        this.items = builder.items;
        this.vendorName = builder.vendorName;
        this.vendorAddress = builder.vendorAddress;
        this.taxNumber = builder.taxNumber;
        this.currency = builder.currency;
        this.paymentMethod = builder.paymentMethod;
        this.dueDate = builder.dueDate;
        this.note = builder.note;
        this.category = builder.category;
        this.archived = builder.archived;
        this.synced = builder.synced;
        this.status = builder.status;
        this.createdAt = builder.createdAt;
        this.updatedAt = builder.updatedAt;
        this.exported = builder.exported;
        this.reference = builder.reference;
        this.title = builder.title;
        this.subtitle = builder.subtitle;
        this.imageUri = builder.imageUri;
        this.imageFile = builder.imageFile;
        this.tag = builder.tag;
        this.pageCount = builder.pageCount;
    }

    /**
     * Starting document for new input. vendorName and status are never set and stay null. date,
     * dueDate and updatedAt read the clock at the call, while createdAt is fixed at the epoch, so
     * two empty() results made a millisecond apart are unequal. Each call gets a fresh items list,
     * imageUri is Uri.EMPTY and imageFile is null.
     */
    public static ReceiptDocument empty() {
        return new ReceiptDocument.Builder()
                .setDocumentId("")
                .setDate(new Date())
                .setItems(new ArrayList<>())
                .setVendorAddress("0.00")
                .setTaxNumber("")
                .setCurrency("")
                .setPaymentMethod("")
                .setDueDate(new Date())
                .setNote("0.00")
                .setCategory("")
                .setImageUri(Uri.EMPTY)
                .setArchived(false)
                .setSynced(false)
                .setCreatedAt(new Date(0))
                .setUpdatedAt(new Date())
                .setExported(false)
                .setImageFile(null)
                .setTitle("")
                .setSubtitle("")
                .setReference("")
                .setTag("")
                .setPageCount(0)
                .build();
    }

    /**
     * Copies all twenty-four fields into a new Builder, so a typical edit is
     * toBuilder(doc).setNote(x).build(). References pass through as they are, so the new document
     * shares the items list and Date objects of data.
     */
    public static ReceiptDocument.Builder toBuilder(ReceiptDocument data){
        return new ReceiptDocument.Builder()
                .setDocumentId(data.getDocumentId())
                .setDate(data.getDate())
                .setItems(data.getItems())
                .setVendorName(data.getVendorName())
                .setVendorAddress(data.getVendorAddress())
                .setTaxNumber(data.getTaxNumber())
                .setCurrency(data.getCurrency())
                .setPaymentMethod(data.getPaymentMethod())
                .setDueDate(data.getDueDate())
                .setNote(data.getNote())
                .setCategory(data.getCategory())
                .setImageUri(data.getImageUri())
                .setArchived(data.isArchived())
                .setSynced(data.isSynced())
                .setCreatedAt(data.getCreatedAt())
                .setUpdatedAt(data.getUpdatedAt())
                .setExported(data.isExported())
                .setImageFile(data.getImageFile())
                .setTitle(data.getTitle())
                .setSubtitle(data.getSubtitle())
                .setReference(data.getReference())
                .setTag(data.getTag())
                .setStatus(data.getStatus())
                .setPageCount(data.getPageCount());
    }

    public LinkData getStatus() {
        return status;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public String getCurrency() {
        return currency;
    }

    public Date getDueDate() {
        return dueDate;
    }

    public String getCategory() {
        return category;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getNote() {
        return note;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public List<CategoryItem> getItems() {
        return items;
    }

    public Date getDate() {
        return date;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public String getVendorName() {
        return vendorName;
    }

    public String getDocumentId() {
        return documentId;
    }

    public String getVendorAddress() {
        return vendorAddress;
    }

    public int getPageCount() {
        return pageCount;
    }

    public boolean isExported() {
        return exported;
    }

    public String getReference() {
        return reference;
    }

    public File getImageFile() {
        return imageFile;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getTag() {
        return tag;
    }

    public boolean isArchived() {
        return archived;
    }

    public boolean isSynced() {
        return synced;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match is required, so an instance of a subclass never equals a plain
        // ReceiptDocument.
        if (o == null || getClass() != o.getClass()) return false;
        ReceiptDocument other = (ReceiptDocument) o;
        // Primitive fields are compared first and then each reference with Objects.equals, which
        // treats two nulls as equal; items is compared through List.equals, element by element.
        return archived == other.archived
                && synced == other.synced
                && exported == other.exported
                && pageCount == other.pageCount
                && Objects.equals(documentId, other.documentId)
                && Objects.equals(date, other.date)
                && Objects.equals(items, other.items)
                && Objects.equals(vendorName, other.vendorName)
                && Objects.equals(vendorAddress, other.vendorAddress)
                && Objects.equals(taxNumber, other.taxNumber)
                && Objects.equals(currency, other.currency)
                && Objects.equals(paymentMethod, other.paymentMethod)
                && Objects.equals(dueDate, other.dueDate)
                && Objects.equals(note, other.note)
                && Objects.equals(category, other.category)
                && Objects.equals(imageUri, other.imageUri)
                && Objects.equals(status, other.status)
                && Objects.equals(createdAt, other.createdAt)
                && Objects.equals(updatedAt, other.updatedAt)
                && Objects.equals(imageFile, other.imageFile)
                && Objects.equals(title, other.title)
                && Objects.equals(subtitle, other.subtitle)
                && Objects.equals(reference, other.reference)
                && Objects.equals(tag, other.tag);
    }

    @Override
    public int hashCode() {
        // Hashes the same twenty-four fields that equals compares, so equal documents share a hash
        // code; because items is hashed by content, a document whose list changes after it is
        // placed in a hash set or map gets a new hash code.
        return Objects.hash(documentId, date, items, vendorName, vendorAddress, taxNumber, currency,
                paymentMethod, dueDate, note, category, imageUri, archived, synced, status, createdAt,
                updatedAt, exported, imageFile, title, subtitle, reference, tag, pageCount);
    }

    /**
     * Mutable holder whose public fields start at null, false or 0. Each setter writes one field
     * and returns this same builder for chaining, so the order of calls does not matter.
     */
    public static final class Builder{
        public String currency;
        public String note;
        public Date date;
        public List<CategoryItem> items;
        public LinkData status;
        public String vendorName;
        public String vendorAddress;
        public String taxNumber;
        public String paymentMethod;
        public Date dueDate;
        public String category;
        public Uri imageUri;
        public String reference;
        public String documentId;
        public Date createdAt;
        public Date updatedAt;
        public boolean exported;
        public int pageCount;
        public File imageFile;
        public String title;
        public String subtitle;
        public String tag;
        public boolean archived;
        public boolean synced;

        /**
         * Each call builds a new document from the current field values, so one builder can yield
         * several documents, though they share any list or Date it holds.
         */
        public ReceiptDocument build(){
            return new ReceiptDocument(this);
        }

        /**
         * empty() sets Uri.EMPTY here rather than null, so getImageUri on such a document returns
         * a non-null value.
         */
        public Builder setImageUri(Uri imageUri) {
            this.imageUri = imageUri;
            return this;
        }

        public Builder setCurrency(String currency) {
            this.currency = currency;
            return this;
        }

        public Builder setDueDate(Date dueDate) {
            this.dueDate = dueDate;
            return this;
        }

        public Builder setCategory(String category) {
            this.category = category;
            return this;
        }

        public Builder setPaymentMethod(String paymentMethod) {
            this.paymentMethod = paymentMethod;
            return this;
        }

        public Builder setNote(String note) {
            this.note = note;
            return this;
        }

        public Builder setArchived(boolean archived) {
            this.archived = archived;
            return this;
        }

        public Builder setUpdatedAt(Date updatedAt) {
            this.updatedAt = updatedAt;
            return this;
        }

        public Builder setCreatedAt(Date createdAt) {
            this.createdAt = createdAt;
            return this;
        }

        /**
         * Stores the list itself, so the built document sees later changes made to it.
         */
        public Builder setItems(List<CategoryItem> items) {
            this.items = items;
            return this;
        }

        public Builder setDate(Date date) {
            this.date = date;
            return this;
        }

        public Builder setTaxNumber(String taxNumber) {
            this.taxNumber = taxNumber;
            return this;
        }

        public Builder setVendorName(String vendorName) {
            this.vendorName = vendorName;
            return this;
        }

        public Builder setDocumentId(String documentId) {
            this.documentId = documentId;
            return this;
        }

        public Builder setVendorAddress(String vendorAddress) {
            this.vendorAddress = vendorAddress;
            return this;
        }

        /**
         * Any int is accepted, including negative values.
         */
        public Builder setPageCount(int pageCount) {
            this.pageCount = pageCount;
            return this;
        }

        public Builder setExported(boolean exported) {
            this.exported = exported;
            return this;
        }

        /**
         * Null is allowed, and it is what empty() passes.
         */
        public Builder setImageFile(File imageFile) {
            this.imageFile = imageFile;
            return this;
        }
        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setSynced(boolean synced) {
            this.synced = synced;
            return this;
        }

        /**
         * empty() never calls this, so a document built from it has a null status until it is
         * copied and this is set.
         */
        public Builder setStatus(LinkData status) {
            this.status = status;
            return this;
        }

        public Builder setReference(String reference) {
            this.reference = reference;
            return this;
        }
    }

}
