/*
 * Lets the user pick a profession. ProfessionSelectionView supplies query text and confirm clicks
 * as ExportStreams for ProfessionPresenter, and bind draws each ScreenState back onto that view.
 * onCreate injects, then gets or reuses the presenter, sets the fixed background and texts, and
 * binds the presenter last, after the view is configured.
 */
package io.onetap.app.tax.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.camera.options.LinkData;
import app.contract.ExportStreams;
import app.dialog.ScreenState;
import app.di.ActivityModule;
import app.di.ProfessionModule;
import app.injection.AppComponent;
import app.injection.ProfessionInjector;
import app.navigation2.IntentNavigator;
import presenter.ProfessionPresenter;
import app.ui2.BaseActivity;
import app.tax.state.ExportResult;

import dagger.Lazy;

import io.onetap.app.tax.R;
import io.onetap.app.tax.view.ProfessionSelectionView;

import javax.inject.Inject;

import io.reactivex.Observable;

public class ProfessionActivity extends BaseActivity<ProfessionInjector, ProfessionPresenter>
    implements ExportStreams {

    @BindView(R.id.profession_root) public ProfessionSelectionView profView;

    @BindView(R.id.toolbar) public Toolbar toolbar;

    /**
     * Resolved only when no presenter was retained.
     */
    @Inject
    public Lazy<ProfessionPresenter> presenterProvider;

    public ProfessionPresenter presenter;

    @Inject
    public IntentNavigator userPrefs;

    @Override
    public void onErrorDismissed(LinkData data) {
        // Unlike the subscription and profile screens, no resume signal is emitted here; only the
        // level check follows.
        super.onErrorDismissed(data);

        // Level 1 sends the user back to onboarding
        if (data.getLevel() == 1) {
            userPrefs.openOnboarding(true);
        }
    }

    @Override
    public ProfessionPresenter createPresenter() {
        return presenter;
    }

    @Override
    public ProfessionInjector createComponent(AppComponent component) {
        return component.professionInjector(new ProfessionModule(this), new ActivityModule(this));
    }

    @Override
    public void restorePresenter(ProfessionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public View getSnackbarAnchor() {
        return profView;
    }

    @Override
    public void bind(ScreenState state) {
        // A null title leaves the current input text untouched.
        if (state.getTitle() != null) {
            profView.setProfessionInput(state.getTitle());
        }
        // A selected state closes the screen and skips every remaining update.
        if (state.isSelected()) {
            finish();
            return;
        }
        profView.setSuggestionList(state.getTags());
        profView.setNotFoundHint(state.isVisible());

        profView.setConfirmButtonEnabled(state.isEnabled());
        // Dimmed to 0.3 only when disabled and not loading. While loading, the button stays fully
        // opaque, its text is cleared and the progress bar is shown.
        float targetAlpha = !state.isEnabled() && !state.isLoading() ? 0.3f : 1f;
        profView.setConfirmButtonAlpha(targetAlpha);
        profView.setProgressBarVisible(state.isLoading());
        // Input is locked for as long as the state is loading.
        profView.setInputEnabled(!state.isLoading());
        profView.setConfirmButtonText(state.isLoading() ? "" : getString(R.string.save_changes));

        if (state.getStatus() != null) {
            showError(state.getStatus());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profession);
        ButterKnife.bind(this);
        component.inject(this);

        if (!hasRetainedPresenter()) {
            presenter = presenterProvider.get();
        }

        // Toolbar navigation just finishes the screen.
        toolbar.setNavigationOnClickListener(this::onNavigationClicked);

        profView.setBackgroundResource(R.drawable.bg_profession);
        profView.setProfessionHint(getString(R.string.onboarding_profession_hint_actor));
        profView.setConfirmButtonText(getString(R.string.save_changes));
        profView.setTitleVisible(false);

        // Bound after the fixed setup above, so any state pushed into bind lands on a view that is
        // already configured.
        presenter.bindView(this);
    }

    @Override
    public void onDestroy() {
        presenter.unbindView();
        super.onDestroy();
    }

    private void onNavigationClicked(View view) {
        finish();
    }

    @Override
    public Observable<String> streamExportPath() {
        // Suggestion queries typed into profView reach the presenter through this stream.
        return profView.observeSuggestionQueries();
    }

    @Override
    public Observable<ExportResult> streamExportResult() {
        // Confirm clicks come from profView, already typed as ExportResult.
        return profView.confirmClicks();
    }
}
