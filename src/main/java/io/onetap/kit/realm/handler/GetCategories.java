/*
 * Downloads the category list, makes the user's receipt and tax application category lists match
 * it, and returns the categories as a list result keyed by slug. Each application present on the
 * user gets the same treatment, and a null one is skipped.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.json.JsonArray;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RCategory;
import io.onetap.kit.realm.model.RUser;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import app.receipts.ReceiptApplication;

import app.tax.TaxApplication;

import results.ListResult;
import results.Response2;

public class GetCategories extends AuthenticatedApiRequestHandler<JsonArray> {

    // Makes the application's categories match the server's list
    private void modifyCategoryList(List<RCategory> serverCategories, List<RCategory> appCategories) {
        // Missing server categories are added first, and the removal pass can't drop them because
        // they are on the server list. For example, server [a, b] and app [b, c] become [b, c, a]
        // and then [b, a].
        for (RCategory category : serverCategories) {
            if (!appCategories.contains(category)) appCategories.add(category);
        }

        // Removals are collected and applied after the loop, because removing while iterating
        // appCategories would break the iteration.
        List<RCategory> toBeRemoved = new ArrayList<>();
        for (RCategory category : appCategories) {
            if (!serverCategories.contains(category)) toBeRemoved.add(category);
        }

        appCategories.removeAll(toBeRemoved);
    }

    @Override
    public void perform(Realm realm, String authorization) throws Throwable {
        call = api.api.getCategories(authorization).enqueue(this);
    }

    @Override
    public TaskResult handleSuccess(JsonArray response, Realm realm) throws Throwable {
        List<RCategory> categories = getSerialiser(realm).fromJsonArray(response, RCategory.class);
        RUser user = getUser(realm);

        final ReceiptApplication receiptApplicationSettings = user.getReceiptApplication();
        final TaxApplication taxApplicationSettings = user.getTaxApplication();

        if (receiptApplicationSettings != null) modifyCategoryList(categories, receiptApplicationSettings.getCategories());
        if (taxApplicationSettings != null) modifyCategoryList(categories, taxApplicationSettings.getCategories());

        // The slugs keep the order of the server response.
        JsonArray array = new JsonArray();
        for (RCategory category : categories) {
            array.put(category.getSlug());
        }

        Response2<?> result = new Response2<>("slug", RCategory.class, array, 0);
        return new TaskResult<>(result, ListResult.class);
    }

    public GetCategories(RTask task, RealmManager manager) {
        super(task, manager);
    }

}
