/*
 * Supplies TimeCalibratorModel to Dagger. create() returns the one factory held by the holder
 * class, initialised on first access, while get() and newInstance() build a new model on each
 * call.
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TimeCalibratorModel_Factory implements Factory<TimeCalibratorModel> {
  @Override
  public TimeCalibratorModel get() {
    return newInstance();
  }

  public static TimeCalibratorModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimeCalibratorModel newInstance() {
    return new TimeCalibratorModel();
  }

  private static final class InstanceHolder {
    private static final TimeCalibratorModel_Factory INSTANCE = new TimeCalibratorModel_Factory();
  }
}
