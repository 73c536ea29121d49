package io.onetap.app.tax.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import io.onetap.app.tax.R;

import k1.c;

public class SummaryPagerItemView_ViewBinding implements Unbinder {

  public SummaryPagerItemView target;

  public SummaryPagerItemView_ViewBinding(SummaryPagerItemView target, View view) {
    this.target = target;

    target.warningImage = c.e(view, R.id.warning_image, "field 'warningImage'", ImageView.class);
    target.text = c.e(view, R.id.text, "field 'text'", TextView.class);
    target.signature = c.e(view, R.id.signature, "field 'signature'", TextView.class);
  }
}
