/*
 * Dagger factory for ScoreBannerModel: get() and newInstance() create a new model per call, each
 * running its member injection. create() returns the one shared factory that InstanceHolder builds
 * lazily when first touched.
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ScoreBannerModel_Factory implements Factory<ScoreBannerModel> {
  @Override
  public ScoreBannerModel get() {
    return newInstance();
  }

  public static ScoreBannerModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static ScoreBannerModel newInstance() {
    return new ScoreBannerModel();
  }

  public static final class InstanceHolder {
    public static final ScoreBannerModel_Factory INSTANCE = new ScoreBannerModel_Factory();

    private InstanceHolder() {}

    public static ScoreBannerModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
