package com.cylebex.enlighten.mvp.model;

import dagger.internal.Factory;

public final class UbModel_Factory implements Factory<UbModel> {
  private static final UbModel_Factory INSTANCE = new UbModel_Factory();

  @Override
  public UbModel get() {
    return provideInstance();
  }

  public static UbModel provideInstance() {
    return new UbModel();
  }

  public static UbModel_Factory create() {
    return INSTANCE;
  }

  public static UbModel newUbModel() {
    return new UbModel();
  }
}
