/*
 * A presenter for an invoice and receipt edit screen. Each action returns an RxJava 2 Observable
 * of ReceiptUpdate values, and kit streams, which are RxJava 1, are bridged with RxJavaInterop.
 * The form is held in formState, which showSubscriptionList replaces; the submit, save, share and
 * tracking paths read it. A picked image file is held in selectedAccount, which submitPayment sets
 * and the create paths read. Load and save chains start with a FlagChange and turn any error into
 * an ErrorChange through toErrorState, so failures arrive as items rather than stream errors.
 * Share chains build a Bundle and hand it to ShareBundleMapper, which downloads the image and
 * fills an HTML template.
 */
package app.invoice;

import app.analytics.AnalyticsEvents;
import hu.akarnokd.rxjava.interop.RxJavaInterop;
import app.errors.ExceptionMapper;
import app.model.Invoice;
import app.model.User;
import app.tax.TaxApplication;
import app.model.receipt.NamePair;
import app.model.receipt.ReceiptDocument;
import app.model.receipt.ReceiptRecord;
import app.model.receipt.ReceiptSummary;
import app.model.receipt.ReceiptUpdate;
import app.model.receipt.ReceiptUpdate.DateRangeChange;
import app.model.receipt.ReceiptUpdate.ErrorChange;
import app.model.receipt.ReceiptUpdate.FlagChange;
import app.model.receipt.ReceiptUpdate.ResetChange;
import app.model.receipt.ReceiptUpdate.RevisionChange;
import app.model.receipt.ReceiptUpdate.UriChange;
import entity.Category;
import model.Period;
import entity.Tag;
import app.summary.TaxSummary;
import app.realm.tasks.OneTapKit;
import reporting.ErrorReporter;
import app.resources.ResourceProvider;
import app.camera.options.LinkData;
import app.ui.AmountConverter;
import app.ui.ContactMapper;
import app.ui.CurrencyFormatter;
import app.ui.FormatUtils;
import app.ui.ReceiptUploadHelper;
import app.ui.Lock;
import app.ui.MediaItem;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import camera.ResultFile;

import com.squareup.picasso.Picasso;

import io.onetap.app.tax.R;
import io.onetap.app.tax.util.Exceptions;
import io.onetap.kit.data.model.receipts.Receipt;
import io.onetap.kit.data.store.Operation;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;

/**
 * The seven injected collaborators are kept in public fields. The only mutable state is formState
 * and selectedAccount. Some paths read formState when the action is called (logout, retry). Others
 * read it later, inside flatMap, when the loaded record arrives (updateInvoice, updateReceipt,
 * both tracking methods). A form change made in between is therefore seen by the second group
 * only.
 */
public class InvoicePresenter implements TaxPresenter2<ReceiptUpdate> {
   public OneTapKit session;
   public ResourceProvider resources;
   public CurrencyFormatter numberFormatter;
   public AmountConverter currencyFormatter;
   public AnalyticsEvents analytics;
   public Picasso picasso;
   public ExceptionMapper errorFactory;
   /**
    * Replaced wholesale by showSubscriptionList. Invoice paths read getCurrency, getPaymentMethod,
    * getDueDate, getNote and getCategory. Receipt paths read getDocumentId, getVendorName,
    * getDate, getVendorAddress and getTaxNumber.
    */
   public ReceiptDocument formState;
   /**
    * Stays null until submitPayment picks a file. Nothing in this class sets it back, so a later
    * submit attaches the same file again.
    */
   public ResultFile selectedAccount;

   public InvoicePresenter(OneTapKit session, ResourceProvider resources, CurrencyFormatter numberFormatter, AmountConverter currencyFormatter, AnalyticsEvents analytics, Picasso picasso, ExceptionMapper errorFactory) {
      this.session = session;
      this.resources = resources;
      this.numberFormatter = numberFormatter;
      this.currencyFormatter = currencyFormatter;
      this.analytics = analytics;
      this.picasso = picasso;
      this.errorFactory = errorFactory;
      // Starting from an empty document lets the getters be called before showSubscriptionList has
      // supplied a real form.
      this.formState = ReceiptDocument.empty();
   }

   /**
    * Queries the current user's invoices by id and takes the first result. take(1) on the RxJava 2
    * side makes the stream complete after one item. Callers check for a null current user before
    * calling this.
    */
   public final io.reactivex.Observable<? extends Invoice> loadInvoice(long id) {
      return RxJavaInterop.toV2Observable(this.session.getCurrentUser().getTaxApplication().getInvoices().query().where("id", Operation.EQUAL_TO, id).observeFirst()).take(1L);
   }

   /**
    * With a null slug the receipt is looked up among recent receipts. Otherwise the categories are
    * scanned in order, and only the first one whose slug matches is queried. If no category
    * matches, an empty Observable is returned, so the downstream map and flatMap steps never run
    * and subscribers see only their startWith items.
    */
   public final io.reactivex.Observable<? extends Receipt> loadReceipt(long id, String slug) {
      if (slug == null) {
         return RxJavaInterop.toV2Observable(this.session.getCurrentUser().getTaxApplication().getRecentReceipts().query().where("id", Operation.EQUAL_TO, id).observeFirst()).take(1L);
      } else {
         Iterator iterator = this.session.getCurrentUser().getTaxApplication().getCategories().iterator();

         while(iterator.hasNext()) {
            Category category = (Category)iterator.next();
            // Each category slug is dereferenced, so categories must carry a non-null slug.
            if (category.getSlug().equals(slug)) {
               return RxJavaInterop.toV2Observable(category.getReceipts().query().where("id", Operation.EQUAL_TO, id).observeFirst().take(1));
            }
         }

         return io.reactivex.Observable.empty();
      }
   }

@Override
   public io.reactivex.Observable<ReceiptUpdate> deleteAccountant(long id) {
      if (this.session.getCurrentUser() == null) {
         return io.reactivex.Observable.<ReceiptUpdate>just(toErrorState(new Exceptions.UserNullException()));
      } else {
         return loadInvoice(id).map((invoice) -> {
            return buildInvoiceShareBundle(invoice);
         }).compose(new ShareBundleMapper(resources, errorFactory)).onErrorReturn(throwable -> {
            return toErrorState(throwable);
         });
      }
   }

