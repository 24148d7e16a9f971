/*
 * Provides ParentClassDetailModel objects for dependency injection. get() runs newInstance(),
 * building a new model and its injection on each call. create() returns one shared factory from a
 * holder class.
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
public final class ParentClassDetailModel_Factory implements Factory<ParentClassDetailModel> {
  @Override
  public ParentClassDetailModel get() {
    return newInstance();
  }

  public static ParentClassDetailModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static ParentClassDetailModel newInstance() {
    return new ParentClassDetailModel();
  }

  public static final class InstanceHolder {
    /**
     * Initialized once, by the JVM's class initialization of InstanceHolder, and returned by every
     * create() call.
     */
    public static final ParentClassDetailModel_Factory INSTANCE = new ParentClassDetailModel_Factory();

    private InstanceHolder() {}

    public static ParentClassDetailModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
