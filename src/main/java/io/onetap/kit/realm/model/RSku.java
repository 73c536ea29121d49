package io.onetap.kit.realm.model;

import io.onetap.kit.data.model.Sku;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode
public class RSku extends RealmObject implements Sku {
    public String sku;

    public Double discount;

    public String discount_display;

    public RSku() {
        // A managed proxy subclass binds itself to its Realm context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).q();
        }
    }

    public boolean canEqual(Object o) {
        return o instanceof RSku;
    }

    /**
     * Exposes the snake_case field under the camelCase name that Sku requires.
     */
    @Override
    public String getDiscountDisplay() {
        return getDiscount_display();
    }

    /**
     * Getters and setters go through the realmGet$/realmSet$ accessors, which a managed proxy
     * overrides to read and write its row.
     */
    public String getSku() {
        return realmGet$sku();
    }

    public void setSku(String sku) {
        realmSet$sku(sku);
    }

    public Double getDiscount() {
        return realmGet$discount();
    }

    public void setDiscount(Double discount) {
        realmSet$discount(discount);
    }

    public String getDiscount_display() {
        return realmGet$discount_display();
    }

    public void setDiscount_display(String discount_display) {
        realmSet$discount_display(discount_display);
    }

    /**
     * Realm field accessors. On an unmanaged object they use the fields; a managed proxy overrides
     * them to use its row.
     */
    public String realmGet$sku() {
        return sku;
    }

    public Double realmGet$discount() {
        return discount;
    }

    public String realmGet$discount_display() {
        return discount_display;
    }

    public void realmSet$sku(String sku) {
        this.sku = sku;
    }

    public void realmSet$discount(Double discount) {
        this.discount = discount;
    }

    public void realmSet$discount_display(String discount_display) {
        this.discount_display = discount_display;
    }
}