   /**
    * Only the file URL and the creation date come from the stored invoice; every text value comes
    * from formState, so the share shows unsaved edits. The "vendor" value also names the cached
    * jpg and fills the subject, together with "email". The keys not set here (taxTotal, tags,
    * category) are replaced with empty text in the template.
    */
   private Bundle buildInvoiceShareBundle(Invoice invoice) throws Exception {
      Bundle dataBundle = new Bundle();
      dataBundle.putParcelable("fileUri", invoice.getFile().getUrl());
      dataBundle.putString("asset", "share-invoice-opt.html");
      dataBundle.putString("vendor", this.formState.getCurrency());
      dataBundle.putString("firstname", this.buildDisplayName());
      dataBundle.putString("email", this.session.getCurrentUser().getEmail());
      dataBundle.putInt("shareSubjectResId", R.string.share_email_subject_invoice);
      dataBundle.putString("date", FormatUtils.formatFullDate(this.formState.getDueDate()));
      dataBundle.putString("submissionDate", FormatUtils.formatFullDate(invoice.getCreatedAt()));
      dataBundle.putString("referenceNo", this.formState.getPaymentMethod());
      dataBundle.putString("total", this.formState.getNote());
      dataBundle.putString("note", this.formState.getCategory());
      return dataBundle;
   }

   @Override
   public void showSubscriptionList(ReceiptDocument record) {
      // Must be called with the current form before any submit, save or share, because those paths
      // read the fields from here.
      this.formState = record;
   }

   @Override
   public io.reactivex.Observable<ReceiptUpdate> loadUser() {
      return io.reactivex.Observable.<ReceiptUpdate>just(new ReceiptUpdate() {
         
         @Override
         public ReceiptDocument apply(ReceiptDocument record) {
            // The file was handed to the share sheet: only the exported flag is cleared, so the
            // screen shares it once. Every other field of the given document is kept.
            return ReceiptDocument.toBuilder(record).setExported(false).build();
         }
      });
   }

   @Override
   public io.reactivex.Observable<ReceiptUpdate> dismissError() {
      return io.reactivex.Observable.<ReceiptUpdate>just(new ErrorChange.Builder().setError(null).build());
   }

   @Override
   public io.reactivex.Observable<ReceiptUpdate> logout() {
      final String title = this.formState.getCurrency();
      if (FormatUtils.isNullOrEmpty(title)) {
         return io.reactivex.Observable.<ReceiptUpdate>just(toErrorState(new Exceptions.InvoiceClientEmptyException()), new RevisionChange.Builder().setRevision(0).build());
      } else if (this.session.getCurrentUser() == null) {
         return io.reactivex.Observable.<ReceiptUpdate>just(toErrorState(new Exceptions.UserNullException()));
      } else {
         long userId = this.session.getCurrentUser().getId();
         final String reference = this.formState.getPaymentMethod();
         final Date date = this.formState.getDueDate();
         // The form's getNote text is turned into the amount string sent as the invoice total.
         final String total = this.numberFormatter.parseAmount(this.formState.getNote());
         final String description = this.formState.getCategory();
         // A file is attached only when submitPayment picked one beforehand.
         MediaItem mediaItem = selectedAccount == null ? null : new MediaItem(selectedAccount);
         // The second take(1) limits the scans-left stream, which keeps observing the tax
         // application, to its first value. The analytics event and the ResetChange therefore
         // happen once per submission.
         return RxJavaInterop.toV2Observable(this.session.submitInvoice(userId, title, reference, date, total, description, mediaItem)).take(1L).flatMap((invoice) -> {
            return refreshInvoiceList(invoice);
         }).take(1L).map((amount) -> {
            return trackInvoiceEvent(amount);
         }).startWith(new FlagChange.Builder().setFlag(true).build()).onErrorReturn((throwable) -> {
            return toErrorState(throwable);
         });
      }
   }

   /**
    * Ignores the saved invoice. It only waits for the first scans-left value, which the next step
    * reports.
    */
   private io.reactivex.ObservableSource<Long> refreshInvoiceList(Invoice invoice) throws Exception {
      return observeScansLeft();
   }

   /**
    * Reports a manual income entry with count 1 and the scans-left value, narrowed from Long to
    * int by intValue.
    */
   private ReceiptUpdate trackInvoiceEvent(Long amount) throws Exception {
      this.analytics.addIncome("Manual", 1, amount.intValue());
      return new ResetChange();
   }

   @Override
   public io.reactivex.Observable<ReceiptUpdate> submitPayment(ReceiptUploadHelper.CameraResult result) {
      if (result.getReceipts().size() == 0) {
         return io.reactivex.Observable.<ReceiptUpdate>empty();
      } else {
         selectedAccount = (ResultFile) result.getReceipts().get(0);
         return io.reactivex.Observable.<ReceiptUpdate>just(new UriChange.Builder().setUri(selectedAccount.getImagePath()).build());
      }
   }

