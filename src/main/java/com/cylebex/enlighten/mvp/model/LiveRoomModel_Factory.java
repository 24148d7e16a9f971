/*
 * Lets Dagger obtain LiveRoomModel objects: one factory, created lazily in InstanceHolder, is
 * returned by create(), and its get() builds a new model on every call through newInstance().
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LiveRoomModel_Factory implements Factory<LiveRoomModel> {
  @Override
  public LiveRoomModel get() {
    return newInstance();
  }

  public static LiveRoomModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * Static so callers can build a model without a factory instance.
   */
  public static LiveRoomModel newInstance() {
    return new LiveRoomModel();
  }

  public static final class InstanceHolder {
    public static final LiveRoomModel_Factory INSTANCE = new LiveRoomModel_Factory();

    private InstanceHolder() {}

    public static LiveRoomModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
