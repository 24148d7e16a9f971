package com.cylebex.enlighten.mvp.model;

import dagger.internal.Factory;

public final class VipMusicModel_Factory implements Factory<VipMusicModel> {
  private static final VipMusicModel_Factory INSTANCE = new VipMusicModel_Factory();

  @Override
  public VipMusicModel get() {
    return provideInstance();
  }

  public static VipMusicModel provideInstance() {
    return new VipMusicModel();
  }

  public static VipMusicModel_Factory create() {
    return INSTANCE;
  }

  public static VipMusicModel newVipMusicModel() {
    return new VipMusicModel();
  }
}
