/*
 * Wires an AccountHolder to the image, name and email views found under a row view, and later
 * detaches them. The constructor must run before the holder's fields are used; unbind clears them
 * once and refuses a second call.
 */
package io.onetap.app.tax.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import io.onetap.app.tax.R;

import butterknife.internal.Utils;

public class AccountAdapter$AccountHolder_ViewBinding implements Unbinder {
    public AccountAdapter.AccountHolder target;

    public AccountAdapter$AccountHolder_ViewBinding(AccountAdapter.AccountHolder target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing or its view
        // has another type.
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    }

    @Override
    public void unbind() {
        AccountAdapter.AccountHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.name = null;
        target.email = null;
    }
}
