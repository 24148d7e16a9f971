/*
 * Provides CommunityQrcodeModel to the injector. create returns a single shared factory from
 * InstanceHolder, while get and newInstance construct a new model per call. Each new model
 * triggers its constructor-time injection.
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
public final class CommunityQrcodeModel_Factory implements Factory<CommunityQrcodeModel> {
  @Override
  public CommunityQrcodeModel get() {
    return newInstance();
  }

  public static CommunityQrcodeModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static CommunityQrcodeModel newInstance() {
    return new CommunityQrcodeModel();
  }

  // The JVM initializes this holder, and so INSTANCE, exactly once on first use.
  public static final class InstanceHolder {
    public static final CommunityQrcodeModel_Factory INSTANCE = new CommunityQrcodeModel_Factory();

    private InstanceHolder() {
    }

    public static CommunityQrcodeModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
