/*
 * Turns accountant-related actions into streams of ImageStateUpdate values for one screen. Each
 * public method reads the current user from the OneTapKit repository, makes at most one repository
 * call, and maps the result or error into a state update. Several entry points end at once with a
 * single error state when there is no current user. searchAccountant and requestExport record
 * their code in selectedCode, and openSupportLink(0) replays searchAccountant with it. Repository
 * calls return RxJava 1 observables, so each is converted with RxJavaInterop before RxJava 2
 * operators are applied, and analytics calls run as side effects.
 */
package app.invoice;

import app.analytics.AnalyticsEvents;
import app.dialog.ImageStateUpdate;
import app.dialog.SettingsConfig;
import app.errors.ExceptionMapper;
import app.model.CodedItem;
import app.model.User;
import app.realm.tasks.OneTapKit;
import io.reactivex.Observable;
import hu.akarnokd.rxjava.interop.RxJavaInterop;
import app.ui.ContactMapper;
import app.ui.FormatUtils;

import io.onetap.app.tax.util.Exceptions;
import io.onetap.kit.api.call.ApiError;

public class AccountantPresenter implements TaxScreenContract<ImageStateUpdate> {

  /**
   * Attached to every error update built by errorState and toErrorState, together with the
   * throwable.
   */
  public ExceptionMapper resources;
  public AnalyticsEvents analytics;
  public OneTapKit userRepository;
  /**
   * Last code passed to searchAccountant or accepted by requestExport, and the code
   * openSupportLink(0) retries with. It is null until one of those runs.
   */
  public String selectedCode;

  public AccountantPresenter(
          OneTapKit userRepository,
          ExceptionMapper resources,
          AnalyticsEvents analytics
  ) {
    this.userRepository = userRepository;
    this.resources = resources;
    this.analytics = analytics;
  }

  @Override
  public Observable<ImageStateUpdate> resetState() {
    if (userRepository.getCurrentUser() == null) {
      return Observable.just(
              errorState(new Exceptions.UserNullException())
      );
    }

    // The tax application and its accountant may each be null. An accountant update is shown only
    // when both exist; otherwise a placeholder image update is emitted.
    boolean accountantRegistered = userRepository.getCurrentUser().getTaxApplication() != null
            && userRepository.getCurrentUser().getTaxApplication().getAccountant() != null;

    return accountantRegistered
            ? Observable.just(
              userRepository.getCurrentUser().getTaxApplication().getAccountant()
      )
              .map(AccountantPresenter::toAccountantWithImage)
            : Observable.just(new ImageStateUpdate.PlaceholderImageUpdate())
            ;
  }

  @Override
  public void refresh() {

    // Identify user
    if (userRepository.getCurrentUser() != null) {
      User user = userRepository.getCurrentUser();
      // Sends the user id and the contact request built from the user to analytics. With no
      // current user, nothing is sent.
      analytics.identifyUser(
              user.getId(),
              ContactMapper.toRequest(user)
      );
    }

  }

  @Override
  public Observable<ImageStateUpdate> observeSummary() {
    if (userRepository.getCurrentUser() == null) {
      return Observable.just(
              errorState(new Exceptions.UserNullException())
      );
    }

    long userId = userRepository.getCurrentUser().getId();

    // cancelSubscription emits Void, so each value is null. It is mapped to a plain Object while
    // still in RxJava 1, because RxJava 2 rejects null items, and then shown as a
    // ClearImageUpdate. An unselected SelectedUpdate is emitted first, and any failure ends the
    // stream with an error state instead of an error signal.
    return RxJavaInterop.toV2Observable(
            userRepository
                    .cancelSubscription(userId)
                    .map(v -> emptyValue(v))
    )
            .map(o -> emptyAccountant(o))

            .startWith(
                    new ImageStateUpdate.SelectedUpdate.Builder()
                            .setSelected(false)
                            .build()
            )

            .onErrorReturn(e -> errorState(e))
            ;
  }

  public Observable<ImageStateUpdate> searchAccountant(String s) {

    // Stored before the user check, so a later retry through openSupportLink(0) uses this code
    // even if this attempt fails.
    selectedCode = s;

    if (userRepository.getCurrentUser() == null) {
      return Observable.just(
              errorState(new Exceptions.UserNullException())
      );
    }

    long userId = userRepository.getCurrentUser().getId();

    // Each linked accountant becomes a title/subtitle update and fires the shareWithAccountant
    // analytics event. An unselected SelectedUpdate is emitted first, and errors become error
    // states through toErrorState.
    return RxJavaInterop.toV2Observable(
            userRepository
                .linkAccountant(
                        userId, s
        )
    )

            .map(AccountantPresenter::toAccountantSummary)
            .doOnNext(d -> trackAccountantSelected(d))

            .startWith(new ImageStateUpdate.SelectedUpdate.Builder()
                               .setSelected(false)
                               .build())

            .onErrorReturn(e -> toErrorState(e));
  }

  @Override
  public Observable<ImageStateUpdate> requestExport(String s) {

    // Spaces are removed before counting, so "AB 12" passes as four characters. "AB1" yields
    // AccountantCodeTooShortException and leaves selectedCode unchanged.
    if (!hasLength(s, 4)) {
      return Observable.just(
              errorState(new Exceptions.AccountantCodeTooShortException())
      );
    } else {
      // Used for re-try
      selectedCode = s;

      if (userRepository.getCurrentUser() == null) {
        return Observable.just(
                errorState(new Exceptions.UserNullException())
        );
      }

      long userId = userRepository.getCurrentUser().getId();

      // A successful lookup emits a non-clickable label with the accountant's name and image URL,
      // preceded by an empty clickable label. Failures go through handleAccountantError.
      return RxJavaInterop.toV2Observable(
              userRepository.lookupAccountant( userId, s)
      )

              .map(AccountantPresenter::toAccountantDetails)

              .startWith(new ImageStateUpdate.LabelUpdate.Builder()
                                 .setTitle("")
                                 .setSubtitle(null)
                                 .setClickable(true)
                                 .build())

              // Error Handling
              .onErrorReturn(e -> handleAccountantError(e));
    }

  }

