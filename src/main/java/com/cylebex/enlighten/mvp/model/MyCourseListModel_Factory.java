/*
 * Provides MyCourseListModel objects for the dependency graph. get() builds a fresh model, with
 * its constructor injection, on every call. create() returns a single shared factory.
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
public final class MyCourseListModel_Factory implements Factory<MyCourseListModel> {
  @Override
  public MyCourseListModel get() {
    return newInstance();
  }

  public static MyCourseListModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static MyCourseListModel newInstance() {
    return new MyCourseListModel();
  }

  public static final class InstanceHolder {
    /**
     * Lazily created on the first access to InstanceHolder, then reused for every later create()
     * call.
     */
    public static final MyCourseListModel_Factory INSTANCE = new MyCourseListModel_Factory();

    private InstanceHolder() {}

    public static MyCourseListModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
