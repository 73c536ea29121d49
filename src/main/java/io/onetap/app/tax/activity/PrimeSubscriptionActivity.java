/*
 * Shows the subscription packages as tabs over a pager, with one purchase button for the selected
 * package, and turns user actions into Rx streams for PurchasePresenter. The presenter reads those
 * streams through the ProductStreams methods and pushes PrimeViewState back into bind. bind then
 * rebuilds the pager, tab views, purchase button and tab listener. onCreate has to run in order:
 * layout, view binding, injection, presenter lookup, bindView, and only then the intent extra is
 * emitted. The activity owns four PublishSubjects, and a pushed value reaches only observers that
 * are already subscribed.
 */
package io.onetap.app.tax.activity;

import app.ui.Lock;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import app.camera.options.LinkData;
import app.contract.ProductStreams;
import app.di.ActivityModule;
import app.di.PrimeSubscriptionModule;
import app.injection.AppComponent;
import app.injection.PrimeSubscriptionInjector;
import app.navigation2.IntentNavigator;
import app.presenter.PurchasePresenter;
import app.ui2.BaseActivity;

import dagger.Lazy;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.billingclient.api.SkuDetails;
import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.app.AppCompatDelegate;

import io.onetap.app.tax.R;
import io.onetap.app.tax.mvp.model.prime.PrimeSkuData;
import io.onetap.app.tax.mvp.model.prime.PrimeSubscriptionData;
import io.onetap.app.tax.view.PrimePackageButton;
import io.onetap.app.tax.view.PrimePackageButtonSingle;
import io.onetap.app.tax.view.PrimeTabView;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

import javax.inject.Inject;

import app.prime.PrimeViewState;

import io.reactivex.Observable;

import ui.adapters.PrimeTabsAdapter;

