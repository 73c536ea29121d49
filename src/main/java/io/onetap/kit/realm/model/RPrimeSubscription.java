package io.onetap.kit.realm.model;

import io.onetap.kit.data.model.PrimeSubscription;
import io.onetap.kit.data.model.Sku;
import io.onetap.kit.realm.annotations.Default;
import io.onetap.kit.realm.defaultvalue.UuidProvider;
import io.realm.RealmObject;
import io.realm.p0_2;

import lombok.Data;

@SuppressWarnings({"unused", "ComposableName", "ClassNamePrefixedWithPackageName"})
@Data
public class RPrimeSubscription extends RealmObject implements PrimeSubscription, p0_2 {

    // uuid takes its default from UuidProvider, so each subscription gets its own identifier
    // without the caller setting one.
    @Default(provider = UuidProvider.class)
    public String uuid;

    public String name;

    public String benefits;

    public String content_url;

    public RSku monthly_sku;

    public RSku yearly_sku;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getBenefits() {
        return benefits;
    }

    @Override
    public String getContentUrl() {
        return content_url;
    }

    // Both SKU getters return the stored RSku as its Sku interface, or null when that link is
    // unset.
    @Override
    public Sku getMonthlySku() {
        return monthly_sku;
    }

    @Override
    public Sku getYearlySku() {
        return yearly_sku;
    }

}
