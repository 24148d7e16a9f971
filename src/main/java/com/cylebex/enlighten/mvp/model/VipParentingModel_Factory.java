/*
 * Dagger factory for VipParentingModel. Its single shared instance creates a new model on each
 * get().
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VipParentingModel_Factory implements Factory<VipParentingModel> {
  @Override
  public VipParentingModel get() {
    // Each call builds a separate model, and each one runs its own component injection.
    return newInstance();
  }

  public static VipParentingModel_Factory create() {
    // The factory is created lazily and in a thread-safe way on the first create() call.
    return InstanceHolder.INSTANCE;
  }

  public static VipParentingModel newInstance() {
    return new VipParentingModel();
  }

  public static final class InstanceHolder {
    public static final VipParentingModel_Factory INSTANCE = new VipParentingModel_Factory();

    private InstanceHolder() {}
  }
}
