/*
 * Turns partial updates into whole new view states. Each nested reducer holds a few values, copies
 * the incoming ViewState through ViewState.toBuilder, overwrites only the fields it owns and
 * builds a fresh state, leaving the rest as they were. Each reducer is made through its own fluent
 * builder, whose public fields default to null or false until set. equals and hashCode compare
 * only a reducer's own values and exact class, so reducers carrying the same values count as
 * equal.
 */
package app.state;

import java.util.Objects;

/**
 * A partial state change that derives a new {@link ViewState} from the previous one.
 */
public abstract class StateReducer implements app.camera.options.ViewState {
    /**
     * Each implementation here reads the argument only through toBuilder and returns a freshly
     * built state, leaving the argument unchanged; a null argument throws NullPointerException.
     */
    abstract public ViewState reduce(final ViewState viewState);

    /**
     * Carries display text plus a loading flag, and clears any error when applied.
     */
    public static class ContentReducer extends StateReducer {
        public final String subtitle;

        public final String title;

        public final String message;

        /**
         * Unlike the text fields this flag is not final, so it can be reassigned after
         * construction, which also changes the result of equals and hashCode.
         */
        public boolean loading;

        public ContentReducer(final ContentReducerBuilder builder) {
            this.subtitle = builder.subtitle;
            this.title = builder.title;
            this.message = builder.message;
            this.loading = builder.loading;
        }

        public String getMessage() {
            return this.message;
        }

        public String getSubtitle() {
            return this.subtitle;
        }

        public String getTitle() {
            return this.title;
        }

        public boolean isLoading() {
            return this.loading;
        }

        /**
         * Replaces the three text fields and loading with this reducer's values, writing null for
         * any text the builder never set, and sets error to null; empty, refreshing and complete
         * carry over from the incoming state.
         */
        @Override
        public ViewState reduce(final ViewState viewState) {
            return ViewState.toBuilder(viewState)
                            .setSubtitle(this.getSubtitle())
                            .setTitle(this.getMessage())
                            .setMessage(this.getTitle())
                            .setLoading(this.isLoading())
                            .setError(null)
                            .build();
        }

        /**
         * Uses getClass rather than instanceof, so a subclass instance never equals a plain
         * ContentReducer; strings compare null-safely through Objects.equals.
         */
        @Override
        public boolean equals(final Object object) {
            if (this == object) return true;
            else if ((object != null && this.getClass() == object.getClass())) {
                final ContentReducer that = (ContentReducer) object;
                return !(this.loading != that.loading
                         || !Objects.equals(this.subtitle, that.subtitle)
                         || !Objects.equals(this.title, that.title)
                         || !Objects.equals(this.message, that.message));
            } else return false;
        }

        /**
         * Hashes the same four fields that equals compares, keeping equal reducers on equal hash
         * codes.
         */
        @Override
        public int hashCode() {
            return Objects.hash(
                    this.subtitle,
                    this.title,
                    this.message,
                    this.loading
            );
        }

        /**
         * Fields start as null and false; setters can be called in any order or repeated, the last
         * value winning, and each build makes a separate reducer from the current values.
         */
        public static final class ContentReducerBuilder {
            public String subtitle;

            public String title;

            public String message;

            public boolean loading;

            public ContentReducerBuilder setSubtitle(final String subtitle) {
                this.subtitle = subtitle;
                return this;
            }

            public ContentReducerBuilder setTitle(final String title) {
                this.title = title;
                return this;
            }

            public ContentReducerBuilder setMessage(final String message) {
                this.message = message;
                return this;
            }

            public ContentReducerBuilder setLoading(final boolean loading) {
                this.loading = loading;
                return this;
            }

            public ContentReducer build() {
                return new ContentReducer(this);
            }
        }
    }

    public static class LoadingReducer extends StateReducer {
        public final boolean loading;

        public LoadingReducer(final LoadingReducerBuilder builder) {
            this.loading = builder.loading;
        }

        public boolean isLoading() {
            return this.loading;
        }

        @Override
        public ViewState reduce(final ViewState viewState) {
            return ViewState.toBuilder(viewState)
                            .setComplete(this.isLoading())
                            .setEmpty(false)
                            .build();
        }

        @Override
        public boolean equals(final Object object) {
            if (this == object) return true;
            else if ((object != null && this.getClass() == object.getClass())) {
                final LoadingReducer that = (LoadingReducer) object;
                return !(this.loading != that.loading);
            } else return false;
        }

        /**
         * Objects.hash wraps the single boolean in a one-element array, giving 31 plus
         * Boolean.hashCode, so true hashes to 1262 and false to 1268.
         */
        @Override
        public int hashCode() {
            return Objects.hash(this.loading);
        }

