/*
 * Supplies HomePresenter instances, which need no dependencies. create returns one shared factory
 * held in the lazily loaded InstanceHolder, while get and newInstance each build a new presenter
 * through its no-argument constructor.
 */
package com.cylebex.enlighten.mvp.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomePresenter_Factory implements Factory<HomePresenter> {
  @Override
  public HomePresenter get() {
    return newInstance();
  }

  public static HomePresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HomePresenter newInstance() {
    return new HomePresenter();
  }

  public static final class InstanceHolder {
    public static final HomePresenter_Factory INSTANCE = new HomePresenter_Factory();

    private InstanceHolder() {}
  }
}
