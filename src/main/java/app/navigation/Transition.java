/*
 * Rewrites a Route: each subclass copies the input with Route.buildUpon, overrides one or two
 * fields from its own state and builds a new Route. IdentityTransition is the exception and
 * returns its input unchanged. buildUpon drops the screen, so DelayTransition, NamedTransition and
 * IndexTransition always return a route with a null screen, and ErrorTransition sets the screen
 * itself. Each subclass is created through its own nested builder and compares only its own fields
 * in equals and hashCode.
 */
package app.navigation;

import app.camera.options.ViewState;
import app.errors.ExceptionMapper;

import java.util.Objects;

public abstract class Transition implements ViewState {

    /**
     * Returns the very same object, so the result keeps its screen and identity, unlike every
     * other subclass here.
     */
    public static class IdentityTransition extends Transition {

        @Override
        public Route apply(Route route) {
            return route;
        }
    }

    public static class DelayTransition extends Transition {

        /**
         * Becomes the route's flags when applied. For example, a delay of 300 yields flags 300.
         */
        public final long delay;

        @Override
        public Route apply(Route route) {
            // The long is cast to int, which keeps its low 32 bits. Tag, index and back-stack flag
            // come from the input route.
            return Route.buildUpon(route)
                    .flags((int) getDelay())
                    .build();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            DelayTransition that = (DelayTransition) o;
            // Compares delay only, since it is the class's only state; hashCode uses the same
            // single field.
            return delay == that.delay;
        }

        public DelayTransition(DelayTransitionBuilder builder) {
            delay = builder.delay;
        }

        public long getDelay() {
            return delay;
        }

        @Override
        public int hashCode() {

            return Objects.hash(delay);
        }

        /**
         * Builder to build {@link DelayTransition}.
         */
        public static final class DelayTransitionBuilder {
            public long delay;

            public DelayTransitionBuilder() {
            }

            public DelayTransition build() {
                return new DelayTransition(this);
            }

            public DelayTransitionBuilder delay(long delay) {
                this.delay = delay;
                return this;
            }
        }
    }

    public static class ErrorTransition extends Transition {

        /**
         * When error is null, apply sets the screen to null without consulting data.
         */
        public final Throwable error;
        public final ExceptionMapper data;
        public final Boolean animated;

        @Override
        public Route apply(Route route) {
            // The mapper is called only for a non-null error, and its LinkData result becomes the
            // screen. Tag, index, back-stack flag and flags are taken from the input route.
            return Route.buildUpon(route)
                    .screen(getError() != null ? getData().map(getError()) : null)
                    .build();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ErrorTransition that = (ErrorTransition) o;
            return Objects.equals(error, that.error) &&
                    Objects.equals(data, that.data) &&
                    Objects.equals(animated, that.animated);
        }

        public ErrorTransition(ErrorTransitionBuilder builder) {
            error = builder.error;
            data = builder.data;
            animated = builder.animated;
        }

        public Throwable getError() {
            return error;
        }

        public ExceptionMapper getData() {
            return data;
        }

        @Override
        public int hashCode() {

            return Objects.hash(error, data, animated);
        }

        /**
         * Builder to build {@link ErrorTransition}.
         */
        public static final class ErrorTransitionBuilder {
            public Throwable error;
            public ExceptionMapper data;
            public Boolean animated;

            public ErrorTransitionBuilder() {
            }

            public ErrorTransition build() {
                return new ErrorTransition(this);
            }

            public ErrorTransitionBuilder error(Throwable error) {
                this.error = error;
                return this;
            }

            public ErrorTransitionBuilder data(ExceptionMapper data) {
                this.data = data;
                return this;
            }
        }
    }

    public static class NamedTransition extends Transition {

        /**
         * Written into the route's tag when applied, replacing the input tag (null if the builder
         * never set it).
         */
        public final String name;
        public final boolean animated;

        @Override
        public Route apply(Route route) {
            // animated is stored as addToBackStack. For example, applying a NamedTransition with
            // animated false to the home route gives a route that is not added to the back stack,
            // even though the input was.
            return Route.buildUpon(route)
                    .tag(getName())
                    .addToBackStack(isAnimated())
                    .build();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            NamedTransition that = (NamedTransition) o;
            return animated == that.animated &&
                    Objects.equals(name, that.name);
        }

        public NamedTransition(NamedTransitionBuilder builder) {
            name = builder.name;
            animated = builder.animated;
        }

        public String getName() {
            return name;
        }

        public boolean isAnimated() {
            return animated;
        }

        @Override
        public int hashCode() {

            return Objects.hash(name, animated);
        }

        /**
         * Builder to build {@link NamedTransition}.
         */
        public static final class NamedTransitionBuilder {

            public String name;
            public boolean animated;

            public NamedTransitionBuilder() {
            }

            public NamedTransition build() {
                return new NamedTransition(this);
            }

            public NamedTransitionBuilder animated(boolean animated) {
                this.animated = animated;
                return this;
            }

            public NamedTransitionBuilder name(String name) {
                this.name = name;
                return this;
            }
        }
    }

    public static class IndexTransition extends Transition {

        /**
         * Replaces only the route index.
         */
        public final int index;

        @Override
        public Route apply(Route route) {
            // Example: applying index 2 to the home route gives tag home_fragment, index 2, back
            // stack true, flags 0 and a null screen.
            return Route.buildUpon(route)
                    .index(getIndex())
                    .build();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            IndexTransition that = (IndexTransition) o;
            return index == that.index;
        }

        public IndexTransition(IndexTransitionBuilder builder) {
            index = builder.index;
        }


        public int getIndex() {
            return index;
        }

        @Override
        public int hashCode() {

            return Objects.hash(index);
        }

        /**
         * Builder to build {@link IndexTransition}.
         */
        public static final class IndexTransitionBuilder {
            public int index;

            public IndexTransitionBuilder() {
            }

            public IndexTransition build() {
                return new IndexTransition(this);
            }

            public IndexTransitionBuilder index(int index) {
                this.index = index;
                return this;
            }
        }
    }

    /**
     * Every subclass implements this. All except IdentityTransition read the input through
     * buildUpon and return a fresh Route, leaving the input untouched.
     */
    abstract public Route apply(Route route);
}
