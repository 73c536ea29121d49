package app.drawable;

import android.graphics.drawable.Drawable;

import app.request.RequestBuilder;
import app.transition.DrawableTransition;

public final class DrawableRequestBuilder extends RequestBuilder<DrawableRequestBuilder, Drawable> {

	public static DrawableRequestBuilder create() {
		// Only create() installs the default transition; a builder obtained any other way starts
		// without one.
		return new DrawableRequestBuilder().withDefaultTransformation();
	}

	public DrawableRequestBuilder withDefaultTransformation() {
		return withTransformationBuilder(new DrawableTransition.Builder());
	}

	/**
	 * The transition is built here, so changing the builder afterwards has no effect on this
	 * request.
	 */
	public DrawableRequestBuilder withTransformationBuilder(DrawableTransition.Builder transformationBuilder) {
		return withTransformation(transformationBuilder.build());
	}

	public DrawableRequestBuilder withTransformation(DrawableTransition transformation) {
		return transition(transformation);
	}
}
