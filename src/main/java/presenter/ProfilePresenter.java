package presenter;

import app.contract.FormStreams;
import app.contract.ModelBinder;
import app.dialog.ContactDetails;
import app.dialog.DialogSpec;
import app.invoice.ProfileContract;
import app.presenter.BasePresenter;
import app.resources.ResourceProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the profile screen: each field the user edits is saved through its use case, and the
 * DialogSpecs they emit are folded into the ContactDetails it renders, starting from the empty
 * form with its hints.
 */
public class ProfilePresenter extends BasePresenter<ContactDetails, FormStreams> {
    public ProfileContract<DialogSpec> useCases;
    public ResourceProvider resources;

    public ProfilePresenter(ProfileContract<DialogSpec> useCases, ResourceProvider resources) {
        this.useCases = useCases;
        this.resources = resources;
    }

    @Override
    public void bindIntents() {
        useCases.syncUser();

        List<io.reactivex.Observable<DialogSpec>> intentsList = new ArrayList<>();

        // The profile, the VAT feature and the option lists come from the use cases.
        intentsList.add(useCases.observeProfile());
        intentsList.add(useCases.observeVatFeature());
        intentsList.add(useCases.observeIndustryOptions());
        intentsList.add(useCases.observeProfessionOptions());

        intentsList.add(intentOf(FormStreams::streamFieldName).flatMap(useCases::updateFirstName));
        intentsList.add(intentOf(FormStreams::streamFieldHint).flatMap(useCases::updateLastName));
        intentsList.add(intentOf(FormStreams::streamFieldValue).flatMap(useCases::updateTradingName));
        intentsList.add(intentOf(FormStreams::streamFieldLabel).flatMap(useCases::updateBusinessType));
        intentsList.add(intentOf(FormStreams::streamFieldState).flatMap(useCases::updatePhoneNumber));
        intentsList.add(intentOf(FormStreams::streamFieldErrors).flatMap(useCases::updateAddress));
        intentsList.add(intentOf(FormStreams::streamDirty).flatMap(useCases::updateVatRegistered));
        intentsList.add(intentOf(FormStreams::streamFieldMask).flatMap(this::prepareAvatar));
        intentsList.add(intentOf(FormStreams::streamFieldId).flatMap(useCases::updateAvatar));
        // Coming back to the screen clears an error left from before.
        intentsList.add(intentOf(FormStreams::streamFieldChange).flatMap(this::dismissError));

        io.reactivex.Observable<ContactDetails> state = io.reactivex.Observable.merge(intentsList)
                .scan(ContactDetails.fromResources(resources), ProfilePresenter::applySpec)
                .doOnNext(useCases::attachView);

        consumeViewState(state, ModelBinder::bind);
    }

    private io.reactivex.ObservableSource<DialogSpec> prepareAvatar(Object click) throws Exception {
        return useCases.prepareAvatarCapture();
    }

    private io.reactivex.ObservableSource<DialogSpec> dismissError(Object resumed) throws Exception {
        return useCases.dismissError();
    }

    public static ContactDetails applySpec(ContactDetails details, DialogSpec spec) throws Exception {
        return spec.apply(details);
    }
}
