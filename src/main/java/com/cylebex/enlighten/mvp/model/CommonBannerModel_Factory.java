/*
 * Supplies CommonBannerModel to the injector. create hands out one shared factory, and get and
 * newInstance build a new model on every call. That is cheap here because the model's constructor
 * does nothing.
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommonBannerModel_Factory implements Factory<CommonBannerModel> {
  @Override
  public CommonBannerModel get() {
    return newInstance();
  }

  public static CommonBannerModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static CommonBannerModel newInstance() {
    return new CommonBannerModel();
  }

  // INSTANCE is created when this holder class is first initialized, and only then.
  public static final class InstanceHolder {
    public static final CommonBannerModel_Factory INSTANCE = new CommonBannerModel_Factory();

    private InstanceHolder() {
    }

    public static CommonBannerModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