   @Override
   public io.reactivex.Observable<ReceiptUpdate> retry() {
      String title = this.formState.getDocumentId();
      if (FormatUtils.isNullOrEmpty(title)) {
         return io.reactivex.Observable.<ReceiptUpdate>just(this.toErrorState(new Exceptions.ReceiptSupplierEmptyException()), new RevisionChange.Builder().setRevision(0).build());
      } else if (this.session.getCurrentUser() == null) {
         return io.reactivex.Observable.<ReceiptUpdate>just(this.toErrorState(new Exceptions.UserNullException()));
      } else {
         final long userId = this.session.getCurrentUser().getId();
         final String slug = this.formState.getVendorName();
         final Date date = this.formState.getDate();
         final String total = this.numberFormatter.parseAmount(this.formState.getVendorAddress());
         final String description = this.formState.getTaxNumber();
         MediaItem mediaItem = this.selectedAccount == null ? null : new MediaItem(this.selectedAccount);
         return RxJavaInterop.toV2Observable(this.session.submitReceipt(userId, title, slug, date, total, null, description, null, null, null, null, mediaItem, new ArrayList<>(), null)).take(1L).flatMap((receipt) -> {
            return this.refreshReceiptList(receipt);
         }).take(1L).map((amount) -> {
            return this.trackReceiptEvent(amount);
         }).startWith(new FlagChange.Builder().setFlag(true).build()).onErrorReturn((throwable) -> {
            return this.toErrorState(throwable);
         });
      }
   }

   private io.reactivex.ObservableSource<Long> refreshReceiptList(Receipt receipt) throws Exception {
      return observeScansLeft();
   }

   /**
    * Reports a manual receipt entry with count 1 and the scans-left value, then resets the form.
    */
   private ReceiptUpdate trackReceiptEvent(Long amount) throws Exception {
      this.analytics.addReceipt("Manual", 1, amount.intValue());
      return new ResetChange();
   }

   @Override
   public io.reactivex.Observable<ReceiptUpdate> loadData() {
      final List<NamePair> categoryList = this.buildCategoryList();
      String temp = null;
      Iterator iterator = categoryList.iterator();

      while(iterator.hasNext()) {
         NamePair category = (NamePair)iterator.next();
         // getSecond holds the slug, and it is dereferenced, so each slug must be non-null.
         if (category.getSecond().equals("other")) {
            temp = category.getSecond();
            break;
         }
      }

      return io.reactivex.Observable.<ReceiptUpdate>just(new ReceiptUpdate.ListChange.Builder().setId("").setItems(this.buildCategoryList()).setIncludeUncategorized(false).setDate(new Date())
              .setNote(temp).setName("0").setSummary("").setUri(Uri.EMPTY).setFormatter(this.numberFormatter).setCurrency(this.resources).build());
   }

   @Override
   public io.reactivex.Observable<ReceiptUpdate> reloadAccountants() {
      return io.reactivex.Observable.<ReceiptUpdate>just(new ReceiptUpdate.StateChange.Builder().setId("").setName("").setDate(new Date()).setNote("0")
              .setSummary("").setUri(Uri.EMPTY).setFormatter(this.numberFormatter).setCurrency(this.resources).build());
   }

   @Override
   public io.reactivex.Observable<ReceiptUpdate> saveAccountant(long remoteId, String s) {
      return this.session.getCurrentUser() == null ? io.reactivex.Observable.<ReceiptUpdate>just(this.toErrorState(new Exceptions.UserNullException())) : this.loadReceipt(remoteId, s).map((receipt) -> {
         return this.buildReceiptState(receipt);
      }).startWith(new FlagChange.Builder().setFlag(true).build()).doOnError(ErrorReporter::report).onErrorReturn((throwable) -> {
         return toErrorState(throwable);
      });
   }

   private ReceiptUpdate buildReceiptState(Receipt receipt) throws Exception {
      // An empty vendor name falls back to the unknown-supplier text. A null category both turns
      // on the uncategorized entry and leaves the note null. A receipt whose amount is not filled
      // in yet (an upload the user completes here) shows 0. A null file URL becomes Uri.EMPTY,
      // but getFile() itself must be non-null.
      final String accountName = FormatUtils.isNullOrEmpty(receipt.getVendorName()) ? this.resources.getString(R.string.unknown_supplier) : receipt.getVendorName();
      return new ReceiptUpdate.ListChange.Builder().setId(accountName).setItems(this.buildCategoryList()).setIncludeUncategorized(receipt.getCategory() == null).setDate(receipt.getDate())
              .setNote(receipt.getCategory() == null ? null : receipt.getCategory().getSlug()).setName(FormatUtils.isNullOrEmpty(receipt.getExpenseTotal()) ? "0" : receipt.getExpenseTotal()).setSummary(receipt.getDescription())
              .setUri(receipt.getFile().getUrl() == null ? Uri.EMPTY : receipt.getFile().getUrl()).setFormatter(this.numberFormatter).setCurrency(this.resources).build();
   }

   /**
    * Builds one NamePair per category, in iteration order, with the display name first and the
    * slug second. The current user must be non-null, since it is dereferenced without a check.
    */
   public final List<NamePair> buildCategoryList() {
      TaxApplication taxApplication = this.session.getCurrentUser().getTaxApplication();
      ArrayList nameMap = new ArrayList();
      Iterator iterator = taxApplication.getCategories().iterator();

      while(iterator.hasNext()) {
         Category category = (Category)iterator.next();
         nameMap.add(new NamePair.Builder().setFirst(category.getName()).setSecond(category.getSlug()).build());
      }

      return nameMap;
   }

