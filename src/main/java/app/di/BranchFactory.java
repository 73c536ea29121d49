/*
 * Wraps an AppModule as a Factory of Branch; get returns the module's Branch instance and throws a
 * NullPointerException with a message if it is null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.branch.referral.Branch;

public final class BranchFactory implements Factory<Branch> {
  public final AppModule module;

  public BranchFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Branch get() {
    return Preconditions.checkNotNull(module.provideBranch(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BranchFactory create(AppModule module) {
    return new BranchFactory(module);
  }
}
