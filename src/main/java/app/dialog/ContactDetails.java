/*
 * Holds a contact's personal, business and address fields, plus an enabled flag and an error link,
 * in public final fields built through a mutable fluent Builder. Callers fill a Builder with
 * chained setters, or start from toBuilder or fromResources, and then call build. The constructor
 * copies each Builder field into the matching final field through the Builder's static getters.
 * Nothing is validated or defaulted on the way, so unset strings stay null, enabled stays false,
 * and arrays stay the same objects. equals and hashCode cover all 24 fields and compare arrays by
 * content, so two separately built instances with the same values are equal.
 */
package app.dialog;

import app.camera.options.LinkData;
import app.camera.options.ViewState;
import io.onetap.app.tax.R;
import app.resources.ResourceProvider;

import java.util.Arrays;
import java.util.Objects;

public final class ContactDetails implements ViewState {

    /**
     * Mutable staging area whose fields are public, so they can be assigned directly as well as
     * through the setters. A fresh Builder holds null in every reference field and false in
     * enabled.
     */
    public static final class Builder {
        public String title, firstName, middleName, lastName, email, fax, telephoneNumber, website, businessName, tradingName, mobileNumber, workingAs, occupation;
        public Endpoint address;
        public String city, region, postcode, country, state, dateOfBirth;
        public String[] categories, tags;
        public boolean enabled;
        public LinkData error;

        /**
         * Can be called any number of times, and each call creates a new ContactDetails from the
         * Builder's current values. Later changes to the Builder's fields do not reach instances
         * already built, but writes into a shared categories or tags array do.
         */
        public ContactDetails build() {
            return new ContactDetails(this);
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setFirstName(String firstName) {
            this.firstName = firstName;
            return this;
        }

        public Builder setMiddleName(String middleName) {
            this.middleName = middleName;
            return this;
        }

        public Builder setLastName(String lastName) {
            this.lastName = lastName;
            return this;
        }

        public Builder setEmail(String email) {
            this.email = email;
            return this;
        }

        public Builder setFax(String fax) {
            this.fax = fax;
            return this;
        }

        public Builder setTelephoneNumber(String telephoneNumber) {
            this.telephoneNumber = telephoneNumber;
            return this;
        }

        public Builder setWebsite(String website) {
            this.website = website;
            return this;
        }

        public Builder setBusinessName(String businessName) {
            this.businessName = businessName;
            return this;
        }

        public Builder setTradingName(String tradingName) {
            this.tradingName = tradingName;
            return this;
        }

        public Builder setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
            return this;
        }

        public Builder setWorkingAs(String workingAs) {
            this.workingAs = workingAs;
            return this;
        }

        public Builder setOccupation(String occupation) {
            this.occupation = occupation;
            return this;
        }

        public Builder setAddress(Endpoint address) {
            this.address = address;
            return this;
        }

        public Builder setCity(String city) {
            this.city = city;
            return this;
        }

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public Builder setPostcode(String postcode) {
            this.postcode = postcode;
            return this;
        }

        public Builder setCountry(String country) {
            this.country = country;
            return this;
        }

        public Builder setState(String state) {
            this.state = state;
            return this;
        }

        /**
         * enabled is false on a fresh Builder, so an instance built without this call is disabled;
         * fromResources sets it to true.
         */
        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        /**
         * The date is kept as a plain String with no parsing or format check, and null is
         * accepted.
         */
        public Builder setDateOfBirth(String dob) {
            dateOfBirth = dob;
            return this;
        }

        /**
         * Keeps the array reference itself, so the built ContactDetails holds this same array.
         * Writing into it afterwards changes that instance's contents, its equals result and its
         * hashCode.
         */
        public Builder setCategories(String[] categories) {
            this.categories = categories;
            return this;
        }

        public Builder setTags(String[] tags) {
            this.tags = tags;
            return this;
        }

        public Builder setError(LinkData error) {
            this.error = error;
            return this;
        }


        /**
         * The constructor reads each field through these static accessors rather than through the
         * fields directly. Each returns the raw stored value, null included.
         */
        public static String getTitle(Builder b) {
            return b.title;
        }

        public static String getFirstName(Builder b) {
            return b.firstName;
        }

        public static String getMiddleName(Builder b) {
            return b.middleName;
        }

        public static String getLastName(Builder b) {
            return b.lastName;
        }

        public static String getEmail(Builder b) {
            return b.email;
        }

