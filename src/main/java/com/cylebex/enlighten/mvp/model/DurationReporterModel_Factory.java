/*
 * Dagger-generated factory whose shared instance comes from create(), while every get() builds a
 * new DurationReporterModel, so the model is not scoped here.
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DurationReporterModel_Factory
    implements Factory<DurationReporterModel> {
  @Override
  public DurationReporterModel get() {
    return newInstance();
  }

  public static DurationReporterModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * Goes through the constructor, which calls into MainApplication.
   */
  public static DurationReporterModel newInstance() {
    return new DurationReporterModel();
  }

  /**
   * Lazy holder; class initialization creates INSTANCE exactly once on first use.
   */
  public static final class InstanceHolder {
    public static final DurationReporterModel_Factory INSTANCE = new DurationReporterModel_Factory();

    private InstanceHolder() {}

    public static DurationReporterModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
