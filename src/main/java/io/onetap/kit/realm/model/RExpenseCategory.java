package io.onetap.kit.realm.model;

import io.onetap.kit.realm.annotations.Unique;
import io.realm.Realm;
import io.realm.RealmObject;

import lombok.Data;
import lombok.EqualsAndHashCode;

import models.Category;
import models.ExpenseCategory;

import ne.h_2;

import rx.Observable;

@Data // To create getters and setters and other various methods automatically.
@EqualsAndHashCode(callSuper = false) // To create 'equals()' and 'hashCode()' overriding methods for classes which extend some base class
public class RExpenseCategory extends RealmObject implements ExpenseCategory {
    @Unique public String period_key;
    @Unique public String category_slug;
    public String expenses_total;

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
        return ((Realm) ((h_2) this).y().e()).where(RPeriod.class).equalTo("key", getPeriod_key()).findFirst();
    }

    @Override
    public Category getCategory() {
        // Same lookup as getPeriod but by slug. findFirst gives null when no RCategory has this
        // category_slug, so callers must handle null.
        return ((Realm) ((h_2) this).y().e()).where(RCategory.class).equalTo("slug", getCategory_slug()).findFirst();
    }
}
