/*
 * Dagger factory for PcPlayHistoryReportModel: get() and newInstance() both build a new model
 * through its no-argument constructor on every call, while create() hands out one shared factory
 * object.
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PcPlayHistoryReportModel_Factory implements Factory<PcPlayHistoryReportModel> {
  @Override
  public PcPlayHistoryReportModel get() {
    return newInstance();
  }

  public static PcPlayHistoryReportModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static PcPlayHistoryReportModel newInstance() {
    return new PcPlayHistoryReportModel();
  }

  /**
   * The JVM initialises this holder class only on first access, so the shared factory is created
   * lazily and exactly once.
   */
  public static final class InstanceHolder {
    public static final PcPlayHistoryReportModel_Factory INSTANCE = new PcPlayHistoryReportModel_Factory();

    private InstanceHolder() {}

    public static PcPlayHistoryReportModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
