/*
 * Supplies BindSnModel objects for Dagger. create() returns the one shared INSTANCE, and get() and
 * the static builders each make a new model.
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.Factory;

public final class BindSnModel_Factory implements Factory<BindSnModel> {
  private static final BindSnModel_Factory INSTANCE = new BindSnModel_Factory();

  @Override
  public BindSnModel get() {
    return provideInstance();
  }

  public static BindSnModel provideInstance() {
    return new BindSnModel();
  }

  public static BindSnModel_Factory create() {
    return INSTANCE;
  }

  public static BindSnModel newBindSnModel() {
    return new BindSnModel();
  }
}
