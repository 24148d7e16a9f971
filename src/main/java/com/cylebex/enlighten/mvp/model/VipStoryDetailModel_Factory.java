/*
 * Dagger factory for VipStoryDetailModel. One shared factory instance builds a new, unscoped model
 * on each get().
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VipStoryDetailModel_Factory implements Factory<VipStoryDetailModel> {
  @Override
  public VipStoryDetailModel get() {
    // No instance is cached, so each injection site gets its own model.
    return newInstance();
  }

  public static VipStoryDetailModel_Factory create() {
    // The holder idiom creates the factory lazily and safely on first use.
    return InstanceHolder.INSTANCE;
  }

  public static VipStoryDetailModel newInstance() {
    return new VipStoryDetailModel();
  }

  public static final class InstanceHolder {
    public static final VipStoryDetailModel_Factory INSTANCE = new VipStoryDetailModel_Factory();

    private InstanceHolder() {}
  }
}
