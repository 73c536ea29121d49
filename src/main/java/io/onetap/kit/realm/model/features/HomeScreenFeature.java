/*
 * Declares two boolean getters; implementers supply both values.
 */
package io.onetap.kit.realm.model.features;

public interface HomeScreenFeature {

    boolean isTaxTipsOptionEnabled();
    boolean isFirstReceiptPopupEnabled();
}
