/*
 * Supplies GreenTextModel to Dagger with a singleton factory obtained from create(); each get()
 * calls newInstance(), so every request gets its own model rather than a cached one.
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GreenTextModel_Factory implements Factory<GreenTextModel> {
  @Override
  public GreenTextModel get() {
    return newInstance();
  }

  public static GreenTextModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static GreenTextModel newInstance() {
    // Runs the model constructor, which needs MainApplication already set up.
    return new GreenTextModel();
  }

  public static final class InstanceHolder {
    public static final GreenTextModel_Factory INSTANCE = new GreenTextModel_Factory();

    private InstanceHolder() {}

    public static GreenTextModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
