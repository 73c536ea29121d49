/*
 * Binds the fragment's four header views from the inflated layout and clears them on unbind. The
 * constructor fills the fields at once, and each lookup fails if its id or view type does not
 * match. unbind leaves this object empty, so it refuses any further call.
 */
package io.onetap.app.tax.fragment.main.settings;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import io.onetap.app.tax.R;

import butterknife.internal.Utils;

public class SettingsPreferencesFragment_ViewBinding implements Unbinder {
  public SettingsPreferencesFragment target;

  public SettingsPreferencesFragment_ViewBinding(SettingsPreferencesFragment target, View source) {
    this.target = target;

    target.scansLeftHolder = Utils.findRequiredView(source, R.id.scans_left_holder, "field 'scansLeftHolder'");
    target.usersWentPrime = Utils.findRequiredViewAsType(source, R.id.users_went_prime, "field 'usersWentPrime'", TextView.class);
    target.scansLeft = Utils.findRequiredViewAsType(source, R.id.scans_left, "field 'scansLeft'", TextView.class);
    target.unlimitedScans = Utils.findRequiredViewAsType(source, R.id.btn_unlimited_scans, "field 'unlimitedScans'", Button.class);
  }

  @Override
  public void unbind() {
    SettingsPreferencesFragment target = this.target;
    // A second unbind throws here, which is why the fragment nulls its Unbinder after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the target from holding views after unbinding.
    target.scansLeftHolder = null;
    target.usersWentPrime = null;
    target.scansLeft = null;
    target.unlimitedScans = null;
  }
}
