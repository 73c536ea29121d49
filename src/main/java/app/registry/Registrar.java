/*
 * Contract for adding components to a Glide registry.
 */
package app.registry;

import android.content.Context;

import com.bumptech.glide.Registry;

public interface Registrar {

	void registerComponents(Context context, com.bumptech.glide.Glide loader, Registry registry);
}
