/*
 * Supplies MeSettingModel objects through the Factory interface. get() builds a brand-new model on
 * every call, while create() always returns one shared factory, which is enough because the
 * factory holds no state.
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
public final class MeSettingModel_Factory implements Factory<MeSettingModel> {
  @Override
  public MeSettingModel get() {
    return newInstance();
  }

  public static MeSettingModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static MeSettingModel newInstance() {
    return new MeSettingModel();
  }

  public static final class InstanceHolder {
    /**
     * The JVM's class initialization creates this object once, on the first access to
     * InstanceHolder.
     */
    public static final MeSettingModel_Factory INSTANCE = new MeSettingModel_Factory();

    private InstanceHolder() {}

    public static MeSettingModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
