package results;

import io.onetap.kit.realm.model.RInvoice;
import app.model.Receipt2;

/**
 * An invoice, by its uuid (also named InvoiceResponse).
 */
public class InvoiceResult extends StoredModelResult<Receipt2> {

    public InvoiceResult() {
        super(RInvoice.class, "uuid", false);
    }

    @Override
    public Object keyOf(Receipt2 model) {
        return model.getUuid();
    }
}
