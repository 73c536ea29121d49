/*
 * Binds a BusinessTypeViewHolder's name text, icon image and radio button to views found by id
 * inside the row, and unbinds them. A binding serves one holder: after unbind the target is null
 * and any later unbind throws IllegalStateException.
 */
package io.onetap.app.tax.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;

import io.onetap.app.tax.R;

import butterknife.internal.Utils;

public class BusinessTypeAdapter$BusinessTypeViewHolder_ViewBinding implements Unbinder {
    public BusinessTypeAdapter.BusinessTypeViewHolder target;

    public BusinessTypeAdapter$BusinessTypeViewHolder_ViewBinding(BusinessTypeAdapter.BusinessTypeViewHolder target, View source) {
        this.target = target;

        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", RadioButton.class);
    }

    @Override
    public void unbind() {
        // Copying the target first lets the method null the field before clearing the holder's
        // views, so a repeat call sees null and throws.
        BusinessTypeAdapter.BusinessTypeViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.image = null;
        target.radioButton = null;
    }
}
