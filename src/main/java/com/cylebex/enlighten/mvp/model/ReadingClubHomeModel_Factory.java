/*
 * Dagger factory for ReadingClubHomeModel: get() and newInstance() create a fresh model on each
 * call with its empty constructor. create() returns the single factory instance that
 * InstanceHolder builds lazily on first access.
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ReadingClubHomeModel_Factory implements Factory<ReadingClubHomeModel> {
  @Override
  public ReadingClubHomeModel get() {
    return newInstance();
  }

  public static ReadingClubHomeModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static ReadingClubHomeModel newInstance() {
    return new ReadingClubHomeModel();
  }

  public static final class InstanceHolder {
    public static final ReadingClubHomeModel_Factory INSTANCE = new ReadingClubHomeModel_Factory();

    private InstanceHolder() {}

    public static ReadingClubHomeModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
