/*
 * Provides ParentCollegeCourseListModel objects for dependency injection. get() creates a fresh
 * model on every call, and create() returns a single shared factory held in a nested class.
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
public final class ParentCollegeCourseListModel_Factory implements Factory<ParentCollegeCourseListModel> {
  @Override
  public ParentCollegeCourseListModel get() {
    return newInstance();
  }

  public static ParentCollegeCourseListModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static ParentCollegeCourseListModel newInstance() {
    return new ParentCollegeCourseListModel();
  }

  public static final class InstanceHolder {
    /**
     * Created once, when InstanceHolder is first initialized, and reused by every later create().
     */
    public static final ParentCollegeCourseListModel_Factory INSTANCE = new ParentCollegeCourseListModel_Factory();

    private InstanceHolder() {}

    public static ParentCollegeCourseListModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
