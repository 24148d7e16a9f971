/*
 * Dagger factory for SecurityAuthModel: get() and newInstance() build a fresh model, with its
 * member injection, on every call. create() returns the shared factory that InstanceHolder creates
 * lazily on first use.
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SecurityAuthModel_Factory implements Factory<SecurityAuthModel> {
  @Override
  public SecurityAuthModel get() {
    return newInstance();
  }

  public static SecurityAuthModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static SecurityAuthModel newInstance() {
    return new SecurityAuthModel();
  }

  public static final class InstanceHolder {
    public static final SecurityAuthModel_Factory INSTANCE = new SecurityAuthModel_Factory();

    private InstanceHolder() {}

    public static SecurityAuthModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
