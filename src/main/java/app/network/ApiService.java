package app.network;

import app.network.annotation.RequestKey;
import app.network.annotation.ResponseKey;
import app.network.call.ApiCall;
import app.reactive.Publisher;

import io.onetap.kit.api.model.InvoiceOrder;
import io.onetap.kit.api.model.ReceiptOrder;
import io.onetap.kit.json.JsonArray;
import io.onetap.kit.json.JsonObject;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import wf.b_2;
import wf.f_2;
import wf.i_2;
import wf.n_2;
import wf.o_2;
import wf.p_2;
import wf.s_2;
import wf.t_2;
import wf.w_2;
import wf.y_2;

/**
 * Authorized calls take the Authorization value as their first argument, passed per call;
 * requestPasswordReset, getProfessions, createSession and signUp take none.
 */
public interface ApiService {

    @o_2("exports")
    ApiCall<Void> createExport(@i_2("Authorization") String authorization, @wf.a_2 JsonObject body);

    /**
     * The only call whose body is a bare String; it is paired with the "email" request key.
     */
    @RequestKey(content = "email")
    @o_2("me/forgotten_password")
    Publisher<Void> requestPasswordReset(@wf.a_2 String email);

    @f_2("professions")
    @ResponseKey(content = "professions")
    ApiCall<JsonArray> getProfessions();

    /**
     * createSession and signUp both return a Publisher and declare the "session" response key.
     */
    @ResponseKey(content = "session")
    @o_2("users/sessions")
    Publisher<JsonObject> createSession(@wf.a_2 JsonObject body);

    @ResponseKey(content = "session")
    @o_2("users/signup")
    Publisher<JsonObject> signUp(@wf.a_2 JsonObject body);

    @b_2("users/sessions")
    ApiCall<Void> deleteSession(@i_2("Authorization") String authorization);

    @f_2("me")
    @ResponseKey(content = "user")
    ApiCall<JsonObject> getUser(@i_2("Authorization") String authorization);

    @RequestKey(content = "user")
    @ResponseKey(content = "user")
    @n_2("me")
    ApiCall<JsonObject> updateUser(@i_2("Authorization") String authorization, @wf.a_2 JsonObject body);

    @ResponseKey(content = "user")
    @p_2("me/email-in")
    ApiCall<JsonObject> updateInboundEmail(@i_2("Authorization") String authorization);

    @f_2("tags")
    @ResponseKey(content = "tags")
    ApiCall<JsonArray> getTags(@i_2("Authorization") String authorization);

    /**
     * Tag ids are passed as a String here but as a long in deleteTag and getTagReceipts.
     */
    @RequestKey(content = "tag")
    @ResponseKey(content = "tag")
    @n_2("tags/{id}")
    ApiCall<JsonObject> updateTag(@i_2("Authorization") String authorization, @s_2("id") String id, @wf.a_2 JsonObject body);

    @b_2("tags/{id}")
    ApiCall<Void> deleteTag(@i_2("Authorization") String authorization, @s_2("id") long id);

    /**
     * Body and result are JSON arrays, unlike the object bodies of the other update calls.
     */
    @RequestKey(content = "tags")
    @n_2("receipts/{id}/tags")
    @ResponseKey(content = "tags")
    ApiCall<JsonArray> updateReceiptTags(@i_2("Authorization") String authorization, @s_2("id") long id, @wf.a_2 JsonArray body);

    /**
     * Takes a raw RequestBody rather than a JsonObject while still declaring the "receipt" request
     * key.
     */
    @RequestKey(content = "receipt")
    @ResponseKey(content = "receipt")
    @o_2("receipts")
    ApiCall<JsonObject> createReceipt(@i_2("Authorization") String authorization, @wf.a_2 RequestBody body);

    @RequestKey(content = "receipt")
    @ResponseKey(content = "receipt")
    @n_2("receipts/{id}")
    ApiCall<JsonObject> updateReceipt(@i_2("Authorization") String authorization, @s_2("id") long id, @wf.a_2 JsonObject body);

    @p_2("receipts/{id}/dismiss_warnings")
    @ResponseKey(content = "receipt")
    ApiCall<Void> dismissReceiptWarnings(@i_2("Authorization") String authorization, @s_2("id") long id);