   @Override
   public io.reactivex.Observable<ReceiptUpdate> searchByName(final String title) {
      return io.reactivex.Observable.<ReceiptUpdate>just(new ReceiptUpdate() {
         
         @Override
         public ReceiptDocument apply(ReceiptDocument record) {
            // Only the tag (where the screen was opened from, sent with the edit events) changes.
            return ReceiptDocument.toBuilder(record).setTag(title).build();
         }
      });
   }

   @Override
   public io.reactivex.Observable<ReceiptUpdate> openLink(ReceiptRecord data) {
      LinkData status = this.formState.getStatus();
      // && binds tighter than ||. A null status always passes. A status with version 2 passes only
      // with a non-empty reference. Any other version fails and attaches
      // ReceiptSupplierEmptyException to the change; for example, version 1 fails even when a
      // reference is present.
      boolean hasRecords = status == null || status.getVersion() == 2 && !FormatUtils.isNullOrEmpty(data.getReference());
      final String text = data.getVendor() == null ? this.formState.getVendorName() : data.getVendor();
      return io.reactivex.Observable.<ReceiptUpdate>just(new ReceiptUpdate.ListChange.Builder().setId(data.getReference() == null ? this.formState.getDocumentId() : data.getReference())
              .setDate(data.getDate() == null ? this.formState.getDate() : data.getDate()).setNote(data.getVendor() == null ? this.formState.getVendorName() : data.getVendor()).setName(data.getTitle() == null ? this.numberFormatter.parseAmount(this.formState.getVendorAddress()) : this.currencyFormatter.convert(this.formState.getVendorAddress(), data.getTitle())).setSummary(data.getCategory() == null ? this.formState.getTaxNumber() : data.getCategory()).setItems(this.buildCategoryList()).setIncludeUncategorized(text.equals("slug_uncategorized")).setUri(this.formState.getImageUri()).setError(hasRecords ? null : new Exceptions.ReceiptSupplierEmptyException()).setMapper(this.errorFactory).setFormatter(this.numberFormatter).setCurrency(this.resources).build());
   }

   @Override
   public io.reactivex.Observable<ReceiptUpdate> loadAccountant(long remoteId, String slug) {
      return this.session.getCurrentUser() == null ? io.reactivex.Observable.<ReceiptUpdate>just(toErrorState(new Exceptions.UserNullException())) : this.loadReceipt(remoteId, slug).map((receipt) -> {
         return buildReceiptShareBundle(receipt);
      }).compose(new ShareBundleMapper(this.resources, this.errorFactory)).onErrorReturn((throwable) -> {
         return toErrorState(throwable);
      });
   }

   /**
    * Tag names are joined with ", ": tags A, B and C give "A, B, C", and no tags give "". Vendor,
    * date, total and note come from formState, while creation date, category, tax total and tags
    * come from the stored receipt. A receipt with no category gets the uncategorized label.
    */
   private Bundle buildReceiptShareBundle(Receipt receipt) throws Exception {
      Iterator it = receipt.getTags().iterator();
      String value = "";

      while (it.hasNext()) {
         value = value + ((Tag)it.next()).getName();
         if (it.hasNext()) {
            value = value + ", ";
         }
      }

      Bundle dataBundle = new Bundle();
      dataBundle.putParcelable("fileUri", receipt.getFile().getUrl());
      dataBundle.putString("asset", "share-receipt-opt.html");
      dataBundle.putString("vendor", this.formState.getDocumentId());
      dataBundle.putString("firstname", this.buildDisplayName());
      dataBundle.putString("email", this.session.getCurrentUser().getEmail());
      dataBundle.putInt("shareSubjectResId", R.string.share_email_subject_invoice);
      dataBundle.putString("date", FormatUtils.formatFullDate(this.formState.getDate()));
      dataBundle.putString("submissionDate", FormatUtils.formatFullDate(receipt.getCreatedAt()));
      dataBundle.putString("category", receipt.getCategory() != null ? receipt.getCategory().getName() : this.resources.getString(R.string.uncategorized));
      dataBundle.putString("total", this.formState.getVendorAddress());
      dataBundle.putString("taxTotal", receipt.getSalesTaxTotal());
      dataBundle.putString("tags", value);
      dataBundle.putString("note", this.formState.getTaxNumber());
      return dataBundle;
   }

   @Override
   public io.reactivex.Observable<ReceiptUpdate> cancelAccountant(long remoteId) {
      if (this.session.getCurrentUser() == null) {
         return io.reactivex.Observable.<ReceiptUpdate>just(this.toErrorState(new Exceptions.UserNullException()));
      } else if (FormatUtils.isNullOrEmpty(this.formState.getCurrency())) {
         return io.reactivex.Observable.<ReceiptUpdate>just(this.toErrorState(new Exceptions.InvoiceClientEmptyException()), new RevisionChange.Builder().setRevision(0).build());
      } else {
         return this.loadInvoice(remoteId).flatMap((invoice) -> {
            return this.updateInvoice(invoice);
         }).map((unused) -> {
            return toInvoiceSuccess(unused);
         }).startWith(new FlagChange.Builder().setFlag(true).build()).onErrorReturn((throwable) -> {
            return this.toErrorState(throwable);
         });
      }
   }

