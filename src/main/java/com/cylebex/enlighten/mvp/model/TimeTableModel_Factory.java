/*
 * Gives Dagger TimeTableModel objects. create() returns the single factory stored in a lazily
 * loaded holder class, while get() and newInstance() construct a fresh model on each call.
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TimeTableModel_Factory implements Factory<TimeTableModel> {
  @Override
  public TimeTableModel get() {
    return newInstance();
  }

  public static TimeTableModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimeTableModel newInstance() {
    return new TimeTableModel();
  }

  private static final class InstanceHolder {
    private static final TimeTableModel_Factory INSTANCE = new TimeTableModel_Factory();
  }
}
