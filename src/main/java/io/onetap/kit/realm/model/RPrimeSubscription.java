/*
 * Holds one subscription offer as a Realm object: a name, benefits text, a content URL and links
 * to monthly and yearly SKU objects. Interface getters and the snake_case getters and setters all
 * go through the realmGet$/realmSet$ accessors, so values come from the fields when unmanaged and
 * from the row when managed.
 */
package io.onetap.kit.realm.model;

import io.onetap.kit.data.model.PrimeSubscription;
import io.onetap.kit.data.model.Sku;
import io.onetap.kit.realm.annotations.Default;
import io.onetap.kit.realm.defaultvalue.UuidProvider;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.ProductRealmProxyInterface;

import lombok.Data;

@SuppressWarnings({"unused", "ComposableName", "ClassNamePrefixedWithPackageName"})
@Data
public class RPrimeSubscription extends RealmObject implements PrimeSubscription, ProductRealmProxyInterface {

    // Annotated with UuidProvider as its default-value provider; on an instance made with new it
    // stays null until setUuid is called or that provider supplies one.
    @Default(provider = UuidProvider.class)
    public String uuid;

    public String name;

    public String benefits;

    public String content_url;

    // Links to RSku objects. The setters accept only RSku, while getMonthlySku and getYearlySku
    // return them typed as the Sku interface, which RSku must implement for those returns to
    // compile.
    public RSku monthly_sku;

    public RSku yearly_sku;

    // An instance made with new skips the proxy branch, and its fields hold the values.
    public RPrimeSubscription() {
        // A managed proxy subclass binds itself to its Realm context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).q();
        }
    }

    @Override
    public String getName() {
        return realmGet$name();
    }

    @Override
    public String getBenefits() {
        return realmGet$benefits();
    }

    // getContentUrl and getContent_url read the same accessor and so always agree.
    @Override
    public String getContentUrl() {
        return realmGet$content_url();
    }

    @Override
    public Sku getMonthlySku() {
        // Null when no monthly SKU has been linked, so callers must check before use.
        return realmGet$monthly_sku();
    }

    @Override
    public Sku getYearlySku() {
        return realmGet$yearly_sku();
    }

    /**
     * Getters and setters go through the realmGet$/realmSet$ accessors, which a managed proxy
     * overrides to read and write its row.
     */
    public String getUuid() {
        return realmGet$uuid();
    }

    public void setUuid(String uuid) {
        realmSet$uuid(uuid);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setBenefits(String benefits) {
        realmSet$benefits(benefits);
    }

    public String getContent_url() {
        return realmGet$content_url();
    }

    public void setContent_url(String content_url) {
        realmSet$content_url(content_url);
    }

    public RSku getMonthly_sku() {
        return realmGet$monthly_sku();
    }

    public void setMonthly_sku(RSku monthly_sku) {
        realmSet$monthly_sku(monthly_sku);
    }

    public RSku getYearly_sku() {
        return realmGet$yearly_sku();
    }

    public void setYearly_sku(RSku yearly_sku) {
        realmSet$yearly_sku(yearly_sku);
    }

    /**
     * Realm field accessors. On an unmanaged object they use the fields; a managed proxy overrides
     * them to use its row.
     */
    public String realmGet$uuid() {
        return uuid;
    }

    public String realmGet$name() {
        return name;
    }

    public String realmGet$benefits() {
        return benefits;
    }

    public String realmGet$content_url() {
        return content_url;
    }

    public RSku realmGet$monthly_sku() {
        return monthly_sku;
    }

    public RSku realmGet$yearly_sku() {
        return yearly_sku;
    }

    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    public void realmSet$benefits(String benefits) {
        this.benefits = benefits;
    }

    public void realmSet$content_url(String content_url) {
        this.content_url = content_url;
    }

    // Stores the reference as given; on an unmanaged instance, later changes to that RSku are seen
    // through this object.
    public void realmSet$monthly_sku(RSku monthly_sku) {
        this.monthly_sku = monthly_sku;
    }

    public void realmSet$yearly_sku(RSku yearly_sku) {
        this.yearly_sku = yearly_sku;
    }
}
