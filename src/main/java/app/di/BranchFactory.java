package app.di;

import ca.b_2;
import ca.d_2;
import io.branch.referral.Branch;

public final class BranchFactory implements b_2<Branch> {
  public final AppModule module;

  public BranchFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Delegates to provideBranch on every call. This factory keeps no Branch itself.
   */
  @Override
  public Branch get() {
    return d_2.c(module.provideBranch(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BranchFactory create(AppModule module) {
    return new BranchFactory(module);
  }
}
