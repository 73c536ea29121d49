package app.invoice;

import app.analytics.AnalyticsEvents;
import app.analytics.IntercomManager;
import app.errors.ExceptionMapper;
import app.model.BusinessType;
import app.model.Country;
import app.model.User;
import app.navigation2.DeepLinkParser;
import app.prefs.UserStore;
import app.push.PushRegistry;
import app.realm.tasks.OneTapKit;
import app.resources.ResourceProvider;
import app.tax.TaxTypeMapper;
import app.tax.state.AppSettings;
import app.tax.state.Account;
import app.tax.state.Config;
import app.tax.state.StateAction;
import app.taxapp.ListItem;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import sd.f_2;

public class SignInPresenter implements SignInContract<StateAction> {

    public OneTapKit userRepository;

    public IntercomManager analytics;

    public AnalyticsLogger sessionProvider;

    public AnalyticsEvents profileCache;

    public DeepLinkParser responseParser;

    public ResourceProvider appInfo;

    public ExceptionMapper resources;

    public UserStore sessionManager;

    public Context context;

    public String crossAppToken;

    /**
     * Starts from defaults so that isAvailable can read options before setConfig is ever called.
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
        // Keeps the application context rather than the caller's, so the presenter does not hold
        // on to a shorter-lived context.
        this.context         = context.getApplicationContext();
        this.sessionManager  = sessionManager;
    }

    @Override public void clear() {
        // Re-identifies the current user with analytics. Does nothing when signed out.
        if (userRepository.getCurrentUser() != null) {
            User user = userRepository.getCurrentUser();
            profileCache.identifyUser(user.getId(), ContactMapper.toRequest(user));
        }
    }

    @Override public sd.c<StateAction> resolveOffline(Throwable throwable) {
        return sd.c.Q(buildErrorDetailState(throwable));
    }

    @Override public sd.c<StateAction> applyProfileJson(JSONObject url) {
        Config config = responseParser.parseBranchParams(url);
        if (config != null) {
            // Lead identification needs both config values and a signed-in user. A null config is
            // still passed on in the action.
            if (config.getPrimaryValue() != null && config.getSecondaryValue() != null && userRepository.getCurrentUser() != null) {
                profileCache.identifyLead(userRepository.getCurrentUser().getId(),
                    config.getPrimaryValue(), config.getSecondaryValue());
            }
        }
        return sd.c.Q(new StateAction.SetConfig.Builder()
            .setConfig(config)
            .build());
    }

    @Override public sd.c<StateAction> setBusinessType(String businessType) {
        if (userRepository.getCurrentUser() == null) {
            return sd.c.Q(buildErrorState(new Exceptions.UserNullException()));
        }
        User user = userRepository.getCurrentUser().edit();
        user.setBusinessType(businessType);
        // The business type is reported to analytics before the update call is made, so the report
        // stands even if the update fails.
        profileCache.selectedBusinessType(TaxTypeMapper.fromBusinessType(businessType));
        return da.b_2.a(userRepository.updateUser(user))
            .D(this::saveBusinessType)
            .S(SignInPresenter::stateStepFive)
            .d0(new StateAction.SetFlags.Builder()
                .setFirst(true)
                .build())
            .Z(this::buildErrorState);
    }

    @Override
    public sd.c<StateAction> loadProfile() {
        return sd.c.Q(new StateAction.SetMessage.Builder()
            .setDownloaded(PackageChecker.isReceiptsAppInstalled(context))
            .setResources(appInfo)
            .build());
    }

    @Override
    public sd.c<StateAction> fetchUserEntries() {
        return sd.c.Q(new StateAction.SetConfig.Builder().setConfig(null).build());
    }

    public void handleInstall(User user) {
        // The token is read before the asynchronous id lookup, so the value registered is the one
        // stored at call time. Only a success listener is attached, so if getId fails nothing is
        // registered.
        final String firebaseToken = sessionManager.getFirebaseToken();

        FirebaseInstallations.getInstance().getId()
            .addOnSuccessListener((installationUuid) -> {
                registerPushToken(user, firebaseToken, installationUuid);
            });
    }

    @Override
    public sd.c<StateAction> loadSubscriptionState() {
        return sessionProvider.observeAccount()
            .S(this::buildEntriesState);
    }

    @Override public sd.c<StateAction> observeProfile() {
        // Unlike the other user-dependent methods, this does not check for a signed-in user first.
        // Only users with a tax application pass, and then only applications with both features
        // and subscription info. buildSubscriptionState relies on both being present.
        return da.b_2.a(userRepository.getCurrentUser().observe()
            .f(SignInPresenter::hasTaxApplication).A(1)
            .h(SignInPresenter::observeTaxApplication).f(SignInPresenter::hasFeatures)
            .f(SignInPresenter::hasSubscriptionInfo).A(1))
            .S(SignInPresenter::buildSubscriptionState);
    }

    @Override public sd.c<StateAction> handleWebCallback(String url) {
        Config config = responseParser.parseUrl(url);
        return sd.c.Q(new StateAction.SetConfig.Builder()
            .setConfig(config)
            .build());
    }

    @Override
    public sd.c<StateAction> requestTokens(String profession, String location) {
        if (userRepository.getCurrentUser() == null) {
            return sd.c.Q(buildErrorsState(new Exceptions.UserNullException(), null));
        }
        User user = userRepository.getCurrentUser().edit();
        user.setProfession(profession);
        // The profession and the onboarding-complete flag are saved in the same update.
        user.setHasCompletedOnboardingFlow(true);
        profileCache.selectedProfession(profession,location);
        return da.b_2.a(userRepository.updateUser(user))
            .D(this::saveProfession)
            .S(SignInPresenter::stateStepSix)
            .d0(new StateAction.SetEnabled.Builder().setEnabled(true).build())
            .Z(this::mapErrorWithoutList);
    }

    @Override public sd.c<StateAction> verifyPlaceholder() {
        return da.b_2.a(userRepository.fetchCurrencies()).S(SignInPresenter::buildListState).Z(this::
            mapErrorWithEmptyList);
    }

    @Override public sd.c<StateAction> isAvailable(String username) {
        // the second flag stays true only while no known value contains the input
        boolean containsExactly = false, contains = true;;
        // The exact match is case-sensitive but the substring test is not. With values ["Acme"]
        // and input "acme", both flags end false. An empty value list gives (false, true). The
        // input must not be null, since toLowerCase is called on it.
        for (String value: config.getOptions().getValues()) {
            if (value.equals(username)) {
                containsExactly = true;
            }
            if (value.toLowerCase().contains(username.toLowerCase())) {
                contains = false;
            }
            // Once an exact match is found and the second flag has dropped, no later value can
            // change either result, so the loop stops.
            if (containsExactly && !contains) {
                break;
            }
        }
        return sd.c.Q(new StateAction.SetPair.Builder()
            .setFirst(containsExactly).setSecond(contains)
            .build());
    }

    @Override public sd.c<StateAction> setName(String token) {
        this.crossAppToken = token;
        return sd.c.Q(new StateAction.SetCount.Builder().setCount(1).build());
    }

    @Override
    public sd.c<StateAction> signInWithCrossAppToken() {
        // Reads the token stored by setName. If setName was never called, or stored an empty
        // token, the blank check filters it out. Success maps to count 3, and failure maps to
        // count 5 through buildFailureState.
        return sd.c.Q(crossAppToken).u(2000L, TimeUnit.MILLISECONDS).H(SignInPresenter::isNotBlankCrossAppToken)
            .S(CrossAppTokenCredential::new)
            .m(signUpTransformer("Cross App Token")).m(profileTransformer(true))
            .S(SignInPresenter::stateCountThree)
            .d0(new StateAction.SetCount.Builder().setCount(2).build())
            .Z(this::buildFailureState);
    }

    @Override
    public sd.c<StateAction> loadOnboardingState() {
        User user = userRepository.getCurrentUser();
        boolean professionMissing;
        boolean businessTypeMissing;
        if (user != null) {
            professionMissing = FormatUtils.isNullOrEmpty(userRepository.getCurrentUser().getProfession());
            businessTypeMissing = FormatUtils.isNullOrEmpty(userRepository.getCurrentUser().getBusinessType());
            // When a user is signed in, this also saves the session, so the method is not a pure
            // read.
            sessionManager.saveSession(userRepository.getCurrentUser(), userRepository.getCurrentSession().getCrossAppToken());
        } else {
            // With no user, both fields count as missing and loggedIn is false.
            professionMissing = true;
            businessTypeMissing = true;
        }
        return sd.c.Q(new StateAction.SetOnboarding.Builder()
            .setProfessionMissing(professionMissing)
            .setBusinessTypeMissing(businessTypeMissing)
            .setLoggedIn(userRepository.getCurrentUser() != null)
            .build());
    }

    @Override
    public sd.c<StateAction> fetchTaxSetup() {
        if (userRepository.getCurrentUser() == null) {
            return sd.c.Q(buildErrorState(new Exceptions.UserNullException()));
        }
        // The country is read once before the fetch. Categories are kept only when their country
        // code equals it, ignoring case, so a null user country matches none.
        final String countryName = userRepository.getCurrentUser().getCountry();
        return da.b_2.a(userRepository.fetchCategories(userRepository.getCurrentUser().getId())).I(sd.c::P).H(category -> matchesCountry(countryName, category))
            .S(SignInPresenter::buildItemListState)
            .d0(new StateAction.SetFlags.Builder()
                .setSecond(true)
                .build())
            .Z(this::buildErrorState);
    }

    @Override
    public sd.c<StateAction> signUpWithEmail(String username) {
        // Checks run in order: the empty check first, then the email pattern, each with its own
        // exception. The credential carries only the username.
        if (!FormatUtils.isNullOrEmpty(username)) {
            if (FormatUtils.EMAIL_PATTERN.matcher(username).matches()) {
                return sd.c.Q(username)
                    .S(EmailCredential::new)
                    .m(signInTransformer("Email")).m(profileTransformer(false))
                    .S(this::buildProfileState).Z((throwable) -> {
                        if (throwable instanceof ApiError) {
                            ApiError error = (ApiError) throwable;
                            if (error.g().equals(ApiError.Type.CLIENT)) {
                                // A client error with code EMAIL_ALREADY_TAKEN becomes a Reset
                                // action. Every other failure becomes an error detail.
                                if (error.c().equals("EMAIL_ALREADY_TAKEN")) {
                                    return new StateAction.Reset();
                                }
                            }
                        }
                        return buildErrorDetailState(throwable);
                    })
                    .d0(new StateAction.SetVisible.Builder()
                        .setVisible(true).build());
            }
            return sd.c.Q(
                buildErrorDetailState(new Exceptions.UsernameInvalidEmailException()));
        }
        return sd.c.Q(
            buildErrorDetailState(new Exceptions.UsernameEmptyException()));
    }

    @Override
    public sd.c<StateAction> signInWithEmail(String email, String password) {
        // Only the password is checked locally; the email is passed on without validation.
        if (FormatUtils.isNullOrEmpty(password)) {
            return sd.c.Q(buildErrorDetailState(new Exceptions.PasswordEmptyException()));
        }
        return sd.c.Q(new EmailCredential(email, password))
            .m(signUpTransformer("Email")).m(profileTransformer(false))
            .S(this::buildSignInState).Z(this::buildErrorDetailState)
            .d0(new StateAction.SetVisible.Builder()
                .setVisible(true).build());
    }

    @Override public sd.c<StateAction> loadConfig(String screenName) {
        return sd.c.Q(new StateAction.SetName.Builder().setName(screenName).build());
    }

    @Override
    public sd.c<StateAction> setAccessToken(String facebookId) {
        return sd.c.Q(facebookId).H(SignInPresenter::isNotBlankFacebookId)
            .S(FacebookCredential::new)
            .m(signUpTransformer("Facebook")).m(profileTransformer(false))
            .S(this::buildFacebookState).Z(this::buildErrorDetailState)
            .d0(new StateAction.SetVisible.Builder()
                .setVisible(true).build());
    }

    @Override public sd.c<StateAction> setState(int stateCode) {
        return sd.c.Q(new StateAction.SetCount.Builder()
            .setCount(stateCode)
            .build());
    }

    @Override
    public sd.c<StateAction> updateSetting(String accountManager) {
        return sd.c.Q(accountManager).H(SignInPresenter::isNotBlankGoogleId)
            .S(GoogleCredential::new)
            .m(signUpTransformer("Google")).m(profileTransformer(false))
            .S(this::buildGoogleState).Z(this::buildErrorDetailState)
            .d0(new StateAction.SetVisible.Builder()
                .setVisible(true).build());
    }

    @Override
    public sd.c<StateAction> submitRequest(String value) {
        return da.b_2.a(userRepository.sendRequest(value).l(SignInPresenter::createPlaceholder))
            .S(result -> buildSubmittedState(value, result))
            .d0(new StateAction.SetPending.Builder().build())
            .Z(this::buildRequestErrorState);
    }

    @Override
    public void setConfig(AppSettings config) {
        this.config = config;
    }

    private void registerPushToken(User user, String firebaseToken, String installationUuid) {
        // The installation id is stored locally before the remote user update is issued.
        sessionManager.setInstallationId(installationUuid);

        profileCache.setMixpanelProperty(String.valueOf(user.getId()), firebaseToken);
        userRepository.updateUserDetails(user.getId(), installationUuid, firebaseToken).t();
    }

    private StateAction buildEntriesState(Account accountManager) throws Exception {
        List<Account> assets =  new ArrayList<>();
        // Account.NONE yields an empty list; any other account becomes the single entry. expanded
        // reflects whether a user is signed in.
        if (!accountManager.equals(Account.NONE)) {
            assets.add(accountManager);
        }
        return new StateAction.SetEntries.Builder().setExpanded(userRepository.getCurrentUser() != null)
            .setEntries(assets).build();
    }

    private void saveBusinessType(User user) throws Exception  {
        profileCache.identifyUser(user.getId(), new AnalyticsEvents.UserProfile.UserProfileBuilder()
            .setBusinessType(user.getBusinessType()).build());
    }

    private void storeSignInProfile(String provider, User user)
        throws Exception {
        profileCache.identifyUser(user.getId(), toProfileUpdate(user));
        profileCache.userRegistered(provider);
        sessionManager.saveSession(user, userRepository.getCurrentSession().getCrossAppToken());
        sendTokenUnlessTest(user.getId());
    }

    /**
     * Reaches userRepository.signUp through submitCredentialForSignIn. The hooks then run in
     * order: push install, analytics login, then profile and session storage. That storage always
     * records a registration.
     */
    private f_2<User> signUpWithCredential(String provider, sd.c<Credential> credential) {
        return credential.I((yd.f_2<Credential, f_2<User>>)this::submitCredentialForSignIn)
            .D(this::handleInstall).D(this::trackProfileAnalytics)
            .D(user -> storeSignInProfile(provider, user));
    }

