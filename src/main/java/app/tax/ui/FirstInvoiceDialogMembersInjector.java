/*
 * Writes the navigator straight into the dialog's field; instance must be non-null.
 */
package app.tax.ui;

import app.navigation2.IntentNavigator;

import io.onetap.app.tax.fragment.FirstInvoiceDialog;

public final class FirstInvoiceDialogMembersInjector {
    public static void injectNavigator(FirstInvoiceDialog instance, IntentNavigator navigator) {
        instance.navigator = navigator;
    }
}
