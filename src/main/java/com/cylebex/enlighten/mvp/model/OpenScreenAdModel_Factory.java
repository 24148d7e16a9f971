/*
 * Supplies OpenScreenAdModel objects through the Factory interface. Each get() constructs a new
 * model and runs its constructor injection, while create() always returns the same stateless
 * factory.
 */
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
public final class OpenScreenAdModel_Factory implements Factory<OpenScreenAdModel> {
  @Override
  public OpenScreenAdModel get() {
    return newInstance();
  }

  public static OpenScreenAdModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static OpenScreenAdModel newInstance() {
    return new OpenScreenAdModel();
  }

  public static final class InstanceHolder {
    /**
     * Created once, when InstanceHolder is first accessed.
     */
    public static final OpenScreenAdModel_Factory INSTANCE = new OpenScreenAdModel_Factory();

    private InstanceHolder() {}

    public static OpenScreenAdModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
