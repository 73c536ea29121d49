/*
 * Drives a subscription purchase screen and emits PrimeModel states: Loaded, Selected, Finished
 * and Failed. It builds a sorted list of plans priced through the billing service, tracks plan
 * selection, and runs a purchase through billing, server validation and a user reload.
 * getSubscriptions fills the shared subscriptions list, which selectPlan, purchase and the
 * analytics helpers later search by index or product id, so they see plans only after a load has
 * finished. selectedIndex is shared the same way between loadSubscriptionByName and the next
 * Loaded state. Repository calls return RxJava 1 observables bridged with RxJavaInterop, and
 * getSubscriptions and purchase turn failures into Failed states.
 */
package app.invoice;

import app.analytics.AnalyticsEvents;
import app.billing.BillingController;
import app.errors.ExceptionMapper;
import reporting.ErrorReporter;
import app.tax.TaxApplication;
import app.model.User;
import app.prime.PrimeModel;
import results.Response2;
import app.realm.tasks.OneTapKit;
import app.resources.ResourceProvider;
import io.reactivex.ObservableSource;
import io.reactivex.Observable;
import hu.akarnokd.rxjava.interop.RxJavaInterop;

import app.data.query.QueryResults;
import app.ui.FormatUtils;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import io.onetap.app.tax.billing.BillingException;
import io.onetap.app.tax.mvp.model.prime.PrimeSkuData;
import io.onetap.app.tax.mvp.model.prime.PrimeSubscriptionData;
import io.onetap.app.tax.util.Exceptions;
import io.onetap.kit.api.call.ApiError;
import io.onetap.kit.data.model.PrimeSubscription;
import io.onetap.kit.data.model.Sku;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;

public class PrimeSubscriptionPresenter implements SubscriptionPresenter<PrimeModel> {

  public BillingController    billingService;
  public OneTapKit            userRepository;
  public ExceptionMapper      resources;
  public ResourceProvider         config;
  public AnalyticsEvents      analytics;
  /**
   * Index reported in Loaded states and by loadSubscriptionByName. It starts at 1 and changes only
   * when loadSubscriptionByName finds a plan with the requested name.
   */
  public int                  selectedIndex = 1;
  /**
   * Replaced by the sorted list in showSubscriptions. selectPlan and forEachSku read it, so before
   * a load completes they see an empty list.
   */
  public List<PrimeSubscriptionData> subscriptions = new ArrayList<>();

  public PrimeSubscriptionPresenter(
          BillingController       billingService,
          OneTapKit               userRepository,
          ExceptionMapper         resources,
          ResourceProvider        config,
          AnalyticsEvents         analytics
  ) {
    this.billingService     = billingService;
    this.userRepository     = userRepository;
    this.resources          = resources;
    this.config             = config;
    this.analytics          = analytics;
  }

  @Override
  public Observable<PrimeModel> getSubscriptions() {
    if (userRepository.getCurrentUser() == null) {
      return Observable.just(
              errorState(new Exceptions.UserNullException())
      );
    }

    // The loading state is emitted first and carries whatever list is already held. toList waits
    // for observeSubscriptions to complete, which its take(1) calls ensure. The collected plans
    // are then sorted in place, and showSubscriptions stores and shows them. An error at any step
    // becomes a Failed state.
    return observeSubscriptions()

            .flatMap(it -> loadSubscriptionDetails(it))

            // Sort
            .toList()
            .toObservable()
            .doOnNext(it -> sortSubscriptions(it))

            // Display
            .map(d -> showSubscriptions(d))
            .onErrorReturn(e -> errorState(e))
            .startWith(
                    new PrimeModel.Loaded.Builder()
                            .setConfig(config)
                            .setSubscriptions(subscriptions)
                            .setLoading(true)
                            .build()
            )
            ;
  }

  @Override
  public Observable<PrimeModel> dismissError() {
    return Observable.just(
            new PrimeModel.Failed.Builder()
                    .setError(null)
                    .build()
    );
  }

