package binding;

import androidx.preference.Preference;

import io.reactivex.Observable;

/**
 * Clicks on a preference row, as ViewClicks gives them for views.
 */
public final class PreferenceClicks {

    private PreferenceClicks() {
    }

    /**
     * Each click emits the preference and is taken as handled. The observable holds the only click
     * listener of the preference; disposing removes it.
     */
    public static Observable<Preference> clicks(final Preference preference) {
        Checks.checkNotNull(preference, "preference == null");
        return Observable.create(emitter -> {
            preference.setOnPreferenceClickListener(clicked -> {
                if (!emitter.isDisposed()) {
                    emitter.onNext(clicked);
                }
                return true;
            });
            emitter.setCancellable(() -> preference.setOnPreferenceClickListener(null));
        });
    }
}
