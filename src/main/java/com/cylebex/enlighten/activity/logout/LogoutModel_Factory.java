/*
 * Dagger factory for the model: the model takes no constructor arguments, so create returns one
 * shared factory instance and each get call builds a new LogoutModel.
 */
package com.cylebex.enlighten.activity.logout;

import dagger.internal.Factory;

public final class LogoutModel_Factory implements Factory<LogoutModel> {
  private static final LogoutModel_Factory INSTANCE = new LogoutModel_Factory();

  @Override
  public LogoutModel get() {
    return provideInstance();
  }

  public static LogoutModel provideInstance() {
    return new LogoutModel();
  }

  public static LogoutModel_Factory create() {
    return INSTANCE;
  }

  public static LogoutModel newLogoutModel() {
    return new LogoutModel();
  }
}