  @Override
  public Observable<ImageStateUpdate> dismissError() {
    // Emits an error update whose error is null and which, unlike errorState, carries no
    // resources.
    return Observable.just(
            new ImageStateUpdate.ErrorStateUpdate.Builder()
            .setError(null)
            .build()
    );
  }

  @Override
  public Observable<ImageStateUpdate> observeCurrentPeriod() {
    if (userRepository.getCurrentUser() == null) {
      return Observable.just(
              errorState(new Exceptions.UserNullException())
      );
    }

    String firstName = userRepository.getCurrentUser().getFirstName();
    // Falls back to the email when the first name is null or empty, so a user whose first name is
    // "" is shown by email.
    String name = !FormatUtils.isNullOrEmpty(firstName)
            ? firstName
            : userRepository.getCurrentUser().getEmail();

    return Observable.just(
            new ImageStateUpdate.NameUpdate.Builder()
            .setName(name)
            .build()
    );
  }

  @Override
  public Observable<ImageStateUpdate> openLegalLink( int i) {

    // Only items 0 and 3 are handled
    if (i != 0 && i != 3) {
      return Observable.empty();
    }

    // The emitted update leaves its input untouched: it rebuilds the given SettingsConfig through
    // its builder with enabled set to true.
    return Observable.just(
            new ImageStateUpdate() {
              @Override
              public SettingsConfig apply(SettingsConfig c) {
                return
                SettingsConfig
                        .toBuilder(c)

                        .setEnabled(true)
                        .build();
              }
            }
    );
  }

  @Override
  public Observable<ImageStateUpdate> openSupportLink( int i) {
    // Index 0 retries searchAccountant with selectedCode; any other index emits a ResetUpdate.
    if (i == 0) {
      return searchAccountant(selectedCode);
    }

    return Observable.just(new ImageStateUpdate.ResetUpdate());
  }

  // -- Helpers -----------------------------------------------------------------------------------

  public final ImageStateUpdate errorState(Throwable error) {
    return new ImageStateUpdate.ErrorStateUpdate.Builder()
                    .setError(error)
                    .setInfo(resources)
                    .build();
  }

  // Response Map

  public static ImageStateUpdate emptyAccountant(Object r) throws Exception {
    // Ignores its argument, so every value from cancelSubscription is shown as a cleared image.
    return new ImageStateUpdate.ClearImageUpdate();
  }

  // -- Analytics ---------------------------------------------------------------------------------

  private void trackAccountantSelected( @SuppressWarnings( "unused" ) ImageStateUpdate a)
          throws Exception {
    analytics.shareWithAccountant();
  }

  // -- Stream Support ----------------------------------------------------------------------------

  public final boolean hasLength(String s, int target) {
    // Only plain spaces are removed; tabs and other whitespace still count toward the length.
    String stripped = s.replaceAll(" ", "");

    return stripped.length() == target;
  }

  public static Object emptyValue(
          @SuppressWarnings( "unused" ) Void v) {
    return new Object();
  }

  public static ImageStateUpdate toAccountantSummary(CodedItem a) throws Exception {
    // A null image URL leaves the subtitle null rather than the text "null".
    return new ImageStateUpdate.DualTextUpdate.Builder()
                    .setTitle(a.getName())
                    .setSubtitle(a.getImageUrl() == null
                                         ? null
                                         : a.getImageUrl().toString())
                    .build();
  }

  public static ImageStateUpdate toAccountantWithImage(CodedItem a) throws Exception {
    // Same name and URL mapping as toAccountantSummary, but into the update type that resetState
    // emits for a registered accountant.
    return new ImageStateUpdate.TitleSubtitlePlaceholderUpdate.Builder()
                    .setTitle(a.getName())
                    .setSubtitle(a.getImageUrl() == null
                                         ? null
                                         : a.getImageUrl().toString())
                    .build();
  }

  /**
   * Builds the same update as errorState; searchAccountant uses it as its error mapper.
   */
  public final ImageStateUpdate toErrorState(Throwable e) throws Exception {
    return new ImageStateUpdate.ErrorStateUpdate.Builder()
                    .setError(e)
                    .setInfo(resources)
                    .build();
  }

  public static ImageStateUpdate toAccountantDetails( CodedItem a) throws Exception {
    // Marked non-clickable, which sets it apart from the clickable empty label that requestExport
    // starts with.
    return new ImageStateUpdate.LabelUpdate.Builder()
                    .setTitle(a.getName())
                    .setSubtitle(a.getImageUrl() == null
                                         ? null
                                         : a.getImageUrl().toString())
                    .setClickable(false)
                    .build();
  }

  private ImageStateUpdate handleAccountantError( Throwable e)
          throws Exception {

    // Only an ApiError whose key is NOT_FOUND is replaced by AccountantNotFoundException. Any
    // other error, including an ApiError with another key, goes to errorState unchanged.
    if (e instanceof ApiError &&
            ((ApiError) e).getKey().equals("NOT_FOUND")) {
      return errorState(new Exceptions.AccountantNotFoundException());
    }

    return errorState(e);
  }

}
