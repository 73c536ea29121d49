/*
 * An immutable value that describes a page by URL, title and selected flag. Transform
 * implementations take one and return a changed copy built through toBuilder. blank supplies a
 * starting value, and equality and hashing cover all three fields.
 */
package app.dialog;

import app.camera.options.ViewState;
import java.util.Objects;

public final class PageLocation implements ViewState {
    private final String url;
    private final String title;
    private final boolean selected;

    private PageLocation(Builder builder) {
        url = builder.url;
        title = builder.title;
        selected = builder.selected;
    }

    /**
     * Copies all three fields into a fresh Builder so the caller can override some of them before
     * build() without touching the source. Passing null throws NullPointerException, since the
     * fields are read directly.
     */
    public static Builder toBuilder(PageLocation pageTitle) {
        return new Builder()
                .setUrl(pageTitle.url)
                .setTitle(pageTitle.title)
                .setSelected(pageTitle.selected);
    }

    /**
     * Returns a new instance on each call; it is unselected, and its title is an empty string
     * rather than null.
     */
    public static PageLocation blank() {
        return new Builder()
                .setUrl("about:blank")
                .setTitle("")
                .setSelected(false)
                .build();
    }

    public final static class Builder {
        private String url;
        private String title;
        private boolean selected;

        public PageLocation build() {
            return new PageLocation(this);
        }

        public Builder setSelected(boolean selected) {
            this.selected = selected;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // Comparing against PageLocation.class is enough because the class is final, so no
        // subclass instance can reach this check.
        if (o == null || PageLocation.class != o.getClass()) return false;
        final PageLocation that = (PageLocation) o;
        return selected == that.selected &&
                Objects.equals(url, that.url) &&
                Objects.equals(title, that.title);
    }

    @Override
    public int hashCode() {
        return Objects.hash(url, title, selected);
    }
}
