/*
 * Builds MusicModel objects for Dagger. create() returns one shared stateless factory, and each
 * get() constructs a fresh model.
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.Factory;

public final class MusicModel_Factory implements Factory<MusicModel> {
  private static final MusicModel_Factory INSTANCE = new MusicModel_Factory();

  @Override
  public MusicModel get() {
    return provideInstance();
  }

  public static MusicModel provideInstance() {
    return new MusicModel();
  }

  public static MusicModel_Factory create() {
    return INSTANCE;
  }

  public static MusicModel newMusicModel() {
    return new MusicModel();
  }
}
