/*
 * Dagger factory for LogoutModel. It keeps one factory instance and returns a newly constructed
 * model from each get().
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LogoutModel_Factory implements Factory<LogoutModel> {
  @Override
  public LogoutModel get() {
    return newInstance();
  }

  public static LogoutModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LogoutModel newInstance() {
    return new LogoutModel();
  }

  /**
   * The JVM creates INSTANCE only when create() first reads this holder.
   */
  public static final class InstanceHolder {
    public static final LogoutModel_Factory INSTANCE = new LogoutModel_Factory();

    private InstanceHolder() {}
  }
}
