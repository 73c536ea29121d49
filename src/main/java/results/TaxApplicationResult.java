package results;

import io.onetap.kit.realm.model.RTaxApplication;
import app.tax.TaxApplication;

/**
 * The tax application (the tax launch bundle), by its uuid.
 */
public class TaxApplicationResult extends StoredModelResult<TaxApplication> {

    public TaxApplicationResult() {
        super(RTaxApplication.class, "uuid", false);
    }

    @Override
    public Object keyOf(TaxApplication model) {
        return ((RTaxApplication) model).getUuid();
    }
}
