/*
 * Turns sign-in and onboarding screen intents into RxJava 2 streams of StateAction values, while
 * user-service calls that return RxJava 1 observables are converted through RxJavaInterop. Each
 * credential sign-in goes through one of two transformers that call login or signUp. They then run
 * install registration, event identification and session saving as side effects. Next,
 * profileTransformer fetches the full summary and a builder maps it to a SetModes action. Most
 * flows emit a progress action first through startWith and turn errors into an error action
 * through onErrorReturn, so subscribers see an ordinary value instead of onError. Shared state:
 * crossAppToken is set by setName and read by signInWithCrossAppToken, and config is replaced by
 * setConfig and read by isAvailable.
 */
package app.invoice;

import app.analytics.AnalyticsEvents;
import app.analytics.IntercomManager;
import app.errors.ExceptionMapper;
import app.model.BusinessType;
import app.model.Country;
import app.model.User;
import app.navigation2.DeepLinkParser;
import app.prefs.UserStore;
import app.realm.tasks.OneTapKit;
import app.resources.ResourceProvider;
import app.export.TaxTypeMapper;
import app.tax.state.AppSettings;
import app.tax.state.Account;
import app.tax.state.Config;
import app.tax.state.StateAction;
import app.tax.TaxApplication;
import app.tracking.AnalyticsLogger;
import app.ui.ContactMapper;
import app.ui.FormatUtils;
import app.ui.PackageChecker;

import android.content.Context;

import com.google.firebase.installations.FirebaseInstallations;

import io.onetap.app.tax.util.Exceptions;
import io.onetap.kit.api.call.ApiError;
import io.onetap.kit.api.model.credential.Credential;
import io.onetap.kit.api.model.credential.CrossAppTokenCredential;
import io.onetap.kit.api.model.credential.EmailCredential;
import io.onetap.kit.api.model.credential.FacebookCredential;
import io.onetap.kit.api.model.credential.GoogleCredential;
import io.onetap.kit.api.model.credential.WebCredential;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import io.reactivex.ObservableSource;

public class SignInPresenter implements SignInContract<StateAction> {

    /**
     * User service for the current user, the session, login and signUp, updates and lookups; a
     * null from getCurrentUser() is treated throughout as "nobody signed in".
     */
    public OneTapKit userRepository;

    /**
     * Receives loginUser with the id and email after every credential sign-in, through
     * trackProfileAnalytics.
     */
    public IntercomManager analytics;

    /**
     * Sole source of the account stream consumed by loadSubscriptionState.
     */
    public AnalyticsLogger sessionProvider;

    /**
     * Event tracker that receives identify, registration, login, lead and selection events from
     * most flows here.
     */
    public AnalyticsEvents profileCache;

    /**
     * Turns link parameters (applyProfileJson) and callback URLs (handleWebCallback) into a
     * Config; the result may be null.
     */
    public DeepLinkParser responseParser;

    /**
     * Passed as-is into the SetMessage action built by loadProfile.
     */
    public ResourceProvider appInfo;

    /**
     * Attached as the cause to every error action built in this class, so the receiver can turn
     * the throwable into text.
     */
    public ExceptionMapper resources;

    /**
     * Local store that supplies the push token and receives the installation id and the saved
     * session.
     */
    public UserStore sessionManager;

    /**
     * Held as the application context; its only use here is the installed-package check in
     * loadProfile.
     */
    public Context context;

    /**
     * Written by setName and read by signInWithCrossAppToken; a null value is turned into an empty
     * string, which that flow's filter drops.
     */
    public String crossAppToken;

    /**
     * Starts from defaults so isAvailable has option values to scan before setConfig is first
     * called.
     */
    public AppSettings config = AppSettings.createDefault();

    public SignInPresenter(OneTapKit userRepository, AnalyticsEvents profileCache, AnalyticsLogger sessionProvider, IntercomManager analytics, DeepLinkParser responseParser, ExceptionMapper resources, ResourceProvider appInfo, Context context, UserStore sessionManager) {
        this.userRepository  = userRepository;
        this.profileCache    = profileCache;
        this.sessionProvider = sessionProvider;
        this.analytics       = analytics;
        this.responseParser  = responseParser;
        this.resources       = resources;
        this.appInfo         = appInfo;
        this.context         = context.getApplicationContext();
        this.sessionManager  = sessionManager;
    }