  @Override
  public Observable<PrimeModel> purchase( SkuDetails details) {
    if (userRepository.getCurrentUser() == null) {
      return Observable.just(
              errorState(new Exceptions.UserNullException())
      );
    }

    // Fires checkout analytics only when a loaded plan has the product id equal to details.f();
    // the purchase goes ahead either way.
    forEachSku(details.f(), (s, d) -> trackPurchaseStart(s, d));

    // The steps run in order. verifyPurchase validates with the server and yields a token,
    // fetchUserData reloads the user and passes that token through, and finishPurchase reports
    // success and emits Finished. Any error in the chain, including from billing, is mapped by
    // handlePurchaseError.
    return billingService.purchase(details)
            .flatMap(p -> verifyPurchase(details, p))
            .flatMap(s -> fetchUserData(s))
            .map(s -> finishPurchase(details, s))
            .onErrorReturn(e -> handlePurchaseError(details, e));
  }

  @Override
  public Observable<PrimeModel> selectPlan(int i) {
    // An index beyond the loaded list emits nothing. Selection analytics are sent only for plans
    // that have a yearly SKU.
    if (subscriptions == null || subscriptions.size() <= i) {
      return Observable.empty();
    }

    PrimeSubscriptionData data = subscriptions.get(i);

    PrimeSkuData yearly = data.getYearlySku();

    if (yearly != null) {
      trackSelection(data.getSubscriptionId(), yearly);
    }

    // Only the emitted state carries i; selectedIndex is left unchanged.
    return Observable.just(
            new PrimeModel.Selected.Builder()
                    .setSelectedIndex(i)
                    .build()
    );
  }

  @Override
  public Observable<PrimeModel> restorePurchases() {
    // Passes through billing errors except codes 1 and 4, which isSilentError treats as silent,
    // and turns each remaining error into a Failed state for as long as the billing error stream
    // runs.
    return billingService.getErrors()
            .filter(e -> shouldRetry(e))
            .map( e-> errorState(e)
    );
  }

  @Override
  public Observable<PrimeModel> loadSubscriptionByName(String s) {
    if (userRepository.getCurrentUser() == null) {
      return Observable.just(
              errorState(new Exceptions.UserNullException())
      );
    }

    // Waits for the first user emission whose subscriptions query is non-null, takes the first
    // query result, and selects the plan with the given name.
    return RxJavaInterop
              .toV2Observable(
                      userRepository.getCurrentUser().observe()
                              .filter(user -> hasSubscriptions(user))
                              .flatMap(User::getSubscriptions)
              )
              .take(1)
              .flatMap(results -> selectSubscription(s, results));
  }

  public static Boolean hasSubscriptions(User user) {
    return user.getSubscriptions() != null;
  }

  // -- Helpers -----------------------------------------------------------------------------------

  public final boolean isSilentError(Throwable e) {
    // handlePurchaseError checks the same two codes separately, so the two places must agree.
    return e instanceof BillingException &&
            (((BillingException) e).getCode() == 1 || // Purchase cancelled
                    ((BillingException) e).getCode() == 4);
  }

  private boolean shouldRetry(Throwable e) throws Exception {
    return !isSilentError(e);
  }

  // -- OnError Failures --------------------------------------------------------------------------

  public final PrimeModel errorState(Throwable e) {
    return new PrimeModel.Failed.Builder()
            .setError(e)
            .setResources(resources)
            .build();
  }

  /**
   * Logs the failure and substitutes a SkuDetails built from an empty JSON object. The zip in
   * loadSubscriptionDetails then receives a value instead of an error.
   */
  public final SkuDetails emptySkuOnError(Throwable e) throws JSONException {
    ErrorReporter.report(e);
    return new SkuDetails("{}");
  }

  // -- Subscription List -------------------------------------------------------------------------

  public final Observable<PrimeSubscription> observeSubscriptions() {
    // The first take(1) stops observing the user after one emission, and the second keeps only the
    // first query result. This lets the stream complete, so toList in getSubscriptions can emit.
    // flatMapIterable then emits each PrimeSubscription in that result on its own.
    return RxJavaInterop
            .toV2Observable(userRepository.getCurrentUser().observe()).take(1)

            .flatMap(user -> loadSubscriptionsForUser(user))

            .take(1)

            .flatMapIterable(results -> asIterable(results))
            ;
  }

