/*
 * Stores an accountant as its code and reads it back by matching that text against RAccountant's
 * code field.
 */
package response;

import io.onetap.kit.realm.model.RAccountant;
import app.model.CodedItem;

import results.StoredModelResult;

/**
 * An accountant, by its code (also named AccountantResult).
 */
public class AccountantResponse extends StoredModelResult<CodedItem> {

    public AccountantResponse() {
        super(RAccountant.class, "code", false);
    }

    @Override
    public Object keyOf(CodedItem model) {
        // A null code makes convert store null.
        return model.getCode();
    }
}
