/*
 * Shows the user's name and avatar above a child preferences fragment, and turns clicks on that
 * child into navigation, analytics events, a feedback form or an export options sheet.
 * onCreateView binds the views, injects, attaches the child synchronously and then binds the
 * presenter, whose state comes back through bind(ResourceItem). onStart subscribes handlers to the
 * child's click streams, so the child must exist first. Tab choices from the export sheet go into
 * tabSubject as 0, 1 or 2, and the NavigationStreams getters split that subject by index.
 */
package io.onetap.app.tax.fragment.main;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.tax.ui.BaseFragment;
import app.tax.ui.ExportSuccessDialog;

import com.squareup.picasso.Picasso;

import app.injection.AppComponent;
import app.injection.SettingsInjector;

import app.di.ActivityModule;
import app.di.SettingsModule;

import io.onetap.app.tax.R;
import io.onetap.app.tax.fragment.ExportOptionsBottomSheetFragment;
import io.onetap.app.tax.fragment.main.settings.SettingsPreferencesFragment;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.dialog.ResourceItem;

import app.presenter.SummaryPresenter;

import app.contract.NavigationStreams;

import io.reactivex.Observable;

import app.navigation2.IntentNavigator;

import io.reactivex.disposables.CompositeDisposable;

import app.analytics.AnalyticsEvents;

import zendesk.support.request.RequestActivity;
import zendesk.support.request.RequestConfiguration;

public class SettingsFragment extends BaseFragment<SettingsInjector, SummaryPresenter> implements NavigationStreams {

    @BindView(R.id.avatar) public ImageView avatarView;
    @BindView(R.id.user) public TextView userText;
    @BindView(R.id.root) public ViewGroup root;
    @BindView(R.id.progress_bar) public ProgressBar progressBar;

    public AnalyticsEvents analytics;
    public SummaryPresenter presenter;
    public IntentNavigator router;

    /**
     * Created in onCreateView. streamNext, the onStart bindings and bind all dereference it, so
     * none of them may run before that.
     */
    public SettingsPreferencesFragment preferencesFragment;

    public PublishSubject<Object> menuSubject = PublishSubject.create();
    /**
     * Holds only the subscriptions to the current export sheet's streams.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public PublishSubject<Integer> tabSubject = PublishSubject.create();
    public PublishSubject<Object> exportDoneSubject = PublishSubject.create();

    /**
     * Saved in bind for the next export sheet; these are null until the first state arrives.
     */
    public String userId;
    public String userName;

    /**
     * Example: the sheet's other-export stream emits, selectThirdTab pushes 2, and only this
     * stream passes it on.
     */
    @Override public Observable<?> streamTab() {
        return tabSubject.filter(SettingsFragment::isThirdTab);
    }

    @Override public Observable<?> streamScroll() {
        return menuSubject;
    }

    @Override public Observable<?> streamNext() {
        return preferencesFragment.logoutClicks();
    }

    @Override public Observable<?> streamBack() {
        return tabSubject.filter(SettingsFragment::isSecondTab);
    }

    @Override public Observable<?> streamFocus() {
        return tabSubject.filter(SettingsFragment::isFirstTab);
    }

    @Override public Observable<?> streamRefresh() {
        return exportDoneSubject;
    }

    /**
     * The throws clause fits RxJava's Predicate, so filter can take these as method references.
     */
    private static boolean isFirstTab(Integer pos) throws Exception {
        return pos == 0;
    }

    private static boolean isSecondTab(Integer pos) throws Exception {
        return pos == 1;
    }

    private static boolean isThirdTab(Integer pos) throws Exception {
        return pos == 2;
    }

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override public SettingsInjector createComponent(AppComponent parent) {
        return parent.settingsInjector(new SettingsModule(this), new ActivityModule(getActivity()));
    }

