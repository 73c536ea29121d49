/*
 * Pairs a text label with a long timestamp as an immutable value built through a chained Builder.
 * The builder's timestamp starts at 0 and its label at null, so an unset field reaches the built
 * object with those values. Equality and hashing use both fields.
 */
package app.model.receipt;

import java.util.Objects;

public class TimedLabel {

    private final String label;

    private final long timestamp;

    /**
     * Copies both values once, so later builder calls do not affect this object.
     */
    private TimedLabel(final Builder builder) {
        timestamp = Builder.getTimestamp(builder);
        label = Builder.getLabel(builder);
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TimedLabel that = (TimedLabel) o;
        return timestamp == that.timestamp &&
                Objects.equals(label, that.label);
    }

    @Override
    public int hashCode() {
        return Objects.hash(timestamp, label);
    }

    public static final class Builder {

        private long timestamp;

        private String label;

        private static long getTimestamp(final Builder builder) {
            return builder.timestamp;
        }

        private static String getLabel(final Builder builder) {
            return builder.label;
        }

        public Builder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public TimedLabel build() {
            return new TimedLabel(this);
        }

    }

}
