/*
 * Turns a Throwable into the LinkData that a dialog shows, or into null when nothing is shown.
 * First it asks classify from KitErrorHandler for a category. API errors are always reported and
 * mapped per category. Anything else is matched against the app's own exception types.
 * Validation-style exceptions map to a message without being reported, while UserNullException,
 * SilentException and any unrecognised throwable are reported.
 */
package io.onetap.app.tax.errors;

import app.camera.options.LinkData;

import io.onetap.app.tax.R;
import io.onetap.app.tax.util.Exceptions;

import reporting.ErrorReporter;

import app.resources.ResourceProvider;

public class DialogErrorMapper extends KitErrorHandler {

    public ResourceProvider resources;

    public DialogErrorMapper(ResourceProvider resources) {
        this.resources = resources;
    }

    @Override
    public LinkData map(Throwable throwable) {

        // classify gives NOT_API_ERROR for anything that is not an ApiError, and also for an
        // ApiError whose type has no case, so both end up in the else branch.
        KitErrorHandler.ErrorResult result = classify(throwable);

        if (result != ErrorResult.NOT_API_ERROR) {
            // This report runs before the switch, so even SILENT API errors, which return null,
            // still reach ErrorReporter.
            ErrorReporter.report(throwable);

            switch (result) {
                // The unsafe connection title string goes into description, the ok string into
                // title and the unsafe connection message into url, each with version 1.
                case UNSAFE_CONNECTION:
                    return new LinkData.LinkDataBuilder()
                            .setVersion(1)
                            .setDescription(resources.getString(R.string.unsafe_connection_title))
                            .setTitle(resources.getString(R.string.ok))
                            .setUrl(resources.getString(R.string.unsafe_connection_message))
                            .build();
                // Same field layout as the UserNullException branch below, with level 1 added, so
                // an invalid token and a missing user produce identical LinkData.
                case UNAUTHENTICATED:
                    return new LinkData.LinkDataBuilder()
                            .setVersion(1)
                            .setDescription(resources.getString(R.string.unauthenticated_dialog_title))
                            .setTitle(resources.getString(R.string.log_in))
                            .setLevel(1)
                            .setUrl(resources.getString(R.string.unauthenticated_dialog_message))
                            .build();
                // NETWORK and SERVER set only url, leaving version, description, title and level
                // at whatever the builder defaults to.
                case NETWORK:
                    return new LinkData.LinkDataBuilder()
                            .setUrl(resources.getString(R.string.network_activity_no_connectivity))
                            .build();
                case SERVER:
                    return new LinkData.LinkDataBuilder()
                            .setUrl(resources.getString(R.string.unknown_error_occurred))
                            .build();
                // CLIENT passes the ApiError's own message through as url, so what is shown is
                // whatever text came with the error, which may be null.
                case CLIENT:
                    return new LinkData.LinkDataBuilder()
                            .setUrl(throwable.getMessage())
                            .build();
                case SILENT:
                // default also covers NOT_API_ERROR in principle, but that value never reaches
                // this switch because of the check above.
                default:
                    return null;
            }
        } else {

            // UserNullException is the only typed exception here that both reports and builds a
            // result, and it reuses the UNAUTHENTICATED layout.
            if (throwable instanceof Exceptions.UserNullException) {
                ErrorReporter.report(throwable);
                return new LinkData.LinkDataBuilder()
                        .setVersion(1)
                        .setDescription(resources.getString(R.string.unauthenticated_dialog_title))
                        .setTitle(resources.getString(R.string.log_in))
                        .setLevel(1)
                        .setUrl(resources.getString(R.string.unauthenticated_dialog_message))
                        .build();
            } else if (throwable instanceof Exceptions.ReceiptSupplierEmptyException) {
                // The two empty-name checks use version 2 and set only url. None of the checks
                // from here through NoSharableImageFoundException calls ErrorReporter.
                return new LinkData.LinkDataBuilder()
                        .setVersion(2)
                        .setUrl(resources.getString(R.string.error_receipt_supplier_empty))
                        .build();
            } else if (throwable instanceof Exceptions.InvoiceClientEmptyException) {
                return new LinkData.LinkDataBuilder()
                        .setVersion(2)
                        .setUrl(resources.getString(R.string.error_invoice_client_empty))
                        .build();
            } else if (throwable instanceof Exceptions.UsernameEmptyException) {
                return new LinkData.LinkDataBuilder()
                        .setUrl(resources.getString(R.string.error_username_empty))
                        .build();
            } else if (throwable instanceof Exceptions.PasswordEmptyException) {
                return new LinkData.LinkDataBuilder()
                        .setUrl(resources.getString(R.string.error_password_empty))
                        .build();
            } else if (throwable instanceof Exceptions.UsernameInvalidEmailException) {
                return new LinkData.LinkDataBuilder()
                        .setUrl(resources.getString(R.string.username_invalid_email))
                        .build();
            } else if (throwable instanceof Exceptions.AccountantNotFoundException) {
                // AccountantNotFoundException uses version 1 with the whoops string as
                // description, the try again string as title and the message as url.
                return new LinkData.LinkDataBuilder()
                        .setVersion(1)
                        .setDescription(resources.getString(R.string.whoops))
                        .setTitle(resources.getString(R.string.share_account_try_again))
                        .setUrl(resources.getString(R.string.whoops_cant_find_accountant))
                        .build();
            } else if (throwable instanceof Exceptions.AccountantCodeTooShortException) {
                return new LinkData.LinkDataBuilder()
                        .setUrl(resources.getString(R.string.error_share_account_no_empty_chars))
                        .build();
            } else if (throwable instanceof Exceptions.NoSharableImageFoundException) {
                return new LinkData.LinkDataBuilder()
                        .setUrl(resources.getString(R.string.error_no_image))
                        .build();
            } else if (throwable instanceof Exceptions.SilentException) {
                // SilentException is reported but yields null, matching the API SILENT case.
                ErrorReporter.report(throwable);
                return null;
            }
            // Any throwable that matched no branch above falls through to here, gets reported and
            // maps to the generic unknown error message.
            ErrorReporter.report(throwable);
            return new LinkData.LinkDataBuilder()
                    .setUrl(resources.getString(R.string.unknown_error_occurred))
                    .build();
        }
    }
}
