/*
 * Dagger factory for CourseModeModel: create() returns one shared factory instance, while get()
 * constructs a new model on every call with no arguments.
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CourseModeModel_Factory implements Factory<CourseModeModel> {
  @Override
  public CourseModeModel get() {
    return newInstance();
  }

  public static CourseModeModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static CourseModeModel newInstance() {
    return new CourseModeModel();
  }

  /**
   * Lazy holder; INSTANCE is created once, when the JVM first initializes this nested class.
   */
  public static final class InstanceHolder {
    public static final CourseModeModel_Factory INSTANCE = new CourseModeModel_Factory();

    private InstanceHolder() {}

    public static CourseModeModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
