/*
 * Builds a Realm configuration, makes it the process-wide default and opens the Realm. If a
 * migration is needed and the OneTapKit flag allows it, the database is deleted and recreated
 * instead. A static helper turns a Realm object into a detached copy that can be edited outside a
 * transaction.
 */
package app.realm;

import app.realm.tasks.OneTapKit;
import io.onetap.kit.realm.model.ReceiptApplicationModule;
import io.onetap.kit.realm.model.SharedModule;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;
import io.realm.exceptions.RealmMigrationNeededException;
import reporting.ErrorReporter;
import io.realm.internal.RealmObjectProxy;

public class RealmHolder
{
    /**
     * Realm instance.
     */
    public Realm realm;

    public RealmHolder()
    {
        this(null, new SharedModule(), new ReceiptApplicationModule());
    }

    public RealmHolder(String realmName, Object... modules)
    {
        if (realmName == null)
        {
            realmName = "io.1tap.kit.realm";
        }

        Object baseModule;

        Object[] extraModules = null;

        // The first module becomes the base and the rest are copied into extraModules. With
        // exactly one module extraModules stays null, and with none a new SharedModule is used.
        if (modules != null && modules.length != 0)
        {
            baseModule = modules[0];

            if (modules.length > 1)
            {
                extraModules = new Object[modules.length - 1];

                for (int i = 0, length = extraModules.length; i < length; i++)
                {
                    extraModules[i] = modules[i + 1];
                }
            }
        }
        else
        {
            baseModule = new SharedModule();
        }

        // Schema version 38 must match the last step in ReceiptMigration, which moves from 37 to
        // 38.
        RealmConfiguration configuration = new RealmConfiguration.Builder()
                .name(realmName)
                .modules(baseModule, extraModules)
                .schemaVersion(38)
                .migration(new ReceiptMigration())
                .build();

        // Must come before openRealm, which opens the default instance.
        Realm.setDefaultConfiguration(configuration);

        try
        {
            realm = openRealm();
        }
        catch (RealmMigrationNeededException e)
        {
            if (OneTapKit.defaultFlag)
            {
                // Deleting discards all stored data, so the second open starts a fresh database.
                Realm.deleteRealm(configuration);

                realm = openRealm();
            }
            else
            {
                throw e;
            }
        }
    }

    public Realm getRealm()
    {
        return realm;
    }

    public Realm openRealm()
    {
        return Realm.getDefaultInstance();
    }

    public static <T extends RealmObject> T makeEditableCopy(T model)
    {
        // Invalid objects are reported and yield null, so callers must handle null. Objects that
        // are not Realm proxies come back unchanged.
        if (!model.isValid())
        {
            ErrorReporter.report("Tried to make an editable copy of %s but the object is no longer valid.", model.getClass());

            return null;
        }

        if (!(model instanceof RealmObjectProxy))
        {
            return model;
        }

        Realm realm = (Realm) ((RealmObjectProxy) model).realmGet$proxyState().getRealm$realm();

        // Copies from the object's own Realm with a maximum depth of 1.
        return (T) realm.copyFromRealm(model, 1);
    }
}
