/*
 * Implements ProfileContract with DialogSpec as the view state. A profile edit reads the
 * repository's current user, writes the new value on the object from edit(), saves it through
 * updateUser, and maps the saved user to one DialogSpec. The repository's RxJava 1 streams are
 * bridged to RxJava 2 with RxJavaInterop. Every update stream folds failures into an error-dialog
 * state through toErrorState. The old value is captured before each save, so a doOnNext step can
 * report the change to analytics. attachView must come before updateBusinessType, whose result
 * reads the attached view.
 */
package app.invoice;

import app.analytics.AnalyticsEvents;
import app.dialog.ContactDetails;
import app.dialog.DialogSpec;
import app.dialog.Endpoint;
import app.errors.ExceptionMapper;
import app.model.Address;
import app.model.BusinessType;
import app.model.Country;
import app.model.User;
import app.realm.tasks.OneTapKit;
import app.resources.ResourceProvider;
import app.tax.TaxApplication;
import app.ui.ContactMapper;

import io.onetap.app.tax.R;
import io.onetap.app.tax.util.Exceptions;
import io.onetap.kit.data.model.Industry;
import io.onetap.kit.realm.model.RAddress;
import io.onetap.kit.realm.model.RUser;

import android.net.Uri;

import java.io.File;
import java.util.Currency;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ProfilePresenter implements ProfileContract<DialogSpec> {
    /**
     * Set only by attachView and null until then; buildBusinessTypeState reads its tags and
     * categories.
     */
    public ContactDetails view = null;
    /**
     * Supplies the current user, the updateUser save and the onboarding country options, all as
     * RxJava 1 values or streams.
     */
    public OneTapKit repository;
    /**
     * Gives string resources, the cache directory and image compression.
     */
    public ResourceProvider context;
    /**
     * identifyUser sends profile fields to analytics; editedUserSection logs which profile section
     * changed.
     */
    public AnalyticsEvents userUpdater;
    /**
     * Passed into every error state as its details by toErrorState.
     */
    public ExceptionMapper errorTranslator;

    /**
     * Maps each Industry value to the string resource that resolveIndustryName shows; the static
     * block fills it once.
     */
    public static Map<Industry, Integer> industryStrings = new androidx.collection.ArrayMap<>();

    static {
        industryStrings.put(Industry.TAXI, R.string.taxi);
        industryStrings.put(Industry.UBER, R.string.uber);
        industryStrings.put(Industry.HAILO, R.string.hailo);
        industryStrings.put(Industry.ADDISON, R.string.addison);

        industryStrings.put(Industry.CONSTRUCTION, R.string.construction);
        industryStrings.put(Industry.PROFESSIONAL_SERVICES, R.string.prof_services);
        industryStrings.put(Industry.ADMINISTRATIVE, R.string.administrative);
        industryStrings.put(Industry.RETAIL, R.string.retail);
        industryStrings.put(Industry.WHOLESALE, R.string.wholesale);

        industryStrings.put(Industry.HEALTH, R.string.health);
        industryStrings.put(Industry.ICT, R.string.ict);
        industryStrings.put(Industry.TRANSPORT, R.string.transport);
        industryStrings.put(Industry.EDUCATION, R.string.education);
        industryStrings.put(Industry.ARTS, R.string.arts);

        industryStrings.put(Industry.MANUFACTURING, R.string.manufacturing);
        industryStrings.put(Industry.AGRICULTURE, R.string.agriculture);
        industryStrings.put(Industry.FINANCE, R.string.finance);
        industryStrings.put(Industry.REAL_ESTATE, R.string.real_estate);
        industryStrings.put(Industry.HOSPITALITY, R.string.hospitality);

        industryStrings.put(Industry.MINING, R.string.mining);
        industryStrings.put(Industry.ENERGY, R.string.energy);
        industryStrings.put(Industry.OTHER, R.string.other);
    }

    public ProfilePresenter(OneTapKit repository, ResourceProvider context, AnalyticsEvents userUpdater,
                            ExceptionMapper errorTranslator) {
        this.repository = repository;
        this.context = context;
        this.userUpdater = userUpdater;
        this.errorTranslator = errorTranslator;
    }

    @Override
    public void attachView(ContactDetails view) {
        this.view = view;
    }

    /**
     * Sends the current user's id and a ContactMapper profile to analytics; with no current user
     * it does nothing.
     */
    @Override
    public void syncUser() {
        User user = repository.getCurrentUser();

        if (user != null) {
            userUpdater.identifyUser(user.getId(), ContactMapper.toRequest(user));
        }
    }

    /**
     * Emits one error-dialog state with a null error and, unlike toErrorState, no translator
     * details.
     */
    @Override
    public io.reactivex.Observable<DialogSpec> dismissError() {
        return io.reactivex.Observable.just(new DialogSpec.ErrorDialog.ErrorDialogBuilder().setError(null).build());
    }

    /**
     * Follows the user's own change stream and rebuilds the full profile state on each emission.
     * If that stream fails, onErrorReturn emits one error state, and the stream then completes.
     */
    @Override
    public io.reactivex.Observable<DialogSpec> observeProfile() {
        User user = repository.getCurrentUser();
        // With no current user, the caller gets a single error state instead of a live stream; the
        // other user-based methods follow the same rule.
        if (user == null) {
            return io.reactivex.Observable.just(toErrorState(new Exceptions.UserNullException()));
        }

        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(user.observe())
                .map((u) -> buildProfileState(u))
                .onErrorReturn((t) -> toErrorState(t));
    }

    @Override
    public io.reactivex.Observable<DialogSpec> updateVatRegistered(boolean isRegistered) {
        User user = repository.getCurrentUser();
        if (user == null) {
            return io.reactivex.Observable.just(toErrorState(new Exceptions.UserNullException()));
        }

        // A flag that was never set counts as not registered. Changing null to true logs a VAT
        // status edit; null to false logs nothing.
        boolean registered = user.getVatRegistered() != null ? user.getVatRegistered() : false;

        // The old value is read above, before the edit, so the comparison in doOnNext sees the
        // value from before the save.
        final User update = user.edit();
        update.setVatRegistered(isRegistered);
        // An error from the save, or an exception thrown in the analytics step, becomes an error
        // state instead of an onError.
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(repository.updateUser(update))
                .doOnNext(u -> checkVatStatus(isRegistered, registered, u))
                .map((u) -> buildVatState(u))
                .onErrorReturn((t) -> toErrorState(t));
    }

    /**
     * Unlike the update methods, this stream has no onErrorReturn, so a failure reaches the
     * subscriber as onError.
     */
    @Override
    public io.reactivex.Observable<DialogSpec> observeVatFeature() {
        User user = repository.getCurrentUser();
        if (user == null) {
            return io.reactivex.Observable.just(toErrorState(new Exceptions.UserNullException()));
        }

        // Only the first user emission that has a tax application passes take(1). After that, the
        // chain follows that tax application's own stream, skips emissions with no features, and
        // maps each remaining one to its VAT-registered flag.
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(user.observe()
                .filter(ProfilePresenter::hasTaxApplication)
                .take(1)
                .flatMap(ProfilePresenter::observeTaxApplication)
                .filter(ProfilePresenter::hasFeatures)
                .map(ProfilePresenter::isVatRegisteredEnabled2))
                .map((i) -> ProfilePresenter.buildVatToggleState(i));
    }

    @Override
    public io.reactivex.Observable<DialogSpec> updateAvatar(String path) {
        // subscribeOn puts the compression on the computation scheduler. observeOn then moves the
        // save in updateAvatarUrl and the state mapping to the main thread. A failure in either
        // step becomes an error state.
        return io.reactivex.Observable.just(path)
                .map(this::saveAvatarFile)
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .flatMap(this::updateAvatarUrl)
                .map(ProfilePresenter::buildAvatarState)
                .onErrorReturn((t) -> toErrorState(t));
    }

    @Override
    public io.reactivex.Observable<DialogSpec> updateLastName(String lastName) {
        User user = repository.getCurrentUser();
        if (user == null) {
            return io.reactivex.Observable.just(toErrorState(new Exceptions.UserNullException()));
        }

        String last = user.getLastName();

        final User update = user.edit();
        // The name is trimmed before saving, and checkLastName compares the saved value with the
        // old one, so "  Smith " against an old "Smith" logs no edit.
        update.setLastName(lastName.trim());
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(repository.updateUser(update))
                .doOnNext(u -> checkLastName(last, u))
                .map(this::buildLastNameState)
                .onErrorReturn((t) -> toErrorState(t));
    }

    @Override
    public io.reactivex.Observable<DialogSpec> updateTradingName(String tradingName) {
        User user = repository.getCurrentUser();
        if (user == null) {
            return io.reactivex.Observable.just(toErrorState(new Exceptions.UserNullException()));
        }

        String trading = user.getTradingName();

        final User update = user.edit();
        // checkBusinessName gets the raw input and the old name; unlike the other checks, it sends
        // no identifyUser profile.
        update.setTradingName(tradingName.trim());
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(repository.updateUser(update))
                .doOnNext(u -> checkBusinessName(tradingName, trading, u))
                .map(this::buildBusinessNameState)
                .onErrorReturn((t) -> toErrorState(t));
    }

    @Override
    public io.reactivex.Observable<DialogSpec> prepareAvatarCapture() {
        String filename = String.valueOf(System.currentTimeMillis());
        File file = new File(context.getCacheDir(), filename);
        return io.reactivex.Observable.just(new DialogSpec.BodyText.BodyTextBuilder()
                .setText(Uri.fromFile(file).toString()).build());
    }

    @Override
    public io.reactivex.Observable<DialogSpec> updateBusinessType(String businessType) {
        User user = repository.getCurrentUser();
        if (user == null) {
            return io.reactivex.Observable.just(toErrorState(new Exceptions.UserNullException()));
        }

        String type = user.getBusinessType();

        final User update = user.edit();
        // The slug is stored as given, without trimming. buildBusinessTypeState then looks up its
        // description through the attached view.
        update.setBusinessType(businessType);
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(repository.updateUser(update))
                .doOnNext(u -> checkBusinessType(type, u))
                .map(u -> buildBusinessTypeState(businessType, u))
                .onErrorReturn((t) -> toErrorState(t));
    }

    @Override
    public io.reactivex.Observable<DialogSpec> updateFirstName(String firstName) {
        User user = repository.getCurrentUser();
        if (user == null) {
            return io.reactivex.Observable.just(toErrorState(new Exceptions.UserNullException()));
        }

        String first = user.getFirstName();

        final User update = user.edit();
        // Trimmed like the last name; checkFirstName also refreshes the first name in the
        // analytics profile.
        update.setFirstName(firstName.trim());
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(repository.updateUser(update))
                .doOnNext(u -> checkFirstName(first, u))
                .map(this::buildFirstNameState)
                .onErrorReturn((t) -> toErrorState(t));
    }

    @Override
    public io.reactivex.Observable<DialogSpec> updatePhoneNumber(String phoneNumber) {
        User user = repository.getCurrentUser();
        if (user == null) {
            return io.reactivex.Observable.just(toErrorState(new Exceptions.UserNullException()));
        }

        String number = user.getPhoneNumber();

        final User update = user.edit();
        // checkPhoneNumber sends the saved number to analytics and logs an edit only when it
        // differs from the number read above.
        update.setPhoneNumber(phoneNumber.trim());
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(repository.updateUser(update))
                .doOnNext(u -> checkPhoneNumber(number, u))
                .map(this::buildPhoneNumberState)
                .onErrorReturn((t) -> toErrorState(t));
    }

    @Override
    public io.reactivex.Observable<DialogSpec> updateAddress(Endpoint address) {
        User user = repository.getCurrentUser();
        if (user == null) {
            return io.reactivex.Observable.just(toErrorState(new Exceptions.UserNullException()));
        }

        // A new user has no address yet: it reads as empty lines, and the edit gets a new one.
        Endpoint old = toAddressState(user.getAddress());
        String line1 = old.getName();
        String line2 = old.getUrl();

        final User update = user.edit();
        // The cast requires the edited user to be an RUser; attaching a fresh RAddress gives the
        // three setters below an address to write to.
        if (update.getAddress() == null) ((RUser) update).setAddress(new RAddress());
        update.getAddress().setLine_1(address.getName().trim());
        update.getAddress().setLine_2(address.getUrl().trim());
        update.getAddress().setCity(address.getLabel().trim());
        // checkAddressChanges compares only the two lines with their old values, so a changed city
        // alone logs nothing.
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(repository.updateUser(update))
                .doOnNext(u -> checkAddressChanges(address, line1, line2, u))
                .map(this::buildAddressState)
                .onErrorReturn((t) -> toErrorState(t));
    }

    @Override
    public io.reactivex.Observable<DialogSpec> observeIndustryOptions() {
        User user = repository.getCurrentUser();
        if (user == null) {
            return io.reactivex.Observable.just(toErrorState(new Exceptions.UserNullException()));
        }

        // Country and business type are read at call time, so the built list reflects the user as
        // of this call.
        long userId = user.getId();
        String country = user.getCountry();
        String businessType = user.getBusinessType();
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(repository.getOnboardingOptions(userId))
                .map((categories) -> buildCountryState(country, businessType, categories))
                .onErrorReturn((t) -> toErrorState(t));
    }

    @Override
    public io.reactivex.Observable<DialogSpec> observeProfessionOptions() {
        User user = repository.getCurrentUser();
        if (user == null) {
            return io.reactivex.Observable.just(toErrorState(new Exceptions.UserNullException()));
        }

        String businessType = user.getBusinessType();
        long userId = user.getId();
        // Only the business-type slug is passed on; buildProfessionState searches every country's
        // options for its description.
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(repository.getOnboardingOptions(userId))
                .map((categories) -> buildProfessionState(businessType, categories))
                .onErrorReturn((t) -> toErrorState(t));
    }

    /**
     * Runs in doOnNext after a successful save. It always refreshes the analytics company field,
     * then logs a Business type edit when the saved slug differs from the old one. An exception
     * thrown here travels down the chain and shows as an error state.
     */
    private void checkBusinessType(String first, User user) throws Exception {
        userUpdater.identifyUser(user.getId(),
                new AnalyticsEvents.UserProfile.UserProfileBuilder().setCompany(user.getBusinessType()).build());

        if (!user.getBusinessType().equals(first)) {
            userUpdater.editedUserSection("Business type");
        }
    }

    /**
     * An input equal to the old trading name logs nothing.
     */
    private void checkBusinessName(String newName, String tradingName, User user) throws Exception {
        if (!newName.equals(tradingName)) {
            userUpdater.editedUserSection("Business name");
        }
    }

    /**
     * Refreshes the analytics first name from the saved user, then logs an edit when it differs
     * from the old value passed in.
     */
    private void checkFirstName(String first, User user) throws Exception {
        userUpdater.identifyUser(user.getId(),
                new AnalyticsEvents.UserProfile.UserProfileBuilder().setFirstName(user.getFirstName()).build());

        if (!user.getFirstName().equals(first)) {
            userUpdater.editedUserSection("First name");
        }
    }

    /**
     * Refreshes the analytics last name from the saved user, then logs an edit when it differs
     * from the old value passed in.
     */
    private void checkLastName(String first, User user) throws Exception {
        userUpdater.identifyUser(user.getId(),
                new AnalyticsEvents.UserProfile.UserProfileBuilder().setLastName(user.getLastName()).build());

        if (!user.getLastName().equals(first)) {
            userUpdater.editedUserSection("Last name");
        }
    }

    private void checkAddressChanges(Endpoint address, String line1, String line2, User user) throws Exception {
        if (!address.getName().equals(line1)) {
            userUpdater.editedUserSection("Address - Line 1");
        }
        if (!address.getUrl().equals(line2)) {
            userUpdater.editedUserSection("Address - Line 2");
        }
    }

    private void checkPhoneNumber(String number, User user) throws Exception {
        userUpdater.identifyUser(user.getId(),
                new AnalyticsEvents.UserProfile.UserProfileBuilder().setPhone(user.getPhoneNumber()).build());

        if (!user.getPhoneNumber().equals(number)) {
            userUpdater.editedUserSection("Phone number");
        }
    }

    /**
     * Logs a VAT status edit whenever the two flags differ; the order of the arguments does not
     * affect that test.
     */
    private void checkVatStatus(boolean before, boolean after, User user) throws Exception {
        if (before != after) {
            userUpdater.editedUserSection("VAT status");
        }
    }

    /**
     * Writes the compressed image to a new cache file named by the current time in milliseconds.
     * It returns the file's URI that is handed on to updateAvatarUrl.
     */
    private String saveAvatarFile(String from) throws Exception {
        return context.compressImage(from,
                new File(context.getCacheDir(), String.valueOf(System.currentTimeMillis())), 800);
    }

    /**
     * Reads the current user again once compression has finished, and stores the compressed file's
     * path, parsed as a Uri, as the avatar URL.
     */
    private io.reactivex.ObservableSource<User> updateAvatarUrl(String path) throws Exception {
        User user = repository.getCurrentUser().edit();
        user.setAvatarUrl(Uri.parse(path));
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(repository.updateUser(user));
    }

    /**
     * Turns the flag from observeVatFeature into an enabled or disabled toggle state.
     */
    public static DialogSpec buildVatToggleState(Boolean isRegistered) throws Exception {
        return new DialogSpec.ToggleDialog.ToggleDialogBuilder()
                .setEnabled(isRegistered)
                .build();
    }

    /**
     * In observeVatFeature this runs only after hasFeatures has passed, so getFeatures() is
     * non-null on that path.
     */
    public static Boolean isVatRegisteredEnabled2(TaxApplication i) {
        return i.getFeatures().getVatFeature().isVatRegisteredEnabled();
    }

    public static Boolean hasFeatures(TaxApplication taxApplication) {
        return taxApplication.getFeatures() != null;
    }

    /**
     * Used by flatMap, so the VAT chain switches to the tax application's own stream; it stays
     * RxJava 1 until the outer conversion.
     */
    public static rx.Observable<TaxApplication> observeTaxApplication(User u) {
        return u.getTaxApplication().observe();
    }

    public static Boolean hasTaxApplication(User u) {
        return u.getTaxApplication() != null;
    }

    /**
     * Builds parallel arrays for the user's country: tags[j] holds a business-type slug and
     * items[j] its description. With country GB and options [US, GB{sole: "Sole trader", ltd:
     * "Limited"}], tags are [sole, ltd] and items are ["Sole trader", "Limited"]. With no matching
     * country, both stay empty.
     */
    public static DialogSpec buildCountryState(String country, String businessType, List<Country> categories) throws Exception {
        String[] tags = new String[0];
        String[] categoriesArray = new String[0];

        for (Country c : categories) {
            if (c.getCountryCode().equals(country)) {
                List<BusinessType> businessTypes = c.getBusinessTypes();
                tags = new String[businessTypes.size()];
                categoriesArray = new String[businessTypes.size()];

                for (int j = 0; j < tags.length; j++) {
                    BusinessType t = businessTypes.get(j);
                    tags[j] = t.getSlug();
                    categoriesArray[j] = t.getDescription();
                }

                // The first country with a matching code ends the search; any later entry with the
                // same code is ignored.
                break;
            }

        }

        return new DialogSpec.ListDialog.ListDialogBuilder()
                .setTitle(businessType)
                .setChoices(tags)
                .setItems(categoriesArray)
                .build();
    }

    /**
     * first is the slug as passed in; second is its description, or stays null when no country
     * lists that slug.
     */
    public static DialogSpec buildProfessionState(String businessType, List<Country> categories) throws Exception {
        String first = businessType;
        String second = null;

        // the first matching business type across all countries wins
        outer:
        for (Country c : categories) {
            List<BusinessType> types = c.getBusinessTypes();
            for (BusinessType type : types) {
                if (type.getSlug().equals(businessType)) {
                    second = type.getDescription();
                    break outer;
                }
            }
        }

        return new DialogSpec.ReversedAction.ReversedActionBuilder()
                .setFirst(first)
                .setSecond(second)
                .build();
    }

    /**
     * Takes the User returned by updateUser, so the header text is the saved avatar URL.
     */
    public static DialogSpec buildAvatarState(User u) throws Exception {
        return new DialogSpec.HeaderText.HeaderTextBuilder()
                .setText(u.getAvatarUrl().toString()).build();
    }

    /**
     * A null VAT flag reads as not registered.
     */
    private DialogSpec buildVatState(User user) throws Exception {
        return new DialogSpec.FooterText.FooterTextBuilder()
                .setText(context.getString(user.getVatRegistered() != null && user.getVatRegistered() ? R.string.vat_registered : R.string.not_vat_registered))
                .build();
    }

    /**
     * Goes through toAddressState, so a user with no address shows three empty strings.
     */
    private DialogSpec buildAddressState(User user) throws Exception {
        return new DialogSpec.ContentSpec.ContentSpecBuilder()
                .setContent(toAddressState(user.getAddress()))
                .build();
    }

    /**
     * Pairs the saved number with the telephone summary string as its fallback label. The
     * first-name, last-name and business-name builders below use the same label-plus-fallback
     * shape.
     */
    private DialogSpec buildPhoneNumberState(User user) throws Exception {
        return new DialogSpec.SecondaryAction.SecondaryActionBuilder()
                .setLabel(user.getPhoneNumber())
                .setFallbackLabel(context.getString(R.string.telephone_number_summary))
                .build();
    }

    private DialogSpec buildFirstNameState(User user) throws Exception {
        return new DialogSpec.NeutralAction.NeutralActionBuilder()
                .setLabel(user.getFirstName())
                .setFallbackLabel(context.getString(R.string.first_name_summary))
                .build();
    }

    private DialogSpec buildLastNameState(User user) throws Exception {
        return new DialogSpec.TertiaryAction.TertiaryActionBuilder()
                .setLabel(user.getLastName())
                .setFallbackLabel(context.getString(R.string.last_name_summary))
                .build();
    }

    /**
     * first comes from the saved user; second is the view's category at the index where the view's
     * tags equal the requested slug. With tags [sole, ltd], categories ["Sole trader", "Limited"]
     * and slug ltd, second is "Limited"; with no match it stays null.
     */
    private DialogSpec buildBusinessTypeState(String businessType, User user) throws Exception {
        String first = user.getBusinessType();
        String second = null;

        String[] tags = view.getTags();
        for (int i = 0; i < tags.length; i++) {
            if (businessType.equals(tags[i])) {
                second = view.getCategories()[i];
                break;
            }
        }

        return new DialogSpec.ReversedAction.ReversedActionBuilder()
                .setFirst(first)
                .setSecond(second)
                .build();
    }

    private DialogSpec buildBusinessNameState(User user) throws Exception {
        return new DialogSpec.PrimaryAction.PrimaryActionBuilder()
                .setLabel(user.getTradingName())
                .setFallbackLabel(context.getString(R.string.business_name_summary))
                .build();
    }

    /**
     * Fills every profile slot from one user emission. Locale turns the country code into a
     * display name in the default locale, so GB gives United Kingdom in English. A missing avatar
     * URL becomes an empty string. An exception here, such as from an unknown currency code, is
     * caught by observeProfile's onErrorReturn.
     */
    private DialogSpec buildProfileState(User u) throws Exception {
        return new DialogSpec.FullDialog.FullDialogBuilder()
                .setPrimaryTitle(u.getFirstName())
                .setPrimarySubtitle(context.getString(R.string.first_name_summary))
                .setSecondaryTitle(u.getLastName())
                .setSecondarySubtitle(context.getString(R.string.last_name_summary))
                .setLeftTitle(u.getEmail())
                .setLeftSubtitle(context.getString(R.string.email_address_summary))
                .setRightTitle(u.getPhoneNumber())
                .setRightSubtitle(context.getString(R.string.telephone_number_summary))
                .setPositiveLabel(u.getTradingName())
                .setPositiveFallback(context.getString(R.string.business_name_summary))
                .setNegativeLabel(new Locale("", u.getCountry()).getDisplayCountry())
                .setMessage(resolveIndustryName(u.getIndustry(), u.getProfession()))
                .setContent(toAddressState(u.getAddress()))
                .setNeutralLabel(getCurrencyName(u.getCurrency()))
                .setCancelLabel(context.getString(u.getVatRegistered() != null && u.getVatRegistered() ? R.string.vat_registered : R.string.not_vat_registered))
                .setCancelFallback(u.getAvatarUrl() != null ? u.getAvatarUrl().toString() : "")
                .build();
    }

    /**
     * Every failure this class maps goes through here, with errorTranslator attached as the
     * details.
     */
    public final DialogSpec toErrorState(Throwable error) {
        return new DialogSpec.ErrorDialog.ErrorDialogBuilder()
                .setError(error).setDetails(errorTranslator)
                .build();
    }

    /**
     * A non-null profession wins. Otherwise Industry.fromValue turns the industry value into an
     * Industry, which is looked up in industryStrings, so a value matching TAXI shows the text of
     * R.string.taxi. A null industry with no profession gives an empty string.
     */
    public final String resolveIndustryName(String industry, String profession) {
        if (profession != null) {
            return profession;
        }

        return industry != null ? context.getString(industryStrings.get(Industry.fromValue(industry))) : "";
    }

    /**
     * Uses java.util.Currency in the default locale, so USD gives US Dollar in English. A null or
     * unknown code throws, and the calling stream turns that into an error state.
     */
    public final String getCurrencyName(String currency) {
        return Currency.getInstance(currency).getDisplayName();
    }

    /**
     * A null address gives an Endpoint of three empty strings, so callers can compare and show the
     * lines without null checks.
     */
    public final Endpoint toAddressState(Address address) {
        if (address == null) {
            return new Endpoint.Builder()
                    .setName("").setUrl("").setLabel("").build();
        }

        return new Endpoint.Builder()
                .setName(address.getLine_1())
                .setUrl(address.getLine_2())
                .setLabel(address.getCity()).build();
    }
}