    @OnClick public void onEditClick() {
        router.openProfile();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        ButterKnife.bind(this, view);
        component.inject(this);

        preferencesFragment = new SettingsPreferencesFragment();

        // commit alone is asynchronous. executePendingTransactions runs it now, so the child is
        // attached before the presenter is bound and before onStart subscribes to its click
        // streams.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.container, preferencesFragment, "settings_fragment")
                .commit();

        getChildFragmentManager().executePendingTransactions();

        // The presenter is bound after the child exists, because streamNext reads
        // preferencesFragment.
        presenter.bindView(this);

        return view;
    }

    @Override public void onDestroy() {
        presenter.unbindView();
        disposables.clear();
        super.onDestroy();
    }

    /**
     * Runs on every start, after onCreateView has created the child fragment whose streams these
     * methods subscribe to.
     */
    @Override public void onStart() {
        super.onStart();

        bindSignOutClicks();
        bindSubscribeClicks();
        bindRateClicks();
        bindFeedbackClicks();
        bindRecentsClicks();
        bindTabClicks();
        bindExportClicks();
    }

    @Override public void bind(ResourceItem item) {
        // Stored before any branch, so a later export sheet gets the current values.
        userId = item.getDescription();
        userName = item.getLabel();

        // A visible item ends this screen: the activity finishes, onboarding opens, and none of
        // the rest of the state is applied.
        if (item.isVisible()) {
            progressBar.setVisibility(View.INVISIBLE);
            getActivity().finish();
            router.openOnboarding(true);
        } else {
            progressBar.setVisibility(View.INVISIBLE);

            userText.setText(item.getTitle());

            loadAvatar(item.getUri());

            // While enabled, the preferences fade to transparent over 150 ms and hidePreferences
            // then makes them INVISIBLE, with the progress bar shown in their place.
            if (item.isEnabled()) {
                if (preferencesFragment.getView() != null) {
                    preferencesFragment.getView().animate()
                            .alpha(0.f)
                            .setDuration(150L)
                            .withEndAction(this::hidePreferences)
                            .start();
                }

                progressBar.setVisibility(View.VISIBLE);
            } else if (preferencesFragment.getView() != null &&
                    preferencesFragment.getView().getAlpha() != 1.f) {

                // A later non-enabled state undoes the fade, including one cut short midway with
                // alpha between 0 and 1.
                preferencesFragment.getView().setVisibility(View.VISIBLE);
                preferencesFragment.getView().setAlpha(1.f);
            }

            // An error hides the progress bar again, overriding the enabled branch above.
            if (item.getError() != null) {
                progressBar.setVisibility(View.INVISIBLE);
                forwardEvent(item.getError());
            }

            // A selected item hides the scans-left row with GONE and skips both counters below, so
            // they keep whatever they last showed.
            preferencesFragment.setScansLeftVisibility(item.isSelected() ? View.GONE : View.VISIBLE);

            if (!item.isSelected()) {
                preferencesFragment.showScansLeft(item.getCreatedAt());
                preferencesFragment.showUsersWentPrime(item.getUpdatedAt());
            }

            // Export is offered only while the item is archived.
            preferencesFragment.setExportVisible(item.isArchived());

            if (item.isLocked()) {
                // The dialog is handed exportDoneSubject, the same subject streamRefresh returns,
                // and is shown under the tag export_success.
                ExportSuccessDialog exportSuccessDialog = ExportSuccessDialog.newInstance(item.getSummary());
                exportSuccessDialog.setDismissSubject(exportDoneSubject);

                showChildDialog(exportSuccessDialog, "export_success", true);
            }
        }
    }

    /**
     * The placeholder shows until Picasso has loaded the image into avatarView.
     */
    public final void loadAvatar(Uri uri) {
        Picasso.get()
                .load(uri)
                .placeholder(R.drawable.profile_avatar_empty_big)
                .into(avatarView);
    }