    /**
     * Re-sends the signed-in user's profile to the tracker; does nothing when no user is signed
     * in.
     */
    @Override public void clear() {
        if (userRepository.getCurrentUser() != null) {
            User user = userRepository.getCurrentUser();
            profileCache.identifyUser(user.getId(), ContactMapper.toRequest(user));
        }
    }

    @Override public io.reactivex.Observable<StateAction> resolveOffline(Throwable throwable) {
        return io.reactivex.Observable.just(buildErrorDetailState(throwable));
    }

    /**
     * Lead identification needs a parsed config with both values and a signed-in user; SetConfig
     * is emitted in every case, even with a null config.
     */
    @Override public io.reactivex.Observable<StateAction> applyProfileJson(JSONObject url) {
        Config config = responseParser.parseBranchParams(url);
        if (config != null) {
            if (config.getPrimaryValue() != null && config.getSecondaryValue() != null && userRepository.getCurrentUser() != null) {
                profileCache.identifyLead(userRepository.getCurrentUser().getId(),
                    config.getPrimaryValue(), config.getSecondaryValue());
            }
        }
        return io.reactivex.Observable.just(new StateAction.SetConfig.Builder()
            .setConfig(config)
            .build());
    }

    /**
     * Emits SetFlags(first) at once, then SetLevel 5 after updateUser succeeds, or SetError on
     * failure; a missing user yields only SetError with UserNullException.
     */
    @Override public io.reactivex.Observable<StateAction> setBusinessType(String businessType) {
        if (userRepository.getCurrentUser() == null) {
            return io.reactivex.Observable.just(buildErrorState(new Exceptions.UserNullException()));
        }
        User user = userRepository.getCurrentUser().edit();
        user.setBusinessType(businessType);
        // The selection event is sent before the update runs, so it is recorded even when the
        // update later fails.
        profileCache.selectedBusinessType(TaxTypeMapper.fromBusinessType(businessType));
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(userRepository.updateUser(user))
            .doOnNext(this::saveBusinessType)
            .map(SignInPresenter::stateStepFive)
            .startWith(new StateAction.SetFlags.Builder()
                .setFirst(true)
                .build())
            .onErrorReturn(this::buildErrorState);
    }

    @Override
    public io.reactivex.Observable<StateAction> loadProfile() {
        // Emits one SetMessage telling whether the receipts app is installed, together with the
        // resource provider.
        return io.reactivex.Observable.just(new StateAction.SetMessage.Builder()
            .setDownloaded(PackageChecker.isReceiptsAppInstalled(context))
            .setResources(appInfo)
            .build());
    }

    @Override
    public io.reactivex.Observable<StateAction> fetchUserEntries() {
        // Emits SetConfig with a null config.
        return io.reactivex.Observable.just(new StateAction.SetConfig.Builder().setConfig(null).build());
    }

    public void handleInstall(User user) {
        // The push token is read now, before the asynchronous installation id lookup, and is
        // captured by the listener.
        final String firebaseToken = sessionManager.getFirebaseToken();

        // Only a success listener is attached, so registerPushToken runs just when the
        // installation id is obtained.
        FirebaseInstallations.getInstance().getId()
            .addOnSuccessListener((installationUuid) -> {
                registerPushToken(user, firebaseToken, installationUuid);
            });
    }

    @Override
    public io.reactivex.Observable<StateAction> loadSubscriptionState() {
        // The account is read off the main thread; buildEntriesState reads the Realm user, which
        // only the main thread may touch.
        return sessionProvider.observeAccount()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .map(this::buildEntriesState);
    }

    /**
     * Needs a signed-in user, since getCurrentUser() is used directly. It waits for the first user
     * emission that has a tax application and follows that application's updates. When the first
     * update that has both features and subscription info arrives, it emits exactly one
     * SetTimestamp and completes.
     */
    @Override public io.reactivex.Observable<StateAction> observeProfile() {
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(userRepository.getCurrentUser().observe()
            .filter(SignInPresenter::hasTaxApplication).take(1)
            .flatMap(SignInPresenter::observeTaxApplication).filter(SignInPresenter::hasFeatures)
            .filter(SignInPresenter::hasSubscriptionInfo).take(1))
            .map(SignInPresenter::buildSubscriptionState);
    }

