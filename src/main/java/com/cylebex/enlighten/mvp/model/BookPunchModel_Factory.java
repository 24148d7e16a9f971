/*
 * Provides BookPunchModel to the injector. create hands out one shared factory from
 * InstanceHolder, while get and newInstance build a separate BookPunchModel per call, each running
 * its own injection in the constructor.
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
public final class BookPunchModel_Factory implements Factory<BookPunchModel> {
  @Override
  public BookPunchModel get() {
    return newInstance();
  }

  public static BookPunchModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static BookPunchModel newInstance() {
    return new BookPunchModel();
  }

  // The JVM initializes this holder, and with it INSTANCE, once on first access.
  public static final class InstanceHolder {
    public static final BookPunchModel_Factory INSTANCE = new BookPunchModel_Factory();

    private InstanceHolder() {
    }

    public static BookPunchModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
