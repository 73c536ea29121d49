/*
 * Holds an immutable pair of strings built through the nested Builder, with value equality over
 * both strings; either string may be null.
 */
package app.model.receipt;

import java.util.Objects;

public class NamePair {

    public final String first;
    public final String second;

    public NamePair(Builder builder){
        first = builder.first;
        second = builder.second;
    }

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }

    public static final class Builder{
        public String first;
        public String second;

        public Builder setFirst(String first) {
            this.first = first;
            return this;
        }

        public Builder setSecond(String second) {
            this.second = second;
            return this;
        }

        /**
         * Each call makes a new NamePair from the builder's current fields, so one builder can be
         * reused.
         */
        public NamePair build(){
            return new NamePair(this);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NamePair namePair = (NamePair) o;
        // Objects.equals treats two nulls as equal, so pairs built without calling any setter are
        // equal.
        return Objects.equals(first, namePair.first) && Objects.equals(second, namePair.second);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second);
    }
}
