/*
 * Provides SubjectBookListModel to Dagger. create() returns one shared factory from a lazily
 * initialised holder, whereas get() and newInstance() each produce a separate SubjectBookListModel
 * with no caching.
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubjectBookListModel_Factory implements Factory<SubjectBookListModel> {
  @Override
  public SubjectBookListModel get() {
    return newInstance();
  }

  public static SubjectBookListModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SubjectBookListModel newInstance() {
    return new SubjectBookListModel();
  }

  private static final class InstanceHolder {
    private static final SubjectBookListModel_Factory INSTANCE = new SubjectBookListModel_Factory();
  }
}
