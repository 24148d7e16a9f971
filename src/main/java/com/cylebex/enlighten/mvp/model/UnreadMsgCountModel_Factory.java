package com.cylebex.enlighten.mvp.model;

import dagger.internal.Factory;

public final class UnreadMsgCountModel_Factory implements Factory<UnreadMsgCountModel> {
  private static final UnreadMsgCountModel_Factory INSTANCE = new UnreadMsgCountModel_Factory();

  @Override
  public UnreadMsgCountModel get() {
    return provideInstance();
  }

  public static UnreadMsgCountModel provideInstance() {
    return new UnreadMsgCountModel();
  }

  public static UnreadMsgCountModel_Factory create() {
    return INSTANCE;
  }

  public static UnreadMsgCountModel newUnreadMsgCountModel() {
    return new UnreadMsgCountModel();
  }
}
