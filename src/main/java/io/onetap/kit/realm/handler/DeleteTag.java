/*
 * Deletes a tag on the server and, once that succeeds, removes the local tag with the same id and
 * clears the user's cached tag, summary and per-period data. perform stores the id and queues the
 * request with this handler as its callback, and handleSuccess reads that id back, so perform must
 * run first.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.OneTapKitException;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RTag;
import io.realm.Realm;

import model.Period;

import result.AcknowledgementResult;

public class DeleteTag extends AuthenticatedApiRequestHandler<Void> {

    /**
     * Set in perform from the "id" parameter and read again in handleSuccess to find the local
     * copy.
     */
    private Long tagId;

    @Override
    public void perform(Realm realm, String authorization) throws Throwable {
        tagId = params.getLong("id");
        call = api.api.deleteTag(authorization, tagId).enqueue(this);
    }

    @Override
    public TaskResult<Void> handleSuccess(Void response, Realm realm) throws Throwable {
        RTag tag = realm.where(RTag.class).equalTo("id", tagId).findFirst();
        // A tag missing locally fails the task instead of returning an acknowledgement.
        if (tag == null) throw new OneTapKitException("Tag with id %s now found", tagId);
        tag.deleteFromRealm();

        post(() -> {
            // Clear the user's cached data, including that of every tax period
            manager.getSettings().invalidateTagCache(userId);
            manager.getSettings().invalidateSummaryCache(userId);

            // Clears one cache entry per tax period key, so two periods give two invalidations.
            for (Period period : manager.getSettings().getUser().getReceiptApplication().getTaxSummary().getPeriods()) {
                manager.getSettings().invalidatePeriodCache(userId, period.getKey());
            }
        });

        return new TaskResult<>(null, AcknowledgementResult.class);
    }

    public DeleteTag(RTask task, RealmManager manager) {
        super(task, manager);
    }

}