    /**
     * The whole URL is passed per call instead of a path relative to the base URL, and its Accept
     * argument is kept by the header interceptor.
     */
    @w_2
    @f_2
    ApiCall<ResponseBody> downloadFile(@i_2("Authorization") String authorization, @i_2("Accept") String accept, @y_2 String url);

    @f_2("receipts/{id}")
    @ResponseKey(content = "receipt")
    ApiCall<JsonObject> getReceipt(@i_2("Authorization") String authorization, @s_2("id") long id);

    /**
     * Same path as completeReceiptsFiltered; that variant adds category_slug and period on top of
     * limit and order.
     */
    @o_2("receipts/complete")
    @ResponseKey(content = "receipts")
    ApiCall<JsonArray> completeReceipts(@i_2("Authorization") String authorization, @t_2("limit") Integer limit, @t_2("order") ReceiptOrder order, @wf.a_2 JsonObject body);

    @o_2("receipts/complete")
    @ResponseKey(content = "receipts")
    ApiCall<JsonArray> completeReceiptsFiltered(@i_2("Authorization") String authorization, @t_2("category_slug") String categorySlug, @t_2("period") String period, @t_2("limit") Integer limit, @t_2("order") ReceiptOrder order, @wf.a_2 JsonObject body);

    @RequestKey(content = "purchase")
    @p_2("subscriptions/android/purchase")
    @ResponseKey(content = "purchase")
    ApiCall<JsonObject> submitPurchase(@i_2("Authorization") String authorization, @wf.a_2 JsonObject body);

    /**
     * The device is addressed by the deviceUuid path segment; there is no response body.
     */
    @p_2("devices/android/{deviceUuid}")
    @RequestKey(content = "device")
    ApiCall<Void> updateAndroidDevice(@i_2("Authorization") String authorization, @s_2("deviceUuid") String deviceUuid, @wf.a_2 JsonObject body);

    @ResponseKey(content = "settings")
    @RequestKey(content = "settings")
    @n_2("app/settings")
    ApiCall<JsonObject> updateSettings(@i_2("Authorization") String authorization, @wf.a_2 JsonObject body);

    /**
     * Same "me" path as updateUser, but this one sends a raw RequestBody and declares no request
     * key.
     */
    @n_2("me")
    @ResponseKey(content = "user")
    ApiCall<JsonObject> updateMe(@i_2("Authorization") String authorization, @wf.a_2 RequestBody body);

    @ResponseKey(content = "accountant")
    @RequestKey(content = "accountant")
    @p_2("accountant")
    ApiCall<JsonObject> updateAccountant(@i_2("Authorization") String authorization, @wf.a_2 JsonObject body);

    @f_2("accountants/{code}")
    @ResponseKey(content = "accountant")
    ApiCall<JsonObject> getAccountant(@i_2("Authorization") String authorization, @s_2("code") String code);

    @b_2("accountant")
    ApiCall<Void> deleteAccountant(@i_2("Authorization") String authorization);

    // Packages
    @f_2("subscriptions/android")
    @ResponseKey(content = "packages")
    ApiCall<JsonArray> getSubscriptionPackages(@i_2("Authorization") String authorization);

    @f_2("categories")
    @ResponseKey(content = "categories")
    ApiCall<JsonArray> getCategories(@i_2("Authorization") String authorization);

    @f_2("autocomplete-tags")
    @ResponseKey(content = "autocomplete_tags")
    ApiCall<JsonArray> getAutocompleteTags(@i_2("Authorization") String authorization);

    @f_2("app/markets")
    @ResponseKey(content = "markets")
    ApiCall<JsonArray> getMarkets(@i_2("Authorization") String authorization);

    /**
     * Both the tag id and the period fill path segments; period is sent exactly as passed.
     */
    @f_2("tags/{id}/receipts/{period}")
    @ResponseKey(content = "receipts")
    ApiCall<JsonArray> getTagReceipts(@i_2("Authorization") String authorization, @s_2("id") long tagId,
                                      @s_2("period") String period);

