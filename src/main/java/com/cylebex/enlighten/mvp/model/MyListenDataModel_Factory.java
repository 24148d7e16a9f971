/*
 * Supplies MyListenDataModel objects through the Factory interface. get() builds a new instance on
 * every call, and create() returns one shared factory kept in a nested holder class.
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
public final class MyListenDataModel_Factory implements Factory<MyListenDataModel> {
  @Override
  public MyListenDataModel get() {
    return newInstance();
  }

  public static MyListenDataModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static MyListenDataModel newInstance() {
    return new MyListenDataModel();
  }

  public static final class InstanceHolder {
    /**
     * The JVM creates this once, during the initialization of InstanceHolder on its first use.
     */
    public static final MyListenDataModel_Factory INSTANCE = new MyListenDataModel_Factory();

    private InstanceHolder() {}

    public static MyListenDataModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
