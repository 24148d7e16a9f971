/*
 * Supplies PcHomeModel objects through the Factory interface. get() delegates to newInstance() for
 * a new model on every call, and create() returns a single shared factory.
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
public final class PcHomeModel_Factory implements Factory<PcHomeModel> {
  @Override
  public PcHomeModel get() {
    return newInstance();
  }

  public static PcHomeModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static PcHomeModel newInstance() {
    return new PcHomeModel();
  }

  public static final class InstanceHolder {
    /**
     * The JVM builds this once, on the first use of InstanceHolder.
     */
    public static final PcHomeModel_Factory INSTANCE = new PcHomeModel_Factory();

    private InstanceHolder() {}

    public static PcHomeModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