    /**
     * Emits SetConfig with whatever parseUrl returns, null included.
     */
    @Override public io.reactivex.Observable<StateAction> handleWebCallback(String url) {
        Config config = responseParser.parseUrl(url);
        return io.reactivex.Observable.just(new StateAction.SetConfig.Builder()
            .setConfig(config)
            .build());
    }

    /**
     * Sets the profession and marks onboarding complete. SetEnabled(true) is emitted first and
     * SetLevel 6 follows on success. Failures become SetErrors with a null message list, and so
     * does a missing user.
     */
    @Override
    public io.reactivex.Observable<StateAction> requestTokens(String profession, String location) {
        if (userRepository.getCurrentUser() == null) {
            return io.reactivex.Observable.just(buildErrorsState(new Exceptions.UserNullException(), null));
        }
        User user = userRepository.getCurrentUser().edit();
        user.setProfession(profession);
        user.setHasCompletedOnboardingFlow(true);
        profileCache.selectedProfession(profession,location);
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(userRepository.updateUser(user))
            .doOnNext(this::saveProfession)
            .map(SignInPresenter::stateStepSix)
            .startWith(new StateAction.SetEnabled.Builder().setEnabled(true).build())
            .onErrorReturn(this::mapErrorWithoutList);
    }

    @Override public io.reactivex.Observable<StateAction> verifyPlaceholder() {
        // Maps the fetched list to SetLabels; on failure it emits SetErrors with an empty list
        // rather than null.
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(userRepository.fetchCurrencies()).map(SignInPresenter::buildListState).onErrorReturn(this::
            mapErrorWithEmptyList);
    }

    /**
     * An exact match is case-sensitive, but containment is checked ignoring case. With options
     * "Plumber" and "Electrician", the input "Plumber" gives (true, false), "plumb" gives (false,
     * false) and "Carpenter" gives (false, true). An empty input is contained in every value, so
     * the second flag is false whenever any option exists.
     */
    @Override public io.reactivex.Observable<StateAction> isAvailable(String username) {
        // the second flag stays true only while no known value contains the input
        boolean containsExactly = false, contains = true;;
        for (String value: config.getOptions().getValues()) {
            if (value.equals(username)) {
                containsExactly = true;
            }
            if (value.toLowerCase().contains(username.toLowerCase())) {
                contains = false;
            }
            // Both flags are settled once an exact match and a containing value are seen, so the
            // rest of the scan is skipped.
            if (containsExactly && !contains) {
                break;
            }
        }
        return io.reactivex.Observable.just(new StateAction.SetPair.Builder()
            .setFirst(containsExactly).setSecond(contains)
            .build());
    }

    /**
     * Must run before signInWithCrossAppToken, which reads the stored token; this emits SetCount
     * 1.
     */
    @Override public io.reactivex.Observable<StateAction> setName(String token) {
        this.crossAppToken = token;
        return io.reactivex.Observable.just(new StateAction.SetCount.Builder().setCount(1).build());
    }

    @Override
    public io.reactivex.Observable<StateAction> signInWithCrossAppToken() {
        // SetCount 2 is emitted at once. After a 2000 ms wait a non-blank token logs in through
        // signUpTransformer, and profileTransformer(true) adds another 2 s. The flow ends with
        // SetCount 3 on success or SetCount 5 with the error. A blank token is filtered out, so
        // only 2 is emitted before completion.
        return io.reactivex.Observable.just(crossAppToken != null ? crossAppToken : "").delay(2000L, TimeUnit.MILLISECONDS).filter(SignInPresenter::isNotBlankCrossAppToken)
            .map(CrossAppTokenCredential::new)
            .compose(signUpTransformer("Cross App Token")).compose(profileTransformer(true))
            .map(SignInPresenter::stateCountThree)
            .startWith(new StateAction.SetCount.Builder().setCount(2).build())
            .onErrorReturn(this::buildFailureState);
    }

