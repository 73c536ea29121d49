/*
 * Component source that ignores its context and always returns an empty list.
 */
package app.registry;

import android.content.Context;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unused")
public final class ComponentList {

	public ComponentList(Context context) {
	}

	public List<LegacyComponent> getComponents() {
		return Collections.emptyList();
	}
}
