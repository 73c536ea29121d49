/*
 * Registrar whose registerComponents does nothing, so subclasses override only what they need.
 */
package app.registry;

import android.content.Context;

import com.bumptech.glide.Registry;

public abstract class BaseRegistrar implements Registrar {

	@Override
	public void registerComponents(Context context, com.bumptech.glide.Glide loader, Registry registry) {

	}
}
