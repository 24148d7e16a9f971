package com.cylebex.enlighten.mvp.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class MrcAuthorComingModel_Factory implements Factory<MrcAuthorComingModel> {
  @Override
  public MrcAuthorComingModel get() {
    return newInstance();
  }

  public static MrcAuthorComingModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static MrcAuthorComingModel newInstance() {
    return new MrcAuthorComingModel();
  }

  public static final class InstanceHolder {
    /**
     * Built once, on the first access to InstanceHolder, and shared by every create() call.
     */
    public static final MrcAuthorComingModel_Factory INSTANCE = new MrcAuthorComingModel_Factory();

    private InstanceHolder() {}

    public static MrcAuthorComingModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
