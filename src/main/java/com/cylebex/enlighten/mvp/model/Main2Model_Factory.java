/*
 * Supplies Main2Model objects for Dagger. create() returns the shared INSTANCE, and the other
 * three methods each build a new model.
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.Factory;

public final class Main2Model_Factory implements Factory<Main2Model> {
  private static final Main2Model_Factory INSTANCE = new Main2Model_Factory();

  @Override
  public Main2Model get() {
    return provideInstance();
  }

  public static Main2Model provideInstance() {
    return new Main2Model();
  }

  public static Main2Model_Factory create() {
    return INSTANCE;
  }

  public static Main2Model newMain2Model() {
    return new Main2Model();
  }
}
