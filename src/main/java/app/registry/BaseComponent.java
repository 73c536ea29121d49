/*
 * Default ComponentCallback whose registration hook does nothing and which reports itself enabled
 * unless a subclass overrides isEnabled.
 */
package app.registry;

import android.content.Context;

public abstract class BaseComponent extends BaseRegistrar implements ComponentCallback {

	@Override
	public void onRegister(Context context, com.bumptech.glide.GlideBuilder settings) {

	}

	@SuppressWarnings("WeakerAccess")
	public boolean isEnabled(){return true;}
}
