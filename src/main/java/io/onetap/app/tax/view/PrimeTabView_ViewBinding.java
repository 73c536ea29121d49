package io.onetap.app.tax.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import io.onetap.app.tax.R;

import butterknife.internal.Utils;

public class PrimeTabView_ViewBinding implements Unbinder {

    public PrimeTabView target;

    public PrimeTabView_ViewBinding(PrimeTabView target, View view) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        target.subtitle = Utils.findRequiredViewAsType(view, R.id.subtitle, "field 'subtitle'", TextView.class);
    }
}