    /**
     * Reaches userRepository.login through submitCredentialForSignUp. storeSignUpProfile then
     * records either a registration or a login, depending on isNewSignUp.
     */
    private f_2<User> signInWithCredential(String provider, sd.c<Credential> credential) {
        return credential.I((yd.f_2<Credential, f_2<User>>)this::submitCredentialForSignUp)
            .D(this::handleInstall).D(this::trackProfileAnalytics)
            .D(user -> storeSignUpProfile(provider, user));
    }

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

    private f_2<ListItem> fetchProfileById(User user) throws Exception {
        return da.b_2.a(userRepository.fetchFullUserSummary(user.getId()));
    }

    public final StateAction buildErrorState(Throwable error) {
        return new StateAction.SetError.Builder()
            .setError(error)
            .setCause(resources)
            .build();
    }

    private f_2<User> submitCredentialForSignUp(Credential credential) throws Exception {
        return da.b_2.a(userRepository.login(credential));
    }

    public final StateAction buildErrorsState(Throwable error, List<String> messages) {
        return new StateAction.SetErrors.Builder()
            .setError(error)
            .setCause(resources)
            .setMessages(messages)
            .build();
    }

    private f_2<User> submitCredentialForSignIn(Credential credential) throws Exception {
        return da.b_2.a(userRepository.signUp(credential));
    }

