/*
 * Declares getter and setter pairs for a product: four String fields, uuid first, and two links,
 * monthly_sku and yearly_sku, each typed as RSku, which is why RSku is imported.
 */
package io.realm;

import io.onetap.kit.realm.model.RSku;

public interface ProductRealmProxyInterface {
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$benefits();
    public void realmSet$benefits(String value);
    public String realmGet$content_url();
    public void realmSet$content_url(String value);
    public RSku realmGet$monthly_sku();
    public void realmSet$monthly_sku(RSku value);
    public RSku realmGet$yearly_sku();
    public void realmSet$yearly_sku(RSku value);
}
