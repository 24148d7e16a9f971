package com.cylebex.enlighten.mvp.model;

import dagger.internal.Factory;

public final class VipGameModel_Factory implements Factory<VipGameModel> {
  private static final VipGameModel_Factory INSTANCE = new VipGameModel_Factory();

  @Override
  public VipGameModel get() {
    return provideInstance();
  }

  public static VipGameModel provideInstance() {
    return new VipGameModel();
  }

  public static VipGameModel_Factory create() {
    return INSTANCE;
  }

  public static VipGameModel newVipGameModel() {
    return new VipGameModel();
  }
}
