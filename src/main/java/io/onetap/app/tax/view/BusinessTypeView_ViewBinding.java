/*
 * Fills BusinessTypeView's five bound fields by looking each id up inside source, throwing with
 * the quoted field name if an id is missing or has the wrong class. unbind clears those fields and
 * the target, and a second unbind throws.
 */
package io.onetap.app.tax.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import io.onetap.app.tax.R;

import butterknife.internal.Utils;

public class BusinessTypeView_ViewBinding implements Unbinder {
    public BusinessTypeView target;

    public BusinessTypeView_ViewBinding(BusinessTypeView target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'title'", TextView.class);
        target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", Button.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The two progress indicators are used as plain Views, so no class check is applied to
        // them.
        target.progressBarFetching = Utils.findRequiredView(source, R.id.progress_bar_fetching, "field 'progressBarFetching'");
        target.progressBar = Utils.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    }

    @Override
    public void unbind() {
        BusinessTypeView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.confirm = null;
        target.recyclerView = null;
        target.progressBarFetching = null;
        target.progressBar = null;
    }
}