    // Invoices
    @o_2("invoices/manual")
    @ResponseKey(content = "invoice")
    ApiCall<JsonObject> createInvoiceFromJson(@i_2("Authorization") String authorization, @wf.a_2 JsonObject body);

    @o_2("invoices")
    @RequestKey(content = "invoice")
    @ResponseKey(content = "invoice")
    ApiCall<JsonObject> createInvoice(@i_2("Authorization") String authorization, @wf.a_2 RequestBody body);

    /**
     * Shares "invoices/manual" with createInvoiceFromJson; this one sends a RequestBody, that one
     * a JsonObject.
     */
    @o_2("invoices/manual")
    @ResponseKey(content = "invoice")
    ApiCall<JsonObject> createManualInvoice(@i_2("Authorization") String authorization, @wf.a_2 RequestBody body);

    @n_2("invoices/{id}")
    @RequestKey(content = "invoice")
    @ResponseKey(content = "invoice")
    ApiCall<JsonObject> updateInvoice(@i_2("Authorization") String authorization, @s_2("id") long id,
                                      @wf.a_2 JsonObject body);

    @b_2("invoices/{id}")
    @ResponseKey(content = "invoice")
    ApiCall<JsonObject> deleteInvoice(@i_2("Authorization") String authorization, @s_2("id") long id);

    /**
     * Same argument pattern as completeReceipts, but the order argument is an InvoiceOrder.
     */
    @o_2("invoices/complete")
    @ResponseKey(content = "invoices")
    ApiCall<JsonArray> completeInvoices(@i_2("Authorization") String authorization, @t_2("limit") Integer limit, @t_2("order") InvoiceOrder order, @wf.a_2 JsonObject body);

    /**
     * Returns an array under "receipts", while getHomeBundle returns one object under
     * "home_bundle".
     */
    @ResponseKey(content = "receipts")
    @f_2("receipts/home-bundle")
    ApiCall<JsonArray> getHomeReceiptsBundle(@i_2("Authorization") String authorization);

    @ResponseKey(content = "home_bundle")
    @f_2("tax-app/home-bundle")
    ApiCall<JsonObject> getHomeBundle(@i_2("Authorization") String authorization);

    @ResponseKey(content = "recent_bundle")
    @f_2("tax-app/recent-bundle")
    ApiCall<JsonObject> getRecentBundle(@i_2("Authorization") String authorization);

    @ResponseKey(content = "referral_link")
    @f_2("referral_link")
    ApiCall<JsonObject> getReferralLink(@i_2("Authorization") String authorization);

    /**
     * Shares "receipts/manual" with createManualReceiptJson; this one sends a RequestBody, that
     * one a JsonObject.
     */
    @ResponseKey(content = "receipt")
    @o_2("receipts/manual")
    ApiCall<JsonObject> createManualReceipt(@i_2("Authorization") String authorization, @wf.a_2 RequestBody body);

    @ResponseKey(content = "launch_bundle")
    @f_2("app/launch-bundle")
    ApiCall<JsonObject> getLaunchBundle(@i_2("Authorization") String authorization);

    @o_2("tags")
    @ResponseKey(content = "tags")
    ApiCall<JsonArray> createTags(@i_2("Authorization") String authorization, @wf.a_2 JsonObject body);

    @ResponseKey(content = "receipt")
    @o_2("receipts/manual")
    ApiCall<JsonObject> createManualReceiptJson(@i_2("Authorization") String authorization, @wf.a_2 JsonObject body);

    @o_2("receipts/{id}/trash")
    @ResponseKey(content = "receipt")
    ApiCall<JsonObject> trashReceipt(@i_2("Authorization") String authorization, @s_2("id") long id);

    /**
     * Same "launch_bundle" response key as getLaunchBundle, but under the tax-app path.
     */
    @f_2("tax-app/launch-bundle")
    @ResponseKey(content = "launch_bundle")
    ApiCall<JsonObject> getTaxLaunchBundle(@i_2("Authorization") String authorization);

    /**
     * The period fills a path segment, and the result is an array under "tags_summary".
     */
    @f_2("summaries/{period}/tags")
    @ResponseKey(content = "tags_summary")
    ApiCall<JsonArray> getTagsSummary(@i_2("Authorization") String authorization, @s_2("period") String period);
}
