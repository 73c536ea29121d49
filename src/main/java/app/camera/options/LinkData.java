/*
 * An immutable holder of six link display values, filled through a nested builder. The builder's
 * setters can be chained in any order; build hands the builder to the private constructor, which
 * copies each value through the builder's static getters. LinkData defines no equals or hashCode,
 * so two instances compare by identity.
 */
package app.camera.options;

public class LinkData {
    private final int version;
    private final String title;
    private final String description;
    private final String url;
    private final String subtitle;
    private final int level;

    /**
     * Fields never set on the builder arrive as 0 for version and level and as null for the four
     * strings.
     */
    private LinkData(LinkDataBuilder builder) {
        version = LinkDataBuilder.getVersion(builder);
        title = LinkDataBuilder.getTitle(builder);
        subtitle = LinkDataBuilder.getSubtitle(builder);
        level = LinkDataBuilder.getLevel(builder);
        description = LinkDataBuilder.getDescription(builder);
        url = LinkDataBuilder.getUrl(builder);
    }

    public int getLevel() {
        return level;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Setters return the builder for chaining. The builder can be reused: each build call
     * snapshots the current values, so later setter calls do not reach objects already built.
     */
    public static final class LinkDataBuilder {
        private int version;
        private String title;
        private String subtitle;
        private int level;
        private String description;
        private String url;

        public LinkDataBuilder setLevel(int level) {
            this.level = level;
            return this;
        }

        public LinkDataBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public LinkDataBuilder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public LinkDataBuilder setDescription(String description) {
            this.description = description;
            return this;
        }

        public LinkDataBuilder setVersion(int version) {
            this.version = version;
            return this;
        }

        public LinkDataBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        /**
         * Static read access used by the LinkData constructor, one getter per field.
         */
        public static int getVersion(LinkDataBuilder builder) {
            return builder.version;
        }

        public static String getTitle(LinkDataBuilder builder) {
            return builder.title;
        }

        public static String getSubtitle(LinkDataBuilder builder) {
            return builder.subtitle;
        }

        public static int getLevel(LinkDataBuilder builder) {
            return builder.level;
        }

        public static String getDescription(LinkDataBuilder builder) {
            return builder.description;
        }

        public static String getUrl(LinkDataBuilder builder) {
            return builder.url;
        }

        public LinkData build() {
            return new LinkData(this);
        }
    }
}
