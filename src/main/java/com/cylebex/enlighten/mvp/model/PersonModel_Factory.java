/*
 * Dagger factory for PersonModel: get() and newInstance() build a new model on each call, and each
 * new model runs its member injection. create() returns the single factory held lazily by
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
public final class PersonModel_Factory implements Factory<PersonModel> {
  @Override
  public PersonModel get() {
    return newInstance();
  }

  public static PersonModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static PersonModel newInstance() {
    return new PersonModel();
  }

  public static final class InstanceHolder {
    public static final PersonModel_Factory INSTANCE = new PersonModel_Factory();

    private InstanceHolder() {}

    public static PersonModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