  /**
   * The getPrimeSubscription response is discarded. Once it emits, loadSubscriptionsFrom switches
   * to the user's stored subscriptions query, so the listed plans come from that query.
   */
  private ObservableSource<QueryResults> loadSubscriptionsForUser(User user) throws Exception {
    return RxJavaInterop.toV2Observable(
             userRepository
                    .getPrimeSubscription(user.getId())

                    .flatMap(response -> loadSubscriptionsFrom(response))
    );
  }

  private ObservableSource<PrimeModel> selectSubscription(String targetName, QueryResults subs) throws Exception {

    // The first plan whose name equals targetName wins. With no match, the previous selectedIndex
    // is kept and still emitted.
    for (int i = 0; i < subs.size(); i++) {
      PrimeSubscription s = (PrimeSubscription) subs.get(i);

      if (targetName.equals(s.getName())) {
        selectedIndex = i;
        break;
      }

    }

    return Observable.just(
            new PrimeModel.Selected.Builder()
                    .setSelectedIndex(selectedIndex)
                    .build()
    );

  }

  // -- Per-Subscription --------------------------------------------------------------------------

  private ObservableSource<PrimeSubscriptionData> loadSubscriptionDetails(PrimeSubscription subscriptionData) throws Exception {
    Sku monthly = subscriptionData.getMonthlySku();
    Sku yearly = subscriptionData.getYearlySku();

    // Observable.just emits once, so each zip below produces at most one PrimeSubscriptionData.
    // With both SKUs there are two lookups, and each falls back to an empty SkuDetails on error.
    if (monthly != null && yearly != null) {
      return Observable.zip(

              Observable.just(subscriptionData),

              // Gracefully failing API calls
              billingService
                      .getSkuDetails("subs", monthly.getSku())
                      .take(1L)
                      .onErrorReturn(e -> emptySkuOnError(e)),
              billingService
                      .getSkuDetails("subs", yearly.getSku())
                      .onErrorReturn(e -> emptySkuOnError(e)),

              // Combine three data points
              (subscription, monthlySkuDetails, yearlySkuDetails) ->
                      buildMonthlyAndYearlyData(
                              monthly,
                              yearly,
                              subscription,
                              monthlySkuDetails,
                              yearlySkuDetails
                      )

      );
    }

    // One missing sku data - zip with single emission
    else if (monthly != null || yearly != null) {

      // With one SKU, the single lookup result goes to buildSingleSkuData, which attaches it to
      // whichever of monthly or yearly is non-null.
      Observable<SkuDetails> call = monthly != null
              ? billingService.getSkuDetails("subs", monthly.getSku())
              : billingService.getSkuDetails("subs", yearly.getSku());

      // A gracefully failing API call
      return Observable.zip(
              Observable.just(subscriptionData),
              call.onErrorReturn(e -> emptySkuOnError(e)),
              (subscription, yearlyOrMonthly) ->
                      buildSingleSkuData(
                              monthly,
                              yearly,
                              subscription,
                              yearlyOrMonthly
                      )
      );
    }

    // Missing all sku data
    else {
      // A plan with neither SKU emits nothing, so it is left out of the list.
      return Observable.empty();
    }

  }

  // -- Callbacks Helper --------------------------------------------------------------------------

  public final void forEachSku(String productId, SkuDataCallback c) {
    // Subscriptions are searched in list order, checking the monthly SKU before the yearly one
    // within each. The callback runs at most once, for the first match, and not at all when
    // nothing matches or the list is empty.
    if (subscriptions == null) {
      return;
    }

    PrimeSkuData    skuData = null;
    String          subscriptionId = null;

    for (int i = 0, n = subscriptions.size(); i < n; i++) {
      PrimeSubscriptionData sub = subscriptions.get(i);
      PrimeSkuData monthly = sub.getMonthlySku();
      PrimeSkuData yearly = sub.getYearlySku();

      if (monthly != null && monthly.getProductId().equals(productId)) {
        skuData = sub.getMonthlySku();
        subscriptionId = sub.getSubscriptionId();
        break;
      }

      else if (yearly != null && yearly.getProductId().equals(productId)) {
        skuData = sub.getYearlySku();
        subscriptionId = sub.getSubscriptionId();
        break;
      }

    }

    if (skuData != null) {
      c.accept(subscriptionId, skuData);
    }
  }

