/*
 * Dagger factory for RecordModel: get() and newInstance() each construct a new model, which
 * triggers its member injection. create() returns the one factory kept in the lazily initialised
 * InstanceHolder.
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RecordModel_Factory implements Factory<RecordModel> {
  @Override
  public RecordModel get() {
    return newInstance();
  }

  public static RecordModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static RecordModel newInstance() {
    return new RecordModel();
  }

  public static final class InstanceHolder {
    public static final RecordModel_Factory INSTANCE = new RecordModel_Factory();

    private InstanceHolder() {}

    public static RecordModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
