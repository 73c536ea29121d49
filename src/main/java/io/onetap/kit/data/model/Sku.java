/*
 * Stored product record giving its SKU code, a discount value and the text used to display it.
 */
package io.onetap.kit.data.model;

import app.data.query.StoredModel;

public interface Sku extends StoredModel {
	String getSku();
	String getDiscountDisplay();
	Double getDiscount();
}
