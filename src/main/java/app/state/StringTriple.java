/*
 * Holds three nullable strings set through a fluent builder and compares them by value, so two
 * triples with the same primary, secondary and tertiary are equal and hash alike.
 */
package app.state;

import java.util.Objects;

public class StringTriple {
    /**
     * The fields are public and not final, so assigning one after construction changes equals and
     * hashCode for that instance.
     */
    public String secondary;

    public String tertiary;

    public String primary;

    public StringTriple(StringTripleBuilder stringTripleBuilder) {
        this.primary = stringTripleBuilder.primary;
        this.secondary = stringTripleBuilder.secondary;
        this.tertiary = stringTripleBuilder.tertiary;
    }

    public String getPrimary() {
        return this.primary;
    }

    public String getSecondary() {
        return this.secondary;
    }

    public String getTertiary() {
        return this.tertiary;
    }

    /**
     * Compares with getClass, so a subclass instance never equals a StringTriple; Objects.equals
     * makes a null field match only another null.
     */
    @Override
    public boolean equals(final Object object) {
        if (this == object) return true;
        else if ((object != null && this.getClass() == object.getClass())) {
            final StringTriple stringTriple = (StringTriple) object;
            return !(!Objects.equals(this.primary, stringTriple.primary)
                     || !Objects.equals(this.secondary, stringTriple.secondary)
                     || !Objects.equals(this.tertiary, stringTriple.tertiary));
        } else return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.primary, this.secondary, this.tertiary);
    }

    /**
     * Unset fields stay null; for example, setting only primary to "a" builds a triple equal to
     * any other with primary "a" and the other two null.
     */
    public final static class StringTripleBuilder {
        public String secondary;

        public String tertiary;

        public String primary;

        public StringTripleBuilder setSecondary(final String secondary) {
            this.secondary = secondary;
            return this;
        }

        public StringTripleBuilder setTertiary(final String tertiary) {
            this.tertiary = tertiary;
            return this;
        }

        public StringTripleBuilder setPrimary(final String primary) {
            this.primary = primary;
            return this;
        }

        public StringTriple build() {
            return new StringTriple(this);
        }
    }
}
