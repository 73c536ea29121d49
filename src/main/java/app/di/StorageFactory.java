/*
 * Wraps an AppModule as a Factory of ResourceProvider; get delegates to provideStorage and rejects
 * a null result with a NullPointerException.
 */
package app.di;

import app.resources.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StorageFactory implements Factory<ResourceProvider> {
  public final AppModule module;

  public StorageFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ResourceProvider get() {
    // Each call builds a new AndroidResourceProvider over the application.
    return Preconditions.checkNotNull(module.provideStorage(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StorageFactory create(AppModule module) {
    return new StorageFactory(module);
  }
}
