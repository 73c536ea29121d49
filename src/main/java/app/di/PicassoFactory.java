package app.di;

import com.squareup.picasso.Picasso;

import ca.b_2;
import ca.d_2;

public final class PicassoFactory implements b_2<Picasso> {
  public final AppModule module;

  public PicassoFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Delegates to providePicasso on every call. This factory keeps no Picasso itself.
   */
  @Override
  public Picasso get() {
    return d_2.c(module.providePicasso(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PicassoFactory create(AppModule module) {
    return new PicassoFactory(module);
  }
}
