package app.prime;

import app.camera.options.LinkData;
import app.camera.options.ViewState;

import io.onetap.app.tax.mvp.model.prime.PrimeSubscriptionData;

import java.util.Collections;
import java.util.List;

import lombok.Builder;
import lombok.Value;

/**
 * The Prime subscription screen: the packages offered, the one selected, and the purchase's
 * progress. reset asks the screen to rebuild its package pages (the list was replaced).
 */
@Value
@Builder(toBuilder = true)
public class PrimeViewState implements ViewState {
    List<PrimeSubscriptionData> packages;
    int selectedIndex;
    boolean loading;
    LinkData error;
    boolean purchased;
    boolean done;
    boolean reset;

    public static PrimeViewState empty() {
        return builder().packages(Collections.<PrimeSubscriptionData>emptyList()).build();
    }
}
