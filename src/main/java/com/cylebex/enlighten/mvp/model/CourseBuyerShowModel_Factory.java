/*
 * Dagger factory for CourseBuyerShowModel: create() hands out one shared factory, and each get()
 * builds a fresh, unscoped model through the no-argument constructor.
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CourseBuyerShowModel_Factory implements Factory<CourseBuyerShowModel> {
  @Override
  public CourseBuyerShowModel get() {
    return newInstance();
  }

  public static CourseBuyerShowModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * Each call runs the constructor, which injects through MainApplication.
   */
  public static CourseBuyerShowModel newInstance() {
    return new CourseBuyerShowModel();
  }

  /**
   * Holds the singleton; the JVM initializes it on first access to this class.
   */
  public static final class InstanceHolder {
    public static final CourseBuyerShowModel_Factory INSTANCE = new CourseBuyerShowModel_Factory();

    private InstanceHolder() {}

    public static CourseBuyerShowModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
