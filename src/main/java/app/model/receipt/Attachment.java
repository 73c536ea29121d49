/*
 * Holds an immutable snapshot of one attachment: a name, an Android Uri and a cached flag.
 * Instances come only from the nested Builder. Its setters chain, and build copies the builder's
 * current values into a new object, so later setter calls on the same builder never change objects
 * already built. Equality and hashing cover all three fields, so two attachments match only when
 * name, uri and cached all agree.
 */
package app.model.receipt;

import android.net.Uri;

import java.util.Objects;

public class Attachment {

    private boolean cached;

    private String name;

    private Uri uri;

    /**
     * Reads the builder through its private static accessors. A field never set arrives as null,
     * or as false for cached.
     */
    private Attachment(final Builder builder) {
        name = Builder.getName(builder);
        uri = Builder.getUri(builder);
        cached = Builder.getCached(builder);
    }

    public String getName() {
        return name;
    }

    public Uri getUri() {
        return uri;
    }

    public boolean getCached() {
        return cached;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Attachment that = (Attachment) o;
        return cached == that.cached &&
                Objects.equals(name, that.name) &&
                Objects.equals(uri, that.uri);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, uri, cached);
    }

    public static final class Builder {

        private String name;

        private Uri uri;

        private boolean cached;

        private static String getName(final Builder builder) {
            return builder.name;
        }

        private static Uri getUri(final Builder builder) {
            return builder.uri;
        }

        private static boolean getCached(final Builder builder) {
            return builder.cached;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setUri(Uri uri) {
            this.uri = uri;
            return this;
        }

        public Builder setCached(boolean cached) {
            this.cached = cached;
            return this;
        }

        public Attachment build() {
            return new Attachment(this);
        }

    }
    
}
