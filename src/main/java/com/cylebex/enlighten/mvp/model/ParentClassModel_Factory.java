/*
 * Builds ParentClassModel objects for Dagger. create() returns one shared stateless factory, and
 * each get() or newParentClassModel() call constructs a fresh model.
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.Factory;

public final class ParentClassModel_Factory implements Factory<ParentClassModel> {
  private static final ParentClassModel_Factory INSTANCE = new ParentClassModel_Factory();

  @Override
  public ParentClassModel get() {
    return provideInstance();
  }

  public static ParentClassModel provideInstance() {
    return new ParentClassModel();
  }

  public static ParentClassModel_Factory create() {
    return INSTANCE;
  }

  public static ParentClassModel newParentClassModel() {
    return new ParentClassModel();
  }
}
