/*
 * Supplies ParentsClassPresenter objects that need no dependencies. get calls the no-argument
 * constructor, so each call yields a new presenter. create returns the one shared factory held by
 * InstanceHolder instead of building a new one.
 */
package com.cylebex.enlighten.mvp.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class ParentsClassPresenter_Factory
    implements Factory<ParentsClassPresenter> {
  @Override
  public ParentsClassPresenter get() {
    return newInstance();
  }

  public static ParentsClassPresenter_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static ParentsClassPresenter newInstance() {
    return new ParentsClassPresenter();
  }

  public static final class InstanceHolder {
    /**
     * Initialised when InstanceHolder is first used, which the JVM does once per class loader, so
     * create keeps returning this same object.
     */
    public static final ParentsClassPresenter_Factory INSTANCE = new ParentsClassPresenter_Factory();

    private InstanceHolder() {}

    public static ParentsClassPresenter_Factory getInstance() {
      return INSTANCE;
    }
  }
}
