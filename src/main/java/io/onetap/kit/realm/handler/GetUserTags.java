/*
 * Syncs the user's tags with the server's tag list. handleSuccess parses the tags and appends to
 * the user's tag list any tag whose id and name pair is not already there. It then deletes from
 * the database each stored tag whose pair the server did not return. An empty server list takes a
 * separate early-return path, and the result lists the server tag ids in server order.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.OneTapKitException;
import io.onetap.kit.json.JsonArray;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RTag;
import io.onetap.kit.realm.model.RUser;
import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;

import results.ListResult;
import results.Response2;

public class GetUserTags extends AuthenticatedApiRequestHandler<JsonArray> {

  public GetUserTags(RTask task, RealmManager realmManager) {
    super(task, realmManager);
  }

  @Override
  public void perform(Realm realm, String token) throws Throwable {
    call = api.api.getTags(token).enqueue(this);
  }

  @Override
  public TaskResult handleSuccess(JsonArray response, Realm realm) throws Throwable {
    // The cast requires the serialiser to return a RealmList for this call.
    RealmList<RTag> serverTags = (RealmList<RTag>) getSerialiser(realm).fromJsonArray(response, RTag.class);

    JsonArray tagIds = new JsonArray();

    // userId is an inherited field, and a user missing from the database fails the task.
    RUser user = realm
        .where(RUser.class)
        .equalTo("id", userId)
        .findFirst();

    if (user == null) throw new OneTapKitException("User with id %s not found", userId);

    RealmList<RTag> userTags = user.get_tags();

    for (RTag tag : serverTags) {
      // An id is recorded for every server tag, including tags that were already stored.
      tagIds.put(tag.getId());
      if (!tagInList(tag, userTags)) userTags.add(tag);
    }

    Response2 result = new Response2<>("id", RTag.class, tagIds, 0);
    // With no server tags the deletion loop is skipped, and only the call on userTags runs before
    // returning.
    if (serverTags.size() == 0) {
      userTags.s();
      return new TaskResult<>(result, ListResult.class);
    }

    // Delete local tags the server no longer has; walk backwards as deleted tags leave the list
    for (int i = userTags.size() - 1; i >= 0; i--) {
      RTag tag = userTags.get(i);
      if (!tagInList(tag, serverTags)) tag.deleteFromRealm();
    }
    return new TaskResult<>(result, ListResult.class);
  }

  private boolean tagInList(RTag tag, List<RTag> tags) {
    for (RTag t : tags) {
      // A match needs both id and name to be equal. A tag renamed on the server is therefore
      // appended as a new entry, and the stored one with the old name is then deleted.
      if (tag.getId().equals(t.getId()) && tag.getName().equals(t.getName())) return true;
    }
    return false;
  }
}
