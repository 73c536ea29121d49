/*
 * Holds a fixed lookup table from stored model classes to the Realm model classes that persist
 * them. A static initializer fills the table once, when the class is first loaded. Callers read
 * modelClassMap directly, because there is no accessor or lookup method.
 */
package app.realm;

import app.data.query.StoredModel;
import entity.Category;
import model.ExpenseCategory;
import model.Period;
import tips.Tip;
import app.model.Address;
import app.model.CodedItem;
import app.model.CrossAppTokenProvider;
import app.model.Primeable;
import app.model.Invoice;
import app.model.User;
import app.tax.TaxApplication;
import io.onetap.kit.data.model.PrimeSubscription;
import io.onetap.kit.data.model.Sku;
import io.onetap.kit.data.model.receipts.Receipt;
import io.onetap.kit.data.model.receipts.UploadStatus;
import io.onetap.kit.realm.model.Features;
import io.onetap.kit.realm.model.RAccountant;
import io.onetap.kit.realm.model.RAddress;
import io.onetap.kit.realm.model.RCategory;
import io.onetap.kit.realm.model.RExpenseCategory;
import io.onetap.kit.realm.model.RFeatures;
import io.onetap.kit.realm.model.RInvoice;
import io.onetap.kit.realm.model.RPeriod;
import io.onetap.kit.realm.model.RPrimeSubscription;
import io.onetap.kit.realm.model.RReceipt;
import io.onetap.kit.realm.model.RSession;
import io.onetap.kit.realm.model.RSku;
import io.onetap.kit.realm.model.RSubscriptionInfo;
import io.onetap.kit.realm.model.RTaxApplication;
import io.onetap.kit.realm.model.RTip;
import io.onetap.kit.realm.model.RUploadStatus;
import io.onetap.kit.realm.model.RUser;
import io.realm.RealmModel;

import java.util.HashMap;

public final class ModelMapping {

    /**
     * Keys are bounded to StoredModel subtypes and values to RealmModel subtypes. get returns null
     * for a class that is not listed. Because Class keys compare by identity, a subclass of a
     * listed key does not match it.
     */
    public static HashMap<Class<? extends StoredModel>, Class<? extends RealmModel>> modelClassMap;

    static {
        // Sixteen distinct keys are put, so no entry overwrites another.
        modelClassMap = new HashMap<>();
        modelClassMap.put(Address.class, RAddress.class);
        modelClassMap.put(Category.class, RCategory.class);
        modelClassMap.put(ExpenseCategory.class, RExpenseCategory.class);
        modelClassMap.put(Period.class, RPeriod.class);
        modelClassMap.put(Receipt.class, RReceipt.class);
        modelClassMap.put(Tip.class, RTip.class);
        modelClassMap.put(UploadStatus.class, RUploadStatus.class);
        modelClassMap.put(User.class, RUser.class);


        // These keys map to Realm classes whose names do not follow the key's name, so each
        // pairing has to be read from this table rather than inferred from naming.
        modelClassMap.put(CodedItem.class, RAccountant.class);
        modelClassMap.put(Primeable.class, RSubscriptionInfo.class);
        modelClassMap.put(CrossAppTokenProvider.class, RSession.class);
        modelClassMap.put(Invoice.class, RInvoice.class);

        modelClassMap.put(TaxApplication.class, RTaxApplication.class);
        modelClassMap.put(Features.class, RFeatures.class);
        modelClassMap.put(PrimeSubscription.class, RPrimeSubscription.class);
        modelClassMap.put(Sku.class, RSku.class);

    }
}
