/*
 * One-method callback receiving a context and Glide's builder settings.
 */
package app.registry;

import android.content.Context;

public interface ComponentCallback {
	void onRegister(Context context, com.bumptech.glide.GlideBuilder settings);
}
