package app.invoice;

import app.camera.options.ViewState;
import app.dialog.ContactDetails;
import app.dialog.Endpoint;

/**
 * Each method returns a stream of view states of type VS, and ProfilePresenter uses DialogSpec.
 * Only attachView and syncUser return nothing.
 */
public interface ProfileContract<VS extends ViewState> {
    sd.c<VS> observeProfile();

    void syncUser();

    sd.c<VS> updateAvatar(String contact);

    sd.c<VS> updateVatRegistered(boolean vatRegistered);

    sd.c<VS> observeVatFeature();

    sd.c<VS> dismissError();

    sd.c<VS> updateTradingName(String toString);

    sd.c<VS> prepareAvatarCapture();

    sd.c<VS> updateBusinessType(String slug);

    sd.c<VS> updateFirstName(String toString);

    /**
     * ProfilePresenter needs this to run before updateBusinessType.
     */
    void attachView(ContactDetails customView);

    sd.c<VS> updatePhoneNumber(String toString);

    sd.c<VS> observeProfessionOptions();

    sd.c<VS> observeIndustryOptions();

    sd.c<VS> updateAddress(Endpoint endpoint);

    sd.c<VS> updateLastName(String toString);
}
