/*
 * A RelativeLayout that inflates its own child layout in the constructor and binds the discount,
 * price and name labels and the discount container after XML inflation completes. Each label has a
 * String setter and an overload that takes a string resource id, resolves the text and calls the
 * String setter. setDiscountVisibility toggles the whole discount container.
 */
package io.onetap.app.tax.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.onetap.app.tax.R;

public class PrimePackageButton extends RelativeLayout {

    @BindView(R.id.discount) public TextView discount;
    @BindView(R.id.price) public TextView price;
    @BindView(R.id.name) public TextView name;

    @BindView(R.id.discountContainer) public View discountContainer;

    public PrimePackageButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflateLayout();
    }

    @Override public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public void setDiscount(@StringRes int stringRes) {
        setDiscount(getResources().getString(stringRes));
    }

    public void setName(@StringRes int stringRes) {
        setName(getResources().getString(stringRes));
    }

    public void setPrice(@StringRes int stringRes) {
        setPrice(getResources().getString(stringRes));
    }

    public void setDiscount(String text) {
        discount.setText(text);
    }

    public void setName(String text) {
        name.setText(text);
    }

    public void setPrice(String text) {
        price.setText(text);
    }

    public final void inflateLayout() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // Passing true attaches the inflated views directly under this layout, so the bound ids
        // are found among its own children.
        layoutInflater.inflate(R.layout.prime_package_button, this, true);
    }

    public void setDiscountVisibility(int stringRes) {
        // The value goes straight to setVisibility, so it must be VISIBLE, INVISIBLE or GONE; GONE
        // also gives up the container's space.
        discountContainer.setVisibility(stringRes);
    }
}
