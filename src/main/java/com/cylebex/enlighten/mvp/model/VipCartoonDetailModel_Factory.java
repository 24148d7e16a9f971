/*
 * Dagger factory for VipCartoonDetailModel. The factory itself is a single shared instance, but it
 * builds a new model on each request.
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VipCartoonDetailModel_Factory implements Factory<VipCartoonDetailModel> {
  @Override
  public VipCartoonDetailModel get() {
    // Each get() call builds a fresh model with no caching, and each build triggers its own
    // members injection.
    return newInstance();
  }

  public static VipCartoonDetailModel_Factory create() {
    // The holder class is loaded only on first access, and the JVM makes that first-time
    // initialisation thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static VipCartoonDetailModel newInstance() {
    return new VipCartoonDetailModel();
  }

  public static final class InstanceHolder {
    public static final VipCartoonDetailModel_Factory INSTANCE = new VipCartoonDetailModel_Factory();

    private InstanceHolder() {}
  }
}
