/*
 * Provides UploadImageModel to Dagger. create() returns the one factory kept in the holder class,
 * initialised lazily by the JVM, whereas get() and newInstance() each build a separate model.
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UploadImageModel_Factory implements Factory<UploadImageModel> {
  @Override
  public UploadImageModel get() {
    return newInstance();
  }

  public static UploadImageModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UploadImageModel newInstance() {
    return new UploadImageModel();
  }

  private static final class InstanceHolder {
    private static final UploadImageModel_Factory INSTANCE = new UploadImageModel_Factory();
  }
}
