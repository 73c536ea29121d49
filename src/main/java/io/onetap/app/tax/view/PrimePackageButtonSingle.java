/*
 * Inflates a price-and-name layout into this RelativeLayout in the constructor and binds both
 * labels once XML inflation finishes. The setters write to the labels, and the resource-id
 * overloads resolve the string first and then call the String setters.
 */
package io.onetap.app.tax.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.onetap.app.tax.R;

public class PrimePackageButtonSingle extends RelativeLayout {

    @BindView(R.id.price) public TextView price;
    @BindView(R.id.name) public TextView name;

    public PrimePackageButtonSingle(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflation happens here, but binding waits for onFinishInflate, so the labels are null
        // and the setters unusable until then.
        inflateLayout();
    }

    @Override public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public void setName(@StringRes int stringRes) {
        setName(getResources().getString(stringRes));
    }

    public void setPrice(@StringRes int stringRes) {
        setPrice(getResources().getString(stringRes));
    }

    public void setName(String text) {
        name.setText(text);
    }

    public void setPrice(String text) {
        price.setText(text);
    }

    public final void inflateLayout() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        layoutInflater.inflate(R.layout.prime_package_button_single, this, true);
    }
}
