/*
 * Supplies BabyModel instances to the injector through one shared factory. get and newInstance
 * construct a new BabyModel on each call, so each call also runs that model's component injection.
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
public final class BabyModel_Factory implements Factory<BabyModel> {
  @Override
  public BabyModel get() {
    return newInstance();
  }

  public static BabyModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static BabyModel newInstance() {
    return new BabyModel();
  }

  // The holder class delays creating INSTANCE until getInstance first touches it, and the JVM
  // initializes it only once.
  public static final class InstanceHolder {
    public static final BabyModel_Factory INSTANCE = new BabyModel_Factory();

    private InstanceHolder() {
    }

    public static BabyModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
