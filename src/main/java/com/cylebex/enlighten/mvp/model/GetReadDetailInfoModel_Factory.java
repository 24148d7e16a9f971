/*
 * Produces GetReadDetailInfoModel instances for Dagger. The factory is a shared singleton from the
 * holder and adds no scoping, so each get() returns a separate model.
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetReadDetailInfoModel_Factory implements Factory<GetReadDetailInfoModel> {
  @Override
  public GetReadDetailInfoModel get() {
    return newInstance();
  }

  public static GetReadDetailInfoModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static GetReadDetailInfoModel newInstance() {
    // Static, so a model can be built without going through the factory instance.
    return new GetReadDetailInfoModel();
  }

  public static final class InstanceHolder {
    public static final GetReadDetailInfoModel_Factory INSTANCE = new GetReadDetailInfoModel_Factory();

    private InstanceHolder() {}

    public static GetReadDetailInfoModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