        public static String getFax(Builder b) {
            return b.fax;
        }

        public static String getTelephoneNumber(Builder b) {
            return b.telephoneNumber;
        }

        public static String getWebsite(Builder b) {
            return b.website;
        }

        public static String getBusinessName(Builder b) {
            return b.businessName;
        }

        public static String getTradingName(Builder b) {
            return b.tradingName;
        }

        public static String getMobileNumber(Builder b) {
            return b.mobileNumber;
        }

        public static String getWorkingAs(Builder b) {
            return b.workingAs;
        }

        public static String getOccupation(Builder b) {
            return b.occupation;
        }

        public static Endpoint getAddress(Builder b) {
            return b.address;
        }

        public static String getCity(Builder b) {
            return b.city;
        }

        public static String getRegion(Builder b) {
            return b.region;
        }

        public static String getPostcode(Builder b) {
            return b.postcode;
        }

        public static String getCountry(Builder b) {
            return b.country;
        }

        public static String getState(Builder b) {
            return b.state;
        }

        public static String getDateOfBirth(Builder b) {
            return b.dateOfBirth;
        }

        public static String[] getCategories(Builder b) {
            return b.categories;
        }

        public static String[] getTags(Builder b) {
            return b.tags;
        }

        public static boolean isEnabled(Builder b) {
            return b.enabled;
        }

        public static LinkData getError(Builder b) {
            return b.error;
        }
    }

    /**
     * final fixes which object each field refers to, not that object's contents. categories and
     * tags are the same arrays the Builder held, so their elements can still change after
     * construction.
     */
    public final String title, firstName, middleName, lastName, email, fax, telephoneNumber, website, businessName, tradingName, mobileNumber, workingAs, occupation;
    public final Endpoint address;
    public final String city, region, postcode, country, state, dateOfBirth;
    public final String[] categories, tags;
    public final boolean enabled;
    public final LinkData error;

    /**
     * Copies field by field with no checks, so any null in the Builder passes through. A null
     * Builder throws NullPointerException at the first getter, because getTitle dereferences b.
     */
    public ContactDetails(Builder b) {
        title = Builder.getTitle(b);
        firstName = Builder.getFirstName(b);
        middleName = Builder.getMiddleName(b);
        lastName = Builder.getLastName(b);
        email = Builder.getEmail(b);
        fax = Builder.getFax(b);
        telephoneNumber = Builder.getTelephoneNumber(b);
        website = Builder.getWebsite(b);
        businessName = Builder.getBusinessName(b);
        tradingName = Builder.getTradingName(b);
        mobileNumber = Builder.getMobileNumber(b);
        workingAs = Builder.getWorkingAs(b);
        occupation = Builder.getOccupation(b);
        address = Builder.getAddress(b);
        city = Builder.getCity(b);
        region = Builder.getRegion(b);
        postcode = Builder.getPostcode(b);
        country = Builder.getCountry(b);
        state = Builder.getState(b);
        dateOfBirth = Builder.getDateOfBirth(b);
        categories = Builder.getCategories(b);
        tags = Builder.getTags(b);
        enabled = Builder.isEnabled(b);
        error = Builder.getError(b);
    }

    /**
     * Preloads a new Builder from an existing instance so a caller can change a few fields and
     * build a modified copy, for example toBuilder(d).setEmail(x).build(). The arrays and the
     * address are passed by reference, so the copy and the original share them. A null details
     * argument throws NullPointerException at details.title.
     */
    public static Builder toBuilder(ContactDetails details) {
        return new Builder()
                .setTitle(details.title)
                .setFirstName(details.firstName)
                .setMiddleName(details.middleName)
                .setLastName(details.lastName)
                .setEmail(details.email)
                .setFax(details.fax)
                .setTelephoneNumber(details.telephoneNumber)
                .setWebsite(details.website)
                .setBusinessName(details.businessName)
                .setTradingName(details.tradingName)
                .setMobileNumber(details.mobileNumber)
                .setWorkingAs(details.workingAs)
                .setOccupation(details.occupation)
                .setAddress(details.address)
                .setCity(details.city)
                .setRegion(details.region)
                .setPostcode(details.postcode)
                .setCountry(details.country)
                .setState(details.state)
                .setEnabled(details.enabled)
                .setDateOfBirth(details.dateOfBirth)
                .setCategories(details.categories)
                .setTags(details.tags);
    }

