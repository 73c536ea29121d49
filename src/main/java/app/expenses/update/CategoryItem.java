package app.expenses.update;

import lombok.EqualsAndHashCode;

/**
 * A category of the edit screen's category spinner. The spinner shows getText() in
 * getTextColor(); getName() is the category's slug, which the edit screen selects and saves.
 */
@EqualsAndHashCode
public final class CategoryItem {
    private final String text;
    private final String slug;
    private final int color;

    private CategoryItem(Builder builder) {
        text = builder.name;
        slug = builder.slug;
        color = builder.color;
    }

    public String getText() {
        return text;
    }

    public String getName() {
        return slug;
    }

    public int getTextColor() {
        return color;
    }

    @Override
    public String toString() {
        return text;
    }

    public static final class Builder {
        private String name;
        private String slug;
        private int color;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setSlug(String slug) {
            this.slug = slug;
            return this;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public CategoryItem build() {
            return new CategoryItem(this);
        }
    }
}
