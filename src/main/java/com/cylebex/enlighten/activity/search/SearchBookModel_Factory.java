/*
 * Supplies SearchBookModel instances. create always returns one shared factory, but get,
 * provideInstance and newSearchBookModel each construct a fresh model, so no model is reused.
 */
package com.cylebex.enlighten.activity.search;

import dagger.internal.Factory;

public final class SearchBookModel_Factory implements Factory<SearchBookModel> {
  private static final SearchBookModel_Factory INSTANCE = new SearchBookModel_Factory();

  @Override
  public SearchBookModel get() {
    return provideInstance();
  }

  public static SearchBookModel provideInstance() {
    return new SearchBookModel();
  }

  public static SearchBookModel_Factory create() {
    return INSTANCE;
  }

  public static SearchBookModel newSearchBookModel() {
    return new SearchBookModel();
  }
}
