package app.invoice;

import app.camera.options.ViewState;
import app.tax.state.AppSettings;

import io.reactivex.Observable;

import org.json.JSONObject;

/**
 * Use cases of the onboarding screen (sign-in, sign-up, profession, business type, linked
 * accounts and deep links), each a stream of VS changes that the screen's presenter folds into
 * its AppSettings.
 */
public interface SignInContract<VS extends ViewState> {

    /** Identifies the signed-in user again; called when the screen binds. */
    void clear();

    /** The presenter's latest state, which isAvailable reads the professions from. */
    void setConfig(AppSettings config);

    Observable<VS> loadProfile();

    Observable<VS> loadOnboardingState();

    Observable<VS> loadSubscriptionState();

    Observable<VS> verifyPlaceholder();

    Observable<VS> observeProfile();

    Observable<VS> fetchUserEntries();

    Observable<VS> fetchTaxSetup();

    Observable<VS> signInWithCrossAppToken();

    Observable<VS> signUpWithEmail(String email);

    Observable<VS> signInWithEmail(String email, String password);

    Observable<VS> setAccessToken(String facebookToken);

    Observable<VS> updateSetting(String googleToken);

    Observable<VS> signInWithWebToken(String loginToken);

    Observable<VS> setName(String crossAppToken);

    Observable<VS> submitRequest(String email);

    Observable<VS> isAvailable(String profession);

    Observable<VS> requestTokens(String profession, String location);

    Observable<VS> loadConfig(String businessType);

    Observable<VS> setBusinessType(String businessType);

    Observable<VS> handleWebCallback(String url);

    Observable<VS> applyProfileJson(JSONObject branchParams);

    Observable<VS> observeEntry(int page);

    Observable<VS> setState(int status);

    Observable<VS> resolveOffline(Throwable error);

    Observable<VS> lookup(Throwable error);
}