    /**
     * The parameter is the click value and is ignored.
     */
    private void showExportOptions(Object p) throws Exception {

        ExportOptionsBottomSheetFragment frag = ExportOptionsBottomSheetFragment.newInstance(userId, userName);

        // Clearing drops the previous sheet's subscriptions, so only the newest sheet can push tab
        // indexes.
        disposables.clear();
        disposables.add(frag.currentExportStream().subscribe(this::selectFirstTab));
        disposables.add(frag.previousExportStream().subscribe(this::selectSecondTab));
        disposables.add(frag.otherExportStream().subscribe(this::selectThirdTab));

        FragmentTransaction ft = getFragmentManager().beginTransaction();
        // Any sheet still under this tag is removed in the same transaction that shows the new
        // one, so at most one is attached.
        Fragment prev = getFragmentManager().findFragmentByTag("tag_export_options_dialog");
        if (prev != null) ft.remove(prev);

        frag.show(ft, "tag_export_options_dialog");
    }

    private void openSubscription(Object p) throws Exception {
        router.openDefaultPrimeSubscription();
    }

    private void rateApp(Object p) throws Exception {
        analytics.logRateApp();
        // Builds a store URI from this app's package name and hands it to the router.
        router.openUrl(String.format("market://details?id=%s", getActivity().getPackageName()));
    }

    private void signOut(Object p) throws Exception {
        analytics.logSignOut();
        router.openSignOut();
    }

    private void sendFeedback(Object p) throws Exception {
        analytics.logFeedback();
        showFeedbackForm();
    }

    private void openRecents(Object p) throws Exception {
        analytics.logRecentsOpened("Settings");

        router.openScreen("viewRecents");
    }

    private void openHelp(Object p) throws Exception {
        analytics.logHelpOpened("Settings");

        router.openHelp();
    }

    private void selectFirstTab(Object p) throws Exception {
        tabSubject.onNext(0);
    }

    private void selectSecondTab(Object p) throws Exception {
        tabSubject.onNext(1);
    }

    private void selectThirdTab(Object p) throws Exception {
        tabSubject.onNext(2);
    }

    /**
     * Runs as the fade's end action, after the view has reached zero alpha.
     */
    private void hidePreferences() {
        preferencesFragment.getView().setVisibility(View.INVISIBLE);
    }

    /**
     * Opens the Zendesk request screen with a subject from resources and three tags. The last tag
     * is formatted with the default locale from a fixed string and a number.
     */
    public final void showFeedbackForm() {
        String subject = getString(R.string.feedback_subject);
        List<String> tags = new ArrayList<>();
        tags.add("support_feedback");
        tags.add("support_android");
        tags.add(String.format(Locale.getDefault(), "support_android_%s_%d", "1.3.0", 140));

        RequestConfiguration.Builder config = new RequestConfiguration.Builder().withTags(tags);

        RequestActivity.builder()
                .withRequestSubject(subject)
                .show(getContext(), config.config());
    }

    /**
     * Each binding maps one child click stream to a handler, and the names need not match. Legal
     * clicks sign out, invite clicks open the subscription, feedback clicks rate the app, support
     * clicks send feedback, unlimited-scans clicks open help and family clicks open recents.
     */
    public final void bindSignOutClicks() {
        preferencesFragment.legalClicks().subscribe(this::signOut);
    }

    public final void bindSubscribeClicks() {
        preferencesFragment.inviteClicks().subscribe(this::openSubscription);
    }

    public final void bindExportClicks() {
        preferencesFragment.exportClicks().subscribe(this::showExportOptions);
    }

    public final void bindRateClicks() {
        preferencesFragment.feedbackClicks().subscribe(this::rateApp);
    }

    public final void bindFeedbackClicks() {
        preferencesFragment.supportClicks().subscribe(this::sendFeedback);
    }

    public final void bindTabClicks() {
        preferencesFragment.unlimitedScansClicks().subscribe(this::openHelp);
    }

    public final void bindRecentsClicks() {
        preferencesFragment.familyClicks().subscribe(this::openRecents);
    }
}
