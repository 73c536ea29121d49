/*
 * Holds one business type as an immutable Lombok value (constructor, getters, equality over all
 * four fields), plus a hand-written Builder that gathers the values one setter at a time before
 * build() copies them in.
 */
package app.tax.state;

import lombok.Data;

/** A business type the user can pick on the onboarding screen; key is its slug. */
public @Data class BusinessType {
    public final String key;
    public final String name;
    public final String description;
    public final String iconUrl;

    public static final class Builder {
        private String slug;
        private String name;
        private String description;
        private String imageUrl;

        /**
         * Each setter returns this, so calls chain; any setter never called leaves its field null
         * in the built type.
         */
        public Builder setSlug(String slug) {
            this.slug = slug;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public BusinessType build() {
            // The Lombok constructor takes the final fields in declaration order, so slug becomes
            // key and imageUrl becomes iconUrl only while this argument order matches.
            return new BusinessType(slug, name, description, imageUrl);
        }
    }
}
