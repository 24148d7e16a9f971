/*
 * Dagger provider for LessonModel: one lazily built factory comes from create(), and both get()
 * and the static newInstance() return a new LessonModel each time, with no caching.
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LessonModel_Factory implements Factory<LessonModel> {
  @Override
  public LessonModel get() {
    return newInstance();
  }

  public static LessonModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static LessonModel newInstance() {
    // Needs MainApplication to be initialised, since the LessonModel constructor uses it.
    return new LessonModel();
  }

  public static final class InstanceHolder {
    public static final LessonModel_Factory INSTANCE = new LessonModel_Factory();

    private InstanceHolder() {}

    public static LessonModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