   /**
    * method to update invoice
    *
    * @param data invoice
    * @return observable
    * @throws Exception
    */
   private io.reactivex.Observable<Invoice> updateInvoice(Invoice data) throws Exception {
      // Runs on the loaded invoice before its edit copy is filled in, so each event compares the
      // form with the stored values.
      trackInvoiceChanges(data);
      Invoice updates = data.edit();
      updates.setClientName(this.formState.getCurrency());
      updates.setReferenceNumber(this.formState.getPaymentMethod());
      updates.setDate(this.formState.getDueDate());
      updates.setTotal(this.numberFormatter.parseAmount(this.formState.getNote()));
      updates.setDescription(this.formState.getCategory());
      return RxJavaInterop.toV2Observable(this.session.saveInvoice(updates));
   }

   /**
    * method to update receipt
    *
    * @param remoteId receipt id
    * @param slug     category slug
    * @return observable of state changes
    */
   @Override
   public io.reactivex.Observable<ReceiptUpdate> verifyAccountant(long remoteId, String slug) {
      String text = this.formState.getDocumentId();
      if (FormatUtils.isNullOrEmpty(text)) {
         return io.reactivex.Observable.<ReceiptUpdate>just(this.toErrorState(new Exceptions.ReceiptSupplierEmptyException()), new RevisionChange.Builder().setRevision(0).build());
      } else if (this.session.getCurrentUser() == null) {
         return io.reactivex.Observable.<ReceiptUpdate>just(this.toErrorState(new Exceptions.UserNullException()));
      } else {
         TaxApplication taxApplication = this.session.getCurrentUser().getTaxApplication();
         Category category = null;
         Iterator iterator = taxApplication.getCategories().iterator();

         while(iterator.hasNext()) {
            Category c = (Category)iterator.next();
            if (c.getSlug().equals(this.formState.getVendorName())) {
               category = c;
               break;
            }
         }

         // A lambda may only capture effectively final locals, and category is reassigned in the
         // loop, so the match is copied before it is captured.
         Category selectedCategory = category;
         return this.loadReceipt(remoteId, slug).flatMap(r -> updateReceipt(selectedCategory, r)).map(unused -> toReceiptSuccess(unused)).startWith(new FlagChange.Builder().setFlag(true).build())
                 .onErrorReturn(throwable -> {
                    return this.toErrorState(throwable);
                 });
      }
   }

   /**
    * update receipt
    *
    * @param category updated category
    * @param data     current receipt
    * @return observable to save the receipt
    * @throws Exception
    */
   private io.reactivex.Observable<Receipt> updateReceipt(Category category, Receipt data) throws Exception {
      // Tracking runs first so the events describe the difference between the stored receipt and
      // the form.
      trackReceiptChanges(data);
      Receipt updatedData = data.edit();
      updatedData.setVendorName(this.formState.getDocumentId());
      if (category != null) {
         updatedData.setCategory(category);
      }

      updatedData.setDate(this.formState.getDate());
      updatedData.setDescription(this.formState.getTaxNumber());
      updatedData.setExpenseTotal(this.numberFormatter.parseAmount(this.formState.getVendorAddress()));
      return RxJavaInterop.toV2Observable(this.session.saveReceipt(updatedData));
   }

   /**
    * monitor field changes
    *
    * @param data received data
    */
   public final void trackInvoiceChanges(Invoice data) {
      String tag = this.formState.getTag();
      if (!this.formState.getCurrency().equals(data.getClientName())) {
         this.analytics.receiptEdited("Client", "Invoice", tag);
      }

      if (!java.util.Objects.equals(this.formState.getDueDate(), data.getDate())) {
         this.analytics.receiptEdited("Date", "Invoice", tag);
      }

      if (!this.formState.getPaymentMethod().equals(data.getReferenceNumber())) {
         this.analytics.receiptEdited("Reference number", "Invoice", tag);
      }

      if (!this.amountMatches(data.getTotal(), this.formState.getNote())) {
         this.analytics.receiptEdited("Total", "Invoice", tag);
      }

      if (!this.formState.getCategory().equals(data.getDescription())) {
         this.analytics.receiptEdited("Note", "Invoice", tag);
      }
   }

   /**
    * track receipt changed
    *
    * @param data the selected receipt
    */
   public final void trackReceiptChanges(Receipt data) {
      String tag = this.formState.getTag();
      if (!this.formState.getDocumentId().equals(data.getVendorName())) {
         this.analytics.receiptEdited("Vendor", "Receipt", tag);
      }

      if (!java.util.Objects.equals(this.formState.getDate(), data.getDate())) {
         this.analytics.receiptEdited("Date", "Receipt", tag);
      }

      if (!this.isCategoryMatch(data.getCategory(), this.formState.getVendorName())) {
         this.analytics.receiptEdited("Category", "Receipt", tag);
      }

      if (!this.amountMatches(data.getExpenseTotal(), this.formState.getVendorAddress())) {
         this.analytics.receiptEdited("Total", "Receipt", tag);
      }

      if (!this.formState.getTaxNumber().equals(data.getDescription())) {
         this.analytics.receiptEdited("Note", "Receipt", tag);
      }
   }

   /**
    * Formats the stored amount v1, with null or empty treated as "0", and compares the result as
    * text with the form value v2. The two match only when the form holds exactly the formatted
    * text. A null v2 never matches.
    */
   public final boolean amountMatches(String v1, String v2) {
      String first = FormatUtils.isNullOrEmpty(v1) ? this.numberFormatter.formatAmount("0") : this.numberFormatter.formatAmount(v1);
      return first.equals(v2);
   }

