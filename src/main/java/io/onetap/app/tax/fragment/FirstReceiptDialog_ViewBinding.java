/*
 * Connects a FirstReceiptDialog to its inflated layout. The constructor looks up each required
 * view by id, stores the typed result in the dialog's fields, and wires the two buttons to
 * onButtonClicked and onCloseClicked. unbind reverses all of this and may run only once.
 */
package io.onetap.app.tax.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import io.onetap.app.tax.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class FirstReceiptDialog_ViewBinding implements Unbinder {
    public FirstReceiptDialog target;

    public View buttonView;

    public View closeView;

    public FirstReceiptDialog_ViewBinding(FirstReceiptDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has the wrong type,
        // and the quoted description appears in the message.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'",
                TextView.class);
        target.vendor = Utils.findRequiredViewAsType(source, R.id.vendor, "field 'vendor'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.sum = Utils.findRequiredViewAsType(source, R.id.sum, "field 'sum'", TextView.class);
        target.category = Utils.findRequiredViewAsType(source, R.id.category, "field 'category'", TextView.class);
        target.thumb = Utils.findRequiredViewAsType(source, R.id.thumb, "field 'thumb'", ImageView.class);

        buttonView = Utils.findRequiredView(source, R.id.button, "method 'onButtonClicked'");
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled, so a quick double tap does not call the handler twice.
        buttonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButtonClicked();
            }
        });

        closeView = Utils.findRequiredView(source, R.id.close, "method 'onCloseClicked'");
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCloseClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FirstReceiptDialog target = this.target;
        // target is nulled before anything else, so a second call fails here with a clear message
        // instead of reaching the views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.subtitle = null;
        target.vendor = null;
        target.date = null;
        target.sum = null;
        target.category = null;
        target.thumb = null;

        // Removing the listeners stops the views from keeping this binding and the dialog
        // reachable after unbinding.
        buttonView.setOnClickListener(null);
        buttonView = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