  // -- Data Mapping Ops --------------------------------------------------------------------------

  private PrimeModel showSubscriptions(List subs) throws Exception {
    // Storing the list here is what makes it available to selectPlan and forEachSku.
    subscriptions = subs;

    return new PrimeModel.Loaded.Builder()
            .setLoading(false)
            .setSelectedIndex(selectedIndex)
            .setConfig(config)

            .setLocale(
                FormatUtils.parseLocale(
                        userRepository.getCurrentUser().getLocale()
                )
            )

            .setSubscriptions(subscriptions)
            .build();
  }

  public final PrimeSkuData.Labels toSkuData(SkuDetails details) {
    // Commas become dots, and everything except digits and dots is dropped, so "£4,99" becomes
    // "4.99". trackPurchaseSuccess later parses this title with Double.parseDouble, so it must
    // stay numeric.
    String  title       = details.c()
            .replaceAll(",", ".")
            .replaceAll("[^\\d.]", "");

    String  buttonLabel = details.a();

    if (!FormatUtils.isNullOrEmpty(buttonLabel)) {
      buttonLabel = buttonLabel
              .replaceAll(",", ".")
              .replaceAll("[^\\d.]", "");
    }

    // The period is matched against the ISO 8601 durations P1M and P1Y; any other value leaves the
    // badge null. The footnote is always the fixed text GBP.
    String period = details.g();
    String badge = null;
    if (period.equals("P1M")) {
      badge = "Monthly";
    }
    else if (period.equals("P1Y")) {
      badge = "Yearly";
    }

    return new PrimeSkuData.Labels.Builder()
            .setTitle(title)
            .setDescription(details.e())
            .setButtonLabel(buttonLabel)
            .setFootnote(   "GBP")
            .setBadge(      badge)
            .build();
  }

  // -- Nested Data Types -------------------------------------------------------------------------

  public final PrimeSkuData buildSkuData(Sku sku, SkuDetails details) {
    // The value of details.d() is divided by 1,000,000, then by 12, rounded half-up to two places.
    // For example, 59,880,000 gives 59.88 and a subtitle of the currency symbol followed by 4.99.
    // A non-positive value leaves the subtitle empty. The number is formatted with the default
    // locale, so the decimal separator follows the device.
    BigDecimal year  = new BigDecimal(details.d() / 1000000f);

    Currency currency = null;
    String   currencyCode = details.e();

    try {
      // A null currency code is caught and logged, which leaves currency null and gives the
      // subtitle an empty symbol.
      currency = Currency.getInstance(currencyCode);
    } catch (IllegalStateException | NullPointerException e) {
      ErrorReporter.logError(e, "Cannot generate currency with code %s", currencyCode);
    }

    String   subtitle = "";

    if (year.doubleValue() > 0) {
      subtitle = String.format(
          Locale.getDefault(),
          "%s %.2f",
          (currency != null) ? currency.getSymbol() : "",
          year.divide(new BigDecimal(12), 2, RoundingMode.HALF_UP)
      );
    }

    // The discount is fixed at zero, with the HIDDEN display mode.
    return new PrimeSkuData.Builder()
            .setSkuDetails(details)
            .setProductId(details.f())
            .setSubtitle(subtitle)
            .setDiscount(0D)
            .setDiscountDisplayMode(PrimeSkuData.DiscountDisplayMode.HIDDEN)
            .setLabels(toSkuData(details))
            .build();
  }

  private PrimeSubscriptionData buildMonthlyAndYearlyData(
          Sku monthly,
          Sku yearly,
          PrimeSubscription s,
          SkuDetails monthlySkuDetails,
          SkuDetails yearlySkuDetails
  )
  throws Exception {
    // The plan's name serves as the subscription id and also picks the type that
    // SubscriptionComparator sorts by; the benefits text fills the display name.
    return
    new PrimeSubscriptionData.Builder()
            .setProductCode(s.getContentUrl())
            .setSubscriptionId(s.getName())
            .setName(s.getBenefits())
            .setType(
                    PrimeSubscriptionData.PrimeSubscriptionType.fromString(s.getName())
            )
            .setMonthlySku(buildSkuData(
                    monthly,
                    monthlySkuDetails))
            .setYearlySku(buildSkuData(
                    yearly,
                    yearlySkuDetails))
            .build();
  }

