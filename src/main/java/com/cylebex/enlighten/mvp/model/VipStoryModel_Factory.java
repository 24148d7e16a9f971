package com.cylebex.enlighten.mvp.model;

import dagger.internal.Factory;

public final class VipStoryModel_Factory implements Factory<VipStoryModel> {
  private static final VipStoryModel_Factory INSTANCE = new VipStoryModel_Factory();

  @Override
  public VipStoryModel get() {
    return provideInstance();
  }

  public static VipStoryModel provideInstance() {
    return new VipStoryModel();
  }

  public static VipStoryModel_Factory create() {
    return INSTANCE;
  }

  public static VipStoryModel newVipStoryModel() {
    return new VipStoryModel();
  }
}
