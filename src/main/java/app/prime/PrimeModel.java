package app.prime;

import app.camera.options.ViewState;
import app.errors.ExceptionMapper;
import app.resources.ResourceProvider;

import io.onetap.app.tax.mvp.model.prime.PrimeSubscriptionData;

import java.util.List;
import java.util.Locale;

import lombok.EqualsAndHashCode;
import lombok.Value;

/**
 * A change of the Prime subscription screen, as the subscription use cases emit it; apply turns
 * the last PrimeViewState into the next.
 */
public abstract class PrimeModel implements ViewState {

    public abstract PrimeViewState apply(PrimeViewState last);

    /**
     * The packages have loaded (subscriptions set) or the list is shown again after a purchase
     * step (subscriptions null: the packages stay). The screen formats the prices itself, with
     * the user's locale and the app's resources carried here for it.
     */
    @Value
    @EqualsAndHashCode(callSuper = false)
    @lombok.Builder(builderClassName = "Builder", setterPrefix = "set")
    public static class Loaded extends PrimeModel {
        ResourceProvider config;
        boolean loading;
        List<PrimeSubscriptionData> subscriptions;
        int selectedIndex;
        Locale locale;

        @Override
        public PrimeViewState apply(PrimeViewState last) {
            PrimeViewState.PrimeViewStateBuilder next = last.toBuilder()
                    .loading(loading)
                    .selectedIndex(selectedIndex)
                    .reset(subscriptions != null);
            if (subscriptions != null) {
                next.packages(subscriptions);
            }
            return next.build();
        }

        public static final class Builder {
            public Builder() {
            }
        }
    }

    /** A step failed; a null error clears the error shown. */
    @Value
    @EqualsAndHashCode(callSuper = false)
    @lombok.Builder(builderClassName = "Builder", setterPrefix = "set")
    public static class Failed extends PrimeModel {
        Throwable error;
        ExceptionMapper resources;

        @Override
        public PrimeViewState apply(PrimeViewState last) {
            return last.toBuilder()
                    .loading(false)
                    .reset(false)
                    .error(error == null ? null : resources.map(error))
                    .build();
        }

        public static final class Builder {
            public Builder() {
            }
        }
    }

    @Value
    @EqualsAndHashCode(callSuper = false)
    @lombok.Builder(builderClassName = "Builder", setterPrefix = "set")
    public static class Selected extends PrimeModel {
        int selectedIndex;

        @Override
        public PrimeViewState apply(PrimeViewState last) {
            return last.toBuilder().selectedIndex(selectedIndex).reset(false).build();
        }

        public static final class Builder {
            public Builder() {
            }
        }
    }

    /** The purchase went through; hasToken says the store returned a purchase token. */
    @Value
    @EqualsAndHashCode(callSuper = false)
    @lombok.Builder(builderClassName = "Builder", setterPrefix = "set")
    public static class Finished extends PrimeModel {
        boolean hasToken;

        @Override
        public PrimeViewState apply(PrimeViewState last) {
            return last.toBuilder().loading(false).reset(false).purchased(hasToken).done(true).build();
        }

        public static final class Builder {
            public Builder() {
            }
        }
    }
}
