/*
 * Builds MusicAlbumModel objects for Dagger. create() returns one shared stateless factory, and
 * each get() or newMusicAlbumModel() call constructs a new model.
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.Factory;

public final class MusicAlbumModel_Factory implements Factory<MusicAlbumModel> {
  private static final MusicAlbumModel_Factory INSTANCE = new MusicAlbumModel_Factory();

  @Override
  public MusicAlbumModel get() {
    return provideInstance();
  }

  public static MusicAlbumModel provideInstance() {
    return new MusicAlbumModel();
  }

  public static MusicAlbumModel_Factory create() {
    return INSTANCE;
  }

  public static MusicAlbumModel newMusicAlbumModel() {
    return new MusicAlbumModel();
  }
}
