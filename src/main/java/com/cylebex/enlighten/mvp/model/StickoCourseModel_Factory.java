/*
 * Lets Dagger obtain StickoCourseModel objects. create() always returns the single factory kept in
 * the holder class, which the JVM initialises on first use, while get() and newInstance()
 * construct a new model each time.
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StickoCourseModel_Factory implements Factory<StickoCourseModel> {
  @Override
  public StickoCourseModel get() {
    return newInstance();
  }

  public static StickoCourseModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StickoCourseModel newInstance() {
    return new StickoCourseModel();
  }

  private static final class InstanceHolder {
    private static final StickoCourseModel_Factory INSTANCE = new StickoCourseModel_Factory();
  }
}
