/*
 * Backs a legal-links settings list: choosing a position logs an analytics event and emits a
 * Navigate transform built from the entries at that position in two string arrays, which the
 * constructor loads once from resources. The other actions emit Transform objects that copy a
 * PageLocation with a new title or selected flag. onDestroy re-identifies the signed-in user with
 * analytics.
 */
package app.invoice;

import app.analytics.AnalyticsEvents;
import app.dialog.PageLocation;
import app.dialog.Transform;
import app.model.User;
import app.realm.tasks.OneTapKit;
import app.resources.ResourceProvider;
import app.ui.ContactMapper;

import io.onetap.app.tax.R;

import io.reactivex.Observable;

public class LegalLinksPresenter implements TabContract<Transform> {
    public OneTapKit session;
    public AnalyticsEvents analytics;
    /**
     * setPosition reads both arrays at the same index, so each must be at least as long as any
     * position passed in.
     */
    public String[] legalTitles;
    public String[] legalLinks;

    public LegalLinksPresenter(OneTapKit session, ResourceProvider resources, AnalyticsEvents events) {
        this.session = session;
        legalTitles = resources.getStringArray(R.array.legal_links);
        legalLinks = resources.getStringArray(R.array.legal_titles);
        analytics = events;
    }

    @Override
    public Observable<Transform> setPosition(int index) {

        // Positions 0 to 2 log a named document with "Settings" as the source; any other position
        // logs nothing but still navigates.
        switch (index) {
            case 0:
                analytics.reviewedLegalDoc("T&C", "Settings");
                break;

            case 1:
                analytics.reviewedLegalDoc("Privacy", "Settings");
                break;

            case 2:
                analytics.reviewedLegalDoc("About", "Settings");
                break;

            default:
                break;
        }

        // Both array reads happen before Observable.just, so an out-of-range index throws
        // ArrayIndexOutOfBoundsException to the caller instead of reaching the stream.
        return Observable
                .just(new Transform.Navigate
                        .Builder()
                        .setUrl(legalLinks[index])
                        .setName(legalTitles[index])
                        .build());
    }

    @Override
    public Observable<Transform> selectTab(String title) {
        // The title is captured now and applied later to whatever PageLocation the consumer
        // passes; toBuilder carries the other fields over unchanged.
        return Observable
                .just(new Transform() {
                    @Override
                    public PageLocation apply(PageLocation location) {
                        return PageLocation.toBuilder(location)
                                .setTitle(title)
                                .build();
                    }
                });
    }

    @Override
    public Observable<Transform> setEnabled(boolean enabled) {
        return Observable.just(new Transform() {
            @Override
            public PageLocation apply(PageLocation location) {
                return PageLocation.toBuilder(location)
                        .setSelected(enabled)
                        .build();
            }
        });
    }

    @Override
    public void onDestroy() {
        // With no signed-in user, nothing is sent.
        if (session.getCurrentUser() != null) {
            User user = session.getCurrentUser();
            analytics.identifyUser(user.getId(), ContactMapper.toRequest(user));
        }
    }
}
