/*
 * Dagger factory for GetMrcBookListDetailInfoModel: create() returns a single shared factory, and
 * every get() builds a fresh, unscoped model.
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetMrcBookListDetailInfoModel_Factory implements Factory<GetMrcBookListDetailInfoModel> {
  @Override
  public GetMrcBookListDetailInfoModel get() {
    return newInstance();
  }

  public static GetMrcBookListDetailInfoModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * The constructor it calls injects through MainApplication, so the application must be set up
   * before this runs.
   */
  public static GetMrcBookListDetailInfoModel newInstance() {
    return new GetMrcBookListDetailInfoModel();
  }

  /**
   * Lazy holder; the JVM creates INSTANCE once, on first access.
   */
  public static final class InstanceHolder {
    public static final GetMrcBookListDetailInfoModel_Factory INSTANCE = new GetMrcBookListDetailInfoModel_Factory();

    private InstanceHolder() {}

    public static GetMrcBookListDetailInfoModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
