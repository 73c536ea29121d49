/*
 * Models changes to a ScreenState as immutable action objects. Each subclass collects its inputs
 * through a Builder with a private constructor, then apply copies the given state with
 * ScreenState.toBuilder and overwrites only the fields that action owns. A caller builds an
 * action, passes the current state to apply and keeps the returned state, and no action changes
 * between calls. SetText and Failure switch loading on; Idle, SetFlag and SetList switch it off;
 * SetFlags leaves it as it was.
 */
package app.dialog;

import app.camera.options.ViewState;
import app.errors.ExceptionMapper;
import java.util.List;
import java.util.Objects;

/**
 * Subclasses that override equals compare by exact class and field values; Idle does not, so two
 * Idle instances are equal only when they are the same object.
 */
public abstract class Action implements ViewState {
    /**
     * Every implementation here starts from ScreenState.toBuilder(state) and returns the built
     * result, so any field an action does not set carries over from the state passed in.
     */
    public abstract ScreenState apply(ScreenState state);

    public static class Idle extends Action {
        @Override
        public ScreenState apply(ScreenState state) {
            // Marks the screen selected, disabled and not loading; every other field keeps its
            // value from the given state.
            return ScreenState.toBuilder(state)
                    .setSelected(true)
                    .setEnabled(false)
                    .setLoading(false)
                    .build();
        }
    }

    public static class SetText extends Action {
        private final String text;

        /**
         * Private, so instances come only from Builder; if setText was never called on the
         * builder, text is null.
         */
        private SetText(Builder builder) {
            text = builder.text;
        }

        @Override
        public ScreenState apply(ScreenState state) {
            // Replaces the title, switches loading on and hides the screen; a null text is handed
            // to setTitle as it is.
            return ScreenState.toBuilder(state)
                    .setTitle(text)
                    .setLoading(true)
                    .setVisible(false)
                    .build();
        }

        public final static class Builder {
            private String text;

            /**
             * Each call creates a new SetText from the builder's current text, so one builder can
             * produce several actions.
             */
            public SetText build() {
                return new SetText(this);
            }

            public Builder setText(String text) {
                this.text = text;
                return this;
            }
        }

        public String getText() {
            return text;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            // Because getClass() must match, an instance of a subclass of SetText never equals a
            // plain SetText.
            if (o == null || getClass() != o.getClass()) return false;
            final SetText setText = (SetText) o;
            return Objects.equals(text, setText.text);
        }

        @Override
        public int hashCode() {
            return Objects.hash(text);
        }
    }

    public static class Failure extends Action {
        private final Throwable error;
        private final ExceptionMapper response;
        /**
         * The list given to the builder is stored by reference, not copied, so later changes to
         * that list are visible through this action and the state it produces.
         */
        private final List<String> headers;

        private Failure(Builder builder) {
            error = builder.error;
            response = builder.response;
            headers = builder.headers;
        }

        @Override
        public ScreenState apply(ScreenState state) {
            // Disables the screen, switches loading on and sets the status to whatever the mapper
            // returns for the error. A null header list keeps the current tags: with headers null
            // and tags [a, b], the result still has [a, b]. The response must be set before apply
            // runs, since getResponse() is called on directly; a null error is passed to map
            // unchanged.
            return ScreenState.toBuilder(state)
                    .setEnabled(false)
                    .setLoading(true)
                    .setTags(getHeaders() != null ? getHeaders() : state.getTags())
                    .setStatus(getResponse().map(getError()))
                    .build();
        }

        public Throwable getError() {
            return error;
        }

        public ExceptionMapper getResponse() {
            return response;
        }

        public List<String> getHeaders() {
            return headers;
        }

        public static final class Builder {
            private Throwable error;
            private ExceptionMapper response;
            private List<String> headers;

            public Failure build() {
                return new Failure(this);
            }

            public Builder setError(Throwable error) {
                this.error = error;
                return this;
            }

            public Builder setResponse(ExceptionMapper response) {
                this.response = response;
                return this;
            }

            public Builder setHeaders(List<String> headers) {
                this.headers = headers;
                return this;
            }
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            final Failure failure = (Failure) o;
            return Objects.equals(error, failure.error) &&
                    Objects.equals(response, failure.response) &&
                    Objects.equals(headers, failure.headers);
        }

        @Override
        public int hashCode() {
            return Objects.hash(error, response, headers);
        }
    }

    public static class SetFlag extends Action {
        private final boolean enabled;

        private SetFlag(Builder builder) {
            enabled = builder.enabled;
        }

        @Override
        public ScreenState apply(ScreenState state) {
            // Writes the enabled flag and ends loading; selection, title and all other fields
            // carry over.
            return ScreenState.toBuilder(state)
                    .setEnabled(isEnabled())
                    .setLoading(false)
                    .build();
        }

        public boolean isEnabled() {
            return enabled;
        }

        public final static class Builder {
            /**
             * A boolean field defaults to false, so a SetFlag built without calling setEnabled
             * disables the screen when applied.
             */
            private boolean enabled;

            public SetFlag build() {
                return new SetFlag(this);
            }

            public Builder setEnabled(boolean enabled) {
                this.enabled = enabled;
                return this;
            }
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            final SetFlag setFlag = (SetFlag) o;
            return enabled == setFlag.enabled;
        }

        @Override
        public int hashCode() {
            return Objects.hash(enabled);
        }
    }

    public static class SetList extends Action {
        private final List<String> items;

        private SetList(Builder builder) {
            items = builder.items;
        }

        /**
         * Unlike Failure, a null item list is not replaced by the current tags; it is passed on as
         * the new tags. The list ends the loading that SetText starts.
         */
        @Override
        public ScreenState apply(ScreenState state) {
            return ScreenState.toBuilder(state)
                    .setTags(getItems())
                    .setLoading(false)
                    .build();
        }

        public List<String> getItems() {
            return items;
        }

        public static final class Builder {
            private List<String> items;

            public SetList build() {
                return new SetList(this);
            }

            public Builder setItems(List<String> tags) {
                this.items = tags;
                return this;
            }
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            final SetList setList = (SetList) o;
            // List equality compares elements in order, so two SetList actions holding different
            // list objects with the same elements in the same order are equal.
            return Objects.equals(items, setList.items);
        }

        @Override
        public int hashCode() {
            return Objects.hash(items);
        }
    }

    public static class SetFlags extends Action {
        private final boolean enabled;
        private final boolean visible;

        private SetFlags(Builder builder) {
            enabled = builder.enabled;
            visible = builder.visible;
        }

        /**
         * Only the enabled and visible fields are written. Every other field comes from the given
         * state.
         */
        @Override
        public ScreenState apply(ScreenState state) {
            return ScreenState.toBuilder(state)
                    .setEnabled(isEnabled())
                    .setVisible(isVisible())
                    .build();
        }

        public boolean isEnabled() {
            return enabled;
        }

        public boolean isVisible() {
            return visible;
        }

        public static final class Builder {
            /**
             * Both flags default to false, so a builder that sets only one writes false to the
             * other: setEnabled(true) alone yields enabled true and visible false.
             */
            private boolean enabled;
            private boolean visible;

            public SetFlags build() {
                return new SetFlags(this);
            }

            public Builder setEnabled(boolean enabled) {
                this.enabled = enabled;
                return this;
            }

            public Builder setVisible(boolean visible) {
                this.visible = visible;
                return this;
            }
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            final SetFlags setFlags = (SetFlags) o;
            return enabled == setFlags.enabled && visible == setFlags.visible;
        }

        @Override
        public int hashCode() {
            return Objects.hash(enabled, visible);
        }
    }
}
