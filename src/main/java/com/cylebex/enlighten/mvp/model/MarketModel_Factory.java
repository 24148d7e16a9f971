/*
 * Dagger factory for MarketModel. It shares one factory instance and makes a new model through the
 * plain constructor on each get().
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MarketModel_Factory implements Factory<MarketModel> {
  @Override
  public MarketModel get() {
    return newInstance();
  }

  public static MarketModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MarketModel newInstance() {
    return new MarketModel();
  }

  /**
   * The holder class defers creating INSTANCE until create() first touches it.
   */
  public static final class InstanceHolder {
    public static final MarketModel_Factory INSTANCE = new MarketModel_Factory();

    private InstanceHolder() {}
  }
}
