package app.tax.ui;

import ba.b_2;

import app.navigation2.IntentNavigator;

import io.onetap.app.tax.fragment.FirstReceiptDialog;

/**
 * The navigator is assigned directly, so the field on FirstReceiptDialog must stay accessible
 * here.
 */
public final class FirstReceiptDialogMembersInjector implements b_2<FirstReceiptDialog> {
    public static void injectNavigator(FirstReceiptDialog instance, IntentNavigator navigator) {
        instance.navigator = navigator;
    }
}
