/*
 * Supplies ListenRecentlyModel to Dagger: create() returns the single factory held by
 * InstanceHolder, and get() delegates to newInstance(), which calls the no-argument constructor
 * for each request.
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ListenRecentlyModel_Factory implements Factory<ListenRecentlyModel> {
  @Override
  public ListenRecentlyModel get() {
    return newInstance();
  }

  public static ListenRecentlyModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static ListenRecentlyModel newInstance() {
    return new ListenRecentlyModel();
  }

  public static final class InstanceHolder {
    /**
     * Initialised once when InstanceHolder is first loaded, giving lazy, thread-safe creation
     * without locks.
     */
    public static final ListenRecentlyModel_Factory INSTANCE = new ListenRecentlyModel_Factory();

    private InstanceHolder() {}

    public static ListenRecentlyModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
