package app.realm.tasks;

import android.app.Application;

/**
 * Defers initRealm for this repository and application until run is called.
 */
public final class RealmStartupRunnable implements Runnable {
  public final RealmRepository repository;

  public final Application application;

  public RealmStartupRunnable(RealmRepository repository, Application application) {
    this.repository = repository;
    this.application = application;
  }

  public static Runnable create(RealmRepository repository, Application application) {
    return new RealmStartupRunnable(repository, application);
  }

  @Override
  public void run() {
    RealmRepository.initRealm(repository, application);
  }
}
