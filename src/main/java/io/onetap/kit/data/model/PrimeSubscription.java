/*
 * Stored subscription record exposing its name, benefits text, content URL and its monthly and
 * yearly SKUs.
 */
package io.onetap.kit.data.model;

import app.data.query.StoredModel;

public interface PrimeSubscription extends StoredModel {
	String getBenefits();
	String getName();
	Sku getMonthlySku();
	Sku getYearlySku();
	String getContentUrl();
}
