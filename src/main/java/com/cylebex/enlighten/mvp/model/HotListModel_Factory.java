/*
 * Singleton Dagger factory for HotListModel whose get() builds a fresh model via newInstance();
 * the factory is created lazily inside InstanceHolder and returned by create().
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HotListModel_Factory implements Factory<HotListModel> {
  @Override
  public HotListModel get() {
    return newInstance();
  }

  public static HotListModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static HotListModel newInstance() {
    // A new HotListModel per call, each one injected by the application's base component in its
    // constructor.
    return new HotListModel();
  }

  public static final class InstanceHolder {
    public static final HotListModel_Factory INSTANCE = new HotListModel_Factory();

    private InstanceHolder() {}

    public static HotListModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
