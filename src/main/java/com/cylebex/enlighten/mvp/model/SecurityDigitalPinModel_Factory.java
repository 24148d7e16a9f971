/*
 * Dagger factory for SecurityDigitalPinModel: get() and newInstance() build a new model, running
 * its member injection, on every call. create() always returns the one factory object that
 * InstanceHolder initialises lazily on first access.
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SecurityDigitalPinModel_Factory implements Factory<SecurityDigitalPinModel> {
  @Override
  public SecurityDigitalPinModel get() {
    return newInstance();
  }

  public static SecurityDigitalPinModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static SecurityDigitalPinModel newInstance() {
    return new SecurityDigitalPinModel();
  }

  public static final class InstanceHolder {
    public static final SecurityDigitalPinModel_Factory INSTANCE = new SecurityDigitalPinModel_Factory();

    private InstanceHolder() {}

    public static SecurityDigitalPinModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
