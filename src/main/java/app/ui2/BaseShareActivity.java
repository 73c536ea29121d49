/*
 * Adds a share-account dialog to BaseActivity, located by the fixed tag share_account_dialog.
 * showShareDialog creates and shows the fragment only when none is attached, then always applies
 * the listener, name, image and loading flag, so repeated calls update the existing dialog.
 * dismissShareDialog dismisses the dialog if it is present.
 */
package app.ui2;

import android.annotation.SuppressLint;

import app.presenter.BasePresenter;

import io.onetap.app.tax.fragment.AccountantDataDialogFragment;

public abstract class BaseShareActivity<C, P extends BasePresenter>
    extends BaseActivity<C, P> {

  public void dismissShareDialog() {
    final AccountantDataDialogFragment dialog =
        (AccountantDataDialogFragment) getSupportFragmentManager().findFragmentByTag("share_account_dialog");
    if (dialog != null) {
      dialog.dismiss();
    }
  }

  @SuppressLint("InflateParams")
  public void showShareDialog(final AccountantDataDialogFragment.AccountantDataListener listener,
                              final String accountName, final String accountImage,
                              final boolean isVisible) {
    AccountantDataDialogFragment dialog =
        (AccountantDataDialogFragment) getSupportFragmentManager().findFragmentByTag("share_account_dialog");
    if (dialog == null) {
      dialog = new AccountantDataDialogFragment();
      // showFragment does nothing while the activity is stopped, yet the setters below still run
      // on the unattached fragment.
      showFragment(dialog, "share_account_dialog");
    }

    dialog.setListener(listener);
    dialog.setAccountantName(accountName);
    dialog.setImageUrl(accountImage);
    dialog.setLoading(isVisible);
  }
}
