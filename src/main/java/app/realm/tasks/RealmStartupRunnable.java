/*
 * Keeps a repository and an Application in final fields, so every run call makes the same static
 * OneTapKit.initializeMapper call, on whatever thread executes it. create does no more than the
 * constructor.
 */
package app.realm.tasks;

import android.app.Application;

/**
 * Defers initializeMapper for this repository and application until run is called.
 */
public final class RealmStartupRunnable implements Runnable {
  public final OneTapKit repository;

  public final Application application;

  public RealmStartupRunnable(OneTapKit repository, Application application) {
    this.repository = repository;
    this.application = application;
  }

  public static Runnable create(OneTapKit repository, Application application) {
    return new RealmStartupRunnable(repository, application);
  }

  @Override
  public void run() {
    OneTapKit.initializeMapper(repository, application);
  }
}
