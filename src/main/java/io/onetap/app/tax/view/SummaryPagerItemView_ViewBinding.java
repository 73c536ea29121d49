package io.onetap.app.tax.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import io.onetap.app.tax.R;

import butterknife.internal.Utils;

public class SummaryPagerItemView_ViewBinding implements Unbinder {

  public SummaryPagerItemView target;

  public SummaryPagerItemView_ViewBinding(SummaryPagerItemView target, View view) {
    this.target = target;

    target.warningImage = Utils.findRequiredViewAsType(view, R.id.warning_image, "field 'warningImage'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(view, R.id.text, "field 'text'", TextView.class);
    target.signature = Utils.findRequiredViewAsType(view, R.id.signature, "field 'signature'", TextView.class);
  }
}
