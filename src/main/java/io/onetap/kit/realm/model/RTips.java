/*
 * Holds one Realm record of app tips, each a link to an RTip object, and exposes them through the
 * Tips interface. Every read passes through three layers: a camelCase Tips getter calls a
 * snake_case getter, which calls a realmGet$ accessor that returns the plain field by default.
 * Whatever a subclass puts in those accessors therefore decides what every getter returns. Setters
 * follow the same path down to realmSet$, and observe() lets callers watch the whole record for
 * changes.
 */
package io.onetap.kit.realm.model;

import io.realm.RealmObject;
import io.realm.RTipsRealmProxyInterface;

import lombok.Data;
import lombok.EqualsAndHashCode;

import io.realm.internal.RealmObjectProxy;

import tips.Tip;
import tips.Tips;

import rx.Observable;

/**
 * Realm tips holder
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class RTips extends RealmObject implements RTipsRealmProxyInterface, Tips {

  /**
   * Projected home tip
   */
  public RTip home_projected;
  /**
   * Rent tax category tip
   */
  public RTip tax_categories_rent;
  /**
   * Repairs tax category tip
   */
  public RTip tax_categories_repairs;
  /**
   * Staff tax category tip
   */
  public RTip tax_categories_staff;
  /**
   * Legal tax category tip
   */
  public RTip tax_categories_legal;
  /**
   * Financial tax category tip
   */
  public RTip tax_categories_financial;
  /**
   * Goods tax category tip
   */
  public RTip tax_categories_goods;
  /**
   * Other tax category tip
   */
  public RTip tax_categories_other;
  /**
   * Office tax category tip
   */
  public RTip tax_categories_office;
  /**
   * Travel tax category tip
   */
  public RTip tax_categories_travel;
  /**
   * Tax rate tip
   */
  public RTip tax_rate;
  /**
   * Current home tip
   */
  public RTip home_current;
  /**
   * Receipt saved tip
   */
  public RTip receipt_saved;

  /**
   * A plain new RTips() is not a RealmObjectProxy, so it skips the branch and its thirteen links
   * stay null until set; only a proxy subclass instance enters it.
   */
  public RTips() {
    // Set up proxy state when this is a managed proxy instance
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).q();
    }
  }

  /**
   * The Tips getters return an RTip typed as Tip and never read the field directly: getHomeCurrent
   * calls getHome_current, which calls realmGet$home_current, so an accessor override decides the
   * value. On a plain instance an unset tip comes back as null.
   */
  public Tip getHomeCurrent() {
    return getHome_current();
  }

  public Tip getHomeProjected() {
    return getHome_projected();
  }

  public Tip getReceiptSaved() {
    return getReceipt_saved();
  }

  /**
   * Nine tax-category getters follow, one each for rent, repairs, staff, legal, financial, goods,
   * other, office and travel. The suffix of each getter's name must match its field, because a
   * mismatch would serve another category's tip without any error.
   */
  public Tip getTaxCategoriesFinancial() {
    return getTax_categories_financial();
  }

  public Tip getTaxCategoriesGoods() {
    return getTax_categories_goods();
  }

  public Tip getTaxCategoriesLegal() {
    return getTax_categories_legal();
  }

  public Tip getTaxCategoriesOffice() {
    return getTax_categories_office();
  }

  public Tip getTaxCategoriesOther() {
    return getTax_categories_other();
  }

  public Tip getTaxCategoriesRent() {
    return getTax_categories_rent();
  }

  public Tip getTaxCategoriesRepairs() {
    return getTax_categories_repairs();
  }

  public Tip getTaxCategoriesStaff() {
    return getTax_categories_staff();
  }

  public Tip getTaxCategoriesTravel() {
    return getTax_categories_travel();
  }

  /**
   * getTaxRate reads the tax_rate link, which is kept apart from the nine tax_categories_ links.
   */
  public Tip getTaxRate() {
    return getTax_rate();
  }

  /**
   * Wraps this record with RealmObject.asObservable, which emits the object when it changes, so
   * subscribers see updates to any of the thirteen links on one stream. The result is typed as
   * Tips, so callers need not know the Realm class.
   */
  @Override
  public Observable<Tips> observe() {
    return RealmObject.asObservable(this);
  }

  /**
   * These accessors are the only code in this class that reads the fields. Every getter further
   * down calls them, so changing what they return changes every getter.
   */
  @Override
  public RTip realmGet$home_current() {
    return home_current;
  }

  @Override
  public RTip realmGet$home_projected() {
    return home_projected;
  }

  @Override
  public RTip realmGet$receipt_saved() {
    return receipt_saved;
  }

  @Override
  public RTip realmGet$tax_categories_financial() {
    return tax_categories_financial;
  }

  @Override
  public RTip realmGet$tax_categories_goods() {
    return tax_categories_goods;
  }

  @Override
  public RTip realmGet$tax_categories_legal() {
    return tax_categories_legal;
  }

  @Override
  public RTip realmGet$tax_categories_office() {
    return tax_categories_office;
  }

  @Override
  public RTip realmGet$tax_categories_other() {
    return tax_categories_other;
  }

  @Override
  public RTip realmGet$tax_categories_rent() {
    return tax_categories_rent;
  }

  @Override
  public RTip realmGet$tax_categories_repairs() {
    return tax_categories_repairs;
  }

  @Override
  public RTip realmGet$tax_categories_staff() {
    return tax_categories_staff;
  }

  @Override
  public RTip realmGet$tax_categories_travel() {
    return tax_categories_travel;
  }

  @Override
  public RTip realmGet$tax_rate() {
    return tax_rate;
  }

  /**
   * Setters store the given reference as is, with no copy or check; passing null clears that link
   * on a plain instance.
   */
  @Override
  public void realmSet$home_current(RTip home_current) {
    this.home_current = home_current;
  }

  @Override
  public void realmSet$home_projected(RTip home_projected) {
    this.home_projected = home_projected;
  }

  @Override
  public void realmSet$receipt_saved(RTip receipt_saved) {
    this.receipt_saved = receipt_saved;
  }

  @Override
  public void realmSet$tax_categories_financial(RTip tax_categories_financial) {
    this.tax_categories_financial = tax_categories_financial;
  }

  @Override
  public void realmSet$tax_categories_goods(RTip tax_categories_goods) {
    this.tax_categories_goods = tax_categories_goods;
  }

  @Override
  public void realmSet$tax_categories_legal(RTip tax_categories_legal) {
    this.tax_categories_legal = tax_categories_legal;
  }

  @Override
  public void realmSet$tax_categories_office(RTip tax_categories_office) {
    this.tax_categories_office = tax_categories_office;
  }

  @Override
  public void realmSet$tax_categories_other(RTip tax_categories_other) {
    this.tax_categories_other = tax_categories_other;
  }

  @Override
  public void realmSet$tax_categories_rent(RTip tax_categories_rent) {
    this.tax_categories_rent = tax_categories_rent;
  }

  @Override
  public void realmSet$tax_categories_repairs(RTip tax_categories_repairs) {
    this.tax_categories_repairs = tax_categories_repairs;
  }

  @Override
  public void realmSet$tax_categories_staff(RTip tax_categories_staff) {
    this.tax_categories_staff = tax_categories_staff;
  }

  @Override
  public void realmSet$tax_categories_travel(RTip tax_categories_travel) {
    this.tax_categories_travel = tax_categories_travel;
  }

  @Override
  public void realmSet$tax_rate(RTip tax_rate) {
    this.tax_rate = tax_rate;
  }

  /**
   * Getters and setters go through the realmGet$/realmSet$ accessors, which a managed proxy
   * overrides to read and write its row.
   */
  public RTip getHome_projected() {
    return realmGet$home_projected();
  }

  public void setHome_projected(RTip home_projected) {
    realmSet$home_projected(home_projected);
  }

  public RTip getTax_categories_rent() {
    return realmGet$tax_categories_rent();
  }

  public void setTax_categories_rent(RTip tax_categories_rent) {
    realmSet$tax_categories_rent(tax_categories_rent);
  }

  public RTip getTax_categories_repairs() {
    return realmGet$tax_categories_repairs();
  }

  public void setTax_categories_repairs(RTip tax_categories_repairs) {
    realmSet$tax_categories_repairs(tax_categories_repairs);
  }

  public RTip getTax_categories_staff() {
    return realmGet$tax_categories_staff();
  }

  public void setTax_categories_staff(RTip tax_categories_staff) {
    realmSet$tax_categories_staff(tax_categories_staff);
  }

  public RTip getTax_categories_legal() {
    return realmGet$tax_categories_legal();
  }

  public void setTax_categories_legal(RTip tax_categories_legal) {
    realmSet$tax_categories_legal(tax_categories_legal);
  }

  public RTip getTax_categories_financial() {
    return realmGet$tax_categories_financial();
  }

  public void setTax_categories_financial(RTip tax_categories_financial) {
    realmSet$tax_categories_financial(tax_categories_financial);
  }

  public RTip getTax_categories_goods() {
    return realmGet$tax_categories_goods();
  }

  public void setTax_categories_goods(RTip tax_categories_goods) {
    realmSet$tax_categories_goods(tax_categories_goods);
  }

  public RTip getTax_categories_other() {
    return realmGet$tax_categories_other();
  }

  public void setTax_categories_other(RTip tax_categories_other) {
    realmSet$tax_categories_other(tax_categories_other);
  }

  public RTip getTax_categories_office() {
    return realmGet$tax_categories_office();
  }

  public void setTax_categories_office(RTip tax_categories_office) {
    realmSet$tax_categories_office(tax_categories_office);
  }

  public RTip getTax_categories_travel() {
    return realmGet$tax_categories_travel();
  }

  public void setTax_categories_travel(RTip tax_categories_travel) {
    realmSet$tax_categories_travel(tax_categories_travel);
  }

  public RTip getTax_rate() {
    return realmGet$tax_rate();
  }

  public void setTax_rate(RTip tax_rate) {
    realmSet$tax_rate(tax_rate);
  }

  public RTip getHome_current() {
    return realmGet$home_current();
  }

  public void setHome_current(RTip home_current) {
    realmSet$home_current(home_current);
  }

  public RTip getReceipt_saved() {
    return realmGet$receipt_saved();
  }

  /**
   * Each tip kind appears in six members here: a field, a realmGet$/realmSet$ pair, a snake_case
   * getter and setter, and a camelCase Tips getter. A new kind needs every one of them to be
   * readable through Tips.
   */
  public void setReceipt_saved(RTip receipt_saved) {
    realmSet$receipt_saved(receipt_saved);
  }
}
