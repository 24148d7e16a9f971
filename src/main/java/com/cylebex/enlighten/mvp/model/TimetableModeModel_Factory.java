/*
 * Supplies TimetableModeModel to Dagger through its no-argument constructor. create() hands out
 * one shared factory from the holder class, initialised on first use, while get() and
 * newInstance() create a new TimetableModeModel on every call.
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TimetableModeModel_Factory implements Factory<TimetableModeModel> {
  @Override
  public TimetableModeModel get() {
    return newInstance();
  }

  public static TimetableModeModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimetableModeModel newInstance() {
    return new TimetableModeModel();
  }

  private static final class InstanceHolder {
    private static final TimetableModeModel_Factory INSTANCE = new TimetableModeModel_Factory();
  }
}
