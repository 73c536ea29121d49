/*
 * A sticky list item for one expense category: it carries a title, a category key, a loading flag
 * and a highlight flag, and binds them to an ExpenseCategoryHolder built from the expense_category
 * layout. The key picks an icon from a shared static table, and the loading flag toggles a
 * progress bar. Equality and hash use only these four values, so two items built with different
 * ids but the same values compare equal.
 */
package io.onetap.app.tax.adapter.expenses;

import android.view.View;

import androidx.collection.ArrayMap;

import io.onetap.app.tax.R;

import java.util.Map;
import java.util.Objects;

import ui.item.ListItem;

public class ExpenseCategoryItem extends ListItem<ExpenseCategoryHolder> {
    // Icon drawable for each expense category key
    public static Map<String, Integer> iconByCategory = new ArrayMap<>();
    static {
        // Keys not listed here get no icon at bind time; "financial" and "interest" share the same
        // drawable.
        iconByCategory.put("legal", R.drawable.ic_cat_legal);
        iconByCategory.put("financial", R.drawable.ic_cat_interest);
        iconByCategory.put("travel", R.drawable.ic_cat_travel);
        iconByCategory.put("goods", R.drawable.ic_cat_goods);
        iconByCategory.put("other", R.drawable.ic_cat_other);

        iconByCategory.put("office", R.drawable.ic_cat_office);
        iconByCategory.put("rent", R.drawable.ic_cat_rent);
        iconByCategory.put("repairs", R.drawable.ic_cat_repairs);
        iconByCategory.put("staff", R.drawable.ic_cat_staff);
        iconByCategory.put("advertising", R.drawable.ic_cat_advertising);

        iconByCategory.put("fees", R.drawable.ic_cat_fees);
        iconByCategory.put("communication", R.drawable.ic_cat_communication);
        iconByCategory.put("insurance", R.drawable.ic_cat_insurance);
        iconByCategory.put("interest", R.drawable.ic_cat_interest);
        iconByCategory.put("entertainment", R.drawable.ic_cat_entertainment);

        iconByCategory.put("vehicle", R.drawable.ic_cat_vehicle);
        iconByCategory.put("supplies", R.drawable.ic_cat_supplies);
        iconByCategory.put("taxes", R.drawable.ic_cat_taxes);
        iconByCategory.put("utilities", R.drawable.ic_cat_utilities);

    }

    public CharSequence title;
    public String categoryKey;
    public boolean loading;
    public boolean highlighted;

    public ExpenseCategoryItem(CharSequence title, String categoryKey, boolean loading, boolean highlighted) {
        setValues(title, categoryKey, loading, highlighted);
    }


    public ExpenseCategoryItem(long id, CharSequence title, String categoryKey, boolean loading, boolean highlighted) {
        super(id);
        setValues(title, categoryKey, loading, highlighted);
    }
    /**
     * Final so a subclass cannot override it while the constructors are still running; both
     * constructors assign every field through it.
     */
    public final void setValues(CharSequence title, String categoryKey, boolean loading, boolean highlighted) {
        this.title = title;
        this.categoryKey = categoryKey;
        this.loading = loading;
        this.highlighted = highlighted;
    }

    public String getCategoryKey() {
        return categoryKey;
    }

    public CharSequence getTitle() {
        return title;
    }

    public boolean isHighlighted() {
        return highlighted;
    }


    @Override
    public int hashCode() {
        // Must stay in step with equals: the id passed to the second constructor is left out of
        // both.
        return Objects.hash(title, categoryKey, loading, highlighted);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ExpenseCategoryItem that = (ExpenseCategoryItem) o;
        return  loading == that.loading &&
                highlighted == that.highlighted &&
                Objects.equals(title, that.title) &&
                Objects.equals(categoryKey, that.categoryKey);

    }

    @Override
    public int getLayoutId() {
        return R.layout.expense_category;
    }

    @Override
    public boolean isSticky() {
        return true;
    }

    @Override
    public ExpenseCategoryHolder createHolder(View view) {
        return new ExpenseCategoryHolder(view);
    }

    @Override
    public void bind(ExpenseCategoryHolder holder, int position) {
        holder.text.setText(title);
        // GONE rather than INVISIBLE, so the bar takes no space when the item is not loading.
        holder.loadingBar.setVisibility(loading ? View.VISIBLE: View.GONE);
        // A null or unmapped key clears the image instead of keeping the icon of whatever category
        // this recycled holder showed before.
        if (iconByCategory.containsKey(categoryKey)) {
            holder.icon.setImageResource(iconByCategory.get(categoryKey));
        } else {
            holder.icon.setImageBitmap(null);
        }
    }

    public boolean isLoading() {
        return loading;
    }
}