   /**
    * A non-null category matches when its slug equals v2. A null category matches only the
    * slug_uncategorized value. v2 is dereferenced only when category is null, and then it must be
    * non-null.
    */
   public final boolean isCategoryMatch(Category category, String v2) {
      if (category != null || v2.equals("slug_uncategorized")) {
         return category != null ? category.getSlug().equals(v2) : true;
      } else {
         return false;
      }
   }

   @Override
   public io.reactivex.Observable<ReceiptUpdate> submitAccountantCode(long id, String slug) {
      if (session.getCurrentUser() == null) {
         return io.reactivex.Observable.<ReceiptUpdate>just(toErrorState(new Exceptions.UserNullException()));
      } else {
         return loadReceipt(id, slug).flatMap(receipt -> {
            return saveReceiptThenNotify(receipt);
         }).doOnNext(ignored -> {
            trackReceiptEdit(ignored);
         }).map(invoice -> {
            return toReceiptEditResult(invoice);
         }).startWith(new FlagChange.Builder().build()).onErrorReturn(throwable -> {
            return this.toErrorState(throwable);
         });
      }
   }

   /**
    * Called once for each item that the removal emits.
    */
   private void trackReceiptEdit(Object ignored) throws Exception {
      analytics.deleteItem("Edit view", "Receipt");
   }

   public static ReceiptUpdate toReceiptEditResult(Object ignored) throws Exception {
      return new ResetChange();
   }

   private io.reactivex.ObservableSource<Object> saveReceiptThenNotify(Receipt data) throws Exception {
      // RxJava 2 rejects null items, and removal emits Void, whose only value is null. Each item
      // is therefore mapped to the non-null Lock.lock before it is bridged.
      return RxJavaInterop.toV2Observable(session.removeReceipt(data).map(ignored -> {
         return toReceiptVoid(ignored);
      }));
   }

   public static Object toReceiptVoid(Void ignored) {
      return Lock.lock;
   }

   @Override
   public io.reactivex.Observable<ReceiptUpdate> loadAccountantInfo() {
      if (session.getCurrentUser() == null) {
         return io.reactivex.Observable.<ReceiptUpdate>just(toErrorState(new Exceptions.UserNullException()));
      } else {
         return RxJavaInterop.toV2Observable(session.getCurrentUser().getTaxApplication().getTaxSummary().observe()).map(summary -> {
            return buildPeriodState(summary);
         });
      }
   }

   /**
    * The range runs from the start date of period index 1 to the end date of period index 0. The
    * summary must therefore hold at least two periods.
    */
   public static ReceiptUpdate buildPeriodState(TaxSummary summary) throws Exception {
      Period current = summary.getPeriod(0);
      Period previous = summary.getPeriod(1);
      return new DateRangeChange.Builder().setStart(previous.getStartDate()).setEnd(current.getEndDate()).build();
   }

   @Override
   public io.reactivex.Observable<ReceiptUpdate> restoreSubscription(long remoteId) {
      if (session.getCurrentUser() == null) {
         return io.reactivex.Observable.<ReceiptUpdate>just(toErrorState(new Exceptions.UserNullException()));
      }

      return loadInvoice(remoteId).map((invoice) -> {
         return buildInvoiceState(invoice);
      }).startWith(new FlagChange.Builder().setFlag(true).build()).onErrorReturn((throwable) -> {
         return toErrorState(throwable);
      });
   }

   /**
    * StateChange fields map onto the invoice form as id to client, name to reference, note to
    * total and summary to description. An empty client name shows the unknown-client text. A null
    * file URL becomes Uri.EMPTY, but getFile() itself must be non-null.
    */
   private ReceiptUpdate buildInvoiceState(Invoice invoice) throws Exception {
      final String accountName = FormatUtils.isNullOrEmpty(invoice.getClientName()) ? resources.getString(R.string.unknown_client) : invoice.getClientName();
      return new ReceiptUpdate.StateChange.Builder()
              .setId(accountName)
              .setName(invoice.getReferenceNumber())
              .setDate(invoice.getDate())
              .setNote(invoice.getTotal())
              .setSummary(invoice.getDescription())
              .setUri((invoice.getFile().getUrl() == null) ? Uri.EMPTY : invoice.getFile().getUrl())
              .setFormatter(numberFormatter)
              .setCurrency(resources).build();
   }

   @Override
   public io.reactivex.Observable<ReceiptUpdate> cancelSubscription(long remoteId) {
      if (session.getCurrentUser() == null) {
         return io.reactivex.Observable.<ReceiptUpdate>just(toErrorState(new Exceptions.UserNullException()));
      }

      return loadInvoice(remoteId).flatMap(invoice -> {
         return saveInvoiceThenNotify(invoice);
      }).doOnNext(ignored -> {
         trackInvoiceEdit(ignored);
      }).map(invoice -> {
         return toInvoiceEditResult(invoice);
      }).startWith(new FlagChange.Builder().build()).onErrorReturn(throwable -> {
         return toErrorState(throwable);
      });
   }

   /**
    * Maps the Void removal result to Lock.lock for the same reason as the receipt removal: RxJava
    * 2 does not allow null items.
    */
   private io.reactivex.ObservableSource<Object> saveInvoiceThenNotify(Invoice invoice) throws Exception {
      return RxJavaInterop.toV2Observable(session.removeInvoice(invoice).map(ignored -> {
         return toInvoiceVoid(ignored);
      }));
   }

   public static Object toInvoiceVoid(Void ignored) {
      return Lock.lock;
   }

