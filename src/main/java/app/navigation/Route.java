/*
 * Describes one navigation destination: a LinkData screen plus tag, index, back-stack flag and
 * flags. A Route is created from a RouteBuilder, and Transition subclasses rewrite it through
 * buildUpon. The screen and flags are final, while tag, index and addToBackStack stay public and
 * mutable. equals and hashCode cover all five fields, so two routes that differ only in screen are
 * unequal.
 */
package app.navigation;

import app.camera.options.LinkData;
import app.camera.options.ViewState;

import java.util.Objects;

public class Route implements ViewState {

    public final LinkData screen;
    /**
     * tag also feeds equals and hashCode, so only change it on a route that is not currently a key
     * in a hash map or set.
     */
    public String tag;
    public int index;
    public boolean addToBackStack;
    public final int flags;

    // The screen is not carried over to the new builder.
    public static RouteBuilder buildUpon(Route route) {
        // Reads tag, index, back-stack flag and flags through the getters. Each Transition then
        // overrides one or two of these on the returned builder before calling build.
        return new RouteBuilder().tag(route.getTag())
                .index(route.getIndex())
                .addToBackStack(route.isAddToBackStack())
                .flags(route.flags);
    }

    public static Route createHome() {
        // Home route with tag "home_fragment" and index 0, added to the back stack. Flags stay 0
        // and screen stays null from builder defaults.
        return new RouteBuilder().tag("home_fragment").index(0).addToBackStack(true).build();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Route route = (Route) o;
        return index == route.index &&
                addToBackStack == route.addToBackStack &&
                flags == route.flags &&
                Objects.equals(screen, route.screen) &&
                Objects.equals(tag, route.tag);
    }

    /**
     * Copies the builder's field values at this moment, so later changes to the builder do not
     * reach this route.
     */
    public Route(RouteBuilder builder) {
        screen = builder.screen;
        tag = builder.tag;
        index = builder.index;
        addToBackStack = builder.addToBackStack;
        flags = builder.flags;
    }

    public int getIndex() {
        return index;
    }

    public String getTag() {
        return tag;
    }

    public int getFlags() {
        return flags;
    }

    public boolean isAddToBackStack() {
        return addToBackStack;
    }

    @Override
    public int hashCode() {
        return Objects.hash(screen, tag, index, addToBackStack, flags);
    }

    /**
     * Builder to build {@link Route}.
     */
    public static final class RouteBuilder {

        /**
         * Any field left unset keeps its Java default: null screen and tag, index 0,
         * addToBackStack false, flags 0.
         */
        public LinkData screen;
        public String tag;
        public int index;
        public boolean addToBackStack;
        public int flags;

        public RouteBuilder() {
        }

        /**
         * Each call creates a new Route, so one builder can make several routes. For example,
         * buildUpon(r).build() equals r only when r's screen is null, because the screen is not
         * copied.
         */
        public Route build() {
            return new Route(this);
        }

        public RouteBuilder addToBackStack(boolean addToBackStack) {
            this.addToBackStack = addToBackStack;
            return this;
        }

        public RouteBuilder screen(LinkData screen) {
            this.screen = screen;
            return this;
        }

        public RouteBuilder index(int index) {
            this.index = index;
            return this;
        }

        public RouteBuilder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public RouteBuilder flags(int flags) {
            this.flags = flags;
            return this;
        }
    }
}
