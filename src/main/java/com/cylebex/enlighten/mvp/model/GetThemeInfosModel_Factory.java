/*
 * Dagger factory for GetThemeInfosModel: create() returns the holder's one factory, and get()
 * forwards to newInstance(), which calls the model's no-argument constructor each time.
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetThemeInfosModel_Factory implements Factory<GetThemeInfosModel> {
  @Override
  public GetThemeInfosModel get() {
    return newInstance();
  }

  public static GetThemeInfosModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static GetThemeInfosModel newInstance() {
    return new GetThemeInfosModel();
  }

  public static final class InstanceHolder {
    /**
     * Static initialiser of the holder class; the JVM runs it once, on first use of
     * InstanceHolder.
     */
    public static final GetThemeInfosModel_Factory INSTANCE = new GetThemeInfosModel_Factory();

    private InstanceHolder() {}

    public static GetThemeInfosModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
