/*
 * Supplies MonthAgeIntroModel objects through the Factory interface. create() returns a single
 * shared factory held in a nested class, and get() delegates to newInstance().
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
public final class MonthAgeIntroModel_Factory implements Factory<MonthAgeIntroModel> {
  @Override
  public MonthAgeIntroModel get() {
    // There is no caching, so each get() constructs a separate MonthAgeIntroModel.
    return newInstance();
  }

  public static MonthAgeIntroModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static MonthAgeIntroModel newInstance() {
    return new MonthAgeIntroModel();
  }

  public static final class InstanceHolder {
    public static final MonthAgeIntroModel_Factory INSTANCE = new MonthAgeIntroModel_Factory();

    private InstanceHolder() {}

    /**
     * Every caller of create() receives this same object.
     */
    public static MonthAgeIntroModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
