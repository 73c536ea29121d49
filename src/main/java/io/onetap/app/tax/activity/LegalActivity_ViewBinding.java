/*
 * Copies the LegalView, the three page buttons and the toolbar from the inflated layout into
 * LegalActivity fields, checking each id and type, and nulls them on unbind.
 */
package io.onetap.app.tax.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import io.onetap.app.tax.R;
import io.onetap.app.tax.view.LegalView;

import butterknife.internal.Utils;

public class LegalActivity_ViewBinding implements Unbinder {
    public LegalActivity target;

    public LegalActivity_ViewBinding(LegalActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is of another type; the quoted text
        // names the field in that error.
        target.legalView = Utils.findRequiredViewAsType(source, R.id.legal_root, "field 'legalView'", LegalView.class);
        target.legalTermsBtn = Utils.findRequiredViewAsType(source, R.id.terms, "field 'legalTermsBtn'", TextView.class);
        target.legalPrivacyBtn = Utils.findRequiredViewAsType(source, R.id.privacy, "field 'legalPrivacyBtn'", TextView.class);
        target.legalAboutBtn = Utils.findRequiredViewAsType(source, R.id.about, "field 'legalAboutBtn'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        // A local copy is used because this.target is cleared before the fields.
        LegalActivity target = this.target;
        if (target == null) {
            // A second unbind fails here, because target is already null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.legalView = null;
        target.legalTermsBtn = null;
        target.legalPrivacyBtn = null;
        target.legalAboutBtn = null;
        target.toolbar = null;
    }
}
