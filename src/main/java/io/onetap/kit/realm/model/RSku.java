package io.onetap.kit.realm.model;

import io.onetap.kit.data.model.Sku;
import io.realm.RealmObject;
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

}
