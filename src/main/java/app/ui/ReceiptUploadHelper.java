/*
 * Turns a camera screen result into receipt or invoice uploads. parseCameraResult reads the result
 * Intent's extras into an immutable CameraResult through its builder. For the current user,
 * observeUploads then uploads each selected file through the kit and emits the upload statuses.
 * The expense flag picks uploadRemote, which sends location, or uploadLocal, which doesn't; both
 * convert an RxJava 1 stream into an RxJava 2 one.
 */
package app.ui;

import android.content.Intent;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import app.model.Invoice;

import camera.ResultFile;
import camera.SampleReceiptResultFile;

import com.norderen.android.rbcamera.ResultFileSource;
import com.norderen.android.rbcamera.camera.ImageType;

import app.realm.tasks.OneTapKit;

import io.onetap.kit.data.model.receipts.Receipt;
import io.onetap.kit.data.model.receipts.UploadStatus;

import java.util.ArrayList;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public final class ReceiptUploadHelper {

	public static ObservableSource<Receipt> uploadRemote(OneTapKit kit, long userId, ResultFile file) throws Exception{
		// The ResultFile is wrapped as a File2 and sent with its latitude and longitude.
		return RxJavaInterop.toV2Observable(kit.uploadReceipt(userId, new ReceiptImageSource(file), file.getLatitude(), file.getLongitude()));
	}

	public static ObservableSource<Invoice> uploadLocal(OneTapKit kit, long userId, ResultFile file) throws Exception{
		// This path passes no location.
		return RxJavaInterop.toV2Observable(kit.uploadReceipt2(userId, new ReceiptImageSource(file)));
	}

	/**
	 * Each selected file becomes its own upload, and the stream emits their upload statuses. The
	 * expense flag picks the Receipt or Invoice path.
	 */
	public static ObservableSource uploadAll(OneTapKit kit, long userId, CameraResult result) throws Exception{
		ObservableSource receiptUpload;
		if(result.isExpense()){
			// fromIterable needs a non-null receipts list, and an empty list completes with no
			// uploads. flatMap merges the per-file streams, so statuses from different files can
			// interleave.
			receiptUpload = Observable.fromIterable(result.getReceipts()).flatMap(file -> uploadRemote(kit, userId, file)).map(Receipt::getUploadStatus);
		}else{
			receiptUpload = Observable.fromIterable(result.getReceipts()).flatMap(file -> uploadLocal(kit, userId, file)).map(Invoice::getUploadStatus);
		}
		return receiptUpload;
	}

	/**
	 * Immutable snapshot of one camera result; its lists are the builder's own references, not
	 * copies.
	 */
	public final static class CameraResult{
		public final ResultFileSource source;
		public final ArrayList<ResultFile> receipts;
		public final ArrayList<SampleReceiptResultFile> sampleFiles;
		public final boolean expense;
		public final boolean unlimited;
		public final boolean actionOverDisabledModes;
		public final boolean singleSelection;
		public final String failureMessage;

		public String getFailureMessage() {
			return failureMessage;
		}

		public ArrayList<ResultFile> getReceipts() {
			return receipts;
		}

		public ResultFileSource getSource() {
			return source;
		}

		public boolean isActionOverDisabledModes() {
			return actionOverDisabledModes;
		}

		public boolean isSingleSelection() {
			return singleSelection;
		}

		public boolean isExpense(){return expense;}

		public boolean isUnlimited() {
			return unlimited;
		}

		public CameraResult(CameraResultBuilder builder) {
			source = builder.source;
			receipts = builder.receipts;
			sampleFiles = builder.sampleFiles;
			expense = builder.expense;
			unlimited = builder.unlimited;
			actionOverDisabledModes = builder.actionOverDisabledModes;
			singleSelection = builder.singleSelection;
			failureMessage = builder.failureMessage;
		}


		/**
		 * Unset fields stay null or false, so build() on a fresh builder gives the empty result
		 * that parseCameraResult returns for unhandled request codes.
		 */
		public final static class CameraResultBuilder {
			public ResultFileSource source;
			public ArrayList<ResultFile> receipts;
			public ArrayList<SampleReceiptResultFile> sampleFiles;
			public boolean expense;
			public boolean unlimited;
			public boolean actionOverDisabledModes;
			public boolean singleSelection;
			public String failureMessage;

			public CameraResultBuilder withActionOverDisabledModes(boolean actionOverDisabledModes) {
				this.actionOverDisabledModes = actionOverDisabledModes;
				return this;
			}

			public CameraResult build(){return new CameraResult(this);}

			public CameraResultBuilder withSingleSelection(boolean singleSelection) {
				this.singleSelection = singleSelection;
				return this;
			}

			public CameraResultBuilder withFailureMessage(String failureMessage) {
				this.failureMessage = failureMessage;
				return this;
			}

			public CameraResultBuilder withExpense(boolean expense) {
				this.expense = expense;
				return this;
			}

			public CameraResultBuilder withReceipts(ArrayList<ResultFile> receipts) {
				this.receipts = receipts;
				return this;
			}

			public CameraResultBuilder withSampleFiles(ArrayList<SampleReceiptResultFile> sampleFiles) {
				this.sampleFiles = sampleFiles;
				return this;
			}

			public CameraResultBuilder withSource(ResultFileSource source){
				this.source = source;
				return this;
			}

			public CameraResultBuilder withUnlimited(boolean unlimited) {
				this.unlimited = unlimited;
				return this;
			}
		}
	}

	public static Observable<UploadStatus> observeUploads(final OneTapKit dataKit, CameraResult result) {
		// With no signed-in user the stream completes at once and nothing is uploaded.
		if(dataKit.getCurrentUser() == null){
			return Observable.empty();
		}
		long userId = dataKit.getCurrentUser().getId();
		// Running uploadAll inside flatMap turns its checked exceptions into onError and starts
		// the uploads only on subscription.
		return Observable.just(result).flatMap(r -> uploadAll(dataKit, userId, r));
	}

	public static CameraResult parseCameraResult(int requestCode, int resultCode, Intent data) {
		ImageType imageType = (ImageType) data.getSerializableExtra("onetap_camera_image_type");

		boolean expense;
		// EXPENSE and INCOME decide directly; any other type falls back to expense only when
		// requestCode is 2, so requestCode 4 gives false.
		switch (imageType){
			case EXPENSE:
				expense = true;
				break;
			case INCOME:
				expense = false;
				break;
			default:
				expense = requestCode == 2;
				break;
		}

		// Only request codes 2, 3, 4 and 6 yield a populated result.
		if (requestCode != 2 && requestCode != 3 && requestCode != 4 && requestCode != 6) {
			return new CameraResult.CameraResultBuilder().build();
		}

		ResultFileSource source = (ResultFileSource) data.getSerializableExtra("onetap_camera_source");
		ArrayList<ResultFile> receipts = data.getParcelableArrayListExtra("onetap_camera_selected_files");
		ArrayList<SampleReceiptResultFile> sampleFiles = data.getParcelableArrayListExtra("onetap_camera_selected_sample_files");
		boolean unlimited = data.getBooleanExtra("onetap_camera_tapped_unlimited", false);
		boolean actionOverDisabledModes = data.getBooleanExtra("onetap_camera_tapped_action_over_disabled_modes", false);
		// Single selection comes from resultCode, not requestCode.
		boolean singleSelection = resultCode == 3;
		String failureMessage = data.getStringExtra("onetap_camera_failure_message");
		return new CameraResult.CameraResultBuilder()
				.withSource(source)
				.withReceipts(receipts)
				.withSampleFiles(sampleFiles)
				.withExpense(expense)
				.withUnlimited(unlimited)
				.withActionOverDisabledModes(actionOverDisabledModes)
				.withSingleSelection(singleSelection)
				.withFailureMessage(failureMessage)
				.build();
	}
}
