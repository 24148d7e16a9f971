/*
 * Dagger factory for PrivacyProtocolModel: each get() or newInstance() call returns a new model,
 * whose constructor runs member injection. create() returns the one factory object held in
 * InstanceHolder, which the JVM builds on first use.
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PrivacyProtocolModel_Factory implements Factory<PrivacyProtocolModel> {
  @Override
  public PrivacyProtocolModel get() {
    return newInstance();
  }

  public static PrivacyProtocolModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static PrivacyProtocolModel newInstance() {
    return new PrivacyProtocolModel();
  }

  public static final class InstanceHolder {
    public static final PrivacyProtocolModel_Factory INSTANCE = new PrivacyProtocolModel_Factory();

    private InstanceHolder() {}

    public static PrivacyProtocolModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