    // Default state: empty values, with summary texts from the resources for some fields.
    public static ContactDetails fromResources(ResourceProvider resources) {
        // Summary texts become the actual values of first name, last name, email, telephone,
        // business name and working-as. The other strings are empty. dateOfBirth is the only field
        // set to null explicitly, and error is never set, so both read as null. Categories and
        // tags start as empty arrays rather than null. This matters for equality, because
        // Arrays.equals tells an empty array from null. The address is an Endpoint whose label,
        // name and url are all empty.
        return new ContactDetails.Builder()
                .setTitle("")
                .setFirstName(resources.getString(R.string.first_name_summary))
                .setMiddleName("")
                .setLastName(resources.getString(R.string.last_name_summary))
                .setEmail(resources.getString(R.string.email_address_summary))
                .setFax("")
                .setTelephoneNumber(resources.getString(R.string.telephone_number_summary))
                .setWebsite("")
                .setBusinessName(resources.getString(R.string.business_name_summary))
                .setTradingName("")
                .setMobileNumber("")
                .setWorkingAs(resources.getString(R.string.working_as))
                .setOccupation("")
                .setAddress(new Endpoint.Builder()
                        .setLabel("")
                        .setName("")
                        .setUrl("")
                        .build())
                .setCity("")
                .setRegion("")
                .setPostcode("")
                .setCountry("")
                .setState("")
                .setEnabled(true)
                .setDateOfBirth(null)
                .setCategories(new String[]{})
                .setTags(new String[0]).build();
    }

    /**
     * Instance getters return fields as stored, and getCategories and getTags hand out the held
     * arrays themselves rather than copies.
     */
    public LinkData getError() {
        return error;
    }

    public String getTitle() {
        return title;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getFax() {
        return fax;
    }

    public String getTelephoneNumber() {
        return telephoneNumber;
    }

    public String getWebsite() {
        return website;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getTradingName() {
        return tradingName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getWorkingAs() {
        return workingAs;
    }

    public String getOccupation() {
        return occupation;
    }

    public Endpoint getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getRegion() {
        return region;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getCountry() {
        return country;
    }

    public String getState() {
        return state;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String[] getCategories() {
        return categories;
    }

    public String[] getTags() {
        return tags;
    }

    /**
     * Comparing getClass gives the same result as an instanceof check here because the class is
     * final. Strings, address and error go through Objects.equals, so null matches only null.
     * Arrays go through Arrays.equals, which compares length and elements, so two distinct arrays
     * each holding "a" match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ContactDetails that = (ContactDetails) o;
        return enabled == that.enabled && Objects.equals(title, that.title) && Objects.equals(firstName, that.firstName) && Objects.equals(middleName, that.middleName) && Objects.equals(lastName, that.lastName) && Objects.equals(email, that.email) && Objects.equals(fax, that.fax) && Objects.equals(telephoneNumber, that.telephoneNumber) && Objects.equals(website, that.website) && Objects.equals(businessName, that.businessName) && Objects.equals(tradingName, that.tradingName) && Objects.equals(mobileNumber, that.mobileNumber) && Objects.equals(workingAs, that.workingAs) && Objects.equals(occupation, that.occupation) && Objects.equals(address, that.address) && Objects.equals(city, that.city) && Objects.equals(region, that.region) && Objects.equals(postcode, that.postcode) && Objects.equals(country, that.country) && Objects.equals(state, that.state) && Objects.equals(dateOfBirth, that.dateOfBirth) && Arrays.equals(categories, that.categories) && Arrays.equals(tags, that.tags) && Objects.equals(error, that.error);
    }

    /**
     * The arrays are kept out of Objects.hash because an array's own hashCode is identity-based,
     * which would give equal instances different hashes. Instead, each array's content hash is
     * folded in with a multiplier of 31. For example, if Objects.hash gives 5 and both arrays are
     * null (Arrays.hashCode returns 0 for null), then result becomes 31*5+0 = 155 and then
     * 31*155+0 = 4805. Larger values wrap around silently in int arithmetic.
     */
    @Override
    public int hashCode() {
        int result = Objects.hash(title, firstName, middleName, lastName, email, fax, telephoneNumber, website, businessName, tradingName, mobileNumber, workingAs, occupation, address, city, region, postcode, country, state, dateOfBirth, enabled, error);
        result = 31 * result + Arrays.hashCode(categories);
        result = 31 * result + Arrays.hashCode(tags);
        return result;
    }
}
