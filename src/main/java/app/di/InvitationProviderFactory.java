/*
 * Adapts InvitationActivityModule to the Factory interface. Each get pulls a OneTapKit from
 * repositoryProvider, hands it to provideInvitationState and returns the resulting FilterContract.
 */
package app.di;

import app.invoice.FilterContract;
import app.realm.tasks.OneTapKit;
import app.state.StateReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InvitationProviderFactory implements Factory<FilterContract<StateReducer>> {
  public final InvitationActivityModule module;

  public final Provider<OneTapKit> repositoryProvider;

  public InvitationProviderFactory(
      InvitationActivityModule module,
      Provider<OneTapKit> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FilterContract<StateReducer> get() {
    // repositoryProvider is asked on every call, so whether instances are shared depends on that
    // provider and not on this class. A null from the module throws a NullPointerException with
    // the message below.
    return Preconditions.checkNotNull(
        module.provideInvitationState(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InvitationProviderFactory create(
      InvitationActivityModule module,
      Provider<OneTapKit> repositoryProvider) {
    return new InvitationProviderFactory(module, repositoryProvider);
  }
}
