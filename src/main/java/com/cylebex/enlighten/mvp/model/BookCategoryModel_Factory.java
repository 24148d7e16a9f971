/*
 * Hands the injector a single shared BookCategoryModel_Factory from create. get delegates to
 * newInstance, which constructs a fresh BookCategoryModel each time, so models are never reused by
 * this factory.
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
public final class BookCategoryModel_Factory implements Factory<BookCategoryModel> {
  @Override
  public BookCategoryModel get() {
    return newInstance();
  }

  public static BookCategoryModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static BookCategoryModel newInstance() {
    return new BookCategoryModel();
  }

  // The holder class creates INSTANCE only when first used, and the JVM runs that creation once
  // for all callers.
  public static final class InstanceHolder {
    public static final BookCategoryModel_Factory INSTANCE = new BookCategoryModel_Factory();

    private InstanceHolder() {
    }

    public static BookCategoryModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
