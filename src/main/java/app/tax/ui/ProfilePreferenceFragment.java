/*
 * Shows a user's profile as a preference screen and exposes each entry's changes as an Observable.
 * onCreate loads profile_preferences and finds each preference by key, disabling email, based and
 * trading. bindProfile copies a ContactDetails into texts, summaries and list choices. The change
 * methods wrap preferences with PreferenceChanges and map values to Strings. bindProfile and every
 * change method rely on the fields set in onCreate.
 */
package app.tax.ui;

import android.os.Bundle;

import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;

import app.dialog.ContactDetails;
import app.preference.PreferenceChanges;

import io.onetap.app.tax.R;

import io.reactivex.Observable;

public class ProfilePreferenceFragment extends PreferenceFragmentCompat {

    public EditTextPreference firstNamePreference;
    public EditTextPreference lastNamePreference;
    public Preference emailPreference;
    public EditTextPreference telephonePreference;
    public EditTextPreference businessPreference;
    public ListPreference whichPreference;
    public Preference basedPreference;
    public Preference professionPreference;
    public Preference tradingPreference;
    public Preference addressPreference;
    public Preference vatPreference;
    public PreferenceCategory businessCategoryPreference;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.profile_preferences);

        // Each key must exist in profile_preferences with the cast type, or the cast throws, or a
        // later call finds null. Email, based and trading are read-only rows.
        firstNamePreference = (EditTextPreference) findPreference("key_first_name");
        lastNamePreference = (EditTextPreference) findPreference("key_last_name");
        emailPreference = findPreference("key_email");
        emailPreference.setEnabled(false);
        telephonePreference = (EditTextPreference) findPreference("key_telephone");
        businessPreference = (EditTextPreference) findPreference("key_business");
        whichPreference = (ListPreference) findPreference("key_which");
        basedPreference = findPreference("key_based");
        basedPreference.setEnabled(false);
        professionPreference = findPreference("key_profession");
        tradingPreference = findPreference("key_trading");
        tradingPreference.setEnabled(false);
        addressPreference = findPreference("key_address");
        vatPreference = findPreference("key_vat");
        businessCategoryPreference = (PreferenceCategory) findPreference("key_business_category");
    }

    public void bindProfile(ContactDetails userDetails) {
        // Each EditText row takes its edit text from the second argument and its summary from the
        // third. For first name, the text is getTitle and the summary is getFirstName.
        bindEditPreference(firstNamePreference, userDetails.getTitle(), userDetails.getFirstName());
        bindEditPreference(lastNamePreference, userDetails.getMiddleName(), userDetails.getLastName());
        emailPreference.setSummary(userDetails.getEmail());
        bindEditPreference(telephonePreference, userDetails.getFax(), userDetails.getTelephoneNumber());
        bindEditPreference(businessPreference, userDetails.getWebsite(), userDetails.getBusinessName());

        // getTags must be non-null. With at least one tag, the list shows getCategories as labels,
        // stores getTags as values and selects getDateOfBirth. With none, the list is disabled and
        // keeps any entries set by an earlier bind.
        if (userDetails.getTags().length > 0) {
            whichPreference.setEnabled(true);
            whichPreference.setEntries(userDetails.getCategories());
            whichPreference.setEntryValues(userDetails.getTags());
            whichPreference.setValue(userDetails.getDateOfBirth());
        } else {
            whichPreference.setEnabled(false);
        }

        // Set in both branches, so the summary shows even while the list is disabled.
        whichPreference.setSummary(userDetails.getTradingName());

        // Only summaries change here, except professionPreference, which also takes its title from
        // getWorkingAs.
        basedPreference.setSummary(userDetails.getMobileNumber());
        professionPreference.setTitle(userDetails.getWorkingAs());
        professionPreference.setSummary(userDetails.getOccupation());
        addressPreference.setSummary(userDetails.getCity());
        tradingPreference.setSummary(userDetails.getRegion());
        vatPreference.setSummary(userDetails.getPostcode());

        // vatPreference is removed only for details that are not enabled. A later bind with
        // enabled details does not reverse this.
        if (!userDetails.isEnabled()) {
            businessCategoryPreference.removePreference(vatPreference);
        }
    }

    /**
     * title becomes the stored edit text and subtitle the visible summary, so the two can differ.
     */
    public final void bindEditPreference(EditTextPreference preference, String title, String subtitle) {
        preference.setText(title);
        preference.setSummary(subtitle);
    }

    /**
     * changesOf is used for the three rows without an inline editor; the EditText and list rows
     * use valueChanges instead.
     */
    public Observable<?> addressChanges() {
        return PreferenceChanges.changesOf(addressPreference);
    }

    public Observable<?> professionChanges() {
        return PreferenceChanges.changesOf(professionPreference);
    }

    public Observable<?> vatChanges() {
        return PreferenceChanges.changesOf(vatPreference);
    }

    public Observable<String> firstNameChanges() {
        // String.valueOf maps each emitted value to text; a null value becomes the string "null".
        return PreferenceChanges.valueChanges(firstNamePreference).map(String::valueOf);
    }

    public Observable<String> lastNameChanges() {
        return PreferenceChanges.valueChanges(lastNamePreference).map(String::valueOf);
    }

    public Observable<String> telephoneChanges() {
        return PreferenceChanges.valueChanges(telephonePreference).map(String::valueOf);
    }

    public Observable<String> businessChanges() {
        return PreferenceChanges.valueChanges(businessPreference).map(String::valueOf);
    }

    public Observable<String> whichChanges() {
        return PreferenceChanges.valueChanges(whichPreference).map(String::valueOf);
    }
}
