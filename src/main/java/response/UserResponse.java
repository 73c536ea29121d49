package response;

import io.onetap.kit.realm.model.RUser;
import app.model.User;

import results.StoredModelResult;

/**
 * A user, by its id (also named UserResult).
 */
public class UserResponse extends StoredModelResult<User> {

    public UserResponse() {
        super(RUser.class, "id", true);
    }

    @Override
    public Object keyOf(User model) {
        return model.getId();
    }
}
