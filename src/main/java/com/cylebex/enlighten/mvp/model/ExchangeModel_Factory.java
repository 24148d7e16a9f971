/*
 * Dagger factory for ExchangeModel; create() always returns the same factory, and get() makes a
 * new model each time via the injecting constructor.
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExchangeModel_Factory implements Factory<ExchangeModel> {
  @Override
  public ExchangeModel get() {
    return newInstance();
  }

  public static ExchangeModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static ExchangeModel newInstance() {
    return new ExchangeModel();
  }

  /**
   * Holder class so the JVM builds INSTANCE once, on first access.
   */
  public static final class InstanceHolder {
    public static final ExchangeModel_Factory INSTANCE = new ExchangeModel_Factory();

    private InstanceHolder() {}

    public static ExchangeModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
