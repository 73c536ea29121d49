/*
 * Holds one expense category for the home list: its title, image, total as text, slug and receipt
 * lines. It is built once through the nested builder, and every field is final. Groups are ordered
 * by String order of title, so a sorted set lists them by name.
 */
package app.expenses.update;

import java.util.Collections;
import java.util.List;

/** An expense category with its total and the first receipts in it; key is the category slug. */
public final class ExpenseGroup implements Comparable<ExpenseGroup> {
    private final String title;
    private final String imageUrl;
    private final List<ExpenseLine> lines;
    private final String total;
    private final String slug;

    private ExpenseGroup(Builder builder) {
        title = builder.name;
        imageUrl = builder.imageUrl;
        // A builder that never set lines yields an empty list, so getLines and getItems never
        // return null.
        lines = builder.lines == null ? Collections.<ExpenseLine>emptyList() : builder.lines;
        total = builder.totalExpenses;
        slug = builder.slug;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<ExpenseLine> getLines() {
        return lines;
    }

    /**
     * Returns the same list as getLines; both names read the same field.
     */
    public List<ExpenseLine> getItems() {
        return lines;
    }

    public String getTotal() {
        return total;
    }

    public String getSlug() {
        return slug;
    }

    /**
     * Returns the same value as getSlug.
     */
    public String getKey() {
        return slug;
    }

    /** By title, as the home list shows the categories (HomePresenter keeps them in a TreeSet). */
    @Override
    public int compareTo(ExpenseGroup other) {
        // Two groups with equal titles compare as 0, so a sorted set keeps only the first one
        // added. A null title on either side throws.
        return title.compareTo(other.title);
    }

    public static final class Builder {
        private String name;
        private String imageUrl;
        private List<ExpenseLine> lines;
        private String totalExpenses;
        private String slug;

        /**
         * The name set here becomes the title the groups are sorted by.
         */
        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder setLines(List<ExpenseLine> lines) {
            this.lines = lines;
            return this;
        }

        public Builder setTotalExpenses(String totalExpenses) {
            this.totalExpenses = totalExpenses;
            return this;
        }

        public Builder setSlug(String slug) {
            this.slug = slug;
            return this;
        }

        public ExpenseGroup build() {
            return new ExpenseGroup(this);
        }
    }
}
