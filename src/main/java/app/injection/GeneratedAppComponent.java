/*
 * Builds and wires the app's dependency graph: an application-wide component holding nine cached
 * providers, plus one inner subcomponent per injector interface. A Builder must receive an
 * AppModule before build(), which runs initialize() to create the shared providers. Each injector
 * method on the component returns a new subcomponent whose own initialize() builds providers on
 * top of the outer fields. Values cached at app level are therefore shared by every subcomponent,
 * while a subcomponent's caches last only as long as that subcomponent instance. Injection methods
 * pass values to static helper calls, either as direct values, as newly built presenters or as a
 * Lazy that defers creation.
 */
package app.injection;

import android.app.Activity;

import app.analytics.AnalyticsEvents;
import app.analytics.IntercomManager;
import app.di.ActivityAnalyticsFactory;
import app.di.ActivityModule;
import app.di.ActivityRouterFactory;
import app.di.ActivityServiceFactory;
import app.di.AppModule;
import app.di.AppPreferencesFactory;
import app.di.BranchFactory;
import app.di.ClientProviderFactory;
import app.di.CurrencyFormatterFactory;
import app.di.EditModule;
import app.di.EnvironmentFactory;
import app.di.ErrorHandlerFactory;
import app.di.IntercomFactory;
import app.di.InvitationActivityModule;
import app.di.InvitationProviderFactory;
import app.di.LegalActivityModule;
import app.di.LegalProviderFactory;
import app.di.MainActivityFeedModule;
import app.di.MainActivityFeedProviderFactory;
import app.di.MainActivityModule;
import app.di.OnboardingActivityFactory;
import app.di.OnboardingHelperFactory;
import app.di.OnboardingModule;
import app.di.OnboardingNavigatorFactory;
import app.di.OnboardingPresenterFactory;
import app.di.OnboardingRepositoryFactory;
import app.di.OnboardingScreenFactory;
import app.di.PicassoFactory;
import app.di.PrimeSubscriptionModule;
import app.di.PrimeSubscriptionScreenFactory;
import app.di.ProfessionModule;
import app.di.ProfessionScreenFactory;
import app.di.ProfileModule;
import app.di.ProfileProviderFactory;
import app.di.ProfileScreenFactory;
import app.di.RecentsModule;
import app.di.RecentsScreenFactory;
import app.di.ReportProviderFactory;
import app.di.RepositoryModule;
import app.di.RepositoryProviderFactory;
import app.di.ServiceProviderFactory;
import app.di.SessionFactory;
import app.di.SettingsModule;
import app.di.StorageFactory;
import app.di.TaxServiceFactory;

import app.invoice.AuthPresenter;
import app.invoice.DashboardPresenter;
import app.invoice.ExpenseListContract;
import app.invoice.OnboardingPresenter;
import app.invoice.ProfileContract;
import app.invoice.SectionContract;
import app.invoice.SubscriptionPresenter;
import app.invoice.TabContract;
import app.invoice.TaxPresenter2;
import app.invoice.SignInContract;
import app.invoice.TaxScreenContract;

import app.dialog.Action;
import app.dialog.DialogSpec;
import app.dialog.ImageStateUpdate;
import app.dialog.Transform;
import app.dialog.ViewUpdate;

import app.errors.ExceptionMapper;
import app.expenses.update.StateUpdate;
import app.injection2.TaxMessagingServiceInjector;
import app.model.receipt.ReceiptUpdate;
import app.navigation.Transition;
import app.navigation2.DeepLinkParser;
import app.prefs.UserStore;
import app.realm.tasks.OneTapKit;
import app.tax.state.StateAction;
import app.tax.viewstate.ViewStateTransform;
import app.ui.AmountConverter;

import app.presenter.DetailsPresenterFactory;
import app.presenter.FilterPresenterFactory;
import app.presenter.ItemListPresenterFactory;
import app.presenter.LegalPresenter;
import app.presenter.MainPresenter;
import app.presenter.ProfilePresenter;
import app.presenter.ProfessionPresenter;
import app.presenter.PurchasePresenterFactory;
import app.presenter.SettingsPresenter;
import app.presenter.ShareAccountPresenter;
import app.presenter.SummaryPresenter;

import app.ui2.EditActivityMembersInjector;
import app.ui2.InvitationActivityMembersInjector;
import app.ui2.LegalActivityMembersInjector;
import app.ui2.MainActivityMembersInjector;
import app.ui2.OnboardingActivityMembersInjector;
import app.ui2.PrimeSubscriptionActivityMembersInjector;
import app.ui2.ProfessionActivityMembersInjector;
import app.ui2.ProfileActivityMembersInjector;
import app.ui2.ShareAccountActivityMembersInjector;

import app.injector.HomeFragmentInjector;
import app.injector.RecentsFragmentInjector;
import app.injector.SettingsFragmentInjector;

import app.decor.EditEntryImageViewBinder;
import app.decor.EntryViewBinder;
import app.decor.SummaryViewBinder;

