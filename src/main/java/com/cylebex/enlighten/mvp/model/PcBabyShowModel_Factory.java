/*
 * Provides PcBabyShowModel objects for dependency injection. get() constructs a new instance each
 * time it is called, while create() always returns one stateless factory kept in a holder class.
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
public final class PcBabyShowModel_Factory implements Factory<PcBabyShowModel> {
  @Override
  public PcBabyShowModel get() {
    return newInstance();
  }

  public static PcBabyShowModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static PcBabyShowModel newInstance() {
    return new PcBabyShowModel();
  }

  public static final class InstanceHolder {
    /**
     * Created once, when InstanceHolder is first accessed, through the JVM's class initialization.
     */
    public static final PcBabyShowModel_Factory INSTANCE = new PcBabyShowModel_Factory();

    private InstanceHolder() {}

    public static PcBabyShowModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
