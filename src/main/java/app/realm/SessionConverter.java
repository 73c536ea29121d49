/*
 * Stateless shared UserMapper: it casts the incoming object to JsonObject and hands it, with the
 * realm and mapper, to UserSyncService.syncUser. Any other input type throws ClassCastException.
 */
package app.realm;

import io.onetap.kit.json.JsonObject;
import io.realm.Realm;

public final class SessionConverter implements UserSyncService.UserMapper {

    public static final SessionConverter INSTANCE = new SessionConverter();

    public static UserSyncService.UserMapper getInstance() {
        return INSTANCE;
    }

    @Override
    public Object map(Object object, Realm realm, JsonRealmMapper jsonMapper) throws Throwable {
        return UserSyncService.syncUser(((JsonObject) object), realm, jsonMapper);
    }
}
