package results;

import io.onetap.kit.realm.model.RInvoice;
import app.model.Invoice;

/**
 * An invoice, by its uuid (also named InvoiceResponse).
 */
public class InvoiceResult extends StoredModelResult<Invoice> {

    public InvoiceResult() {
        super(RInvoice.class, "uuid", false);
    }

    @Override
    public Object keyOf(Invoice model) {
        return model.getUuid();
    }
}
