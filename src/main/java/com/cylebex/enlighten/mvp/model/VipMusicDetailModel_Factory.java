package com.cylebex.enlighten.mvp.model;

import dagger.internal.Factory;

public final class VipMusicDetailModel_Factory implements Factory<VipMusicDetailModel> {
  private static final VipMusicDetailModel_Factory INSTANCE = new VipMusicDetailModel_Factory();

  @Override
  public VipMusicDetailModel get() {
    return provideInstance();
  }

  public static VipMusicDetailModel provideInstance() {
    return new VipMusicDetailModel();
  }

  public static VipMusicDetailModel_Factory create() {
    return INSTANCE;
  }

  public static VipMusicDetailModel newVipMusicDetailModel() {
    return new VipMusicDetailModel();
  }
}
