/*
 * Supplies VipAnimModel to Dagger. create() hands back one factory from the holder class,
 * initialised on first use, while get() and newInstance() construct a new VipAnimModel each time.
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VipAnimModel_Factory implements Factory<VipAnimModel> {
  @Override
  public VipAnimModel get() {
    return newInstance();
  }

  public static VipAnimModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VipAnimModel newInstance() {
    return new VipAnimModel();
  }

  private static final class InstanceHolder {
    private static final VipAnimModel_Factory INSTANCE = new VipAnimModel_Factory();
  }
}
