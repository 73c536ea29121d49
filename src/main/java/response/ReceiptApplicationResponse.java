/*
 * Stores the receipt application as its uuid and reads it back with a text match on
 * RReceiptApplication's uuid.
 */
package response;

import io.onetap.kit.realm.model.RReceiptApplication;
import app.receipts.ReceiptApplication;

import results.StoredModelResult;

/**
 * The receipt application (the launch bundle), by its uuid.
 */
public class ReceiptApplicationResponse extends StoredModelResult<ReceiptApplication> {

    public ReceiptApplicationResponse() {
        super(RReceiptApplication.class, "uuid", false);
    }

    @Override
    public Object keyOf(ReceiptApplication model) {
        // The cast requires the stored RReceiptApplication; any other implementation throws
        // ClassCastException.
        return ((RReceiptApplication) model).getUuid();
    }
}