  private PrimeSubscriptionData buildSingleSkuData(
          Sku monthly,
          Sku yearly,
          PrimeSubscription subscription,
          SkuDetails skuDetails)
  throws Exception {
    // skuDetails is attached to whichever Sku is non-null, and the other slot stays null, which
    // selectPlan and forEachSku check before use.
    return
    new PrimeSubscriptionData.Builder()
            .setSubscriptionId(subscription.getName())
            .setName(subscription.getBenefits())
            .setProductCode(subscription.getContentUrl())

            .setType(
                    PrimeSubscriptionData.PrimeSubscriptionType.fromString(
                            subscription.getName()
                    )
            )

            .setMonthlySku(
                    monthly != null
                            ? buildSkuData(
                                    monthly,
                                    skuDetails
                            )
                            : null
            )

            .setYearlySku(
                    yearly != null
                            ? buildSkuData(
                                    yearly,
                                    skuDetails
                            )
                            : null
            )
            .build();
  }

  // -- Purchase Flow - Part One ------------------------------------------------------------------

  private ObservableSource<String> verifyPurchase( SkuDetails details, Purchase purchase ) throws Exception {
    // purchase.b(), purchase.d() and details.f() are sent to the server validation. Its Void
    // result is mapped to purchase.a() while still in RxJava 1, because RxJava 2 cannot carry
    // nulls. Errors are recovered by resolvePurchaseToken, so the stream completes normally and
    // acknowledgePurchase runs after both success and a recovered failure.
    return RxJavaInterop.toV2Observable(
            userRepository.validatePrimeSubscription(
                    userRepository.getCurrentUser().getId(),
                    purchase.b(),
                    purchase.d(),
                    details.f()
            )
            .map(v -> extractToken(purchase, v))
    )

    .onErrorReturn(e -> resolvePurchaseToken(purchase, e))

    .doOnComplete(() -> acknowledgePurchase(purchase));

  }

  public static String extractToken(Purchase purchase, Void v) {
    return purchase.a();
  }

  private void acknowledgePurchase(Purchase purchase) throws Exception {
    // The value of purchase.c() is used as the purchase token for the acknowledgement.
    n1.a_2 params = n1.a_2.newBuilder()
            .setPurchaseToken(purchase.c())
            .build();

    billingService.acknowledgePurchase(params);
  }

  /**
   * Any other error, whether an ApiError of type CLIENT or not an ApiError at all, still yields
   * purchase.a(), so finishPurchase reports a token.
   */
  public static String resolvePurchaseToken(Purchase purchase, Throwable e) throws Exception {
    // Non-client API errors yield an empty token
    if (e instanceof ApiError &&
            ((ApiError) e).getType() != ApiError.Type.CLIENT) {
      return "";
    }
    return purchase.a();
  }

  // -- Purchase Flow - Part Two ------------------------------------------------------------------

  private ObservableSource<String> fetchUserData(String t) throws Exception {
    // Reloads the full user summary and re-emits the token unchanged, so finishPurchase runs only
    // after that reload emits.
    return RxJavaInterop.toV2Observable(
            userRepository
                    .loadFullUserSummary(userRepository.getCurrentUser().getId())
                    .map(item -> identityName(t, item))
    );
  }

  public static String identityName(String t, TaxApplication item) {
    return t;
  }

  // -- Purchase Flow - Part Three ----------------------------------------------------------------

  private PrimeModel finishPurchase( SkuDetails details, String token ) throws Exception {
    // Success analytics fire only if the product is in the loaded list. Finished.hasToken is false
    // when the token is empty, as after a non-client API error in verifyPurchase.
    forEachSku(details.f(), (s, d) -> applyPurchaseSuccess(token, s, d));

    return new PrimeModel.Finished.Builder()
            .setHasToken(!FormatUtils.isNullOrEmpty(token))
            .build();
  }

  private void applyPurchaseSuccess( String token, String subscriptionId, PrimeSkuData d) {
    trackPurchaseSuccess(subscriptionId, d, token);
  }

