/*
 * A pager item that shows a text, an optional warning image and an optional signature, all bound
 * after XML inflation. The setters toggle the image and the signature, set the text and its pixel
 * size, and apply a shared left padding.
 */
package io.onetap.app.tax.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.onetap.app.tax.R;

public class SummaryPagerItemView extends RelativeLayout {
  @BindView(R.id.warning_image) public ImageView warningImage;
  @BindView(R.id.text) public TextView text;
  @BindView(R.id.signature) public TextView signature;

  public SummaryPagerItemView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SummaryPagerItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override public void onFinishInflate() {
    super.onFinishInflate();
    ButterKnife.bind(this);
  }

  public void setWarningVisible(boolean visible) {
    // GONE rather than INVISIBLE, so a hidden image takes no room in the layout.
    warningImage.setVisibility(visible ? VISIBLE : GONE);
  }

  public void setText(CharSequence content) {
    text.setText(content);
  }

  public void setSignatureVisible(boolean visible) {
    signature.setVisibility(visible ? VISIBLE : GONE);
  }

  public void setTextPaddingLeft(int paddingpadding) {
    // Only the left side changes; the other three paddings are read back and kept. The same left
    // value goes to the signature, so both views start at the same inset.
    text.setPadding(paddingpadding, text.getPaddingTop(), text.getPaddingRight(),
        text.getPaddingBottom());
    signature.setPadding(paddingpadding, signature.getPaddingTop(), signature.getPaddingRight(),
        signature.getPaddingBottom());
  }

  public void setTextSize(int textSize) {
    // The size is taken in raw pixels, not sp, so 48 gives 48 px on any screen density.
    text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
  }
}