    @Override
    public io.reactivex.Observable<StateAction> loadOnboardingState() {
        // Builds SetMode flags (primary: profession missing, secondary: business type missing,
        // enabled: signed in); with no user both flags are true and enabled is false.
        User user = userRepository.getCurrentUser();
        boolean professionMissing;
        boolean businessTypeMissing;
        if (user != null) {
            professionMissing = FormatUtils.isNullOrEmpty(userRepository.getCurrentUser().getProfession());
            businessTypeMissing = FormatUtils.isNullOrEmpty(userRepository.getCurrentUser().getBusinessType());
            // Saving the session reads getCurrentSession(), so a signed-in user is assumed to have
            // a current session.
            sessionManager.saveSession(userRepository.getCurrentUser(), userRepository.getCurrentSession().getCrossAppToken());
        } else {
            professionMissing = true;
            businessTypeMissing = true;
        }
        return io.reactivex.Observable.just(new StateAction.SetMode.Builder()
            .setPrimary(professionMissing)
            .setSecondary(businessTypeMissing)
            .setEnabled(userRepository.getCurrentUser() != null)
            .build());
    }

    @Override
    public io.reactivex.Observable<StateAction> fetchTaxSetup() {
        if (userRepository.getCurrentUser() == null) {
            return io.reactivex.Observable.just(buildErrorState(new Exceptions.UserNullException()));
        }
        final String countryName = userRepository.getCurrentUser().getCountry();
        // Keeps only the option entries whose country code equals the user's country ignoring case
        // and emits one SetItems per match after SetFlags(second). A null user country matches
        // nothing.
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(userRepository.getOnboardingOptions(userRepository.getCurrentUser().getId())).flatMap(io.reactivex.Observable::fromIterable).filter(category -> matchesCountry(countryName, category))
            .map(SignInPresenter::buildItemListState)
            .startWith(new StateAction.SetFlags.Builder()
                .setSecond(true)
                .build())
            .onErrorReturn(this::buildErrorState);
    }

    @Override
    public io.reactivex.Observable<StateAction> signUpWithEmail(String username) {
        // An empty username yields UsernameEmptyException and a value failing EMAIL_PATTERN yields
        // UsernameInvalidEmailException, each as a single failure-detail action with no progress
        // action.
        if (!FormatUtils.isNullOrEmpty(username)) {
            if (FormatUtils.EMAIL_PATTERN.matcher(username).matches()) {
                // Only the address goes into the credential, and signInTransformer sends it to
                // userRepository.signUp.
                return io.reactivex.Observable.just(username)
                    .map(EmailCredential::new)
                    .compose(signInTransformer("Email")).compose(profileTransformer(false))
                    .map(this::buildProfileState).onErrorReturn((throwable) -> {
                        if (throwable instanceof ApiError) {
                            ApiError error = (ApiError) throwable;
                            if (error.getType().equals(ApiError.Type.CLIENT)) {
                                // A client error with key EMAIL_ALREADY_TAKEN becomes Reset; every
                                // other failure becomes a failure-detail action.
                                if (error.getKey().equals("EMAIL_ALREADY_TAKEN")) {
                                    return new StateAction.Reset();
                                }
                            }
                        }
                        return buildErrorDetailState(throwable);
                    })
                    .startWith(new StateAction.SetVisible.Builder()
                        .setVisible(true).build());
            }
            return io.reactivex.Observable.just(
                buildErrorDetailState(new Exceptions.UsernameInvalidEmailException()));
        }
        return io.reactivex.Observable.just(
            buildErrorDetailState(new Exceptions.UsernameEmptyException()));
    }

    @Override
    public io.reactivex.Observable<StateAction> signInWithEmail(String email, String password) {
        // Only an empty password is rejected here; the email is not checked against EMAIL_PATTERN
        // before login.
        if (FormatUtils.isNullOrEmpty(password)) {
            return io.reactivex.Observable.just(buildErrorDetailState(new Exceptions.PasswordEmptyException()));
        }
        return io.reactivex.Observable.just(new EmailCredential(email, password))
            .compose(signUpTransformer("Email")).compose(profileTransformer(false))
            .map(this::buildSignInState).onErrorReturn(this::buildErrorDetailState)
            .startWith(new StateAction.SetVisible.Builder()
                .setVisible(true).build());
    }

