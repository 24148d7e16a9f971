/*
 * Gives the injector a shared CmModel_Factory from create. get and newInstance construct a new
 * CmModel on each call, so models are not shared between callers.
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CmModel_Factory implements Factory<CmModel> {
  @Override
  public CmModel get() {
    return newInstance();
  }

  public static CmModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static CmModel newInstance() {
    return new CmModel();
  }

  // The holder's INSTANCE is created once, when the JVM first initializes this class.
  public static final class InstanceHolder {
    public static final CmModel_Factory INSTANCE = new CmModel_Factory();

    private InstanceHolder() {
    }

    public static CmModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
