package app.toolbar;

import androidx.appcompat.widget.Toolbar;

import binding.Checks;

import io.reactivex.Observable;

public final class ToolbarNavigationClicks {
    /**
     * Create an observable which emits on {@code toolbar} navigation click events.
     *
     * <em>Warning:</em> The created observable keeps a strong reference to {@code toolbar}. Unsubscribe
     * to free this reference.
     */
    public static Observable<Object> navigationClicks(Toolbar toolbar) {
        // A null toolbar fails here, when the observable is created, rather than at subscription.
        Checks.checkNotNull(toolbar, "view == null");
        return new ToolbarNavigationObservable(toolbar);
    }
}