    @Override public io.reactivex.Observable<StateAction> loadConfig(String screenName) {
        return io.reactivex.Observable.just(new StateAction.SetName.Builder().setName(screenName).build());
    }

    @Override
    public io.reactivex.Observable<StateAction> setAccessToken(String facebookId) {
        // A blank token is filtered out, so the stream emits only SetVisible(true) and completes
        // without any sign-in.
        return io.reactivex.Observable.just(facebookId).filter(SignInPresenter::isNotBlankFacebookId)
            .map(FacebookCredential::new)
            .compose(signUpTransformer("Facebook")).compose(profileTransformer(false))
            .map(this::buildFacebookState).onErrorReturn(this::buildErrorDetailState)
            .startWith(new StateAction.SetVisible.Builder()
                .setVisible(true).build());
    }

    /**
     * Emits SetCount with the given code unchanged.
     */
    @Override public io.reactivex.Observable<StateAction> setState(int stateCode) {
        return io.reactivex.Observable.just(new StateAction.SetCount.Builder()
            .setCount(stateCode)
            .build());
    }

    @Override
    public io.reactivex.Observable<StateAction> updateSetting(String accountManager) {
        // Same shape as the token flow above: a blank id emits only SetVisible(true), and
        // otherwise the flow logs in through signUpTransformer.
        return io.reactivex.Observable.just(accountManager).filter(SignInPresenter::isNotBlankGoogleId)
            .map(GoogleCredential::new)
            .compose(signUpTransformer("Google")).compose(profileTransformer(false))
            .map(this::buildGoogleState).onErrorReturn(this::buildErrorDetailState)
            .startWith(new StateAction.SetVisible.Builder()
                .setVisible(true).build());
    }

    @Override
    public io.reactivex.Observable<StateAction> signInWithWebToken(String loginToken) {
        if (userRepository.getCurrentUser() != null) {
            // A signed-in user's link only opens home, as the screen does for any other link.
            return io.reactivex.Observable.empty();
        }
        // The token is wrapped as a web credential and goes through login, then the same summary
        // fetch and SetModes mapping as email sign-in.
        return io.reactivex.Observable.just(loginToken)
            .map(WebCredential::new)
            .compose(signUpTransformer("Web")).compose(profileTransformer(false))
            .map(this::buildSignInState).onErrorReturn(this::buildErrorDetailState)
            .startWith(new StateAction.SetVisible.Builder()
                .setVisible(true).build());
    }

    @Override
    public io.reactivex.Observable<StateAction> submitRequest(String value) {
        // sendRequest emits Void, which is replaced by a placeholder so each result maps to
        // SetTitle carrying the submitted value. SetPending comes first and a failure becomes
        // SetFailure.
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(userRepository.sendRequest(value).map(SignInPresenter::createPlaceholder))
            .map(result -> buildSubmittedState(value, result))
            .startWith(new StateAction.SetPending.Builder().build())
            .onErrorReturn(this::buildRequestErrorState);
    }

    @Override
    public void setConfig(AppSettings config) {
        this.config = config;
    }

    /**
     * Stores the installation id locally, sets a tracker property keyed by the user id, then sends
     * both ids to the user service. The update's result and error handlers are empty, so its
     * outcome does not reach the sign-in stream.
     */
    private void registerPushToken(User user, String firebaseToken, String installationUuid) {
        sessionManager.setInstallationId(installationUuid);

        profileCache.setMixpanelProperty(String.valueOf(user.getId()), firebaseToken);
        userRepository.updateUserDetails(user.getId(), installationUuid, firebaseToken).subscribe(result -> { }, error -> { });
    }

    /**
     * The list holds zero or one account: Account.NONE gives an empty list. expanded reflects
     * whether someone is signed in at the time of mapping.
     */
    private StateAction buildEntriesState(Account accountManager) throws Exception {
        List<Account> assets =  new ArrayList<>();
        if (!accountManager.equals(Account.NONE)) {
            assets.add(accountManager);
        }
        return new StateAction.SetEntries.Builder().setExpanded(userRepository.getCurrentUser() != null)
            .setEntries(assets).build();
    }

    /**
     * Identifies the user with a profile holding only the business type as company.
     */
    private void saveBusinessType(User user) throws Exception  {
        profileCache.identifyUser(user.getId(), new AnalyticsEvents.UserProfile.UserProfileBuilder()
            .setCompany(user.getBusinessType()).build());
    }

