package com.cylebex.enlighten.mvp.model;

import dagger.internal.Factory;

public final class VipGameDetailModel_Factory implements Factory<VipGameDetailModel> {
  private static final VipGameDetailModel_Factory INSTANCE = new VipGameDetailModel_Factory();

  @Override
  public VipGameDetailModel get() {
    return provideInstance();
  }

  public static VipGameDetailModel provideInstance() {
    return new VipGameDetailModel();
  }

  public static VipGameDetailModel_Factory create() {
    return INSTANCE;
  }

  public static VipGameDetailModel newVipGameDetailModel() {
    return new VipGameDetailModel();
  }
}
