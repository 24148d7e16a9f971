/*
 * Dagger factory for GetMgfOlLessonsInfoModel; create() returns one shared factory, and get()
 * builds a new model each call through the empty constructor.
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetMgfOlLessonsInfoModel_Factory implements Factory<GetMgfOlLessonsInfoModel> {
  @Override
  public GetMgfOlLessonsInfoModel get() {
    return newInstance();
  }

  public static GetMgfOlLessonsInfoModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * Has no side effects beyond allocation, since the model's constructor is empty.
   */
  public static GetMgfOlLessonsInfoModel newInstance() {
    return new GetMgfOlLessonsInfoModel();
  }

  /**
   * Holder idiom: the JVM initializes INSTANCE once, the first time this class is touched.
   */
  public static final class InstanceHolder {
    public static final GetMgfOlLessonsInfoModel_Factory INSTANCE = new GetMgfOlLessonsInfoModel_Factory();

    private InstanceHolder() {}

    public static GetMgfOlLessonsInfoModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
