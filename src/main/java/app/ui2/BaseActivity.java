/*
 * Base for activities that build a dependency component in onCreate, carry their presenter across
 * configuration changes through the non-configuration-instance mechanism, and show errors as
 * either a dialog fragment or a snackbar. Subclasses supply the component, the presenter, the
 * restore step and the snackbar anchor. onStart and onStop toggle the stopped flag, and
 * showFragmentSafely checks it so that no fragment transaction is committed while the activity is
 * stopped.
 */
package app.ui2;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.camera.options.LinkData;
import androidx.appcompat.app.AppCompatActivity;
import app.injection.AppComponent;
import app.presenter.BasePresenter;
import app.tax.ui.DismissAwareDialog;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import io.onetap.app.tax.R;
import io.onetap.app.tax.TaxApplication;

/**
 * Base activity that builds a dependency component and retains its presenter across
 * configuration changes.
 *
 * @param <C> A type the component to be produced in {@link BaseActivity#createComponent}.
 */
public abstract class BaseActivity<C, P extends BasePresenter> extends AppCompatActivity {

  /**
   * A dependency component created in {@link BaseActivity#createComponent}.
   */
  public C component;

  /**
   * Set in onStop and cleared in onStart. While it is true, showFragmentSafely does nothing, so a
   * dialog requested after onStop is dropped rather than committed after state has been saved.
   */
  public boolean stopped;

  /**
   * Picks the display by version: 1 builds an AlertDialog wrapped in a DismissAwareDialog, 0 shows
   * a short Snackbar, and any other value shows nothing. Both displays route their dismissal to
   * onErrorDismissed.
   */
  public final void showError(final LinkData linkData) {
    if (linkData.getVersion() == 1) {

      final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialog);
      // The title is optional; without a description the dialog has no title.
      if (linkData.getDescription() != null) {
        builder.setTitle(linkData.getDescription());
      }

      // The url value is the body text in both the dialog and the snackbar.
      builder.setMessage(linkData.getUrl());
      builder.setPositiveButton(linkData.getTitle(), (di, i) -> onDialogPositive(di, i));

      // A negative button is added only when a subtitle exists; otherwise the dialog offers just
      // the positive action.
      if (linkData.getSubtitle() != null) {
        builder.setNegativeButton(linkData.getSubtitle(), (di, i) -> onDialogNegative(di, i));
      }

      final AlertDialog dialog = builder.create();

      // Wrapping the dialog in a fragment lets the fragment manager own it, and showFragment
      // replaces any earlier dialog under the same tag.
      final DismissAwareDialog fragment = new DismissAwareDialog();
      fragment.setDialog(dialog);
      fragment.setDismissListener(() -> this.handleDismissedError(linkData));
      showFragment(fragment, "token_error_dialog");
    } else if (linkData.getVersion() == 0) {
      final Snackbar sb = Snackbar.make(getSnackbarAnchor(), linkData.getUrl(), Snackbar.LENGTH_SHORT);
      sb.addCallback(new BaseTransientBottomBar.BaseCallback<Snackbar>() {
        @Override
        public void onDismissed(final Snackbar transientBottomBar, final int event) {
          super.onDismissed(transientBottomBar, event);
          // Runs for any dismissal event the snackbar reports, so the hook fires whether the bar
          // timed out or was removed another way.
          BaseActivity.this.onErrorDismissed(linkData);
        }
      });
      sb.show();
    }
  }

  /**
   * Empty static handlers: pressing either button does nothing here beyond the dialog's default
   * dismissal.
   */
  public static void onDialogPositive(final DialogInterface dialog, final int which) {

  }

  public static void onDialogNegative(final DialogInterface dialog, final int which) {

  }

  /**
   * Subclass hook called after either error display is dismissed; it is empty by default.
   */
  public void onErrorDismissed(final LinkData linkData) {

  }

  private void handleDismissedError(final LinkData linkData) {
    onErrorDismissed(linkData);
  }

  /**
   * Passes checkExisting as false, so an existing fragment with the same tag is replaced.
   */
  public final void showFragment(final DialogFragment dialogFragment, final String tag) {
    showFragmentSafely(dialogFragment, tag, false);
  }

  /**
   * With checkExisting true, an existing fragment under the tag wins and the new one is not shown.
   * With false, the old one is removed in the same transaction. executePendingTransactions runs
   * the commit at once, so a findFragmentByTag straight afterwards sees the new fragment.
   */
  public final void showFragmentSafely(final DialogFragment dialogFragment, final String tag, final boolean checkExisting) {
    if (!this.stopped) {
      final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      final Fragment existingFragment = getSupportFragmentManager().findFragmentByTag(tag);
      if (checkExisting) {
        if (existingFragment == null) {
          transaction.addToBackStack(null);
          dialogFragment.show(transaction, tag);
          getSupportFragmentManager().executePendingTransactions();
        }
      } else {
        if (existingFragment != null) {
          transaction.remove(existingFragment);
        }
        transaction.addToBackStack(null);
        dialogFragment.show(transaction, tag);
        getSupportFragmentManager().executePendingTransactions();
      }
    }
  }

  public abstract View getSnackbarAnchor();

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Assumes the Application is a TaxApplication, and the cast throws otherwise. The component is
    // built before restorePresenter runs.
    final TaxApplication app = (TaxApplication) getApplication();
    this.component = createComponent(app.getApplicationComponent());
    // Non-null only when the previous instance returned a presenter from
    // onRetainCustomNonConfigurationInstance; on a fresh start the restore step is skipped.
    if (hasRetainedPresenter()) {
      restorePresenter(getLastCustomNonConfigurationInstance());
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // Unbinds only when the activity is really going away. During a configuration change the
    // presenter is handed to the next instance and stays bound.
    final P presenter = createPresenter();
    if (presenter != null && (!isChangingConfigurations() || isFinishing())) {
      presenter.unbind();
    }
  }

  public C getComponent() {
    return this.component;
  }

  @Override
  public P getLastCustomNonConfigurationInstance() {
    // Unchecked cast: the retained object is whatever onRetainCustomNonConfigurationInstance
    // returned, which is a P.
    return (P) super.getLastCustomNonConfigurationInstance();
  }

  @Override
  public P onRetainCustomNonConfigurationInstance() {
    // The presenter returned here reaches the next instance's onCreate through restorePresenter.
    return createPresenter();
  }

  public abstract C createComponent(AppComponent appComponent);

  public abstract P createPresenter();

  public abstract void restorePresenter(P p);

  public final boolean hasRetainedPresenter() {
    return getLastCustomNonConfigurationInstance() != null;
  }

  @Override
  public void onStart() {
    super.onStart();
    this.stopped = false;
  }

  @Override
  public void onStop() {
    super.onStop();
    this.stopped = true;
  }
}
