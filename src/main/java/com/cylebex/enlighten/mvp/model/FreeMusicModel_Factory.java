/*
 * Builds FreeMusicModel objects for Dagger. create() hands out one shared stateless factory, and
 * every get() constructs a new model without caching.
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.Factory;

public final class FreeMusicModel_Factory implements Factory<FreeMusicModel> {
  private static final FreeMusicModel_Factory INSTANCE = new FreeMusicModel_Factory();

  @Override
  public FreeMusicModel get() {
    return provideInstance();
  }

  public static FreeMusicModel provideInstance() {
    return new FreeMusicModel();
  }

  public static FreeMusicModel_Factory create() {
    return INSTANCE;
  }

  public static FreeMusicModel newFreeMusicModel() {
    return new FreeMusicModel();
  }
}
