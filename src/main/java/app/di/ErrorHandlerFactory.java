/*
 * Wraps an AppModule and a ResourceProvider provider as a Factory of ExceptionMapper, rejecting a
 * null result with a NullPointerException.
 */
package app.di;

import app.errors.ExceptionMapper;
import app.resources.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ErrorHandlerFactory implements Factory<ExceptionMapper> {
  public final AppModule module;

  public final Provider<ResourceProvider> storageProvider;

  public ErrorHandlerFactory(AppModule module, Provider<ResourceProvider> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public ExceptionMapper get() {
    // The storage provider is read on every get, and the module returns a new DialogErrorMapper
    // built over that resource provider each time.
    return Preconditions.checkNotNull(module.provideErrorHandler(storageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ErrorHandlerFactory create(AppModule module,
      Provider<ResourceProvider> storageProvider) {
    return new ErrorHandlerFactory(module, storageProvider);
  }
}
