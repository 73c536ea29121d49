package app.realm;

import io.realm.d_2;
import io.realm.e_2;
import io.realm.x2_2;

/**
 * Binds one realm, so every object handed to a() goes to ReceiptMigration.addLocationReferences
 * with that same realm.
 */
public final class RealmTransaction implements x2_2.a_2 {
  public final d_2 realm;

  public RealmTransaction(d_2 realm) {
    this.realm = realm;
  }

  public static x2_2.a_2 create(d_2 realm) {
    return new RealmTransaction(realm);
  }

  @Override public void a(e_2 object) {
    ReceiptMigration.addLocationReferences(this.realm, object);
  }
}
