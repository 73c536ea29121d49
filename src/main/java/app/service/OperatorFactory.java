package app.service;

import app.model.User;
import io.onetap.kit.json.JsonObject;
import rx.Observable;

/**
 * Turns the session JSON that sign-in and sign-up answer with into the stored user
 * (implemented by UserSyncService; the kit lifts its login and sign-up calls with these).
 */
public interface OperatorFactory {
    Observable.Operator<User, JsonObject> userOperator();

    Observable.Operator<User, JsonObject> syncOperator();
}
