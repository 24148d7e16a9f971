/*
 * Dagger factory for GetCertificateModel: create() hands back one shared factory, and get() makes
 * a new, unscoped model every time.
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetCertificateModel_Factory implements Factory<GetCertificateModel> {
  @Override
  public GetCertificateModel get() {
    return newInstance();
  }

  public static GetCertificateModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * Calls the constructor, which reaches into MainApplication's base component.
   */
  public static GetCertificateModel newInstance() {
    return new GetCertificateModel();
  }

  /**
   * JVM class initialization creates INSTANCE once, on first access to the holder.
   */
  public static final class InstanceHolder {
    public static final GetCertificateModel_Factory INSTANCE = new GetCertificateModel_Factory();

    private InstanceHolder() {}

    public static GetCertificateModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