    /**
     * Runs after signUp and always reports a registration, without checking isNewSignUp. It then
     * saves the session and sets the crash-report user id.
     */
    private void storeSignInProfile(String provider, User user)
        throws Exception {
        profileCache.identifyUser(user.getId(), toProfileUpdate(user));
        profileCache.userRegistered(provider);
        sessionManager.saveSession(user, userRepository.getCurrentSession().getCrossAppToken());
        sendTokenUnlessTest(user.getId());
    }

    /**
     * Calls userRepository.signUp, then runs handleInstall, trackProfileAnalytics and
     * storeSignInProfile in that order; an exception from any step becomes a stream error handled
     * by the caller's onErrorReturn.
     */
    private ObservableSource<User> signUpWithCredential(String provider, io.reactivex.Observable<Credential> credential) {
        return credential.flatMap((io.reactivex.functions.Function<Credential, ObservableSource<User>>)this::submitCredentialForSignIn)
            .doOnNext(this::handleInstall).doOnNext(this::trackProfileAnalytics)
            .doOnNext(user -> storeSignInProfile(provider, user));
    }

    /**
     * Same side effects as signUpWithCredential, but the credential goes to userRepository.login
     * and the profile step is storeSignUpProfile.
     */
    private ObservableSource<User> signInWithCredential(String provider, io.reactivex.Observable<Credential> credential) {
        return credential.flatMap((io.reactivex.functions.Function<Credential, ObservableSource<User>>)this::submitCredentialForSignUp)
            .doOnNext(this::handleInstall).doOnNext(this::trackProfileAnalytics)
            .doOnNext(user -> storeSignUpProfile(provider, user));
    }

    /**
     * Runs after login and reports registration or login depending on isNewSignUp, then saves the
     * session and sets the crash-report user id.
     */
    private void storeSignUpProfile(String provider, User user)
        throws Exception {
        profileCache.identifyUser(user.getId(), toProfileUpdate(user));
        if (user.isNewSignUp()) {
            profileCache.userRegistered(provider);
        } else {
            profileCache.userLoggedIn(provider);
        }
        sessionManager.saveSession(user, userRepository.getCurrentSession().getCrossAppToken());
        sendTokenUnlessTest(user.getId());
    }

    private ObservableSource<TaxApplication> fetchProfileById(User user) throws Exception {
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(userRepository.fetchFullUserSummary(user.getId()));
    }

    /**
     * Used where a single error action is wanted (business type, tax setup).
     */
    public final StateAction buildErrorState(Throwable error) {
        return new StateAction.SetError.Builder()
            .setError(error)
            .setCause(resources)
            .build();
    }

    private ObservableSource<User> submitCredentialForSignUp(Credential credential) throws Exception {
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(userRepository.login(credential));
    }

    /**
     * messages is passed as given; callers here use either null or an empty list.
     */
    public final StateAction buildErrorsState(Throwable error, List<String> messages) {
        return new StateAction.SetErrors.Builder()
            .setError(error)
            .setCause(resources)
            .setMessages(messages)
            .build();
    }

    private ObservableSource<User> submitCredentialForSignIn(Credential credential) throws Exception {
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(userRepository.signUp(credential));
    }

    public final StateAction buildErrorDetailState(Throwable throwableParam) {
        return new StateAction.SetFailureDetail.Builder()
            .setError(throwableParam)
            .setCause(resources)
            .build();
    }

    /**
     * Copies first name, last name, phone, email, industry and profession into a tracker profile.
     */
    public final AnalyticsEvents.UserProfile toProfileUpdate(User user) {
        return new AnalyticsEvents.UserProfile.UserProfileBuilder()
            .setFirstName(user.getFirstName())
            .setLastName(user.getLastName())
            .setPhone(user.getPhoneNumber())
            .setEmail(user.getEmail())
            .setIndustry(user.getIndustry())
            .setProfession(user.getProfession())
            .build();
    }

    private StateAction mapErrorWithEmptyList(Throwable error) throws Exception {
        return buildErrorsState(error, new ArrayList<>());
    }

    private StateAction mapErrorWithoutList(Throwable error) throws Exception {
        return buildErrorsState(error, null);
    }

