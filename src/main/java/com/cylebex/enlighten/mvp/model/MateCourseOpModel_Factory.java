/*
 * Dagger factory for MateCourseOpModel that calls its no-argument constructor. The factory
 * instance is shared, while every get() returns a freshly built model.
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MateCourseOpModel_Factory implements Factory<MateCourseOpModel> {
  @Override
  public MateCourseOpModel get() {
    return newInstance();
  }

  public static MateCourseOpModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MateCourseOpModel newInstance() {
    return new MateCourseOpModel();
  }

  /**
   * Lazy holder: the JVM creates INSTANCE the first time create() reads this class.
   */
  public static final class InstanceHolder {
    public static final MateCourseOpModel_Factory INSTANCE = new MateCourseOpModel_Factory();

    private InstanceHolder() {}
  }
}
