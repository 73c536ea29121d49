/*
 * Builds Glide transition options for Drawable loads that cross-fade. The create, default, builder
 * and factory methods chain down to a single transition call, which sets the cross-fade on this
 * builder.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public final class DrawableRequestBuilder extends TransitionOptions<DrawableRequestBuilder, Drawable> {

	public static DrawableRequestBuilder create() {
		return new DrawableRequestBuilder().withDefaultTransformation();
	}

	public DrawableRequestBuilder withDefaultTransformation() {
		// A fresh factory builder on each call, so the default fade uses that builder's own
		// default settings.
		return withTransformationBuilder(new DrawableCrossFadeFactory.Builder());
	}

	public DrawableRequestBuilder withTransformationBuilder(DrawableCrossFadeFactory.Builder transformationBuilder) {
		return withTransformation(transformationBuilder.build());
	}

	public DrawableRequestBuilder withTransformation(DrawableCrossFadeFactory transformation) {
		return transition(transformation);
	}
}
