package app.drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

/**
 * An {@link Resource} and {@link Initializable} implementation that provides new
 * {@link Drawable} objects by calling {@link Drawable.ConstantState#newDrawable()} on a single
 * Drawable instance.
 *
 * @param <T> The {@link Drawable} subtype contained by this provider
 */
public abstract class DrawableProvider<T extends Drawable> implements Resource<T>, Initializable {

	public final T drawable;

	/**
	 * Creates a provider for the given drawable.
	 *
	 * @param drawable the drawable this provider should provide. Must not be {@code null}.
	 */
	public DrawableProvider(T drawable) {
		this.drawable = Preconditions.checkNotNull(drawable);
	}

	@Override
	@SuppressWarnings("unchecked")
	public final T get() {
		// Each call returns a fresh copy built from the shared constant state when there is one,
		// so changing one copy's bounds or alpha leaves other callers untouched; otherwise the
		// wrapped drawable itself is returned. The cast is unchecked.
		Drawable.ConstantState state = drawable.getConstantState();
		if (state == null) {
			return drawable;
		}
		return (T) state.newDrawable();
	}
}
