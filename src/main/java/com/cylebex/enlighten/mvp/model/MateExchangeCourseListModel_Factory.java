/*
 * Dagger factory for MateExchangeCourseListModel. create() hands out one shared factory, and its
 * get() constructs a new model through the no-argument constructor each time.
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MateExchangeCourseListModel_Factory implements Factory<MateExchangeCourseListModel> {
  @Override
  public MateExchangeCourseListModel get() {
    return newInstance();
  }

  public static MateExchangeCourseListModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MateExchangeCourseListModel newInstance() {
    return new MateExchangeCourseListModel();
  }

  /**
   * Lazy holder idiom: the JVM creates INSTANCE once, on the first create() call.
   */
  public static final class InstanceHolder {
    public static final MateExchangeCourseListModel_Factory INSTANCE = new MateExchangeCourseListModel_Factory();

    private InstanceHolder() {}
  }
}
