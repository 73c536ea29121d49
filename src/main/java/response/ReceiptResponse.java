/*
 * Stores a receipt as its uuid and reads it back by matching that text against RReceipt's uuid
 * field.
 */
package response;

import io.onetap.kit.realm.model.RReceipt;
import io.onetap.kit.data.model.receipts.Receipt;

import results.StoredModelResult;

/**
 * A receipt, by its uuid (also named ReceiptResult).
 */
public class ReceiptResponse extends StoredModelResult<Receipt> {

    public ReceiptResponse() {
        super(RReceipt.class, "uuid", false);
    }

    @Override
    public Object keyOf(Receipt model) {
        return model.getUuid();
    }
}