import app.tax.ui.FirstInvoiceDialogMembersInjector;
import app.tax.ui.FirstReceiptDialogMembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.branch.referral.Branch;
import io.onetap.app.tax.TaxApplication;
import io.onetap.app.tax.activity.EditActivity;
import io.onetap.app.tax.activity.ImagePreviewActivity;
import io.onetap.app.tax.activity.InvitationActivity;
import io.onetap.app.tax.activity.LegalActivity;
import io.onetap.app.tax.activity.MainActivity;
import io.onetap.app.tax.activity.OnboardingActivity;
import io.onetap.app.tax.activity.PrimeSubscriptionActivity;
import io.onetap.app.tax.activity.ProfessionActivity;
import io.onetap.app.tax.activity.ProfileActivity;
import io.onetap.app.tax.activity.ShareAccountActivity;
import io.onetap.app.tax.fragment.FirstInvoiceDialog;
import io.onetap.app.tax.fragment.FirstReceiptDialog;
import io.onetap.app.tax.fragment.main.HomeFragment;
import io.onetap.app.tax.fragment.main.RecentsFragment;
import io.onetap.app.tax.fragment.main.SettingsFragment;
import io.onetap.app.tax.messaging.TaxFirebaseMessagingService;
import io.onetap.app.tax.view.EditEntryImageView;
import io.onetap.app.tax.view.EntryView;
import io.onetap.app.tax.view.SummaryView;

import javax.inject.Provider;

import app.prime.PrimeModel;
import app.network.NetworkClient;
import app.tracking.AnalyticsLogger;
import app.resources.ResourceProvider;
import app.playstore.AppUpdateChecker;
import app.playstore.ReviewPrompt;

import com.squareup.picasso.Picasso;

/**
 * Instances come only from Builder.build(), because the constructor is private.
 */
public final class GeneratedAppComponent implements AppComponent {
  /**
   * Supplies the OneTapKit. Like the eight fields below it, initialize() wraps it in DoubleCheck,
   * so get() builds the value once and returns that same object on every later call, from any
   * subcomponent.
   */
  private Provider<OneTapKit> eventTrackerProvider;

  /**
   * IntercomManager provider; read by the messaging-service injection, the onboarding screen
   * factory and the settings repository factory.
   */
  private Provider<IntercomManager> userRepositoryProvider;

  /**
   * UserStore from EnvironmentFactory; it must be assigned before sessionManagerProvider, because
   * TaxServiceFactory is handed this field.
   */
  private Provider<UserStore> preferencesProvider;

  /**
   * AnalyticsEvents provider; injected directly into many activities, fragments and views, and
   * passed to most subcomponent factories.
   */
  private Provider<AnalyticsEvents> sessionManagerProvider;

  /**
   * ResourceProvider from StorageFactory; purchaseHandlerProvider's factory receives it, so it is
   * assigned first.
   */
  private Provider<ResourceProvider> billingClientProvider;

  /**
   * ExceptionMapper provider; its factory is handed billingClientProvider.
   */
  private Provider<ExceptionMapper> purchaseHandlerProvider;

  /**
   * Branch provider; read only when injecting OnboardingActivity.
   */
  private Provider<Branch> branchProvider;

  /**
   * NetworkClient from AppPreferencesFactory; passed to the home, recents and main-feed repository
   * factories.
   */
  private Provider<NetworkClient> networkClientProvider;

  /**
   * Picasso provider; passed only to the edit subcomponent's ReportProviderFactory.
   */
  private Provider<Picasso> picassoProvider;

  /**
   * Only Builder.build() calls this, and only after it has confirmed that appModule is set, so
   * initialize() never reads a null module.
   */
  private GeneratedAppComponent(Builder builder) {
    initialize(builder);

  }

  /**
   * Usage is builder().setAppModule(module).build(); skipping setAppModule makes build() throw.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Hands four app-level values to the service, one static helper call each. The first get() on
   * each provider creates its value, and every later injection, of this or another service
   * instance, reuses those same objects.
   */
  private TaxFirebaseMessagingService injectTaxFirebaseMessagingService(
      TaxFirebaseMessagingService instance) {
    TaxMessagingServiceInjector.injectTaxRepository(instance, eventTrackerProvider.get());
    TaxMessagingServiceInjector.injectSessionStore(instance, userRepositoryProvider.get());
    TaxMessagingServiceInjector.injectNotificationRouter(instance, preferencesProvider.get());
    TaxMessagingServiceInjector.injectPreferences(instance, sessionManagerProvider.get());
    return instance;
  }

  /**
   * Builds the nine shared providers without creating any value yet: DoubleCheck.provider defers
   * each factory until the first get() and then caches that result.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.eventTrackerProvider = DoubleCheck.provider(SessionFactory.create(builder.appModule));
    this.userRepositoryProvider = DoubleCheck.provider(IntercomFactory.create(builder.appModule));
    this.preferencesProvider = DoubleCheck.provider(EnvironmentFactory.create(builder.appModule));
    // TaxServiceFactory receives preferencesProvider, so that field must already be assigned here.
    // If the two lines were swapped, the factory would be handed null, the field's default value.
    this.sessionManagerProvider = DoubleCheck.provider(TaxServiceFactory.create(builder.appModule, preferencesProvider));
    this.billingClientProvider = DoubleCheck.provider(StorageFactory.create(builder.appModule));
    // Same ordering rule as above: billingClientProvider must be set before ErrorHandlerFactory is
    // handed it.
    this.purchaseHandlerProvider = DoubleCheck.provider(ErrorHandlerFactory.create(builder.appModule, billingClientProvider));
    this.branchProvider = DoubleCheck.provider(BranchFactory.create(builder.appModule));
    this.networkClientProvider = DoubleCheck.provider(AppPreferencesFactory.create(builder.appModule));
    this.picassoProvider = DoubleCheck.provider(PicassoFactory.create(builder.appModule));
  }

  /**
   * Delegates to the private helper and discards its return value.
   */
  @Override
  public void inject(TaxFirebaseMessagingService taxFirebaseMessagingService) {
    injectTaxFirebaseMessagingService(taxFirebaseMessagingService);
  }

