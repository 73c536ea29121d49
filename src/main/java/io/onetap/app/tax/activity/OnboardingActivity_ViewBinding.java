package io.onetap.app.tax.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import binding.ViewBinder;
import binding.ViewClickListener;

import butterknife.Unbinder;

import io.onetap.app.tax.R;
import io.onetap.app.tax.view.AccountSelectionView;
import io.onetap.app.tax.view.BusinessTypeView;
import io.onetap.app.tax.view.LostPasswordView;
import io.onetap.app.tax.view.ProfessionSelectionView;
import io.onetap.app.tax.view.RegistrationView;

/**
 * Binds the activity's view fields and click handlers from a root view; unbind reverses all of it.
 */
public class OnboardingActivity_ViewBinding implements Unbinder {
    public OnboardingActivity target;

    /**
     * Click-bound views are kept so unbind can detach their listeners.
     */
    public View loginGoogleButton;

    public View continueToTaxButton;

    public View skipButton;

    public View manualInputButton;

    public OnboardingActivity_ViewBinding(final OnboardingActivity target, View source) {
        this.target = target;

        target.root = ViewBinder.findViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
        target.registrationView = ViewBinder.findViewAsType(source, R.id.registration, "field 'registrationView'", RegistrationView.class);
        target.accountSelectionView = ViewBinder.findViewAsType(source, R.id.account_selection_root, "field 'accountSelectionView'", AccountSelectionView.class);
        target.lostPasswordView = ViewBinder.findViewAsType(source, R.id.lost_password, "field 'lostPasswordView'", LostPasswordView.class);
        target.professionView = ViewBinder.findViewAsType(source, R.id.profession_root, "field 'professionView'", ProfessionSelectionView.class);
        target.businessTypeView = ViewBinder.findViewAsType(source, R.id.business_types_root, "field 'businessTypeView'", BusinessTypeView.class);
        target.flipper = ViewBinder.findViewAsType(source, R.id.flipper, "field 'flipper'", ViewFlipper.class);
        target.createAccount = ViewBinder.findViewAsType(source, R.id.create_free_account, "field 'createAccount'", Button.class);
        target.captureExpensesNow = ViewBinder.findViewAsType(source, R.id.capture_expenses_now_button, "field 'captureExpensesNow'", Button.class);
        target.welcomeTitle = ViewBinder.findViewAsType(source, R.id.welcome_title, "field 'welcomeTitle'", TextView.class);
        target.welcomeSubtitle = ViewBinder.findViewAsType(source, R.id.welcome_subtitle, "field 'welcomeSubtitle'", TextView.class);

        loginGoogleButton = ViewBinder.findView(source, R.id.login_google, "method 'onGoogleButtonClick'");
        loginGoogleButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClicked(View clicked) {
                target.onGoogleButtonClick();
            }
        });

        continueToTaxButton = ViewBinder.findView(source, R.id.continue_to_tax,
                "method 'onContinueToTax'");
        continueToTaxButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClicked(View clicked) {
                target.onContinueToTax();
            }
        });
        skipButton = ViewBinder.findView(source, R.id.skip_button,
                "method 'onContinueToTaxFromImport'");
        skipButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClicked(View clicked) {
                target.onContinueToTaxFromImport();
            }
        });
        manualInputButton = ViewBinder.findView(source, R.id.manual_input_button, "method 'onManualEntryClick'");
        manualInputButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClicked(View clicked) {
                target.onManualEntryClick();
            }
        });
    }

    @Override
    public void unbind() {
        OnboardingActivity target = this.target;
        if (target == null) {
            return;
        }
        // Cleared first, so a second unbind returns early instead of failing on the nulled button
        // fields.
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

        // Each anonymous listener holds the activity, so removing it stops these views from
        // keeping the activity reachable.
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
