/*
 * Wires OnboardingActivity's view fields and four click handlers to an inflated view tree and
 * undoes that wiring in unbind. The constructor fills the activity's fields and keeps the clicked
 * views so unbind can detach their listeners; unbind clears both and leaves target null, so later
 * calls do nothing.
 */
package io.onetap.app.tax.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import butterknife.Unbinder;

import io.onetap.app.tax.R;
import io.onetap.app.tax.view.AccountSelectionView;
import io.onetap.app.tax.view.BusinessTypeView;
import io.onetap.app.tax.view.LostPasswordView;
import io.onetap.app.tax.view.ProfessionSelectionView;
import io.onetap.app.tax.view.RegistrationView;

public class OnboardingActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; the null check there makes a second call a no-op.
     */
    public OnboardingActivity target;

    /**
     * Kept only so unbind can remove the listener set on it.
     */
    public View loginGoogleButton;

    public View continueToTaxButton;

    public View skipButton;

    public View manualInputButton;

    /**
     * Each lookup throws an IllegalStateException with a message built from its description when
     * the view is missing or of another type, so a layout lacking any of these ids fails here
     * rather than at first use.
     */
    public OnboardingActivity_ViewBinding(final OnboardingActivity target, View source) {
        this.target = target;

        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
        target.registrationView = Utils.findRequiredViewAsType(source, R.id.registration, "field 'registrationView'", RegistrationView.class);
        target.accountSelectionView = Utils.findRequiredViewAsType(source, R.id.account_selection_root, "field 'accountSelectionView'", AccountSelectionView.class);
        target.lostPasswordView = Utils.findRequiredViewAsType(source, R.id.lost_password, "field 'lostPasswordView'", LostPasswordView.class);
        target.professionView = Utils.findRequiredViewAsType(source, R.id.profession_root, "field 'professionView'", ProfessionSelectionView.class);
        target.businessTypeView = Utils.findRequiredViewAsType(source, R.id.business_types_root, "field 'businessTypeView'", BusinessTypeView.class);
        target.flipper = Utils.findRequiredViewAsType(source, R.id.flipper, "field 'flipper'", ViewFlipper.class);
        target.createAccount = Utils.findRequiredViewAsType(source, R.id.create_free_account, "field 'createAccount'", Button.class);
        target.captureExpensesNow = Utils.findRequiredViewAsType(source, R.id.capture_expenses_now_button, "field 'captureExpensesNow'", Button.class);
        target.welcomeTitle = Utils.findRequiredViewAsType(source, R.id.welcome_title, "field 'welcomeTitle'", TextView.class);
        target.welcomeSubtitle = Utils.findRequiredViewAsType(source, R.id.welcome_subtitle, "field 'welcomeSubtitle'", TextView.class);

        loginGoogleButton = Utils.findRequiredView(source, R.id.login_google, "method 'onGoogleButtonClick'");
        // DebouncingOnClickListener drops a repeat click that comes in before the main thread
        // re-enables clicks after the first, so a quick double tap calls onGoogleButtonClick once.
        loginGoogleButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onGoogleButtonClick();
            }
        });

        continueToTaxButton = Utils.findRequiredView(source, R.id.continue_to_tax,
                "method 'onContinueToTax'");
        continueToTaxButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onContinueToTax();
            }
        });
        skipButton = Utils.findRequiredView(source, R.id.skip_button,
                "method 'onContinueToTaxFromImport'");
        skipButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onContinueToTaxFromImport();
            }
        });
        manualInputButton = Utils.findRequiredView(source, R.id.manual_input_button, "method 'onManualEntryClick'");
        manualInputButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onManualEntryClick();
            }
        });
    }

    /**
     * Target is cleared first, then every bound field is nulled so the activity no longer holds
     * views, and each listener is removed before its view reference is dropped.
     */
    @Override
    public void unbind() {
        OnboardingActivity target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;

        target.root = null;
        target.registrationView = null;
        target.accountSelectionView = null;
        target.lostPasswordView = null;
        target.professionView = null;
        target.businessTypeView = null;
        target.flipper = null;
        target.createAccount = null;
        target.captureExpensesNow = null;
        target.welcomeTitle = null;
        target.welcomeSubtitle = null;

        loginGoogleButton.setOnClickListener(null);
        loginGoogleButton = null;
        continueToTaxButton.setOnClickListener(null);
        continueToTaxButton = null;
        skipButton.setOnClickListener(null);
        skipButton = null;
        manualInputButton.setOnClickListener(null);
        manualInputButton = null;
    }

}