public class PrimeSubscriptionActivity extends BaseActivity<PrimeSubscriptionInjector, PurchasePresenter>
    implements ProductStreams {

    @BindView(R.id.root) public ViewGroup root;

    @BindView(R.id.tabs) public TabLayout tabs;

    @BindView(R.id.tabs_pager) public ViewPager tabsPager;

    @BindView(R.id.progress) public View progress;

    @BindView(R.id.button_monthly) public PrimePackageButton primeMonthlyBtn;

    @BindView(R.id.button_yearly) public PrimePackageButton primeYearlyBtn;

    @BindView(R.id.button_single) public PrimePackageButtonSingle primeSingleBtn;

    /**
     * Resolved only when no presenter was retained, so Lazy creates an instance only in that case.
     */
    @Inject
    public Lazy<PurchasePresenter> presenterProvider;

    /**
     * Set either by restorePresenter or from presenterProvider in onCreate; createPresenter, bind
     * and onDestroy all read this field.
     */
    public PurchasePresenter presenter;

    /**
     * The listener currently attached to tabs. bind removes it before adding a new one built over
     * the latest package list, so only one is attached at a time.
     */
    public TabLayout.OnTabSelectedListener tabListener;

    /**
     * Emits the selected tab position; exposed as streamProductCount.
     */
    public PublishSubject<Integer> tabSelectedSubject = PublishSubject.create();

    /**
     * Emits the SkuDetails of a clicked package button; exposed as streamSkuDetails.
     */
    public PublishSubject<SkuDetails> purchaseSubject = PublishSubject.create();

    /**
     * Emits Lock.lock after an error dialog is dismissed; exposed as streamProductImage.
     */
    public PublishSubject<Object> resumeSubject = PublishSubject.create();

    /**
     * Emits the package name passed in the intent extra; exposed as streamProductName.
     */
    public PublishSubject<String> packageSubject = PublishSubject.create();

    /**
     * Used only to open onboarding after a level 1 error.
     */
    @Inject
    public IntentNavigator userPrefs;

    static {
        // Runs once when the class loads and lets AppCompat load vector drawables referenced from
        // resources; the flag is static, so it affects the whole process.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onErrorDismissed(LinkData data) {
        super.onErrorDismissed(data);
        // Signals the presenter that the error dialog is gone, before any navigation below.
        resumeSubject.onNext(Lock.lock);

        // Level 1 sends the user back to onboarding
        if (data.getLevel() == 1) {
            userPrefs.openOnboarding(true);
        }
    }

    @Override
    public PurchasePresenter createPresenter() {
        // Returns whatever restorePresenter or onCreate stored; null until one of them has run.
        return presenter;
    }

    @Override
    public PrimeSubscriptionInjector createComponent(AppComponent component) {
        // Builds this screen's injector from the app component, passing this activity to both
        // modules.
        return component.primeSubscriptionInjector(new PrimeSubscriptionModule(this),
            new ActivityModule(this));
    }

    @Override
    public void restorePresenter(PurchasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public View getSnackbarAnchor() {
        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must exist before ButterKnife.bind looks up views, and inject must run before
        // presenterProvider is read below, or that field is still null.
        setContentView(R.layout.activity_prime_subscription);
        ButterKnife.bind(this);
        component.inject(this);

        // A retained presenter, stored through restorePresenter, is reused; a new one is built only
        // when none was kept.
        if (!hasRetainedPresenter()) {
            presenter = presenterProvider.get();
        }
        // Bound after the views and fields are ready, so the stream methods return live subjects
        // and bind can touch every view.
        presenter.bindView(this);

        // Keeps two pages on each side of the current one alive, so moving between neighbouring
        // tabs does not recreate them.
        tabsPager.setOffscreenPageLimit(2);
        // Tabs are generated from the pager's adapter, so the tab count follows the adapter set in
        // bind.
        tabs.setupWithViewPager(tabsPager);

        // Emitted after bindView, because packageSubject drops any value sent before an observer
        // subscribes.
        readPrimePackageExtra();
    }

    public final void readPrimePackageExtra() {
        Intent intent = getIntent();
        // With no extra, nothing is emitted and the presenter receives no package name.
        if (intent.hasExtra("extra_prime_package")) {
            String pkg = intent.getStringExtra("extra_prime_package");
            packageSubject.onNext(pkg);
        }
    }

    @Override
    public void onDestroy() {
        // Unbinds before super.onDestroy, mirroring bindView in onCreate.
        presenter.unbindView();
        super.onDestroy();
    }

    @Override
    public void bind(PrimeViewState state) {
        progress.setVisibility(state.isLoading() ? View.VISIBLE : View.GONE);

        // A new adapter is built only on a reset or on the first state; later states keep the
        // existing pages.
        if (state.isReset()
            || tabsPager.getAdapter() == null) {
            tabsPager.setAdapter(new PrimeTabsAdapter(state.getPackages()));
        }

        if (state.getError() != null
            && state.getError() != null) {
            showError(state.getError());
        }

        // With an empty package list, all tab and button updates are skipped.
        if (!state.getPackages().isEmpty()) {
            populateTabs(state.getPackages());
            // An out-of-range selection falls back to the first package: with 3 packages and index
            // 5, the button shows package 0.
            int selectedIndex = state.getSelectedIndex() < state.getPackages().size()
                ? state.getSelectedIndex() : 0;
            PrimeSubscriptionData selectedTab = state.getPackages().get(selectedIndex);

            showSingleOption(selectedTab);

            // The old listener is removed before the page change, so a programmatic tab selection
            // neither emits on tabSelectedSubject nor calls showSingleOption; the new listener
            // then captures this state's list.
            tabs.removeOnTabSelectedListener(tabListener);

            tabsPager.setCurrentItem(state.getSelectedIndex());
            tabListener = createTabListener(state.getPackages());
            tabs.addOnTabSelectedListener(tabListener);
        }

        // The screen closes, after a short toast, only when the purchase is both made and done.
        if (state.isPurchased() && state.isDone()) {
            Toast.makeText(this, R.string.you_are_now_prime, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * A null package leaves the button as it was. The button appears only when a yearly SKU exists
     * and its subtitle is non-empty; that subtitle becomes the price text. Otherwise the button
     * goes INVISIBLE and still keeps its layout space.
     */
    public final void showSingleOption(PrimeSubscriptionData data) {
        if (data != null) {
            if (data.getYearlySku() != null && !data.getYearlySku().getSubtitle().isEmpty()) {
                PrimeSkuData yearly = data.getYearlySku();
                primeSingleBtn.setName(getString(R.string.prime_button_go_prime,
                    data.getSubscriptionId()));
                primeSingleBtn.setPrice(yearly.getSubtitle());

                // The click listener captures this yearly SKU, so a click buys the package shown
                // when the listener was set.
                primeSingleBtn.setOnClickListener(createSkuClickListener(yearly));
                primeSingleBtn.setVisibility(View.VISIBLE);
            } else {
                primeSingleBtn.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void onSkuClicked(PrimeSkuData data, View v) {
        // Feeds the presenter's purchase flow through streamSkuDetails.
        purchaseSubject.onNext(data.getSkuDetails());
    }

    @Override
    public Observable<SkuDetails> streamSkuDetails() {
        // Each stream method returns one of the subjects above, so the presenter observes the
        // subjects rather than the views.
        return purchaseSubject;
    }

    @Override
    public Observable<String> streamProductName() {
        return packageSubject;
    }

    @Override
    public Observable<?> streamProductImage() {
        return resumeSubject;
    }

    @Override
    public Observable<Integer> streamProductCount() {
        return tabSelectedSubject;
    }

    /**
     * Indexes packages by tab position, so the list needs at least as many entries as there are
     * tabs. Each call replaces every tab's custom view.
     */
    public final void populateTabs(List<PrimeSubscriptionData> packages) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            View tab = tabs.getTabAt(i).setCustomView(R.layout.prime_tab_view).getCustomView();
            PrimeTabView tabView = (PrimeTabView) tab;
            PrimeSubscriptionData data = packages.get(i);
            tabView.setTitle(data.getName());
            tabView.setSubtitle(data.getSubscriptionId());
        }
    }

    public final View.OnClickListener createSkuClickListener(PrimeSkuData sku) {
        return (v) -> {
            onSkuClicked(sku, v);
        };
    }

    /**
     * Only the middle callback reacts. It indexes packages by tab.getPosition(), so that value must be a
     * valid position in the list it was built with.
     */
    public TabLayout.OnTabSelectedListener createTabListener(List<PrimeSubscriptionData> packages) {
        return new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Updates the purchase button for the chosen package, then reports the position
                // through streamProductCount.
                showSingleOption(packages.get(tab.getPosition()));
                tabSelectedSubject.onNext(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        };
    }
}
