/*
 * Declares the REST endpoints that Retrofit turns into ApiClient's api object. Paths have no
 * leading slash, so each resolves relative to the base URL's path, and ApiClient's interceptor
 * adds the shared headers to every call. Most methods take the Authorization value as an explicit
 * argument; Retrofit omits that header when the value is null. JsonObject, JsonArray and String
 * bodies go through the JSON converter, while RequestBody bodies pass through Retrofit's built-in
 * converter unchanged. ApiCall and Observable return types need the call adapter factories given
 * to ApiClient, and Retrofit hands the RequestKey and ResponseKey annotations to converter and
 * adapter factories along with the method's other annotations.
 */
package app.network;

import app.network.annotation.RequestKey;
import app.network.annotation.ResponseKey;
import app.network.call.ApiCall;
import rx.Observable;

import io.onetap.kit.api.model.InvoiceOrder;
import io.onetap.kit.api.model.ReceiptOrder;
import io.onetap.kit.json.JsonArray;
import io.onetap.kit.json.JsonObject;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {

    @POST("exports")
    ApiCall<Void> createExport(@Header("Authorization") String authorization, @retrofit2.http.Body JsonObject body);

    /**
     * This is the only endpoint whose body is a bare String. Like getProfessions, createSession
     * and signUp, it takes no Authorization argument.
     */
    @RequestKey(content = "email")
    @POST("me/forgotten_password")
    Observable<Void> requestPasswordReset(@retrofit2.http.Body String email);

    @GET("professions")
    @ResponseKey(content = "professions")
    ApiCall<JsonArray> getProfessions();

    /**
     * createSession and signUp both return an Observable and declare the "session" response key.
     */
    @ResponseKey(content = "session")
    @POST("users/sessions")
    Observable<JsonObject> createSession(@retrofit2.http.Body JsonObject body);

    @ResponseKey(content = "session")
    @POST("users/signup")
    Observable<JsonObject> signUp(@retrofit2.http.Body JsonObject body);

    /**
     * Ends the session named by the Authorization value; the Void result means nothing is read
     * from the reply.
     */
    @DELETE("users/sessions")
    ApiCall<Void> deleteSession(@Header("Authorization") String authorization);

    @GET("me")
    @ResponseKey(content = "user")
    ApiCall<JsonObject> getUser(@Header("Authorization") String authorization);

    /**
     * updateUser and updateMe both PATCH me. This one sends a JsonObject through the converter
     * under the user request key, while updateMe sends a prebuilt RequestBody with no request key.
     */
    @RequestKey(content = "user")
    @ResponseKey(content = "user")
    @PATCH("me")
    ApiCall<JsonObject> updateUser(@Header("Authorization") String authorization, @retrofit2.http.Body JsonObject body);

    @ResponseKey(content = "user")
    @PUT("me/email-in")
    ApiCall<JsonObject> updateInboundEmail(@Header("Authorization") String authorization);

    @GET("tags")
    @ResponseKey(content = "tags")
    ApiCall<JsonArray> getTags(@Header("Authorization") String authorization);

    /**
     * The tag id is a String here but a long in deleteTag. Either way it is written
     * percent-encoded into the {id} segment.
     */
    @RequestKey(content = "tag")
    @ResponseKey(content = "tag")
    @PATCH("tags/{id}")
    ApiCall<JsonObject> updateTag(@Header("Authorization") String authorization, @Path("id") String id, @retrofit2.http.Body JsonObject body);

    @DELETE("tags/{id}")
    ApiCall<Void> deleteTag(@Header("Authorization") String authorization, @Path("id") long id);

    /**
     * Sends a JsonArray body, whereas the other PATCH methods send a JsonObject or a RequestBody,
     * and reads the reply under tags as an array.
     */
    @RequestKey(content = "tags")
    @PATCH("receipts/{id}/tags")
    @ResponseKey(content = "tags")
    ApiCall<JsonArray> updateReceiptTags(@Header("Authorization") String authorization, @Path("id") long id, @retrofit2.http.Body JsonArray body);

    /**
     * The RequestBody is sent exactly as the caller built it, including its content type, with no
     * JSON conversion.
     */
    @RequestKey(content = "receipt")
    @ResponseKey(content = "receipt")
    @POST("receipts")
    ApiCall<JsonObject> createReceipt(@Header("Authorization") String authorization, @retrofit2.http.Body RequestBody body);

    @RequestKey(content = "receipt")
    @ResponseKey(content = "receipt")
    @PATCH("receipts/{id}")
    ApiCall<JsonObject> updateReceipt(@Header("Authorization") String authorization, @Path("id") long id, @retrofit2.http.Body JsonObject body);

    @PUT("receipts/{id}/dismiss_warnings")
    @ResponseKey(content = "receipt")
    ApiCall<Void> dismissReceiptWarnings(@Header("Authorization") String authorization, @Path("id") long id);

    @Streaming
    @GET
    ApiCall<ResponseBody> downloadFile(@Header("Authorization") String authorization, @Header("Accept") String accept, @Url String url);

    @GET("receipts/{id}")
    @ResponseKey(content = "receipt")
    ApiCall<JsonObject> getReceipt(@Header("Authorization") String authorization, @Path("id") long id);

    /**
     * A null limit or order leaves that query parameter out, and the order enum is turned into
     * text by a string converter or else toString. For example, limit 20 with a null order sends
     * receipts/complete?limit=20.
     */
    @POST("receipts/complete")
    @ResponseKey(content = "receipts")
    ApiCall<JsonArray> completeReceipts(@Header("Authorization") String authorization, @Query("limit") Integer limit, @Query("order") ReceiptOrder order, @retrofit2.http.Body JsonObject body);

    /**
     * Uses the same endpoint as completeReceipts, with category_slug and period added ahead of
     * limit and order. Each null value is omitted, so with all four null the request matches
     * completeReceipts called with nulls.
     */
    @POST("receipts/complete")
    @ResponseKey(content = "receipts")
    ApiCall<JsonArray> completeReceiptsFiltered(@Header("Authorization") String authorization, @Query("category_slug") String categorySlug, @Query("period") String period, @Query("limit") Integer limit, @Query("order") ReceiptOrder order, @retrofit2.http.Body JsonObject body);

    @RequestKey(content = "purchase")
    @PUT("subscriptions/android/purchase")
    @ResponseKey(content = "purchase")
    ApiCall<JsonObject> submitPurchase(@Header("Authorization") String authorization, @retrofit2.http.Body JsonObject body);

    @PUT("devices/android/{deviceUuid}")
    @RequestKey(content = "device")
    ApiCall<Void> updateAndroidDevice(@Header("Authorization") String authorization, @Path("deviceUuid") String deviceUuid, @retrofit2.http.Body JsonObject body);

    @ResponseKey(content = "settings")
    @RequestKey(content = "settings")
    @PATCH("app/settings")
    ApiCall<JsonObject> updateSettings(@Header("Authorization") String authorization, @retrofit2.http.Body JsonObject body);

    @PATCH("me")
    @ResponseKey(content = "user")
    ApiCall<JsonObject> updateMe(@Header("Authorization") String authorization, @retrofit2.http.Body RequestBody body);

    @ResponseKey(content = "accountant")
    @RequestKey(content = "accountant")
    @PUT("accountant")
    ApiCall<JsonObject> updateAccountant(@Header("Authorization") String authorization, @retrofit2.http.Body JsonObject body);

    /**
     * The code argument is percent-encoded into the {code} segment under accountants, while
     * updateAccountant and deleteAccountant address the singular accountant path.
     */
    @GET("accountants/{code}")
    @ResponseKey(content = "accountant")
    ApiCall<JsonObject> getAccountant(@Header("Authorization") String authorization, @Path("code") String code);

    @DELETE("accountant")
    ApiCall<Void> deleteAccountant(@Header("Authorization") String authorization);

    // Packages
    @GET("subscriptions/android")
    @ResponseKey(content = "packages")
    ApiCall<JsonArray> getSubscriptionPackages(@Header("Authorization") String authorization);

    @GET("categories")
    @ResponseKey(content = "categories")
    ApiCall<JsonArray> getCategories(@Header("Authorization") String authorization);

    @GET("autocomplete-tags")
    @ResponseKey(content = "autocomplete_tags")
    ApiCall<JsonArray> getAutocompleteTags(@Header("Authorization") String authorization);

    @GET("app/markets")
    @ResponseKey(content = "markets")
    ApiCall<JsonArray> getMarkets(@Header("Authorization") String authorization);

    /**
     * Both path values go into the URL, for example tag 7 with period P gives tags/7/receipts/P.
     */
    @GET("tags/{id}/receipts/{period}")
    @ResponseKey(content = "receipts")
    ApiCall<JsonArray> getTagReceipts(@Header("Authorization") String authorization, @Path("id") long tagId,
                                      @Path("period") String period);

    // Invoices
    @POST("invoices/manual")
    @ResponseKey(content = "invoice")
    ApiCall<JsonObject> createInvoiceFromJson(@Header("Authorization") String authorization, @retrofit2.http.Body JsonObject body);

    /**
     * createInvoice posts to invoices. createInvoiceFromJson and createManualInvoice share
     * invoices/manual and differ only in taking a converted JsonObject or a prebuilt RequestBody.
     */
    @POST("invoices")
    @RequestKey(content = "invoice")
    @ResponseKey(content = "invoice")
    ApiCall<JsonObject> createInvoice(@Header("Authorization") String authorization, @retrofit2.http.Body RequestBody body);

    @POST("invoices/manual")
    @ResponseKey(content = "invoice")
    ApiCall<JsonObject> createManualInvoice(@Header("Authorization") String authorization, @retrofit2.http.Body RequestBody body);

    @PATCH("invoices/{id}")
    @RequestKey(content = "invoice")
    @ResponseKey(content = "invoice")
    ApiCall<JsonObject> updateInvoice(@Header("Authorization") String authorization, @Path("id") long id,
                                      @retrofit2.http.Body JsonObject body);

    /**
     * This DELETE still reads an object under invoice from the reply, whereas deleteTag,
     * deleteSession and deleteAccountant return Void.
     */
    @DELETE("invoices/{id}")
    @ResponseKey(content = "invoice")
    ApiCall<JsonObject> deleteInvoice(@Header("Authorization") String authorization, @Path("id") long id);

    /**
     * Works like completeReceipts but takes an InvoiceOrder; a null limit or order is left out of
     * the query.
     */
    @POST("invoices/complete")
    @ResponseKey(content = "invoices")
    ApiCall<JsonArray> completeInvoices(@Header("Authorization") String authorization, @Query("limit") Integer limit, @Query("order") InvoiceOrder order, @retrofit2.http.Body JsonObject body);

    /**
     * The similarly named bundle reads differ by path and shape. receipts/home-bundle yields an
     * array under receipts, while tax-app/home-bundle and tax-app/recent-bundle yield objects.
     */
    @ResponseKey(content = "receipts")
    @GET("receipts/home-bundle")
    ApiCall<JsonArray> getHomeReceiptsBundle(@Header("Authorization") String authorization);

    @ResponseKey(content = "home_bundle")
    @GET("tax-app/home-bundle")
    ApiCall<JsonObject> getHomeBundle(@Header("Authorization") String authorization);

    @ResponseKey(content = "recent_bundle")
    @GET("tax-app/recent-bundle")
    ApiCall<JsonObject> getRecentBundle(@Header("Authorization") String authorization);

    @ResponseKey(content = "referral_link")
    @GET("referral_link")
    ApiCall<JsonObject> getReferralLink(@Header("Authorization") String authorization);

    /**
     * createManualReceipt and createManualReceiptJson both post to receipts/manual, one with a
     * prebuilt RequestBody and one with a JsonObject through the converter.
     */
    @ResponseKey(content = "receipt")
    @POST("receipts/manual")
    ApiCall<JsonObject> createManualReceipt(@Header("Authorization") String authorization, @retrofit2.http.Body RequestBody body);

    /**
     * getLaunchBundle reads app/launch-bundle and getTaxLaunchBundle reads tax-app/launch-bundle,
     * both under the same launch_bundle key.
     */
    @ResponseKey(content = "launch_bundle")
    @GET("app/launch-bundle")
    ApiCall<JsonObject> getLaunchBundle(@Header("Authorization") String authorization);

    /**
     * Posts one JsonObject but reads the tags reply as a JsonArray.
     */
    @POST("tags")
    @ResponseKey(content = "tags")
    ApiCall<JsonArray> createTags(@Header("Authorization") String authorization, @retrofit2.http.Body JsonObject body);

    @ResponseKey(content = "receipt")
    @POST("receipts/manual")
    ApiCall<JsonObject> createManualReceiptJson(@Header("Authorization") String authorization, @retrofit2.http.Body JsonObject body);

    @POST("receipts/{id}/trash")
    @ResponseKey(content = "receipt")
    ApiCall<JsonObject> trashReceipt(@Header("Authorization") String authorization, @Path("id") long id);

    @GET("tax-app/launch-bundle")
    @ResponseKey(content = "launch_bundle")
    ApiCall<JsonObject> getTaxLaunchBundle(@Header("Authorization") String authorization);

    /**
     * The period is percent-encoded into the path, and the reply is read as an array under
     * tags_summary.
     */
    @GET("summaries/{period}/tags")
    @ResponseKey(content = "tags_summary")
    ApiCall<JsonArray> getTagsSummary(@Header("Authorization") String authorization, @Path("period") String period);
}
