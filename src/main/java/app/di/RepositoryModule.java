/*
 * Holds no state. It turns a OneTapKit, an ExceptionMapper and an AnalyticsEvents into an
 * AccountantPresenter, returned as a TaxScreenContract over ImageStateUpdate.
 */
package app.di;

import app.analytics.AnalyticsEvents;
import app.errors.ExceptionMapper;
import app.invoice.AccountantPresenter;
import app.invoice.TaxScreenContract;
import app.realm.tasks.OneTapKit;
import app.dialog.ImageStateUpdate;

public class RepositoryModule {
    public RepositoryModule() {
    }

    /**
     * Despite its name, this returns a presenter, not a repository, and builds a new one on each
     * call.
     */
    public TaxScreenContract<ImageStateUpdate> provideRepository(
            OneTapKit repository,
            ExceptionMapper errorMapper,
            AnalyticsEvents analytics) {
        return new AccountantPresenter(repository,errorMapper,analytics);
    }
}
