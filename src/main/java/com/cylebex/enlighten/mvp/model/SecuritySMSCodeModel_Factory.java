/*
 * Dagger factory for SecuritySMSCodeModel: get() and newInstance() build a new model per call,
 * each running member injection. create() returns the one factory instance that InstanceHolder
 * creates lazily on first access.
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SecuritySMSCodeModel_Factory implements Factory<SecuritySMSCodeModel> {
  @Override
  public SecuritySMSCodeModel get() {
    return newInstance();
  }

  public static SecuritySMSCodeModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static SecuritySMSCodeModel newInstance() {
    return new SecuritySMSCodeModel();
  }

  public static final class InstanceHolder {
    public static final SecuritySMSCodeModel_Factory INSTANCE = new SecuritySMSCodeModel_Factory();

    private InstanceHolder() {}

    public static SecuritySMSCodeModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
