/*
 * Holds display values: three texts, an error and four flags. Instances are made through
 * ViewStateBuilder, either from scratch, from empty() for a blank start, or from toBuilder, which
 * copies an existing state so a caller can change some fields and build a new one. equals and
 * hashCode cover all eight fields.
 */
package app.state;

import java.util.Objects;

public class ViewState implements app.camera.options.ViewState {
    public final String title;

    public final String subtitle;

    public final String message;

    public final boolean loading;

    public final Throwable error;

    /**
     * Unlike the first five fields, empty, refreshing and complete are not final and can be
     * reassigned after construction, which changes equals and hashCode.
     */
    public boolean empty;

    public boolean refreshing;

    public boolean complete;

    public ViewState(final ViewStateBuilder viewStateBuilder) {
        this.title = viewStateBuilder.title;
        this.subtitle = viewStateBuilder.subtitle;
        this.message = viewStateBuilder.message;
        this.loading = viewStateBuilder.loading;
        this.error = viewStateBuilder.error;
        this.empty = viewStateBuilder.empty;
        this.refreshing = viewStateBuilder.refreshing;
        this.complete = viewStateBuilder.complete;
    }

    /**
     * Copies all eight fields, so building straight after toBuilder yields a state equal to the
     * argument; a null argument throws NullPointerException on the first field read.
     */
    public static ViewStateBuilder toBuilder(final ViewState viewState) {
        return new ViewStateBuilder()
                .setTitle(viewState.title)
                .setSubtitle(viewState.subtitle)
                .setMessage(viewState.getMessage())
                .setLoading(viewState.loading)
                .setEmpty(viewState.empty)
                .setRefreshing(viewState.refreshing)
                .setComplete(viewState.complete)
                .setError(viewState.error);
    }

    /**
     * Returns a new instance on each call; title and subtitle start as empty strings while message
     * and error start as null, and all four flags are false.
     */
    public static ViewState empty() {
        return new ViewStateBuilder()
                .setTitle("")
                .setSubtitle("")
                .setMessage(null)
                .setLoading(false)
                .setError(null)
                .setEmpty(false)
                .setRefreshing(false)
                .setComplete(false)
                .build();
    }

    public String getTitle() {
        return this.title;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public String getMessage() {
        return this.message;
    }

    public boolean isRefreshing() {
        return this.refreshing;
    }

    public boolean isEmpty() {
        return this.empty;
    }

    public boolean isComplete() {
        return this.complete;
    }

    /**
     * Flags are compared first, then the texts and error through null-safe Objects.equals; error
     * uses Throwable's identity equality, so states holding different exception objects are
     * unequal.
     */
    @Override
    public boolean equals(final Object object) {
        if (this == object) return true;
        else if ((object != null && this.getClass() == object.getClass())) {
            final ViewState viewState = (ViewState) object;
            return !(this.loading != viewState.loading
                     || this.empty != viewState.empty
                     || this.refreshing != viewState.refreshing
                     || this.complete != viewState.complete
                     || !Objects.equals(this.title, viewState.title)
                     || !Objects.equals(this.subtitle, viewState.subtitle)
                     || !Objects.equals(this.message, viewState.message)
                     || !Objects.equals(this.error, viewState.error));
        } else return false;
    }

    /**
     * Hashes the same eight fields that equals compares, keeping equal states on equal hash codes;
     * the booleans are boxed for Objects.hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(
                this.title,
                this.subtitle,
                this.message,
                this.loading,
                this.error,
                this.empty,
                this.refreshing,
                this.complete
        );
    }

    /**
     * Fields default to null and false, so a builder used without setters builds a state whose
     * title and subtitle are null, unlike empty(), which sets them to empty strings.
     */
    public final static class ViewStateBuilder {
        public String title;

        public String subtitle;

        public String message;

        public boolean loading;

        public Throwable error;

        public boolean empty;

        public boolean refreshing;

        public boolean complete;

        public ViewStateBuilder setTitle(final String title) {
            this.title = title;
            return this;
        }

        public ViewStateBuilder setSubtitle(final String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public ViewStateBuilder setMessage(final String message) {
            this.message = message;
            return this;
        }

        public ViewStateBuilder setLoading(final boolean loading) {
            this.loading = loading;
            return this;
        }

        public ViewStateBuilder setError(final Throwable error) {
            this.error = error;
            return this;
        }

        public ViewStateBuilder setEmpty(final boolean empty) {
            this.empty = empty;
            return this;
        }

        public ViewStateBuilder setRefreshing(final boolean refreshing) {
            this.refreshing = refreshing;
            return this;
        }

        public ViewStateBuilder setComplete(final boolean complete) {
            this.complete = complete;
            return this;
        }

        /**
         * Each call builds a new state from the current builder values, so one builder can produce
         * several states.
         */
        public ViewState build() {
            return new ViewState(this);
        }
    }
}
