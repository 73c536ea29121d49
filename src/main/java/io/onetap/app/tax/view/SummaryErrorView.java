/*
 * A RelativeLayout holding one error label, bound by ButterKnife once XML inflation finishes,
 * whose text setText replaces.
 */
package io.onetap.app.tax.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.onetap.app.tax.R;

public class SummaryErrorView extends RelativeLayout {

  @BindView(R.id.text) public TextView errorText;

  @Override public void onFinishInflate() {
    super.onFinishInflate();
    ButterKnife.bind(this);
  }

  public void setText(CharSequence text) {
    // Writes to the bound label rather than to the layout itself, and only works after
    // onFinishInflate has run.
    errorText.setText(text);
  }

  protected SummaryErrorView() {
    super(null);
  }

  public SummaryErrorView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
