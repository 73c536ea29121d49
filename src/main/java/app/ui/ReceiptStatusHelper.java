/*
 * Maps a receipt's upload and processing statuses to a status icon, a text resource and a failure
 * flag, and reports newly failed uploads to analytics. Processing status takes precedence: each
 * mapper applies the upload status first, then lets a matching processing status overwrite it.
 * Icons come in bordered and borderless variants, chosen by toolbarIcon or converted by
 * getBorderlessIcon.
 */
package app.ui;

import io.onetap.app.tax.R;
import io.onetap.kit.data.model.receipts.ProcessingStatus;
import io.onetap.kit.data.model.receipts.Receipt;
import io.onetap.kit.data.model.receipts.UploadStatus;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import app.analytics.AnalyticsEvents;
import app.model.Invoice;
import app.prefs.UserStore;

public final class ReceiptStatusHelper {
	public static int getStatusIcon(UploadStatus uploadStatus, ProcessingStatus processingStatus, boolean toolbarIcon) {
		// Red stays when no case matches, for example when both statuses are null.
		int iconRes = getRedIcon(toolbarIcon);

		if (uploadStatus != null) {
			switch (uploadStatus.getStatus()) {
				case WAITING: {
					iconRes = getYellowIcon(toolbarIcon);
					break;
				}
				case ERROR: {
					iconRes = getRedIcon(toolbarIcon);
					break;
				}
				case UPDATING: {
					iconRes = getTurquoiseIcon(toolbarIcon);
					break;
				}
				case UPLOADING: {
					iconRes = getTurquoiseIcon(toolbarIcon);
					break;
				}
				case UPLOADED: {
					iconRes = getGreenIcon(toolbarIcon);
					break;
				}
			}
		}

		// Overrides the upload color: UPLOADED with FAILURE gives red and UPLOADED with SUCCESS
		// gives green, while other processing states keep the upload color.
		if (processingStatus != null) {
			switch (processingStatus.getStatus()) {
				case SUCCESS: {
					iconRes = getGreenIcon(toolbarIcon);
					break;
				}
				case IN_PROCESSING: {
					iconRes = getGreenIcon(toolbarIcon);
					break;
				}
				case FAILURE: {
					iconRes = getRedIcon(toolbarIcon);
					break;
				}
			}
		}

		return iconRes;
	}

	public static int getStatusText(UploadStatus uploadStatus, ProcessingStatus processingStatus) {
		// The unknown text stays when both statuses are null; an unmatched upload state also
		// resets to unknown.
		int statusText = R.string.status_unknown;

		if (uploadStatus != null) {
			switch (uploadStatus.getStatus()) {
				case WAITING: {
					statusText = R.string.status_uploading_waiting;
					break;
				}
				case ERROR: {
					statusText = R.string.status_uploading_failure;
					break;
				}
				case UPDATING: {
					statusText = R.string.status_uploading_updating;
					break;
				}
				case UPLOADING: {
					statusText = R.string.status_uploading_uploading;
					break;
				}
				case UPLOADED: {
					statusText = R.string.status_uploading_success;
					break;
				}
				default: {
					statusText = R.string.status_unknown;
					break;
				}
			}
		}

		// Uses the same precedence as the icons, so WAITING with IN_PROCESSING shows the
		// in-processing text.
		if (processingStatus != null) {
			switch (processingStatus.getStatus()) {
				case SUCCESS: {
					statusText = R.string.status_processing_success;
					break;
				}
				case IN_PROCESSING: {
					statusText = R.string.status_processing_in_processing;
					break;
				}
				case FAILURE: {
					statusText = R.string.status_processing_failure;
					break;
				}
			}
		}
		return statusText;
	}

	public static boolean hasFailed(UploadStatus uploadStatus, ProcessingStatus processingStatus) {
		boolean failed = false;
		boolean uploadFailed = false;
		boolean processingFailed = false;

		if (uploadStatus != null) {
			uploadFailed = uploadStatus.getStatus().equals(UploadStatus.Status.ERROR);
		}

		if (processingStatus != null) {
			processingFailed = processingStatus.getStatus().equals(ProcessingStatus.Status.FAILURE);
		}

		// True if either status failed on its own; a null status counts as not failed.
		failed = uploadFailed || processingFailed;
		return failed;
	}

	public static void reportUnsyncedReceipts(List<? extends Receipt> receipts, List<? extends Invoice> receipts2, UserStore userStore, AnalyticsEvents analytics, final boolean online) {
		// Flags are written only after both loops, so a UUID repeated in the input sends one event
		// per occurrence, while the TreeSet stores it once.
		Set<String> flaggedUUIDs = new TreeSet<>();
		for (Receipt receipt : receipts) {
			boolean isUploadError = (receipt.getUploadStatus() != null) && receipt.getUploadStatus().getStatus().equals(UploadStatus.Status.ERROR);
			// Skips UUIDs the store already flags, and also any item whose upload status is null.
			if (isUploadError && !userStore.isFlagSet(receipt.getUuid())) {
				flaggedUUIDs.add(receipt.getUuid());
				String source = online ? "Online" : "Offline";
				analytics.receiptUploadFailed(source);
			}
		}

		for (Invoice receipt : receipts2) {
			boolean isUploadError = (receipt.getUploadStatus() != null) && receipt.getUploadStatus().getStatus().equals(UploadStatus.Status.ERROR);
			if (isUploadError && !userStore.isFlagSet(receipt.getUuid())) {
				flaggedUUIDs.add(receipt.getUuid());
				String source = online ? "Online" : "Offline";
				analytics.receiptUploadFailed(source);
			}
		}
		// Called even when the set is empty, and receives only the UUIDs flagged during this call.
		userStore.setFlags(flaggedUUIDs);
	}

	public static int getRedIcon(boolean toolbarIcon) {
		return toolbarIcon ? R.drawable.processing_status_red_borderless : R.drawable.processing_status_red;
	}

	public static int getGreenIcon(boolean toolbarIcon) {
		return toolbarIcon ? R.drawable.processing_status_slime_green_borderless : R.drawable.processing_status_slime_green;
	}

	public static int getTurquoiseIcon(boolean toolbarIcon) {
		return toolbarIcon ? R.drawable.processing_status_turquoise_borderless : R.drawable.processing_status_turquoise;
	}

	public static int getYellowIcon(boolean toolbarIcon) {
		return toolbarIcon ? R.drawable.processing_status_yellow_borderless : R.drawable.processing_status_yellow;
	}

	/**
	 * Returns 0 for any other id, including ids that are already borderless.
	 */
	public static int getBorderlessIcon(int icon) {
		switch (icon){
			case R.drawable.processing_status_red:
				return R.drawable.processing_status_red_borderless;
			case R.drawable.processing_status_slime_green:
				return R.drawable.processing_status_slime_green_borderless;
			case R.drawable.processing_status_turquoise:
				return R.drawable.processing_status_turquoise_borderless;
			case R.drawable.processing_status_yellow:
				return R.drawable.processing_status_yellow_borderless;
		}
		return 0;
	}
}
