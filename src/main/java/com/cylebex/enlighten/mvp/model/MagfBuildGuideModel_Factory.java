/*
 * Dagger factory for MagfBuildGuideModel. A single shared factory builds a fresh model with the
 * no-argument constructor on every get().
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MagfBuildGuideModel_Factory implements Factory<MagfBuildGuideModel> {
  @Override
  public MagfBuildGuideModel get() {
    return newInstance();
  }

  public static MagfBuildGuideModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MagfBuildGuideModel newInstance() {
    return new MagfBuildGuideModel();
  }

  /**
   * Holder idiom: INSTANCE comes into existence on the first create() call.
   */
  public static final class InstanceHolder {
    public static final MagfBuildGuideModel_Factory INSTANCE = new MagfBuildGuideModel_Factory();

    private InstanceHolder() {}
  }
}
