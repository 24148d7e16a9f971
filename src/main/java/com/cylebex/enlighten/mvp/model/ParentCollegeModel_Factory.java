/*
 * Supplies ParentCollegeModel objects through the Factory interface. Each get() builds a new
 * model, including its constructor injection, while create() always returns the same stateless
 * factory instance.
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
public final class ParentCollegeModel_Factory implements Factory<ParentCollegeModel> {
  @Override
  public ParentCollegeModel get() {
    return newInstance();
  }

  public static ParentCollegeModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static ParentCollegeModel newInstance() {
    return new ParentCollegeModel();
  }

  public static final class InstanceHolder {
    /**
     * Initialized by the JVM on the first access to InstanceHolder.
     */
    public static final ParentCollegeModel_Factory INSTANCE = new ParentCollegeModel_Factory();

    private InstanceHolder() {}

    public static ParentCollegeModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
