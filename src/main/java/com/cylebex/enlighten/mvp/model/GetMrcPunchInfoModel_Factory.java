/*
 * Singleton Dagger factory for GetMrcPunchInfoModel; get() delegates to newInstance(), which
 * constructs the model directly because it takes no injected arguments.
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetMrcPunchInfoModel_Factory implements Factory<GetMrcPunchInfoModel> {
  @Override
  public GetMrcPunchInfoModel get() {
    return newInstance();
  }

  public static GetMrcPunchInfoModel_Factory create() {
    // Every call yields the holder's single INSTANCE; only get() creates new objects.
    return InstanceHolder.getInstance();
  }

  public static GetMrcPunchInfoModel newInstance() {
    // Construction triggers the model's own base-component injection.
    return new GetMrcPunchInfoModel();
  }

  public static final class InstanceHolder {
    public static final GetMrcPunchInfoModel_Factory INSTANCE = new GetMrcPunchInfoModel_Factory();

    private InstanceHolder() {}

    public static GetMrcPunchInfoModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
