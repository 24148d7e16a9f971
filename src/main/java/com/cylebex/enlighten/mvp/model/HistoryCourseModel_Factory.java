/*
 * Hands out HistoryCourseModel objects for Dagger. create() returns the shared INSTANCE, while
 * get() and both static builders create a new model on each call.
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.Factory;

public final class HistoryCourseModel_Factory implements Factory<HistoryCourseModel> {
  private static final HistoryCourseModel_Factory INSTANCE = new HistoryCourseModel_Factory();

  @Override
  public HistoryCourseModel get() {
    return provideInstance();
  }

  public static HistoryCourseModel provideInstance() {
    return new HistoryCourseModel();
  }

  public static HistoryCourseModel_Factory create() {
    return INSTANCE;
  }

  public static HistoryCourseModel newHistoryCourseModel() {
    return new HistoryCourseModel();
  }
}
