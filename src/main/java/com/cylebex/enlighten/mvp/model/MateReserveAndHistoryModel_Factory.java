/*
 * Dagger factory for MateReserveAndHistoryModel. One factory instance is shared through create(),
 * and each get() builds a separate model with the no-argument constructor.
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MateReserveAndHistoryModel_Factory implements Factory<MateReserveAndHistoryModel> {
  @Override
  public MateReserveAndHistoryModel get() {
    return newInstance();
  }

  public static MateReserveAndHistoryModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MateReserveAndHistoryModel newInstance() {
    return new MateReserveAndHistoryModel();
  }

  /**
   * The JVM defers creating INSTANCE until create() first accesses this holder class.
   */
  public static final class InstanceHolder {
    public static final MateReserveAndHistoryModel_Factory INSTANCE = new MateReserveAndHistoryModel_Factory();

    private InstanceHolder() {}
  }
}
