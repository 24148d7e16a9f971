package com.cylebex.enlighten.mvp.model;

import dagger.internal.Factory;

public final class RobooCheckModel_Factory implements Factory<RobooCheckModel> {
  private static final RobooCheckModel_Factory INSTANCE = new RobooCheckModel_Factory();

  @Override
  public RobooCheckModel get() {
    return provideInstance();
  }

  public static RobooCheckModel provideInstance() {
    return new RobooCheckModel();
  }

  public static RobooCheckModel_Factory create() {
    return INSTANCE;
  }

  public static RobooCheckModel newRobooCheckModel() {
    return new RobooCheckModel();
  }
}
