/*
 * Dagger factory for LoginModel. One shared factory builds a new model through the no-argument
 * constructor on every get().
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginModel_Factory implements Factory<LoginModel> {
  @Override
  public LoginModel get() {
    return newInstance();
  }

  public static LoginModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoginModel newInstance() {
    return new LoginModel();
  }

  /**
   * INSTANCE is created lazily, when create() first loads this holder class.
   */
  public static final class InstanceHolder {
    public static final LoginModel_Factory INSTANCE = new LoginModel_Factory();

    private InstanceHolder() {}
  }
}