  /**
   * Sets nothing on the application instance.
   */
  @Override
  public void inject(TaxApplication application) {}

  /**
   * Each call returns a new subcomponent with its own DoubleCheck caches, so two calls give two
   * separate sets of onboarding values while both share the app-level providers. A null argument
   * makes the subcomponent constructor throw NullPointerException.
   */
  @Override
  public OnboardingInjector onboardingInjector(OnboardingModule module,
      ActivityModule activityModule) {
    return new OnboardingSubcomponent(module, activityModule);
  }

  /**
   * Same pattern: a fresh EditSubcomponent whose cached repository belongs to that instance alone.
   */
  @Override
  public EditInjector editInjector(EditModule module, ActivityModule activityModule) {
    return new EditSubcomponent(module, activityModule);
  }

  /**
   * A new HomeSubcomponent per call, so presenters from different calls sit over different
   * repositories.
   */
  @Override
  public HomeInjector homeInjector(MainActivityModule module, ActivityModule activityModule) {
    return new HomeSubcomponent(module, activityModule);
  }

  @Override
  public RecentsInjector recentsInjector(RecentsModule module, ActivityModule activityModule) {
    return new RecentsSubcomponent(module, activityModule);
  }

  /**
   * The returned MainSubcomponent serves five injection targets, all sharing one cached
   * repository.
   */
  @Override
  public MainInjector mainInjector(MainActivityFeedModule module, ActivityModule activityModule) {
    return new MainSubcomponent(module, activityModule);
  }

  @Override
  public ProfileInjector profileInjector(ProfileModule module, ActivityModule activityModule) {
    return new ProfileSubcomponent(module, activityModule);
  }

  @Override
  public LegalInjector legalInjector(LegalActivityModule module, ActivityModule activityModule) {
    return new LegalSubcomponent(module, activityModule);
  }

  @Override
  public InvitationInjector invitationInjector(InvitationActivityModule module,
      ActivityModule activityModule) {
    return new InvitationSubcomponent(module, activityModule);
  }

  @Override
  public ShareAccountComponent shareAccountComponent(RepositoryModule module,
      ActivityModule activityModule) {
    return new ShareAccountSubcomponent(module, activityModule);
  }

  @Override
  public PrimeSubscriptionInjector primeSubscriptionInjector(PrimeSubscriptionModule module,
      ActivityModule activityModule) {
    return new PrimeSubscriptionSubcomponent(module, activityModule);
  }

  /**
   * Needs only an ActivityModule; the returned subcomponent builds no providers.
   */
  @Override
  public ImagePreviewInjector imagePreviewInjector(ActivityModule activityModule) {
    return new ImagePreviewSubcomponent(activityModule);
  }

  @Override
  public SettingsInjector settingsInjector(SettingsModule module, ActivityModule activityModule) {
    return new SettingsSubcomponent(module, activityModule);
  }

  @Override
  public ProfessionInjector professionInjector(ProfessionModule module,
      ActivityModule activityModule) {
    return new ProfessionSubcomponent(module, activityModule);
  }

