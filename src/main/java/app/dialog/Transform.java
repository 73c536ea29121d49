/*
 * Models changes to a PageLocation as immutable objects whose apply method takes the current
 * location and returns a new one built from it with PageLocation.toBuilder. Navigate is the one
 * implementation here; its two values are set through its Builder and compared field by field.
 */
package app.dialog;

import app.camera.options.ViewState;
import java.util.Objects;

public abstract class Transform implements ViewState {
    public abstract PageLocation apply(PageLocation pageTitle);

    public final static class Navigate extends Transform {
        private final String name;
        private final String url;

        private Navigate(Builder builder) {
            name = builder.name;
            url = builder.url;
        }

        @Override
        public PageLocation apply(PageLocation pageTitle) {
            // All three fields are overwritten, so the result does not depend on the given
            // location's contents; that location must still be non-null because toBuilder reads
            // it. Selected is always true afterwards.
            return PageLocation.toBuilder(pageTitle)
                    .setUrl(getName())
                    .setTitle(getUrl())
                    .setSelected(true)
                    .build();
        }

        public static final class Builder {
            /**
             * Both values default to null when their setters are not called, and a null is passed
             * straight into the resulting PageLocation.
             */
            private String name;
            private String url;

            public Navigate build() {
                return new Navigate(this);
            }

            public Builder setUrl(String url) {
                this.url = url;
                return this;
            }

            public Builder setName(String name) {
                this.name = name;
                return this;
            }
        }

        public String getUrl() {
            return url;
        }

        public String getName() {
            return name;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            // Navigate is final, so comparing with Navigate.class matches the same objects that a
            // getClass() comparison would.
            if (o == null || Navigate.class != o.getClass()) return false;
            final Navigate navigate = (Navigate) o;
            return Objects.equals(name, navigate.name) &&
                    Objects.equals(url, navigate.url);
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, url);
        }
    }
}