   private void trackInvoiceEdit(Object ignored) throws Exception {
      analytics.deleteItem("Edit view", "Invoice");
   }

   public static ReceiptUpdate toInvoiceEditResult(Object ignored) throws Exception {
      return new ResetChange();
   }

   /**
    * Every guard clause and onErrorReturn here goes through this method, so failures end the
    * stream normally with one ErrorChange that carries the mapper.
    */
   public final ReceiptUpdate toErrorState(Throwable throwable) {
      return new ErrorChange.Builder().setError(throwable).setMapper(errorFactory).build();
   }

   /**
    * First and last names are joined with a space and trimmed. First name "A" with an empty last
    * name gives "A", and both names give "A B". If both are empty, the email is used instead. The
    * current user must be non-null.
    */
   public final String buildDisplayName() {
      String firstName = FormatUtils.isNullOrEmpty(session.getCurrentUser().getFirstName()) ? "" : session.getCurrentUser().getFirstName();
      String lastName = FormatUtils.isNullOrEmpty(session.getCurrentUser().getLastName()) ? "" : session.getCurrentUser().getLastName();
      String displayName = String.format("%s %s", firstName, lastName).trim();
      return FormatUtils.isNullOrEmpty(displayName) ? session.getCurrentUser().getEmail() : displayName;
   }

   /**
    * Save results are discarded, and both kinds end as a ResetChange.
    */
   public static ReceiptUpdate toInvoiceSuccess(Invoice unused) throws Exception {
      return new ResetChange();
   }

   public static ReceiptUpdate toReceiptSuccess(Receipt unused) throws Exception {
      return new ResetChange();
   }

   // Emits the number of scans left once the user's tax application and its features are available.
   public final io.reactivex.Observable<Long> observeScansLeft() {
      // The first take(1) keeps only the first user emission that has a tax application. After
      // that, every change of that application passes through. Values with no features or no
      // scans-left count are dropped rather than emitted.
      return RxJavaInterop.toV2Observable(session.getCurrentUser().observe().filter(user -> hasTaxApplication(user)).take(1).flatMap(user -> observeTaxApplication(user))
              .filter(application -> hasFeatures(application)).map(application -> getScansLeft(application)).filter(scansLeft -> isPresent(scansLeft)));
   }

   public static Boolean hasTaxApplication(User user) {
      return user.getTaxApplication() != null;
   }

   public static rx.Observable<TaxApplication> observeTaxApplication(User user) {
      return user.getTaxApplication().observe();
   }

   public static Boolean hasFeatures(TaxApplication application) {
      return application.getFeatures() != null;
   }

   /**
    * Only getFeatures() is checked upstream, so the scanning feature itself must be non-null.
    */
   public static Long getScansLeft(TaxApplication application) {
      return application.getFeatures().getScanningFeature().getScansLeft();
   }

   public static Boolean isPresent(Long scansLeft) {
      return scansLeft != null;
   }

   @Override
   public void reset() {
      if (session.getCurrentUser() != null) {
         User user = session.getCurrentUser();
         analytics.identifyUser(user.getId(), ContactMapper.toRequest(user));
      }
   }

   @Override
   public io.reactivex.Observable<ReceiptUpdate> applyFilter(ReceiptSummary receipt) {
      LinkData status = formState.getStatus();
      boolean error = status != null && (status.getVersion() != 2 || FormatUtils.isNullOrEmpty(receipt.getReference()));
      return io.reactivex.Observable.just(new ReceiptUpdate.StateChange.Builder()
              .setId((receipt.getReference() == null) ? formState.getCurrency() : receipt.getReference())
              .setName((receipt.getCategory() == null) ? formState.getPaymentMethod() : receipt.getCategory())
              .setDate((receipt.getDate() == null) ? formState.getDueDate() : receipt.getDate())
              .setNote(FormatUtils.isNullOrEmpty(receipt.getTitle()) ? numberFormatter.parseAmount(formState.getNote()) : currencyFormatter.convert(formState.getNote(), receipt.getTitle()))
              .setSummary((receipt.getNotes() == null) ? formState.getCategory() : receipt.getNotes())
              .setUri(formState.getImageUri())
              .setError(error ? new Exceptions.InvoiceClientEmptyException() : null)
              .setMapper(errorFactory)
              .setFormatter(numberFormatter)
              .setCurrency(resources).build());
   }

   @Override
   public io.reactivex.Observable<ReceiptUpdate> selectTab(Integer index) {
      return io.reactivex.Observable.just(new RevisionChange.Builder().setRevision(index).build());
   }

   /**
    * An inner class, so that it can reach the presenter's picasso and asset reader through the
    * static helpers below. Each Bundle becomes a FileChange and the stream starts with a
    * FlagChange. Errors, including those raised while the Bundle is built upstream, become an
    * ErrorChange through this class's own mapper.
    */
   public class ShareBundleMapper implements io.reactivex.ObservableTransformer<Bundle, ReceiptUpdate> {
      public ResourceProvider context;
      public ExceptionMapper reporter;

      public ShareBundleMapper(ResourceProvider context, ExceptionMapper reporter) {
         this.context = context;
         this.reporter = reporter;
      }

      @Override
      public io.reactivex.ObservableSource<ReceiptUpdate> apply(io.reactivex.Observable<Bundle> single) {
         // The image download and file write run on the io scheduler, because Picasso's blocking
         // get() is not allowed on the main thread. The result then moves back to the main thread.
         // The leading FlagChange is emitted on subscription, before any work starts.
         return single.observeOn(io.reactivex.schedulers.Schedulers.io()).map((dataBundle) -> {
            return createShareResult(dataBundle);
         }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).startWith(new ReceiptUpdate.FlagChange.Builder().setFlag(true).build()).onErrorReturn((throwable) -> {
            return toErrorResult(throwable);
         });
      }

