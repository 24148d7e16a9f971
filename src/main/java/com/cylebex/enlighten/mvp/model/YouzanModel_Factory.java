/*
 * Builds YouzanModel objects for Dagger. create() returns one shared stateless factory, and each
 * get() call constructs a fresh model, uncached.
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.Factory;

public final class YouzanModel_Factory implements Factory<YouzanModel> {
  private static final YouzanModel_Factory INSTANCE = new YouzanModel_Factory();

  @Override
  public YouzanModel get() {
    return provideInstance();
  }

  public static YouzanModel provideInstance() {
    return new YouzanModel();
  }

  public static YouzanModel_Factory create() {
    return INSTANCE;
  }

  public static YouzanModel newYouzanModel() {
    return new YouzanModel();
  }
}
