/*
 * Dagger factory for LocalCompilationModel that calls the no-argument constructor. The factory
 * itself is one shared instance, but get() builds a fresh model on every call because nothing here
 * caches it.
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocalCompilationModel_Factory implements Factory<LocalCompilationModel> {
  @Override
  public LocalCompilationModel get() {
    return newInstance();
  }

  public static LocalCompilationModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocalCompilationModel newInstance() {
    return new LocalCompilationModel();
  }

  /**
   * The JVM initializes this holder class, and so creates INSTANCE, only when create() first reads
   * it.
   */
  public static final class InstanceHolder {
    public static final LocalCompilationModel_Factory INSTANCE = new LocalCompilationModel_Factory();

    private InstanceHolder() {}
  }
}