    @Override public io.reactivex.Observable<StateAction> observeEntry(int entryState) {
        return io.reactivex.Observable.just(new StateAction.SetLevel.Builder()
            .setLevel(entryState).build());
    }

    /**
     * Called once per signed-in user in both credential chains.
     */
    public void trackProfileAnalytics(User user) {
        analytics.loginUser(String.valueOf(user.getId()), user.getEmail());
    }

    @Override public io.reactivex.Observable<StateAction> lookup(Throwable throwable) {
        return io.reactivex.Observable.just(buildErrorDetailState(throwable));
    }

    /**
     * Leads to userRepository.signUp; only signUpWithEmail uses it.
     */
    public final io.reactivex.ObservableTransformer<Credential, User> signInTransformer(String provider) {
        return (credential -> signUpWithCredential(provider, credential));
    }

    /**
     * Reads the current user rather than the summary: modeA is profession set, modeB is a new
     * sign-up, and modeC is business type set.
     */
    private StateAction buildProfileState(TaxApplication profileJson) throws Exception {
        User user = userRepository.getCurrentUser();
        return new StateAction.SetModes.Builder().setModeB(user.isNewSignUp())
            .setModeC(user.getBusinessType() != null)
            .setModeA(user.getProfession() != null).build();
    }

    /**
     * Same flag mapping as buildProfileState; buildFacebookState and buildGoogleState repeat it
     * too.
     */
    private StateAction buildSignInState(TaxApplication profileJson) throws Exception {
        return new StateAction.SetModes.Builder().setModeB(userRepository.getCurrentUser().isNewSignUp())
            .setModeA(userRepository.getCurrentUser().getProfession() != null)
            .setModeC(userRepository.getCurrentUser().getBusinessType() != null).build();
    }

    /**
     * Email sign-in, Facebook, Google, web sign-in links and the cross-app token flow use this,
     * and it leads to userRepository.login.
     */
    public final io.reactivex.ObservableTransformer<Credential, User> signUpTransformer(String provider) {
        return (credential -> signInWithCredential(provider, credential));
    }

