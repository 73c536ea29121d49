/*
 * Factory contract that creates an AbstractHandler for a given RTask.
 */
package app.realm;

import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.handler.AbstractHandler;

public interface TaskHandler {
    AbstractHandler createHandler(RTask task) throws Throwable;
}
