/*
 * Dagger factory for HomeModel that needs no inputs: create() hands back the shared INSTANCE from
 * the nested holder, and get() and newInstance() both build a new HomeModel on every call.
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeModel_Factory implements Factory<HomeModel> {
  @Override
  public HomeModel get() {
    return newInstance();
  }

  public static HomeModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static HomeModel newInstance() {
    return new HomeModel();
  }

  public static final class InstanceHolder {
    public static final HomeModel_Factory INSTANCE = new HomeModel_Factory();

    /**
     * Private so the holder cannot be instantiated; only its static members are used.
     */
    private InstanceHolder() {}

    public static HomeModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