      /**
       * Without a fileUri, no image is written and the FileChange carries a null file. Otherwise
       * the image is saved as a JPEG at quality 100, named after the bundle's vendor, in the cache
       * directory.
       */
      private ReceiptUpdate createShareResult(Bundle dataBundle) throws Exception {
         File downloadedFile = null;
         Uri fileUri = dataBundle.getParcelable("fileUri");
         if (fileUri != null) {
            Bitmap bitmap = getPicasso(InvoicePresenter.this).load(fileUri).get();
            File cacheDir = context.getCacheDir();
            downloadedFile = new File(cacheDir, dataBundle.getString("vendor") + ".jpg");
            File parentDir = downloadedFile.getCanonicalFile().getParentFile();
            // The canonical parent must be the cache directory itself. A vendor such as "a/b"
            // resolves to cacheDir/a and fails this check with an IOException, which reaches the
            // subscriber as an ErrorChange.
            if (parentDir == null || !parentDir.equals(cacheDir.getCanonicalFile())) {
               throw new IOException("Invalid share file name");
            }
            // Removes a file left by an earlier share under the same vendor name.
            if (downloadedFile.exists()) {
               downloadedFile.delete();
            }

            FileOutputStream stream = new FileOutputStream(downloadedFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            stream.close();
         }

         // Replaces each [[NAME]] placeholder in the template with its bundle value, or with ""
         // when the key is missing. quoteReplacement keeps "$" and "\" in the values literal, so a
         // total such as "$5" is not read as a group reference.
         String assets = readAsset(InvoicePresenter.this, dataBundle.getString("asset"));
         String body = assets.replaceAll("\\[\\[VENDOR\\]\\]", Matcher.quoteReplacement(dataBundle.getString("vendor", "")))
                 .replaceAll("\\[\\[INCOMEDATE\\]\\]", Matcher.quoteReplacement(dataBundle.getString("date", "")))
                 .replaceAll("\\[\\[FIRSTNAME\\]\\]", Matcher.quoteReplacement(dataBundle.getString("firstname", "")))
                 .replaceAll("\\[\\[EMAIL\\]\\]", Matcher.quoteReplacement(dataBundle.getString("email", "")))
                 .replaceAll("\\[\\[SUBMISSIONDATE\\]\\]", Matcher.quoteReplacement(dataBundle.getString("submissionDate", "")))
                 .replaceAll("\\[\\[REFERENCENO\\]\\]", Matcher.quoteReplacement(dataBundle.getString("referenceNo", "")))
                 .replaceAll("\\[\\[TOTAL\\]\\]", Matcher.quoteReplacement(dataBundle.getString("total", "")))
                 .replaceAll("\\[\\[TAXTOTAL\\]\\]", Matcher.quoteReplacement(dataBundle.getString("taxTotal", "")))
                 .replaceAll("\\[\\[NOTE\\]\\]", Matcher.quoteReplacement(dataBundle.getString("note", "")))
                 .replaceAll("\\[\\[TAGS\\]\\]", Matcher.quoteReplacement(dataBundle.getString("tags", "")))
                 .replaceAll("\\[\\[EMAIL\\]\\]", Matcher.quoteReplacement(dataBundle.getString("email", "")))
                 .replaceAll("\\[\\[CATEGORY\\]\\]", Matcher.quoteReplacement(dataBundle.getString("category", "")));
         // The FileChange carries the filled HTML in its file name field. Its mime type field
         // holds the subject, which is formatted from shareSubjectResId with vendor and email.
         return new ReceiptUpdate.FileChange.Builder().setFile(downloadedFile).setFileName(body)
                 .setMimeType(context.getFormattedString(dataBundle
                         .getInt("shareSubjectResId"), dataBundle.getString("vendor", ""), dataBundle.getString("email", "")))
                 .setDisplayName(context.getString(R.string.share)).build();
      }

      private ReceiptUpdate toErrorResult(Throwable throwable) throws Exception {
         return (new ReceiptUpdate.ErrorChange.Builder()).setError(throwable).setMapper(this.reporter).build();
      }
   }

   /**
    * A static accessor that lets ShareBundleMapper reach the presenter's picasso.
    */
   public static Picasso getPicasso(InvoicePresenter invoicePresenter) {
      return invoicePresenter.picasso;
   }

   /**
    * Delegates to readAssetText on the given presenter.
    */
   public static String readAsset(InvoicePresenter invoicePresenter, String asset) {
      return invoicePresenter.readAssetText(asset);
   }

   /**
    * Reads the asset as UTF-8 line by line. readLine drops line terminators, so the lines are
    * joined with no newlines, which does not matter for HTML. If the asset cannot be opened, the
    * result is "" and the share body is empty.
    */
   public final String readAssetText(String asset) {
      StringBuilder buffer = new StringBuilder();

      try {
         InputStream stream = this.resources.openAsset(asset);
         BufferedReader bis = new BufferedReader(new InputStreamReader(stream, "UTF-8"));

         String line;
         try {
            while((line = bis.readLine()) != null) {
               buffer.append(line);
            }
         } finally {
            bis.close();
         }
      } catch (IOException ignored) {
         // on read errors the text read so far is returned
      }

      return buffer.toString();
   }
}
