/*
 * Gives the injector one shared BookModel_Factory through create. get and newInstance construct a
 * new BookModel on every call, so that model's constructor-time injection runs again each time.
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
public final class BookModel_Factory implements Factory<BookModel> {
  @Override
  public BookModel get() {
    return newInstance();
  }

  public static BookModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static BookModel newInstance() {
    return new BookModel();
  }

  // INSTANCE is created once, when the JVM first initializes this holder class.
  public static final class InstanceHolder {
    public static final BookModel_Factory INSTANCE = new BookModel_Factory();

    private InstanceHolder() {
    }

    public static BookModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
