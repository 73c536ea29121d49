/*
 * Holds a name, URL and label as an immutable value built through its Builder; the setters can be
 * called in any order, and any field left unset stays null. No equals or hashCode is defined, so
 * two endpoints with identical fields are still distinct when compared.
 */
package app.dialog;

public final class Endpoint {
    private final String name;
    private final String url;
    private final String label;

    private Endpoint(Builder builder) {
        name = builder.name;
        url = builder.url;
        label = builder.label;
    }

    public final static class Builder {
        private String name;
        private String url;
        private String label;

        public Endpoint build() {
            return new Endpoint(this);
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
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

    public String getLabel() {
        return label;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }
}
