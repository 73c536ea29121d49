/*
 * Runnable that holds its view through a weak reference, so a pending task does not keep the view
 * alive, and calls onViewReady only if the view still exists.
 */
package app.ui;

import android.view.View;

import java.lang.ref.WeakReference;

public abstract class WeakViewTask<V extends View> implements Runnable {

	public WeakReference<V> viewRef;

	public WeakViewTask(V view){
		viewRef = new WeakReference<>(view);
	}

	@Override
	public void run() {
		if (viewRef.get() != null)
		{
			onViewReady(viewRef.get());
		}
	}

	public abstract void onViewReady(V view);
}
