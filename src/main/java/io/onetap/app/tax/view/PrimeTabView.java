/*
 * A tab view with a title and a subtitle label, bound once XML inflation finishes and filled by
 * two setters. It inflates nothing itself, so its layout XML must supply both ids.
 */
package io.onetap.app.tax.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.onetap.app.tax.R;

public class PrimeTabView extends RelativeLayout {

    @BindView(R.id.title) public TextView title;

    @BindView(R.id.subtitle) public TextView subtitle;

    public PrimeTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public void setSubtitle(String text) {
        subtitle.setText(text);
    }

    public void setTitle(String text) {
        title.setText(text);
    }
}
