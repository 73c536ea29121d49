package io.onetap.kit.realm.model;

import io.onetap.kit.realm.annotations.Unique;
import io.realm.Realm;
import io.realm.RealmObject;

import lombok.Data;
import lombok.EqualsAndHashCode;

import entity.Category;
import model.ExpenseCategory;

import io.realm.internal.RealmObjectProxy;

import rx.Observable;

@Data // To create getters and setters and other various methods automatically.
@EqualsAndHashCode(callSuper = false) // To create 'equals()' and 'hashCode()' overriding methods for classes which extend some base class
public class RExpenseCategory extends RealmObject implements ExpenseCategory {
    @Unique public String period_key;
    @Unique public String category_slug;
    public String expenses_total;

    public RExpenseCategory() {
        // A managed proxy subclass binds itself to its Realm context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).q();
        }
    }

    @Override
    public String getTotalExpenses() {
        // The interface name is mapped onto the Lombok getter for expenses_total, which is kept as
        // a String.
        return getExpenses_total();
    }

    @Override
    public Observable<ExpenseCategory> observe() {
        return asObservable(this);
    }

    // Looked up in the Realm this managed object belongs to.
    @Override
    public RPeriod getPeriod() {
        return ((Realm) ((RealmObjectProxy) this).y().e()).where(RPeriod.class).equalTo("key", getPeriod_key()).findFirst();
    }

    @Override
    public Category getCategory() {
        // Same lookup as getPeriod but by slug. findFirst gives null when no RCategory has this
        // category_slug, so callers must handle null.
        return ((Realm) ((RealmObjectProxy) this).y().e()).where(RCategory.class).equalTo("slug", getCategory_slug()).findFirst();
    }

    /**
     * Getters and setters go through the realmGet$/realmSet$ accessors, which a managed proxy
     * overrides to read and write its row.
     */
    public String getPeriod_key() {
        return realmGet$period_key();
    }

    public void setPeriod_key(String period_key) {
        realmSet$period_key(period_key);
    }

    public String getCategory_slug() {
        return realmGet$category_slug();
    }

    public void setCategory_slug(String category_slug) {
        realmSet$category_slug(category_slug);
    }

    public String getExpenses_total() {
        return realmGet$expenses_total();
    }

    public void setExpenses_total(String expenses_total) {
        realmSet$expenses_total(expenses_total);
    }

    /**
     * Realm field accessors. On an unmanaged object they use the fields; a managed proxy overrides
     * them to use its row.
     */
    public String realmGet$period_key() {
        return period_key;
    }

    public String realmGet$category_slug() {
        return category_slug;
    }

    public String realmGet$expenses_total() {
        return expenses_total;
    }

    public void realmSet$period_key(String period_key) {
        this.period_key = period_key;
    }

    public void realmSet$category_slug(String category_slug) {
        this.category_slug = category_slug;
    }

    public void realmSet$expenses_total(String expenses_total) {
        this.expenses_total = expenses_total;
    }
}
