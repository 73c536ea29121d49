/*
 * Copies five views from the inflated layout into the InvitationActivity fields, by id and with
 * type checks, and clears those fields again on unbind.
 */
package io.onetap.app.tax.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import io.onetap.app.tax.R;
import io.onetap.app.tax.view.CodeInputView;
import io.onetap.app.tax.view.SquareCircleImageView;

import butterknife.internal.Utils;

public class InvitationActivity_ViewBinding implements Unbinder {
    public InvitationActivity target;

    public InvitationActivity_ViewBinding(InvitationActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has the wrong type; the quoted text names the
        // field in that error.
        target.accountantImage = Utils.findRequiredViewAsType(source, R.id.accountant_image, "field 'accountantImage'", SquareCircleImageView.class);
        target.accountantName = Utils.findRequiredViewAsType(source, R.id.accountant_name, "field 'accountantName'", TextView.class);
        target.codeInputView = Utils.findRequiredViewAsType(source, R.id.code_input_view, "field 'codeInputView'", CodeInputView.class);
        target.shareWithAccountant = Utils.findRequiredViewAsType(source, R.id.share_with_accountant, "field 'shareWithAccountant'", Button.class);
        target.notNow = Utils.findRequiredViewAsType(source, R.id.not_now_button, "field 'notNow'", Button.class);
    }

    @Override
    public void unbind() {
        // A local copy is used because the field is nulled before the views are cleared.
        InvitationActivity target = this.target;
        if (target == null) {
            // unbind works only once; a second call fails here instead of silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.accountantImage = null;
        target.accountantName = null;
        target.codeInputView = null;
        target.shareWithAccountant = null;
        target.notNow = null;
    }
}
