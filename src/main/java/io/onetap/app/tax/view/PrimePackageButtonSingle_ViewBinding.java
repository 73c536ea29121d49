package io.onetap.app.tax.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import io.onetap.app.tax.R;

import butterknife.internal.Utils;

public class PrimePackageButtonSingle_ViewBinding implements Unbinder {

    public PrimePackageButtonSingle target;

    public PrimePackageButtonSingle_ViewBinding(PrimePackageButtonSingle target, View view) {
        this.target = target;

        target.price = Utils.findRequiredViewAsType(view, R.id.price, "field 'price'", TextView.class);
        target.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
    }
}
