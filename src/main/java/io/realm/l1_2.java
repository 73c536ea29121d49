/*
 * Declares getter and setter pairs for a SKU, a numeric discount and its display text.
 */
package io.realm;

public interface l1_2 {
  public String realmGet$sku();
  public void realmSet$sku(String value);
  public Double realmGet$discount();
  public void realmSet$discount(Double value);
  public String realmGet$discount_display();
  public void realmSet$discount_display(String value);
}
