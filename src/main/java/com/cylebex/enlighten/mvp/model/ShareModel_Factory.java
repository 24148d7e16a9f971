package com.cylebex.enlighten.mvp.model;

import dagger.internal.Factory;

public final class ShareModel_Factory implements Factory<ShareModel> {
  private static final ShareModel_Factory INSTANCE = new ShareModel_Factory();

  @Override
  public ShareModel get() {
    return provideInstance();
  }

  public static ShareModel provideInstance() {
    return new ShareModel();
  }

  public static ShareModel_Factory create() {
    return INSTANCE;
  }

  public static ShareModel newShareModel() {
    return new ShareModel();
  }
}
