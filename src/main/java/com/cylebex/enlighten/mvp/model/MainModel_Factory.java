/*
 * Supplies MainModel objects for Dagger. create() returns the shared INSTANCE, and get() and both
 * static builders each make a new model.
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.Factory;

public final class MainModel_Factory implements Factory<MainModel> {
  private static final MainModel_Factory INSTANCE = new MainModel_Factory();

  @Override
  public MainModel get() {
    return provideInstance();
  }

  public static MainModel provideInstance() {
    return new MainModel();
  }

  public static MainModel_Factory create() {
    return INSTANCE;
  }

  public static MainModel newMainModel() {
    return new MainModel();
  }
}
