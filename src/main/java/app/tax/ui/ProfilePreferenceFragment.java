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

import sd.c;

/**
 * Shows the user's profile as preferences and exposes change streams for the editable entries.
 */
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

    /**
     * Left empty; the preference XML is loaded in onCreate instead.
     */
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findPreference calls, which find only keys present in the loaded
        // XML.
        R0(R.xml.profile_preferences);

        // Each key must exist in profile_preferences. Each cast fails if the entry is of a
        // different preference type.
        firstNamePreference = (EditTextPreference) findPreference("key_first_name");
        lastNamePreference = (EditTextPreference) findPreference("key_last_name");
        emailPreference = findPreference("key_email");
        emailPreference.m0(false);
        telephonePreference = (EditTextPreference) findPreference("key_telephone");
        businessPreference = (EditTextPreference) findPreference("key_business");
        whichPreference = (ListPreference) findPreference("key_which");
        basedPreference = findPreference("key_based");
        basedPreference.m0(false);
        professionPreference = findPreference("key_profession");
        tradingPreference = findPreference("key_trading");
        tradingPreference.m0(false);
        addressPreference = findPreference("key_address");
        vatPreference = findPreference("key_vat");
        businessCategoryPreference = (PreferenceCategory) findPreference("key_business_category");
    }

    /**
     * Needs onCreate to have run, since every preference field is used here.
     */
    public void bindProfile(ContactDetails userDetails) {
        bindEditPreference(firstNamePreference, userDetails.getTitle(), userDetails.getFirstName());
        bindEditPreference(lastNamePreference, userDetails.getMiddleName(), userDetails.getLastName());
        emailPreference.w0(userDetails.getEmail());
        bindEditPreference(telephonePreference, userDetails.getFax(), userDetails.getTelephoneNumber());
        bindEditPreference(businessPreference, userDetails.getWebsite(), userDetails.getBusinessName());

        // getTags() must not be null, or reading its length throws. Categories, tags and date of
        // birth are applied only when there is at least one tag.
        if (userDetails.getTags().length > 0) {
            whichPreference.m0(true);
            whichPreference.Q0(userDetails.getCategories());
            whichPreference.R0(userDetails.getTags());
            whichPreference.S0(userDetails.getDateOfBirth());
        } else {
            whichPreference.m0(false);
        }

        // Runs in both branches above.
        whichPreference.w0(userDetails.getTradingName());

        basedPreference.w0(userDetails.getMobileNumber());
        professionPreference.y0(userDetails.getWorkingAs());
        professionPreference.w0(userDetails.getOccupation());
        addressPreference.w0(userDetails.getCity());
        tradingPreference.w0(userDetails.getRegion());
        vatPreference.w0(userDetails.getPostcode());

        // vatPreference goes to N0 only for details that are not enabled. A later bind with
        // enabled details does not reverse this.
        if (!userDetails.isEnabled()) {
            businessCategoryPreference.N0(vatPreference);
        }
    }

    public final void bindEditPreference(EditTextPreference preference, String title, String subtitle) {
        preference.L0(title);
        preference.w0(subtitle);
    }

    /**
     * Plain click-style streams come from changesOf. The edit-text streams below pass each new
     * value through String.valueOf to give String items.
     */
    public c<?> addressChanges() {
        return PreferenceChanges.changesOf(addressPreference);
    }

    public c<?> professionChanges() {
        return PreferenceChanges.changesOf(professionPreference);
    }

    public c<?> vatChanges() {
        return PreferenceChanges.changesOf(vatPreference);
    }

    public c<String> firstNameChanges() {
        return PreferenceChanges.valueChanges(firstNamePreference).S(String::valueOf);
    }

    public c<String> lastNameChanges() {
        return PreferenceChanges.valueChanges(lastNamePreference).S(String::valueOf);
    }

    public c<String> telephoneChanges() {
        return PreferenceChanges.valueChanges(telephonePreference).S(String::valueOf);
    }

    public c<String> businessChanges() {
        return PreferenceChanges.valueChanges(businessPreference).S(String::valueOf);
    }

    public c<String> whichChanges() {
        return PreferenceChanges.valueChanges(whichPreference).S(String::valueOf);
    }
}
