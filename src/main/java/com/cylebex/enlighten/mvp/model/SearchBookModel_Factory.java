/*
 * Dagger factory for SearchBookModel: get() delegates to newInstance(), which calls the model's
 * no-argument constructor each time. create() returns the single factory object held by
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
public final class SearchBookModel_Factory implements Factory<SearchBookModel> {
  @Override
  public SearchBookModel get() {
    return newInstance();
  }

  public static SearchBookModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static SearchBookModel newInstance() {
    return new SearchBookModel();
  }

  /**
   * Under class initialisation rules, INSTANCE is built once, on first access to this holder.
   */
  public static final class InstanceHolder {
    public static final SearchBookModel_Factory INSTANCE = new SearchBookModel_Factory();

    private InstanceHolder() {}

    public static SearchBookModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