        public static final class LoadingReducerBuilder {
            public boolean loading;

            public LoadingReducerBuilder setLoading(final boolean loading) {
                this.loading = loading;
                return this;
            }

            public LoadingReducer build() {
                return new LoadingReducer(this);
            }
        }
    }

    public static class CompleteReducer extends StateReducer {
        public final boolean complete;

        public CompleteReducer(final CompleteReducerBuilder completeReducerBuilder) {
            this.complete = completeReducerBuilder.complete;
        }

        public boolean isComplete() {
            return this.complete;
        }

        /**
         * Ends refreshing and clears empty while applying the complete flag; loading, error and
         * the text fields come through unchanged, so an earlier error is kept.
         */
        @Override
        public ViewState reduce(final ViewState viewState) {
            return ViewState.toBuilder(viewState)
                            .setRefreshing(false)
                            .setEmpty(false)
                            .setComplete(this.isComplete())
                            .build();
        }

        @Override
        public boolean equals(final Object object) {
            if (this == object) return true;
            else if ((object != null && this.getClass() == object.getClass())) {
                final CompleteReducer that = (CompleteReducer) object;
                return !(this.complete != that.complete);
            } else return false;
        }

        @Override
        public int hashCode() {
            return Objects.hash(this.complete);
        }

        public static final class CompleteReducerBuilder {
            public boolean complete;

            public CompleteReducerBuilder setComplete(final boolean complete) {
                this.complete = complete;
                return this;
            }

            public CompleteReducer build() {
                return new CompleteReducer(this);
            }
        }
    }

    /**
     * Carries a failure; the builder's error starts null, and a reducer built without setError
     * clears the state's error when applied.
     */
    public static class ErrorReducer extends StateReducer {
        public final Throwable error;

        public ErrorReducer(final ErrorReducerBuilder builder) {
            this.error = builder.error;
        }

        public Throwable getError() {
            return this.error;
        }

        /**
         * Stops loading, clears empty and stores this error, so a null error here removes any
         * earlier one; refreshing, complete and the texts carry over.
         */
        @Override
        public ViewState reduce(final ViewState viewState) {
            return ViewState.toBuilder(viewState)
                            .setLoading(false)
                            .setEmpty(false)
                            .setError(this.getError())
                            .build();
        }

        /**
         * Throwable inherits identity equality from Object, so two ErrorReducers are equal only
         * when they hold the same exception instance or both hold null; two exceptions with the
         * same message do not match.
         */
        @Override
        public boolean equals(final Object object) {
            if (this == object) return true;
            else if ((object != null && this.getClass() == object.getClass())) {
                final ErrorReducer that = (ErrorReducer) object;
                return Objects.equals(this.error, that.error);
            } else return false;
        }

        /**
         * A null error hashes to 31, the value Objects.hash gives for a one-element array holding
         * null.
         */
        @Override
        public int hashCode() {
            return Objects.hash(this.error);
        }

        public static final class ErrorReducerBuilder {
            public Throwable error;

            public ErrorReducerBuilder setError(final Throwable error) {
                this.error = error;
                return this;
            }

            public ErrorReducer build() {
                return new ErrorReducer(this);
            }
        }
    }

    public static class RefreshingReducer extends StateReducer {
        public final boolean refreshing;

        public RefreshingReducer(final RefreshingReducerBuilder builder) {
            this.refreshing = builder.refreshing;
        }

        public boolean isRefreshing() {
            return this.refreshing;
        }

        /**
         * Applies the refreshing flag and sets empty to true in every case; loading, error,
         * complete and the texts carry over.
         */
        @Override
        public ViewState reduce(final ViewState viewState) {
            return ViewState.toBuilder(viewState)
                            .setRefreshing(this.isRefreshing())
                            .setEmpty(true)
                            .build();
        }

        @Override
        public boolean equals(final Object object) {
            if (this == object) return true;
            else if ((object != null && this.getClass() == object.getClass())) {
                final RefreshingReducer that = (RefreshingReducer) object;
                return !(this.refreshing != that.refreshing);
            } else return false;
        }

        @Override
        public int hashCode() {
            return Objects.hash(this.refreshing);
        }

        public static final class RefreshingReducerBuilder {
            public boolean refreshing;

            public RefreshingReducerBuilder setRefreshing(final boolean refreshing) {
                this.refreshing = refreshing;
                return this;
            }

            public RefreshingReducer build() {
                return new RefreshingReducer(this);
            }
        }
    }
}
