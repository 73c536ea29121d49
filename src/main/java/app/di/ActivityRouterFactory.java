/*
 * Supplies IntentNavigator by asking the given ActivityModule for one, and throws a
 * NullPointerException with a message if the module returns null.
 */
package app.di;

import app.navigation2.IntentNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ActivityRouterFactory implements Factory<IntentNavigator> {
  public static IntentNavigator provideRouter(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