  // -- Purchase Flow - Error ---------------------------------------------------------------------

  private PrimeModel handlePurchaseError( SkuDetails details, Throwable e ) throws Exception {
    // Code 1 records a cancelled-purchase analytics event and code 4 does not, but both are
    // wrapped in SilentException. Any other error becomes a Failed state as it is.
    if (
            e instanceof BillingException &&
            ((BillingException) e).getCode() == 1 // Purchase cancelled
    ) {
      forEachSku(details.f(), (s, d) -> trackFailedPurchase(s, d));

      return errorState(new Exceptions.SilentException(e));
    }

    if (
            e instanceof BillingException &&
            ((BillingException) e).getCode() == 4
    ) {

      return errorState(new Exceptions.SilentException(e));
    }

    return errorState(e);
  }

  // -- Analytics ---------------------------------------------------------------------------------

  public final void trackPurchaseStart(String subscriptionId, PrimeSkuData d) {
    // trackPurchaseStart, trackSelection and trackFailedPurchase each send the same seven fields:
    // the subscription id, the label texts and the product id.
    analytics.initiatedCheckout(
            subscriptionId,
            d.getLabels().getTitle(),
            d.getLabels().getDescription(),
            d.getProductId(),
            d.getLabels().getButtonLabel(),
            d.getLabels().getFootnote(),
            d.getLabels().getBadge()
    );
  }

  public final void trackPurchaseSuccess( String subscriptionType, PrimeSkuData d, String token) {
    // Also sends the title parsed as a number, which relies on toSkuData having reduced it to
    // digits and dots. An empty token is sent as null.
    analytics.purchased(
            subscriptionType,
            d.getLabels().getTitle(),
            d.getLabels().getDescription(),
            d.getProductId(),
            d.getLabels().getButtonLabel(),
            d.getLabels().getFootnote(),
            d.getLabels().getBadge(),
            Double.parseDouble(d.getLabels().getTitle()),
            FormatUtils.isNullOrEmpty(token) ? null : token
    );
  }

  public final void trackSelection(
          String subscriptionId,
          PrimeSkuData d
  ) {
    analytics.viewedPrimeType(
            subscriptionId,
            d.getLabels().getTitle(),
            d.getLabels().getDescription(),
            d.getProductId(),
            d.getLabels().getButtonLabel(),
            d.getLabels().getFootnote(),
            d.getLabels().getBadge()
    );
  }

  public final void trackFailedPurchase( String subscriptionId, PrimeSkuData d) {
    analytics.cancelledPurchase(
            subscriptionId,
            d.getLabels().getTitle(),
            d.getLabels().getDescription(),
            d.getProductId(),
            d.getLabels().getButtonLabel(),
            d.getLabels().getFootnote(),
            d.getLabels().getBadge()
    );
  }

  // -- Public Interface --------------------------------------------------------------------------

  public interface SkuDataCallback {
    void accept(String subscriptionId, PrimeSkuData a);
  }

  // -- Sorter ------------------------------------------------------------------------------------

  private void sortSubscriptions(List list) throws Exception {
    Collections.sort(list, new SubscriptionComparator());
  }

  public class SubscriptionComparator implements Comparator<PrimeSubscriptionData> {
    @Override
    public int compare( PrimeSubscriptionData a, PrimeSubscriptionData b) {
      PrimeSubscriptionData.PrimeSubscriptionType at = a.getType();
      PrimeSubscriptionData.PrimeSubscriptionType bt = b.getType();

      // Sorts by PrimeSubscriptionType declaration order: the result is negative when a's type is
      // declared first. Enum ordinals are small, so the subtraction cannot overflow.
      return at.ordinal() - bt.ordinal();
    }
  }

  /**
   * Lets flatMapIterable in observeSubscriptions emit each element of the query result as a
   * PrimeSubscription.
   */
  public static Iterable<PrimeSubscription> asIterable(QueryResults q) throws Exception {
    return q;
  }

  private rx.Observable<? extends QueryResults> loadSubscriptionsFrom( @SuppressWarnings( "unused" ) Response2 r) {
    return userRepository
        .getCurrentUser()
        .getSubscriptions();
  }

}
