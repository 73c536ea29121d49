package app.di;

import app.errors.ExceptionMapper;
import app.resources.ResourceProvider;

import ca.b_2;
import ca.d_2;
import ue.a_2;

public final class ErrorHandlerFactory implements b_2<ExceptionMapper> {
  public final AppModule module;

  public final a_2<ResourceProvider> storageProvider;

  public ErrorHandlerFactory(AppModule module, a_2<ResourceProvider> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  /**
   * Each call wraps the current resource provider in a new DialogErrorMapper.
   */
  @Override
  public ExceptionMapper get() {
    return d_2.c(module.provideErrorHandler(storageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ErrorHandlerFactory create(AppModule module,
      a_2<ResourceProvider> storageProvider) {
    return new ErrorHandlerFactory(module, storageProvider);
  }
}
