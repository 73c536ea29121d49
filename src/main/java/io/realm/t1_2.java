/*
 * Declares get and set accessor pairs for a Long id, a String name and a RealmList of RReceipt.
 */
package io.realm;

import io.onetap.kit.realm.model.RReceipt;

public interface t1_2 {
    /**
     * The id is a boxed Long, so it can hold null.
     */
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public RealmList<RReceipt> realmGet$_receipts();
    public void realmSet$_receipts(RealmList<RReceipt> value);
}