  /**
   * Collects the one required module. Calling build() twice creates two components, each running
   * initialize() and holding its own separate providers.
   */
  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    /**
     * Rejects null at once with NullPointerException via Preconditions.checkNotNull, rather than
     * waiting for build().
     */
    public Builder setAppModule(AppModule module) {
      this.appModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Throws IllegalStateException, naming AppModule's canonical class name, when setAppModule was
     * never called.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new GeneratedAppComponent(this);
    }
  }

  /**
   * An inner, non-static class, so initialize() reads the enclosing component's provider fields
   * directly. It adds six DoubleCheck-cached providers and one uncached presenter factory for
   * OnboardingActivity.
   */
  private final class OnboardingSubcomponent implements OnboardingInjector {
    private final OnboardingModule onboardingModule;

    private final ActivityModule activityModule;

    /**
     * AppUpdateChecker provider; its value goes directly to OnboardingActivity.
     */
    private Provider<AppUpdateChecker> getAppUpdateCheckerProvider;

    /**
     * ReviewPrompt provider; its factory also receives the app-level ResourceProvider.
     */
    private Provider<ReviewPrompt> reviewProvider;

    /**
     * Activity from OnboardingActivityFactory; analyticsHelperProvider's factory is handed it.
     */
    private Provider<Activity> providesActivityProvider;

    private Provider<AnalyticsLogger> analyticsHelperProvider;

    private Provider<DeepLinkParser> notificationHelperProvider;

    /**
     * Its factory takes eight providers: the two local helpers plus six app-level ones. The
     * presenter factory below is built on it.
     */
    private Provider<SignInContract<StateAction>> screenProvider;

    /**
     * Stored without DoubleCheck; caching happens only inside the Lazy handed to each activity.
     */
    private DetailsPresenterFactory presenterProvider;

    /**
     * Assignment order follows the dependencies: providesActivityProvider before
     * analyticsHelperProvider, both helpers before screenProvider, and screenProvider before the
     * presenter factory. Reordering any pair would pass a still-null field to a factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final OnboardingModule onboardingModule,
        final ActivityModule activityModule) {
      this.getAppUpdateCheckerProvider = DoubleCheck.provider(OnboardingNavigatorFactory.create(onboardingModule));
      this.reviewProvider = DoubleCheck.provider(OnboardingPresenterFactory.create(onboardingModule, billingClientProvider));
      this.providesActivityProvider = DoubleCheck.provider(OnboardingActivityFactory.create(onboardingModule));
      this.analyticsHelperProvider = DoubleCheck.provider(OnboardingHelperFactory.create(onboardingModule, providesActivityProvider));
      this.notificationHelperProvider = DoubleCheck.provider(OnboardingRepositoryFactory.create(onboardingModule, eventTrackerProvider, billingClientProvider));
      this.screenProvider = DoubleCheck.provider(OnboardingScreenFactory.create(onboardingModule, eventTrackerProvider, sessionManagerProvider, analyticsHelperProvider, userRepositoryProvider, notificationHelperProvider, purchaseHandlerProvider, billingClientProvider, preferencesProvider));
      this.presenterProvider = DetailsPresenterFactory.create(screenProvider);
    }

    /**
     * AppUpdateChecker, ReviewPrompt, AnalyticsEvents, Branch and UserStore are fetched here. The
     * presenter is only wrapped in a Lazy, so presenterProvider.get() runs at the Lazy's first
     * get(), not during injection.
     */
    private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
      OnboardingActivityMembersInjector.injectPresenter(instance, getAppUpdateCheckerProvider.get());
      OnboardingActivityMembersInjector.injectRouter(instance, reviewProvider.get());
      OnboardingActivityMembersInjector.injectPresenterState(instance, DoubleCheck.lazy(presenterProvider));
      // provideRouter is called anew on each injection; this class keeps no copy of its result.
      OnboardingActivityMembersInjector.injectSettings(instance, ActivityRouterFactory.provideRouter(activityModule));
      OnboardingActivityMembersInjector.injectNavigator(instance, sessionManagerProvider.get());
      OnboardingActivityMembersInjector.injectBranch(instance, branchProvider.get());
      OnboardingActivityMembersInjector.injectAnalytics(instance, preferencesProvider.get());
      return instance;
    }

    /**
     * Both modules are null-checked before initialize() runs, so a null argument throws
     * NullPointerException before any provider is built.
     */
    private OnboardingSubcomponent(OnboardingModule onboardingModule, ActivityModule activityModule) {
      this.onboardingModule = Preconditions.checkNotNull(onboardingModule);
      this.activityModule = Preconditions.checkNotNull(activityModule);
      initialize(onboardingModule, activityModule);
    }

    @Override
    public void inject(OnboardingActivity onboardingActivity) {
      injectOnboardingActivity(onboardingActivity);
    }
  }

  /**
   * Serves two targets from one instance. EditActivity gets a Lazy presenter, while
   * EditEntryImageView gets only the router result and AnalyticsEvents.
   */
  private final class EditSubcomponent implements EditInjector {
    private final EditModule editModule;

    private final ActivityModule activityModule;

    /**
     * CurrencyFormatterFactory is not wrapped in DoubleCheck, so this class adds no caching for
     * it. Both the attachment and repository factories are handed it.
     */
    private CurrencyFormatterFactory providesScopeProvider;

    /**
     * AmountConverter provider, cached per subcomponent and passed into ReportProviderFactory.
     */
    private Provider<AmountConverter> providesAttachmentRepositoryProvider;

    /**
     * Its factory takes seven providers, including the edit-only Picasso one, so it must be
     * assigned after the two fields above.
     */
    private Provider<TaxPresenter2<ReceiptUpdate>> repositoryProvider;

    private FilterPresenterFactory presenterProvider;

    @SuppressWarnings("unchecked")
    private void initialize(final EditModule editModule, final ActivityModule activityModule) {
      // Reads the ActivityModule plus the app-level OneTapKit provider. It comes first because the
      // next two lines consume it.
      this.providesScopeProvider = CurrencyFormatterFactory.create(activityModule, eventTrackerProvider);
      this.providesAttachmentRepositoryProvider = DoubleCheck.provider(ClientProviderFactory.create(editModule, providesScopeProvider));
      this.repositoryProvider = DoubleCheck.provider(ReportProviderFactory.create(editModule, eventTrackerProvider, billingClientProvider, providesScopeProvider, providesAttachmentRepositoryProvider, sessionManagerProvider, picassoProvider, purchaseHandlerProvider));
      this.presenterProvider = FilterPresenterFactory.create(repositoryProvider);
    }

    /**
     * Only direct values go in: the router result and the cached AnalyticsEvents.
     */
    private EditEntryImageView injectEditEntryImageViewMembers(EditEntryImageView instance) {
      EditEntryImageViewBinder.injectPresenter(instance, ActivityRouterFactory.provideRouter(activityModule));
      EditEntryImageViewBinder.injectNavigator(instance, sessionManagerProvider.get());
      return instance;
    }

    /**
     * The presenter is deferred behind a new Lazy per activity, while the router result and
     * AnalyticsEvents are resolved immediately.
     */
    private EditActivity injectEditActivityMembers(EditActivity instance) {
      EditActivityMembersInjector.injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
      EditActivityMembersInjector.injectSettings(instance, ActivityRouterFactory.provideRouter(activityModule));
      EditActivityMembersInjector.injectRouter(instance, sessionManagerProvider.get());
      return instance;
    }

    /**
     * Same null checks as the other subcomponents; a null module stops construction before
     * initialize() runs.
     */
    private EditSubcomponent(EditModule editModule, ActivityModule activityModule) {
      this.editModule = Preconditions.checkNotNull(editModule);
      this.activityModule = Preconditions.checkNotNull(activityModule);
      initialize(editModule, activityModule);
    }

    @Override
    public void injectEditEntryImageView(EditEntryImageView editEntryImageView) {
      injectEditEntryImageViewMembers(editEntryImageView);
    }

    @Override
    public void injectEditActivity(EditActivity editActivity) {
      injectEditActivityMembers(editActivity);
    }
  }

  /**
   * Builds one cached ExpenseListContract repository and wraps a new SettingsPresenter around it
   * for each HomeFragment.
   */
  private final class HomeSubcomponent implements HomeInjector {
    private final MainActivityModule homeModule;

    private final ActivityModule activityModule;

    private CurrencyFormatterFactory providesScopeProvider;

    /**
     * ActivityServiceFactory, also left uncached here; only the repository factory reads it.
     */
    private ActivityServiceFactory providesResourceHolderProvider;

    private Provider<ExpenseListContract<StateUpdate>> repositoryProvider;

    /**
     * Both uncached factories are assigned first, because ProfileProviderFactory takes them along
     * with six app-level providers.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MainActivityModule homeModule,
        final ActivityModule activityModule) {
      this.providesScopeProvider = CurrencyFormatterFactory.create(activityModule, eventTrackerProvider);
      this.providesResourceHolderProvider = ActivityServiceFactory.create(activityModule);
      this.repositoryProvider = DoubleCheck.provider(ProfileProviderFactory.create(homeModule, eventTrackerProvider, billingClientProvider, providesScopeProvider, sessionManagerProvider, purchaseHandlerProvider, preferencesProvider, networkClientProvider, providesResourceHolderProvider));
    }

    /**
     * Builds a new presenter on every call, but repositoryProvider returns the same cached
     * repository each time. Injecting two HomeFragments from one subcomponent, for example, gives
     * two presenters over one repository.
     */
    private SettingsPresenter createPresenter() {
      return new SettingsPresenter(repositoryProvider.get());
    }

    /**
     * The presenter is built eagerly here, not behind a Lazy as the activities' presenters are.
     */
    private HomeFragment injectHomeFragmentMembers(HomeFragment instance) {
      HomeFragmentInjector.injectPresenterComponent(instance, sessionManagerProvider.get());
      HomeFragmentInjector.injectAnalytics(instance, ActivityRouterFactory.provideRouter(activityModule));
      HomeFragmentInjector.injectEventBusRegistry(instance, createPresenter());
      return instance;
    }

    private HomeSubcomponent(MainActivityModule homeModule, ActivityModule activityModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
      this.activityModule = Preconditions.checkNotNull(activityModule);
      initialize(homeModule, activityModule);
    }

    @Override
    public void injectHomeFragment(HomeFragment fragment) {
      injectHomeFragmentMembers(fragment);
    }
  }

  /**
   * Like HomeSubcomponent but without the ActivityServiceFactory input. Its RecentsFragment
   * receives the router result, a presenter and AnalyticsEvents.
   */
  private final class RecentsSubcomponent implements RecentsInjector {
    private final RecentsModule recentsModule;

    private final ActivityModule activityModule;

    private CurrencyFormatterFactory providesScopeProvider;

    private Provider<OnboardingPresenter<ViewStateTransform>> repositoryProvider;

    /**
     * RecentsScreenFactory takes seven providers, including the local uncached
     * CurrencyFormatterFactory, which must therefore be assigned first.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final RecentsModule recentsModule,
        final ActivityModule activityModule) {
      this.providesScopeProvider = CurrencyFormatterFactory.create(activityModule, eventTrackerProvider);
      this.repositoryProvider = DoubleCheck.provider(RecentsScreenFactory.create(recentsModule, eventTrackerProvider, billingClientProvider, providesScopeProvider, sessionManagerProvider, purchaseHandlerProvider, preferencesProvider, networkClientProvider));
    }

    /**
     * A new SubscriptionPresenter (app.presenter) on each call, backed by the one cached
     * repositoryProvider value.
     */
    private app.presenter.SubscriptionPresenter createPresenter() {
      return new app.presenter.SubscriptionPresenter(repositoryProvider.get());
    }

    /**
     * All three values are resolved during this call, in the order router, presenter,
     * AnalyticsEvents.
     */
    private RecentsFragment injectRecentsFragmentMembers(RecentsFragment instance) {
      RecentsFragmentInjector.injectRouter(instance, ActivityRouterFactory.provideRouter(activityModule));
      RecentsFragmentInjector.injectPresenter(instance, createPresenter());
      RecentsFragmentInjector.injectAnalytics(instance, sessionManagerProvider.get());
      return instance;
    }

    private RecentsSubcomponent(RecentsModule recentsModule, ActivityModule activityModule) {
      this.recentsModule = Preconditions.checkNotNull(recentsModule);
      this.activityModule = Preconditions.checkNotNull(activityModule);
      initialize(recentsModule, activityModule);
    }

    @Override
    public void inject(RecentsFragment fragment) {
      injectRecentsFragmentMembers(fragment);
    }
  }

  /**
   * Serves five targets: two views, two dialogs and MainActivity. Only MainActivity gets the
   * presenter; the views receive the router result and AnalyticsEvents, and the dialogs receive
   * only the router result.
   */
  private final class MainSubcomponent implements MainInjector {
    private final MainActivityFeedModule mainModule;

    private final ActivityModule activityModule;

    /**
     * Cached SectionContract repository built from app-level providers only; this class has no
     * local helper factories.
     */
    private Provider<SectionContract<Transition>> repositoryProvider;

    /**
     * Obtained from MainPresenter.create and later passed to DoubleCheck.lazy, so it acts as the
     * source of MainActivity's presenter.
     */
    private MainPresenter presenterProvider;

    @SuppressWarnings("unchecked")
    private void initialize(final MainActivityFeedModule mainModule,
        final ActivityModule activityModule) {
      this.repositoryProvider = DoubleCheck.provider(MainActivityFeedProviderFactory.create(mainModule, eventTrackerProvider, sessionManagerProvider, purchaseHandlerProvider, preferencesProvider, networkClientProvider));
      this.presenterProvider = MainPresenter.create(repositoryProvider);
    }

    /**
     * Receives the same two values as injectEntryView below.
     */
    private SummaryView injectSummaryView(SummaryView instance) {
      SummaryViewBinder.injectPresenter(instance, ActivityRouterFactory.provideRouter(activityModule));
      SummaryViewBinder.injectNavigator(instance, sessionManagerProvider.get());
      return instance;
    }

    private EntryView injectEntryView(EntryView instance) {
      EntryViewBinder.injectPresenter(instance, ActivityRouterFactory.provideRouter(activityModule));
      EntryViewBinder.injectNavigator(instance, sessionManagerProvider.get());
      return instance;
    }

    /**
     * The dialogs need only the router result, so no cached provider of this class is read.
     */
    private FirstInvoiceDialog injectFirstInvoiceDialog(FirstInvoiceDialog instance) {
      FirstInvoiceDialogMembersInjector.injectNavigator(instance, ActivityRouterFactory.provideRouter(activityModule));
      return instance;
    }

    private FirstReceiptDialog injectFirstReceiptDialog(FirstReceiptDialog instance) {
      FirstReceiptDialogMembersInjector.injectNavigator(instance, ActivityRouterFactory.provideRouter(activityModule));
      return instance;
    }

    /**
     * AnalyticsEvents and the router result are fetched at injection time; the presenter is
     * wrapped in a new Lazy for each activity.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivityMembersInjector.injectRouter(instance, sessionManagerProvider.get());
      MainActivityMembersInjector.injectSettings(instance, ActivityRouterFactory.provideRouter(activityModule));
      MainActivityMembersInjector.injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
      return instance;
    }

    private MainSubcomponent(MainActivityFeedModule mainModule, ActivityModule activityModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      this.activityModule = Preconditions.checkNotNull(activityModule);
      initialize(mainModule, activityModule);
    }

    @Override
    public void inject(SummaryView summaryView) {
      injectSummaryView(summaryView);
    }

    @Override
    public void inject(EntryView entryView) {
      injectEntryView(entryView);
    }

    @Override
    public void inject(FirstInvoiceDialog firstInvoiceDialog) {
      injectFirstInvoiceDialog(firstInvoiceDialog);
    }

    @Override
    public void inject(FirstReceiptDialog firstReceiptDialog) {
      injectFirstReceiptDialog(firstReceiptDialog);
    }

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }
  }

  /**
   * Caches a ProfileContract repository and builds a presenter factory that also takes the
   * app-level ResourceProvider. ProfileActivity gets the presenter lazily, plus two values derived
   * from ActivityModule.
   */
  private final class ProfileSubcomponent implements ProfileInjector {
    private final ProfileModule profileModule;

    private final ActivityModule activityModule;

    private Provider<ProfileContract<DialogSpec>> repositoryProvider;

    /**
     * Created from both the local repository provider and billingClientProvider. It stays uncached
     * here, so the only caching is inside each Lazy.
     */
    private ProfilePresenter presenterProvider;

    @SuppressWarnings("unchecked")
    private void initialize(final ProfileModule profileModule,
        final ActivityModule activityModule) {
      this.repositoryProvider = DoubleCheck.provider(ProfileScreenFactory.create(profileModule, eventTrackerProvider, billingClientProvider, sessionManagerProvider, purchaseHandlerProvider));
      this.presenterProvider = ProfilePresenter.create(repositoryProvider, billingClientProvider);
    }

    /**
     * Only this activity receives ActivityAnalyticsFactory.provideAnalytics, which is called fresh
     * on each injection. It receives no AnalyticsEvents.
     */
    private ProfileActivity injectProfileActivity(ProfileActivity instance) {
      ProfileActivityMembersInjector.injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
      ProfileActivityMembersInjector.injectDataStore(instance, ActivityAnalyticsFactory.provideAnalytics(activityModule));
      ProfileActivityMembersInjector.injectSettings(instance, ActivityRouterFactory.provideRouter(activityModule));
      return instance;
    }

    private ProfileSubcomponent(ProfileModule profileModule, ActivityModule activityModule) {
      this.profileModule = Preconditions.checkNotNull(profileModule);
      this.activityModule = Preconditions.checkNotNull(activityModule);
      initialize(profileModule, activityModule);
    }

    @Override
    public void inject(ProfileActivity profileActivity) {
      injectProfileActivity(profileActivity);
    }
  }

  /**
   * The activity receives only a Lazy presenter, built on a repository whose factory takes three
   * app-level providers.
   */
  private final class LegalSubcomponent implements LegalInjector {
    private final LegalActivityModule legalModule;

    private final ActivityModule activityModule;

    private Provider<TabContract<Transform>> repositoryProvider;

    private LegalPresenter presenterProvider;

    @SuppressWarnings("unchecked")
    private void initialize(final LegalActivityModule legalModule,
        final ActivityModule activityModule) {
      this.repositoryProvider = DoubleCheck.provider(LegalProviderFactory.create(legalModule, eventTrackerProvider, billingClientProvider, sessionManagerProvider));
      this.presenterProvider = LegalPresenter.create(repositoryProvider);
    }

    /**
     * No router or analytics value is injected; the Lazy is the activity's only dependency from
     * this class.
     */
    private LegalActivity injectLegalActivityMembers(LegalActivity instance) {
      LegalActivityMembersInjector.injectLegalActivity(instance, DoubleCheck.lazy(presenterProvider));
      return instance;
    }

    private LegalSubcomponent(LegalActivityModule legalModule, ActivityModule activityModule) {
      this.legalModule = Preconditions.checkNotNull(legalModule);
      this.activityModule = Preconditions.checkNotNull(activityModule);
      initialize(legalModule, activityModule);
    }

    @Override
    public void injectLegalActivity(LegalActivity legalActivity) {
      injectLegalActivityMembers(legalActivity);
    }
  }

  /**
   * Unlike every other subcomponent that builds a repository, this one wraps neither factory in
   * DoubleCheck, so the class caches nothing; the only caching is the Lazy held by each activity.
   */
  private final class InvitationSubcomponent implements InvitationInjector {
    private final InvitationActivityModule invitationModule;

    private final ActivityModule activityModule;

    private InvitationProviderFactory repositoryProvider;

    private ItemListPresenterFactory presenterProvider;

    @SuppressWarnings("unchecked")
    private void initialize(final InvitationActivityModule invitationModule,
        final ActivityModule activityModule) {
      // Needs only the module and the app-level OneTapKit provider.
      this.repositoryProvider = InvitationProviderFactory.create(invitationModule, eventTrackerProvider);
      this.presenterProvider = ItemListPresenterFactory.create(repositoryProvider);
    }

    private InvitationActivity injectInvitationActivityMembers(InvitationActivity instance) {
      InvitationActivityMembersInjector.injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
      return instance;
    }

    private InvitationSubcomponent(InvitationActivityModule invitationModule,
        ActivityModule activityModule) {
      this.invitationModule = Preconditions.checkNotNull(invitationModule);
      this.activityModule = Preconditions.checkNotNull(activityModule);
      initialize(invitationModule, activityModule);
    }

    @Override
    public void injectInvitationActivity(InvitationActivity activity) {
      injectInvitationActivityMembers(activity);
    }
  }

  /**
   * Caches a TaxScreenContract repository built from the OneTapKit, ExceptionMapper and
   * AnalyticsEvents providers, then injects the router result and a Lazy presenter into
   * ShareAccountActivity.
   */
  private final class ShareAccountSubcomponent implements ShareAccountComponent {
    private final RepositoryModule shareAccountModule;

    private final ActivityModule activityModule;

    private Provider<TaxScreenContract<ImageStateUpdate>> repositoryProvider;

    private ShareAccountPresenter presenterProvider;

    @SuppressWarnings("unchecked")
    private void initialize(final RepositoryModule shareAccountModule,
        final ActivityModule activityModule) {
      // The repository factory is given only app-level providers, so there is nothing local that
      // must be assigned first.
      this.repositoryProvider = DoubleCheck.provider(RepositoryProviderFactory.create(shareAccountModule, eventTrackerProvider, purchaseHandlerProvider, sessionManagerProvider));
      this.presenterProvider = ShareAccountPresenter.create(repositoryProvider);
    }

    private ShareAccountActivity injectShareAccountActivity(ShareAccountActivity instance) {
      ShareAccountActivityMembersInjector.injectSettings(instance, ActivityRouterFactory.provideRouter(activityModule));
      ShareAccountActivityMembersInjector.injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
      return instance;
    }

    private ShareAccountSubcomponent(RepositoryModule shareAccountModule,
        ActivityModule activityModule) {
      this.shareAccountModule = Preconditions.checkNotNull(shareAccountModule);
      this.activityModule = Preconditions.checkNotNull(activityModule);
      initialize(shareAccountModule, activityModule);
    }

    @Override
    public void inject(ShareAccountActivity shareAccountActivity) {
      injectShareAccountActivity(shareAccountActivity);
    }
  }

  /**
   * Like HomeSubcomponent, it passes an uncached ActivityServiceFactory to its repository factory.
   * The activity gets the presenter lazily, plus the router result.
   */
  private final class PrimeSubscriptionSubcomponent implements PrimeSubscriptionInjector {
    private final PrimeSubscriptionModule primeModule;

    private final ActivityModule activityModule;

    private ActivityServiceFactory providesResourceHolderProvider;

    private Provider<SubscriptionPresenter<PrimeModel>> repositoryProvider;

    /**
     * Left uncached; DoubleCheck.lazy in the injection method gives each activity its own cached
     * presenter.
     */
    private PurchasePresenterFactory presenterProvider;

    @SuppressWarnings("unchecked")
    private void initialize(final PrimeSubscriptionModule primeModule,
        final ActivityModule activityModule) {
      // Assigned first because PrimeSubscriptionScreenFactory, on the next line, takes it as its
      // first provider.
      this.providesResourceHolderProvider = ActivityServiceFactory.create(activityModule);
      this.repositoryProvider = DoubleCheck.provider(PrimeSubscriptionScreenFactory.create(primeModule, providesResourceHolderProvider, eventTrackerProvider, purchaseHandlerProvider, billingClientProvider, sessionManagerProvider));
      this.presenterProvider = PurchasePresenterFactory.create(repositoryProvider);
    }

    private PrimeSubscriptionActivity injectPrimeSubscriptionActivity(
        PrimeSubscriptionActivity instance) {
      PrimeSubscriptionActivityMembersInjector.injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
      PrimeSubscriptionActivityMembersInjector.injectSettings(instance, ActivityRouterFactory.provideRouter(activityModule));
      return instance;
    }

    private PrimeSubscriptionSubcomponent(PrimeSubscriptionModule primeModule,
        ActivityModule activityModule) {
      this.primeModule = Preconditions.checkNotNull(primeModule);
      this.activityModule = Preconditions.checkNotNull(activityModule);
      initialize(primeModule, activityModule);
    }

    @Override
    public void inject(PrimeSubscriptionActivity primeSubscriptionActivity) {
      injectPrimeSubscriptionActivity(primeSubscriptionActivity);
    }
  }

  /**
   * Holds only the checked ActivityModule and builds no providers.
   */
  private final class ImagePreviewSubcomponent implements ImagePreviewInjector {
    private final ActivityModule activityModule;

    /**
     * A null ActivityModule throws NullPointerException here, as in the other subcomponents.
     */
    private ImagePreviewSubcomponent(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
    }

    /**
     * Returns without setting anything on the activity.
     */
    @Override
    public void injectImagePreviewActivity(
        ImagePreviewActivity imagePreviewActivity) {}
  }

  /**
   * Same shape as HomeSubcomponent, one cached repository and a new SummaryPresenter per fragment,
   * but with no local factories. The repository factory takes six app-level providers, including
   * IntercomManager.
   */
  private final class SettingsSubcomponent implements SettingsInjector {
    private final SettingsModule settingsModule;

    private final ActivityModule activityModule;

    private Provider<DashboardPresenter<ViewUpdate>> repositoryProvider;

    @SuppressWarnings("unchecked")
    private void initialize(final SettingsModule settingsModule,
        final ActivityModule activityModule) {
      this.repositoryProvider = DoubleCheck.provider(ServiceProviderFactory.create(settingsModule, eventTrackerProvider, billingClientProvider, userRepositoryProvider, sessionManagerProvider, purchaseHandlerProvider, preferencesProvider));
    }

    /**
     * Creates a new presenter on each call over the single cached DashboardPresenter value, so two
     * SettingsFragments injected from one subcomponent share that value.
     */
    private SummaryPresenter createPresenter() {
      return new SummaryPresenter(repositoryProvider.get());
    }

    /**
     * The presenter goes in last, after the router result and AnalyticsEvents; all three are
     * resolved during this call.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      SettingsFragmentInjector.injectRouter(instance, ActivityRouterFactory.provideRouter(activityModule));
      SettingsFragmentInjector.injectAnalytics(instance, sessionManagerProvider.get());
      SettingsFragmentInjector.injectPresenter(instance, createPresenter());
      return instance;
    }

    private SettingsSubcomponent(SettingsModule settingsModule, ActivityModule activityModule) {
      this.settingsModule = Preconditions.checkNotNull(settingsModule);
      this.activityModule = Preconditions.checkNotNull(activityModule);
      initialize(settingsModule, activityModule);
    }

    @Override
    public void inject(SettingsFragment settingsFragment) {
      injectSettingsFragment(settingsFragment);
    }
  }

  /**
   * Caches an AuthPresenter repository built from three app-level providers, and gives
   * ProfessionActivity a Lazy presenter plus the router result.
   */
  private final class ProfessionSubcomponent implements ProfessionInjector {
    private final ProfessionModule professionModule;

    private final ActivityModule activityModule;

    private Provider<AuthPresenter<Action>> repositoryProvider;

    private ProfessionPresenter presenterProvider;

    @SuppressWarnings("unchecked")
    private void initialize(final ProfessionModule professionModule,
        final ActivityModule activityModule) {
      this.repositoryProvider = DoubleCheck.provider(ProfessionScreenFactory.create(professionModule, eventTrackerProvider, sessionManagerProvider, purchaseHandlerProvider));
      this.presenterProvider = ProfessionPresenter.create(repositoryProvider);
    }

    /**
     * The presenter Lazy is set before the router result, and each call builds a fresh Lazy for
     * that activity.
     */
    private ProfessionActivity injectProfessionActivity(ProfessionActivity instance) {
      ProfessionActivityMembersInjector.injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
      ProfessionActivityMembersInjector.injectSettings(instance, ActivityRouterFactory.provideRouter(activityModule));
      return instance;
    }

    private ProfessionSubcomponent(ProfessionModule professionModule, ActivityModule activityModule) {
      this.professionModule = Preconditions.checkNotNull(professionModule);
      this.activityModule = Preconditions.checkNotNull(activityModule);
      initialize(professionModule, activityModule);
    }

    @Override
    public void inject(ProfessionActivity professionActivity) {
      injectProfessionActivity(professionActivity);
    }
  }
}
