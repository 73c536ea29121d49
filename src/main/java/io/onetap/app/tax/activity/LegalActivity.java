/*
 * Shows the terms, privacy and about pages in a LegalView and reports user actions to the
 * presenter as streams. Clicks on the three buttons become fixed integers, 0 for terms, 1 for
 * privacy and 2 for about, on streamOffset, streamHeight and streamLimit. streamTheme and
 * streamEnabled forward the LegalView's URL and visibility observables. The presenter renders a
 * PageLocation back through bind into legalView.render, and the back key is offered to the
 * LegalView before the activity handles it.
 */
package io.onetap.app.tax.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import dagger.Lazy;

import app.binding.view.ViewClicks;
import app.contract.SettingsStreams;
import app.di.ActivityModule;
import app.di.LegalActivityModule;
import app.dialog.PageLocation;
import app.injection.AppComponent;
import app.injection.LegalInjector;
import app.presenter.ToggleListPresenter;
import app.ui2.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.onetap.app.tax.R;
import io.onetap.app.tax.view.LegalView;

import io.reactivex.Observable;

public class LegalActivity extends BaseActivity<LegalInjector, ToggleListPresenter>
        implements SettingsStreams {

    @BindView(R.id.terms) public TextView legalTermsBtn;
    @BindView(R.id.privacy) public TextView legalPrivacyBtn;
    @BindView(R.id.about) public TextView legalAboutBtn;
    @BindView(R.id.legal_root) public LegalView legalView;
    @BindView(R.id.toolbar) public Toolbar toolbar;

    /**
     * Filled by component.injectLegalActivity; read only when no retained presenter is reported.
     */
    public Lazy<ToggleListPresenter> presenterProvider;

    public ToggleListPresenter presenter;

    @Override public void onBackPressed() {
        // handleBackPress returning true means the LegalView consumed the press, so the activity
        // stays open.
        if (!legalView.handleBackPress()) {
            super.onBackPressed();
        }
    }

//---------------------------------------------------------------------------------------------

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_legal);
        ButterKnife.bind(this);
        component.injectLegalActivity(this);

        // When a retained presenter is reported, the existing field value is kept; otherwise a new
        // one is taken from the Lazy provider.
        presenter = hasRetainedPresenter() ? presenter : presenterProvider.get();
        // Tapping the toolbar goes to onToolbarClicked, which skips the LegalView's own back
        // handling.
        toolbar.setOnClickListener(this::onToolbarClicked);
        // Bound after the views and the click listener are set up.
        presenter.bindView(this);
    }

    @Override public void onDestroy() {
        // Unbound before super.onDestroy, so render calls stop while the views still exist.
        presenter.unbindView();
        super.onDestroy();
    }

    private void onToolbarClicked(View view) {
        // Calls the superclass directly, so the override above and legalView.handleBackPress are
        // not consulted.
        super.onBackPressed();
    }

    @Override public void bind(PageLocation viewState) {
        // The whole PageLocation is handed to the LegalView to draw.
        legalView.render(viewState);
    }

//---------------------------------------------------------------------------------------------

    @Override public LegalInjector createComponent(AppComponent appComponent) {
        return appComponent.legalInjector(new LegalActivityModule(this),
                                      new ActivityModule(this));
    }

    @Override public void restorePresenter(ToggleListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public ToggleListPresenter createPresenter() {
        return presenter;
    }

    @Override public View getSnackbarAnchor() {
        return null;
    }

//---------------------------------------------------------------------------------------------

    @Override public Observable<String> streamTheme() {
        return legalView.observeUrl();
    }

    @Override public Observable<Boolean> streamEnabled() {
        return legalView.observeVisibility();
    }

    @Override public Observable<Integer> streamLimit() {
        return ViewClicks.clicks(legalAboutBtn)
                .map(LegalActivity::mapAboutClick);
    }

    /**
     * Fixed code 2 identifies the about button on streamLimit.
     */
    private static int mapAboutClick(Object ignored) {
        return 2;
    }

    @Override public Observable<Integer> streamHeight() {
        return ViewClicks.clicks(legalPrivacyBtn)
                .map(LegalActivity::mapPrivacyClick);
    }

    /**
     * Fixed code 1 identifies the privacy button on streamHeight.
     */
    private static int mapPrivacyClick(Object ignored) {
        return 1;
    }

    @Override public Observable<Integer> streamOffset() {
        return ViewClicks.clicks(legalTermsBtn)
                .map(LegalActivity::mapTermsClick);
    }

    /**
     * Fixed code 0 identifies the terms button on streamOffset.
     */
    private static int mapTermsClick(Object ignored) {
        return 0;
    }

}
