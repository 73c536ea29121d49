/*
 * Declares the single hook that supplies a HomeFragment's dependencies.
 */
package app.injection;

import io.onetap.app.tax.fragment.main.HomeFragment;

public interface HomeInjector {
  void injectHomeFragment(HomeFragment fragment);
}
