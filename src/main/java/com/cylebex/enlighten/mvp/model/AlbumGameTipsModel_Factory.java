/*
 * Hands out AlbumGameTipsModel objects for Dagger. create() always returns the single shared
 * INSTANCE, while get() and both static builders construct a new model on every call.
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.Factory;

public final class AlbumGameTipsModel_Factory implements Factory<AlbumGameTipsModel> {
  private static final AlbumGameTipsModel_Factory INSTANCE = new AlbumGameTipsModel_Factory();

  @Override
  public AlbumGameTipsModel get() {
    return provideInstance();
  }

  public static AlbumGameTipsModel provideInstance() {
    return new AlbumGameTipsModel();
  }

  public static AlbumGameTipsModel_Factory create() {
    return INSTANCE;
  }

  public static AlbumGameTipsModel newAlbumGameTipsModel() {
    return new AlbumGameTipsModel();
  }
}
