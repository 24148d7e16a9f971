/*
 * Dagger factory for X5WebViewModel. Its one shared instance creates a new model on every get().
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class X5WebViewModel_Factory implements Factory<X5WebViewModel> {
  @Override
  public X5WebViewModel get() {
    // Each call returns a separate model, because nothing is cached.
    return newInstance();
  }

  public static X5WebViewModel_Factory create() {
    // The single factory is created lazily and thread-safely when create() is first called.
    return InstanceHolder.INSTANCE;
  }

  public static X5WebViewModel newInstance() {
    return new X5WebViewModel();
  }

  public static final class InstanceHolder {
    public static final X5WebViewModel_Factory INSTANCE = new X5WebViewModel_Factory();

    private InstanceHolder() {}
  }
}
