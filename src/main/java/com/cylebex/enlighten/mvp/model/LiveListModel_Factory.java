/*
 * Dagger factory for LiveListModel. The factory object is shared through create() and the nested
 * holder, while get() makes a new LiveListModel every time by way of newInstance().
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LiveListModel_Factory implements Factory<LiveListModel> {
  @Override
  public LiveListModel get() {
    return newInstance();
  }

  public static LiveListModel_Factory create() {
    // Returns the same factory on each call.
    return InstanceHolder.getInstance();
  }

  public static LiveListModel newInstance() {
    return new LiveListModel();
  }

  public static final class InstanceHolder {
    public static final LiveListModel_Factory INSTANCE = new LiveListModel_Factory();

    private InstanceHolder() {}

    public static LiveListModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
