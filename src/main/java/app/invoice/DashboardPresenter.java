package app.invoice;

import app.camera.options.ViewState;

/**
 * Every method except refresh returns a stream of VS view states.
 */
public interface DashboardPresenter<VS extends ViewState> {

    sd.c<VS> observeDashboard();

    sd.c<VS> openAccountant();

    sd.c<VS> openInvoices();

    sd.c<VS> openReceipts();

    sd.c<VS> openProfile();

    sd.c<VS> openSettings();

    sd.c<VS> openSubscription();

    sd.c<VS> openTax();

    sd.c<VS> next();

    sd.c<VS> dismissError();

    void refresh();
}
