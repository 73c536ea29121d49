/*
 * Adapts a DynamicRealm to RealmObjectSchema.Function. Each call to a passes the given object,
 * together with the captured realm, to ReceiptMigration.addLocationReferences.
 */
package app.realm;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmObjectSchema;

public final class RealmTransaction implements RealmObjectSchema.Function {
  public final DynamicRealm realm;

  public RealmTransaction(DynamicRealm realm) {
    this.realm = realm;
  }

  public static RealmObjectSchema.Function create(DynamicRealm realm) {
    return new RealmTransaction(realm);
  }

  @Override public void a(DynamicRealmObject object) {
    ReceiptMigration.addLocationReferences(this.realm, object);
  }
}
