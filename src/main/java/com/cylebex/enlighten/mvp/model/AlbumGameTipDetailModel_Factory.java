/*
 * Supplies AlbumGameTipDetailModel objects through Dagger's Factory interface. One shared factory
 * is kept in INSTANCE and handed out by create(). get(), provideInstance() and
 * newAlbumGameTipDetailModel() each build a fresh model, so no model is cached.
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.Factory;

public final class AlbumGameTipDetailModel_Factory implements Factory<AlbumGameTipDetailModel> {
  private static final AlbumGameTipDetailModel_Factory INSTANCE =
      new AlbumGameTipDetailModel_Factory();

  @Override
  public AlbumGameTipDetailModel get() {
    return provideInstance();
  }

  public static AlbumGameTipDetailModel provideInstance() {
    return new AlbumGameTipDetailModel();
  }

  public static AlbumGameTipDetailModel_Factory create() {
    return INSTANCE;
  }

  public static AlbumGameTipDetailModel newAlbumGameTipDetailModel() {
    return new AlbumGameTipDetailModel();
  }
}
