/*
 * Dagger factory for LocalMediaModel. It shares a single factory instance and makes a new model
 * through the plain constructor on each get().
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocalMediaModel_Factory implements Factory<LocalMediaModel> {
  @Override
  public LocalMediaModel get() {
    return newInstance();
  }

  public static LocalMediaModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocalMediaModel newInstance() {
    return new LocalMediaModel();
  }

  /**
   * Lazy holder: INSTANCE is created the first time create() touches this class.
   */
  public static final class InstanceHolder {
    public static final LocalMediaModel_Factory INSTANCE = new LocalMediaModel_Factory();

    private InstanceHolder() {}
  }
}
