/*
 * Supplies SettingModel instances to Dagger. create() hands back one shared factory held in a
 * lazily loaded holder class, while get() and newInstance() build a fresh SettingModel on every
 * call, since nothing here caches it.
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingModel_Factory implements Factory<SettingModel> {
  @Override
  public SettingModel get() {
    return newInstance();
  }

  public static SettingModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SettingModel newInstance() {
    return new SettingModel();
  }

  private static final class InstanceHolder {
    private static final SettingModel_Factory INSTANCE = new SettingModel_Factory();
  }
}
