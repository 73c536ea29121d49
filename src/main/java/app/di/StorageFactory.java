package app.di;

import app.resources.ResourceProvider;

import ca.b_2;
import ca.d_2;

public final class StorageFactory implements b_2<ResourceProvider> {
  public final AppModule module;

  public StorageFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ResourceProvider get() {
    // Each call creates a new AndroidResourceProvider over the application.
    return d_2.c(module.provideStorage(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StorageFactory create(AppModule module) {
    return new StorageFactory(module);
  }
}
