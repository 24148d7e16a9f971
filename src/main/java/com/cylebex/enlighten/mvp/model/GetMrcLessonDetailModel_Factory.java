/*
 * Dagger provider for GetMrcLessonDetailModel with no dependencies to pass on: the factory itself
 * is a lazily created singleton reached through create(), while get() and newInstance() each build
 * a new model.
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetMrcLessonDetailModel_Factory implements Factory<GetMrcLessonDetailModel> {
  @Override
  public GetMrcLessonDetailModel get() {
    return newInstance();
  }

  public static GetMrcLessonDetailModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static GetMrcLessonDetailModel newInstance() {
    // The model's constructor calls into MainApplication, so the application instance must exist
    // before this runs.
    return new GetMrcLessonDetailModel();
  }

  public static final class InstanceHolder {
    public static final GetMrcLessonDetailModel_Factory INSTANCE = new GetMrcLessonDetailModel_Factory();

    private InstanceHolder() {}

    public static GetMrcLessonDetailModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
