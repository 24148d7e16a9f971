/*
 * Dagger factory for VipParentingDetailModel. It exposes one shared factory instance that builds a
 * new model on each get().
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VipParentingDetailModel_Factory implements Factory<VipParentingDetailModel> {
  @Override
  public VipParentingDetailModel get() {
    // There is no scoping, so two injections receive two separate model instances.
    return newInstance();
  }

  public static VipParentingDetailModel_Factory create() {
    // Lazy holder initialisation creates the single factory only when create() is first called.
    return InstanceHolder.INSTANCE;
  }

  public static VipParentingDetailModel newInstance() {
    return new VipParentingDetailModel();
  }

  public static final class InstanceHolder {
    public static final VipParentingDetailModel_Factory INSTANCE = new VipParentingDetailModel_Factory();

    private InstanceHolder() {}
  }
}
