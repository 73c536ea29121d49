/*
 * Shows the settings screen as a preference list inflated from XML, plus a header of bound views,
 * and exposes user actions as Rx streams for another class to subscribe to. onCreate inflates the
 * preferences and caches each one by key. onCreateView builds the view, writes the footer and
 * binds the header views, and onDestroyView releases those bindings. The streams built on
 * preference fields work once onCreate has run. The header setters and the unlimited-scans stream
 * need the bound views, so they work only between onCreateView and onDestroyView.
 */
package io.onetap.app.tax.fragment.main.settings;

import app.ui.SpanBuilder;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceFragmentCompat;

import binding.PreferenceClicks;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.onetap.app.tax.R;

import androidx.core.view.ViewCompat;

public class SettingsPreferencesFragment extends PreferenceFragmentCompat {

    public Preference invitePreference;
    public Preference logoutPreference;
    public Preference legalPreference;
    public Preference feedbackPreference;
    public Preference supportPreference;
    public Preference familyPreference;
    public Preference exportPreference;
    public PreferenceGroup rootGroup;
    /**
     * Set to true at the end of onCreateView, after the header views are bound.
     */
    public boolean viewCreated;

    @BindView(R.id.scans_left_holder)
    public View scansLeftHolder;
    @BindView(R.id.users_went_prime)
    public TextView usersWentPrime;
    @BindView(R.id.scans_left)
    public TextView scansLeft;
    @BindView(R.id.btn_unlimited_scans)
    public Button unlimitedScans;

    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preferences are inflated here, after super.onCreate, rather than in onCreatePreferences,
        // so every findPreference below sees the loaded hierarchy; a key absent from the XML
        // leaves its field null.
        addPreferencesFromResource(R.xml.preferences);

        invitePreference = findPreference("key_invite");
        logoutPreference = findPreference("key_logout");
        legalPreference = findPreference("key_legal");
        feedbackPreference = findPreference("key_feedback");
        supportPreference = findPreference("key_support");
        familyPreference = findPreference("key_1tap_family");
        exportPreference = findPreference("key_export");
        // The cast throws ClassCastException if the key_root entry is not a group, and
        // setExportVisible depends on this field.
        rootGroup = (PreferenceGroup) findPreference("key_root");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        String versionFooterString = String.format("%s %s", getString(R.string.app_name), "1.3.0");
        TextView footer = view.findViewById(R.id.footer);
        footer.setText(versionFooterString);
        // Disables nested scrolling on the preference list so it does not pass nested scroll
        // events to a parent.
        ViewCompat.setNestedScrollingEnabled(getListView(), false);
        // Binding comes after super.onCreateView because the header views live in the view it
        // returns; the generated binding fails if any of the four ids is missing.
        unbinder = ButterKnife.bind(this, view);
        viewCreated = true;

        return view;
    }

    @Override
    public void onDestroyView() {
        // The null check and reset stop a second unbind, which the binding rejects with
        // IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // no-op
    }

    /**
     * Each preference stream wraps a preference cached in onCreate, so it refers to that object
     * even while setExportVisible has taken it off the screen.
     */
    public io.reactivex.Observable<?> exportClicks() {
        return PreferenceClicks.clicks(exportPreference);
    }

    public io.reactivex.Observable<?> feedbackClicks() {
        return PreferenceClicks.clicks(feedbackPreference);
    }

    /**
     * Unlike the preference streams, this one needs the bound button, so it should be taken only
     * after onCreateView.
     */
    public io.reactivex.Observable<?> unlimitedScansClicks() {
        return com.jakewharton.rxbinding2.view.RxView.clicks(unlimitedScans);
    }

    public io.reactivex.Observable<?> inviteClicks() {
        return PreferenceClicks.clicks(invitePreference);
    }

    public io.reactivex.Observable<?> legalClicks() {
        return PreferenceClicks.clicks(legalPreference);
    }

    public io.reactivex.Observable<?> logoutClicks() {
        return PreferenceClicks.clicks(logoutPreference);
    }

    public io.reactivex.Observable<?> familyClicks() {
        return PreferenceClicks.clicks(familyPreference);
    }

    public io.reactivex.Observable<?> supportClicks() {
        return PreferenceClicks.clicks(supportPreference);
    }

    public void setScansLeftVisibility(int visibility) {
        scansLeftHolder.setVisibility(visibility);
    }

    /**
     * The key lookup in rootGroup shows whether the export row is on screen now, and the cached
     * exportPreference allows it to be re-added after removal; hasPro true with the row already
     * present changes nothing, so repeated calls never add it twice.
     */
    public void setExportVisible(boolean hasPro) {
        Preference preference = rootGroup.findPreference("key_export");
        if (hasPro && preference == null) {
            rootGroup.addPreference(exportPreference);
        } else if (!hasPro && preference != null) {
            rootGroup.removePreference(preference);
        }
    }

    public void showScansLeft(long scanCount) {
        scansLeft.setText(String.valueOf(scanCount));
    }

    /**
     * The count is set in bold and followed by the resource string, so 42 renders as a bold 42 and
     * then that text.
     */
    public void showUsersWentPrime(long usersWentPrime) {
        this.usersWentPrime.setText(new SpanBuilder()
                .openSpan(new StyleSpan(Typeface.BOLD))
                .append(String.valueOf(usersWentPrime))
                .closeSpan()
                .append(getString(R.string.users_went_prime_this_month))
                .build());
    }
}
