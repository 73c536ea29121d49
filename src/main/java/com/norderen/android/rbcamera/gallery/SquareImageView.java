package com.norderen.android.rbcamera.gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Gallery image view
 */
public class SquareImageView extends ImageView {

	public SquareImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Any height constraint from the parent is ignored; only the width spec decides the size.
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		//measure with the width spec for both sides to keep the view square
		super.onMeasure(widthMeasureSpec, widthMeasureSpec);
	}
}
