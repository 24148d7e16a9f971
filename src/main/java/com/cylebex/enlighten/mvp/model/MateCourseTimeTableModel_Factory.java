/*
 * Dagger factory for MateCourseTimeTableModel. It builds each model with the no-argument
 * constructor, so every get() yields a new object, while create() always returns the same factory.
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MateCourseTimeTableModel_Factory implements Factory<MateCourseTimeTableModel> {
  @Override
  public MateCourseTimeTableModel get() {
    return newInstance();
  }

  public static MateCourseTimeTableModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MateCourseTimeTableModel newInstance() {
    return new MateCourseTimeTableModel();
  }

  /**
   * INSTANCE is created only when the holder class is first loaded through create().
   */
  public static final class InstanceHolder {
    public static final MateCourseTimeTableModel_Factory INSTANCE = new MateCourseTimeTableModel_Factory();

    private InstanceHolder() {}
  }
}
