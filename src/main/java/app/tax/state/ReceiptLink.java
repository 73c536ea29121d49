/*
 * Adds a numeric receipt id to the link's action and two values; equality also compares the
 * parent's three fields.
 */
package app.tax.state;

import lombok.EqualsAndHashCode;
import lombok.Getter;

/** A link that opens one receipt. */
@Getter
@EqualsAndHashCode(callSuper = true)
public class ReceiptLink extends Config {
    public final long receiptId;

    public ReceiptLink(String action, String primaryValue, String secondaryValue, long receiptId) {
        super(action, primaryValue, secondaryValue);
        this.receiptId = receiptId;
    }
}
