/*
 * Supplies ContentVideoDetailModel objects through Dagger's Factory interface. create() returns
 * the shared INSTANCE. get(), provideInstance() and newContentVideoDetailModel() each construct a
 * separate model.
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.Factory;

public final class ContentVideoDetailModel_Factory implements Factory<ContentVideoDetailModel> {
  private static final ContentVideoDetailModel_Factory INSTANCE =
      new ContentVideoDetailModel_Factory();

  @Override
  public ContentVideoDetailModel get() {
    return provideInstance();
  }

  public static ContentVideoDetailModel provideInstance() {
    return new ContentVideoDetailModel();
  }

  public static ContentVideoDetailModel_Factory create() {
    return INSTANCE;
  }

  public static ContentVideoDetailModel newContentVideoDetailModel() {
    return new ContentVideoDetailModel();
  }
}
