/*
 * Declares the profile screen's presenter operations over a ViewState subtype VS. Edits and
 * observations return RxJava 2 Observables. syncUser and attachView return nothing; attachView
 * takes a ContactDetails view, and updateAddress takes an Endpoint.
 */
package app.invoice;

import app.camera.options.ViewState;
import app.dialog.ContactDetails;
import app.dialog.Endpoint;

public interface ProfileContract<VS extends ViewState> {
    io.reactivex.Observable<VS> observeProfile();

    void syncUser();

    io.reactivex.Observable<VS> updateAvatar(String contact);

    io.reactivex.Observable<VS> updateVatRegistered(boolean vatRegistered);

    io.reactivex.Observable<VS> observeVatFeature();

    io.reactivex.Observable<VS> dismissError();

    io.reactivex.Observable<VS> updateTradingName(String toString);

    io.reactivex.Observable<VS> prepareAvatarCapture();

    io.reactivex.Observable<VS> updateBusinessType(String slug);

    io.reactivex.Observable<VS> updateFirstName(String toString);

    /**
     * ProfilePresenter keeps this view and reads its tags and categories when it builds the
     * business-type state.
     */
    void attachView(ContactDetails customView);

    io.reactivex.Observable<VS> updatePhoneNumber(String toString);

    io.reactivex.Observable<VS> observeProfessionOptions();

    io.reactivex.Observable<VS> observeIndustryOptions();

    io.reactivex.Observable<VS> updateAddress(Endpoint endpoint);

    io.reactivex.Observable<VS> updateLastName(String toString);
}
