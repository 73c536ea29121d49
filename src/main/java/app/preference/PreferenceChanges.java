package app.preference;

import androidx.preference.Preference;

import io.reactivex.Observable;

/**
 * Rx streams over a preference's listeners. Each stream installs its listener on subscribe and
 * removes it on dispose, so a preference serves one subscriber of each kind at a time.
 */
public final class PreferenceChanges {

    private PreferenceChanges() {
    }

    /** Emits the preference itself on every click; the click counts as handled. */
    public static Observable<Preference> changesOf(final Preference preference) {
        return Observable.create(emitter -> {
            preference.setOnPreferenceClickListener(clicked -> {
                emitter.onNext(clicked);
                return true;
            });
            emitter.setCancellable(() -> preference.setOnPreferenceClickListener(null));
        });
    }

    /** Emits each new value the user enters; the value is accepted and stored. */
    public static Observable<Object> valueChanges(final Preference preference) {
        return Observable.create(emitter -> {
            preference.setOnPreferenceChangeListener((changed, value) -> {
                emitter.onNext(value);
                return true;
            });
            emitter.setCancellable(() -> preference.setOnPreferenceChangeListener(null));
        });
    }
}
