/*
 * Supplies CoreTrainingPresenter instances, which need no injected dependencies here. Each get()
 * returns a new presenter from the no-argument constructor, while the factory itself is one shared
 * instance.
 */
package com.cylebex.enlighten.mvp.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoreTrainingPresenter_Factory
    implements Factory<CoreTrainingPresenter> {
  @Override
  public CoreTrainingPresenter get() {
    // Not cached: every call builds a separate presenter.
    return newInstance();
  }

  public static CoreTrainingPresenter_Factory create() {
    // Always returns the same factory. The nested holder class is initialised, and the factory
    // created, only on the holder's first use.
    return InstanceHolder.INSTANCE;
  }

  public static CoreTrainingPresenter newInstance() {
    return new CoreTrainingPresenter();
  }

  public static final class InstanceHolder {
    public static final CoreTrainingPresenter_Factory INSTANCE = new CoreTrainingPresenter_Factory();

    /**
     * The private constructor keeps the holder from being instantiated; it exists only to hold
     * INSTANCE.
     */
    private InstanceHolder() {}
  }
}
