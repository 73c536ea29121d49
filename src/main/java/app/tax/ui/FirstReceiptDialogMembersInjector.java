/*
 * Writes the navigator straight into the dialog's field; instance must be non-null.
 */
package app.tax.ui;

import app.navigation2.IntentNavigator;

import io.onetap.app.tax.fragment.FirstReceiptDialog;

public final class FirstReceiptDialogMembersInjector {
    public static void injectNavigator(FirstReceiptDialog instance, IntentNavigator navigator) {
        instance.navigator = navigator;
    }
}