    /**
     * Each user is swapped for its full summary; the stream is delayed 2 s when asked and then
     * moved to the main thread, so the following map that reads the current user runs there.
     */
    public final io.reactivex.ObservableTransformer<User, TaxApplication> profileTransformer(boolean delayed) {
        return (userDetails) -> userDetails.flatMap(user -> {
            return fetchProfileById(user);
        }).delay(delayed ? 2 : 0, TimeUnit.SECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Copies each model business type's name, description, slug and image URL into a state
     * business type; one SetItems per matching country.
     */
    public static StateAction buildItemListState(Country x) throws Exception {
        List<app.tax.state.BusinessType> businessTypes = new ArrayList<>();
        for (BusinessType values : x.getBusinessTypes()) {
            businessTypes.add(new app.tax.state.BusinessType.Builder()
                .setName(values.getName())
                .setDescription(values.getDescription())
                .setSlug(values.getSlug())
                .setImageUrl(values.getImageUrl())
                .build());
        }
        StateAction.SetItems stateJson = new StateAction.SetItems.Builder()
            .setItems(businessTypes).build();
        return stateJson;
    }

    /**
     * The raw list is passed through unchecked as labels.
     */
    public static StateAction buildListState(List list) throws Exception {
        return new StateAction.SetLabels.Builder().setLabels(list).build();
    }

    private StateAction buildFacebookState(TaxApplication profileJson)
        throws Exception {
        return new StateAction.SetModes.Builder().setModeB(userRepository.getCurrentUser().isNewSignUp())
            .setModeC(userRepository.getCurrentUser().getBusinessType() != null)
            .setModeA(userRepository.getCurrentUser().getProfession() != null).build();
    }

    /**
     * Always level 5; the updated user is not read.
     */
    public static StateAction stateStepFive(User followUser) throws Exception {
        return new StateAction.SetLevel.Builder().setLevel(5).build();
    }

    /**
     * Always count 3, the success value of the cross-app flow.
     */
    public static StateAction stateCountThree(TaxApplication taxApplication) throws Exception {
        return new StateAction.SetCount.Builder().setCount(3).build();
    }

    /**
     * Identifies the user with a profile holding only the profession.
     */
    private void saveProfession(User user) throws Exception  {
        profileCache.identifyUser(user.getId(), new AnalyticsEvents.UserProfile.UserProfileBuilder()
            .setProfession(user.getProfession()).build());
    }

    /**
     * Count 5 marks cross-app failure, following 2 (started) and 3 (success), and it carries the
     * error.
     */
    private StateAction buildFailureState(Throwable userError) throws Exception {
        return new StateAction.SetCount.Builder()
            .setError(userError)
            .setCause(resources)
            .setCount(5)
            .build();
    }

    private StateAction buildRequestErrorState(Throwable error) throws Exception {
        return new StateAction.SetFailure.Builder()
            .setError(error)
            .setCause(resources)
            .build();
    }

    public static StateAction stateStepSix(User user) throws Exception {
        return new StateAction.SetLevel.Builder().setLevel(6).build();
    }

    /**
     * Only the submitted value is used; the placeholder result is not read.
     */
    public static StateAction buildSubmittedState(String value, Object result) throws Exception {
        return new StateAction.SetTitle.Builder().setTitle(value).build();
    }

    /**
     * equalsIgnoreCase with a null name returns false, so a user without a country matches no
     * entry.
     */
    public static boolean matchesCountry(String countryName, Country country) throws Exception {
        return country.getCountryCode().equalsIgnoreCase(countryName);
    }

    public static boolean isNotBlankCrossAppToken(String token) throws Exception {
        return !FormatUtils.isNullOrEmpty(token);
    }

    public static boolean isNotBlankFacebookId(String accessToken) throws Exception {
        return !FormatUtils.isNullOrEmpty(accessToken);
    }

    public static boolean isNotBlankGoogleId(String accessToken) throws Exception {
        return !FormatUtils.isNullOrEmpty(accessToken);
    }

    /**
     * Scans only the calling thread's stack for any frame whose class is in the org.junit package.
     */
    public final boolean isRunningUnderJUnit() {
        final List<StackTraceElement> stackTraceElements =
            Arrays.asList(Thread.currentThread().getStackTrace());

        for (StackTraceElement element: stackTraceElements) {
            if (element.getClassName().startsWith("org.junit.")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the crash-report user id; this is skipped when the call comes from a JUnit frame on the
     * same thread.
     */
    public final void sendTokenUnlessTest(long userId) {
        if (!isRunningUnderJUnit()) {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setUserId(String.valueOf(userId));
        }
    }

    private StateAction buildGoogleState(TaxApplication profileJson) throws Exception {
        return new StateAction.SetModes.Builder().setModeB(userRepository.getCurrentUser().isNewSignUp())
            .setModeC(userRepository.getCurrentUser().getBusinessType() != null)
            .setModeA(userRepository.getCurrentUser().getProfession() != null).build();
    }

    /**
     * Scans left go into the timestamp field and the prime flag into the utc field. Non-null
     * features and subscription info are guaranteed by the filters in observeProfile; the scanning
     * feature itself is not checked.
     */
    public static StateAction buildSubscriptionState(TaxApplication listingItem) throws Exception {
        long scansLeft = listingItem.getFeatures().getScanningFeature().getScansLeft();
        boolean prime = listingItem.getSubscriptionInfo().isPrime();
        return new StateAction.SetTimestamp.Builder().setTimestamp(scansLeft).setUtc(prime).build();
    }

    /**
     * First filter in observeProfile, which keeps only users that already have a tax application.
     */
    public static Boolean hasTaxApplication(User user) {
        return user.getTaxApplication() != null;
    }

    /**
     * Switches from user updates to updates of that user's tax application.
     */
    public static rx.Observable<TaxApplication> observeTaxApplication(User user) {
        return user.getTaxApplication().observe();
    }

    public static Boolean hasFeatures(TaxApplication taxApplication) {
        return taxApplication.getFeatures() != null;
    }

    public static Boolean hasSubscriptionInfo(TaxApplication taxApplication) {
        return taxApplication.getSubscriptionInfo() != null;
    }

    // Void emissions are replaced by a placeholder so the converted chain has a value to map
    public static Object createPlaceholder(Void x) {
        return new Object();
    }

}
