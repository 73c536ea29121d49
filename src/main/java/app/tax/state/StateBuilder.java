package app.tax.state;

import app.camera.options.LinkData;

import java.util.Collections;
import java.util.List;

import lombok.Builder;
import lombok.Value;

/** The account-selection page: the accounts found on the device, the page's status (1 to 7 pick a transition, others show the list), its error. */
@Value
@Builder(toBuilder = true)
public class StateBuilder {
    List<Account> accounts;
    int count;
    LinkData error;

    public static StateBuilderBuilder toBuilder(StateBuilder state) {
        return state.toBuilder().error(null);
    }

    public static StateBuilder empty() {
        return builder().accounts(Collections.<Account>emptyList()).build();
    }

    /** The status lives in count, which SetCount sets. */
    public int getStatus() {
        return count;
    }
}