    public final StateAction buildErrorDetailState(Throwable throwableParam) {
        return new StateAction.SetFailureDetail.Builder()
            .setError(throwableParam)
            .setCause(resources)
            .build();
    }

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

    /**
     * requestTokens reports errors with null messages, while verifyPlaceholder's mapper passes an
     * empty list instead.
     */
    private StateAction mapErrorWithoutList(Throwable error) throws Exception {
        return buildErrorsState(error, null);
    }

    @Override public sd.c<StateAction> observeEntry(int entryState) {
        return sd.c.Q(new StateAction.SetLevel.Builder()
            .setLevel(entryState).build());
    }

    public void trackProfileAnalytics(User user) {
        analytics.loginUser(String.valueOf(user.getId()), user.getEmail());
    }

    @Override public sd.c<StateAction> lookup(Throwable throwable) {
        return sd.c.Q(buildErrorDetailState(throwable));
    }

    /**
     * Only signUpWithEmail uses this, and it leads to userRepository.signUp.
     */
    public final sd.g_2<Credential, User> signInTransformer(String provider) {
        return (credential -> signUpWithCredential(provider, credential));
    }

    private StateAction buildProfileState(ListItem profileJson) throws Exception {
        User user = userRepository.getCurrentUser();
        // modeA tracks a set profession, modeB a new sign-up and modeC a set business type. The
        // sign-in, Facebook and Google builders set the same three flags. All of them require a
        // current user.
        return new StateAction.SetModes.Builder().setModeB(user.isNewSignUp())
            .setModeC(user.getBusinessType() != null)
            .setModeA(user.getProfession() != null).build();
    }

