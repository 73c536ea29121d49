/*
 * Updates the user profile. Without an avatar, params go as-is to updateUser. With an avatar, the
 * local image file is checked against the maximum upload size and its path goes in as "data". The
 * user payload is then written to a file in the upload directory with the image as base64 and sent
 * as the updateMe body. The payload file is deleted after success or an API error, and an error
 * also writes the backupData user back.
 */
package io.onetap.kit.realm.handler;

import android.net.Uri;

import app.model.User;

import io.onetap.kit.api.call.ApiError;
import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RUser;
import io.realm.Realm;

import java.io.File;

import response.UserResponse;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UpdateMe extends AuthenticatedApiRequestHandler<JsonObject>
{
    /**
     * Temporary request file; it stays null when no avatar was sent, which is why both cleanup
     * paths check it.
     */
    private File payloadFile;

    public UpdateMe(RTask task,
                    RealmManager manager)
    {
        super(task, manager);
    }

    @Override
    public void onApiError(ApiError apiError,
                           Realm realm) throws Exception
    {
        if (payloadFile != null) payloadFile.delete();
        getSerialiser(realm).fromJson(backupData, RUser.class);
    }

    @Override
    public void perform(Realm realm,
                        String userToken) throws Throwable
    {
        if (params.has("avatar")) {
            JsonObject avatar = params.getJsonObject("avatar");
            // The url field is removed and replaced by content_type image/jpeg and, below, a data
            // entry holding the file's canonical path.
            String str = avatar.getString("url");
            avatar.remove("url");
            avatar.put("content_type", "image/jpeg");
            Uri uri = Uri.parse(str);
            File file = new File(uri.getPath());
            if (!file.exists()) {
                throw new Exception(String.format("Cannot find %s on the device", file));
            }
            final long size = file.length();
            // Example: with a max upload size of 1000 bytes, a 1001-byte file throws here before
            // any payload file is written.
            if (file.length() > manager.getSettings().getMaxUploadSize()) {
                throw new IllegalArgumentException(String.format("%s of %s bytes exceeds max size of %s", file.getPath(), size, manager.getSettings().getMaxUploadSize()));
            }
            avatar.put("data", file.getCanonicalPath());
            JsonObject payload = new JsonObject();
            payload.put("user", params);
            payloadFile = AbstractHandler.writeJsonWithBase64DataToFile(file, manager.getUploadDirectory(), payload.toString());
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), payloadFile);
            api.api.updateMe(userToken, body).enqueue(this);
        } else {
            api.api.updateUser(userToken, params).enqueue(this);
        }
    }

    @Override
    public TaskResult<User> handleSuccess(JsonObject json,
                                          Realm realm) throws Throwable
    {
        if (payloadFile != null) payloadFile.delete();
        final RUser user = getSerialiser(realm).fromJson(json, RUser.class);
        return new TaskResult<>(user, UserResponse.class);
    }

}
