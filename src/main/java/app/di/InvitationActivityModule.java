/*
 * Keeps the InvitationActivity it was built with and turns a OneTapKit into an AccountPresenter,
 * returned as a FilterContract over StateReducer. The provider method never reads the stored
 * activity.
 */
package app.di;

import android.app.Activity;

import app.invoice.AccountPresenter;
import app.invoice.FilterContract;
import app.realm.tasks.OneTapKit;
import app.state.StateReducer;

import io.onetap.app.tax.activity.InvitationActivity;

public class InvitationActivityModule {
  public Activity activity;

  public InvitationActivityModule(InvitationActivity activity) {
    this.activity = activity;
  }

  public FilterContract<StateReducer> provideInvitationState(
          OneTapKit repository) {
    return new AccountPresenter(repository);
  }
}