    private StateAction buildSignInState(ListItem profileJson) throws Exception {
        return new StateAction.SetModes.Builder().setModeB(userRepository.getCurrentUser().isNewSignUp())
            .setModeA(userRepository.getCurrentUser().getProfession() != null)
            .setModeC(userRepository.getCurrentUser().getBusinessType() != null).build();
    }

    /**
     * Email sign-in, Facebook, Google and the cross-app token flow use this, and it leads to
     * userRepository.login.
     */
    public final sd.g_2<Credential, User> signUpTransformer(String provider) {
        return (credential -> signInWithCredential(provider, credential));
    }

    /**
     * delayed picks 2 seconds instead of 0 as the time argument. Only signInWithCrossAppToken
     * passes true.
     */
    public final sd.g_2<User, ListItem> profileTransformer(boolean delayed) {
        return (userDetails) -> userDetails.I(user -> {
            return fetchProfileById(user);
        }).u(delayed ? 2 : 0, TimeUnit.SECONDS).X(vd.a_2.a());
    }

    public static StateAction buildItemListState(Country x) throws Exception {
        List<app.tax.state.BusinessType> businessTypes = new ArrayList<>();
        // Copies each model BusinessType into the state type of the same simple name, which is why
        // the state type is fully qualified.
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

    public static StateAction buildListState(List list) throws Exception {
        return new StateAction.SetList.Builder().setList(list).build();
    }

    private StateAction buildFacebookState(ListItem profileJson)
        throws Exception {
        return new StateAction.SetModes.Builder().setModeB(userRepository.getCurrentUser().isNewSignUp())
            .setModeC(userRepository.getCurrentUser().getBusinessType() != null)
            .setModeA(userRepository.getCurrentUser().getProfession() != null).build();
    }

    public static StateAction stateStepFive(User followUser) throws Exception {
        return new StateAction.SetLevel.Builder().setLevel(5).build();
    }

    public static StateAction stateCountThree(ListItem taxApplication) throws Exception {
        return new StateAction.SetCount.Builder().setCount(3).build();
    }

    private void saveProfession(User user) throws Exception  {
        profileCache.identifyUser(user.getId(), new AnalyticsEvents.UserProfile.UserProfileBuilder()
            .setProfession(user.getProfession()).build());
    }

    private StateAction buildFailureState(Throwable userError) throws Exception {
        // Cross-app token failures are reported as a count action carrying the error, not as a
        // separate error action.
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

    public static StateAction buildSubmittedState(String value, Object result) throws Exception {
        // The result is ignored; only the submitted value is kept.
        return new StateAction.SetSubmitted.Builder().setValue(value).build();
    }

    public static boolean matchesCountry(String countryName, Country country) throws Exception {
        // Throws if the country code is null. A null countryName gives false.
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

    public final boolean isRunningUnderJUnit() {
        // Detects a JUnit run by looking for any org.junit class on the current thread's stack. It
        // returns true only when called on the test's own thread.
        final List<StackTraceElement> stackTraceElements =
            Arrays.asList(Thread.currentThread().getStackTrace());

        for (StackTraceElement element: stackTraceElements) {
            if (element.getClassName().startsWith("org.junit.")) {
                return true;
            }
        }
        return false;
    }

    public final void sendTokenUnlessTest(long userId) {
        // Push registration with the user id is skipped during JUnit runs.
        if (!isRunningUnderJUnit()) {
            PushRegistry.getInstance().setUserId(String.valueOf(userId));
        }
    }

    private StateAction buildGoogleState(ListItem profileJson) throws Exception {
        return new StateAction.SetModes.Builder().setModeB(userRepository.getCurrentUser().isNewSignUp())
            .setModeC(userRepository.getCurrentUser().getBusinessType() != null)
            .setModeA(userRepository.getCurrentUser().getProfession() != null).build();
    }

    public static StateAction buildSubscriptionState(ListItem listingItem) throws Exception {
        // The scans-left count is carried in the timestamp field, and the prime flag in the utc
        // field.
        long scansLeft = listingItem.getFeatures().getScanningFeature().getScansLeft();
        boolean prime = listingItem.getSubscriptionInfo().isPrime();
        return new StateAction.SetTimestamp.Builder().setTimestamp(scansLeft).setUtc(prime).build();
    }

    public static Boolean hasTaxApplication(User user) {
        return user.getTaxApplication() != null;
    }

    public static xf.c<ListItem> observeTaxApplication(User user) {
        return user.getTaxApplication().observe();
    }

    public static Boolean hasFeatures(ListItem taxApplication) {
        return taxApplication.getFeatures() != null;
    }

    public static Boolean hasSubscriptionInfo(ListItem taxApplication) {
        return taxApplication.getSubscriptionInfo() != null;
    }

    // Void emissions are replaced by a placeholder so the converted chain has a value to map
    public static Object createPlaceholder(Void x) {
        return new Object();
    }

}
