package app.di;

import app.navigation2.IntentNavigator;

import ca.b_2;
import ca.d_2;

public abstract class ActivityRouterFactory implements b_2<IntentNavigator> {
  /**
   * Static, so it calls the given module directly with no factory instance.
   */
  public static IntentNavigator provideRouter(ActivityModule instance) {
    return d_2.c(instance.provideRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
