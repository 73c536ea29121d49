/*
 * Wraps an AppModule as a Factory of Picasso; get delegates to providePicasso and rejects a null
 * result with a NullPointerException.
 */
package app.di;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PicassoFactory implements Factory<Picasso> {
  public final AppModule module;

  public PicassoFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Picasso get() {
    // Repeated gets share Picasso's global instance rather than creating new ones.
    return Preconditions.checkNotNull(module.providePicasso(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PicassoFactory create(AppModule module) {
    return new PicassoFactory(module);
  }
}
