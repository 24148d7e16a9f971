/*
 * Supplies AskForLeaveModel instances to the injector. create returns the one factory held by
 * InstanceHolder, while get and newInstance build a new model on every call, so the factory is
 * shared but the models are not.
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AskForLeaveModel_Factory implements Factory<AskForLeaveModel> {
  @Override
  public AskForLeaveModel get() {
    return newInstance();
  }

  public static AskForLeaveModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static AskForLeaveModel newInstance() {
    return new AskForLeaveModel();
  }

  // INSTANCE is built when InstanceHolder is first initialized, and the JVM runs that
  // initialization once even under concurrent callers.
  public static final class InstanceHolder {
    public static final AskForLeaveModel_Factory INSTANCE = new AskForLeaveModel_Factory();

    private InstanceHolder() {
    }

    public static AskForLeaveModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
